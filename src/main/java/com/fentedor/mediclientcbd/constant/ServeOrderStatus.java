/*
 * String constants for order states, user-operation flags, key names for a web view's title, url
 * and button text, and prompt and button wording.
 */
package com.fentedor.mediclientcbd.constant;

public class ServeOrderStatus {
    /**
     * Each state's value equals its name, so a state read as text is compared with equals against
     * these constants, and the match is case-sensitive.
     */
    public static final String APPOINTMENT = "APPOINTMENT";
    public static final String CREATED = "CREATED";
    public static final String COMPLAINT_PENDING = "COMPLAINT_PENDING";
    public static final String REFUND_PENDING = "REFUND_PENDING";
    public static final String PAID = "PAID";
    public static final String SERVICE_PENDING = "SERVICE_PENDING";
    public static final String SERVICE_ING = "SERVICE_ING";
    public static final String SERVICE_DONE = "SERVICE_DONE";
    public static final String FINISHED = "FINISHED";
    public static final String SERVICE_CANCEL = "SERVICE_CANCEL";
    public static final String APPROVED = "APPROVED";

    /**
     * These flags are strings, not ints, so they are compared as text, e.g. "1".equals(value) for
     * USER_OPERATE.
     */
    public static final String NO_USER_OPERATE = "2"; //不进行用户操作
    public static final String USER_OPERATE = "1"; //进行用户操作
    public static final String SUCCESS = "3"; //订单完成无用户操作

    public static final String WEBVIEW_TITLE = "title"; //webview标题
    public static final String WEBVIEW_URL = "url"; //webview链接
    public static final String WEBVIEW_BTN_CONTENT = "content"; //按钮名称
    public static final String IS_CANCEL = "是否取消该订单"; //是否取消该订单
    public static final String IS_RESERVATION = "是否预约"; //是否预约

    public static final String OLD_PERSON_SERVICE = "oldPersonService"; //老年人看护
    public static final String IS_HOME_GO = "is_home_go";//医脉转病（是否需要上门探访）

    public static final String IS_SCANNING_GO = "is_scanning_go";//慢病专案(是否需要复诊)

    /**
     * Text shown for a button's state, written in Chinese like the prompts above.
     */
    public static final String STATUS_STR_CANCEL = "已取消";//按钮状态文字--取消
    public static final String STATUS_STR_DRAWBACK = "已退款";//按钮状态文字--已退款

}
