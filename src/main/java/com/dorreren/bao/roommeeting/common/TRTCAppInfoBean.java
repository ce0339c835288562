/*
 * Holds the appId and userSig parsed from the meeting app-info response. fetchFromServer rejects
 * it when either is empty and caches both strings otherwise. It is Serializable with a fixed
 * serialVersionUID.
 */
package com.dorreren.bao.roommeeting.common;

import java.io.Serializable;

public class TRTCAppInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * TRTC 应用 ID
     */
    private String appId;

    /**
     * TRTC 用户签名
     */
    private String userSig;

    public TRTCAppInfoBean() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    @Override
    public String toString() {
        return "TRTCAppInfoBean{" +
                "appId='" + appId + '\'' +
                ", userSig='" + userSig + '\'' +
                '}';
    }
}
