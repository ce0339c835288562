/*
 * Declares the MVP contract for face-to-face group chat. The presenter fills a friends list,
 * fetches location, and joins, lists or creates a nearby group. The callback reports the member
 * list and group ids. The view is told when location succeeded, whether to show the member list,
 * and which group to join.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.MemberInfoData;

import java.util.List;

public class FaceToFaceGroupChatContract {

    public interface presenter extends IPresenter<view> {
        /**
         * The presenter receives the XRecyclerView itself, so it sets up that list directly
         * instead of going through the view.
         */
        void createFriendsList(XRecyclerView recyclerView);

        void getLocationInfo();

        void joinFaceToFaceGroup();

        void getGroupInputList();

        void createFaceToFaceGroup(String groupName);
    }

    public interface view extends BaseView {
        void showLocationSuccess();

        void showGroupMemberList(boolean show);

        void joinGroupChat(String groupId);
    }


    public interface callback extends BaseCallback {
        void onGetGroupMemberListSuccess(List<MemberInfoData> dataList);

        /**
         * Two separate callbacks carry a group id: this one and onGetGroupIdSuccess.
         */
        void onGetFaceToFaceGroupSuccess(String groupId);

        void onGetGroupIdSuccess(String groupId);

    }
}
