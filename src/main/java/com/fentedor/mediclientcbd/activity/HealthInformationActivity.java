/*
 * Builds a tabbed health-information screen whose tabs come from the server. initHealthTitle
 * fetches the category list, and on a successful, non-empty response addTitle creates one tab per
 * category inside a horizontal scroll strip while addFragment creates one HealthInfoFragment per
 * category in a ViewPager. Tabs and pages share an index: a tab's tag is its page index, and
 * selectFragment recolours the tab text and underline for that index and scrolls the strip.
 * titleList, textViews and lines must stay the same length, because selectFragment walks titleList
 * while indexing both arrays.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.MyFragmentPageAdapter;
import com.fentedor.mediclientcbd.base.BaseFragmentActivity;
import com.fentedor.mediclientcbd.bean.TitleStatusBean;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.fragment.HealthInfoFragment;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康资讯
 */
public class HealthInformationActivity extends BaseFragmentActivity {

    private ImageButton ivBack;
    private TextView tvTitle;
    private HorizontalScrollView horizontalScrollView;
    private LinearLayout healthTitleLayout;
    /**
     * Replaced wholesale by the parsed server response; its size sets the length of textViews,
     * lines and fragments.
     */
    private List<TitleStatusBean> titleList = new ArrayList<TitleStatusBean>();
    private TextView[] textViews;
    private View[] lines;
    private int mScreenWidth = 0;
    private int itemWidth = 0;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private MyFragmentPageAdapter adapter;
    private Bundle bundle;
    private HealthInfoFragment healthInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_infomation);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        initHealthTitle();
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.health_info);
    }

    /**
     * 请求健康资讯标题栏
     */
    private void initHealthTitle() {
        StringBuilder url = new StringBuilder();
        url.append("http://m.health-app.example").append("/essay/category/");
        RequestParams params = new RequestParams();
        // On success titleList is swapped for the parsed categories; with an empty list no tabs or
        // pages are built, which also keeps addTitle from dividing by a size of zero.
        HttpClientUtils.getInstance().httpGet(this, url.toString(), params, true, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int id) {
                if (isSuccess) {
                    titleList.clear();
                    titleList = JsonUtils.getHealthCategory(result);
                    if (titleList.size() > 0) {
                        // addTitle must run before addFragment, because addFragment ends with
                        // selectFragment(0), which reads textViews, lines and horizontalScrollView
                        // set up here.
                        addTitle();
                        addFragment();
                    }
                }
            }
        });
    }


    /**
     * 添加健康资讯标题栏
     */
    private void addTitle() {
        mScreenWidth = ScreenUtils.getScreenWidth(this);
        // With five or more categories each tab takes a quarter of the screen and the rest are
        // reached by scrolling; otherwise the screen is shared evenly. On a 1080-pixel screen, six
        // categories give 270 pixels each and three give 360.
        if (titleList.size() > 4) {//超过四个，则显示时不完全
            itemWidth = mScreenWidth / 4;
        } else {
            itemWidth = mScreenWidth / titleList.size();
        }
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontal_scroll);
        healthTitleLayout = (LinearLayout) findViewById(R.id.health_info_layout);
        textViews = new TextView[titleList.size()];
        lines = new View[titleList.size()];
        for (int i = 0; i < titleList.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView tvHealthInfo = new TextView(this);
            tvHealthInfo.setText(titleList.get(i).getCategory());
            tvHealthInfo.setTextSize(16);
            tvHealthInfo.setGravity(Gravity.CENTER);
            tvHealthInfo.setPadding(0, 30, 0, 30);
            // The tag carries the tab's index so the one shared click listener can pick the
            // matching page.
            tvHealthInfo.setTag(i);
            tvHealthInfo.setOnClickListener(onClickNavTitleListener);
            textViews[i] = tvHealthInfo;

            View line = new View(this);
            // The underline is 8 pixels high and as wide as the tab; its colour is what marks the
            // selected tab.
            LinearLayout.LayoutParams paramsl = new LinearLayout.LayoutParams(itemWidth, 8);
            line.setLayoutParams(paramsl);
            lines[i] = line;

            // The first tab starts highlighted, matching the selectFragment(0) call at the end of
            // addFragment.
            if (i == 0) {
                textViews[i].setTextColor(ContextCompat.getColor(this, R.color.text_black_gray_color));
                lines[i].setBackgroundColor(ContextCompat.getColor(this, R.color.pink));
            } else {
                textViews[i].setTextColor(ContextCompat.getColor(this, R.color.text_deep_gray_color));
                lines[i].setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }

            linearLayout.addView(textViews[i]);
            linearLayout.addView(lines[i]);
            healthTitleLayout.addView(linearLayout, itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 标题栏点击事件
     */
    private View.OnClickListener onClickNavTitleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the pager is moved here; the tab colours are changed in selectFragment, which
            // the adapter's page-selection callback calls.
            int index = (Integer) v.getTag();
            viewPager.setCurrentItem(index);
        }
    };

    /**
     * 添加fragment
     */
    private void addFragment() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<Fragment>();
        fragments.clear();
        for (int i = 0; i < titleList.size(); i++) {
            bundle = new Bundle();
            // Each fragment receives its category name and its index as arguments under the keys
            // category and value.
            bundle.putString("category", titleList.get(i).getCategory());
            bundle.putInt("value", i);
            healthInfoFragment = new HealthInfoFragment();
            healthInfoFragment.setArguments(bundle);
            fragments.add(healthInfoFragment);
        }

        // The adapter is given the ViewPager along with the fragments, and its page-selection
        // callback below keeps the tab strip in step with swiping.
        adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments, viewPager);
        adapter.setOnExtraPageChangeListener(new MyFragmentPageAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                super.onExtraPageSelected(i);
                selectFragment(i);
            }

        });
        // Selects the first page and tab once all tabs and fragments exist.
        selectFragment(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
        }
    }

    /**
     * 点击标题栏
     *
     * @param position
     */
    private void selectFragment(int position) {
        // Every tab is first reset to the unselected colours and then only the one at position is
        // highlighted, so exactly one tab stays marked.
        for (int i = 0; i < titleList.size(); i++) {
            textViews[i].setTextColor(ContextCompat.getColor(this, R.color.text_deep_gray_color));
            lines[i].setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            if (position == i) {
                textViews[i].setTextColor(ContextCompat.getColor(this, R.color.text_black_gray_color));
                lines[i].setBackgroundColor(ContextCompat.getColor(this, R.color.pink));
                // Tabs past the third scroll the strip to tab width times index, e.g. tab 4 at 270
                // pixels wide scrolls to x = 1080; the first three tabs return the strip to its
                // start.
                if (i > 2) {
                    horizontalScrollView.smoothScrollTo(textViews[i].getWidth() * i, 0);
                } else {
                    horizontalScrollView.smoothScrollTo(0, 0);
                }
            }
        }
        // Also moves the pager, so the initial selectFragment(0) and swipe callbacks both leave
        // pager and tabs on the same index.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 统计页面
        MobclickAgent.onPageStart(TAG);
        // 统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计页面
        MobclickAgent.onPageEnd(TAG);
        // 统计时长
        MobclickAgent.onPause(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes the screen with the same animated finish as the title-bar
            // button.
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
