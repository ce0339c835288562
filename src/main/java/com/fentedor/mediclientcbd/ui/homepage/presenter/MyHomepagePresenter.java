/*
 * Backs a member's homepage. It fetches the member through MyHomepageModel and formats
 * specialties, the company line and shelf thumbnails for the view. It also routes social actions
 * such as adding, following, accepting or refusing friends, chatting and family-doctor binding.
 * Most actions check the login state first and open the login screen instead when signed out, and
 * the model's callbacks forward each success to the view. The name-details popup is created on the
 * first non-null member result, so showNameDetails and onDismiss depend on that result having
 * arrived.
 */
package com.fentedor.mediclientcbd.ui.homepage.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;
import com.fentedor.mediclientcbd.ui.contacts.MyFansListActivity;
import com.fentedor.mediclientcbd.ui.contacts.MyFollowerActivity;
import com.fentedor.mediclientcbd.ui.homepage.MyServiceActivity;
import com.fentedor.mediclientcbd.ui.homepage.ShelvesActivity;
import com.fentedor.mediclientcbd.ui.homepage.adapter.ContactsInfoAdapter;
import com.fentedor.mediclientcbd.ui.homepage.contract.MyHomepageContract;
import com.fentedor.mediclientcbd.ui.homepage.model.MyHomepageModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.TitleListView;
import com.fentedor.mediclientcbd.widget.popupwindow.TextDetailsWindow;

import java.util.List;

public class MyHomepagePresenter extends BasePresenter<MyHomepageContract.view> implements MyHomepageContract.presenter,
        MyHomepageContract.callback, PopupWindow.OnDismissListener{

    private MyHomepageModel mModel;
    /**
     * Popup that shows a long name in full. It is built once in onGetMemberInfo and reused, and
     * this presenter is its dismiss listener, so onDismiss calls its removeRunnable.
     */
    private TextDetailsWindow mWindow;

    public MyHomepagePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new MyHomepageModel(TAG, this);
    }

    @Override
    public void onDismiss() {
        mWindow.removeRunnable();
    }

    @Override
    public void getMemberInfo(String memberID, String url) {
        if (mModel != null) {
            mModel.getMemberInfo(memberID, url);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void showShelvesImages(LinearLayout mLinearLayout, List<String> urls) {
        // A null or empty url list leaves the container's existing thumbnails in place. Otherwise
        // all of them are replaced.
        if (urls != null && urls.size() > 0) {
            mLinearLayout.removeAllViews();
            for (String url : urls) {
                ImageView mImage = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each thumbnail is a 48dp square with a 5dp right gap, converted to pixels for
                // the current density and center-cropped.
                params.width = AppUtil.dip2px(getContext(), 48);
                params.height = AppUtil.dip2px(getContext(), 48);
                params.rightMargin = AppUtil.dip2px(getContext(), 5);
                mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImage.setLayoutParams(params);
                mLinearLayout.addView(mImage);
                ImageLoader.getInstance().loadImage(getContext(), url, mImage, R.color.color_F5F5F5);
            }
        }
    }

    @Override
    public void setSpecialties(List<SpecialtyData> specialties) {
        if (specialties != null && specialties.size() > 0) {
            String specialty = "";
            // Joins names with the ideographic comma and no trailing separator: names A, B, C give
            // "A、B、C".
            for (int i = 0; i < specialties.size(); i++) {
                specialty = specialty + specialties.get(i).getName();
                if (i < specialties.size() - 1) {
                    specialty = specialty + "、";
                }
            }
            getView().showSpecialties(specialty);
        } else {
            // A null or empty list shows the fixed text "暂无" (none).
            getView().showSpecialties("暂无");
        }
    }

    @Override
    public void showNameDetails(View view, String name) {
        // Only names longer than eight characters open the full-name popup. Shorter or empty names
        // do nothing.
        if (!StringUtil.isEmpty(name) && name.length() > 8) {
            mWindow.show(view, name);

        }
    }

    @Override
    public void setCompanyName(HomepageInfoData data) {
        String companyName = "";
        // Identity 0 shows a company prefix plus the hospital, or a "no" text when the hospital is
        // empty. Identity 1 shows the hospital alone, and 2 shows the address. Any other value
        // shows an empty string.
        if (data.getIdentity() == 0) {
            companyName = CommonUtil.getString(R.string.company_colon) + (StringUtil.isEmpty(data.getHospital()) ? CommonUtil.getString(R.string.no) : data.getHospital());
        } else if (data.getIdentity() == 1) {
            companyName = data.getHospital();
        } else if (data.getIdentity() == 2) {
            companyName = data.getAddress();
        }
        getView().showCompanyName(companyName);
    }

    @Override
    public void onGetMemberInfo(HomepageInfoData data) {
        if (data != null) {
            // The popup needs an Activity, so the view itself is cast. It is built once and kept
            // across refreshes.
            if (mWindow == null) {
                mWindow = new TextDetailsWindow((Activity) getView());
                mWindow.setOnDismissListener(this);
            }
            // A null result is ignored, and the view is not updated.
            getView().showMemberInfo(data);
        }
    }

    @Override
    public void showContractList(HomepageInfoData data, TitleListView assistantList, TitleListView teamList) {
        // Each list gets an adapter only when its group is non-empty. Otherwise the list's
        // existing adapter is left untouched.
        if (data.getAssistant() != null && data.getAssistant().size() > 0) {
            ContactsInfoAdapter assistantAdapter = new ContactsInfoAdapter(getContext(), data.getAssistant(), R.color.color_FFFFFF);
            assistantList.setAdapter(assistantAdapter);
        }

        if (data.getTeam() != null && data.getTeam().size() > 0) {
            ContactsInfoAdapter teamAdapter = new ContactsInfoAdapter(getContext(), data.getTeam(), R.color.color_FFFFFF);
            teamList.setAdapter(teamAdapter);
        }
    }

    /**
     * These two go through startActivityAfterLogin rather than the explicit login check used by
     * the actions below.
     */
    @Override
    public void onClickFollowMy() {
        AppStatusManager.startActivityAfterLogin(getContext(), MyFansListActivity.class);
    }

    @Override
    public void onClickMyFollow() {
        AppStatusManager.startActivityAfterLogin(getContext(), MyFollowerActivity.class);
    }

    @Override
    public void addFriend(String memberId, String applyMsg) {
        // Signed-out users are sent to the login screen, and no request is made.
        if (AppStatusManager.getLoginStatus()) {
            mModel.addFriends(memberId, applyMsg);
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void getFollowFriend(String memberId) {
        if (AppStatusManager.getLoginStatus()) {
            mModel.getFollowFriend(memberId);
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void onGetAddFriendSuccess() {
        ToastUtil.normal(R.string.send_success);
    }

    @Override
    public void acceptFriendApply(String memberId) {
        if (AppStatusManager.getLoginStatus()) {
            mModel.acceptApply(memberId);
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void refusedFriendApply(String memberId) {
        if (AppStatusManager.getLoginStatus()) {
            mModel.refuseApply(memberId);
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }


    @Override
    public void gotoChat(String identit) {
        // The model fetches a chat session id, and onGetSessionId opens the chat only for a
        // non-empty id.
        if (AppStatusManager.getLoginStatus()) {
            mModel.getSessionId(identit);
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }

    }

    @Override
    public void gotoShelvesPage(boolean isMy, String memberId, int identity) {
        if (AppStatusManager.getLoginStatus()) {
            // Your own shelves open MyServiceActivity with shelfType "1". Another member's shelves
            // open ShelvesActivity with that member's memberId and identity.
            if (isMy) {
                Bundle bundleMine = new Bundle();
                bundleMine.putString("shelfType", "1");
                ActivityStartUtil.gotoActivity(getContext(), MyServiceActivity.class, bundleMine);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", memberId);
                bundle.putInt("identity", identity);
                ActivityStartUtil.gotoActivity(getContext(), ShelvesActivity.class, bundle);
            }
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void onGetFollowSuccess() {
        getView().showFollowSuccess();
    }

    @Override
    public void onGetAcceptApplySuccess() {
        getView().acceptApplySuccess();
    }

    @Override
    public void onGetRefusedApplySuccess() {
        getView().refusedApplySuccess();
    }

    @Override
    public void onGetSessionId(String id) {
        if (!StringUtil.isEmpty(id)) {
            getView().gotoChat(id);
        }
    }

    @Override
    public void onClickFamilyDocSelect(String familyDocStatus, String responseId, boolean isUntying) {
        if (isUntying) {
            mModel.deleteFamilyDoc(responseId);
        } else {
            mModel.bindingFamilyDoc(familyDocStatus, responseId);
        }
    }

    /**
     * Passes the operation kind and status straight to the view, which shows the binding state
     * from them.
     */
    @Override
    public void onGetFamilyDocResult(boolean isUntying, String familyDocStatus) {
        getView().showFamilyDocBindingStatus(isUntying, familyDocStatus);
    }
}
