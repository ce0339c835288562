/*
 * MVP contract for the fans list. The presenter sets up the refresh layout and recycler view, then
 * handles refresh and paging. The callback returns each page with a more-pages flag and also
 * reports a follow.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.data.FansData;

import java.util.List;

public class MyFansListContract {

    public interface presenter extends IPresenter<view> {
        /**
         * Must run before onRefresh or onLoadMoreData, since those work on the widgets passed
         * here.
         */
        void onInitRecyclerView(XRefreshLayout xRefreshLayout, XRecyclerView recyclerview);
        void onRefresh();
        void onLoadMoreData(int page);

    }

    /**
     * The view only sets its title; list content goes through the presenter's widgets.
     */
    public interface view extends BaseView{
        //显示标题
        void onShowTitleBarText(String titleBarText);

    }

    /**
     * isMore and page tell the presenter whether to keep paging and which page the list holds.
     */
    public interface callback extends BaseCallback {

        //获取我的粉丝列表
        void onGetFansList(List<FansData> fansList, boolean isMore, int page);
        //关注用户
        void onGetFollowSuccess();
    }
}
