/*
 * Shows the family-doctor signing web page for the logged-in user inside a hybrid WebView, and
 * adds native sharing, photo and video capture, and image saving around it. initView reads the
 * user and intent extras, builds the page URL from the development mode, configures the WebView
 * through setWebConfigure, syncs the web cookie, and loads the page once the permission request
 * returns. When the page asks for a file, the chrome client starts a camera or gallery intent and
 * parks its callback in uploadFiles, which onActivityResult fills and then clears. Image saves run
 * startImageDownload on a new thread and post their toasts back to the main looper, and leaving
 * the page removes every cookie.
 */
package com.fentedor.mediclientcbd.ui.signing;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.briladex.hybrid.HybridWebView;
import com.briladex.hybrid.WebConfig;
import com.briladex.hybrid.jsbridge.BridgeHandler;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.briladex.hybrid.jsbridge.WebViewJavascriptBridge;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppCompatSwipeBackActivity;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.share.ShareData;
import com.zallalio.share.ShareDialog;
import com.zallalio.share.ShareHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.DevelopmentConfig;
import com.fentedor.mediclientcbd.app.manager.AppManager;

import com.permissionx.guolindev.PermissionX;
import core.ShareItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SigningWebSettings2 extends BaseSwileBackActivity<BasePresenter> implements WebViewJavascriptBridge {
    private ShareDialog mShareWindow;
    private ProgressBar mProgressBar;
    private HybridWebView mWebView;
    private Intent intent;
    /**
     * 文件选择结果回调
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Pending WebView file-chooser callback; onShowFileChooser sets it and onActivityResult calls
     * it once and nulls it, so the next chooser request starts from a clean state.
     */
    private ValueCallback<Uri[]> uploadFiles;
    public static final int CODE_TAKE_PHOTO = 16;  //拍照_结果回调
    public static final int CODE_PICK_PHOTO = 17;  //从相册选取_结果回调
    public static final int VIDEO_RECORD_REQUEST = 18;
    /**
     * Output URI handed to the camera in goCamera; onActivityResult falls back to it when the
     * chooser result carries no data URI.
     */
    private Uri imageUri;
    /**
     * Overwritten by every goCamera and goCapture call with a new file named by the current
     * millisecond count.
     */
    private File cameraSavePath;//拍照照片路径
    private String mTitle;

    private String mType;
    private String mShareTitle;
    private String mShareContent;
    /**
     * Built in initView from the development mode plus the user id; it is also the shared link and
     * the host that web permission requests must match.
     */
    private String mActivityUrl;
    public UserModel userModel;
    private String formSessionId;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the page logic runs through the WebView and its callbacks.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_signing_web_view;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.signing_text);
        // The share button builds ShareData from the share title, share text, a fixed icon and the
        // page URL, then adds an in-app deep link that reopens this page with the same share
        // fields.
        titleBar.setNavRightButton(R.drawable.ic_share, R.id.right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ShareData data = new ShareData();
                    data.setTitle(mShareTitle);
                    data.setText(mShareContent);
                    data.setImageUrl("https://img.healthsite.example/image/32c1f95b-8389-419b-8d28-64ec2df04b6g.png");
                    data.setUrl(mActivityUrl);

                    // The page URL is encoded because it travels as a query value inside the deep
                    // link below.
                    String encodeurl = URLEncoder.encode(mActivityUrl, "UTF-8");
                    // String.valueOf turns a null title into the text "null", so encode gets a
                    // string instead of null for these three fields.
                    String path = "medidoctor://webView?title=" + URLEncoder.encode(String.valueOf(mTitle), "UTF-8") + "&shareTitle=" + URLEncoder.encode(String.valueOf(mShareTitle), "UTF-8")
                            + "&shareContent=" + URLEncoder.encode(String.valueOf(mShareContent), "UTF-8") + "&shareIconUrl=" + "https://img.healthsite.example/image/32c1f95b-8389-419b-8d28-64ec2df04b6g.png" + "&shareUrl=" + encodeurl + "&isShare=true";
                    data.setImagePath(path);

                    ShareItem item = new ShareItem();
                    item.setType(1);
                    ShareHelper.doShare(item, data);
                } catch (Exception e) {
                    e.printStackTrace();
                    MaxLog.d("TAG", e.toString());
                    Toast.makeText(SigningWebSettings2.this, "分享失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        userModel = ProfileManager.getInstance().getUserModel();
        // Without a user id the page URL cannot be built, so the method stops before the WebView
        // is configured or loaded.
        if (userModel == null || TextUtils.isEmpty(userModel.userId)) {
            MaxLog.e(BaseAppCompatSwipeBackActivity.TAG, "loginIM 用户信息初始化失败l");
            Toast.makeText(this, "用户信息初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mType = extras.getString("type");
                formSessionId = extras.getString("formSessionId");
            }
        }
        mTitle = "家庭医生签约服务";
        mShareTitle = "家庭医生签约服务";
        // The invitation text starts with the doctor's own user name, taken from the profile read
        // above.
        mShareContent = userModel.userName + "家庭医生邀请您进行签约，签约后会为您提供专业的健康咨询服务和健康教育指导。";
        // Mode 2 picks the public host, while 1 and 0 pick internal hosts; any other value takes
        // the same branch as 0, and every branch appends the user id.
        switch (DevelopmentConfig.getDevelopmentMode()) {
            case 2:
                mActivityUrl = "https://wx.healthsite.example/wechatweb/#/signingIndex/" + userModel.userId;
                break;

            case 1:
                mActivityUrl = "http://192.168.10.214/wechatweb/#/signingIndex/" + userModel.userId;
                break;
            case 0:
            default:
                mActivityUrl = "http://192.168.0.252:8081/wechatweb/#/signingIndex/" + userModel.userId;
        }

        mProgressBar = findViewById(R.id.progress_bar);
        mWebView = findViewById(R.id.webView);
        // Settings, clients and bridge handlers must be in place before the first loadUrl so the
        // first page already gets them.
        setWebConfigure();

        // The cookie is synced only when a web token exists, and before loading, so that the first
        // request for the page's domain already carries it.
        if (!TextUtils.isEmpty(AppManager.getWebToken())) {
            WebConfig.syncCookie(this, AppUtil.getDomain(mActivityUrl), AppManager.getWebCookie());
        }
        // Loading waits inside the callback, so the page appears only after the user has answered
        // the permission dialog.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((granted, grantedList, deniedList) -> {
                    // The page loads either way; the camera is checked again when a photo is picked.
                    mWebView.loadUrl(mActivityUrl);
                });
    }

    /**
     * Builds one chooser whose main entry is a gallery picker and whose extra entry is the camera;
     * both come back under CODE_PICK_PHOTO, which is why onActivityResult falls back to imageUri
     * when no data URI is returned.
     */
    private void goCamera() {
        try {
            // Without camera permission only a toast is shown and no chooser is started.
            if (!checkCameraPermission()) {
                return;
            }
            //选择图片的action
            Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            galleryIntent.setType("image/*");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Intent chooserIntent = Intent.createChooser(galleryIntent, "选择操作");
            // 设置一个额外的Intent数组
            // EXTRA_INITIAL_INTENTS属性本来是一个Parcelable数组，这里我们给它放进去一个Intent
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
            //用于保存调用相机拍照后所生成的文件
            cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            //跳转到调用系统相机
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
                // getUriForFile throws IllegalArgumentException unless a provider with this
                // authority, package name plus ".fileProvider", covers the path.
                imageUri = FileProvider.getUriForFile
                        (SigningWebSettings2.this, getApplicationInfo().packageName + ".fileProvider", cameraSavePath);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {    //否则使用Uri.fromFile(file)方法获取Uri
                imageUri = Uri.fromFile(cameraSavePath);
            }
            // With EXTRA_OUTPUT the camera writes the full image to imageUri, so its result intent
            // may carry no data.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(chooserIntent, CODE_PICK_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
            MaxLog.d("TAG", e.toString());
            Toast.makeText(SigningWebSettings2.this, "操作失败，请联系管理员", Toast.LENGTH_LONG).show();
        }
    }

    //相机录像逻辑
    private void goCapture() {
        // Records video into a timestamp-named .mp4 file, using the same FileProvider-or-file URI
        // choice as goCamera, and returns under VIDEO_RECORD_REQUEST.
        if (!checkCameraPermission()) {
            return;
        }
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".mp4");
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            Uri uri = FileProvider.getUriForFile
                    (SigningWebSettings2.this, getApplicationInfo().packageName + ".fileProvider", cameraSavePath);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraSavePath));
            captureIntent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 录制的质量，0为低质量，1为高质量
        captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//设置录制视频的长度
        // The size limit is 20 × 1024 × 1024 = 20,971,520 bytes, and the duration limit above is
        // counted in seconds.
        captureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20 * 1024 * 1024L);//大小
        startActivityForResult(captureIntent, VIDEO_RECORD_REQUEST);
    }

    //检查相机权限
    private boolean checkCameraPermission() {
        //摄像头权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请开启相机权限", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    private void setWebConfigure() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setSupportZoom(true);// 是否可以缩放，默认true
        mWebView.getSettings().setBuiltInZoomControls(false);// 是否显示缩放按钮，默认false
        mWebView.getSettings().setAllowContentAccess(false); // 是否可访问Content Provider的资源，默认值 true
        mWebView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        mWebView.getSettings().setSupportMultipleWindows(false);// 是否支持多窗口 默认false
        // Lets the HTTPS page load HTTP subresources as well.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        // No cache plus clearCache(true) means every visit fetches the page and its assets from
        // the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);//不允许file协议的JS访问任意来源
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);//不允许file协议的JS访问其他本地文件
        mWebView.clearCache(true);
        mWebView.setLongClickable(true);

        //注册saveImage事件
        mWebView.registerHandler("saveImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Toast.makeText(SigningWebSettings2.this, "fdsfds", Toast.LENGTH_SHORT).show();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (null != mProgressBar) {
                    mProgressBar.setProgress(newProgress);
                    // WebChromeClient reports progress from 0 to 100; the bar is hidden once the
                    // page reaches 100.
                    if (newProgress >= 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces the signing_text title set in initTitle.
                titleBar.setNavTitle(title);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                try {
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    if (acceptTypes != null && acceptTypes.length > 0) {
                        for (String acceptType : acceptTypes) {
                            if (acceptType.contains("video")) {
                                //摄像头录像
                                goCapture();
                                // Returning true means this code owns the callback, so it must be
                                // answered later in onActivityResult.
                                uploadFiles = filePathCallback;
                                return true;
                            }
                        }
                        for (String acceptType : acceptTypes) {
                            if (acceptType.contains("image")) {
                                //选择图片或拍照
                                openFileChooseProcess();
                                uploadFiles = filePathCallback;
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MaxLog.d("TAG", e.toString());
                    Toast.makeText(SigningWebSettings2.this, "扫描医保卡失败", Toast.LENGTH_SHORT).show();
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks the message as handled, so the WebView does not log it
                // again itself.
                System.out.print(consoleMessage);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // A camera or microphone request is granted only when its origin host equals the
                // host of mActivityUrl; a null origin or any other host is denied.
                Uri origin = request.getOrigin();
                if (origin != null && TextUtils.equals(origin.getHost(), Uri.parse(mActivityUrl).getHost())) {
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
                // The share button is hidden on the record-list and protocol-detail pages and
                // shown on every other page after each load finishes.
                if (url.contains("/wechatweb/#/recordlist")) {
                    titleBar.setRightVisibility(R.id.right, false);
                } else if (url.contains("wechatweb/#/protocolDetail")) {
                    titleBar.setRightVisibility(R.id.right, false);
                } else {
                    titleBar.setRightVisibility(R.id.right, true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every non-file URL except the saveImage scheme is loaded in this same WebView;
                // all paths below return true, so the system never navigates on its own.
                if (!"file".equalsIgnoreCase(Uri.parse(url).getScheme()) && !url.startsWith("myapp://saveImage")) {
                    webView.loadUrl(url);
                }
                try {
                    if (url.startsWith("myapp://saveImage")) {
                        // The param query value is expected to be JSON holding an imageUrl field.
                        String param = Uri.parse(url).getQueryParameter("param");
                        if (null != param && param != "" && !StringUtil.isBlank(param)) {
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 创建JSONObject对象
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(param);
                                        startImageDownload(jsonObject.getString("imageUrl"));
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            };
                            // Parsing and downloading run on a new thread because network I/O is
                            // not allowed on the main thread.
                            new Thread(runnable).start();
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a long press on an image whose URL is under the app's own image host starts
                // a download; returning false otherwise lets the default long-press handling run.
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    String imgUrl = result.getExtra();
                    if (!imgUrl.contains("https://img.healthsite.example/image/")) {
                        return false;
                    }
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            startImageDownload(imgUrl);
                        }
                    };
                    new Thread(runnable).start();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs on a worker thread: it streams the HTTP body into a new .jpg in the public Downloads
     * folder, asks the media scanner to index it, and posts a success or failure toast to the main
     * looper because toasts need a looper thread.
     */
    private void startImageDownload(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            // A random UUID name keeps each download from overwriting an earlier one, whatever the
            // server's own file name.
            String fileName = UUID.randomUUID() + ".jpg";
            // 将图片保存到下载目录中
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, fileName);

            try (InputStream input = urlConnection.getInputStream();
                 OutputStream output = new FileOutputStream(file)) {
                // Only the bytes read are written, so a 10,000-byte body is copied as 4096, 4096
                // and 1808 bytes.
                byte[] buffer = new byte[4 * 1024];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                // The connection is closed even if the copy fails, after try-with-resources has
                // already closed both streams.
                urlConnection.disconnect();
            }

            // 更新媒体库，使图片显示在相册中
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SigningWebSettings2.this, "协议书下载完成", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SigningWebSettings2.this, "协议书下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void navLeftOnclick(View v) {
        // Steps back through the web history first; only at the first page are all cookies removed
        // and flushed and the activity finished.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            finish();
        }
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {

    }

    /**
     * Only RESULT_OK sets a result; on cancel it stays null and the callback receives null, which
     * tells the WebView the chooser ended so the page can open another one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.d("requestCode===", requestCode + "====");
            Uri result = null;
            if (requestCode == CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
                //调用相机拍照
                result = imageUri;
            }
            if (requestCode == CODE_PICK_PHOTO && resultCode == RESULT_OK) {
                //从相册选择
                if (data != null && data.getData() != null) {
                    result = data.getData();
                } else {
                    // The camera entry of the chooser writes to EXTRA_OUTPUT and returns no data
                    // URI, so the saved imageUri is used instead.
                    result = imageUri;
                }
            }
            if (requestCode == VIDEO_RECORD_REQUEST && resultCode == RESULT_OK) {
                //相机录像
                if (data != null) {
                    // The recorded video comes back as the result intent's data URI, which may
                    // itself be null.
                    result = data.getData();
                }
            }
            //5.0适配
            if (uploadFiles != null) {
                if (result != null) {
                    uploadFiles.onReceiveValue(new Uri[]{result});
                } else {
                    uploadFiles.onReceiveValue(null);
                }
                // Cleared so that a later or repeated result cannot reach a callback that has
                // already been answered.
                uploadFiles = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MaxLog.d("TAG", e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed first, then the cookies synced in initView are removed, the
        // same as the back-button path.
        if (null != mWebView) {
            mWebView.destroy();
        }
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back walks the web history; at the first page the default handling runs, and
        // cookies are then cleared in onDestroy.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void openFileChooseProcess() {
        // Image requests go to the same gallery-or-camera chooser that goCamera builds.
        goCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
