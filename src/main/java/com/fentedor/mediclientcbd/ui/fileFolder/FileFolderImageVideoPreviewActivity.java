/*
 * Shows a full-screen pager of FolderResp images and videos, opened through startLargeImage, which
 * packs the list and a start index into the intent and plays the a5 enter animation. initData
 * reads those extras back, hands the list to FileFolderLargeImageAndVideoAdapter on the bound
 * ComViewPager and jumps to the start page, and a page listener keeps position current. Back
 * presses and the adapter's click callback both leave through closeActivity, which pairs finish
 * with the a3 exit animation. The activity stays registered on the default RxBus from initView
 * until onDestroy.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.adapter.FileFolderLargeImageAndVideoAdapter;
import com.fentedor.mediclientcbd.ui.fileFolder.adapter.MultiLargeImageAndVideoAdapter;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.widget.ComViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileFolderImageVideoPreviewActivity extends BaseCompatActivity implements MultiLargeImageAndVideoAdapter.onLargeImageClick {
    @BindView(R.id.viewPager)
    ComViewPager mViewPager;

    /**
     * initData replaces this with the list from the "data" extra; the empty list only covers the
     * time before that.
     */
    private List<FolderResp> mImageList = new ArrayList<>();
    private FileFolderLargeImageAndVideoAdapter mLargeImageAdapter;
    /**
     * Holds the start page from the "position" extra (0 when absent), then tracks each page the
     * user selects.
     */
    private int position;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_video_preview;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_181818);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initView() {
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mImageList = (List<FolderResp>) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", 0);
        mLargeImageAdapter = new FileFolderLargeImageAndVideoAdapter(this, mImageList);
        mViewPager.setAdapter(mLargeImageAdapter);
        // Tapping a page in the adapter closes the preview with the exit animation.
        mLargeImageAdapter.setOnLargeImageClick(view -> {
            closeActivity();
        });
        // Runs after setAdapter so the pager has items to scroll to; for example, position 3
        // smooth-scrolls to the fourth entry.
        mViewPager.setCurrentItem(position, true);
        mLargeImageAdapter.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                position = i;
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Shared exit path: a zero enter animation and the a3 exit animation replace the default
     * transition.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(0, R.anim.a3);
    }

    public static void startLargeImage(Context context, List<FolderResp> imageData, int position){
        // The caller must pass an Activity, because the cast fails for any other Context; the list
        // must also be serializable to go into the extra.
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, FileFolderImageVideoPreviewActivity.class);
        intent.putExtra("data", (Serializable) imageData);
        intent.putExtra("position", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.a5, 0);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Unlike closeActivity, this finishes without overriding the transition.
     */
    @Override
    public void onImageClick(View view) {
        finish();
    }
}
