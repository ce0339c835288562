/*
 * Base screen for the picture-picking pages, combining a shared title bar, a loading dialog driven
 * through a Handler, cropping through UCrop, optional compression and delivery of the chosen
 * paths. setContentView doubles as the setup hook: it registers with RxBus, parses extras, binds
 * the title bar, loads the selection config, creates the handler and then calls init. Results go
 * from onResult to handlerCallBackResult, optionally through compressImage, then to setResult and
 * stop. stop hides the loading dialog and posts a close_page_flag event on RxBus. Back presses and
 * both title buttons leave through closeActivtiy with the same exit animation.
 */
package com.zallalio.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppCompatActivity;
import com.zallalio.common.rxbus.RxBus;
import common.dialog.LoadViewDialog;
import com.zallalio.picture.compress.Luban;
import com.zallalio.picture.compress.OnCompressListener;
import com.zallalio.picture.config.PictureMimeType;
import com.zallalio.picture.config.PictureSelectionConfig;
import com.zallalio.picture.entity.EventEntity;
import com.zallalio.picture.entity.LocalMedia;
import com.zallalio.picture.entity.LocalMediaFolder;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class PictureBaseActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Message codes handled by MyHandler: SHOW_DIALOG opens the loading dialog and DISMISS_DIALOG
     * closes it.
     */
    protected static final int SHOW_DIALOG = 0;
    protected static final int DISMISS_DIALOG = 1;
    /**
     * Created in setContentView and nulled in onDestroy, and every sender checks for null, so no
     * dialog messages are sent after destroy.
     */
    protected Handler mHandler;
    protected PictureSelectionConfig config;
    protected List<LocalMedia> selectMedias;
    protected RelativeLayout rlPictureBar;
    /**
     * 返回
     */
    protected ImageView ivLeftBack;
    /**
     * 标题
     */
    protected TextView tvTitle;
    /**
     * 取消
     */
    private TextView tvRightCancel;
    /**
     * Non-null only between showLoadView creating a dialog and dismissLoadView clearing it, which
     * is how showLoadView avoids stacking a second dialog.
     */
    protected LoadViewDialog mLoadDialog;


    /**
     * 压缩图片处理
     */
    private void compressImage(final List<String> imagePath, OnCompressListener compressListener) {
        // Compresses every given path into the cache dir set through PictureManager.init, with 100
        // passed to ignoreBy, and the listener decides which list reaches setResult.
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(PictureManager.getInstance().getDiskCacheDir())
                .setCompressListener(compressListener)
                .launch();
    }

    /**
     * The callback is posted to the UI thread because this is also reached from the compression
     * listener. stop runs whether or not a callback is configured, so the dialog is hidden and the
     * close event is sent either way.
     */
    private void setResult(final List<String> imagePath) {
        if (config.mResultCallBack != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    config.mResultCallBack.onResult(imagePath);
                }
            });
        }

        stop();
    }

    private void stop() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(DISMISS_DIALOG);
        }
        RxBus.getDefault().post("close_page_flag", new EventEntity());
    }

    /**
     * 裁剪图片
     *
     * @param input 需要裁剪的图片
     */
    protected void startCrop(String input) {
        // Network paths reach UCrop as parsed URIs and local paths as file URIs. The string from
        // getLastImgType is appended to a millisecond timestamp to name the output file.
        boolean http = PictureMimeType.isHttp(input);
        String ofPath = PictureMimeType.getLastImgType(input);
        // 源文件 uri
        Uri sourceUri;
        if (http) {
            // 源文件 需要裁剪的图片
            sourceUri = Uri.parse(input);
        } else {
            sourceUri = Uri.fromFile(new File(input));
        }

        // 目标输出文件
        Uri destinationUri = null;
        File externalFilesDir = getExternalFilesDir(null);
        File outDir = new File(externalFilesDir, "my_files");
        if (!outDir.exists()) {
            outDir.mkdirs();
        }

        File outFile = new File(outDir, System.currentTimeMillis() + ofPath);

        // If the output file cannot be created or creation throws, destinationUri stays null and
        // the method returns after logging the source, so no crop screen opens.
        try {
            if (outFile.createNewFile()) {
                destinationUri = Uri.fromFile(outFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MaxLog.d("TAG-UCrop-uri", sourceUri.toString());
        if (destinationUri == null) {
            return;
        }
        MaxLog.d("TAG-UCrop-outUri", destinationUri.toString());
        // The aspect ratio comes from static fields of PictureSelectionConfig, and the crop screen
        // is started for result from this activity.
        UCrop.of(sourceUri, destinationUri)
                // 长宽比   x y
                .withAspectRatio(PictureSelectionConfig.aspectRatioX,
                        PictureSelectionConfig.aspectRatioY)
                // 裁剪属性配置
                .withOptions(getCropOptions()).start(this);
    }

    /**
     * Produces JPEG output at quality 90 with a fixed crop frame and no bottom controls, tinted
     * with the statusBar and white colours.
     */
    private UCrop.Options getCropOptions() {
        // 裁剪属性配置
        UCrop.Options options = new UCrop.Options();
        // 设置源图和裁剪后的图生成格式   JPEG  PNG  WEBP
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // 图片质量 0-100
        options.setCompressionQuality(90);
        // 隐藏底部控制栏
        options.setHideBottomControls(true);
        // 不可自由改变裁剪框
        options.setFreeStyleCropEnabled(false);
        // 设置  头部,底部 相关信息 背景颜色
        options.setToolbarColor(ContextCompat.getColor(
                this, R.color.statusBar));
        options.setStatusBarColor(ContextCompat.getColor(
                this, R.color.statusBar));
        options.setToolbarWidgetColor(ContextCompat.getColor(
                this, R.color.color_white));
        return options;
    }

    protected void createNewFolder(List<LocalMediaFolder> folders) {
        // Only an empty list gets a placeholder folder, with an empty path and cover, named for
        // all audio when the config's mimeType is audio and camera roll otherwise.
        if (folders.size() == 0) {
            //没有相册 先创建一个最近相册出来
            LocalMediaFolder newFolder = new LocalMediaFolder();
            String folderName = getString(config.mimeType == PictureMimeType.ofAudio() ?
                    R.string.picture_all_audio : R.string.picture_camera_roll);
            newFolder.setName(folderName);
            newFolder.setPath("");
            newFolder.setFirstImagePath("");
            folders.add(newFolder);
        }
    }

    protected LocalMediaFolder getImageFolder(String path, List<LocalMediaFolder> imageFolders) {
        File imageFile = new File(path);
        File folderFile = imageFile.getParentFile();

        // Folders are matched by the parent directory's name alone, so files in /a/DCIM and
        // /b/DCIM share one entry. An unmatched file creates and appends a folder whose cover is
        // that file.
        for (LocalMediaFolder folder : imageFolders) {
            if (folder.getName().equals(folderFile.getName())) {
                return folder;
            }
        }
        LocalMediaFolder newFolder = new LocalMediaFolder();
        newFolder.setName(folderFile.getName());
        newFolder.setPath(folderFile.getAbsolutePath());
        newFolder.setFirstImagePath(path);
        imageFolders.add(newFolder);
        return newFolder;
    }

    protected void dismissLoadView() {
        // The field is cleared even when the dialog was not showing, and exceptions from
        // dismissing are caught and printed.
        try {
            if (mLoadDialog != null && mLoadDialog.isShowing()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void closeActivtiy() {
        finish();
        // No enter animation for the page underneath, and a3 as the exit animation.
        overridePendingTransition(0, R.anim.a3);
    }

    /**
     * 子类共享的handler
     */
    private static class MyHandler extends Handler {

        /**
         * Held weakly so that a queued message does not keep a finished activity alive; messages
         * arriving after it is collected are dropped.
         */
        WeakReference<PictureBaseActivity> mWeakReference;

        public MyHandler(PictureBaseActivity activity) {
            mWeakReference = new WeakReference<PictureBaseActivity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            PictureBaseActivity tActivity = mWeakReference.get();
            if (tActivity != null) {
                switch (msg.what) {
                    case SHOW_DIALOG:
                        // 显示弹窗
                        tActivity.showLoadView();
                        break;
                    case DISMISS_DIALOG:
                        // 隐藏弹窗
                        tActivity.dismissLoadView();
                        break;
                    default:
                        break;
                }
            }
        }
    }


    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.statusBar);
    }

    /**
     * Subclasses return false to skip initTitle when their layout has no title bar.
     */
    protected boolean isNeedTitleBar() {
        return true;
    }


    @Override
    protected void initTitle() {
        // The layout must contain these ids; the last three views receive click listeners, so a
        // missing one throws.
        rlPictureBar = findViewById(R.id.rl_picture_title);
        ivLeftBack = findViewById(R.id.iv_left_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRightCancel = findViewById(R.id.tv_right);

        ivLeftBack.setOnClickListener(this);
        tvRightCancel.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title is registered as a click target but matches neither branch, so its clicks do
        // nothing unless a subclass overrides this.
        int id = v.getId();
        if (id == R.id.iv_left_back) {
            closeActivtiy();
        } else if (id == R.id.tv_right) {
            closeActivtiy();
        }
    }

    protected void showLoadView() {
        // Returns early when finishing or when a dialog already exists, so repeated SHOW_DIALOG
        // messages show at most one dialog.
        if (isFinishing()) {
            return;
        }
        if (mLoadDialog != null) {
            return;
        }
        dismissLoadView();
        LoadViewDialog loadDialog = new LoadViewDialog(this);
        mLoadDialog = loadDialog;
        loadDialog.show();
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        RxBus.getDefault().register(this);
        // parseIntent and initTitle run before config is assigned below, so their overrides cannot
        // rely on the config this method loads.
        Bundle extras = getIntent().getExtras();
        parseIntent(extras);
        // 是否显示标题栏
        if (isNeedTitleBar()) {
            initTitle();
        }
        config = PictureSelectionConfig.getNewInstance();
        // Created on the thread calling setContentView, normally the main thread, so dialog
        // messages run there.
        mHandler = new MyHandler(this);
        init();
    }

    /**
     * 解析intent
     */
    protected void parseIntent(Bundle bundle) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Dropping pending messages keeps a queued SHOW_DIALOG from opening a dialog on a
            // destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }



    /**
     * 文件处理
     */
    protected void onResult(List<LocalMedia> media) {
        if (media == null || media.isEmpty()) {
            return;
        }
        // Only each item's path is kept, and a null or empty list produces no result at all.
        List<String> imagePathList = new ArrayList<>();
        for (LocalMedia m : media) {
            imagePathList.add(m.getPath());
        }

        handlerCallBackResult(imagePathList);
    }

    protected void handlerCallBackResult(final List<String> imagePath) {
        if (imagePath == null || imagePath.size() <= 0) {
            return;
        }
        // On compression failure the original paths are delivered instead, so the callback always
        // receives either the compressed list or the input.
        if (config.isCompress) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(SHOW_DIALOG);
            }
            compressImage(imagePath, new OnCompressListener() {
                @Override
                public void onError(Throwable e) {
                    MaxLog.d("TAG", "图片压缩异常了" + e.getLocalizedMessage());
                    setResult(imagePath);
                }

                @Override
                public void onSuccess(List<String> list) {
                    MaxLog.d("TAG", "图片压缩成功");
                    setResult(list);
                }

                @Override
                public void onStart() {
                    MaxLog.d("TAG", "开始压缩图片了");
                }
            });
        } else {
            setResult(imagePath);
        }
    }


    @Override
    public void onBackPressed() {
        closeActivtiy();
    }

    /**
     * Both overloads open the target page with a5 as its enter animation and no exit animation for
     * this page.
     */
    protected void startActivity(Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.a5, 0);
    }

    protected void startActivity(Class<? extends Activity> activityClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.a5, 0);
    }


}
