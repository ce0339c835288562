/*
 * Holds app-wide constants: debug flags, the recording and verification-code limits, and the chat
 * bubble backgrounds. Server addresses are not stored here but fetched from DevelopmentConfig on
 * each call.
 */
package com.fentedor.mediclientcbd.app.config;

import com.zallalio.common.log.MaxLog;
import com.fentedor.mediclientcbd.R;

/**
 * Description: URL配置类
 */
public class AppConfig {

    public final static boolean DEBUG = true; // 调试模式


    public final static boolean ISLOG = false;

    public static int RECORD_AUDIO_MAX_TIME = 60;// 录音最大时长

    public static int CODE_LENGTH = 4;// 验证码长度

    /**
     * The URL is resolved twice, once for the log line and once for the return value, so
     * preferences are read twice per call.
     */
    public static String getServiceUrl() {
        MaxLog.d("TAG", "当前返回地址" + DevelopmentConfig.getServiceUrl());
        return DevelopmentConfig.getServiceUrl();
    }

    public static String getSocketUrl() {
        return DevelopmentConfig.getSocketUrl();
    }


    public static int messageLeftBackground = R.drawable.chat_bg_left;// 消息默认背景
    public static int messageRightBackground = R.drawable.chat_bg_right;
}
