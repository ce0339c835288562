package com.fentedor.chat.meeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentedor.chat.R;

import java.util.List;

/**
 * Pages of the meeting: one fragment per tab, titled by the tab names of the same index; each
 * tab can show a custom view with its name.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentViewPagerAdapter(Context context, FragmentManager fragmentManager, ViewPager viewPager,
                                    List<Fragment> fragments, List<String> titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        // Every page stays alive, so the whiteboard and the chat keep their state between tabs.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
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
        return titles.get(position);
    }

    /** The tab's custom view: its name in a TextView with the id tvTabName. */
    public View getTabView(int position) {
        TextView tabName = new TextView(context);
        tabName.setId(R.id.tvTabName);
        tabName.setGravity(Gravity.CENTER);
        tabName.setTextColor(Color.DKGRAY);
        tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabName.setText(titles.get(position));
        return tabName;
    }
}
