/*
 * Declares the MVP contract for a child tab screen that lists channel tags. The view exposes its
 * RecyclerView, tab layout, pager, drawer and fragment manager so the presenter can drive those
 * widgets directly. The presenter asks for a channel's tags or opens the drawer, and the model
 * reports the parsed tags back through the callback together with the channel it asked for.
 */
package com.fentedor.mediclientcbd.ui.found.contract;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.found.FoundTagsData;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

import java.util.List;

public class FoundChildContract {

    public interface view extends BaseView {

        /**
         * 获取XRecycleView实例
         * @return
         */
        XRecyclerView getXRecyclerView();

        /**
         * 获取TabLayout
         * @return
         */
        CustomChildTabLayout getTabLayout();

        /**
         * 获取ViewPager
         * @return
         */
        ViewPager getViewPager();

        /**
         * 设置导航名称
         * @param name
         */
        void setNameText(String name);

        /**
         * 获取FragmentManager
         * @return
         */
        FragmentManager getMyFragmentManager();

        /**
         * 获取DrawerLayout
         * @return
         */
        DrawerLayout getDrawerLayout();
    }

    public interface prsenter extends IPresenter<view> {

        /**
         * Starts an asynchronous fetch for one channel; the tags arrive later through
         * callback.onGetChannelList, not as a return value.
         */
        void getChannelList(String channel);

        void clickOpenDrawerLayout();
    }

    public interface callback extends BaseCallback {
        /**
         * The channel string is passed back unchanged from the request, so a handler can match
         * each list to the tab that asked for it.
         */
        void onGetChannelList(String channel, List<FoundTagsData> list);
    }

}
