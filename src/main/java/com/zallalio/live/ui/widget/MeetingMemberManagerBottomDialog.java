/*
 * Shows a bottom dialog listing room members, each row holding chat-mute, microphone, host and
 * kick-out buttons. The constructor inflates the layout, keeps its title view, builds a full-width
 * bottom dialog and binds an adapter over the given list. Taps on the first three buttons flip a
 * flag directly on the user object, rebind all rows, then tell the listener. The kick-out button
 * only notifies. isManager decides whether the chat-mute, host and kick-out buttons are visible.
 */
package com.zallalio.live.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;
import com.zallalio.live.model.TRTCLiveRoomDef;

import java.util.ArrayList;
import java.util.List;

public class MeetingMemberManagerBottomDialog {

    private Dialog mDialog;
    private Window mWindow;
    private Context mContext;
    private View mView;
    private int mHeight;
    private int mScreenWidth;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder> adapter;

    /**
     * Fixed at construction and applied to every row each time it is bound.
     */
    private boolean isManager;


    private OnSelectListener mOnSelectListener;

    /**
     * The list passed to the adapter at construction; addMember appends here, while refresh gives
     * the adapter a different list.
     */
    private List<TRTCLiveRoomDef.TRTCLiveUserInfo> mUserInfos;

    private String title = "";

    private TextView titleTv;

    /**
     * onSelectListener may be null; each button callback checks before calling it.
     */
    public MeetingMemberManagerBottomDialog(Context context, boolean isManager, int height, List<TRTCLiveRoomDef.TRTCLiveUserInfo> userInfos, OnSelectListener onSelectListener) {


        this.mContext = context;

        this.isManager = isManager;

        this.mHeight = height;

        this.mOnSelectListener = onSelectListener;
        this.mUserInfos = userInfos;


        createWindow();
    }


    private void createDialog(Context ctx) {

        mDialog = new Dialog(ctx, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = mScreenWidth;
        if (mHeight > 0) {
            wl.height = mHeight;

        }
        wl.x = 0;
        wl.y = 0;
        mWindow.setAttributes(wl);
    }

    private void createWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reuses the type dialog's layout; its tv_title is captured so setTitle can change the
        // header.
        mView = inflater.inflate(R.layout.liveroom_live_type_dialog, null);

        titleTv = mView.findViewById(R.id.tv_title);

        mScreenWidth = AppUtil.getDeviceWidth(mContext);

        createDialog(mContext);

        initView(mView);

    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_list);

        adapter = new BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder>(R.layout.meeting_room_item_live_type, mUserInfos) {


            @Override
            protected void convert(BaseViewHolder helper, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                if (helper != null && userInfo != null) {

                    helper.setVisible(R.id.iv_head, true);

                    // The avatar is loaded with the default portrait as placeholder.
                    ImageLoader.getInstance().loadImage(mContext, userInfo.userAvatar, (ImageView) helper.getView(R.id.iv_head), R.drawable.ic_default_portrait);

                    helper.setText(R.id.tv_content, userInfo.userName);

                    helper.setBackgroundRes(R.id.tv_select, userInfo.isStop ? R.drawable.bg_shape_d1d1d1_4 : R.drawable.bg_shape_d43e72_4);

                    helper.setText(R.id.tv_select, userInfo.isStop ? "已禁言" : "禁言");


                    helper.getView(R.id.tv_select).setOnClickListener(v -> {

                        // The flag is flipped before the rebind and callback, so the listener sees
                        // the new value. Example: isStop false → tap → true, the row shows the
                        // grey "muted" label, and select gets the user with isStop true.
                        userInfo.isStop = !userInfo.isStop;


                        adapter.notifyDataSetChanged();

                        if (mOnSelectListener != null) {
                            mOnSelectListener.select(userInfo);
                        }

                    });

                    helper.setText(R.id.tv_select_microphone, userInfo.isMicMuted ? "关麦" : "开麦");


                    helper.getView(R.id.tv_select_microphone).setOnClickListener(v -> {

                        // Same pattern for the microphone: the label reads from isMicMuted after
                        // the flip, and selectMicrophone receives the updated user.
                        userInfo.isMicMuted = !userInfo.isMicMuted;


                        adapter.notifyDataSetChanged();

                        if (mOnSelectListener != null) {
                            mOnSelectListener.selectMicrophone(userInfo);
                        }

                    });

                    helper.setText(R.id.tv_select_host, userInfo.isAnchor ? "已主持" : "主持");

                    helper.getView(R.id.tv_select_host).setOnClickListener(v -> {

                        // Same pattern for host status via isAnchor and selectAnchor.
                        userInfo.isAnchor = !userInfo.isAnchor;


                        adapter.notifyDataSetChanged();

                        if (mOnSelectListener != null) {
                            mOnSelectListener.selectAnchor(userInfo);
                        }

                    });

                    helper.setText(R.id.tv_select_kickOut, userInfo.isKickOut ? "已踢出" : "踢出");
                    // This button leaves isKickOut unchanged and only notifies, so its label
                    // changes only when the caller sets the flag and the row is bound again.
                    helper.getView(R.id.tv_select_kickOut).setOnClickListener(v -> {

                        if (mOnSelectListener != null) {
                            mOnSelectListener.selectKickOut(userInfo);
                        }


                    });

                    // Visibility is set on every bind; the microphone button is not in this group,
                    // so its visibility is left as the layout defines it.
                    helper.setVisible(R.id.tv_select,isManager);
                    helper.setVisible(R.id.tv_select_host,isManager);
                    helper.setVisible(R.id.tv_select_kickOut,isManager);
                }
            }
        };

        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Creates the backing list when the dialog was built with null, then appends the user.
     */
    public void addMember(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        if (mUserInfos == null) {

            mUserInfos = new ArrayList<>();
        }

        mUserInfos.add(userInfo);

    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * adapter is always set by the constructor's initView, so the null check only matters if that
     * failed; the adapter shows the new list from then on.
     */
    public void refresh(List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {


        if (adapter != null) {

            adapter.setNewData(list);

        }
    }

    /**
     * 设置是否可以取消
     *
     * @param cancelable 是否可以取消
     */
    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }


    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Stores the title and writes it to the header text view when the layout provided one.
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }


    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }


    /**
     * One callback per row button, each receiving the user after any flag change: select for
     * chat-mute, then microphone, host and kick-out.
     */
    public interface OnSelectListener {

        void select(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

        void selectMicrophone(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

        void selectAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

        void selectKickOut(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    }
}
