package com.zallalio.common.adapter.viewpagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, titled by titles (same order). Every page stays
 * in memory once made.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;
    private final List<String> mTitles;

    /** Pages without titles. */
    public BaseFragmentAdapter(FragmentManager fm, ViewPager viewPager, List<? extends Fragment> fragments) {
        this(fm, viewPager, fragments, null);
    }

    /** viewPager is the pager this adapter serves; it keeps all pages alive. */
    public BaseFragmentAdapter(FragmentManager fm, ViewPager viewPager, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
        if (viewPager != null && fragments != null && fragments.size() > 1) {
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
