package com.fentedor.mediclientcbd.bean.event;

/**
 * Function: 输入组件文本事件
 * @see InputBottomBarEvent 父类事件
 * @see InputBottomBarAttachEvent 功能组件事件
 */

public class InputBottomBarTextEvent extends InputBottomBarEvent {

    public String mSendContent;

    /**
     * Carries the typed text; what and userValue are kept by the parent event.
     */
    public InputBottomBarTextEvent(int what, String mSendContent, Object userValue) {
        super(what, userValue);
        this.mSendContent = mSendContent;
    }
}
