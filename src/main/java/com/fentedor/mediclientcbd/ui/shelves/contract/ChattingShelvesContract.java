/*
 * Defines the presenter, view and callback for the shelves panel of a chat screen. The presenter
 * requests tabs for a user id and shelves for a goods type, and the callback methods carry
 * ShelvesTabData and ShelvesData lists. The view exposes its ViewPager, SlidingTabLayout and
 * FragmentManager so the presenter can work on those widgets directly, and showChattingShelves
 * displays a shelves list.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ShelvesTabData;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

import java.util.List;

/**
 * 聊天界面货架操作契约类
 */

public class ChattingShelvesContract {

    public interface callback extends BaseCallback {
        void onGetTabList(List<ShelvesTabData> tabList);
        void onGetChattingShelves(List<ShelvesData> shelvesDataList);
    }

    public interface view extends BaseView {
        ViewPager getViewPager();
       SlidingTabLayout getTabLayout();
        FragmentManager getMyFragmentManager();
        void showChattingShelves(List<ShelvesData> shelvesDataList);
    }

    public interface presenter extends IPresenter<view> {
        void getTabList(String userId);
        void getChattingShelves(String goodsType);
        /**
         * Receives the whole ShelvesData item the user chose to send, not just its id.
         */
        void clickSendShelves(ShelvesData shelvesData);
    }
}
