/*
 * Drives the contacts screen: the view calls presenter methods, each of which is forwarded to a
 * ContactsModel, and the model reports back through the callback methods, which hand results to
 * the view. bindModel creates the model and must run before start, because start requests the menu
 * list without checking for a model. The other requests are skipped while no model exists. A menu
 * tap navigates by the router string carried on the tapped item.
 */
package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.contract.ContactsContract;
import com.fentedor.mediclientcbd.ui.contacts.model.ContactsModel;

import java.util.List;

public class ContactsPresenter extends BasePresenter<ContactsContract.view> implements ContactsContract.presenter, ContactsContract.callback {

    private ContactsModel mModel;

    public ContactsPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String child_uuid) {
        super.bindModel(child_uuid);
        // The presenter passes itself as the callback, so the model's results arrive in the onGet
        // methods below.
        mModel = new ContactsModel(child_uuid,this);
    }

    @Override
    public void getFriendApplyCount() {
        if (mModel != null) {
            mModel.getFriendApplyCount();
        }
    }

    @Override
    public void getUserSessionId(String userId) {
        if (mModel != null) {
            mModel.getSessionId(userId);
        }
    }

    @Override
    public void clickMenuItem(ContactsData data) {
        if (data != null) {
            RouterManager.getInstance().navigation(getContext(), data.getRouter());
        }
    }

    @Override
    public void loadContactsList() {
        if (mModel != null) {
            mModel.getContactsList();
        }
    }

    @Override
    public void onRefreshContactsList() {
        if (mModel != null) {
            mModel.onRefreshContactsList();
        }
    }

    @Override
    public void onGetContactMenuList(List<ContactsData> list) {
        getView().showContactMenuList(list);
    }

    @Override
    public void onGetFriendApplyCount(int count) {
        getView().showFriendApplyCount(count);
    }

    @Override
    public void onGetSessionId(String sessionId) {
        getView().goChatView(sessionId);
    }

    @Override
    public void onGetContactsList(List<ContactsData> list) {
        // A null or empty list leaves the view's current contacts as they are instead of showing
        // an empty state.
        if (list != null && !list.isEmpty()) {
            getView().showContactsList(list);
        }
    }

    @Override
    public void start() {
        super.start();
        mModel.getContactMenuList();
    }
}
