/*
 * Shows the first-run guide pages. initView finds the pager and registers the activity as its page
 * listener. initData builds a list of four guide drawables, hands it to GuideViewAdapter and sets
 * the activity as the adapter's callback, so the adapter's goMain call opens NewMainActivity. The
 * page-listener callbacks do nothing. Back is intercepted so that leaving the app takes two
 * presses within two seconds, timed by a static field shared by every instance.
 */
package com.fentedor.mediclientcbd.ui.start;

import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.GuideViewAdapter;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 * <p/>
 */

@Router("guideView")
public class GuideViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, GuideViewAdapter.GoToMainCallback {
    private ViewPager viewPager;
    private ViewGroup llDots;
    private GuideViewAdapter adapter;
    private List<Integer> imgs;
    private ImageView[] imageViews;
    /**
     * Time of the last back press that showed the exit toast. It is static, so it lasts across
     * instances in the same process, and because it starts at 0 the first press always shows the
     * toast.
     */
    private static long DOUBLE_CLICK_TIME = 0;

    /**
     * 得到当前View对应的layout的id
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    /**
     * 初始化title
     */
    @Override
    protected void initTitle() {

    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
        llDots = (ViewGroup) findViewById(R.id.llDots);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The number of guide pages follows this list, which the adapter receives when it is
        // built.
        imgs = new ArrayList<>();
        imgs.add(R.drawable.guide01);
        imgs.add(R.drawable.guide02);
        imgs.add(R.drawable.guide03);
        imgs.add(R.drawable.guide04);
        adapter = new GuideViewAdapter(this, imgs);
        adapter.setCallback(this);
        viewPager.setAdapter(adapter);
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyTransparent() {
        return true;
    }

    /**
     * Rebuilds one dot per guide image, with the first dot selected. It reads imgs, so initData
     * must have run first.
     */
    private void initDot() {
        llDots.removeAllViews();
        imageViews = new ImageView[imgs.size()];
        for (int i = 0; i < imgs.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            // Dot size scales with device width against a base of 720. On a 1080-pixel screen,
            // 1080 * 15 / 720 gives 22 after integer division, which replaces the 30 passed to the
            // constructor.
            params.width = AppUtil.getDeviceWidth(this) * 15 / 720;
            params.height = AppUtil.getDeviceWidth(this) * 15 / 720;
            params.setMargins(20, 0, 20, 0);
            imageView.setLayoutParams(params);
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.bg_point_sel);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.bg_point_nol);
            }

            llDots.addView(imageViews[i]);
            llDots.setPadding(0, 10, 0, 10);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void goMain() {
        gotoActivity(NewMainActivity.class, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // More than 2000 ms since the last toast counts as a first press, which shows the hint
            // and restarts the window. A second press inside the window exits through AppManager.
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                ToastUtil.showMessage(R.string.exit_app);
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                AppManager.exitApp();
            }
            // Back is always consumed here, so the default back handling never runs.
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
