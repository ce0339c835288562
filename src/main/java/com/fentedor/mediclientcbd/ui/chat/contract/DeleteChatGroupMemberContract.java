/*
 * Declares the MVP contract for removing members from a group. The presenter first loads a member
 * list from given entries, then deletes the chosen members from a session. The callback and the
 * view report the list and a deletion success that carries no payload.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

import java.util.List;

public class DeleteChatGroupMemberContract {

    public interface view extends BaseView{

        void showGroupList(List<ChatInfoData> groupList);

        void showDeleteGroupSuccess();

    }

    public interface presenter extends IPresenter<view> {

        void getGroupList(List<ChatInfoData> dataList);

        /**
         * Deletion is scoped by session id; success arrives through onGetDeleteSuccess with no
         * data attached.
         */
        void deleteGroupMember(String sessionId, List<ChatInfoData> dataList);

    }

    public interface callback extends BaseCallback{

        void onGetGroupList(List<ChatInfoData> dataLis);

        void onGetDeleteSuccess();
    }
}
