/*
 * MVP contract for the friend-request screen. The presenter loads the request list and accepts a
 * request by member id; results come back through callback and are passed to the view.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.FriendApplyData;

import java.util.List;

public class FriendApplyContract {

    /**
     * acceptFriendApply takes a member id, not a request id.
     */
    public interface presenter extends IPresenter<view> {

        /**加载申请列表**/
        void loadApplyList();

        /**添加好友**/
        void acceptFriendApply(String memId);

    }

    public interface view extends BaseView{
        //显示申请列表
        void showApplyList(List<FriendApplyData> apply);
        //接受好友申请成功
        void acceptApplySuccess();

    }

    /**
     * onGetAcceptApplySuccess leads to the view's acceptApplySuccess.
     */
    public interface callback extends BaseCallback {

        /**获取申请列表成功**/
        void onGetApplyList(List<FriendApplyData> apply);
        //添加好友成功
        void onGetAcceptApplySuccess();
    }
}
