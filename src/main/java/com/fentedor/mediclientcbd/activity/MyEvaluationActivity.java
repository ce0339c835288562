/*
 * Shows the user's evaluations as two swipeable pages, not yet rated and already rated, under two
 * tab labels and a sliding underline. Tab taps and page-selected events both go through
 * selectFragment, which recolours the labels and moves the ViewPager to that page. The underline
 * is sized once to one tab width, and only the page-selected listener shifts it. Analytics page
 * timing runs from onResume to onPause, and the back button and back key both leave through the
 * animated finish.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.MyFragmentPageAdapter;
import com.fentedor.mediclientcbd.base.BaseFragmentActivity;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.fragment.HaveEvaluationFragment;
import com.fentedor.mediclientcbd.fragment.NoEvaluationFragment;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价
 */
public class MyEvaluationActivity extends BaseFragmentActivity {
    
   
    private ImageButton ivBack; 
    private TextView    tvTitle;
    private TextView first;
    private TextView second;
    
    private ViewPager viewPager;
    
    private MyFragmentPageAdapter adapter;
    
    /**
     * List order is the page order: index 0 is NoEvaluationFragment under the "未评价" label and
     * index 1 is HaveEvaluationFragment under "已评价", matching the cases in selectFragment.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    
    /**
     * Width in pixels of one tab's underline, and the step it moves per page.
     */
    private int length = 0;
    
    /**
     * One LayoutParams instance is kept and mutated in the page listener, so the underline keeps
     * its width and only its left margin changes.
     */
    private LinearLayout.LayoutParams params;
    private View view_line;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluation);
        //把这个Activity添加到管理里去
        AppActivityManager.getInstance().addActivity(this);
        // Runs after setContentView so every findViewById lookup resolves against the inflated
        // layout.
        initViewById();
    }
    
    @Override
    protected void initViewById() {
        
        initViewTitle();
        
        first = (TextView) findViewById(R.id.first);
        first.setText("未评价");
        first.setOnClickListener(this);
        second = (TextView) findViewById(R.id.second);
        second.setText("已评价");
        second.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.tab_content);
        view_line = findViewById(R.id.view_line);
        
        // Both pages must be added before the adapter is built and before the list size is used to
        // split the screen width.
        fragments.add(new NoEvaluationFragment());
        fragments.add(new HaveEvaluationFragment());
        
        adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments, viewPager);
        
        // Integer division by the page count, for example a 1080-pixel screen gives 1080/2 = 540
        // per tab, and any remainder is dropped.
        length = ScreenUtils.getScreenWidth(this)/fragments.size();
        
        // Fixed height of 8 pixels, with the line starting under the first tab.
        params = new LinearLayout.LayoutParams(length, 8);
        params.setMargins(0, 0, 0, 0);
        view_line.setLayoutParams(params);
        
        adapter.setOnExtraPageChangeListener(new MyFragmentPageAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                super.onExtraPageSelected(i);
                selectFragment(i);
                
                // The left margin is a whole number of tab widths, so with 540-pixel tabs page 1
                // puts the line at 540 and page 0 puts it back at 0.
                params.setMargins(length*i, 0, 0, 0);
                view_line.setLayoutParams(params);
            }
        });
        
    }
    
    
    
    @Override
    protected void initViewTitle() {
        
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("我的评价");
    }
    
    @Override
    public void onClick(View v) {
        
        // The back button, first label and second label each have a case; any other view is
        // ignored.
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.first:
                selectFragment(0);
                break;
            case R.id.second:
                selectFragment(1);
                break;
            default:
                break;
        }
    }
    
    private void selectFragment(int i){
        
        // Both labels are reset to deep_black first so only the selected one ends up pink; an
        // index other than 0 or 1 leaves both black but is still passed to setCurrentItem.
        first.setTextColor(getResources().getColor(R.color.deep_black));
        second.setTextColor(getResources().getColor(R.color.deep_black));
        
        switch (i) {
        case 0:
            first.setTextColor(getResources().getColor(R.color.pink));
            break;
        case 1:
            second.setTextColor(getResources().getColor(R.color.pink));
            break;
        default:
            break;
        }
        
        viewPager.setCurrentItem(i);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause bracket each visible period, so each start has a
        // matching end.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // The back key triggers the animated finish and is then still passed to the superclass,
        // whose return value is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            
            animFinsih();
            
        }
        return super.onKeyDown(keyCode, event);
    }
}
