package com.fentedor.chat.meeting;

import java.util.Map;

/**
 * 列表、白板等视图刷新的接口回调
 */

public interface VideoListener {

    /**
     * 刷新在线人员列表
     */
    void onRefreshOnlinePeople();

    /**
     * 刷新白板
     */
    void onRefreshBoard();

    /**
     * 实时上报讲话者
     *
     * @param speaker
     */
    void onReportSpeaker(Map<String, Integer> speaker);

}
