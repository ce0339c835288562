/*
 * Shows a swipeable full-screen pager over a list of image paths passed in through intent extras,
 * with a "current/total" title and a delete icon in the title bar. initView reads the list and
 * start page from the extras. initData then builds the adapter from them, so the adapter sees the
 * passed list only if initView has already run. Confirming a delete posts a DeleteImageEvent on
 * the RxBus tag "delete_broadcast_image", which NoteBroadcastActivity subscribes to. The page then
 * either closes, if that was the only image, or drops the page and refreshes the title.
 */
package com.fentedor.mediclientcbd.ui.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.DeleteImageEvent;
import com.fentedor.mediclientcbd.widget.ComViewPager;
import com.fentedor.mediclientcbd.widget.adapter.LargeImageAdapter;
import com.fentedor.mediclientcbd.widget.popupwindow.DeleteImageWindow;

import java.util.ArrayList;
import java.util.List;

public class BroadcastImagePreviewActivity extends BaseSwileBackActivity
    implements
        ViewPager.OnPageChangeListener,
        DeleteImageWindow.onDeleteCallback {

    /**
     * Replaced in initView by the bundle's list, which can be null if the "data" key is absent;
     * setImageTitle guards against a null or empty list.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Zero-based page to open first, read from the "position" extra with 0 as default.
     */
    private int position;
    private LargeImageAdapter mLargeImageAdapter;

    @BindView(R.id.viewPager)
    ComViewPager mViewPager;
    /**
     * Passed this activity as its callback, so confirming in the window lands in onDelete.
     */
    private DeleteImageWindow mDeleteImageWindow;

    /** 需要 显示标题时 重写此方法 */
    @Override
    protected void initTitle() {
        // Registers this activity as the click listener under id R.id.right, which is how onClick
        // recognises the delete icon.
        titleBar.setNavRightImage(R.drawable.ic_delete_white,R.id.right,this);
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter; the only outward effect of this screen is the bus event.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_broadcast_image_preview;
    }

    @Override
    protected void initData() {
        mDeleteImageWindow = new DeleteImageWindow(this,this);
        mLargeImageAdapter = new LargeImageAdapter(this, mImageList);
        mViewPager.setAdapter(mLargeImageAdapter);
        // Page 0 is the pager's starting page, so the jump is only made for a later page, with
        // smooth scrolling.
        if (position > 0) {
            mViewPager.setCurrentItem(position, true);
        }
        // Sets the title for the start page directly; for example position 2 in a list of 5 shows
        // "3/5".
        setImageTitle(position);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mImageList = bundle.getStringArrayList("data");
            position = bundle.getInt("position", 0);
        }
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * The extra keys "data" and "position" must match the ones initView reads back.
     */
    public static void startLargeImage(
            Context context, ArrayList<String> data, int position) {
        Intent intent = new Intent(context, BroadcastImagePreviewActivity.class);
        intent.putStringArrayListExtra("data", data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        setImageTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void showLoading(String msg) {}

    @Override
    public void hideLoading() {}

    @Override
    public void showEmpty(String msg) {}

    /**
     * Converts the zero-based page to one-based over the adapter's current size; with no images
     * the title keeps its previous text.
     */
    private void setImageTitle(int position) {
        if (mLargeImageAdapter.getImageList() != null
                && !mLargeImageAdapter.getImageList().isEmpty()) {
            titleBar.setNavTitle(
                    (position + 1) + "/" + mLargeImageAdapter.getImageList().size());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId()==R.id.right) {
            mDeleteImageWindow.show();
        }
    }

    /**
     * The event is built before removal so it carries the index and URL of the image being
     * deleted. With one image left the screen finishes instead of showing an empty pager.
     */
    @Override
    public void onDelete() {
        int currentItem = mViewPager.getCurrentItem();
        DeleteImageEvent deleteImageEvent = new DeleteImageEvent(currentItem,mLargeImageAdapter.getImageUrl(currentItem));
        if(mLargeImageAdapter.getCount()==1){
            RxBus.getDefault().post("delete_broadcast_image",deleteImageEvent);
            finish();
        } else {
            RxBus.getDefault().post("delete_broadcast_image",deleteImageEvent);
            mLargeImageAdapter.removeImage(currentItem);
            // Reads the current item again after removal rather than reusing currentItem, because
            // the pager may land on a neighbouring page; the total now reflects the shorter list.
            setImageTitle(mViewPager.getCurrentItem());
        }
    }
}
