package com.fentedor.chat.meeting.doodle;

/**
 * APP在线状态状态观察者接口
 */
public interface OnlineStatusObserver {
    /**
     * 网络是否连通
     * 
     * @param isOnline true表示网络连通
     * @return 事件是否拦截
     */
    boolean onNetWorkChange(boolean isOnline);

}
