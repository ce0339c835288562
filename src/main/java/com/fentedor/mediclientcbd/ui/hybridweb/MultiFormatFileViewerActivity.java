/*
 * Shows a file given by an http(s) URL, a content URL or a local path, choosing a viewer by its
 * extension. initView checks the "file_url" extra and calls processFile. processFile either
 * downloads the file through FileDownloadManager, with progress shown in a dialog, or resolves the
 * local path. Both routes end in handleDownloadedFile, which checks that the file is non-empty and
 * that its lower-cased extension is in SUPPORTED_FORMATS. openFile then sends images and e-books
 * to an outside app, renders PDFs in the activity's own PDFView, and gives other documents to the
 * TBS reader or an outside app.
 */
package com.fentedor.mediclientcbd.ui.hybridweb;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.briladex.hybrid.jsbridge.WebViewJavascriptBridge;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.ContentUriUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.CommonTitleBarView;
import com.fentedor.mediclientcbd.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MultiFormatFileViewerActivity extends BaseSwileBackActivity<BasePresenter>
        implements WebViewJavascriptBridge {

    private static final String TAG = "MultiFormatViewer";

    // 支持的文件格式
    private static final Set<String> SUPPORTED_FORMATS = new HashSet<>(Arrays.asList(
            "doc", "docx", "rtf", "txt", "xls", "xlsx", "xlsm", "csv",
            "ppt", "pptx", "pdf", "epub", "chm",
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "ico", "tiff", "svg"
    ));

    /**
     * Created only when the TBS path is taken; it replaces the layout as the content view and is
     * stopped in onDestroy.
     */
    private TbsReaderView mTbsReaderView;
    /**
     * Raw value of the "file_url" extra: an http(s) URL, a content URL or a file path; processFile
     * branches on its prefix.
     */
    private String mFileUrl;
    /**
     * Absolute folder path set by initTempDirectory and handed to the TBS reader under the
     * "tempPath" key.
     */
    private String mTempDir;
    /**
     * Obtained in initTBS, which initView calls before processFile needs it.
     */
    private FileDownloadManager mDownloadManager;
    /**
     * Built lazily by showProgressDialog and then reused, so one dialog serves both the preparing
     * message and the download progress.
     */
    private ProgressDialog mProgressDialog;

    /**
     * 关闭进度对话框
     */
    private void dismissProgressDialog() {
        // Does nothing when no dialog was created or it is not showing, so every exit path can
        // call it unconditionally.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 处理下载完成的文件
     */
    private void handleDownloadedFile(String filePath) {
        File file = new File(filePath);
        // A zero-length file counts as missing, so an empty download is rejected here before any
        // viewer sees it.
        if (!file.exists() || file.length() == 0) {
            showErrorAndFinish("文件不存在或为空");
            return;
        }

        // Lower-casing lets "Report.PDF" match "pdf"; a path with no dot yields the whole path as
        // its extension (see getFileExtension), which is not in the set and is therefore rejected.
        String fileExtension = getFileExtension(filePath).toLowerCase();

        // 检查文件格式是否支持
        if (!SUPPORTED_FORMATS.contains(fileExtension)) {
            showErrorAndFinish("不支持的文件格式: " + fileExtension);
            return;
        }

        // 打开文件
        openFile(file, filePath, fileExtension);
    }

    /**
     * 初始化临时目录
     */
    private void initTempDirectory() {
        // App-specific documents folder; getExternalFilesDir returns null when shared storage is
        // not available, hence the fallback to the external storage root.
        File externalDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (externalDir != null) {
            mTempDir = new File(externalDir, "multi_format_viewer").getAbsolutePath();
        } else {
            mTempDir = Environment.getExternalStorageDirectory().getPath() + "/multi_format_viewer";
        }

        File tempDir = new File(mTempDir);
        // Created here so the folder passed as "tempPath" exists before the TBS reader opens a
        // file.
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
    }

    /**
     * 打开电子书文件（EPUB、CHM）
     */
    private void openEbookFile(File file, String filePath, String fileExtension) {
        // 先尝试使用系统默认应用打开
        try {
            // EPUB and CHM go to an outside reader first; the content URI comes from this app's
            // FileProvider under the authority package name plus ".fileprovider", and
            // getUriForFile throws if the file's folder is not configured there, landing in the
            // catch below.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", new File(filePath));
            String mimeType = getMimeType(fileExtension);
            intent.setDataAndType(fileUri, mimeType);
            // Without this flag the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            PackageManager pm = getPackageManager();
            // resolveActivity returns null when no installed app handles this MIME type; control
            // then falls through to openWithTBSOrSystem instead of finishing.
            if (intent.resolveActivity(pm) != null) {
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "系统打开电子书失败", e);
        }

        // 如果系统无法打开，使用TBS显示
        openWithTBSOrSystem(file, filePath, fileExtension);
    }

    /**
     * 打开本地文件
     */
    private void openFile(File file, String filePath, String fileExtension) {
        // Images are checked first, so an extension in both lists, such as gif, always goes down
        // the image path.
        if (isImageFormat(fileExtension)) {
            openImageFile(filePath, fileExtension);
        } else if (fileExtension.equals("epub") || fileExtension.equals("chm")) {
            // 电子书文件处理逻辑
            openEbookFile(file, filePath, fileExtension);
        } else if (fileExtension.equals("pdf")) {
            // Only the PDF branch shows the title bar and PDFView from layout_pdf_file; the title
            // is the "messageTitle" extra set by the static openFile launcher.
            View view = findViewById(R.id.title);
            view.setVisibility(View.VISIBLE);
            CommonTitleBarView commonTitleBarView = (CommonTitleBarView) view
                    .findViewById(R.id.titleBar);
            commonTitleBarView.setNavBackground(R.color.navToolBar);
            commonTitleBarView.setNavLeft(R.drawable.ic_left);
            commonTitleBarView.setBottomColor(R.color.color_E1E1E1);
            commonTitleBarView.setNavTitle(getIntent().getStringExtra("messageTitle"));
            commonTitleBarView.setNavMenuOnClickListener(new CommonTitleBarView.NavMenuOnClickListener() {
                @Override
                public void navLeftOnclick(View view) {
                    finish();
                }
            });

            PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
            pdfView.setVisibility(View.VISIBLE);
            // The activity stays open as the PDF viewer and closes through the title bar's left
            // button; spacing(5) puts a gap between pages.
            pdfView.fromFile(file)
                    .enableSwipe(true)
                    .spacing(5)
                    .load();
        } else {
            // 使用TBS或系统默认应用显示文档
            openWithTBSOrSystem(file, filePath, fileExtension);
        }
    }

    /**
     * 打开图片文件
     */
    private void openImageFile(String filePath, String fileExtension) {
        // 图片文件使用系统默认应用打开
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", new File(filePath));
            intent.setDataAndType(fileUri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            PackageManager pm = getPackageManager();
            // Every outcome in this method finishes the activity: a viewer launched, none found,
            // or building the intent threw.
            if (intent.resolveActivity(pm) != null) {
                startActivity(intent);
                finish();
            } else {
                // 没有找到可以打开图片的应用，显示错误
                Toast.makeText(this, "没有找到图片查看器", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            Log.e(TAG, "打开图片失败", e);
            Toast.makeText(this, "无法打开图片文件", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 使用TBS或系统默认应用打开文件
     */
    private void openWithTBSOrSystem(File file, String filePath, String fileExtension) {
        // 首先检查TBS是否可用（版本大于0表示可用）
        if (QbSdk.getTbsVersion(this) > 0) {
            // 使用TBS显示文档
            Log.w(TAG, "TBS canLoadX5: " + QbSdk.canLoadX5(this));
            // The reader is built on the application context and its callback ignores every
            // action; setContentView then replaces the layout from getContentViewLayoutID with the
            // reader.
            mTbsReaderView = new TbsReaderView(getApplicationContext(), new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer actionType, Object args, Object result) {
                }
            });
            setContentView(mTbsReaderView);

            // Carries the file and the temp folder under the keys "filePath" and "tempPath" for
            // the openFile call below.
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            bundle.putString("tempPath", mTempDir);
            // preOpen reports whether the reader can handle this extension; when it cannot, the
            // file is handed to an outside app instead.
            if (!mTbsReaderView.preOpen(fileExtension, false)) {
                Log.w(TAG, "TBS preOpen返回false，尝试用外部应用打开");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri fileUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", new File(filePath));
                intent.setDataAndType(fileUri, getMimeType(fileExtension));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                    finish();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "没有找到可以打开该文件的应用", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, "打开文件失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Returning keeps openFile from being called on a reader that refused the format.
                return;
            }

            mTbsReaderView.openFile(bundle);
        } else {
            // TBS不可用，尝试使用系统默认应用打开
            try {
                // Same handoff as in openEbookFile, except that here a missing handler ends the
                // activity instead of falling back to TBS.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri fileUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", new File(filePath));
                String mimeType = getMimeType(fileExtension);
                intent.setDataAndType(fileUri, mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                PackageManager pm = getPackageManager();
                if (intent.resolveActivity(pm) != null) {
                    startActivity(intent);
                    finish();
                } else {
                    // 没有找到可以打开该文件的应用
                    Toast.makeText(this, "没有找到可以打开该文件的应用", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                Log.e(TAG, "打开文件失败", e);
                Toast.makeText(this, "无法打开文件", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * 处理文件
     */
    private void processFile() {
        // Only http and https are downloaded; content URLs and plain paths are handled
        // synchronously in the else branch.
        if (mFileUrl.startsWith("http://") || mFileUrl.startsWith("https://")) {
            // 远程文件，需要下载
            mDownloadManager.downloadFile(mFileUrl, new FileDownloadManager.DownloadCallback() {
                @Override
                public void onStart() {
                    // runOnUiThread posts each download callback to the main thread, where the
                    // dialog, toasts and views are touched.
                    runOnUiThread(() -> showProgressDialog("开始下载文件..."));
                }

                @Override
                public void onProgress(int progress) {
                    runOnUiThread(() -> updateProgress(progress));
                }

                @Override
                public void onSuccess(String filePath) {
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        // The dialog is dismissed first because handleDownloadedFile may launch
                        // another app or finish.
                        handleDownloadedFile(filePath);
                    });
                }

                @Override
                public void onFailure(Exception e) {
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        Toast.makeText(MultiFormatFileViewerActivity.this,
                                "下载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    });
                }
            });
        } else {
            // 本地文件; a content URL is read through its provider (a copy in the cache folder when
            // it has no file path), and one that cannot be read is reported as missing.
            dismissProgressDialog();
            // Plain paths were already checked to exist in initView, so only content URLs need
            // resolving here.
            String path = mFileUrl.startsWith("content://")
                    ? ContentUriUtil.getPath(this, Uri.parse(mFileUrl)) : mFileUrl;
            handleDownloadedFile(path != null ? path : mFileUrl);
        }
    }

    /**
     * 显示错误信息并关闭Activity
     */
    private void showErrorAndFinish(String message) {
        // Used for every validation failure; it also closes the progress dialog so that the dialog
        // does not outlive the activity.
        dismissProgressDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 显示进度对话框
     */
    private void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(false);
            // A maximum of 100 with the horizontal determinate style lets updateProgress pass
            // percentages straight through.
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false); // 不允许取消
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    /**
     * 更新进度
     */
    private void updateProgress(int progress) {
        // Ignored while the dialog is hidden, for example after onSuccess dismissed it. For
        // progress 42 the message reads "正在下载... 42%".
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setProgress(progress);
            mProgressDialog.setMessage("正在下载... " + progress + "%");
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        // Layout holding the title bar and the PDFView used by the PDF branch of openFile.
        return R.layout.layout_pdf_file;
    }

    /**
     * Order matters: initTBS sets mDownloadManager and initTempDirectory sets mTempDir before
     * processFile can use either.
     */
    @Override
    protected void initView() {
        // 初始化TBS
        initTBS();

        // 初始化临时目录
        initTempDirectory();

        // 获取参数
        Intent intent = getIntent();
        // Key shared with the static openFile launcher.
        mFileUrl = intent.getStringExtra("file_url");

        // 验证参数
        if (mFileUrl == null || mFileUrl.isEmpty()) {
            showErrorAndFinish("文件URL不能为空");
            return;
        }

        // 检查文件URL有效性
        if (!mFileUrl.startsWith("http://") && !mFileUrl.startsWith("https://") &&
                !mFileUrl.startsWith("content://") && !new File(mFileUrl).exists()) {
            // Only plain paths are checked for existence here; remote and content URLs are checked
            // later, after download or resolution.
            showErrorAndFinish("请提供有效的URL或本地文件路径");
            return;
        }

        // 显示加载进度对话框
        showProgressDialog("准备处理文件...");

        // 开始处理文件
        processFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 清理资源
        dismissProgressDialog();
        if (mTbsReaderView != null) {
            // onStop is called on the reader only if the TBS path created one.
            mTbsReaderView.onStop();
        }
        mTbsReaderView = null;
        mDownloadManager = null;
        mFileUrl = null;
        mTempDir = null;
        mLoadingDialog = null;
        mVaryViewHelperController = null;
        mProgressDialog = null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void send(String data) {
        // Delegates to the two-argument form with a null callback.
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction callback) {

    }

    @Override
    public void navLeftOnclick(View view) {
        finish();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * Launch entry point: "file_url" feeds initView, and "messageTitle" is shown only by the PDF
     * title bar.
     */
    public static void openFile(Context context, String fileUrl, String title) {
        Intent intent = new Intent(context, MultiFormatFileViewerActivity.class);
        intent.putExtra("file_url", fileUrl);
        intent.putExtra("messageTitle", title);
        context.startActivity(intent);
    }

    // 工具方法
    private String getFileExtension(String filePath) {
        try {
            // Takes the text after the last dot, so "a/b.tar.gz" gives "gz"; with no dot,
            // lastIndexOf is -1 and substring(0) returns the whole path; a null path throws, and
            // the catch turns that into an empty string.
            return filePath.substring(filePath.lastIndexOf(".") + 1);
        } catch (Exception e) {
            return "";
        }
    }

    private String getMimeType(String extension) {
        // Switching on a String is case-sensitive, so callers pass the lower-cased extension;
        // unlisted extensions, including every image type except gif, get
        // "application/octet-stream".
        switch (extension) {
            case "pdf": return "application/pdf";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls": return "application/vnd.ms-excel";
            case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "xlsm": return "application/vnd.ms-excel.sheet.macroEnabled.12";
            case "ppt": return "application/vnd.ms-powerpoint";
            case "pptx": return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "txt": return "text/plain";
            case "rtf": return "application/rtf";
            case "csv": return "text/csv";
            case "epub": return "application/epub+zip";
            case "chm": return "application/x-chm";
            case "gif": return "image/gif";
            default: return "application/octet-stream";
        }
    }

    private void initTBS() {
        // Only fetches the FileDownloadManager instance; nothing TBS-specific is set up here.
        mDownloadManager = FileDownloadManager.getInstance(this);
    }

    /**
     * 检查是否为图片格式
     */
    private boolean isImageFormat(String fileExtension) {
        // This list must stay in step with the image entries in SUPPORTED_FORMATS, because an
        // extension missing from that set is rejected before this check is reached.
        return Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "ico", "tiff", "svg")
                .contains(fileExtension);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the activity drives loading and display itself.
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }
}
