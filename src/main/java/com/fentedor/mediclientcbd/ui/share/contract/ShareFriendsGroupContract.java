/*
 * Declares the MVP interfaces for choosing a chat group. ShareFriendsGroupModel fills
 * onGetGroupList from the group list request, and the presenter reacts to a tapped group through
 * onClickItemGroup.
 */
package com.fentedor.mediclientcbd.ui.share.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;

import java.util.List;

public class ShareFriendsGroupContract {

    public interface callback extends BaseCallback {
        void onGetGroupList(List<ChatGroupData> list);
    }

    public interface view extends BaseView {
        void showGroupList(List<ChatGroupData> list);
        void showBarTitle(String title);
    }

    public interface presenter extends IPresenter<view> {
        void parseIntent(Intent intent);
        void getGroupList();
        void onClickItemGroup(ChatGroupData o);
    }
}
