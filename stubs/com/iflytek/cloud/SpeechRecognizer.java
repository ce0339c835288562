// Stand-in for the iFlytek MSC speech SDK (not served): no speech engine.
package com.iflytek.cloud;

public class SpeechRecognizer {
    public static java.lang.Object /*FIXME*/ createRecognizer(android.content.Context context, com.iflytek.cloud.InitListener listener) { return null; }
    public java.lang.Object /*FIXME*/ setParameter(java.lang.String s, java.lang.Object /*FIXME*/ o) { return null; }
    public void setParameter(java.lang.String s, java.lang.String s2) {}
    public void cancel() {}
    public void destroy() {}
    public java.lang.Object /*FIXME*/ startListening(java.lang.Object /*FIXME*/ o) { return null; }
    public void writeAudio(byte[] v, int i, int i2) {}
    public void stopListening() {}
}
