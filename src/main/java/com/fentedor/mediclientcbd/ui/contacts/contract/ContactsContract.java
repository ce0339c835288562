/*
 * MVP contract for the contacts screen. The view asks the presenter for the contact list, the menu
 * entries, the friend-request count or a chat session. The model answers through callback, and the
 * presenter forwards each result to the matching view method, for example onGetSessionId to
 * goChatView.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public class ContactsContract {

    /**
     * The presenter is typed to the nested view interface, so it can only drive this screen's
     * view.
     */
    public interface presenter extends IPresenter<view> {

        /**加载通讯录列表**/
        void loadContactsList();

        /**刷新通讯录列表**/
        void onRefreshContactsList();

        /**点击菜单item内容**/
        void clickMenuItem(ContactsData bean);
        /**获取好友申请数量**/
        void getFriendApplyCount();

        //获取用户SessionId
        void getUserSessionId(String sessionId);
    }

    /**
     * The menu entries reuse ContactsData, the same type as the contacts themselves.
     */
    public interface view extends BaseView{
        //显示通讯录列表
        void showContactsList(List<ContactsData> list);
        //显示菜单列表
        void showContactMenuList(List<ContactsData> list);
        //显示好友申请数量
        void showFriendApplyCount(int count);
        //通讯录跳转聊天页面
        void goChatView(String sessionId);

    }

    /**
     * Each method reports one successful fetch back to the presenter.
     */
    public interface callback extends BaseCallback {

        /**获取通讯录列表成功**/
        void onGetContactsList(List<ContactsData> contacts);
        /**获取菜单列表数据成功**/
        void onGetContactMenuList(List<ContactsData> list);
        /**获取好友申请数量**/
        void onGetFriendApplyCount(int count);
        //获取用户SessionId
        void onGetSessionId(String sessionId);

    }


}
