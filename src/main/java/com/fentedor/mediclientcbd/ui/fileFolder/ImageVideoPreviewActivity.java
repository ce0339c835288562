/*
 * Shows a full-screen swipeable pager of picture and video items passed in the launching intent,
 * starting at a chosen index, and lets the user close it, save the current item to the image
 * folder, or forward it as a chat message. initData reads the list and start index, attaches the
 * adapter and its click callbacks, and keeps position in step with the visible page. Saving and
 * forwarding both act on the item at that position. startLargeImage puts the extras under the keys
 * initData reads, and back press or item tap plays exit animation a3 to pair with entry animation
 * a5.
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
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.ui.fileFolder.adapter.LargeImageAndVideoAdapter;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.PictureVideoPreviewBean;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.ComViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>图片预览专用
 */
public class ImageVideoPreviewActivity extends BaseCompatActivity implements LargeImageAndVideoAdapter.onLargeImageClick {

    /**
     * Filled in by the binding class from the view with id viewPager, and set back to null when
     * that binding is cleared.
     */
    @BindView(R.id.viewPager)
    ComViewPager mViewPager ;
    private List<PictureVideoPreviewBean>  mImageList = new ArrayList<>();
    private LargeImageAndVideoAdapter mLargeImageAdapter ;
    /**
     * Index of the visible page, seeded from the "position" extra (default 0) and updated by
     * onPageSelected, so save and forward act on the item the user sees.
     */
    private int position ;
    private DownloadTask mDownloadTask ;

    @Override
    protected void initView() {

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

    /**
     * Finishes with no enter animation and exit animation a3; back press and tapping an item both
     * come here, so they look the same.
     */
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
        // Unchecked cast: the "data" extra must be a serializable list of PictureVideoPreviewBean,
        // as startLargeImage puts it; a launch without it leaves mImageList null instead of the
        // empty initial list.
        mImageList  = (List<PictureVideoPreviewBean>) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position" ,0) ;
        mLargeImageAdapter = new LargeImageAndVideoAdapter(this  , mImageList) ;
        mLargeImageAdapter.setOnLargeImageClick(this);
        mViewPager.setAdapter(mLargeImageAdapter) ;
        mLargeImageAdapter.setOnLargeImageClick(v -> closeActivity());
        // The adapter's download button saves with a null dialog, since no action sheet is open to
        // dismiss.
        mLargeImageAdapter.setOnDownImageClick(() -> downImageToLocal(null));
        // The more button and long presses on videos and on images all open the same action sheet.
        mLargeImageAdapter.setOnShowImageMoreClick(() -> showImageMoreInfo());
        mLargeImageAdapter.setOnLargeVideoLongClick((View v) -> showImageMoreInfo());
        mViewPager.setCurrentItem(position ,true);
        mLargeImageAdapter.notifyDataSetChanged();
        mLargeImageAdapter.setOnLargeImageLongClick(view -> showImageMoreInfo());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // E.g. swiping from page 0 to page 2 sets position to 2, so a later save or
                // forward reads mImageList.get(2).
                ImageVideoPreviewActivity.this.position  = position ;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Downloads the current item's URL into a new file in the image folder, named by
     * FileUtil.getPhotoFileName, and toasts the result; a non-null dialog is dismissed on finish
     * or error, so the sheet stays up until the outcome is known.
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
            // The item is chosen when the task is created, so swiping to another page during the
            // download does not change what gets saved.
            mDownloadTask = new DownloadTask(mImageList.get(position).getUrl(), FileUtil.getFileByPath(localPath), listener);
            mDownloadTask.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-width bottom action sheet with cancel, forward and save for the item at
     * position.
     */
    private void showImageMoreInfo() {
        final AlertDialog showImageDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle)
                .setContentView(R.layout.dialog_show_image_deal)
                .fromButtom(true)
                .setFullWidth()
                .show();
        showImageDialog.setOnClickListener(R.id.tv_cancel, v -> {
            showImageDialog.dismiss();
        });
        // Type is read once as the sheet opens; a type equal to "2" counts as video, which picks
        // the video forward message and hides the save row.
        final boolean isVideo  =  "2".equals(mImageList.get(position).getType()) ;
        showImageDialog.setOnClickListener(R.id.tv_forword, v -> {
            // Any exception while building or sending the forward message is printed and the sheet
            // is still dismissed, so it closes either way.
            try {
                if(isVideo){
                    ForwardManager.getInstance().forwardMessage(this,
                            MessageBuilder.createVideoForwardingMessage(mImageList.get(position).getUrl(),
                            mImageList.get(position).getDuration(), mImageList.get(position).getThumbnailUrl(), ""));
                }else {
                    ForwardManager.getInstance().forwardMessage(this,
                            MessageBuilder.createImageMessage("图片", mImageList.get(position).getUrl(), 0));
                }
                showImageDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                showImageDialog.dismiss();
            }

        });
        showImageDialog.getView(R.id.tv_save_image).setVisibility(isVideo?View.GONE:View.VISIBLE);
        // Passes the sheet so the download callbacks dismiss it once saving ends.
        showImageDialog.setOnClickListener(R.id.tv_save_image, v -> downImageToLocal(showImageDialog));
    }

    /**
     * The context must be an Activity, since it is cast both to start the preview and to apply
     * entry animation a5.
     */
    public static void startLargeImage(Context activity  , ArrayList<PictureVideoPreviewBean>  list ,int  position ){
        Intent intent = new Intent((Activity)activity ,ImageVideoPreviewActivity.class) ;
        intent.putExtra("data" ,  list);
        intent.putExtra("position" ,  position);
        ((Activity)activity).startActivity(intent);
        ((Activity)activity).overridePendingTransition(R.anim.a5,0);
    }

    /**
     * Runs when the adapter calls this activity as its click listener; it finishes without the a3
     * exit animation that closeActivity plays.
     */
    @Override
    public void onImageClick(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
