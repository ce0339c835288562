/*
 * Broadcast action strings shared between the sender of each event and its receivers. A receiver
 * matches only when its filter uses the same string. All values are distinct and share the
 * "com.fentedor.client." start.
 */
package com.fentedor.mediclientcbd.constant;

public class BroadCastConstant {
    public static final String ALMER_COOECTOON_WEBSOCKET = "com.fentedor.client.chat.clock";
    public static final String SEND_CHATH_MESSAGE = "com.fentedor.client.chat.message";
    public static final String CHAT_SERVICE_DESTORY = "com.fentedor.client.chat.service.destory";
    public static final String SELECT_TAB_HOME = "com.fentedor.client.select.home.tab";
    public static final String SELECT_TAB_DOCTOR = "com.fentedor.client.select.doctor.tab";
    public static final String SELECT_SATRTDOCTOR_FRAGMENT = "com.fentedor.client.select.satrt.fragment";
    public static final String REFRESH_HOME_PAGE = "com.fentedor.client.refresh.home.page";
    public static final String SIGN_DOCTOR_SUCCESS = "com.fentedor.client.sign.doctor.success";
    public static final String INVITE_DOCTOR_SUCCESS = "com.fentedor.client.invite.doctor.success";
    public static final String PAY_SUCCESS = "com.fentedor.client.pay.order.success";
}
