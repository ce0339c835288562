// Stand-in for the iFlytek MSC speech SDK (not served): the SDK's start-up with the app id; there is no engine to start.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sUtility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) {
            sUtility = new SpeechUtility();
        }
        return sUtility;
    }

    public boolean destroy() {
        synchronized (SpeechUtility.class) {
            sUtility = null;
        }
        return true;
    }
}
