/*
 * Runs the face to face group flow. It gets a location fix, creates a group for a four character
 * code, shows the members, and joins. requestLocation stores the coordinates, and
 * createFaceToFaceGroup needs both of them to be non-zero. onGetFaceToFaceGroupSuccess stores
 * eventId and loads the members; joinFaceToFaceGroup and getGroupInputList both depend on that
 * eventId. onGetGroupIdSuccess passes the resulting group id to the view. createFriendsList must
 * run before member results arrive, because it creates the adapter.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.ui.chat.adapter.FaceToFaceFriendAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.FaceToFaceGroupChatContract;
import com.fentedor.mediclientcbd.ui.chat.model.FaceToFaceGroupChatModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import location.LocationCallback;
import location.LocationData;
import location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class FaceToFaceGroupChatPresenter extends BasePresenter<FaceToFaceGroupChatContract.view>
        implements FaceToFaceGroupChatContract.presenter, FaceToFaceGroupChatContract.callback {
    /**
     * Zero in both fields means there is no fix yet. Only the location callback sets these values.
     */
    private double latitude,longitude;
    /**
     * Passed to the view each time the member list is shown; it is true only for the first
     * non-empty list.
     */
    private boolean isFirst = true;
    /**
     * Set from the create result. Join and list requests do nothing while it is empty.
     */
    private String eventId;
    private FaceToFaceGroupChatModel mModel;
    private FaceToFaceFriendAdapter mAdapter;
    private CommonDialog mGPSDialog;
    public FaceToFaceGroupChatPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String userId) {
        super.bindModel(userId);
        mModel = new FaceToFaceGroupChatModel(userId,this);
    }

    @Override
    public void getLocationInfo() {
        requestLocation();
    }

    @Override
    public void createFaceToFaceGroup(String strEvent) {
        // Only codes of exactly four characters are sent. For example, "1234" goes through, while
        // "123" or "12345" returns without a request.
        if (StringUtil.isEmpty(strEvent) || strEvent.length() != 4) {
            return;
        }
        // Both coordinates must be non-zero. Before a fix arrives, the call is dropped without any
        // message to the user.
        if (longitude != 0 && latitude != 0) {
            mModel.createFaceToFaceGroupChat(strEvent, longitude, latitude);
        }
    }

    @Override
    public void createFriendsList(XRecyclerView rvList) {
        // The grid has four columns.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Each side gets half of the screen width left over after 280dp. For example, on a 1080px
        // wide screen where 280dp converts to 840px, the padding is (1080 - 840) / 2 = 120px on
        // each side.
        int width = (CommonUtil.getScreenSize(getContext())[0] - AppUtil.dip2px(getContext(), 280f))/2;
        rvList.setPadding(width, 0, width, 0);
        mAdapter = new FaceToFaceFriendAdapter(getContext(), new ArrayList<MemberInfoData>());
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void joinFaceToFaceGroup() {
        if (!StringUtil.isEmpty(eventId)) {
            mModel.joinFaceToFaceGroup(eventId);
        }
    }

    @Override
    public void getGroupInputList() {
        if (!StringUtil.isEmpty(eventId)) {
            mModel.getGroupInputList(eventId);
        }
    }

    @Override
    public void onGetFaceToFaceGroupSuccess(String data) {
        if (!StringUtil.isEmpty(data)) {
            // The id is stored before the list request, so later join and list calls use the same
            // event.
            eventId = data;
            mModel.getGroupInputList(data);
        }

    }

    @Override
    public void onGetGroupMemberListSuccess(List<MemberInfoData> data) {
        if (data != null && data.size() > 0) {
            // The view is told before the adapter changes. An empty or null list leaves both the
            // view and isFirst unchanged.
            getView().showGroupMemberList(isFirst);
            // An empty MemberInfoData is added as an extra last item. This changes the list that
            // the model passed in.
            data.add(new MemberInfoData());
            mAdapter.replaceAll(data);
            isFirst = false;
        }
    }

    @Override
    public void onGetGroupIdSuccess(String groudId) {
        if (!StringUtil.isEmpty(groudId)) {
            getView().joinGroupChat(groudId);
        }
    }

    /**
     * 检测位置服务，尚无坐标时请求定位
     */
    private void requestLocation() {
        // If location services are off, the dialog is shown and no fix is requested.
        boolean isGpsOpen = LocationHelper.getInstance().isLocationEnabled();
        if (!isGpsOpen) {
            showGPSOpenDialog();
            return;
        }
        // If either coordinate is already non-zero, the stored fix is kept and no new request is
        // made.
        if (longitude != 0 || latitude != 0) {
            return;
        }
        LocationHelper.getInstance().startLocation(new LocationCallback() {
            @Override
            public void onStart() {
                getView().showLoading("");
            }

            @Override
            public void onSuccess(LocationData locationData) {
                // If locationData is null, the coordinates stay at zero, but the view is still
                // told that location succeeded. The next requestLocation call will then try again.
                if (locationData != null) {
                    latitude = locationData.getLatitude();
                    longitude = locationData.getLongitude();
                }
                getView().hideLoading();
                getView().showLocationSuccess();
            }

            @Override
            public void onFailure() {
                // On failure, loading is hidden and a toast is shown; the coordinates are left as
                // they were.
                getView().hideLoading();
                ToastUtil.normal("定位失败，请重启App后重试");
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * 开启位置服务
     */
    private void showGPSOpenDialog() {
        // A new dialog is built on each call. It cannot be cancelled, so the user has to choose
        // one of the two buttons.
        CommonDialog mGPSDialog = new CommonDialog(getContext());
        mGPSDialog.setCancelable(false);
        mGPSDialog.setMessage(getContext().getString(R.string.face_to_face_location_hint));
        // Opens the system location settings for a result with request code 0. The cast requires
        // getContext to be an Activity.
        mGPSDialog.setPositiveButton(getContext().getString(R.string.go_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Activity) getContext()).startActivityForResult(myIntent, 0);
            }
        });
        // Choosing cancel finishes the hosting Activity, which ends the flow.
        mGPSDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });
        mGPSDialog.show();
    }
}
