/*
 * Full-screen pager that lets the user page through local media, mark items into a selection list,
 * and then either crop the single selected picture or hand the selection back. The media list
 * comes from the launching bundle's "previewSelectList" when bottom_preview is set, otherwise from
 * the shared ImagesObservable list; the starting selection comes from "selectList". Each page
 * change updates the 1-based title counter, currentIndex and the check mark. Each user toggle
 * changes selectImages, refreshes the bottom button and posts a "preview_update" event carrying
 * currentIndex and the selection, so the list screen can redraw. A crop result is passed on
 * through handlerCallBackResult, and a "close_page_flag" event closes the page.
 */
package com.zallalio.picture;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.permissionx.guolindev.PermissionX;

import com.zallalio.common.file.FileManager;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.picture.adapter.PreViewAdapter;
import com.zallalio.picture.anim.OptAnimationLoader;
import com.zallalio.picture.entity.EventEntity;
import com.zallalio.picture.entity.LocalMedia;
import com.zallalio.picture.model.ImagesObservable;
import com.zallalio.picture.widget.PreviewViewPager;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends PictureBaseActivity implements PreViewAdapter.OnCallBackActivity {
    private TextView tvTitle;
    private PreviewViewPager mViewPager;
    private LinearLayout llCheck;
    private LinearLayout llComplete;
    private TextView tvComplete;
    private TextView tvCheck;
    private TextView tvImgNum;
    /**
     * Pager index of the page being shown; it starts from the bundle and onPageSelected then keeps
     * it in step.
     */
    private int position;
    /**
     * Items being paged; every index used against this list is a pager index.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Selected items, matched to pager items by path rather than by object identity.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    private Animation mAnimation;
    private PreViewAdapter mPreViewAdapter;
    private ImageView ivleftBack;
    /**
     * The media's own getPosition() value, not the pager index; it is what the "preview_update"
     * event reports.
     */
    private int currentIndex;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_picture_preview;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected boolean isNeedTitleBar() {
        return false;
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        if (bundle != null) {
            position = bundle.getInt("position", 0);
            selectImages = bundle.getParcelableArrayList("selectList");
            boolean isBottomPreview = bundle.getBoolean("bottom_preview");
            if (isBottomPreview) {
                // 底部预览
                images = bundle.getParcelableArrayList("previewSelectList");
            } else {
                // 全部预览
                images = ImagesObservable.getInstance().readLocalMedias();
            }
        }
    }

    @Override
    protected void initView() {
        ivleftBack = findViewById(R.id.iv_left_back);
        ivleftBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        llCheck = findViewById(R.id.ll_check);
        tvCheck = findViewById(R.id.tv_check);
        mViewPager = findViewById(R.id.preview_pager);
        llComplete = findViewById(R.id.ll_complete);
        tvImgNum = findViewById(R.id.tv_img_num);
        tvComplete = findViewById(R.id.tv_complete);
        llCheck.setOnClickListener(this);
        llComplete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // One animation instance is shared by the count badge and the check mark.
        mAnimation = OptAnimationLoader.loadAnimation(this, R.anim.modal_in);
        if (images != null) {
            // The title is 1-based: position 0 of 5 items shows "1/5".
            String title = position + 1 + "/" + images.size();
            tvTitle.setText(title);
            mPreViewAdapter = new PreViewAdapter(this, images);
            mPreViewAdapter.setBackActivity(this);
            mViewPager.setAdapter(mPreViewAdapter);
            mViewPager.setCurrentItem(position);
            // Passing false draws the button state without posting an event, so opening the page
            // does not notify the list screen.
            onSelectNumChange(false);
            onImageChecked(position);
            // The size check avoids calling get on an empty list.
            if (images.size() > 0) {
                currentIndex = images.get(position).getPosition();
            }
        }
        addViewPagerListener();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left_back) {
            closeActivtiy();
        } else if (view.getId() == R.id.ll_check) {
            clickTopRightCheck();
        } else if (view.getId() == R.id.ll_complete) {
            // With nothing selected the complete button does nothing.
            if (selectImages.isEmpty()) return;
            // Cropping applies only in single mode (1), where the selection holds at most one
            // item, so index 0 is that item.
            if (config.enableCrop && config.selectionMode == 1) {
                startCrop(selectImages.get(0).getPath());
            } else {
                onResult(selectImages);
            }
        }
    }

    private void addViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                // The field is updated so that later toggles and titles use the page the user
                // swiped to.
                position = index;
                tvTitle.setText(position + 1 + "/" + images.size());
                LocalMedia currentMedia = images.get(index);
                currentIndex = currentMedia.getPosition();
                onImageChecked(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 选择按钮更新
     */
    private void onSelectNumChange(boolean isRefresh) {
        boolean enable = selectImages.size() != 0;
        if (enable) {
            tvComplete.setSelected(true);
            llComplete.setEnabled(true);
            // The badge replays its animation on every refresh where the count is non-zero.
            tvImgNum.startAnimation(mAnimation);
            tvImgNum.setVisibility(View.VISIBLE);
            tvImgNum.setText(String.valueOf(selectImages.size()));
            tvComplete.setText(R.string.picture_completed);
        } else {
            llComplete.setEnabled(false);
            tvComplete.setSelected(false);
            tvImgNum.setVisibility(View.INVISIBLE);
            tvComplete.setText(R.string.picture_please_select);
        }
        // The selection is broadcast only when the caller asks for a refresh.
        updateNoticSelector(isRefresh);
    }

    /**
     * 图片选中效果
     */
    private void onImageChecked(int position) {
        if (null != images
                && images.size() > 0) {
            LocalMedia image = images.get(position);
            tvCheck.setSelected(isSelected(image));
        } else {
            tvCheck.setSelected(false);
        }
    }

    /**
     * Two entries count as the same item when their paths are equal; TextUtils.equals also treats
     * two null paths as equal.
     */
    public boolean isSelected(LocalMedia image) {
        for (LocalMedia media : selectImages) {
            if (TextUtils.equals(media.getPath(), image.getPath())) {
                return true;
            }
        }
        return false;
    }


    /**
     * The current check state decides the action: num 1 means add the shown item and num 0 means
     * remove it.
     */
    private void clickTopRightCheck() {
        if (images != null && images.size() > 0) {
            LocalMedia image = images.get(mViewPager.getCurrentItem());
            int num;
            if (!tvCheck.isSelected()) {
                tvCheck.setSelected(true);
                tvCheck.startAnimation(mAnimation);
                num = 1;
            } else {
                tvCheck.setSelected(false);
                num = 0;
            }
            // The limit applies only to adding. For example, with maxSelectNum 9 and 9 already
            // selected, the tap reverts the check mark and shows a toast, while removing an item
            // is still allowed.
            if (selectImages.size() >= config.maxSelectNum && num == 1) {
                tvCheck.setSelected(false);
                String str = getString(R.string.picture_message_max_num, config.maxSelectNum);
                PictureManager.getInstance().getLoader().showToast(this, str);
                return;
            }

            if (num == 0) { // 删除已选
                // The loop breaks right after remove, so the for-each never advances over the
                // changed list, which would throw ConcurrentModificationException.
                for (LocalMedia media : selectImages) {
                    if (TextUtils.equals(media.getPath(), image.getPath())) {
                        selectImages.remove(media);
                        break;
                    }
                }
            } else {

                // In single mode the earlier pick is cleared before the add, so the list never
                // holds more than one item.
                if (config.selectionMode == 1) {
                    singleRadioMediaImage();
                }
                //选中
                selectImages.add(image);
                // The item records its 1-based selection order; the third pick gets 3.
                image.setNum(selectImages.size());
            }
            onSelectNumChange(true);
        }
    }


    /**
     * 单选图片
     */
    private void singleRadioMediaImage() {
        if (selectImages != null
                && selectImages.size() > 0) {
            selectImages.clear();
        }
    }


    /**
     * 通知列表页刷新选中状态
     */
    private void updateNoticSelector(boolean isRefresh) {
        if (isRefresh) {
            EventEntity obj = new EventEntity(currentIndex, selectImages);
            RxBus.getDefault().post("preview_update", obj);
        }
    }

    @Override
    public void onActivityBackPressed() {
        closeActivtiy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MaxLog.d("TAG", "预览页面回调" + resultCode);
        if (resultCode == RESULT_OK) {
            // On a successful crop, the cropped file path is forwarded as a one-element list. A
            // null or empty path is only logged.
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                List<String> images = new ArrayList<>();
                if (resultUri != null && !TextUtils.isEmpty(resultUri.getPath())) {
                    images.add(resultUri.getPath());
                    handlerCallBackResult(images);
                } else {
                    if (resultUri == null) {
                        MaxLog.d("TAG", "resultUri == null");
                    } else {
                        MaxLog.d("TAG", "resultUri == path == " + resultUri.getPath());
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The error that UCrop stored in the result extra is logged and shown to the user.
            Throwable throwable = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            MaxLog.d("TAG", "裁剪图片异常" + throwable.getMessage());
            Toast.makeText(this, "裁剪图片异常" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission request runs on every resume. FileManager is initialised only when
        // PermissionX reports every requested permission granted.
        requestPermission();
    }

    public void requestPermission() {
        PermissionX
                .init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((granted, grantedList, deniedList) -> {
                    if (granted) { // 同意
                        FileManager.getInstance().init(this);
                    }
                });
    }


    // 关闭页面
    @Subscribe(tags = {@Tag("close_page_flag")})
    public void closePageEvent(EventEntity obj) {
        // Posting "close_page_flag" on the bus closes this page.
        closeActivtiy();
    }
}
