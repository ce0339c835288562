/*
 * Declares the MVP contract for joining a group. The presenter fetches group info and joins by
 * group id. The callback returns the info and a message string. The view shows the info and
 * confirms the join with a session id.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

public class JoinChatGroupContract {

    public interface presenter extends IPresenter<view> {

        void getGroupInfo(String groupId);

        void joinGroupChat(String groupId);
    }

    public interface view extends BaseView {

        void showGroupInfo(ChatInfoData chatInfoData);

        void joinChatGroupSuccess(String sessionId);


    }

    public interface callback extends BaseCallback {

        void onGetGroupInfo(ChatInfoData chatInfoData);

        /**
         * Carries a message string, while the view's success method takes a session id.
         */
        void onGetJoinChatGroup(String msg);

    }
}
