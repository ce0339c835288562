/*
 * Turns speech into text through the iFlytek recognizer dialog and passes the text to a listener.
 * init must run first to create the speech utility for an app id. startRecord clears earlier
 * results, lazily creates and configures the dialog, and shows it. Each partial result is parsed
 * into words and stored under its sequence number, and the concatenation so far is sent to the
 * listener. onDestory releases the SDK objects, and dismissing the dialog is reported to the
 * listener.
 */
package com.fentedor.mediclientcbd.audio;

import android.content.Context;
import android.content.DialogInterface;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 说明： 语音转文字
 */

public class AudioConversion implements DialogInterface.OnDismissListener {

    private Context mContext;
    // 语音转文字功能使用到的变量
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private RecognizerDialog mRecognizerDialog;
    private SpeechUtility mSpeechUtility;
    private RecognizerListener mRecognizerListener;

    public AudioConversion(Context context) {
        mContext = context;
    }

    /**
     * Same as init with force login off.
     */
    public void init(String appId) {
        init(appId, false);
    }

    public void init(String appId, boolean isForceLogin) {
        StringBuilder param = new StringBuilder();
        // Builds a comma-separated key=value string, for example "appid=X" or
        // "appid=X,force_login=true".
        param.append("appid").append("=").append(appId);

        if(isForceLogin) {
            param.append(",").append("force_login").append("=true");
        }

        // Must happen before startRecord, because the recognizer dialog depends on the utility
        // being created.
        mSpeechUtility = SpeechUtility.createUtility(mContext, param.toString());
    }

    /**
     * Clearing first makes each session's text start empty instead of appending to the previous
     * recording.
     */
    public void startRecord() {
        mIatResults.clear();
        //**********************将录音转为文字*********************************

        setConfigParams();
        // The dialog exists here because setConfigParams creates it when null. Showing is skipped
        // if it is already visible, so a second call only resets parameters.
        if (!mRecognizerDialog.isShowing()) {

            mRecognizerDialog.setListener(mDialogListener);
            mRecognizerDialog.show();
        }
    }

    public void setRecognizerListener(RecognizerListener recognizerListener) {
        mRecognizerListener = recognizerListener;
    }

    //设置语音转文字的相关参数
    private void setConfigParams() {
        // Created once and reused across recordings. The dismiss listener is attached only at
        // creation.
        if (mRecognizerDialog == null) {
            mRecognizerDialog = new RecognizerDialog(mContext, null);
            mRecognizerDialog.setOnDismissListener(this);
        }


        //以下几行是设置语音转文字的相关参数
        mRecognizerDialog.setParameter("params", null);
        // 设置听写引擎
        mRecognizerDialog.setParameter("domain", "iat");
        // 设置语言
        mRecognizerDialog.setParameter("language", "zh_ch");
        // 设置语言区域
        mRecognizerDialog.setParameter("accent", "mandarin");

        // Passing null for "params" first clears earlier parameters, then the listed values are
        // applied again on every start.
        mRecognizerDialog.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mRecognizerDialog.setParameter("result_type", "json");

        // 设置语音前端点静音检测时间
        String vadBOS = "4000";
        // Values are milliseconds: recording gives up after 4000 ms with no speech at the start,
        // and stops once 1000 ms of silence follow speech.
        mRecognizerDialog.setParameter("vad_bos", vadBOS);
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        String vadEOS = "1000";
        mRecognizerDialog.setParameter("vad_eos", vadEOS);
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        String asrPtt = "1";
        // "1" asks for punctuation in the results.
        mRecognizerDialog.setParameter("asr_ptt", asrPtt);
    }

    // 语音转字的监听器
    private RecognizerDialogListener mDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // The boolean last-result flag is ignored, so every partial result, final or not, goes
            // through the same handling.
            handleResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError speechError) {
            // Errors are forwarded only when both the listener and the error object are present.
            if (mRecognizerListener != null) {
                if (speechError != null) {
                    mRecognizerListener.onError(speechError.getErrorCode(), speechError.getErrorDescription());
                }
            }
        }
    };

    // 结果处理
    private void handleResult(RecognizerResult results) {
        if (results != null) {
            String text = parseIatResult(results.getResultString());
            // If the JSON cannot be parsed, sn stays null and the text is stored under a null key,
            // which LinkedHashMap allows.
            String sn = null;
            try {
                JSONObject resultJson = new JSONObject((results.getResultString()));
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Keyed by sequence number, so a result repeating an sn replaces the earlier text
            // instead of duplicating it.
            mIatResults.put(sn, text);

            // LinkedHashMap keeps insertion order, so segments with sn 1 "你好" and sn 2 "世界"
            // produce "你好世界". The listener receives the full text so far on every callback, not
            // just the new segment.
            StringBuffer resultBuffer = new StringBuffer();
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            if (mRecognizerListener != null) {
                mRecognizerListener.onResult(resultBuffer.toString());
            }
        }
    }

    /**
     * 解析语音数据
     */
    private String parseIatResult(String json) {
        // Each entry of "ws" is one word slot. Only the first candidate in its "cw" array is
        // taken. Any parse error returns whatever text was collected before it.
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokenner = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokenner);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i=0; i<words.length(); i++) {
                JSONObject wsItem = words.getJSONObject(i);
                JSONArray items = wsItem.getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Call last: it nulls the context, listener and result map, so this instance cannot start
     * another recording afterward.
     */
    public void onDestory() {
        if (mSpeechUtility != null) {
            mSpeechUtility.destroy();
            mSpeechUtility = null;
        }
        if (mRecognizerDialog != null) {
            mRecognizerDialog.destroy();
            mRecognizerDialog = null;
        }

        mContext = null;
        mRecognizerListener = null;
        mIatResults.clear();
        mIatResults = null;
    }

    /**
     * A dismissal, whether from finishing or cancelling, is reported through the listener's
     * onDestory callback.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mRecognizerListener != null) {
            mRecognizerListener.onDestory();
        }
    }

    public interface RecognizerListener {
        void onError(int code, String description);

        void onResult(String text);

        void onDestory();

    }
}
