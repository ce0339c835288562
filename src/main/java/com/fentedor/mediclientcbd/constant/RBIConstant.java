/*
 * Event name strings, one constant per place, each usually with a Chinese comment above it naming
 * that place. Every value starts with "clk_c_" or "dis_c_". The clk ones sit under comments about
 * taps, such as 点击 and 登录, and the dis ones under comments about pages shown, such as 展示 and 页面.
 * Letter case inside a value is mixed, as in "dis_c_logon_Member". Names and values do not always
 * match: ORDER_ORDERLIST_ENTER holds "clk_c_home_Order_orderlist_enter", and
 * CLK_C_MEMBER_REG_FINISH1 holds a value without the 1. CLK_C_SEARCHLIST_FOLLOW_D_SEARCHLIST and
 * CLK_C_SEARCHLIST_FOLLOW share one comment but hold different values.
 */
package com.fentedor.mediclientcbd.constant;

//rbi常量
public class RBIConstant {

    //签约发起
    public static final String DOCTOR_SIGNACTION = "clk_c_prm_med_doc_sign";

    //推荐医生
    public static final String RECOMMMEND_DOCTOR_SIGNACTION = "clk_c_prm_med_recdoc_sign";

    //tab_首页
    public static final String TAB_HOME = "clk_c_prm_med_fst";

    //tab_医生
    public static final String TAB_DOCTOR = "clk_c_prm_med_doc";

    //tab_杂志
    public static final String TAB_NEWS = "clk_c_prm_med_news";

    //签约成功
    public static final String ONCLICK_SUCCESS = "clk_c_prm_med_qyyl_suss";

    /**
     * No comment describes this one. Its value shares the "clk_c_prm_med_qyyl" start with
     * ONCLICK_SUCCESS above and adds "_actde_share".
     */
    public static final String ACTIVITY_SHARE = "clk_c_prm_med_qyyl_actde_share";

    //注册登录页面
    public static final String DIS_C_LOGON_MEMBER = "dis_c_logon_Member";

    //登录
    public static final String CLK_C_LOGON_MEMBER = "clk_c_logon_Member";

    //首次注册页面
    public static final String CLK_C_MEMBER_REG = "clk_c_Member_reg";

    //立即完善信息
    public static final String CLK_C_MEMBER_REG_FINISH1 = "clk_c_Member_reg_finish";

    //注册登录后跳转完善信息页
    public static final String DIS_C_LOGON_MEMBER_SUSS_PATI = "dis_c_logon_Member_suss_pati";

    //首页靠上
    public static final String DIS_C_HOME_MEMBER = "dis_c_home_Member";

    //服务模式
    public static final String CLK_C_HOME_MEMBER_TOPGOSIGN = "clk_c_home_Member_topgosign";

    //明星医生入口
    public static final String CLK_C_HOME_MEMBER_STARDOC_MOR = "clk_c_home_Member_stardoc_mor";

    //邀请医生
    public static final String CLK_C_HOME_INVIT_D_DOC = "clk_c_home_invit_d_doc";

    /**
     * The value of CLK_C_HOME_INVIT_D_DOC with "_receive" appended. No comment describes it.
     */
    public static final String CLK_C_HOME_INVIT_D_DOC_RECEIVE = "clk_c_home_invit_d_doc_receive";

    /**
     * Like the line above but ending in "_explain". The three invite values differ only in this
     * last part.
     */
    public static final String CLK_C_HOME_INVIT_D_DOC_EXPLAIN = "clk_c_home_invit_d_doc_explain";

    //展示明星医生
    public static final String DIS_C_HOME_MEMBER_STARDOC = "dis_c_home_Member_stardoc";

    //点击立即签约
    public static final String CLK_C_HOME_MEMBER_SIGNSTARDOC = "clk_c_home_Member_signstardoc";

    //服务模式----图文咨询
    public static final String CLK_C_HOME_MEMBER_CHATCONSULT = "clk_c_home_Member_chatconsult";



    //服务模式
    public static final String DIS_C_HOME_MEMBER_TODO_D_CHATCONSULT = "dis_c_home_Member_todo_d_chatconsult";

    //图文咨询填写信息页
    public static final String DIS_C_CHATCONSULT_ = "dis_c_chatconsult_";


    //图文咨询展开收起
    public static final String CLK_C_HOME_MEMBER_TODO_CHATCONSULT = "clk_c_home_Member_todo_chatconsult_";


    //首页
    public static final String CLK_C_HOME_MEMBER_TABHOME = "clk_c_home_Member_tabhome";

    //我的
    public static final String CLK_C_HOME_MEMBER_I  = "clk_c_home_Member_i";


    //预约进入我的---订单
    public static final String CLK_C_HOME_MEMBER_IDOC = "clk_c_home_Member_idoc";

    //bannner
    public static final String CLK_C_HOME_MEMBER_BNNR = "clk_c_home_Member_bnnr";

    //首页服务模式进入我的客服热线
    public static final String CLK_C_HOME_MEMBER_CUST = "clk_c_home_Member_cust";


    //首页进去我的进入订单页面
    public static final String ORDER_ORDERLIST_ENTER = "clk_c_home_Order_orderlist_enter";

    //订单页
    public static final String ORDER_ORDERLIST = "dis_c_i_Order_orderlist";

    //我的个人信息
    public static final String CLK_C_I_MEMBER_PROFILE = "clk_c_i_Member_profile";

    //我的设置
    public static final String CLK_C_I_MEMBER_SET = "clk_c_i_Member_set";

    //我的消息
    public static final String CLK_C_I_MEMBER_MSG = "clk_c_i_Member_msg";

    //我的优惠券
    public static final String CLK_C_I_MEMBER_COUPON = "clk_c_i_Member_coupon";

    //我的支付记录
    public static final String CLK_C_I_MEMBER_PAYHISTORY = "clk_c_i_Member_payhistory";


    //订单列表页
    public static final String CLK_C_ORDER_ORDERLIST = "clk_c_Order_orderlist_d";

    //搜索页切换---全部
    public static final String DIS_C_DOC_SEARCHLIST_ALL = "dis_c_doc_searchlist_all";

    //搜索页切换---明星医生
    public static final String DIS_C_SEARCHLIST_STARDOC = "dis_c_searchlist_stardoc";

    //搜索页切换 ---关注医生
    public static final String DIS_C_SEARCHLIST_FOLLOW = "dis_c_searchlist_follow";

    //搜索页切换---关注医生----点击关注医生
    public static final String CLK_C_SEARCHLIST_FOLLOW_D_SEARCHLIST = "clk_c_searchlist_follow_d_searchlist";

    //搜索页切换---关注医生----点击关注医生
    public static final String CLK_C_SEARCHLIST_FOLLOW = "clk_c_searchlist_follow";

    //搜索页切换---明星医生---点击医生查看详情
    public static final String CLK_C_SEARCHLIST_STARDOC_D_STARDOC = "clk_c_searchlist_stardoc_d_stardoc";

    //搜索页切换---明星医生---点击签约
    public static final String CLK_C_SEARCHLIST_STARDOC_SIGN = "clk_c_searchlist_stardoc_sign";


    //搜索页切换---筛选----省市
    public static final String CLK_C_DOC_SEARCHLIST_FILTER_CITY = "clk_c_doc_searchlist_filter_city";

    //搜索页切换---筛选----街道
    public static final String CLK_C_DOC_SEARCHLIST_FILTER_STREET = "clk_c_doc_searchlist_filter_street";

    //搜索页切换---筛选----专科
    public static final String CLK_C_DOC_SEARCHLIST_FILTER_SPECIALTY = "clk_c_doc_searchlist_filter_specialty";

    //搜索页切换---筛选----医院
    public static final String CLK_C_DOC_SEARCHLIST_FILTER_HOSPITAL = "clk_c_doc_searchlist_filter_hospital";


    //搜索页切换---查看医生详情
    public static final String CLK_C_DOC_SEARCHLIST_D = "clk_c_doc_searchlist_d";

    //搜索页切换---医生详情
    public static final String DIS_MEMBER_DOC = "dis_c_member_doc_d";

    //搜索页切换---签约
    public static final String CLK_MEMBER_DOC_SIGN = "clk_c_member_doc_d_sign";

    //搜索页切换---取消签约
    public static final String CLK_MEMBER_DOC_RELEASESIGN = "clk_c_member_doc_d_releasesign";

    //搜索页切换---重新签约
    public static final String CLK_MEMBER_DOC_RESIGN = "clk_c_member_doc_d_resign";

    //搜索页切换---关注
    public static final String CLK_MEMBER_DOC_FOLLOW = "clk_c_member_doc_d_follow";

    //搜索页切换---跳转优秀合作经历
    public static final String CLK_MEMBER_DOC_COOPEXP = "clk_c_member_doc_d_coopexp";

    //选择订单----选择居家服务
    public static final String CLK_ORDER_HOUSECALL = "clk_c_Order_d_fb_housecall";

    //选择订单----选择看护服务
    public static final String CLK_ORDER_ARRANGE_ELDERCARE = "clk_c_Order_d_arrange_eldercare";

    //选择就诊人----录入就诊信息
    public static final String CLK_ORDER_PATIENTINFO_ELDERCARE = "clk_c_Order_d_patientinfo_eldercare";

    //确定订单
    public static final String DIS_C_ORDER_PAY_ALL = "dis_c_order_pay_all";

    //微信支付
    public static final String CLK_C_ORDER_PAY_WEPAY = "clk_c_order_pay_wepay";

    //支付宝支付
    public static final String CLK_C_ORDER_PAY_ALIPAY = "clk_c_order_pay_alipay";

    //点击优惠券
    public static final String CLK_C_ORDER_PAY_COUPON = "clk_c_order_pay_coupon";

    //付款成功
    public static final String DIS_C_ORDER_PAY_PAYOK = "dis_c_order_pay_payok";

    //点击付款
    public static final String CLK_C_ORDER_PAY_PAYIT = "clk_c_order_pay_payit";

    //取消付款
    public static final String CLK_C_ORDER_PAY_CANCEL = "clk_c_order_pay_cancel";


    //增值服务页面
    public static final String CLK_C_VAS_ENTER = "clk_c_Vas_enter";



    //增值服务页面
    public static final String DIS_C_VAS_ALL = "dis_c_Vas_all";

    //聊天详情
    public static final String CLK_C_CHATCONSULT_ADD = "clk_c_chatconsult_add";

    //聊天详情
    public static final String CLK_C_CHATCONSULT_SEND = "clk_c_chatconsult_send";

    //聊天详情
    public static final String CLK_C_CHATCONSULT_VOICE = "clk_c_chatconsult_voice";

    //聊天详情
    public static final String CLK_C_CHATCONSULT_TELCONSULT = "clk_c_chatconsult_telconsult";

    //杂志首页
    public static final String DIS_C_MAGAZINE_LIST_ = "dis_c_Magazine_list_";


    //杂志首页
    public static final String CLK_C_MAGAZINE_LIST_HOT_ARTIC = "clk_c_Magazine_list_hot_artic";

    //杂志首页bannner
    public static final String CLK_C_MAGAZINE_BNNR = "clk_c_Magazine_bnnr";


    //杂志详情
    public static final String DIS_C_MAGAZINE_D_ARTIC = "dis_c_Magazine_d_artic";

    //杂志列表
    public static final String DIS_C_MAGAZINE_LIST_1 = "dis_c_Magazine_list_1";



}
