/*
 * Shows a full-screen pager over folder items passed in the launching intent, starting at a chosen
 * index, where the user can close the preview, save the current item's media to the image folder,
 * and change a selection that is posted to other screens over RxBus. initData reads the item list,
 * the selected items, the start index and an isImagePreview flag, hands them to the adapter, and
 * keeps position in step with the visible page. The activity registers on RxBus in initView and
 * unregisters in onDestroy. The two startLargeImage overloads build the launch intent.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.dialog.AlertDialog;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.download.DownloadListener;
import com.zallalio.common.http.download.DownloadTask;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.adapter.MultiLargeImageAndVideoAdapter;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.ComViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>图片预览专用
 */
public class MultiImageVideoPreviewActivity extends BaseCompatActivity implements MultiLargeImageAndVideoAdapter.onLargeImageClick {

    @BindView(R.id.viewPager)
    ComViewPager mViewPager ;
    /**
     * Replaced in initData by the "data" extra; the element at position supplies the media URL
     * that gets saved.
     */
    private List<FolderResp>  mImageList = new ArrayList<>();
    //选择的视频和图片
    private ArrayList<FolderResp>  mSelectImagesList = new ArrayList<>();
    private MultiLargeImageAndVideoAdapter mLargeImageAdapter ;
    /**
     * Index of the visible page, seeded from the "position" extra and updated on every page
     * selection.
     */
    private int position ;
    private DownloadTask mDownloadTask ;
    /**
     * Read from the intent, false when absent, and only passed on to the adapter.
     */
    private boolean isImagePreview ;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String message) {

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
    protected IPresenter createPresenter() {
        return null;
    }

    private void closeActivity() {
        finish() ;
        overridePendingTransition(0,R.anim.a3);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_181818);
    }

    @Override
    protected void initData() {
        mImageList  = (List<FolderResp>) getIntent().getSerializableExtra("data");
        // The selection list goes straight to the adapter; a launch without "selectImages" leaves
        // it null instead of the empty initial list.
        mSelectImagesList = (ArrayList<FolderResp>) getIntent().getSerializableExtra("selectImages");
        position = getIntent().getIntExtra("position" ,0) ;
        isImagePreview = getIntent().getBooleanExtra("isImagePreview" ,false);
        mLargeImageAdapter = new MultiLargeImageAndVideoAdapter(this  , mImageList , mSelectImagesList,isImagePreview) ;
        mLargeImageAdapter.setOnLargeImageClick(this);
        mViewPager.setAdapter(mLargeImageAdapter) ;
        // Tapping an item closes the preview with exit animation a3.
        mLargeImageAdapter.setOnLargeImageClick(v -> {
            closeActivity();
        });
        mLargeImageAdapter.setOnDownImageClick(() -> downImageToLocal(null));
        // Show the start page; position already holds the same index from the extra.
        mViewPager.setCurrentItem(position ,true);
        mLargeImageAdapter.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
        // E.g. swiping from page 1 to page 3 sets position to 3, so a later save reads
        // mImageList.get(3).
        MultiImageVideoPreviewActivity.this.position  = position ;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each non-null selection change from the adapter is posted under the tag
        // IMAGE_VIDEO_SELECT_LIST, so screens subscribed to that tag receive the new selection;
        // null events are dropped.
        mLargeImageAdapter.setOnSelectDataChangeListener(selectImageEvent -> {
            if(selectImageEvent!=null){
                RxBus.getDefault().post("IMAGE_VIDEO_SELECT_LIST" ,selectImageEvent);
            }
        });

    }





    /**
     * Saves the current item to a new file in the image folder. dialog may be null. Errors while
     * creating or starting the task are printed and reported with a toast.
     */
    private void downImageToLocal(final AlertDialog dialog) {
        String fileName = FileUtil.getPhotoFileName();
        // Folder path and name are joined with no separator added, so the folder path must already
        // end with one.
        String localPath = FileManager.getInstance().getImageFolderPath() + fileName;
        DownloadListener listener = new DownloadListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int currentLength) {
                MaxLog.e("TAG", "下载进度" + currentLength);
            }

            @Override
            public void onFinish(File file) {
                // Callers without an open sheet pass null, so only a real dialog is dismissed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtil.normal("保存成功");
                MaxLog.e("TAG", "下载完成" + file.getAbsolutePath());
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); //扫描文件
                Uri contentUri = Uri.parse("file://" + file.getAbsolutePath());
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);//扫描到图库

            }


            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtil.normal("保存失败");
                MaxLog.e("TAG", "下载错误");
            }
        };
        try {
            // A null multimedia part or an out-of-range position throws inside this try and ends
            // in the save-failed toast below.
            mDownloadTask = new DownloadTask(mImageList.get(position).getMultimedia().getUrl(), FileUtil.getFileByPath(localPath), listener);
            mDownloadTask.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtil.normal("保存失败");
        }
    }

    /**
     * Overload without the flag, so initData reads isImagePreview as false; the context must be an
     * Activity because it is cast.
     */
    public static void startLargeImage(Context activity  , ArrayList<FolderResp>  list ,int  position ,ArrayList<FolderResp>  selectList ){
        Intent intent = new Intent((Activity)activity , MultiImageVideoPreviewActivity.class) ;
        intent.putExtra("data" ,  list);
        intent.putExtra("selectImages" ,  selectList);
        intent.putExtra("position" ,  position);
        ((Activity)activity).startActivity(intent);
        ((Activity)activity).overridePendingTransition(R.anim.a5,0);
    }

    /**
     * Same launch with the isImagePreview flag added under the key initData reads.
     */
    public static void startLargeImage(Context activity  , ArrayList<FolderResp>  list ,int  position ,ArrayList<FolderResp>  selectList,boolean  isImagePreview){
        Intent intent = new Intent((Activity)activity , MultiImageVideoPreviewActivity.class) ;
        intent.putExtra("data" ,  list);
        intent.putExtra("selectImages" ,  selectList);
        intent.putExtra("position" ,  position);
        intent.putExtra("isImagePreview" ,  isImagePreview);
        ((Activity)activity).startActivity(intent);
        ((Activity)activity).overridePendingTransition(R.anim.a5,0);
    }

    @Override
    public void onImageClick(View v) {
        // Runs when the adapter calls this activity as its click listener; it finishes without the
        // a3 exit animation.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, after the base class teardown.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back press uses closeActivity so it plays the same exit animation as tapping an item.
        closeActivity();
    }
}
