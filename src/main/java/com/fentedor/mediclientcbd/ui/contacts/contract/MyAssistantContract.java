/*
 * MVP contract for the assistant list. The presenter fetches assistants for a user id and fills
 * the given XRecyclerView itself, and the view only switches between the list state and the empty
 * state.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public class MyAssistantContract {

    /**
     * showAssistantList takes the recycler view, so the presenter owns the adapter and its data.
     */
    public interface presenter extends IPresenter<view> {

        /**加载助手列表**/
        void getAssistantList(String userId);
        //显示列表
        void showAssistantList(XRecyclerView recyclerView);
        //编辑助手
        void editMyAssistant();


    }

    /**
     * Neither method carries data; the list content reaches the screen through the presenter's
     * recycler view.
     */
    public interface view extends BaseView{

        //显示列表
        void showAssistantList();
        //列表为空
        void showAssistantListEmpty();

    }

    /**
     * Reports the fetched assistants, and the chat session id, back to the presenter.
     */
    public interface callback extends BaseCallback {

        /**获取助手列表数据成功**/
        void onGetAssistantList(List<ContactsData> list);
        //获取用户SessionId
        void onGetSessionId(String sessionId);

    }
}
