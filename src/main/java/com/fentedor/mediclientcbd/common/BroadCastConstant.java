/*
 * Action strings for app-internal broadcasts, one per event such as payment success, tab switching
 * or list refresh. All eleven values are distinct, so a receiver that filters on one action will
 * not be triggered by another. Sender and receiver must use the same constant for a broadcast to
 * be delivered.
 */
package com.fentedor.mediclientcbd.common;

public class BroadCastConstant {

    public static final String PAY_SUCCESS = "com.fentedor.client.pay.order.success";//支付成功通知主页会话页面，对相关数据进行刷新
    public static final String REFRESH_HOME_PAGE = "com.fentedor.client.refresh.home.page";//通知主页会话页刷新
    public static final String CARE_DOCTOR_STATUS_CHANGED = "com.fentedor.client.changed.doctor.care";//刷新关注的医生列表
    public static final String INVITE_DOCTOR_SUCCESS = "com.fentedor.client.invite.doctor.success";//通知添加好友列表刷新
    public static final String SELECT_TAB_HOME = "com.fentedor.client.select.home.tab";//选择主页tab
    public static final String SELECT_TAB_DOCTOR = "com.fentedor.client.select.doctor.tab";//选择医生tab
    public static final String SELECT_SATRTDOCTOR_FRAGMENT = "com.fentedor.client.select.satrt.fragment";//切换明星医生列表
    public static final String ALMER_COOECTOON_WEBSOCKET = "com.fentedor.client.chat.clock";//服务器未连接
    public static final String SIGN_DOCTOR_SUCCESS = "com.fentedor.client.sign.doctor.success";//签约医生成功，刷新签约列表
    public static final String SEND_CHATH_MESSAGE = "com.fentedor.client.chat.message";//通过广播在聊天界面发送聊天信息
    /**
     * The only action here without a comment; its value is also distinct from every other action
     * in this class.
     */
    public static final String CHAT_SERVICE_DESTORY = "com.fentedor.client.chat.service.destory";

}
