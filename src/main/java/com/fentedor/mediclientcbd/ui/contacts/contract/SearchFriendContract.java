/*
 * MVP contract for searching a member by keyword; the result comes back through callback and is
 * shown by the view.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.MemberInfoData;

public class SearchFriendContract {

    public interface presenter extends IPresenter<view> {

        /**搜索好友**/
        void searchFriend(String keyword);

    }

    /**
     * isFinish comes with the found member when the view is given the result.
     */
    public interface view extends BaseView{
        //显示搜索结果
        void showSearchSuccess(boolean isFinish, MemberInfoData bean);

    }

    /**
     * Carries the matched member back to the presenter.
     */
    public interface callback extends BaseCallback {

        /**获取搜索结果成功**/
        void onGetSearchMember(MemberInfoData bean);
    }
}
