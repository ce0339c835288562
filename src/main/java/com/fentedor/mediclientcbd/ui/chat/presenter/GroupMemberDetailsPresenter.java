/*
 * Loads a group member's details and session id and sends friend requests. Each request goes
 * through a model that start creates with this presenter as its listener, so requests made before
 * start are skipped. Results come back through the onGet callbacks and are passed straight to the
 * view. The model's loading callbacks are forwarded the same way.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;

import com.fentedor.mediclientcbd.bean.chat.GroupMemberDetailsBean;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupMemberDetailsContract;
import com.fentedor.mediclientcbd.ui.chat.model.GroupMemberDetailsModel;

public class GroupMemberDetailsPresenter implements GroupMemberDetailsContract.presenter, GroupMemberDetailsContract.onGetEditGroupNameListener {

    private Context mContext;
    private GroupMemberDetailsContract.view mView;
    private GroupMemberDetailsModel mModel;

    public GroupMemberDetailsPresenter(Context context, GroupMemberDetailsContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        mModel = new GroupMemberDetailsModel(mContext, this);
    }

    @Override
    public void getMemberDetails(String userInfoId) {
        if (mModel != null) {
            mModel.getMemberDetails(userInfoId);
        }
    }

    @Override
    public void getMemberSessionId(String userInfoId) {
        if (mModel != null) {
            mModel.getMemberSessionId(userInfoId);
        }
    }

    /**
     * The three arguments go to the model's addFriends in the same order, and the view hears back
     * only through onGeAddFriendSuccess.
     */
    @Override
    public void addFriend(String fromApply, String toApply, String contentReason) {
        if (mModel != null) {
            mModel.addFriends(fromApply, toApply, contentReason);
        }
    }

    /**
     * The bean is forwarded without a null check, so the view receives whatever the model
     * delivers.
     */
    @Override
    public void onGetMemberDetails(GroupMemberDetailsBean groupMemberDetailsBean) {
        mView.showMemberDetails(groupMemberDetailsBean);
    }

    @Override
    public void onGetMemberSessionId(String sessionId) {
        mView.showMemberSessionId(sessionId);
    }

    @Override
    public void onGeAddFriendSuccess() {
        mView.addFriendSuccess();
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
