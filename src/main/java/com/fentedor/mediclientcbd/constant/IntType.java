/*
 * Integer codes, grouped by the comments beside them. Values repeat across groups: 0 is both
 * MEDI_JW and ORDER_ITEM, 1 is MEDI_ZB and INVITE_SIGN, and 2 is MEDI_FB and INVITE_SIGN_H. A code
 * therefore has one meaning only within its own group.
 */
package com.fentedor.mediclientcbd.constant;

public class IntType {
    public static final int HTTP_NETWORK_ERROR = -1; //网络错误
    public static final int HOME_STAR_DOCTOR = 11; //进入明星医生

    public static final int MEDI_JW = 0;  //医脉急网
    public static final int MEDI_ZB = 1; //医脉转病
    public static final int MEDI_FB = 2; //医脉复病

    public static final int MEDI_MB = 3; //医脉慢病
    public static final int SERVICE_MODE = 7; //进入详情
    public static final int SERVICE_INTRODUCE = 31; //服务介绍
    public static final int HOME_PAGE_SIGN = 23; //首页快捷签约
    public static final int HOME_PAGE_CHAT = 24; //首页快捷聊天

    public static final int ORDER_ITEM = 0; //进入订单详情

    public static final int INVITE_SIGN = 1; //邀请签约
    public static final int DIRECT_CONTRACT = 100; //直接签约
    public static final int REPLACEMENT_CONTRACT = 101; //顶替签约
    public static final int TERMINATION_CONTRACT = 102; //解约
    public static final int INVITE_SIGN_H = 2; //邀请解约

    public static final int PAY_ACTIVITY = 1000; //支付页面

    public static final int WEBVIEW_ACTVITY = 1001; //webview页面

    public static final int SELECT_DIAGNOSIS = 1002; //选择诊断

}
