// Stand-in for the iFlytek MSC speech SDK (not served): no speech engine.
package com.iflytek.cloud;

public class SpeechError {
    public void getErrorCode() {}
    public java.lang.Object /*FIXME*/ getErrorDescription() { return null; }
}
