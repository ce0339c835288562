/*
 * Answers a page's request to pick an image, either from the album (source type "1") or through
 * the camera path (source type "2"), and later reports a local path or an uploaded URL to the
 * page's JavaScript callback. onAction parses the request into mChooseImage, keeps the WebView and
 * publishes this object through the static mInstance so code that receives the picked image can
 * reach it via getInstance and call callBackJsData(Context, String). That later call depends on
 * the state onAction stored, so it must come after onAction. Every reply is a JSON object with a
 * single imageUrl key.
 */
package com.valbefen.action;

import android.app.Activity;
import android.content.Context;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.valbefen.core.HybridManager;
import com.valbefen.param.image.HybridParamChooseImage;
import com.valbefen.utils.FileUtil;
import com.valbefen.utils.HybridUtil;
import com.valbefen.utils.lIog.Logger;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.callback.RequestCallBack;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.CameraUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从图库选择和拍照
 */

public class HybridActionChooseImage extends HybridAction {

    /**
     * Holds the most recent request; the later callback and the upload read its callback name,
     * image source and size type from here.
     */
    private HybridParamChooseImage mChooseImage = new HybridParamChooseImage();

    private static final String IMAGE_URL_KEY = "imageUrl";

    private static final String SOURCE_TYPE_1 = "1";  //图库

    private static final String SOURCE_TYPE_2 = "2";  //拍照

    /**
     * Request code passed to httPost for the upload call.
     */
    private static final int ApiTag = 10;

    @Override
    public void onAction(WebView webView, String params, String jsCallBackMethod) {
        Logger.json(params);
        this.mWebView = webView;
        // Each call replaces the stored request, so a later image result is answered using the
        // newest parameters.
        mChooseImage = mGson.fromJson(params, HybridParamChooseImage.class);
        // Must run before the picker opens so getInstance already returns this object when the
        // picked image comes back.
        initClient();

        // A source type other than "1" or "2" starts nothing and sends no callback.
        if (SOURCE_TYPE_1.equals(mChooseImage.getSourceType())) {
            chooseAlbumView(webView.getContext());
        } else if (SOURCE_TYPE_2.equals(mChooseImage.getSourceType())) {
            chooseCamera(webView.getContext());
        }
    }

    private WebView mWebView;

    /**
     * Static and shared: the last action to run is the one getInstance returns.
     */
    private volatile static HybridActionChooseImage mInstance;

    private HybridActionChooseImage initClient() {
        mInstance = this;
        return mInstance;
    }

    public static HybridActionChooseImage getInstance() {
        return mInstance;
    }

    /**
     * Returns false when no request has been parsed.
     */
    public boolean isClip() {
        return mChooseImage != null ? mChooseImage.isClip() : false;
    }

    /**
     * The camera branch here only asks for camera and file permissions through HybridUtil.
     */
    private void chooseCamera(Context context) {
        applyPermission(context);
    }

    private void chooseAlbumView(Context context) {
        // The WebView's context is cast to Activity, so it must be one or this throws
        // ClassCastException.
        CameraUtil.getInstance().goAlbumViewActivity((Activity) context);
    }

    private void applyPermission(Context context) {
        HybridUtil.applyCameraAndFilePermissions(context);
    }

    /**
     * A null path is answered with code 1 and an empty imageUrl. Compression runs before
     * branching, even when the original path is returned.
     */
    public void callBackJsData(Context context, String imagePath) {
        Logger.e(imagePath);
        if (imagePath == null) {
            HybridJsCallBack.newInstance(mWebView, callBackJsData(""), mChooseImage.getCallBack(), 1, "图片不存在");
            return;
        }

        String path = compressionImage(context, imagePath);

        //返回图片地址
        if ("1".equals(mChooseImage.getImageSource())) {
            // With image source "1", size type "1" returns the original path and "2" returns the
            // compressed one; any other size type sends no reply.
            if ("1".equals(mChooseImage.getSizeType())) {
                MaxLog.i("原图地址为：" + imagePath);
                HybridJsCallBack.newInstance(mWebView, callBackJsData(imagePath), mChooseImage.getCallBack());
            } else if ("2".equals(mChooseImage.getSizeType())) {
                MaxLog.i("压缩后图片地址为：" + path);
                HybridJsCallBack.newInstance(mWebView, callBackJsData(path), mChooseImage.getCallBack());
            }
        }
        //上传并返回图片地址
        else if ("2".equals(mChooseImage.getImageSource())) {
            // With image source "2" the compressed file is uploaded, and a missing file is
            // answered with code 1; any other image source sends no reply.
            File file = new File(path);
            if (file.exists()) {
                uploadImage(file);
            } else {
                HybridJsCallBack.newInstance(mWebView, callBackJsData(""), mChooseImage.getCallBack(), 1, "图片文件不存在");
            }
        }
    }

    private String compressionImage(Context context, String imagePath) {
        return FileUtil.compressionImage(context, imagePath);
    }

    /**
     * Posts the file to the configured host plus "/upload/img/", with fixed suffix and type
     * fields.
     */
    public void uploadImage(File file) {
        RequestParams params = new RequestParams();
        params.put("suffix", "jpg");
        params.put("type", "信息填写");
        params.put("file", file);

        HttpUtil.getInstance().httPost(HybridManager.getHost() + "/upload/img/", params, new RequestCallBack<String>() {
            @Override
            public String parseNetworkResponse(ResponseCode responseCode, Response response) throws Exception {
                return responseCode.getResponse();
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int requestCode) {
                // Reads the "url" field of the response JSON and reports it with code 0 and the
                // server's message.
                String jsonStr = responseCode.getResponseJson().get("url").getAsString();
                MaxLog.i("上传成功，图片地址为：" + jsonStr);
                HybridJsCallBack.newInstance(mWebView, callBackJsData(jsonStr), mChooseImage.getCallBack(), 0, responseCode.getMsg());
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                // Failure replies with code 1, an empty imageUrl and the server's message.
                HybridJsCallBack.newInstance(mWebView, callBackJsData(""), mChooseImage.getCallBack(), 1, responseCode.getMsg());
            }
        }, this, ApiTag);
    }

    /**
     * Builds {"imageUrl": value}; putOpt skips a null value, leaving the object empty.
     */
    private String callBackJsData(String imageUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(IMAGE_URL_KEY, imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
