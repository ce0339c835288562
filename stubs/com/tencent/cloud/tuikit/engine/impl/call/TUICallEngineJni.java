// Stand-in for TUICallEngine (not served): the native bridge; there is no native side, so object
// addresses are 0.
package com.tencent.cloud.tuikit.engine.impl.call;

public class TUICallEngineJni {
    public static long getJObjectAddress(Object object) {
        return 0L;
    }
}
