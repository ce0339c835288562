/*
 * Shows one course material in a bottom-anchored dialog, choosing a renderer from the material: a
 * hybrid web view, a zoomable photo view, or a file reader fed by a cached download. The
 * constructor inflates the layout, builds the dialog and runs initView, which calls initData, so
 * loading starts before show is ever called. Showing the dialog resumes the web view and
 * dismissing it pauses the web view. onStop destroys the web view and the file reader. onPause and
 * onStop are public so the host screen can forward its own lifecycle to them.
 */
package com.zallalio.live.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briladex.hybrid.HybridWeb;
import com.briladex.hybrid.HybridWebListener;
import com.briladex.hybrid.WebConfig;
import com.briladex.hybrid.x5webview.FileReaderView;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.http.download.DownloadListener;
import com.zallalio.common.http.download.DownloadTask;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;
import com.zallalio.live.ui.bean.MaterialBean;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.picture.widget.photoview.PhotoView;

import java.io.File;

public class LiveCoursewareBottomDialog implements HybridWebListener {
    protected HybridWeb mHybridWeb;
    private Activity mContext;
    private Dialog mDialog;
    private Window mWindow;
    private int mScreenWidth;
    private int mHeight;
    private View mView;
    private String url;
    private MaterialBean mMaterialBean;
    private LinearLayout layoutWebView;
    private FileReaderView mFileReaderView;
    private DownloadTask mDownloadTask;
    private PhotoView mPhotoView;
    private ImageView ivClose;
    private String localUrl;


    public LiveCoursewareBottomDialog(Activity context, int height, MaterialBean materialBean) {
        mContext = context;
        mHeight = height;
        mMaterialBean = materialBean;
        createWindow();
    }

    private void createDialog(Context ctx) {
        mDialog = new Dialog(ctx, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);        // 设置你的布局
        mDialog.setCancelable(true);        // 点击空白处可消失
        mDialog.setCanceledOnTouchOutside(true);
        mWindow = mDialog.getWindow();
        // Gravity bottom-left with x and y at 0 pins the window to the lower screen edge, and the
        // width is the measured device width, so the sheet spans the screen.
        mWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = mScreenWidth;         // 宽度这里也可以设置，默认全屏
        // A height of zero or less leaves whatever height the dialog style and layout give.
        if (mHeight > 0) {
            params.height = mHeight;
        }
        params.x = 0;
        params.y = 0;
        mWindow.setAttributes(params);

        // Closing the dialog by any route only pauses the web view; it is destroyed in onStop, so
        // a later show can resume it.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onPause();
            }
        });
    }

    /**
     * Order matters: the width must be read before createDialog sizes the window, and the view
     * must exist before initView looks up its children.
     */
    private void createWindow() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.live_meeting_courseware_dialog, null);
        mScreenWidth = AppUtil.getDeviceWidth(mContext);
        createDialog(mContext);
        initView();
    }

    private void initData() {
        if (mMaterialBean == null) {
            return;
        }

        // Backslashes are stripped from the URL and the cleaned value is written back into the
        // bean, so later readers of getMaterialUrl see the same string.
        url = mMaterialBean.getMaterialUrl().replace("\\", "");
        MaxLog.i("url: " + url);
        mMaterialBean.setMaterialUrl(url);
        // Source "1" goes to the web view whatever the extension; otherwise only URLs ending
        // exactly in .png or .jpg are shown as images (the match is case-sensitive, so .PNG falls
        // through), and every other URL is downloaded and opened as a file.
        if (mMaterialBean.getMaterialSource().equals("1")) {
            initWebView();
        } else if (url.endsWith(".png") || url.endsWith(".jpg")) {
            mPhotoView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(mContext, url, mPhotoView, R.drawable.ic_default_image);
        } else {
            loadFile();
        }
    }

    private void initView() {
        if (mView == null) {
            return;
        }

        mFileReaderView = mView.findViewById(R.id.file_reader_view);
        mPhotoView = mView.findViewById(R.id.photo_view);
        ivClose = mView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initData();
    }

    private void initWebView() {
        if (mView == null) {
            return;
        }

        layoutWebView = mView.findViewById(R.id.web_view);
        layoutWebView.setVisibility(View.VISIBLE);
        // HybridWeb is created only on the web path, which is why the lifecycle methods check
        // mHybridWeb for null.
        mHybridWeb = new HybridWeb(mContext, layoutWebView);
        mHybridWeb.setHybridWebListener(this);
        mHybridWeb.createHybridWeb();
        String token = ProfileManager.getInstance().getUserModel().token;
        // The session token goes only to the app's own server, not to a material page elsewhere.
        if (!TextUtils.isEmpty(token) && TextUtils.equals(AppUtil.getDomain(url), AppUtil.getDomain(OkHttpManager.getBaseUrl()))) {
            WebConfig.syncCookie(mContext, AppUtil.getDomain(url), ProfileManager.getInstance().getUserModel().token);
        }
        mHybridWeb.loadUrl(url);
    }

    private void loadFile() {
        if (mMaterialBean == null) {
            return;

        }

        mFileReaderView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            String path = FileManager.getInstance().getDownloadFolderPath();
            // The cache name is the hex of the URL's hash, an underscore and the last path
            // segment, so a URL ending in /docs/plan.pdf becomes "<hex>_plan.pdf"; two URLs with
            // the same file name but different paths get different names.
            String fileName = Integer.toHexString(url.hashCode()) + "_" + url.substring(url.lastIndexOf("/") + 1);
            localUrl = path + fileName;
            // A copy cached by an earlier opening is reused, and the download is started only when
            // the file is missing.
            if (FileUtil.isFileExists(localUrl)) {
                MaxLog.i("isFileExists: " + localUrl);
                mFileReaderView.openFile(localUrl);
            } else {
                downloadFile(url, new File(localUrl));
            }
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void downloadFile(String url, File file) {
        DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void onStart() {
                //下载开始
            }

            @Override
            public void onProgress(int progress) {
                //下载中progress:
                MaxLog.d("TAG","下载进度"+progress);
            }

            @Override
            public void onFinish(File file) {
                //下载完成
                MaxLog.d("TAG","下载完成"+file.getAbsolutePath());
                // Opens the localUrl field rather than the callback's file; both name the same
                // path when the download was started from loadFile.
                mFileReaderView.openFile(localUrl);
            }

            // A failed download is only logged, and nothing is opened in the file reader.
            @Override
            public void onError() {
                //下载失败
                MaxLog.d("TAG","下载错误");
            }
        };
        // The task is created once per dialog; later calls start that same task again, with the
        // url and file given the first time.
        if (mDownloadTask == null) {
            mDownloadTask = new DownloadTask(url, file, downloadListener);
        }
        mDownloadTask.start();
    }

    public void onPause() {
        if (mHybridWeb != null) {
            mHybridWeb.getWebLifeCycle().onPause();
        }
    }

    /**
     * Releases both renderers; the dialog itself is not dismissed here.
     */
    public void onStop() {
        if (mHybridWeb != null) {
            mHybridWeb.getWebLifeCycle().onDestroy();
        }

        if (mFileReaderView != null) {
            mFileReaderView.onDestory();
        }
    }

    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    /**
     * The web view is resumed only when the dialog goes from hidden to shown, matching the pause
     * in the dismiss listener.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            if (mHybridWeb != null) {
                mHybridWeb.getWebLifeCycle().onResume();
            }
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    /**
     * The web listener callbacks are left empty, so titles, file-chooser requests and
     * page-finished events are ignored.
     */
    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void openFileImageChooseProcess(ValueCallback<Uri[]> uriValueCallBack) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }
}
