package com.fentedor.mediclientcbd.common;

/**
 * 设置 RBI 页面跳转代码
 */
public class RBIConstant {

    //*********************************** I.首页相关  *********************************************
    /**
     * 点击tab首页标识
     * direction :  $位置$选择病人 + "-"+ $交易号$
     */
    public static final String TAB_HOME = "clk_c_prm_med_fst";

    /**
     * 点击tab医生标识
     * direction :  $位置$选择病人 + "-"+ $交易号$
     */
    public static final String TAB_DOCTOR = "clk_c_prm_med_doc";

    /**
     * 点击tab资讯标识
     * direction :  $位置$选择病人 + "-"+ $交易号$
     */
    public static final String TAB_NEWS = "clk_c_prm_med_news";
    //------------------------------------- HomeCareActivity中 -----------

    /**
     * 点击首页banner
     */
    public static final String CLK_C_HOME_MEMBER_BNNR = "clk_c_home_Member_bnnr";

    /**
     * 首页 签约智护家医
     */
    public static final String CLK_C_HOME_MEMBER_SIGNSTARDOC = "clk_c_home_Member_signstardoc";

    /**
     * 首页 智护通功能
     */
    public static final String CLK_C_HOME_MEMBER_CHATCONSULT = "clk_c_home_Member_chatconsult";

    /**
     * 首页 客服
     */
    public static final String CLK_C_HOME_MEMBER_CUST = "clk_c_home_Member_cust";

    /**
     * 首页  头像
     */
    public static final String CLK_C_HOME_MEMBER_I = "clk_c_home_Member_i";

    /**
     * 首页 我的医生
     */
    public static final String CLK_C_HOME_MEMBER_IDOC = "clk_c_home_Member_idoc";

    /**
     * 首页 导航按钮
     */
    public static final String CLK_C_HOME_MEMBER_TABHOME = "clk_c_home_Member_tabhome";

    /**
     * 首页 智护推荐任务
     */
    public static final String CLK_C_HOME_MEMBER_TODO_CHATCONSULT = "clk_c_home_Member_todo_chatconsult_";

    /**
     * 首页 查看更多智护推荐
     */
    public static final String CLK_C_HOME_MEMBER_STARDOC_MOR = "clk_c_home_Member_stardoc_mor";

    /**
     * 首页 立即就诊
     */
    public static final String CLK_C_HOME_MEMBER_TOPGOSIGN = "clk_c_home_Member_topgosign";

    /**
     * 点击 登录
     */
    public static final String CLK_C_LOGON_MEMBER = "clk_c_logon_Member";

    /**
     * 展现 登录页
     */
    public static final String DIS_C_LOGON_MEMBER = "dis_c_logon_Member";

    /**
     * 开通授权成功
     */
    public static final String DIS_C_LOGON_MEMBER_SUSS_PATI = "dis_c_logon_Member_suss_pati";

    /**
     * 首页
     */
    public static final String DIS_C_HOME_MEMBER = "dis_c_home_Member";

    /**
     * 首页 智护家医
     */
    public static final String DIS_C_HOME_MEMBER_STARDOC = "dis_c_home_Member_stardoc";

    /**
     * 首页 智护通
     */
    public static final String DIS_C_HOME_MEMBER_TODO_D_CHATCONSULT = "dis_c_home_Member_todo_d_chatconsult";

    //-------------------------------------添加病人信息注册 -----------

    /**
     * 1.注册页面 -- 注册按钮
     */
    public static final String CLK_C_MEMBER_REG = "clk_c_Member_reg";

    /**
     * 2.注册完成页面 -- 完成
     */
    public static final String CLK_C_MEMBER_REG_FINISH1 = "clk_c_Member_reg_finish";

    //------------------------------------- 首页智护家医 -----------

    /**
     * 1.接受病人邀请签约
     */
    public static final String DOCTOR_SIGNACTION = "clk_c_prm_med_doc_sign";

    /**
     * 1-1.邀请结果页
     */
    public static final String ONCLICK_SUCCESS = "clk_c_prm_med_qyyl_suss";

    /**
     * 1-1-1分享
     */
    public static final String ACTIVITY_SHARE = "clk_c_prm_med_qyyl_actde_share";

    /**
     * 2.推荐医生签约
     */
    public static final String RECOMMMEND_DOCTOR_SIGNACTION = "clk_c_prm_med_recdoc_sign";


    //------------------智护家医-----------------------
    /**
     * 点击  签约智护家医
     */
    public static final String CLK_C_SEARCHLIST_STARDOC_SIGN = "clk_c_searchlist_stardoc_sign";

    /**
     * 展现 签约智护家医
     */
    public static final String DIS_C_SEARCHLIST_STARDOC = "dis_c_searchlist_stardoc";

    /**
     * 智护推荐查看按钮
     */
    public static final String CLK_C_SEARCHLIST_STARDOC = "clk_c_searchlist_stardoc";

    /**
     * 智护推荐医生
     */
    public static final String CLK_C_SEARCHLIST_STARDOC_D_STARDOC = "clk_c_searchlist_stardoc_d_stardoc";

    /**
     * 点击 关注智护家医
     */
    public static final String CLK_C_SEARCHLIST_FOLLOW = "clk_c_searchlist_follow";

    /**
     * 点击 关注智护家医
     */
    public static final String CLK_C_SEARCHLIST_FOLLOW_D_SEARCHLIST = "clk_c_searchlist_follow_d_searchlist";

    /**
     * 展现 关注智护家医
     */
    public static final String DIS_C_SEARCHLIST_FOLLOW = "dis_c_searchlist_follow";
    /**
     * -----智护家医--------------  MemberDoctorDetailActivity
     */
    public static final String DIS_MEMBER_DOC = "dis_c_member_doc_d";
    /**
     * 签约智护家医按钮
     */
    public static final String CLK_MEMBER_DOC_SIGN = "clk_c_member_doc_d_sign";
    /**
     * 重新签约按钮
     */
    public static final String CLK_MEMBER_DOC_RESIGN = "clk_c_member_doc_d_resign";
    /**
     * 关注智护家医按钮
     */
    public static final String CLK_MEMBER_DOC_FOLLOW = "clk_c_member_doc_d_follow";

    /**
     * 合作经验按钮
     */
    public static final String CLK_MEMBER_DOC_COOPEXP = "clk_c_member_doc_d_coopexp";

    /**
     * 解约智护家医按钮
     */
    public static final String CLK_MEMBER_DOC_RELEASESIGN = "clk_c_member_doc_d_releasesign";
    //-------------------------------------智护通------------------

    /**
     * 点击 智护通
     */
    public static final String CLK_C_CHATCONSULT_ADD = "clk_c_chatconsult_add";
    /**
     * 点击 发送 病历/处置
     */
    public static final String CLK_C_CHATCONSULT_SEND = "clk_c_chatconsult_send";
    /**
     * 点击 发送语音
     */
    public static final String CLK_C_CHATCONSULT_VOICE = "clk_c_chatconsult_voice";
    /**
     * 点击 发送电话问诊
     */
    public static final String CLK_C_CHATCONSULT_TELCONSULT = "clk_c_chatconsult_telconsult";
    /**
     * 展现 智护通
     */
    public static final String DIS_C_CHATCONSULT_ = "dis_c_chatconsult_";

    /**
     * 点击 医生列表 签约
     */
    public static final String CLK_C_DOC_SEARCHLIST_SIGN = "clk_c_doc_searchlist_sign";
    /**
     * 展现 医生列表
     */
    public static final String DIS_C_DOC_SEARCHLIST_ALL = "dis_c_doc_searchlist_all";
    /**
     * 点击 医生列表 详情
     */
    public static final String CLK_C_DOC_SEARCHLIST_D = "clk_c_doc_searchlist_d";

    /**
     * 点击 筛选 城市
     */
    public static final String CLK_C_DOC_SEARCHLIST_FILTER_CITY = "clk_c_doc_searchlist_filter_city";
    /**
     * 点击 特色
     */
    public static final String CLK_C_DOC_SEARCHLIST_FILTER_SPECIALTY = "clk_c_doc_searchlist_filter_specialty";
    /**
     * 点击 医院
     */
    public static final String CLK_C_DOC_SEARCHLIST_FILTER_HOSPITAL = "clk_c_doc_searchlist_filter_hospital";
    /**
     * 点击 街道
     */
    public static final String CLK_C_DOC_SEARCHLIST_FILTER_STREET = "clk_c_doc_searchlist_filter_street";
//-----------------我的签约智护家医--------------------

    /**
     * 点击 查看已签智护家医
     */
    public static final String CLK_C_HOME_INVIT_D_DOC = "clk_c_home_invit_d_doc";

    /**
     * 点击 说明
     */
    public static final String CLK_C_HOME_INVIT_D_DOC_EXPLAIN = "clk_c_home_invit_d_doc_explain";

    /**
     * 点击 预约就诊
     */
    public static final String CLK_C_HOME_INVIT_D_DOC_RECEIVE = "clk_c_home_invit_d_doc_receive";
    //------------------------------------期刊---------------------------

    /**
     * 展现 期刊
     */
    public static final String DIS_C_MAGAZINE_LIST_ = "dis_c_Magazine_list_";

    /**
     * 点击 期刊banner
     */
    public static final String CLK_C_MAGAZINE_BNNR = "clk_c_Magazine_bnnr";

    /**
     * 点击 期刊 热门文章
     */
    public static final String CLK_C_MAGAZINE_LIST_HOT_ARTIC = "clk_c_Magazine_list_hot_artic";
    /**
     * 展现 文章
     */
    public static final String DIS_C_MAGAZINE_D_ARTIC = "dis_c_Magazine_d_artic";
    /**
     * 展现 期刊
     */
    public static final String DIS_C_MAGAZINE_LIST_1 = "dis_c_Magazine_list_1";

//---------------------------------------我---------------------

    /**
     * 点击 查看全部订单
     */
    public static final String CLK_C_I_MEMBER_ORDER = "clk_c_i_Member_order";
    /**
     * 点击 卡包
     */
    public static final String CLK_C_I_MEMBER_COUPON = "clk_c_i_Member_coupon";

    /**
     * 点击 消息
     */
    public static final String CLK_C_I_MEMBER_MSG = "clk_c_i_Member_msg";

    /**
     * 点击 健康档案
     */
    public static final String CLK_C_I_MEMBER_PROFILE = "clk_c_i_Member_profile";

    /**
     * 点击 设置
     */
    public static final String CLK_C_I_MEMBER_SET = "clk_c_i_Member_set";

    /**
     * 消费记录
     */
    public static final String CLK_C_I_MEMBER_PAYHISTORY = "clk_c_i_Member_payhistory";

    //---------------------------------------增值服务---------------------

    /**
     * 展现 增值服务
     */
    public static final String DIS_C_VAS_ALL = "dis_c_Vas_all";

    /**
     * 1.1 进入增值服务
     */
    public static final String CLK_C_VAS_ENTER = "clk_c_Vas_enter";

    //---------------------------------------订单---------------------

    /**
     * 展现 支付页
     */
    public static final String DIS_C_ORDER_PAY_ALL = "dis_c_order_pay_all";

    /**
     * 1.0 订单列表
     */
    public static final String CLK_C_ORDER_ORDERLIST = "clk_c_Order_orderlist_d";
    /**
     * 展现 订单列表
     */
    public static final String ORDER_ORDERLIST = "dis_c_i_Order_orderlist";

    /**
     * 4.1 首页进入订单列表
     */
    public static final String ORDER_ORDERLIST_ENTER = "clk_c_home_Order_orderlist_enter";
    /**
     * 4.2 安排签约病人为老就诊
     */
    public static final String CLK_ORDER_ARRANGE_ELDERCARE = "clk_c_Order_d_arrange_eldercare";
    /**
     * 4.3 病人信息页安排为老就诊
     */
    public static final String CLK_ORDER_PATIENTINFO_ELDERCARE = "clk_c_Order_d_patientinfo_eldercare";
    /**
     * 4.4 安排上门就诊
     */
    public static final String CLK_ORDER_HOUSECALL = "clk_c_Order_d_fb_housecall";

//------------------------------------------支付-------------------------------

    /**
     * 点击 支付宝
     */
    public static final String CLK_C_ORDER_PAY_ALIPAY = "clk_c_order_pay_alipay";

    /**
     * 点击 微信
     */
    public static final String CLK_C_ORDER_PAY_WEPAY = "clk_c_order_pay_wepay";

    /**
     * 点击 立即支付
     */
    public static final String CLK_C_ORDER_PAY_PAYIT = "clk_c_order_pay_payit";

    /**
     * 点击 取消支付
     */
    public static final String CLK_C_ORDER_PAY_CANCEL = "clk_c_order_pay_cancel";

    /**
     * 点击 优惠券
     */
    public static final String CLK_C_ORDER_PAY_COUPON = "clk_c_order_pay_coupon";

    /**
     * 展现 支付成功
     */
    public static final String DIS_C_ORDER_PAY_PAYOK = "dis_c_order_pay_payok";
}
