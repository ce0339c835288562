/*
 * Pairs a view that supplies a FragmentManager with a presenter that is given a SlidingTabLayout
 * and a ViewPager to set up tabs. It has no callback interface.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class MyShelvesFragmentContract {

    public interface view extends BaseView{
        FragmentManager getTabFramentManager();
    }

    public interface presenter extends IPresenter<view> {
        void initTab(SlidingTabLayout tabLayout, ViewPager viewPager);
    }

}
