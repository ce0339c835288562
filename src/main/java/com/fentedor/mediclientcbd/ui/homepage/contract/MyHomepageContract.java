/*
 * Groups the interfaces for a member's homepage: the presenter loads member info, opens chat or
 * shelves, handles follows, friend requests and family-doctor selection, and fills given widgets
 * with contracts, shelves images and specialties. Callback methods carry results such as session
 * id, member data, friend-request outcomes and binding status, and view methods take the matching
 * displays. Several steps pass values between the three interfaces: a user id given to gotoChat
 * becomes a session id in onGetSessionId, and a SpecialtyData list given to setSpecialties reaches
 * the view as one String.
 */
package com.fentedor.mediclientcbd.ui.homepage.contract;

import android.view.View;
import android.widget.LinearLayout;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;
import com.fentedor.mediclientcbd.widget.TitleListView;

import java.util.List;

public class MyHomepageContract {
    public interface presenter extends IPresenter<view> {
        void showNameDetails(View name, String recommend);

        /**
         * 跳转到货架页面
         *
         * @param isMine   是否为我的主页
         * @param memberId 成员id
         */
        void gotoShelvesPage(boolean isMine, String memberId, int countShelves);

        void setSpecialties(List<SpecialtyData> specialties);

        /**
         * Takes a user id, while the view's gotoChat takes a session id, which onGetSessionId in
         * the callback delivers.
         */
        void gotoChat(String userId);

        /**
         * 点击关注我的
         */
        void onClickFollowMy();

        /**
         * 点击我的关注
         */
        void onClickMyFollow();

        /**
         * 显示合同单据
         *
         * @param data
         */
        void showContractList(HomepageInfoData data, TitleListView myTitleList, TitleListView myRelatedOther);

        /**
         * 获取成员信息
         *
         * @param sessionId
         */
        void getMemberInfo(String sessionId, String userId);

        /**
         * 加为朋友
         *
         * @param targetId
         * @param applyDesc
         */
        void addFriend(String targetId, String applyDesc);

        /**
         * 查看关注对象
         *
         * @param userId
         */
        void getFollowFriend(String userId);

        /**
         * 设置公司名
         *
         * @param data
         */
        void setCompanyName(HomepageInfoData data);

        /**
         * 同意加为朋友
         *
         * @param userId
         */
        void acceptFriendApply(String userId);

        /**
         * 拒绝加为朋友
         *
         * @param userId
         */
        void refusedFriendApply(String userId);

        /**
         * The member's id and name and whether they are being selected are passed together; the
         * outcome returns through onGetFamilyDocResult.
         */
        void onClickFamilyDocSelect(String memberId, String memberName, boolean isSelect);

        /**
         * The presenter receives the LinearLayout and adds shelves images to it itself.
         */
        void showShelvesImages(LinearLayout llMedicInlaid, List<String> shelvesList);
    }

    public interface view extends BaseView {
        void gotoChat(String sessionId);

        void showSpecialties(String specialties);

        /**
         * 点击我的关注
         */
        void showFollowSuccess();

        /**
         * 显示成员信息
         */
        void showMemberInfo(HomepageInfoData data);

        /**
         * 接受添加朋友申请成功
         */
        void acceptApplySuccess();

        /**
         * 拒绝添加朋友申请成功
         */
        void refusedApplySuccess();

        void showCompanyName(String companyName);

        /**
         * Mirrors the callback's onGetFamilyDocResult with the same binding flag and member name.
         */
        void showFamilyDocBindingStatus(boolean isBinding, String memberName);
    }

    public interface callback extends BaseCallback {
        void onGetSessionId(String sessionId);

        /**
         * 点击我关注的成功
         */
        void onGetFollowSuccess();

        void onGetMemberInfo(HomepageInfoData data);

        /**
         * 添加对方为朋友成功
         */
        void onGetAddFriendSuccess();

        /**
         * 接受添加朋友申请成功
         */
        void onGetAcceptApplySuccess();

        /**
         * 拒绝添加朋友申请成功
         */
        void onGetRefusedApplySuccess();

        void onGetFamilyDocResult(boolean isBinding, String memberName);
    }
}
