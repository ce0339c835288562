package com.fentedor.mediclientcbd.bean.event;

/**
 * Function: 输入组件事件父类；what 为事件类型，userValue 为输入组件的 tag
 * @see InputBottomBarTextEvent 文本事件
 * @see InputBottomBarAttachEvent 功能组件事件
 */
public class InputBottomBarEvent {

    public int what;

    public Object userValue;

    public InputBottomBarEvent(int what, Object userValue) {
        this.what = what;
        this.userValue = userValue;
    }
}
