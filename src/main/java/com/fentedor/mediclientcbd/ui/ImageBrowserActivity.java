/*
 * Full-screen pager for a list of image paths received in the "path" extra, with a counter such as
 * "2/5". initData builds the adapter and opens the 1-based "index" extra as pager item index-1.
 * The counter is written once at start, then updated in onPageSelected as the user swipes.
 */
package com.fentedor.mediclientcbd.ui;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.ImageBrowserAdapter;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.widget.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Router({"imageBrowser"})
public class ImageBrowserActivity extends BaseSwileBackActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    // Zero-based pager position of the current image.
    private int mPosition;//当前位置
    private ImageBrowserAdapter mAdapter;
    private ScrollViewPager mSvpPager;
    private TextView mPtvPage;
    private int mTotal;
    private List<String> list = new ArrayList<>();
    private Bundle bundle;
    private int index;

    public ImageBrowserActivity() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_browser;
    }


    @Override
    protected void initTitle() {
        titleBar.setNavTitle("预览");
    }
    @Override
    protected void initView() {
        mSvpPager = (ScrollViewPager)findViewById(R.id.imagebrowser_svp_pager);
        mSvpPager.addOnPageChangeListener(this);
        mPtvPage = (TextView)findViewById(R.id.imagebrowser_ptv_page);
    }

    @Override
    protected void initData() {
        bundle  = this.getIntent().getExtras();
        if(bundle != null){
            list = bundle.getStringArrayList("path");
            // The "index" extra is 1-based and defaults to 1, so a missing value opens the first
            // image.
            index = bundle.getInt("index",1);
        }
        // list must be non-null here, because its size becomes the counter total.
        mTotal = list.size();
        //绑定适配器
        mAdapter = new ImageBrowserAdapter(list,this);
        mSvpPager.setAdapter(mAdapter);
        //初始化页码
        mPtvPage.setText(index + "/" + mTotal);
        //设置默认位置
        mSvpPager.setCurrentItem(index-1);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager reports zero-based positions, so position 0 is shown as "1/n".
        mPosition = position;
        mPtvPage.setText((mPosition + 1) + "/" + mTotal);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
