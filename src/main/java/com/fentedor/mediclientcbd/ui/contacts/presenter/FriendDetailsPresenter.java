/*
 * Forwards friend-detail actions from the view to FriendDetailsModel and relays the model's
 * answers back to the attached view. start builds the model with this class's simple name as its
 * tag and this presenter as its callback. The add, accept and refuse calls are skipped before
 * start, while the details and session lookups need start to have run.
 */
package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.ui.contacts.contract.FriendDetailsContract;
import com.fentedor.mediclientcbd.ui.contacts.model.FriendDetailsModel;

public class FriendDetailsPresenter extends BasePresenter<FriendDetailsContract.view>
        implements FriendDetailsContract.presenter, FriendDetailsContract.callback {

    private FriendDetailsModel mModel;

    public FriendDetailsPresenter(Context context, FriendDetailsContract.view view) {
        super(context);
        attachView(view);
    }

    @Override
    public void start() {
        // The model exists only after start. Until then, addFriend and the apply answers do
        // nothing.
        mModel = new FriendDetailsModel(FriendDetailsPresenter.class.getSimpleName(), this);
    }

    @Override
    public void getFriendDetails(String memId) {
        // There is no null check here, so calling this before start throws a NullPointerException.
        mModel.getFriendDetails(memId);
    }

    @Override
    public void clickGetSessionId(String sessionId) {
        // This also needs start to have run first.
        mModel.getSessionId(sessionId);
    }

    @Override
    public void addFriend(String memId, String remarks) {
        if (mModel != null) {
            mModel.addFriends(memId, remarks);
        }
    }

    @Override
    public void acceptFriendApply(String applyId) {
        if (mModel != null) {
            mModel.acceptApply(applyId);
        }
    }

    @Override
    public void refusedFriendApply(String applyId) {
        if (mModel != null) {
            mModel.refuseApply(applyId);
        }
    }

    @Override
    public void gotoShelves(String CustomerId, boolean isShelves) {
        // The details screen offers no shelves list.
    }

    @Override
    public void onGerFriendDetails(MemberInfoData bean) {
        // Each answer checks getView() and is discarded when no view is attached.
        if (getView() != null) getView().showFriendDetails(bean);
    }

    @Override
    public void onGetSessionId(String sessionId) {
    }

    @Override
    public void onGetAddFriendSuccess() {
        if (getView() != null) getView().addFriendSuccess();
    }

    @Override
    public void onGetAcceptApplySuccess() {
        if (getView() != null) getView().acceptApplySuccess();
    }

    @Override
    public void onGetRefusedApplySuccess() {
        if (getView() != null) getView().refusedApplySuccess();
    }
}
