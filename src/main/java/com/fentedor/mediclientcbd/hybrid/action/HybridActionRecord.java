/*
 * Records audio for a page in one of two modes chosen by recordMode. Mode "1" runs AudioConversion
 * speech recognition and returns the recognized text through onResult. Mode "2" shows a
 * RecordDialogFragment and returns the audio path with its duration. Both modes and the error path
 * end in handleJsCallback, which sends {"result","duration"} JSON to the callback name from
 * params. The WebView and params are kept in fields so the asynchronous listeners can reach them,
 * and onDestory releases the recognition engine.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import android.Manifest;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.fentedor.core.ui.bean.AudioBean;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResultAction;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.audio.AudioConversion;
import com.fentedor.mediclientcbd.audio.RecordDialogFragment;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamRecord;
import com.fentedor.mediclientcbd.utils.Utils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class HybridActionRecord extends HybridAction implements AudioConversion.RecognizerListener {
    private final String[] mPermission = {Manifest.permission.RECORD_AUDIO};
    private WebView mWebView;
    private AudioConversion mConversion;
    private HybridParamRecord hybridParamRecord;
    private RecordDialogFragment recordDialog;

    @Override
    public void onAction(WebView view, String params, String jsCallBackMethod) {
        // Assigned before params are checked, so even an empty-params request replaces the WebView
        // used by pending callbacks.
        mWebView = view;
        if (!StringUtil.isEmpty(params)) {
            hybridParamRecord = mGson.fromJson(params, HybridParamRecord.class);
            // Permission is requested only for a non-null parse. Otherwise the page gets nothing.
            if (null != hybridParamRecord) {
                applyPermission(view.getContext());
            }
        }
    }

    /**
     * 申请权限
     *
     * @param context
     */
    private void applyPermission(final Context context) {
        // On denial, Utils.showApplyPermission is called and the page gets no callback.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(context, mPermission, new PermissionsResultAction() {
            @Override
            public void onGranted(String permission) {
                startRecord(context);
            }

            @Override
            public void onDenied(String permission) {
                Utils.showApplyPermission(context);
            }
        });
    }

    /**
     * 开始录音
     *
     * @param context
     */
    private void startRecord(Context context) {
        // recordMode must be non-null because equals is called on it. Any value other than "1" or
        // "2" does nothing.
        if (hybridParamRecord.getRecordMode().equals("1")) {
            mConversion = new AudioConversion(context);
            mConversion.init("YOUR_SPEECH_APP_ID", true);
            // Registering this object routes the recognizer's output to onResult and onError
            // below.
            mConversion.setRecognizerListener(this);
            mConversion.startRecord();
        } else if (hybridParamRecord.getRecordMode().equals("2")) {
            recordDialog = new RecordDialogFragment();
            // The WebView's context must be a FragmentActivity to supply the support fragment
            // manager for the dialog.
            FragmentActivity activity = (FragmentActivity) mWebView.getContext();
            FragmentManager fm = activity.getSupportFragmentManager();
            recordDialog.show(fm, "record_dialog");
            // The dialog is dismissed before the page is answered. The duration is sent as a
            // string, so 12 becomes "12".
            recordDialog.setOnGetRecordUrlListener(new RecordDialogFragment.OnGetRecordUrlListener() {
                @Override
                public void getRecordBean(AudioBean recordBean) {
                    recordDialog.dismiss();
                    handleJsCallback(recordBean.getAudioPath(), "" + recordBean.getDuration());
                }
            });
        }
    }

    @Override
    public void onResult(String recordResult) {
        // Recognized text goes into result, with an empty duration.
        handleJsCallback(recordResult, "");
    }

    /**
     * 回调给js
     *
     * @param url      识别结果或录音文件路径
     * @param duration 音频时长
     */
    private void handleJsCallback(String url, String duration) {
        // Does nothing when no valid request has been received.
        if (null != mWebView && null != hybridParamRecord) {
            HybridJsCallBack.newInstance(mWebView, handleCallback(url, duration), hybridParamRecord.getCallBack());
        }
    }

    private String handleCallback(String url, String duration) {
        JSONObject object = new JSONObject();
        try {
            object.put("result", url);
            object.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Errors are only logged and reported as an empty result and duration, so the page cannot
        // tell an error from an empty recognition.
        MaxLog.e("HybridActionRecord", "errorCode:" + errorCode + "errorMessage:" + errorMessage);
        handleJsCallback("", "");
    }

    @Override
    public void onDestory() {
        // Only the speech engine is released here. A dialog from mode "2" is not touched.
        if (mConversion != null) {
            mConversion.onDestory();
            mConversion = null;
        }
    }
}
