/*
 * Renames a group chat. start creates the model with this presenter as its listener, editGroupName
 * passes the session id and new name to it, and the model reports success and loading state back
 * through the callbacks, which forward to the view.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;

import com.fentedor.mediclientcbd.ui.chat.contract.EditGroupNameContract;
import com.fentedor.mediclientcbd.ui.chat.model.EditGroupNameModel;

public class EditGroupNamePresenter implements EditGroupNameContract.presenter, EditGroupNameContract.onGetEditGroupNameListener {

    private Context mContext;
    private EditGroupNameContract.view mView;
    private EditGroupNameModel mModel;

    public EditGroupNamePresenter(Context context, EditGroupNameContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        mModel = new EditGroupNameModel(mContext, this);
    }

    @Override
    public void editGroupName(String extToUserSessionId, String groupName) {
        // Before start, mModel is null and the rename request is quietly dropped.
        if (mModel != null) {
            mModel.editGroupName(extToUserSessionId, groupName);
        }
    }

    @Override
    public void onGetEditSuccess() {
        mView.showEditSuccess();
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
