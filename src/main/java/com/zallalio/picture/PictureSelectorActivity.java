/*
 * Shows a grid of local media to pick from. Once storage permission is granted, LocalMediaLoader
 * loads the folders, and the first folder's items are bound into PictureImageGridAdapter, whose
 * selection callbacks drive the bottom bar. Tapping the title toggles FolderPopWindow, whose
 * folder clicks rebind the grid. Tapping an item or the preview button opens
 * PicturePreviewActivity, which sends selection changes back on the "preview_update" bus tag.
 * Camera shots come back through TakePhotoManager into onActivityResult, and finishing either
 * crops a single image with UCrop or hands the selection to onResult.
 */
package com.zallalio.picture;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.permissionx.guolindev.PermissionX;

import com.zallalio.common.file.FileManager;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.widget.GridSpacingItemDecoration;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.BitmapUtil;
import com.zallalio.picture.adapter.PictureFolderAdapter;
import com.zallalio.picture.adapter.PictureImageGridAdapter;
import com.zallalio.picture.config.PictureMimeType;
import com.zallalio.picture.entity.EventEntity;
import com.zallalio.picture.entity.LocalMedia;
import com.zallalio.picture.entity.LocalMediaFolder;
import com.zallalio.picture.model.ImagesObservable;
import com.zallalio.picture.model.LocalMediaLoader;
import com.zallalio.picture.utils.DoubleUtils;
import com.zallalio.picture.utils.PictureUtils;
import com.zallalio.picture.widget.FolderPopWindow;
import com.dalbebex.video.player.VideoPlayerActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片页面
 */
public class PictureSelectorActivity extends PictureBaseActivity implements PictureImageGridAdapter.OnPhotoSelectChangedListener,
        PictureFolderAdapter.OnItemClickListener {
    private static final String TAG = "TAG";
    private LinearLayout llOk;
    private TextView tvPreView, tvImgNum;
    private RecyclerView mRecyclerView;
    private PictureImageGridAdapter mGridAdapter;
    private FolderPopWindow mFolderPopWindow;
    private Animation mAnimation;  //动画效果
    private TextView tvComplete; //确定按钮
    private LocalMediaLoader mMediaLoader;
    /**
     * Items backing the grid; after a load it holds whatever list the first folder's getImages
     * returned, and camera shots are inserted at its front.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Folders from the last load; index 0 is the one loadComplete marks checked and the one
     * manualSaveFolder updates as the camera folder.
     */
    private List<LocalMediaFolder> folderList = new ArrayList<>();

    /**
     * 更新图片选择数目
     */
    private void changeNumImages(List<LocalMedia> selectImages) {
        // A null list leaves the bottom bar as it was.
        if (selectImages == null) {
            return;
        }
        // Any non-empty selection enables OK and preview and replays the badge animation with the
        // count, e.g. three picks show "3"; an empty one disables both and hides the badge.
        boolean preEnable = selectImages.size() != 0;
        if (preEnable) {
            llOk.setEnabled(true);
            tvPreView.setSelected(true);
            tvPreView.setEnabled(true);
            tvComplete.setSelected(true);
            tvImgNum.startAnimation(mAnimation);
            tvImgNum.setVisibility(View.VISIBLE);
            tvImgNum.setText(String.valueOf(selectImages.size()));
            tvComplete.setText(R.string.picture_completed);
        } else {
            llOk.setEnabled(false);
            tvPreView.setEnabled(false);
            tvPreView.setSelected(false);
            tvComplete.setSelected(false);
            tvImgNum.setVisibility(View.INVISIBLE);
            tvComplete.setText(R.string.picture_please_select);
        }
    }

    private void loadLocallMedia() {
        //打开加载框
        if (mHandler != null) {
            mHandler.sendEmptyMessage(0);
        }
        // The grid keeps its current items until the loader calls back with the folders.
        mMediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {

            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                // Only the first folder is checked and shown; its list replaces the grid data only
                // if it has at least as many items as the grid already holds, e.g. 40 loaded
                // against 41 present keeps the present list and leaves the popup unbound.
                if (folders != null && folders.size() > 0) {
                    folderList = folders;
                    LocalMediaFolder folder = folders.get(0);
                    folder.setChecked(true);
                    List<LocalMedia> localImg = folder.getImages();
                    //如果查询出来的图片大于或等于当前adapter里的图片，则取db的图片数据
                    if (localImg == null) {
                        return;
                    }
                    if (localImg.size() >= images.size()) {
                        images = localImg;
                        mFolderPopWindow.bindFolderData(folders);
                    }
                }
                // Runs even when no folders came back, so the grid is bound to an empty list
                // rather than to null.
                if (mGridAdapter != null) {
                    if (images == null) {
                        images = new ArrayList<>();
                    }
                    mGridAdapter.bindImagesData(images);
                }
                //关闭加载框
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The popup gets the title view so it can update it for the chosen folder.
        mFolderPopWindow = new FolderPopWindow(this);
        mFolderPopWindow.setPictureTitle(tvTitle);
        mFolderPopWindow.setOnItemClickListener(this);
        mMediaLoader = new LocalMediaLoader(this, config.mimeType);
        mGridAdapter = new PictureImageGridAdapter(this, config);
        mGridAdapter.setPhotoSelectChangedListener(this);
        mGridAdapter.bindselectImages(selectMedias);
        // mRecyclerView is assigned in initView, so that must already have run.
        mRecyclerView.setAdapter(mGridAdapter);
        requestPermission(true);
    }

    @Override
    protected void initView() {
        tvPreView = findViewById(R.id.tv_preview);
        tvImgNum = findViewById(R.id.tv_img_num);
        tvComplete = findViewById(R.id.tv_complete);
        llOk = findViewById(R.id.ll_ok);
        tvPreView.setOnClickListener(this);
        llOk.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Column count for both the spacing decoration and the layout manager comes from
        // config.imageSpanCount, so the two agree on columns; spacing is 2dp.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(config.imageSpanCount,
                PictureUtils.dip2px(this, 2.0F), false));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, config.imageSpanCount));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        tvComplete.setText(R.string.picture_please_select);
        // Played on the count badge each time the selection becomes or stays non-empty.
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.modal_in);
        // The preview button is hidden when mimeType is 2 or when config disables preview.
        boolean isEnablePreview = config.mimeType != 2 && config.enablePreview;
        tvPreView.setVisibility(isEnablePreview ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_picture_selector;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        MaxLog.d(TAG, "列表页面回调" + resultCode);
        // Only RESULT_OK results are dispatched by request code; a crop failure arrives as
        // UCrop.RESULT_ERROR instead.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TakePhotoManager.REQUEST_CODE_TAKE_IMAGE_FROM_CAMERA://来源于拍照
                    List<LocalMedia> result = new ArrayList<>();
                    // The path comes from the Uri TakePhotoManager stored when it launched the
                    // capture; its video captures also return under this request code.
                    String path = TakePhotoManager.getInstance().getCameraPath(this);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        // Rotates the saved file by the degree read from the picture before it is
                        // used.
                        FileUtil.rotateImage(BitmapUtil.readPictureDegree(file.getAbsolutePath()), file);
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        int mineType = PictureMimeType.createImageType(path);
                        media.setPictureType(mineType);
                        // The shot is only returned or selected when config.showCamera is set;
                        // manualSaveFolder runs whenever the path is non-empty.
                        if (config.showCamera) {
                            // In single mode the shot is cropped or returned alone; otherwise it
                            // goes first in the grid and is selected only while below
                            // maxSelectNum, e.g. with a max of 9 and 9 already chosen it shows up
                            // unselected.
                            if (config.selectionMode == 1) {  //单选模式
                                if (config.enableCrop) {
                                    startCrop(path);
                                } else {
                                    result.add(media);
                                    onResult(result);
                                }
                            } else {
                                images.add(0, media);
                                if (mGridAdapter != null) {
                                    List<LocalMedia> selectedImages = mGridAdapter.getSelectedImages();
                                    if (selectedImages.size() < config.maxSelectNum) { //如果图片未达到最大数，则插入列表
                                        selectedImages.add(media);
                                        mGridAdapter.bindselectImages(selectedImages);
                                    }
                                }
                                mGridAdapter.notifyDataSetChanged();
                            }
                        }
                        manualSaveFolder(media);

                    }
                    break;
                case UCrop.REQUEST_CROP://裁剪
                    // A usable cropped path is passed on through handlerCallBackResult; a null Uri
                    // or empty path is only logged and nothing is returned.
                    Uri resultUri = UCrop.getOutput(intent);
                    final List<String> paths = new ArrayList<>();
                    if (resultUri != null && !TextUtils.isEmpty(resultUri.getPath())) {
                        paths.add(resultUri.getPath());
                        handlerCallBackResult(paths);
                    } else {
                        if (resultUri == null) {
                            MaxLog.d(TAG, "resultUri == null");
                        } else {
                            MaxLog.d(TAG, "resultUri == path == " + resultUri.getPath());
                        }
                    }

                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) { //裁剪异常
            // Relies on the result intent carrying a Throwable under UCrop.EXTRA_ERROR.
            Throwable throwable = (Throwable) intent.getSerializableExtra(UCrop.EXTRA_ERROR);
            MaxLog.d(TAG, "裁剪图片异常" + throwable.getMessage());
            Toast.makeText(this, "裁剪图片异常" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 手动添加拍照后的相片到图片列表，并刷新adapter
     */
    private void manualSaveFolder(LocalMedia media) {
        // Any exception from the folder work is printed and swallowed, leaving the popup data
        // unchanged.
        try {
            createNewFolder(folderList);
            // The shot's path picks the folder it is added to; folder 0 is treated as the camera
            // folder.
            LocalMediaFolder folder = getImageFolder(media.getPath(), folderList);
            LocalMediaFolder cameraFolder = null;
            if (folderList.size() > 0) {
                cameraFolder = folderList.get(0);
            }
            if (cameraFolder != null && folder != null) {
                // Folder 0 takes the grid list as its images, shows the shot as its cover and has
                // its count raised by one; the matched folder gets the same count and cover update
                // plus the item at its front.
                cameraFolder.setFirstImagePath(media.getPath());
                cameraFolder.setImages(images);
                cameraFolder.setImageNum(cameraFolder.getImageNum() + 1);
                // 把图片添加到图片文件夹的第一位并且更新文件夹的第一张图片路径
                int num = folder.getImageNum() + 1;
                folder.setImageNum(num);
                folder.getImages().add(0, media);
                folder.setFirstImagePath(media.getPath());
                mFolderPopWindow.bindFolderData(folderList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the branches below only handle the title,
        // preview and OK views.
        super.onClick(v);
        if (v.getId() == R.id.tv_title) {
            if (mFolderPopWindow.isShowing()) {
                mFolderPopWindow.dismiss();
            } else {
                // The popup only opens when the grid has items, and then receives the current
                // selection to refresh its checked state.
                if (images != null && !images.isEmpty()) {
                    mFolderPopWindow.showAsDropDown(rlPictureBar);
                    mFolderPopWindow.notifyDataCheckedStatus(mGridAdapter.getSelectedImages());
                }
            }
        } else if (v.getId() == R.id.tv_preview) { // 预览
            List<LocalMedia> selectedImages = mGridAdapter.getSelectedImages();
            // The selection is sent under both selectList and previewSelectList, with
            // bottom_preview set to true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("bottom_preview", true);
            // These casts require getSelectedImages to return an ArrayList.
            bundle.putParcelableArrayList("selectList", (ArrayList<LocalMedia>) selectedImages);
            bundle.putParcelableArrayList("previewSelectList", (ArrayList<LocalMedia>) selectedImages);
            startActivity(PicturePreviewActivity.class, bundle);
        } else if (v.getId() == R.id.ll_ok) { //完成
            List<LocalMedia> selectImages = mGridAdapter.getSelectedImages();
            if (selectImages.isEmpty()) {
                MaxLog.d(TAG, "选择的图片列表为空");
            } else {
                MaxLog.d(TAG, "选择的图片列表大小" + selectImages.size());
                // Cropping applies only in single mode, and then only to the first selected item.
                boolean enableCrop = config.enableCrop && config.selectionMode == 1;
                if (enableCrop) {
                    startCrop(selectImages.get(0).getPath());
                } else {
                    onResult(selectImages);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared list that onPictureClick stored in ImagesObservable.
        ImagesObservable.getInstance().clearLocalMedia();
    }

    @Override
    public void onItemClick(String folderName, List<LocalMedia> images) {
        // Swaps the title and the grid data to the chosen folder, then closes the popup.
        tvTitle.setText(folderName);
        mGridAdapter.bindImagesData(images);
        mFolderPopWindow.dismiss();
    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {
        //保存至本地备份
        ImagesObservable.getInstance().saveLocalMedia(mGridAdapter.getImages());
        // When mimeType is 2, a tap plays the item in VideoPlayerActivity instead of opening the
        // preview.
        if (config != null && config.mimeType == 2) {
            VideoPlayerActivity.luanch(this, media.getPath());
        } else {
            List<LocalMedia> images = mGridAdapter.getSelectedImages();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("selectList", (ArrayList<LocalMedia>) images);
            bundle.putInt("position", position);
            startActivity(PicturePreviewActivity.class, bundle);
        }
    }

    @Override
    public void onChange(List<LocalMedia> selectImages) {
        // Called by the adapter on each selection change to keep the bottom bar in step.
        changeNumImages(selectImages);
    }

    @Override
    public void onTakePhoto() {
        // Camera and storage permissions are requested together; if any is denied, nothing happens
        // and no message is shown.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((granted, deniedPermissions, neverAskAgain) -> {
                    if (granted) {
                        FileManager.getInstance().init(this);
                        // 图片类型拍照，否则录视频
                        if (config.mimeType == 1) {
                            startCamera();
                        } else {
                            startVideo();
                        }
                    }
                });
    }

    /**
     * 拍照
     */
    private void startCamera() {
        // Calls that fall inside the isFastDoubleClick window return early, so repeated taps open
        // only one capture screen.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Nothing is launched unless config.showCamera is set.
        if (config.showCamera) {
            TakePhotoManager.getInstance().takePhotoFromActivity(this);
        }
    }

    /**
     * 录视频
     */
    private void startVideo() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (config.showCamera) {
            TakePhotoManager.getInstance().takeVideoFromActivity(this);
        }
    }

    /**
     * 读写SD卡权限
     */
    public void requestPermission(boolean flag) {
        // Media is loaded only when flag is true and storage access is granted; with flag false a
        // grant only initialises FileManager.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((granted, deniedPermissions, neverAskAgain) -> {
                    if (granted) {
                        FileManager.getInstance().init(this);
                        if (flag) {
                            loadLocallMedia();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 提供给预览Activity刷新标识选中状态
     */
    @Subscribe(tags = {@Tag("preview_update")})
    public void updateSelectedStatus(EventEntity eventEntity) {
        // Bus handler for preview_update: takes the selection reported by the preview and
        // refreshes only the item at the event's position.
        if (eventEntity != null) {
            List<LocalMedia> selectImages = eventEntity.getMediaList();
            mGridAdapter.bindselectImages(selectImages);
            mGridAdapter.notifyItemChanged(eventEntity.getPosition());
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Subscribe(tags = {@Tag("close_page_flag")})
    public void closePageEvent(EventEntity entity) {
        // Bus handler for close_page_flag; it closes this screen whatever the event holds.
        closeActivtiy();
    }
}
