/*
 * Declares the MVP interfaces for a contact list filtered by an integer type.
 * ShareFriendsListTypeModel sends that type as a request parameter and returns sorted contacts
 * through onGetContactsList. After creating a group, the model returns the new session's id,
 * nickname and portrait through onGetSessionId. The view switches between single and multiple
 * selection and shows the title and list.
 */
package com.fentedor.mediclientcbd.ui.share.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public class ShareFriendsListTypeContract {

    public interface callback extends BaseCallback {
        void onGetContactsList(List<ContactsData> list);
        void onGetSessionId(String sessionId, String nickname, String portrait);
    }

    public interface view extends BaseView {
        void showCancelMultiple(boolean show);
        void showTitle(String title);
        void showContactsList(List<ContactsData> list);
        void showCurrentIsMuMultiple(boolean isMuMultiple);
    }

    public interface presenter extends IPresenter<view> {
        void parseIntent(Intent intent);
        void loadContactsList(int type);
        void onClickLeftButton();
        void onClickSinleSend(ContactsData contactsData);
        void onClickMultiple();
        void onClickGroupSend(List<ContactsData> checkedList);
    }
}
