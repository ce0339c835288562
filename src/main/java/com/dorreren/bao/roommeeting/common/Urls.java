/*
 * Relative request paths used by the meeting login code.
 */
package com.dorreren.bao.roommeeting.common;

public class Urls {

    /** 应用信息（appId / userSig），相对路径 */
    public static final String MEETING_APP_INFO = "/face/meeting/app-info";

    private Urls() {
    }
}
