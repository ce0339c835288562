// Stand-in for the iFlytek MSC speech SDK (not served): no speech engine.
package com.iflytek.cloud.ui;

public class RecognizerDialog {
    public boolean isShowing() { return false; }
    public void setListener(com.iflytek.cloud.ui.RecognizerDialogListener listener) {}
    public void show() {}
    public void setOnDismissListener(com.fentedor.mediclientcbd.audio.AudioConversion audioConversion) {}
    public void setParameter(java.lang.String s, java.lang.Object /*FIXME*/ o) {}
    public void setParameter(java.lang.String s, java.lang.String s2) {}
    public void destroy() {}
    public RecognizerDialog(android.content.Context context, java.lang.Object /*FIXME*/ o) {}
}
