/*
 * Serves a JavaScript bridge call that opens a voice-recording popup and returns the recognised
 * speech to the page. Each handler call stores the page's callback. Once record-audio permission
 * is granted, it shows one reused RecordVoiceClickWindow with this object as its listener. The
 * window's recognition result is then sent as JSON to the callback stored most recently.
 */
package com.fentedor.mediclientcbd.ui.hybridweb.action

import android.Manifest
import android.content.Context
import android.text.TextUtils
import com.briladex.hybrid.jsbridge.BridgeHandler
import com.briladex.hybrid.jsbridge.CallBackFunction
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.fentedor.mediclientcbd.permission.PermissionUtil
import com.fentedor.mediclientcbd.util.ToastUtil
import com.fentedor.mediclientcbd.widget.popupwindow.RecordVoiceClickWindow
import java.util.HashMap

/**
 * @Description:      描述：js调用android接口，显示打开语音识别，录音、文字转化处理
 */
class AudioToTextHandler(val mContext: Context) : BridgeHandler, RecordVoiceClickWindow.RecordClickEventListener {
    private var mRecordVoiceClickWindow: RecordVoiceClickWindow? = null
    private var function: CallBackFunction? = null
    private val AUDIO_PERMISSION =
            arrayOf<String>(Manifest.permission.RECORD_AUDIO)

    override fun handler(data: String?, function: CallBackFunction?) {
        MaxLog.i("data: $data")
        // Overwrites any earlier callback, so a result goes to the latest JS call only.
        this@AudioToTextHandler.function = function
        audioToText()
    }


    private fun audioToText() {
        if (!PermissionUtil.hasPermissions(mContext, AUDIO_PERMISSION)) {
            // Without permission the call ends after requesting it; the page gets no reply and has
            // to call again once permission is granted.
            PermissionUtil.applyPermissiom(mContext, AUDIO_PERMISSION, null)
            return
        }
        // Created on the first call and reused by later ones.
        if (null == mRecordVoiceClickWindow) {
            mRecordVoiceClickWindow = RecordVoiceClickWindow(mContext)
        }
        mRecordVoiceClickWindow?.apply {
            show()
            init()
            setRecordEventListener(this@AudioToTextHandler)
        }
    }

    override fun recognizeResultCallBack(result: String?) {
        MaxLog.i("result: $result")
        // An empty or null result only shows a retry toast, and the page's callback is not
        // invoked.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.normal("请重试...")
        } else {
            // The text goes back as a JSON object with the single key "text".
            var resultMap = HashMap<String, String>()
            resultMap.put("text", result ?: "")
            MaxLog.i("json: ${JsonUtil.toJsonString(resultMap)}")
            function?.run {
                onCallBack(JsonUtil.toJsonString(resultMap))
            }
        }
    }

    override fun onCancelRecord() {
        MaxLog.i("onCancelRecord")
    }

    /**
     * Cancelling and finishing a recording are only logged; the audio path is not sent to the
     * page.
     */
    override fun onFinishedRecord(
        audioPath: String?,
        recordTime: Int
    ) {
        MaxLog.i("audioPath: $audioPath")
    }

}
