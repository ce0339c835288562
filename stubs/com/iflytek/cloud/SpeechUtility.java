// Stand-in for the iFlytek MSC speech SDK (not served): no speech engine.
package com.iflytek.cloud;

public class SpeechUtility {
    public static void createUtility(android.app.Application application, java.lang.String s) {}
    public static java.lang.Object /*FIXME*/ createUtility(android.content.Context context, java.lang.String s) { return null; }
    public void destroy() {}
}
