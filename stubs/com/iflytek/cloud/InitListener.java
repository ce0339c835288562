// Stand-in for the iFlytek MSC speech SDK (not served): told whether the engine started (0) or failed (an error code).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
