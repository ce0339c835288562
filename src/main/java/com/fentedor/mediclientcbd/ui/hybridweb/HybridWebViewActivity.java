/*
 * Hosts a hybrid web page. initData reads the launch extras, takes the title and screen
 * orientation from the URL's query string, and loads the URL with the app's web cookie. initView
 * registers JavaScript bridge handlers. Through them the page can save an image from a URL or from
 * Base64 data into the public Downloads folder, open a health-education screen for given users, or
 * open a one-to-one chat. For a page's file request, openFileImageChooseProcess keeps the web
 * callback in uploadFiles and opens a chooser that offers the camera, and onActivityResult later
 * returns the picked or captured URI and clears the callback. The share button is created in
 * initTitle, and onPageFinished decides on each load whether it shows; tapping it either shares a
 * deep link built from the share extras or hands off to the presenter.
 */
package com.fentedor.mediclientcbd.ui.hybridweb;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.permissionx.guolindev.PermissionX;

import com.briladex.hybrid.jsbridge.BridgeHandler;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.zallalio.common.base.BaseWebViewActivity;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.picture.utils.PermissionUtil;
import com.zallalio.share.ShareData;
import com.zallalio.share.ShareHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.home.HomeData;
import com.fentedor.mediclientcbd.data.home.HomeServiceData;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.PlHealthEducationActivity;
import com.fentedor.mediclientcbd.ui.hybridweb.contract.HybridWebContract;
import com.fentedor.mediclientcbd.ui.hybridweb.presenter.HybridWebPresenter;
import com.fentedor.mediclientcbd.util.HybridJsUtils;

import core.ShareItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 跳转H5页面
 */
public class HybridWebViewActivity extends BaseWebViewActivity<HybridWebContract.presenter> implements HybridWebContract.view {

    /**
     * Filled in by the generated view binding and returned from getWebParent.
     */
    @BindView(R.id.container)
    LinearLayout llWebParent;
    /**
     * The page to load; when the extras give no "url", initData uses shareUrl instead.
     */
    private String url;
    private String shareUrl;
    /**
     * The title from the extras; a non-empty "title" query parameter in the URL replaces it.
     */
    private String title;

    /**
     * These share fields come from the extras and feed both the deep-link share and the presenter
     * share.
     */
    private String shareTitle;
    private String shareContent;
    private String shareIcon;

    /**
     * Set from the "isShare" extra; it controls the share button in initData and in
     * onPageFinished.
     */
    private boolean isShare = false;
    /**
     * When true, titles passed to setTitle replace the nav title; when false, the fixed title from
     * initData stays.
     */
    private boolean isNeedSetTitle = false;
    /**
     * Set by initTitle. initData calls setVisibility on it, so it must already be set when
     * initData runs.
     */
    private View mViewShare;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hybrid_web_view;
    }

    @Override
    protected HybridWebPresenter createPresenter() {
        return new HybridWebPresenter(this);
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected void initData() {
        // With no extras, every field keeps its default and no page URL is set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            shareUrl = bundle.getString("shareUrl");
            title = bundle.getString("title");
            shareTitle = bundle.getString("shareTitle");
            shareContent = bundle.getString("shareContent");
            shareIcon = bundle.getString("shareIconUrl");
            isShare = bundle.getBoolean("isShare");
        }

        if (isShare) {
            mViewShare.setVisibility(View.VISIBLE);
        } else {
            mViewShare.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(url)) {
            url = shareUrl;
        }

        try {
            URL url1 = new URL(url);
            String query = url1.getQuery(); // key1=value1&key2=value2
            // 获取查询参数的值
            Map<String, String> params = getQueryParams(query);
            String parameterValue = params.get("title");
            // String.valueOf turns a missing parameter into the text "null", which never equals
            // "1".
            String orientation = String.valueOf(params.get("orientation"));
            if (parameterValue != null && !StringUtil.isEmpty(parameterValue)) {
                title = parameterValue;
                System.out.println("Title: " + title);
            } else {
                System.out.println("Title parameter not found.");
            }
            // Only the exact value "1" selects landscape; any other value, or a missing one,
            // forces portrait.
            if (!StringUtil.isEmpty(orientation) && orientation.equals("1")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pages under this prefix always take their title from setTitle. Other pages use the title
        // from the extras or URL, and fall back to setTitle only when that title is empty.
        if (url.startsWith("https://portal.example")) {
            isNeedSetTitle = true;
        } else {
            if (StringUtil.isEmpty(title)) {
                isNeedSetTitle = true;
            } else {
                isNeedSetTitle = false;
                titleBar.setNavTitle(title);
            }
        }

        MaxLog.i(url);
        this.loadUrl(url, AppManager.getWebCookie());
    }

    /**
     * Splits on '&' and then on '='. A pair without exactly one '=' is dropped, so "a=b=c" and a
     * bare "flag" are both skipped. Keys and values are UTF-8 URL-decoded, so '+' becomes a space.
     * If a key repeats, the later value wins. Example: "title=My%20Page&x" gives {title="My
     * Page"}. A null or empty query gives an empty map.
     */
    private static Map<String, String> getQueryParams(String query) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2) {
                    String key = URLDecoder.decode(keyValue[0], "UTF-8");
                    String value = URLDecoder.decode(keyValue[1], "UTF-8");
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    private ValueCallback<Uri> uploadFile;
    /**
     * The web page's pending file-chooser callback. It is set in openFileImageChooseProcess,
     * answered once in onActivityResult, and then cleared.
     */
    private ValueCallback<Uri[]> uploadFiles;
    public static final int CODE_TAKE_PHOTO = 0x10;
    /**
     * goCamera always launches with CODE_PICK_PHOTO, whether the user then picks a file or takes a
     * photo.
     */
    public static final int CODE_PICK_PHOTO = 0x11;
    public static final int VIDEO_RECORD_REQUEST = 18;
    /**
     * Where the camera is told to write its photo. onActivityResult uses it when the chooser
     * returns no data URI.
     */
    private Uri imageUri;
    private File cameraSavePath;

    /**
     * 相机
     */
    private void goCamera() {
        // Only the camera permission is checked here; if it is missing, the user sees a toast and
        // nothing launches.
        if (!requestPermission()) {
            return;
        }
        //文件选择和拍照
        //选择文件
        Intent conentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // One chooser dialog offers image files through GET_CONTENT, with the capture intent added
        // as an extra initial choice.
        conentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        conentIntent.setType("image/*");

        //拍照
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Intent chooser = Intent.createChooser(conentIntent, "选择操作");
        Intent[] intentArray = {captureIntent};
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.
                SDK_INT >= Build.VERSION_CODES.N) {
            // 加入uri权限
            imageUri = FileProvider.getUriForFile(this, getApplicationInfo().packageName + ".fileProvider", cameraSavePath);//AndroidManifest配置的
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(cameraSavePath);
        }

        // With EXTRA_OUTPUT set, the camera writes the full image to imageUri and usually returns
        // no data URI.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        HybridWebViewActivity.this.startActivityForResult(chooser, CODE_PICK_PHOTO);

    }

    /**
     * Only checks the permission and shows a toast when it is missing; it never prompts the user
     * for it.
     */
    private boolean requestPermission() {
        boolean cameraPermission = true;
        //检查相机权限
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            cameraPermission = false;
            Toast.makeText(this, "请开启相机权限", Toast.LENGTH_LONG).show();
        }

        return cameraPermission;
    }

    /**
     * Expects a data URL such as "data:image/png;base64,AAAA" and decodes the text after the first
     * comma. With no comma, the index-1 access throws and the failure toast shows. The file always
     * gets a random UUID name with ".jpg", whatever the real format. It runs on a worker thread,
     * so both toasts are posted to the main looper.
     */
    private void startImageBase64Download(String url) {
        try {
            String[] imageDataSplit = url.split(",");
            byte[] decodedBytes = Base64.decode(imageDataSplit[1], Base64.DEFAULT);
            String fileName = UUID.randomUUID() + ".jpg";
            // The public Downloads folder is created if it does not exist yet.
            File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadsFolder.exists()) {
                downloadsFolder.mkdirs();
            }
            File file = null;
            try {
                file = new File(downloadsFolder, fileName);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(decodedBytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrown so the outer catch shows the failure toast and skips the media scan.
                throw e;
            }
            String filePath = file.getAbsolutePath();
            String[] paths = {filePath};
            // Scanning registers the new file with the media store so gallery apps can list it;
            // nothing is done on completion.
            MediaScannerConnection.scanFile(HybridWebViewActivity.this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HybridWebViewActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HybridWebViewActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * A blocking HTTP GET that streams the body into a UUID-named ".jpg" in Downloads. It must run
     * off the main thread, because Android rejects network calls there; the saveImage handler
     * starts it on a new thread.
     */
    private void startImageDownload(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.connect();

            String fileName = UUID.randomUUID() + ".jpg";
            File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadsFolder.exists()) {
                downloadsFolder.mkdirs();
            }
            File file = new File(downloadsFolder, fileName);

            try (InputStream inputStream = connection.getInputStream();
                 OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];

                int bytesRead;
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
            } finally {
                // Disconnects even when the copy fails, and the failure toast still shows through
                // the outer catch.
                connection.disconnect();
            }

            String filePath = file.getAbsolutePath();
            String[] paths = {filePath};
            MediaScannerConnection.scanFile(HybridWebViewActivity.this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HybridWebViewActivity.this, "协议书下载完成", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HybridWebViewActivity.this, "协议书下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Shared handlers registered here are removed in onDestroy through
        // HybridJsUtils.unregisterHandler.
        HybridJsUtils.initHybridFunction(mHybridWeb);

        // The page sends JSON such as {"imageUrl":"..."}. The download starts on a new thread only
        // after permission is granted; a denial does nothing. The raw data is echoed back to the
        // page at once, before the download finishes. If the key is missing, getString throws and
        // the page gets no callback.
        mHybridWeb.registerHandler("saveImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (null != data && data != "") {
                        JSONObject obj = new JSONObject(data);
                        String imageUrl = obj.getString("imageUrl");
                        // StringUtil.isBlank rejects empty or whitespace-only values, and the
                        // literal "null" is also excluded.
                        if (null != imageUrl && imageUrl != "" && imageUrl != "null" && !StringUtil.isBlank(imageUrl)) {
                            String[] permissions = new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            PermissionUtil.applyPermissiomNew(HybridWebViewActivity.this, permissions,
                                    getResources().getString(R.string.permission_message_menu_camera), new PermissionUtil.OnPermissionCallback() {
                                        @Override
                                        public void onGranted(String[] granted) {
                                            Thread t1 = new Thread(new Runnable() {
                                                public void run() {
                                                    startImageDownload(imageUrl);
                                                }
                                            });
                                            t1.start();
                                        }

                                        @Override
                                        public void onDenied(boolean never, String[] denied) {
                                        }
                                    });
                        }
                    }
                    function.onCallBack(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Works like saveImage but reads the key "ImageBase64", with a capital I, and asks through
        // PermissionX. The decode starts only when all three permissions are granted.
        mHybridWeb.registerHandler("saveImageBase64", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (null != data && data != "") {
                        JSONObject obj = new JSONObject(data);
                        String imageBase64 = obj.getString("ImageBase64");
                        if (null != imageBase64 && imageBase64 != "" && imageBase64 != "null" && !StringUtil.isBlank(imageBase64)) {
                            PermissionX.init(HybridWebViewActivity.this).permissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).request((isAllGranted, granted, deniedForever) -> {
                                if (isAllGranted) {
                                    Thread t1 = new Thread(() -> startImageBase64Download(imageBase64));
                                    t1.start();
                                }
                            });
                        }
                    }
                    function.onCallBack(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Reads the cached home JSON stored under "home_info". It opens PlHealthEducationActivity
        // for every service module whose router has type=13, passing the module title and the
        // page's userIdStr. Example: the router "x?type=13" matches, while "type=130" captures
        // "130" and is skipped. With no cached info, nothing opens, but the page is still called
        // back.
        mHybridWeb.registerHandler("batchUserIdStr", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (null != data && data != "" && !data.equals("")) {
                        JSONObject obj = new JSONObject(data);
                        String userIdStr = obj.getString("userIdStr");
                        String info = (String) SPUtil.get("home_info", "");
                        if (!StringUtil.isEmpty(info)) {
                            HomeData homeData = JsonUtil.getObject(info, HomeData.class);
                            for (int i = 0; i < homeData.getServiceModuleJson().size(); i++) {
                                HomeServiceData bean = homeData.getServiceModuleJson().get(i);
                                // Each module has its own try block, so one bad router is logged
                                // and the loop moves on to the next module.
                                try {
                                    Pattern pattern = Pattern.compile("type=(\\d+)");
                                    Matcher matcher = pattern.matcher(bean.getRouter());
                                    if (matcher.find()) {
                                        String typeValue = matcher.group(1);
                                        System.out.println("type=" + typeValue);
                                        if (typeValue != null && typeValue.equals("13")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", typeValue);
                                            bundle.putString("title", bean.getTitle());
                                            bundle.putString("userIdStr", userIdStr);
                                            gotoActivity(PlHealthEducationActivity.class, bundle);
                                        }
                                    } else {
                                        System.out.println("type 参数未找到");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    function.onCallBack(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mHybridWeb.registerHandler("singleIM", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (null != data && data != "" && !data.equals("")) {
                        JSONObject obj = new JSONObject(data);
                        String userIdStr = obj.getString("userIdStr");
                        // The session lookup is asynchronous. The chat opens only when a non-empty
                        // session id arrives, which can be after the page has already been called
                        // back below.
                        CreateSessionManager.getInstance().queryUserSession(userIdStr, new OnCreateSessionCallback() {

                            @Override
                            public void onGetSessionId(String sessionid) {
                                System.out.println("onGetSessionId:" + sessionid);
                                if (!StringUtil.isEmpty(sessionid)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("sessionId", sessionid);
                                    gotoActivity(ChattingActivity.class, bundle);
                                }
                            }

                            @Override
                            public void onComplete() {
                                System.out.println("onComplete");
                            }

                            @Override
                            public void onStart() {
                                System.out.println("onStart");
                            }
                        });
                    }

                    function.onCallBack(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Acts only while a web chooser callback is pending, and always answers it, with null when the
     * user cancels or no URI can be found.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Uri result = null;
            if (null != uploadFiles) {
                Log.d("requestCode===", requestCode + "====");

                if (requestCode == CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
                    result = imageUri;
                }

                // From the chooser, a data URI means a picked file. No data means the camera was
                // used and the photo is at imageUri.
                if (requestCode == CODE_PICK_PHOTO && resultCode == RESULT_OK) {
                    if (data == null || data.getData() == null) {
                        result = imageUri;
                    } else {
                        result = data.getData();
                    }
                }
                if (requestCode == VIDEO_RECORD_REQUEST && resultCode == RESULT_OK) {
                    if (data != null) {
                        result = data.getData();
                    }
                }
                if (null != uploadFiles) {
                    if (null != result) {
                        uploadFiles.onReceiveValue(new Uri[]{result});
                    } else {
                        uploadFiles.onReceiveValue(null);
                    }
                    // Cleared so a later file request does not reuse an answered callback.
                    uploadFiles = null;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            MaxLog.d("TAG", e.toString());
        }

    }

    @Override
    public ViewGroup getWebParent() {
        return llWebParent;
    }

    /**
     * Titles from the page only replace the nav title when initData allowed it.
     */
    @Override
    public void setTitle(String titleStr) {
        if (isNeedSetTitle) {
            titleBar.setNavTitle(titleStr);
        }
    }

    /**
     * R.id.right is the share button created in initTitle. Nothing happens without a shareUrl.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.right) {
            if (this.shareUrl == null || StringUtil.isEmpty(this.shareUrl)) {
                return;
            }
            // Signing-index pages are shared as a type 1 ShareItem. The item carries a deep link
            // built from the URL-encoded share fields; String.valueOf turns a null field into
            // "null", so encode never receives null.
            if (shareUrl.contains("/wechatweb/#/signingIndex/")) {
                try {
                    ShareData bean = new ShareData();
                    bean.setTitle(shareTitle);
                    bean.setText(shareContent);
                    bean.setImageUrl(shareIcon);
                    bean.setUrl(shareUrl);
                    String encodeUrl = URLEncoder.encode(shareUrl, "UTF-8");
                    String encodeTitle = URLEncoder.encode(String.valueOf(shareTitle), "UTF-8");
                    String encodeContent = URLEncoder.encode(String.valueOf(shareContent), "UTF-8");
                    String encodeIcon = URLEncoder.encode(String.valueOf(shareIcon), "UTF-8");
                    // shareTitle fills both the title and shareTitle parameters, so "A B" appears
                    // twice as "A+B".
                    bean.setImagePath("medidoctor://webView?title=" + encodeTitle + "&shareTitle=" + encodeTitle + "&shareContent=" + encodeContent + "&shareIconUrl=" + encodeIcon + "&shareUrl=" + encodeUrl + "&isShare=" + true);
                    ShareItem item = new ShareItem();
                    item.setType(1);
                    ShareHelper.doShare(item, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    MaxLog.d("TAG", e.toString());
                    Toast.makeText(HybridWebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                }

            } else {
                mPresenter.onClickShare(title, shareTitle, shareContent, shareIcon, shareUrl, isShare);
            }

        }
    }

    /**
     * On grant, the callback is kept and the chooser is opened. On denial, null is returned at
     * once, which ends the page's file request.
     */
    @Override
    public void openFileImageChooseProcess(ValueCallback<Uri[]> valueCallback) {
        PermissionX.init(this).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).request((isAllGranted, granted, deniedForever) -> {
            if (isAllGranted) {
                //需要回传值的表示
                uploadFiles = valueCallback;
                //跳转到相机
                goCamera();
            } else {
                valueCallback.onReceiveValue(null);
            }
        });
    }

    /**
     * The handlers are unregistered before super.onDestroy, while mHybridWeb can still be used.
     */
    @Override
    protected void onDestroy() {
        HybridJsUtils.unregisterHandler(mHybridWeb);
        mHybridWeb.unregisterHandler("saveImage");
        mHybridWeb.unregisterHandler("saveImageBase64");
        super.onDestroy();
    }

    /**
     * Runs after every page load. The record-list and protocol-detail pages hide the share button;
     * other pages show it only when isShare is true.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (url.contains("/wechatweb/#/recordlist")) {
            titleBar.setRightVisibility(R.id.right, false);
        } else if (url.contains("wechatweb/#/protocolDetail")) {
            titleBar.setRightVisibility(R.id.right, false);
        } else {
            titleBar.setRightVisibility(R.id.right, isShare);
        }
    }

    @Override
    protected void initTitle() {
        // Passing this as the listener routes taps to onClick under R.id.right. The button starts
        // hidden until initData or onPageFinished shows it.
        mViewShare = titleBar.setNavRightImage(R.drawable.ic_share, R.id.right, this);
        mViewShare.setVisibility(View.GONE);
    }
}
