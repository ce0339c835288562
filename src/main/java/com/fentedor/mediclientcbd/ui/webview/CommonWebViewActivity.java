/*
 * Hosts a WebView that loads a local asset page and fills the page's file inputs from the camera,
 * the video recorder or the gallery. initView configures the WebView, requests camera and storage
 * permissions, and then loads the page. When the page asks for a file, onShowFileChooser stores
 * its callback in uploadFiles and starts a capture or picker activity; onActivityResult then
 * returns the chosen Uri, or null, through that callback and clears it. A photo's Uri is kept in
 * imageUri between the camera launch and the result. Media permission prompts from the page are
 * granted only for file-scheme origins.
 */
package com.fentedor.mediclientcbd.ui.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.permissionx.guolindev.PermissionX;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.R;

import java.io.File;

public class CommonWebViewActivity extends BaseSwileBackActivity<BasePresenter> {
    //图库选取图片标示请求码
    public static final int CODE_PICK_PHOTO = 0x11;
    //拍照标示请求码
    public static final int CODE_TAKE_PHOTO = 0x10;

    /**
     * The request codes 0x10, 0x11 and 0x12 are distinct so that onActivityResult can tell photo,
     * gallery and video results apart.
     */
    public static final int VIDEO_RECORD_REQUEST = 0x12;

    private ProgressBar mProgressBar;
    private WebView mWebView;
    private String mActivityUrl;
    private Uri imageUri;   //拍照生成图片Uri
    private File cameraSavePath; //拍照照片路径
    /**
     * The pending callback for the Lollipop-and-later chooser. It must be answered with
     * onReceiveValue, passing Uris or null, and is set to null once answered.
     */
    private ValueCallback<Uri[]> uploadFiles;
    private ValueCallback<Uri> uploadFile;

    /**
     * No presenter or target view is used: createPresenter and getTargetView return null, and the
     * activity drives the WebView itself.
     */
    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initTitle() {
    }

    private void goCamera() {
        if (!checkCameraPermission()) {
            return;
        }
        // The file name is the current time in milliseconds, so each photo gets a new file in the
        // external storage root.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getApplicationInfo().packageName + ".fileProvider",
                    cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(cameraSavePath);
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to imageUri and need not return
        // it in the result Intent, which is why onActivityResult reads imageUri for this request
        // code.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CODE_TAKE_PHOTO);
    }

    private void goCapture() {
        if (!checkCameraPermission()) {
            return;
        }
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri videoUri = FileProvider.getUriForFile(this, getApplicationInfo().packageName + ".fileProvider",
                    cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraSavePath));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        // Quality 1 asks for high quality. Recording is limited to 10 seconds and the file to
        // 20971520 bytes (20 MiB).
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20971520L);
        startActivityForResult(intent, VIDEO_RECORD_REQUEST);
    }

    /**
     * The positive button opens a gallery picker for images and the negative button launches the
     * camera. Both results come back through onActivityResult.
     */
    private void openFileChooseProcess() {
        new AlertDialog.Builder(this)
                .setPositiveButton("相册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "Choose"), CODE_PICK_PHOTO);
                    }
                })
                .setNegativeButton("相机", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goCamera();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the dialog would otherwise leave the page's callback
                        // unanswered, so the callback gets null and is cleared.
                        if (uploadFiles != null) {
                            uploadFiles.onReceiveValue(null);
                            uploadFiles = null;
                        }
                    }
                })
                .setTitle("选择照片")
                .show();
    }


    /**
     * Checks without asking. When the camera permission is missing, it shows a toast and returns
     * false, and the caller starts no capture; the permission is requested once in initView.
     */
    private boolean checkCameraPermission() {
        int result = ContextCompat.checkSelfPermission(CommonWebViewActivity.this, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(CommonWebViewActivity.this, "请开启相机权限", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    private void setWebConfigure() {
        mWebView.getSettings().setJavaScriptEnabled(true);//运行JavaScript 的执行
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true); //允许本地存储
        mWebView.getSettings().setAllowFileAccess(true);
        // The progress bar tracks page loading and is hidden once progress reaches 100; nothing
        // here shows it again.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    if (newProgress >= 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                fileChooserParams.isCaptureEnabled();
                String[] types = fileChooserParams.getAcceptTypes();
                if (types != null && types.length > 0) {
                    for (String type : types) {
                        if (type.contains("video")) {
                            goCapture();
                            uploadFiles = filePathCallback;
                            return true;
                        }
                    }
                    for (String type : types) {
                        if (type.contains("image")) {
                            openFileChooseProcess();
                            uploadFiles = filePathCallback;
                            return true;
                        }
                    }
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            // An older WebView file-chooser entry point with a single-Uri callback. It does
            // nothing when capture is empty, and an accept type containing both "video" and
            // "image" runs both branches.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                if (TextUtils.isEmpty(capture)) {
                    return;
                }
                if (!TextUtils.isEmpty(acceptType) && acceptType.contains("video")) { //调用系统视频录制
                    goCapture();
                    CommonWebViewActivity.this.uploadFile = uploadFile;
                }
                if (!TextUtils.isEmpty(acceptType) && acceptType.contains("image")) { //调用系统相册
                    openFileChooseProcess();
                    CommonWebViewActivity.this.uploadFile = uploadFile;
                }
            }

            //授权
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onPermissionRequest(PermissionRequest request) {
                // Resources are granted only to pages loaded from file: URLs, such as the asset
                // page. Any other origin, or a null origin, is denied.
                Uri origin = request.getOrigin();
                if (origin != null && "file".equalsIgnoreCase(origin.getScheme())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Every navigation loads in this same WebView instead of an outside browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initView() {
        mProgressBar = findViewById(R.id.progress_bar);
        mWebView = findViewById(R.id.webView);
        // The asset page is loaded once the permission callback answers, granted or not.
        mActivityUrl = "file:android_asset/editor.html";
        // The clients and settings are installed before any load so that the first page already
        // uses them.
        setWebConfigure();
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((granted, grantedList, deniedList) -> {
                    mWebView.loadUrl(mActivityUrl);

                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode===", requestCode + "====");
        Uri result = null;
        // The result is picked by request code and RESULT_OK. A cancelled or failed activity
        // leaves it null, and the page receives that as no file.
        if (requestCode == CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
            //说明是拍照，直接从imageuri取出照片
            result = imageUri;

        }
        if (requestCode == CODE_PICK_PHOTO && resultCode == RESULT_OK) {
            //说明是图库选取的照片，从data取出照片
            result = data.getData();
        }
        // Video reads the Uri returned in the result Intent, not cameraSavePath.
        if (requestCode == VIDEO_RECORD_REQUEST && resultCode == RESULT_OK && data != null) {
            result = data.getData();
        }
        //5.0.以上
        if (uploadFiles != null) {
            if (result != null) {
                uploadFiles.onReceiveValue(new Uri[]{result});
            } else {
                uploadFiles.onReceiveValue(null);
            }
            // Cleared so that a later chooser request stores a fresh callback and this one is
            // never answered twice.
            uploadFiles = null;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's internal resources; the view must not be used after this call.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's page history and only leaves the activity when there is
        // no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();   //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
