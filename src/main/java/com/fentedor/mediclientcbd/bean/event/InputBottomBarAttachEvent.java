package com.fentedor.mediclientcbd.bean.event;

/**
 * Function: 输入框底部的组件事件，主要是功能组件
 * @see InputBottomBarTextEvent 输入框事件
 * @see InputBottomBarEvent 父类事件
 */
public class InputBottomBarAttachEvent extends InputBottomBarEvent {

    public String attach;
    public int secs;//录音时长s

    /**
     * what and userValue are kept by the parent event; secs is the recording length in seconds.
     */
    public InputBottomBarAttachEvent(int what, String attach, int secs, Object userValue) {
        super(what, userValue);
        this.attach = attach;
        this.secs = secs;
    }
}
