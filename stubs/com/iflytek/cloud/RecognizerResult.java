// Stand-in for the iFlytek MSC speech SDK (not served): no speech engine.
package com.iflytek.cloud;

public class RecognizerResult {
    public java.lang.Object /*FIXME*/ getResultString() { return null; }
}
