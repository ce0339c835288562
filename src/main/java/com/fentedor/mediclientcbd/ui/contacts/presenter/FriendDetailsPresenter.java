package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.content.Context;

import com.fentedor.mediclientcbd.bean.FriendApplyBean;
import com.fentedor.mediclientcbd.ui.contacts.contract.FriendDetailsContract;
import com.fentedor.mediclientcbd.ui.contacts.model.FriendDetailsModel;

/**
 * Passes view requests to FriendDetailsModel and passes the model's callbacks back to the view.
 */
public class FriendDetailsPresenter implements FriendDetailsContract.presenter, FriendDetailsContract.ActionListener {

    private Context mContext;
    private FriendDetailsContract.view mView;
    private FriendDetailsModel mModel;

    public FriendDetailsPresenter(Context context, FriendDetailsContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        // The model exists only after start. Until then, addFriend and dealWithFriendApply do
        // nothing.
        mModel = new FriendDetailsModel(mContext, this);
    }

    @Override
    public void getFriendDetails(String phone, String userType) {
        // This call has no null guard, so start must have run first.
        mModel.getFriendDetails(phone, userType);
    }

    @Override
    public void addFriend(String to, String toId, String applyWay) {
        if (mModel != null) {
            mModel.addFriends(to, toId, applyWay);
        }
    }

    @Override
    public void dealWithFriendApply(String id, String relationShip) {
        if (mModel != null) {
            mModel.dealWithFriendApply(id, relationShip);
        }
    }

    @Override
    public void onGerFriendDetails(FriendApplyBean friendDetailBean) {
        mView.showFriendDetails(friendDetailBean);
    }

    @Override
    public void onGetAddFriendSuccess() {
        mView.addFriendSuccess();
    }

    @Override
    public void onGetAcceptApplySuccess(FriendApplyBean friendApplyBean) {
        mView.dealWithApplySuccess(friendApplyBean);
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
