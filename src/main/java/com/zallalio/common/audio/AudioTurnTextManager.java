/*
 * Converts a recorded audio file to text through the iFlytek SpeechRecognizer, using one lazily
 * created shared instance. init must run first to create the recognizer and set cloud Mandarin
 * dictation parameters. startTurnText then points the recognizer at the file, writes the file
 * bytes into it and stops listening. Partial results reach the listener, are stored by their sn
 * field in arrival order, and are joined and reported through OnAudioTurnTextCallback once the
 * last one arrives.
 */
package com.zallalio.common.audio;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.log.MaxLog;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语言转文字
 *
 */

public class AudioTurnTextManager implements InitListener {

    private static AudioTurnTextManager instance;

    public static AudioTurnTextManager getInstance() {  //提供一个全局的静态方法
        if (instance == null) {
            instance = new AudioTurnTextManager();
        }
        return instance;
    }

    /**
     * Partial texts keyed by their sn value; the LinkedHashMap keeps arrival order so joining the
     * values rebuilds the sentence, and a repeated sn replaces the earlier text.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private SpeechRecognizer mIat;
    /**
     * Replaced on each startTurnText call; the listener reads this field when it fires, so events
     * from an earlier session reach the newest callback.
     */
    private OnAudioTurnTextCallback mTurnTextCallback;

    /**
     * Must be called before startTurnText, which uses mIat without a null check; the listener
     * passed here only receives the init code through onInit.
     */
    public void init(Context context) {
        // 创建语音识别对象
        mIat = SpeechRecognizer.createRecognizer(context, this);
        // 设置听写参数
        // 清空参数
        mIat.setParameter("cloud_grammar", null);  //设置云端识别使用的语法id
        mIat.setParameter("subject", null);  //应用领域
        mIat.setParameter("result_type", "json"); //设置返回结果格式

        // 设置听写引擎：云端
        mIat.setParameter("engine_type", "cloud");
        // 设置语言：简体中文
        mIat.setParameter("language", "zh_cn");
        // 设置口音：普通话
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理，单位：毫秒
        mIat.setParameter("vad_bos", "10000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，自动停止录音，单位：毫秒
        mIat.setParameter("vad_eos", "10000");
        // 设置标点符号（设置为1返回标点符号，设置为0则不返回标点符号）
        mIat.setParameter("asr_ptt", "1");
    }

    /**
     * Cancels any running session before releasing the recognizer; does nothing if init was never
     * called.
     */
    public void onDestory() {
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
    }


    /**
     * 初始化监听器
     */
    @Override
    public void onInit(int code) {
        // Code 0 means initialisation succeeded; any other code is only logged, and mIat is still
        // used by later calls.
        if (code == 0) {
            MaxLog.d("TAG", "语音听写初始化成功");
        } else {
            MaxLog.d("TAG", "语音听写初始化失败code ：" + code);
        }
    }

    /**
     * 开始识别语音转文字
     *
     * @param filePath          语音文件
     * @param turnTextCallback：转换监听
     */
    public void startTurnText(String filePath, OnAudioTurnTextCallback turnTextCallback) {
        mTurnTextCallback = turnTextCallback;

        // Cleared so fragments from a previous file are not joined into this result.
        mIatResults.clear();
        // 设置音频来源为 外部文件
        mIat.setParameter("audio_source", "-1");
        mIat.setParameter("asr_source_path", filePath);

        // 开始听写
        int ret = mIat.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {

            }

            //开始录音
            @Override
            public void onBeginOfSpeech() {

            }

            //结束录音
            @Override
            public void onEndOfSpeech() {

            }

            //听写结果回调接口,完整的识别内容是多次结果的累加
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                if (results != null) {
                    printResult(results, isLast);
                }
            }

            //会话发生错误回调接口
            @Override
            public void onError(SpeechError error) {
                if (mTurnTextCallback != null) {
                    mTurnTextCallback.onTurnTextFail();
                }
            }

            @Override
            public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
            }
        });
        // A nonzero return from startListening is reported as failure here, since the listener may
        // never be called.
        if (ret != 0) {
            if (mTurnTextCallback != null) {
                mTurnTextCallback.onTurnTextFail();
            }
        } else {
            //读取语音文件
            byte[] audioData = FileUtil.readFile2Bytes(filePath);
            if (null != audioData) {
                //把要识别音频文件写入
                mIat.writeAudio(audioData, 0, audioData.length);
                mIat.stopListening();
            } else {
                // With no data to write, the started session is cancelled before failure is
                // reported.
                mIat.cancel();
                if (mTurnTextCallback != null) {
                    mTurnTextCallback.onTurnTextFail();
                }
            }
        }
    }

    /**
     * 将语言转换的文字回调监听
     *
     * @param results
     * @param isLast
     */
    private void printResult(RecognizerResult results, boolean isLast) {
        String text = AudioTurnTextJsonUtils.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the JSON could not be parsed, sn stays null, which the map accepts as a key, so
        // unparsable fragments overwrite each other.
        mIatResults.put(sn, text);

        // Fragments with sn 1 "今天" and sn 2 "下雨。" join to "今天下雨。"; the text is rebuilt on every
        // result but delivered only when isLast is true.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        if (mTurnTextCallback != null && isLast) {
            mTurnTextCallback.onTurnTextSuccess(resultBuffer.toString());
        }
    }

    /**
     * Success carries the full joined text; failure comes from a start error, an unreadable file
     * or a recognizer error.
     */
    public interface OnAudioTurnTextCallback {
        /**
         * 定义对语音转成文字回调的方法
         */
        void onTurnTextSuccess(String text);

        /**
         * 转换失败回调
         */
        void onTurnTextFail();
    }
}
