// Stand-in for the iFlytek MSC speech SDK (not served): the dictation dialog. With no speech engine it tells its listener so
// (ERROR_ENGINE_NOT_AVAILABLE) as soon as it is shown, and closes.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        if (initListener != null) {
            initListener.onInit(SpeechError.ERROR_ENGINE_NOT_AVAILABLE);
        }
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (listener != null) {
            listener.onError(new SpeechError(SpeechError.ERROR_ENGINE_NOT_AVAILABLE, "speech recognition is not available"));
        }
        dismiss();
    }

    public void destroy() {
        listener = null;
        dismiss();
    }
}
