/*
 * MVP contract for the followed-users list. The presenter owns the refresh layout and recycler
 * view and pages the data. The callback delivers each page with a more-pages flag, and the view
 * only shows a title.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.data.HomepageInfoData;

import java.util.List;

public class MyFollowerContract {

    public interface presenter extends IPresenter<view> {
        /**
         * Must run before refresh or paging so those calls have widgets to fill.
         */
        void onInitRecyclerView(XRefreshLayout xRefreshLayout, XRecyclerView recyclerview);
        void onRefresh();
        /**
         * page is the page number to fetch next.
         */
        void onLoadMoreData(int page);

    }

    public interface view extends BaseView{
        //显示标题
        void onShowTitleBarText(String titleBarText);

    }

    /**
     * isMore and page let the presenter decide whether further loading is possible.
     */
    public interface callback extends BaseCallback {

        //获取我的关注列表
        void onGetMyFollowerList(List<HomepageInfoData> list, boolean isMore, int page);
    }
}
