package com.fentedor.mediclientcbd.ui.hybridweb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.zallalio.common.widget.CommonTitleBarView;
import com.fentedor.mediclientcbd.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Implements ReaderCallback only so the activity can be handed to TbsReaderView as its callback;
 * onCallBackAction ignores every action.
 */
public class MultiFormatFileViewerActivity2 extends Activity implements TbsReaderView.ReaderCallback {
    private static final String TAG = "MultiFormatViewer";
    private TbsReaderView mTbsReaderView;
    private String mFileUrl;
    private String mTempDir;
    private FileDownloadManager mDownloadManager;
    private boolean mIsTbsCoreInited = false;
    private ProgressDialog mProgressDialog;

    /**
     * Whitelist checked by handleDownloadedFile after lower-casing, so any extension not listed is
     * rejected before a viewer is tried. The image entries must match isImageFormat, or an image
     * would fall through to the TBS path. A new non-image format also needs a getMimeType case,
     * since unknown types get application/octet-stream there.
     */
    private static final Set<String> SUPPORTED_FORMATS = new HashSet<>(Arrays.asList(
            "doc", "docx", "rtf", "txt",           // 文档格式
            "xls", "xlsx", "xlsm", "csv",          // 表格格式
            "ppt", "pptx",                         // 演示格式
            "pdf",                                  // PDF格式
            "epub", "chm",                         // 电子书格式
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "ico", "tiff", "svg" // 图片格式
    ));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 重置系统UI可见性标志
        getWindow().getDecorView().setSystemUiVisibility(0);

        // 初始化HTTPS
        initHttpsTrustManager();

        // 初始化TBS
        initTBS();

        // 创建临时目录
        initTempDirectory();

        // 获取传入的文件URL
        mFileUrl = getIntent().getStringExtra("file_url");
        // A missing extra and an empty string both end the activity here.
        if (mFileUrl == null || mFileUrl.isEmpty()) {
            showErrorAndFinish("文件URL不能为空");
            return;
        }

        // 检查是否是有效的URL或本地路径
        if (!mFileUrl.startsWith("http://") &&
                !mFileUrl.startsWith("https://") &&
                !mFileUrl.startsWith("content://") &&
                !new File(mFileUrl).exists()) {
            showErrorAndFinish("请提供有效的URL或本地文件路径");
            return;
        }

        // 显示下载进度
        showProgressDialog("准备处理文件...");

        // 下载或直接打开文件
        processFile();
    }

    /**
     * 初始化HTTPS的默认SSL上下文
     */
    private void initHttpsTrustManager() {
        // Passing null key and trust managers makes SSLContext.init use the platform defaults, so
        // certificate checks follow the system trust store. A failure is only logged, and the
        // previous default factory stays in place.
        try {
            // 使用系统默认的证书校验创建SSL上下文
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());

            // 设置默认的SSL上下文
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

        } catch (Exception e) {
            Log.e(TAG, "HTTPS初始化失败", e);
        }
    }

    private void initTempDirectory() {
        // Prefers the app-specific Documents folder. getExternalFilesDir returns null when
        // external storage is unavailable, and only then is the shared external storage root used.
        File externalDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (externalDir != null) {
            mTempDir = new File(externalDir, "multi_format_viewer").getAbsolutePath();
        } else {
            mTempDir = Environment.getExternalStorageDirectory().getPath() + "/multi_format_viewer";
        }

        File tempDir = new File(mTempDir);
        if (!tempDir.exists()) {
            // mkdirs also creates any missing parent folders.
            tempDir.mkdirs();
        }
    }

    private void processFile() {
        if (mFileUrl.startsWith("http://") || mFileUrl.startsWith("https://")) {
            // 网络URL，需要下载
            mDownloadManager.downloadFile(mFileUrl, new FileDownloadManager.DownloadCallback() {
                @Override
                public void onStart() {
                    runOnUiThread(() -> showProgressDialog("开始下载文件..."));
                }

                @Override
                public void onProgress(int progress) {
                    // The dialog max is 100, so a value such as 42 fills the bar to 42% and the
                    // message is replaced with the percentage text.
                    runOnUiThread(() -> updateProgress(progress));
                }

                @Override
                public void onSuccess(String filePath) {
                    runOnUiThread(() -> {
                        // The dialog is dismissed before handleDownloadedFile, which may replace
                        // the content view or start another activity.
                        dismissProgressDialog();
                        handleDownloadedFile(filePath);
                    });
                }

                @Override
                public void onFailure(Exception e) {
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        Toast.makeText(MultiFormatFileViewerActivity2.this,
                                "下载失败: " + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        // Any download failure ends the activity after the toast.
                        finish();
                    });
                }
            });
        } else {
            // 本地文件路径
            dismissProgressDialog();
            // Content URLs are copied into the temp folder first; anything else is opened as a
            // plain file path.
            handleDownloadedFile(mFileUrl.startsWith("content://")
                    ? copyContentToTemp(mFileUrl) : mFileUrl);
        }
    }

    private String copyContentToTemp(String contentUrl) {
        Uri uri = Uri.parse(contentUrl);
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File out = new File(mTempDir, "content_" + System.currentTimeMillis() + "." + ext);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // Copies in 8 KB chunks. Try-with-resources closes both streams even when a read or
            // write throws.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } catch (Exception e) {
            Log.e(TAG, "读取content文件失败", e);
            return contentUrl;
        }
        return out.getAbsolutePath();
    }

    private void handleDownloadedFile(String localPath) {
        File file = new File(localPath);
        // Rejects both missing and zero-byte files, which covers an empty download and a failed
        // content copy.
        if (!file.exists() || file.length() == 0) {
            showErrorAndFinish("文件不存在或为空");
            return;
        }

        // Lower-casing lets "Report.PDF" match "pdf". A path without a dot yields the whole path
        // from getFileExtension, which then fails the whitelist.
        String extension = getFileExtension(localPath).toLowerCase();
        if (!SUPPORTED_FORMATS.contains(extension)) {
            showErrorAndFinish("不支持的文件格式: " + extension);
            return;
        }

        // 根据文件格式选择打开方式
        openFile(file, localPath, extension);
    }

    /**
     * The order of checks decides the viewer: images first, then epub/chm, then pdf. Only the
     * remaining whitelisted formats (office, text and csv) reach openWithTBSOrSystem.
     */
    private void openFile(File file, String filePath, String extension) {
        // 处理图片格式
        if (isImageFormat(extension)) {
            openImageFile(filePath, extension);
            return;
        }

        // 处理电子书格式
        if (extension.equals("epub") || extension.equals("chm")) {
            openEbookFile(file, filePath, extension);
            return;
        }

        if (extension.equals("pdf")){
            // PDFs are drawn in-process with PDFView instead of TBS, under the layout's title bar,
            // whose back button finishes the activity.
            setContentView(R.layout.layout_pdf_file);

            CommonTitleBarView titleBar = findViewById(R.id.titleBar);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setNavBackground(R.color.navToolBar);
            titleBar.setNavLeft(R.drawable.ic_left);
            titleBar.setBottomColor(R.color.color_E1E1E1);
            // The title comes from the "messageTitle" extra that the static openFile helper sets.
            titleBar.setNavTitle(getIntent().getStringExtra("messageTitle"));
            titleBar.setNavMenuOnClickListener(new CommonTitleBarView.NavMenuOnClickListener() {
                @Override
                public void navLeftOnclick(View v) {
                    finish();
                }
            });
            PDFView pdfView = findViewById(R.id.pdfView);
            pdfView.setVisibility(View.VISIBLE);
            // Loads from the local file with swipe paging enabled; spacing(5) sets the gap between
            // pages.
            pdfView.fromFile(file).enableSwipe(true).spacing(5).load();
            return;
        }

        // 使用TBS打开其他格式
        openWithTBSOrSystem(file, filePath, extension);
    }

    /**
     * This list is separate from SUPPORTED_FORMATS; a format listed there but not here is not
     * treated as an image.
     */
    private boolean isImageFormat(String extension) {
        List<String> imageFormats = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "ico", "tiff", "svg");
        return imageFormats.contains(extension);
    }

    private void openImageFile(String filePath, String extension) {
        try {
            // 使用系统图片查看器
            Uri uri = FileProvider.getUriForFile(
                    MultiFormatFileViewerActivity2.this,
                    getPackageName() + ".fileprovider",
                    new File(filePath)
            );

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // resolveActivity checks for a handler first, so startActivity is not reached when
            // none exists.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(MultiFormatFileViewerActivity2.this, "没有找到图片查看器",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            Log.e(TAG, "打开图片失败", e);
            Toast.makeText(MultiFormatFileViewerActivity2.this, "无法打开图片文件",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * First tries an external reader using the epub or chm MIME type. Only when no app resolves,
     * or the URI cannot be built, does it fall through to openWithTBSOrSystem, whose non-TBS
     * branch repeats the same external attempt.
     */
    private void openEbookFile(File file, String filePath, String extension) {
        // 对于电子书，先尝试系统默认阅读器
        try {
            Uri uri = FileProvider.getUriForFile(
                    MultiFormatFileViewerActivity2.this,
                    getPackageName() + ".fileprovider",
                    new File(filePath)
            );

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, getMimeType(extension));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "系统打开电子书失败", e);
        }

        // 系统无法打开，尝试TBS
        openWithTBSOrSystem(file, filePath, extension);
    }


    /**
     * TBS is used only when an installed TBS core reports a version above zero; otherwise the file
     * goes straight to an external app.
     */
    private void openWithTBSOrSystem(File file, String filePath, String extension) {
        // TBS内核已安装时使用TBS
        boolean tbsWillReady = QbSdk.getTbsVersion(this) > 0;

        if (tbsWillReady) {
            // canLoadX5 is only logged and does not affect which path is taken.
            Log.w(TAG, "TBS canLoadX5: " + QbSdk.canLoadX5(this));
            // The reader view becomes the content view before preOpen checks the extension, so it
            // stays on screen even when the fallback below runs.
            mTbsReaderView = new TbsReaderView(this, this);
            setContentView(mTbsReaderView);
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            // tempPath points TBS at mTempDir, which onCreate created.
            bundle.putString("tempPath", mTempDir);

            // 检查TBS是否支持此格式
            if (!mTbsReaderView.preOpen(extension, false)) {
                // 如果TBS不支持，尝试用外部应用按文件类型打开
                Log.w(TAG, "TBS preOpen返回false，尝试用外部应用打开");

                // When TBS rejects the extension, the file goes to an external app with
                // FLAG_ACTIVITY_NEW_TASK added. A missing handler is detected through
                // ActivityNotFoundException rather than resolveActivity.
                Uri uri = FileProvider.getUriForFile(
                        MultiFormatFileViewerActivity2.this,
                        getPackageName() + ".fileprovider",
                        new File(filePath)
                );

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, getMimeType(extension));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivity(intent);
                    finish();
                } catch (ActivityNotFoundException e) {
                    // On either failure the activity stays open, still showing the reader view,
                    // instead of finishing.
                    Toast.makeText(MultiFormatFileViewerActivity2.this,
                            "没有找到可以打开该文件的应用",
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(MultiFormatFileViewerActivity2.this,
                            "打开文件失败: " + e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // 使用TBS打开
            mTbsReaderView.openFile(bundle);

        } else {

            // TBS不可用，使用系统默认应用
            try {
                // Same external-app path as openImageFile, but using the MIME type from
                // getMimeType; every outcome finishes the activity.
                Uri uri = FileProvider.getUriForFile(
                        MultiFormatFileViewerActivity2.this,
                        getPackageName() + ".fileprovider",
                        new File(filePath)
                );

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, getMimeType(extension));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(MultiFormatFileViewerActivity2.this,
                            "没有找到可以打开该文件的应用",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                Log.e(TAG, "打开文件失败", e);
                Toast.makeText(MultiFormatFileViewerActivity2.this,
                        "无法打开文件",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }



    /**
     * Only fetches the shared FileDownloadManager instance. No TBS core setup happens here, so the
     * TBS path depends on a core already being installed.
     */
    private void initTBS() {
        mDownloadManager = FileDownloadManager.getInstance(this);
    }


    /**
     * Creates the dialog once and reuses it, changing only the message. It is not cancelable, so
     * the user cannot dismiss it while work runs, and its horizontal style with max 100 matches
     * the percentages from updateProgress.
     */
    private void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    /**
     * Does nothing once the dialog is no longer showing, so progress events that arrive after
     * dismissal change nothing.
     */
    private void updateProgress(int progress) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setProgress(progress);
            mProgressDialog.setMessage("正在下载... " + progress + "%");
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Common exit for validation failures; it dismisses any open dialog before finishing.
     */
    private void showErrorAndFinish(String message) {
        dismissProgressDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * TbsReaderView actions are accepted and ignored.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args1, Object args2) {
        // TbsReaderView回调
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the TBS path creates the reader; the PDF, image and external-app paths leave it
        // null.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    /**
     * 静态方法：通过URL打开文件
     */
    public static void openFile(Context context, String fileUrl,String messageTitle) {
        // The extras are read back by onCreate ("file_url") and by the PDF title bar
        // ("messageTitle").
        Intent intent = new Intent(context, MultiFormatFileViewerActivity2.class);
        intent.putExtra("file_url", fileUrl);
        intent.putExtra("messageTitle", messageTitle);
        context.startActivity(intent);
    }

    /**
     * 获取文件扩展名
     */
    private String getFileExtension(String filePath) {
        try {
            // lastIndexOf returns -1 when there is no dot, so substring(0) returns the whole path;
            // "/docs/a.tar.gz" yields "gz".
            return filePath.substring(filePath.lastIndexOf(".") + 1);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取MIME类型
     */
    private String getMimeType(String extension) {
        // Only gif has an image type here. Every other extension not listed, including the
        // remaining image formats, maps to application/octet-stream.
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
            case "csv": return "text/csv";
            case "rtf": return "application/rtf";
            case "epub": return "application/epub+zip";
            case "chm": return "application/x-chm";
            case "gif": return "image/gif";
            default: return "application/octet-stream";
        }
    }

}
