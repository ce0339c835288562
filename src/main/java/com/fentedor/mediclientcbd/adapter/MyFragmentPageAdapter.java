package com.fentedor.mediclientcbd.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of fragments. Built with (manager, fragments, pager) it sets itself on the pager and
 * forwards the page changes to an OnExtraPageChangeListener; built with titles it gives the tab
 * titles and the caller sets it on the pager.
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Page change callbacks; override the ones needed.
     */
    public static class OnExtraPageChangeListener {
        public void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onExtraPageSelected(int position) {
        }

        public void onExtraPageScrollStateChanged(int state) {
        }
    }

    private final List<Fragment> fragments;
    private List<String> titles;
    private OnExtraPageChangeListener onExtraPageChangeListener;

    public MyFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, ViewPager viewPager) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
    }

    public MyFragmentPageAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
        viewPager.addOnPageChangeListener(this);
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener listener) {
        this.onExtraPageChangeListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageScrollStateChanged(state);
        }
    }
}
