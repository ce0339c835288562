/*
 * Shows a hybrid web page inside the base web-view activity. It reads the page URL and share
 * fields from the launching intent, then loads the page with the app cookie once the camera and
 * storage permission request returns. When the page asks for a file, openFileImageChooseProcess
 * stores the WebView callback and opens a chooser offering a gallery pick or a camera capture, and
 * onActivityResult hands the resulting Uri back through that callback and clears it. A "saveImage"
 * bridge handler downloads an image on a worker thread into Downloads, and the back and destroy
 * paths clear WebView cookies.
 */
package com.fentedor.mediclientcbd.ui.signing;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.permissionx.guolindev.PermissionX;

import core.ShareItem;

import com.briladex.hybrid.jsbridge.BridgeHandler;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.zallalio.common.base.BaseWebViewActivity;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppCompatActivity;
import com.zallalio.common.util.StringUtil;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.share.ShareData;
import com.zallalio.share.ShareHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.ui.hybridweb.contract.HybridWebContract;
import com.fentedor.mediclientcbd.ui.hybridweb.presenter.HybridWebPresenter;
import com.fentedor.mediclientcbd.util.HybridJsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONObject;

public class SigningWebSettings extends BaseWebViewActivity<HybridWebContract.presenter> implements HybridWebContract.view {

    /**
     * Set from the "url" extra; it is the page that gets loaded and the link that gets shared, and
     * sharing does nothing while it is null or empty.
     */
    private String mActivityUrl;
    /**
     * Created in initTitle; initData calls setVisibility on it, so initTitle must have run before
     * initData.
     */
    private View mViewShare;
    @BindView(R.id.ll_web_parent)
    LinearLayout llWebParent;
    private String mType;
    private String formSessionId;
    private Intent intent;

    /**
     * 文件选择回调
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * The pending WebView file-chooser callback, held from openFileImageChooseProcess until
     * onActivityResult answers it once and sets it back to null.
     */
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * 文件选择码
     */
    public static final int CODE_TAKE_PHOTO = 16;
    /**
     * goCamera launches its combined chooser with request code 17, so both gallery picks and
     * camera captures come back under CODE_PICK_PHOTO.
     */
    public static final int CODE_PICK_PHOTO = 17;
    public static final int VIDEO_RECORD_REQUEST = 18;

    /**
     * The Uri the camera app writes to; onActivityResult falls back to it when the result intent
     * carries no data Uri.
     */
    private Uri imageUri;
    private File cameraSavePath;//拍照照片路径
    private String url;
    private String title;
    public UserModel userModel;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareIconUrl;

    /**
     * 拍照
     */
    private void goCamera() {
        // Without the camera permission nothing is launched; checkCameraPermission has already
        // shown a toast.
        boolean hasCameraPermission = checkCameraPermission();
        if (!hasCameraPermission) return;
        Intent documentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        documentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        documentIntent.setType("image/*");
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 拍照
        // The chooser wraps the gallery intent and adds the capture intent as an initial intent,
        // so the user sees both options in one list.
        Intent chooser = Intent.createChooser(documentIntent, "选择操作");
        Intent[] intentArray = {photoIntent};
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        // The file is named after the current time in milliseconds, as "<millis>.jpg", at the root
        // of external storage.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority, packageName + ".fileProvider", must match a FileProvider declared in
            // the manifest, or getUriForFile throws.
            imageUri = FileProvider.getUriForFile(this, getApplicationInfo().packageName + ".fileProvider", cameraSavePath);
            photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(cameraSavePath);
        }
        // 指定拍照存储位置
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(chooser, CODE_PICK_PHOTO);
    }

    /**
     * 检查相机权限
     */
    private boolean checkCameraPermission() {
        // Only CAMERA is checked here; the storage permissions are requested once, in initData.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(SigningWebSettings.this, "请开启相机权限", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    protected void initTitle() {
        // 分享图标
        mViewShare = titleBar.setNavRightImage(R.drawable.ic_share, R.id.right, this);
        // The icon starts visible; initData hides it again unless the intent sets isShare.
        mViewShare.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        // The shared hybrid handlers are installed first; onDestroy removes them through
        // HybridJsUtils.unregisterHandler.
        HybridJsUtils.initHybridFunction(mHybridWeb);
        mHybridWeb.registerHandler("saveImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload is expected to be a JSON object such as {"imageUrl":"..."}; a
                // missing key makes getString throw, which the catch below absorbs, and no reply
                // is ever sent through function.
                if (data != null && data != "") {
                    try {
                        JSONObject js = new JSONObject(data);
                        final String imageUrl = js.getString("imageUrl");
                        if (imageUrl != null && imageUrl != ""){
                            if (!StringUtil.isBlank(imageUrl)) {
                                // The download runs on its own thread because network access on
                                // the main thread throws NetworkOnMainThreadException.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startImageDownload(imageUrl);
                                    }
                                }).start();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    // 返回
    @Override
    public void navLeftOnclick(View v) {
        // When mHybridWeb.back() returns false, cookies are removed and flushed to storage before
        // the activity finishes, so the next session starts without them.
        if (!mHybridWeb.back()) {
            //清除Webview缓存的cookies
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            
            Log.d("requestCode===", requestCode + "====");
            Uri result = null;
            // Each branch requires RESULT_OK, so a cancelled pick leaves result null.
            if (requestCode == CODE_TAKE_PHOTO && resultCode == RESULT_OK) { // 系统相机
                result = imageUri;
            }
            if (requestCode == CODE_PICK_PHOTO && resultCode == RESULT_OK) { // 系统相册
                // A gallery pick returns its Uri in data. A capture that wrote to EXTRA_OUTPUT
                // usually returns no data, so the code falls back to imageUri.
                if (data != null && data.getData() != null) {
                    result = data.getData();
                } else {
                    result = imageUri;
                }
            }
            if (requestCode == VIDEO_RECORD_REQUEST && resultCode == RESULT_OK && data != null) { // 系统录像
                result = data.getData();
            }
            // A null value tells the WebView the pick was cancelled, which lets the page open the
            // chooser again later. The callback is then dropped so it is never answered twice.
            if (uploadFiles != null) {
                if (result != null) {
                    uploadFiles.onReceiveValue(new Uri[]{result});
                } else {
                    uploadFiles.onReceiveValue(null);
                }
                uploadFiles = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MaxLog.d("TAG", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.right) {
            // Sharing needs a non-empty activity URL; otherwise the tap on the right button is
            // ignored.
            if (mActivityUrl != null && mActivityUrl != "") {
                if (!StringUtil.isEmpty(mActivityUrl)) {
                    try {
                        ShareData config = new ShareData();
                        config.setTitle(title);
                        config.setText(shareContent);
                        config.setImageUrl(shareIconUrl);
                        config.setUrl(mActivityUrl);
                        // String.valueOf turns a null title into the text "null" before encoding,
                        // so encode never gets null. Form encoding also turns spaces into '+', for
                        // example "My Doc" becomes "My+Doc".
                        String encodeTitle = URLEncoder.encode(String.valueOf(title), "UTF-8");
                        // Builds a deep link that carries the title twice, plus the share content,
                        // the icon and the target URL. The target is shareUrl when present and
                        // mActivityUrl otherwise, and the link ends with isShare=true.
                        config.setImagePath("exampleapp://webView?" + "title=" + encodeTitle + "&shareTitle=" + encodeTitle + "&shareContent=" + URLEncoder.encode(String.valueOf(shareContent), "UTF-8") + "&shareIconUrl=" + URLEncoder.encode(String.valueOf(shareIconUrl), "UTF-8") + "&shareUrl=" + URLEncoder.encode(shareUrl != null ? shareUrl : mActivityUrl, "UTF-8") + "&isShare=true");
                        ShareItem shareItem = new ShareItem();
                        shareItem.setType(1);
                        ShareHelper.doShare(shareItem, config);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MaxLog.d("TAG", e.toString());
                        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initData() {
        // A logged-in user with a userId is required; otherwise the method returns before any
        // extras are read, the permission request is made or the page is loaded.
        userModel = ProfileManager.getInstance().getUserModel();
        if ((userModel == null) || (TextUtils.isEmpty(userModel.userId))) {
            MaxLog.e(BaseAppCompatActivity.TAG, "loginIM 用户信息初始化失败l");
            Toast.makeText(this, "用户信息初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        titleBar.setNavTitle(R.string.signing_text);
        // The share icon is hidden here and shown again only when the intent's isShare flag is
        // true.
        mViewShare.setVisibility(View.GONE);
        intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mType = extras.getString("type");
                formSessionId = extras.getString("formSessionId");
                mActivityUrl = extras.getString("url");
                // Both title and shareTitle come from the "shareTitle" extra, and title is the one
                // the share config uses.
                title = extras.getString("shareTitle");
                shareTitle = extras.getString("shareTitle");
                shareContent = extras.getString("shareContent");
                shareIconUrl = extras.getString("shareIconUrl");
                shareUrl = extras.getString("shareUrl");
                // getBoolean returns false when the key is absent, so the icon stays hidden unless
                // the flag is sent.
                if (extras.getBoolean("isShare")) {
                    mViewShare.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                url = bundle.getString("url");
                shareUrl = bundle.getString("shareUrl");
                title = bundle.getString("title");
                shareTitle = bundle.getString("shareTitle");
                shareContent = bundle.getString("shareContent");
                shareIconUrl = bundle.getString("shareIconUrl");
                if (bundle.getBoolean("isShare")) {
                    mViewShare.setVisibility(View.VISIBLE);
                }
            }
        }
        // 权限申请
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((granted, grantedList, deniedList) -> {
                    // The page loads either way; the camera is checked again when a photo is picked.
                    loadUrl(mActivityUrl, AppManager.getWebCookie());
                });
    }



    @Override
    protected void onDestroy() {
        // Removes the bridge handlers registered in initView. The base class then tears down, and
        // cookies are cleared afterwards, as on the back path.
        HybridJsUtils.unregisterHandler(mHybridWeb);
        super.onDestroy();
        //清除Webview缓存的cookies
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    @Override
    protected HybridWebPresenter createPresenter() {
        return new HybridWebPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hybrid_web_view;
    }

    @Override
    public void showLoading(String loadingTip) {
        showLoadView(loadingTip);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    /**
     * No empty state is drawn, and the tip is ignored.
     */
    @Override
    public void showEmpty(String emptyTip) {

    }

    @Override
    public ViewGroup getWebParent() {
        return llWebParent;
    }

    @Override
    public void setTitle(String title) {
        titleBar.setNavTitle(title);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The share button is hidden on the record list and protocol detail routes. contains()
        // matches anywhere in the URL, so ".../wechatweb/#/recordlist?id=1" also hides it.
        if (url.contains("/wechatweb/#/recordlist")) {
            titleBar.setRightVisibility(R.id.right, false);
        } else if (url.contains("wechatweb/#/protocolDetail")) {
            titleBar.setRightVisibility(R.id.right, false);
        } else {
            titleBar.setRightVisibility(R.id.right, true);
        }
    }

    @Override
    public void openFileImageChooseProcess(ValueCallback<Uri[]> uploadFiles) {
        // Stores the WebView callback before launching the chooser; the answer arrives later in
        // onActivityResult.
        this.uploadFiles = uploadFiles;
        goCamera();
    }

    private void startImageDownload(final String imageUrl) {
         /*
        * 获取图片
        * */
        try {
            // Called on the worker thread started by the saveImage handler, so each toast below is
            // posted to the main looper.
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // A random UUID name keeps earlier downloads from being overwritten; the extension is
            // always .jpg, whatever the content type.
            String name = UUID.randomUUID() + ".jpg";

            //建立一个新的文件
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The result of mkdirs is not checked; if the folder can't be made, FileOutputStream
            // throws and the failure toast is shown.
            if (!dir.exists()) {//判断文件目录是否存在
                dir.mkdirs();
            }
            File file = new File(dir, name);
            // try-with-resources closes both streams, and the finally block disconnects even when
            // the copy fails.
            try (InputStream inputStream = connection.getInputStream();
                 OutputStream outputStream = new FileOutputStream(file)) {
                // Copies in 4096-byte chunks. A 10000-byte image, for example, is read as 4096,
                // 4096 and 1808 bytes, then read returns -1 and the loop ends.
                byte[] buffer = new byte[4096];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
            } finally {
                connection.disconnect();
            }
            // 通知图库更新
            MediaScannerConnection.OnScanCompletedListener onScanCompletedListener = new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            };

            // The media scan makes the new file visible in gallery apps; the listener takes no
            // action when the scan completes.
            MediaScannerConnection.scanFile(this,
                    new String[]{file.getAbsolutePath()}, null,
                    onScanCompletedListener);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SigningWebSettings.this, "协议书下载完成", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Any exception ends here: a malformed URL, a refused connection, an HTTP error status
            // (getInputStream throws for these) or a write failure.
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SigningWebSettings.this, "协议书下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
