/*
 * MVP contract for the team list. The presenter fetches the team and fills the given XRecyclerView
 * itself, and the view only toggles between the list state and the empty state.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public class MyTeamContract {

    /**
     * showMyTeamList takes the recycler view, so the presenter binds the data.
     */
    public interface presenter extends IPresenter<view> {

        /**加载我的团队**/
        void getMyTeamList();
        //显示列表
        void showMyTeamList(XRecyclerView recyclerView);
        //编辑我的团队
        void editMyTeam();


    }

    /**
     * Neither method carries data; content reaches the screen through the presenter.
     */
    public interface view extends BaseView{

        //显示列表
        void showMyTeamList();
        //列表为空
        void showMyTeamListEmpty();

    }

    /**
     * Delivers the team members and a chat session id back to the presenter.
     */
    public interface callback extends BaseCallback {

        /**获取我的团队列表数据成功**/
        void onGetMyTeamList(List<ContactsData> list);
        //获取用户SessionId
        void onGetSessionId(String sessionId);

    }
}
