/*
 * Declares the view, presenter and callback interfaces for the personal "My" screen, tied together
 * through IPresenter<view>. The presenter handles clicks, loading user info and a function list;
 * the view shows user info and role or a not-logged-in message.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.personal.SettingFunData;

import java.util.List;

public class MyContract {

    public interface view extends BaseView{

        void showUserInfo(String imageUrl,String name);

        void showUserRole(String roleId,String roleName);

        void showUnLogin(String content);
    }

    public interface presenter extends IPresenter<view>{
        void onClickPersonal();

        void onClickMyQrCode();

        void onClickAllOrder();

        void onClickWaitPay();

        void onClickWaitService();

        void onClickComplete();

        void onClickSetting();

        void onClickMessageCenter();

        void loadInfo();

        /**
         * Receives the list widget and its scroll container from the view so the presenter can set
         * up the function list.
         */
        void initFunList(RecyclerView listView, NestedScrollView mNestedScrollView);

        void loadFunList();
    }

    public interface callback extends BaseCallback{
        void onGetFunList(List<SettingFunData> list);
    }
}
