/*
 * Declares the MVP interfaces for picking friends to share with. ShareFriendsModel feeds the
 * callback in three ways. It passes four fixed menu entries to onGetContactMenuList and
 * pinyin-sorted contacts to onGetContactsList. After it creates a group, it passes the session id,
 * nickname and portrait read from the response to onGetSessionId. The presenter handles single
 * sends, multiple selection, menu clicks and group sends, and the view redraws the lists, title
 * and selection mode.
 */
package com.fentedor.mediclientcbd.ui.share.contract;

import android.content.Intent;
import android.os.Bundle;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public class ShareFriendsContract {

    public interface callback extends BaseCallback {
        void onGetContactsList(List<ContactsData> list);
        void onGetContactMenuList(List<ContactsData> list);
        void onGetSessionId(String sessionId, String nickname, String portrait);
    }

    public interface view extends BaseView {
        void showCancelMultiple(boolean show);
        void showBarTitle(String title);
        void showContactsList(List<ContactsData> list);
        void showContactMenuList(List<ContactsData> list);
        void showCurrentIsMuMultiple(boolean isMuMultiple);
    }

    public interface presenter extends IPresenter<view> {
        void parseIntent(Intent intent);
        void onClickLeftButton();
        void onClickSinleSend(ContactsData contactsData);
        void onClickMultiple();
        void clickMenuItem(int position, Bundle bundle);
        void onClickGroupSend(List<ContactsData> checkedList);
        void loadDataList();
    }
}
