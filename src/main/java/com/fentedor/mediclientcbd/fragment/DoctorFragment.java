/*
 * Hosts three tabs of doctor lists in a ViewPager and draws a row of title tabs above it, each tab
 * with an underline. addTitle builds the tabs from titleList, and addFragment creates the three
 * child fragments in the same order, so tab index i matches page index i. selectFragment recolours
 * the tabs and moves the pager. It runs at start, from the adapter's page-selected callback, and
 * when the broadcast receiver registered in onCreate gets its action, which switches to tab 1. The
 * receiver is unregistered in onDestroy.
 */
package com.fentedor.mediclientcbd.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.MyFragmentPageAdapter;
import com.fentedor.mediclientcbd.base.BaseFragment;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorFragment extends BaseFragment {

    private LinearLayout titleLayout;
    private TextView[] textViews;
    private View[] lines;
    private ViewPager viewPager;
    private MyFragmentPageAdapter adapter;
    private List<String> titleList;
    private List<Fragment> fragments;
    private View view;
    private int mScreenWidth;
    /**
     * Width in pixels of each tab and of its underline.
     */
    private int bmwp;
    /**
     * Created and registered once in onCreate; unregistered and set to null in onDestroy.
     */
    private SelectSatrtDoctorReciver doctorReciver;
    private IntentFilter filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps the receiver from being registered twice for one instance.
        if (doctorReciver == null) {
            doctorReciver = new SelectSatrtDoctorReciver();
            filter = new IntentFilter();
            filter.addAction("com.fentedor.client.select.satrt.fragment");
            getActivity().registerReceiver(doctorReciver, filter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_doctor, null);
        initViewById();
        // map is declared further down, but as a field it is initialised at construction, so it is
        // already set here.
        RBIUtils.rBIpoint(getActivity(), "dis_c_doc_searchlist_all", map);
        return view;
    }

    @Override
    protected void initViewById() {
        initDoctorTitle();
    }


    @Override
    protected void initViewTitle() {
    }

    private void initDoctorTitle() {
        // The order here fixes the tab order and must match the fragments added in addFragment.
        titleList = new ArrayList<>();
        titleList.add(getActivity().getString(R.string.whole));
        titleList.add(getActivity().getString(R.string.star));
        titleList.add(getActivity().getString(R.string.already_concerned));
        addTitle();
        addFragment();
    }

    private void addTitle() {
        mScreenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Tabs share the screen width but never get less than a third of it; with three titles on
        // a 1080-pixel screen, each tab is 360 pixels.
        if (titleList.size() > 3) {
            bmwp = mScreenWidth / 3;
        } else {
            bmwp = mScreenWidth / titleList.size();
        }
        titleLayout = (LinearLayout) view.findViewById(R.id.doctor_layout);

        textViews = new TextView[titleList.size()];
        lines = new View[titleList.size()];

        for (int i = 0; i < titleList.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);

            TextView tvDoctor = new TextView(getActivity());
            tvDoctor.setText(titleList.get(i));
            tvDoctor.setTextSize(16);
            tvDoctor.setGravity(Gravity.CENTER);
            tvDoctor.setPadding(0, 30, 0, 30);
            // The index tag is read back by onClickNavTitleListener to pick the page.
            tvDoctor.setTag(i);
            tvDoctor.setOnClickListener(onClickNavTitleListener);
            textViews[i] = tvDoctor;

            View line = new View(getActivity());
            // The underline is as wide as its tab and 8 pixels tall.
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(bmwp, 8);
            line.setLayoutParams(lineParams);
            lines[i] = line;

            // Tab 0 starts highlighted in pink, matching the selectFragment(0) call in
            // addFragment.
            if (i == 0) {
                textViews[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.pink));
                lines[i].setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pink));
            } else {
                textViews[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.text_deep_gray_color));
                lines[i].setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
            linearLayout.addView(textViews[i]);
            linearLayout.addView(lines[i]);
            titleLayout.addView(linearLayout, bmwp, LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }

    private void addFragment() {

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        fragments = new ArrayList<Fragment>();
        fragments.add(new AllDoctorFragment());
        fragments.add(new StarDoctorFragment());
        fragments.add(new AttentionDoctorFragment());

        // The adapter is given the pager; page changes reach selectFragment through the extra
        // listener set below.
        adapter = new MyFragmentPageAdapter(getChildFragmentManager(), fragments, viewPager);
        adapter.setOnExtraPageChangeListener(new MyFragmentPageAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                super.onExtraPageSelected(i);
                selectFragment(i);
            }
        });
        // Opens on the first tab.
        selectFragment(0);
    }

    private void selectFragment(int position) {
        // Every tab is first reset to grey text and a white underline, and only the matching one
        // is then turned pink, so exactly one tab is highlighted for a position within the list.
        for (int i = 0; i < titleList.size(); i++) {
            textViews[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.text_deep_gray_color));
            lines[i].setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            if (position == i) {
                textViews[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.pink));
                lines[i].setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pink));
            }

        }
        viewPager.setCurrentItem(position);
    }

    private HashMap<String, String> map = new HashMap<>();
    private View.OnClickListener onClickNavTitleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            // Only moves the pager; the tab colours are left to selectFragment through the
            // page-selected callback.
            viewPager.setCurrentItem(position);
            // Tab 0 sends no analytics event; tabs 1 and 2 each send their own.
            switch (position) {
                case 1:
                    RBIUtils.rBIpoint(getActivity(), "clk_c_searchlist_stardoc", map);
                    break;
                case 2:
                    RBIUtils.rBIpoint(getActivity(), "clk_c_searchlist_follow", map);
                    break;

            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering prevents a second unregister call.
        if (doctorReciver != null) {
            getActivity().unregisterReceiver(doctorReciver);
            doctorReciver = null;
        }

    }

    private class SelectSatrtDoctorReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled; it selects tab 1, which holds StarDoctorFragment.
            if (intent.getAction().equals("com.fentedor.client.select.satrt.fragment")) {
                selectFragment(1);
            }
        }
    }
}
