/*
 * Shows chat images full screen in a swipeable pager and lets a long-press forward or save the
 * image on the current page. The launcher methods put the display URLs, an optional second list
 * for forwarding and saving, and a start index into the intent. initData reads them back, builds
 * the adapter and moves to the start page. Forward and save both read mSaveImageList at the
 * pager's current index, so the two lists are matched by index. A save runs a DownloadTask into
 * the image folder and reports the result in a toast, and mDownloadTask keeps a second download
 * from starting while one runs.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.ComViewPager;
import com.fentedor.mediclientcbd.widget.adapter.LargeImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the image URLs passed in the "data" extra. Long-press opens a bottom
 * sheet to forward or save the image at the current page's index of the "save_image_data" list.
 */
public class ChatFullViewActivity extends BaseCompatActivity implements LargeImageAdapter.onLargeImageClick {

    /**
     * Bound from R.id.viewPager by ChatFullViewActivity_ViewBinding, and set back to null when
     * that binding is unbound.
     */
    @BindView(R.id.viewPager)
    ComViewPager mViewPager;
    private LargeImageAdapter mLargeImageAdapter;
    private List<String> mImageList = new ArrayList<>();
    /**
     * Matched to mImageList by index: page n forwards and saves entry n of this list. initData
     * replaces it with the intent extra, which Intent returns as null when the launcher did not
     * put it.
     */
    private List<String> mSaveImageList = new ArrayList<>();

    private int position;
    /**
     * Non-null only while a save download runs; the finish and error callbacks both set it back to
     * null.
     */
    private DownloadTask mDownloadTask;

    /**
     * Shared by the back key and the tap listener set in initData; the exit transition is set
     * right after finish so it applies to this activity closing.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(0, R.anim.a3);
    }

    @Override
    protected void initData() {
        // Nothing here checks for null or range. position is used as given for the pager, and the
        // current page is the index into mSaveImageList.
        mImageList = getIntent().getStringArrayListExtra("data");

        // Falls back to page 0 when the launcher put no position.
        position = getIntent().getIntExtra("position", 0);

        mSaveImageList = getIntent().getStringArrayListExtra("save_image_data");

        mLargeImageAdapter = new LargeImageAdapter(this, mImageList);

        mLargeImageAdapter.setOnLargeImageClick(this);
        mViewPager.setAdapter(mLargeImageAdapter);
        mLargeImageAdapter.setOnLargeImageClick(new LargeImageAdapter.onLargeImageClick() {
            @Override
            public void onImageClick(View view) {
                closeActivity();
            }
        });
        // Smooth-scrolls to the start page the launcher asked for.
        mViewPager.setCurrentItem(position, true);
        mLargeImageAdapter.notifyDataSetChanged();

        mLargeImageAdapter.setOnLargeImageLongClick(view -> {
            AlertDialog dialog = new AlertDialog.Builder(ChatFullViewActivity.this)
                    .setContentView(R.layout.dialog_show_image_deal)
                    .fromButtom(true)
                    .setFullWidth()
                    .show();

            dialog.setOnClickListener(R.id.tv_cancel, v1 -> dialog.dismiss());
            // Forwards the current page's entry as an image message. Any exception from the lookup
            // or the forward, such as an index past the list's end, is only printed, and the sheet
            // closes either way.
            dialog.setOnClickListener(R.id.tv_forword, v12 -> {
                try {
                    String imageUrl = mSaveImageList.get(mViewPager.getCurrentItem());
                    ForwardManager.getInstance().forwardMessage(this, MessageBuilder.createImageMessage(
                            "图片", imageUrl, 0));
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }
            });

            dialog.setOnClickListener(R.id.tv_save_image, v13 -> {
                // Each tap gets a fresh file name, which is appended straight to the folder path
                // with no separator added here.
                String newName = FileUtil.getPhotoFileName();

                String filePath = FileManager.getInstance().getImageFolderPath() + newName;

                DownloadListener downloadListener = new DownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {
                        MaxLog.e("TAG", "下载进度" + progress);
                    }

                    @Override
                    public void onFinish(File file) {
                        // Cleared first so the next save tap can start a new download.
                        mDownloadTask = null;
                        dialog.dismiss();
                        ToastUtil.normal("保存成功");
                        MaxLog.e("TAG", "下载完成" + file.getAbsolutePath());
                        try {
                            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the
                            // saved file so gallery apps can list it. A failing broadcast is only
                            // printed, because the file is already written by then.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        // Cleared so a later tap can retry; the sheet closes and a failure toast
                        // is shown.
                        mDownloadTask = null;
                        dialog.dismiss();
                        ToastUtil.normal("保存失败");
                        MaxLog.e("TAG", "下载错误");
                    }
                };

                // A save tap starts a download only when none is running. The task is cleared when
                // it finishes or fails, so later taps can start a new one.
                if (mDownloadTask == null) {
                    try {
                        String imageUrl = mSaveImageList.get(mViewPager.getCurrentItem());
                        mDownloadTask = new DownloadTask(imageUrl, FileUtil.getFileByPath(filePath), downloadListener);
                        mDownloadTask.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * context must be an Activity, since it is cast both to start the activity and to set the
     * enter transition. This overload puts no save_image_data extra.
     */
    public static void startLargeImage(Context context, ArrayList<String> data, int position) {
        Intent intent = new Intent((Activity) context, ChatFullViewActivity.class);
        intent.putStringArrayListExtra("data", data);
        intent.putExtra("position", position);
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.a5, 0);
    }

    /**
     * Same launch as above, plus the list that forward and save read by page index. It needs an
     * entry for each page of data.
     */
    public static void startLargeImage(Context context, ArrayList<String> data, int position, ArrayList<String> saveImageData) {
        Intent intent = new Intent((Activity) context, ChatFullViewActivity.class);
        intent.putStringArrayListExtra("data", data);
        intent.putStringArrayListExtra("save_image_data", saveImageData);
        intent.putExtra("position", position);
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.a5, 0);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_181818);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.chat_full_view_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {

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

    /**
     * Routed through closeActivity so the back key gets the same exit transition as a tap on an
     * image.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Closes with a plain finish and sets no exit transition.
     */
    @Override
    public void onImageClick(View view) {
        finish();
    }
}
