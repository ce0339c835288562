/*
 * Loads the user's group chats for a list screen and reads from the opening Intent whether only
 * one group may be chosen. loadParseIntent sets the single choice flag, which stays false until
 * set. getGroupList asks the model, which is created in bindModel. onGetGroupList then shows
 * either the groups or an empty message.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;
import android.content.Intent;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupListContract;
import com.fentedor.mediclientcbd.ui.chat.model.GroupListModel;

import java.util.List;

public class GroupListPresenter extends BasePresenter<GroupListContract.view>
        implements GroupListContract.presenter, GroupListContract.callback {

    private GroupListModel mModel;
    /**
     * Set only by loadParseIntent; it defaults to false.
     */
    private boolean mIsSignleChoise;

    public GroupListPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadParseIntent(Intent intent) {
        if (intent != null) {
            // Reads the "is_single_choice" extra, and uses false when the extra is missing.
            mIsSignleChoise = intent.getBooleanExtra("is_single_choice", false);
        }
    }

    @Override
    public void bindModel(String userId) {
        super.bindModel(userId);
        mModel = new GroupListModel(userId,this);
    }

    @Override
    public boolean isSingleChoise() {
        return mIsSignleChoise;
    }

    @Override
    public void getGroupList() {
        mModel.getGroupList();
    }

    @Override
    public void onGetGroupList(List<ChatGroupData> data) {
        // A null result leaves the view untouched. An empty list shows the empty state message,
        // and any other list is shown as it is.
        if (data != null) {
            if (data.isEmpty()) {
                getView().showEmpty("暂无群");
            } else {
                getView().showGroupList(data);
            }
        }
    }
}
