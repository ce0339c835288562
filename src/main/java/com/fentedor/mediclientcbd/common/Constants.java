/*
 * Gathers the app's shared string keys, router names, numeric codes and date formats as static
 * fields, so code that stores a value under a key and code that reads it back use the same
 * literal. There are no methods. Every String and int field is a compile-time constant that javac
 * copies into each class reading it, so changing a value means rebuilding those classes too. The
 * three SimpleDateFormat fields are the only ones that are not constants; they are built once at
 * class load and shared as mutable objects.
 */
package com.fentedor.mediclientcbd.common;

import java.text.SimpleDateFormat;

/**公共的常量
 */
public class Constants {
    public final static String GUIDE_VIEW = "guideView";
    public final static String IS_HOME_GO = "isHomeGo";//通过点击详情页跳转的首页
    public final static String IS_HTML_JUMP = "isHtmlJump";//H5跳原生接口页面
    public final static String FAMILY_INFOR_BEAN = "FamilyInforBean";//上页面传递的对象
    public final static String NONE = "none";//父层页面名称
    /**
     * Equals ROUTER + FENTEDOR_LOGIN, written out as a literal, so it must be edited together
     * with both.
     */
    public final static String LOGIN_ROUTER = "router://fentedorLogin";
    /**
     * USER_OPERATE and NO_USER_OPERATE hold the text "1" and "2", not ints, so they compare equal
     * only to Strings; INSERT and ORDER_SHOW_MODEL_1 hold the same "1", so the value alone does
     * not show which field produced it.
     */
    public final static String USER_OPERATE = "1";
    public final static String NO_USER_OPERATE = "2";
    public final static String UPDATE_APP = "update_app";
    /**
     * APPL further down holds the same text "apply", so a string comparison cannot tell the two
     * fields apart.
     */
    public final static String APPLY = "apply";

    public final static String HYBRID_WEBVIEW = "hybridWebView";
    public final static String WEBVIEW = "webview";

    public final static String JsWebView = "JsWebView";
    public final static String SELECT_ADDRESS = "selectAddress";
    public final static String MEMBERDETAIL = "memberDetail";

    public final static String IMAGE_BROWSER = "imageBrowser";

    public final static String APP_NAME = "fentedorClient";
    public final static String PRIVATE_DOCTOR = "privateDoctor";//推荐签约私人医生
    public final static String CHAT_CLIENT = "chatClient";


    public final static String JS_WEBVIEW = "router://JsWebView";
    public final static String USER_CLIENT_MAIN = "userClientMain";
    public final static String APPL = "apply";
    //定义消息类型
    public static final int TEXT_TYPE = 1;
    /**
     * The message type codes are plain ints: 1, 2 and 3 run in order for text, image and voice,
     * while SYSTEM_TYPE and NOTICE_TYPE sit apart at 9 and 99. A new type needs a value none of
     * the five uses.
     */
    public static final int IMAGE_TYPE = 2;
    public static final int VOICE_TYPE = 3;
    public static final int NOTICE_TYPE = 99;
    public static final int SYSTEM_TYPE = 9;
    /**定制化项目 服务包的推荐类型*/
    public final static String TJ = "TJ";//套餐推荐
    /**
     * From TJ through SMFW, each recommendation type code equals its own field name, for example
     * LNGA holds "LNGA", so the name and the text match for all sixteen.
     */
    public final static String LNGA = "LNGA";//老年关爱
    public final static String ZLJL = "ZLJL";//在线咨询
    public final static String TJBG = "TJBG";//体检报告在线购买
    public final static String JHZX = "JHZX";//聚合咨询
    public final static String TXZLJL = "TXZLJL";//图像诊疗及咨询
    public final static String ZZFW = "ZZFW";//智诊服务
    public final static String JKPGB = "JKPGB";//健康评估表
    public final static String XGSMSJ = "XGSMSJ";//相关数码设计
    public final static String FWAPB = "FWAPB";//服务安排表
    public final static String DHZX = "DHZX";//电话咨询
    public final static String SJYS = "SJYS";//私家医生
    public final static String TWZX = "TWZX";//图文咨询
    public final static String MYZX= "MYZX";//我要咨询
    public final static String SMFK= "SMFK";//上门服务
    public final static String SMFW= "SMFW";//送药服务

    public final static String HOME_ACTIVITY = "home_activity";

    public final static String CHAT = "chat";//聊天服务

    /**
     * GP_DOC, SP_DOC and the two recommend titles hold Chinese text rather than ASCII keys, so any
     * equals check against them must use exactly the same characters.
     */
    public final static String GP_DOC = "全科医生";//全科医生
    public final static String SP_DOC = "专科医生";//专科医生
    public final static String RECOMMEND_GP_DOC_TITLE = "推荐明星家庭医生";
    public final static String RECOMMEND_SP_DOC_TITLE = "推荐明星三甲专科医生";

    public final static String PAY_HEART = "payHeart";

    public static final String DOCTOR_TYPE = "DoctorType";

    public static final String RECOMMEND_DOCTOR = "recommend_doctor";//推荐医生
    public static final String RECOMMEND_SPC_DOC = "recommendSpcDoc";//推荐专科医生
    public static final String RECOMMEND_GEN_DOC = "recommendGenDoc";//推荐全科医生
    public static final String APPRECIATION_SERVICE_FRAGMENT =
            "appreciationService";//"我的关爱"界面
    public static final String KD_APPID = "YOUR_IFLYTEK_APP_ID";//讯飞语音识别appid

    /**
     * These camel-case SELECT_ keys differ from the snake-case activity names further down, such
     * as SELECT_AVATAR "selectAvatar" against SELECT_AVATAR_ACTIVVITY "select_avatr_activity". The
     * two sets are separate strings and cannot stand in for each other.
     */
    public final static String SELECT_BIRTH = "selectBirth";
    public final static String SELECT_SEX = "selectSex";
    public final static String SELECT_HEIGHT = "selectHeight";
    public final static String SELECT_WEIGHT = "selectWeight";
    public final static String SELECT_AVATAR = "selectAvatar";
    public final static String SELECT_CARE = "selectCare";
    public final static String SELECT_SELF_RESULTS = "selectSelfResults";



    public final static String MESSAGECENTER = "messageCenter";//消息中心
    public final static String MESSAGECENTER_ROUTER = "router://messageCenter";


    //通用的参数
    public final static String WEBVIEW_TITLE = "title";
    /**
     * WEBVIEW_TITLE and WEBVIEW_URL are the bare words "title" and "url", so any other code that
     * uses the same plain words as keys reads and writes the same entries.
     */
    public final static String WEBVIEW_URL = "url";

    public final static String CHECK_BODY ="medicalReport";//体检的tag
    public final static String START_ACTIVITY = "start_activity";
    public final static String ABOUT_US = "aboutUs";
    public final static String MESSAGECENTER_ACTIVITY = "MessageCenterActivity";
    public final static String CHAT_INFO = "chat_information";
    public final static String SIGN_DOCTOR = "signDoctor";
    /**
     * NIM_TOKEN and NIM_ACCOUNT are key names only; the token and account values themselves are
     * not held in this class.
     */
    public final static String NIM_TOKEN = "nim_token";
    public final static String NIM_ACCOUNT = "nim_account";


    public final static String SETTING_ACTIVITY = "settingActivity";
    public final static String MEMBER_URL = "MemberUrl";//家人档案数据图表
    public final static String CHAT_URL = "chat_url";//聊天url

    /**
     * 默认0=不在 1=在 聊天界面
     */
    public final static String ACTIVITY_RUN = "activity_is_run";
    public final static String MY_DOCTOR = "myDoctor";
    public final static String FRIENDS = "friends";

    //用户登陆相关
    public final static String REGISTER = "register";
    public final static String FORGET_PASSWORD = "forgetPassword";
    /**
     * IS_LOGIN and PUSH_KEY start with a capital letter, unlike most keys here; matching is
     * case-sensitive, so "isLogin" would be a different key.
     */
    public final static String IS_LOGIN = "IsLogin";
    public final static String PUSH_KEY = "PushKey";

    /**
     * The values are spelled "regsiter_activity" and "forgetpassword_activity" exactly, so lookups
     * should go through these fields rather than retyped text.
     */
    public final static String REGSITER_ACTIVTY = "regsiter_activity";
    public final static String FORGETPASSWORD_ACTIVITY = "forgetpassword_activity";

    //普通医生 添加好友 详情界面
    public final static String REFERRAL_DOCTOR_DETAILS = "referralDoctorDetails";
    public final static String MYCARE_ACTIVITY = "MyCareActivity";
    /**
     * The value "refrerraldoctordetailsactivity" is all lower case with no separators, unlike
     * REFERRAL_DOCTOR_DETAILS "referralDoctorDetails", so the two are distinct keys.
     */
    public final static String REFRERRALDOC_DETAILS_ACTIVITY = "refrerraldoctordetailsactivity";
    public final static String USERRELATIONPOPUP = "userrelationpopup";
    public final static String STATEMENT_ACTIVITY = "StatementActivity";
    public final static String SELECTCARE_ACTIVITY = "selectcareactivity";
    public final static String SELECTBEGOODAT_WINDOW = "selectbegoodatwindow";
    public final static String EDITTEXTINPUT_ACTIVITY = "EditTextInputActivity";

    public final static String REFRERRAL_NOTICE = "refrerralNotice";
    public final static String REFRERRALNOTICE_ACTIVITY = "refrerralnoticeactivity";
    public final static String SELECTSELFRESULTS_ACTIVITY = "selectselfresultsactivity";

    public final static String FEED_BACK = "feedBack";
    public final static String FEEDBACK_ACTIVITY = "feedbackactivity";

    public final static String MAIN_URL = "homeUrl";
    public final static String ERROR_REPORTER = "errorReporter";
    public final static String CONSUMER_DETAILS = "consumerDetails";//用户详细界面
    public final static String FRIEND_DETAILS = "friendDetails";//普通医生详细界面

    /**
     * 私人医生请求码
     */
    public final static int SIGNED_DOCTOR = 12;
    /**
     * 服务码
     */
    public final static int SERVICE_INTRODUCE = 31;
    /**
     * 私人医生签约状态
     */
    public final static String SIGN_DOCTOR_ACTIVITY = "signDoctorActivity";
    /**
     * The value mixes Chinese text with ASCII parentheses, and an equals check must reproduce both
     * exactly.
     */
    public final static String DOOR_TO_DOOR_SERVICE = "上门服务(上门)";
    /**
     * 姓名选项卡 请求码
     */
    public final static int NAME_EDITOR = 1;
    /**
     * 电话选项卡 请求码
     */
    public final static int PHONE_EDITOR = 2;
    /**
     * 地址选项卡 请求码
     */
    public final static int ADDRESS_EDITOR = 3;
    /**
     * 家人移动的上一个页面
     */
    public final static String FAMILY_INFOR_ACTIVITY = "familyInforActivity";
    /**
     * 增加家人信息的发边
     */
    public final static String ADD_FAMILY_INFO = "addFamilyInfo";
    /**
     * 编辑家人信息
     */
    public final static String EDITOR_FAMILY_INFO = "editorFamilyInfo";
    /**
     * 家人ID
     */
    public final static String FAMILY_ID = "familyId";
    /**
     * 是否编辑家人信息
     */
    public final static String IS_EDITOR_FAMILY_INFOR = "isEditorFamilyInfor";
    /**
     * 增加家人信息的Activty名称
     */
    public final static String ADD_FAMILY_INFOR_ACTIVITY = "addFamilyInforActivity";
    /**
     * 增加或删除请求码
     */
    public static final int ADD_OE_DELETE = 10007;
    /**
     *保存家人信息标题的
     */
    public static final String TITLE_STR = "titleStr";
    /**
     *保存编辑家人信息栏编辑内容的
     */
    public static final String EDITORSTR = "editorStr";
    /**
     *保存编辑家人信息栏编辑类型的
     */
    public static final String EDITORSTATUS = "editorStatus";
    /**
     *默认动画样式
     */
    public static final String START_VIEW = "startView";

    /**
     * 签约医生请求码
     */
    public final static int SIGN_DOCTOR_ACTIVITY_CODE = 12;
    /**
     * 增加就诊人请求码
     */
    public final static int PERSON_ACTIVITY = 11;
    /**
     * 提交订单请求码
     */
    public final static int COMMIT_ORDER_ACTIVITY_CODE = 10;
    /**
     * 修改分组名称请求码
     */
    public final static int EDIT_GROUP_NAME = 10006;
    /**
     *注册还没有选择过类型
     */
    public final static String PLEASE_SELECT = "请选择";

    /***************************************iM通讯部分*******************************************/
    //下面定义IM即时通讯主题和其内容：
    /**
     * 确认聊天消息发送成功
     */
    public final static String CONFIRM_CHAT_IS_SEND_SUCCESS = "confirm_chat_is_suceess";
    /**
     * 推送聊天消息
     */
    public final static String PUSH_CHAT_MESSAGE = "1014";
    /**
     * 修改就诊人时修改成功
     */
    public final static String REFRESH_PATIENT_NAME = "1021";
    /**
     * 更新聊天订单ID
     */
    public final static String UPDATE_CHAT_ORDER_ID = "1022";
    /**
     * 清除销毁界面
     */
    public final static String CLEAR_ACTIVITY = "1023";
    /**
     * 语音更新
     */
    public final static String AUDIO_UPDATE = "1024";
    /**
     * 发送业务消息
     */
    public final static String SEND_CHATTING_BUSINESS = "1025";
    /**
     * 发送系统消息
     */
    public final static String CHAT_SEND_SYSYTEM = "1026";
    /**
     * 关闭聊天
     */
    public final static String CLOSE_CHATTING = "1027";
    /**
     * 更新聊天详情界面UI
     */
    public final static String CHAT_SEND_IM_ACTION = "chat_send_im_action";
    /**
     * 拉取聊天记录
     */
    public final static String PULL_CHAT_RECORD = "pull_chat_record";
    /**
     * "pull_chat_record_open" begins with the full text of PULL_CHAT_RECORD, so a startsWith test
     * on PULL_CHAT_RECORD also matches this key, while equals keeps the two apart.
     */
    public final static String PULL_CHAT_RECORD_OPEN = "pull_chat_record_open";
    /**
     * 聊天点击时监听
     */
    public final static String CHAT_IMAGE_CLICK = "1013";
    /**
     *接受咨询请求成功后回调更新聊天请求
     */
    public final static String ACCEPT_MESSAGE = "1009";
    /**
     * 接受进行再次咨询聊天
     * 调到大厅中
     */
    public final static String AGAIN_SEND_MESSAGE = "1010";
    /**
     * 发送文字请求码
     */
    public final static String SEND_CHATTING_CONTENT = "1007";
    /**
     * 发送语音请求码
     */
    public final static String SEND_CHATTING_AUDIO = "1011";
    /**
     * 从病历界面发送图片
     */
    public final static String SELECT_PHOTO_IMAFEVIEW = "1008";
    /**
     * 接受咨询消息列表回调更新聊天
     */
    public final static String ACCEPT_MESSAGE_LIST = "1012";
    /**
     * 从订单列表刷新订单消息 更新订单状态于界面上
     */
    public final static String REFRESH_ORDER = "1006";
    /**
     * The value begins with "editor", not "update", and is longer than EDITOR_FAMILY_INFO
     * "editorFamilyInfo", which it starts with; search by value finds both.
     */
    public final static String UPDATE_FAMILY_INFOR_ACTIVITY = "editorFamilyInforActivity";

    public final static String GET_CHATING_USER_INFOR = "get_chatting_user_infor";

    /**
     * 医生端是否代开医院聊天界面 通过扫码进入界面
     */
    public final static String IS_SCANNING_GO = "is_scanning_go";
    /**
     * 首页启动
     */
    public final static String START_DATA = "start_data";
    /**
     * 从主页切换聊天发送值
     */
    public final static String IS_HOME_DOC_GO = "is_home_doc_go";
    /**
     * 扫描二维码
     */
    public final static String SCAN_QRCODE = "scanQrCode";
    //---------------------------------------------------------------------------------------------------
    /** 聊天界面设定固定数据 */

    /**
     * 患者类型
     */
    public final static String UT_PATIENT = "PATIENT";
    /**
     * 医生类型
     */
    public final static String UT_DOCTORS = "DOCTOR";
    /**
     * UM友盟key
     */
    public final static String UMENG_APPKEY = "YOUR_UMENG_APP_KEY";
    //---------------------------------------------------------------------------------------------------
    //设置页面参数
    public final static String SETTING = "setting";
    /**
     * The settings keys hold short lower-case words such as "yourself" and "myCare"; only their
     * text matters when matching.
     */
    public final static String YOURSELF = "yourself";
    public final static String MY_CARE = "myCare";
    public final static String MODIFY_RECEIVING_CALL = "modifyReceivingCall";
    public final static String FIRST_INSTALL = "first_install";
    public final static String SIGN_TOOLS = "sign_tools";


    /******系统消息***********/
    public final static String REFRESH_FRIEND_APPLY_LIST = "refresh_friend_apply_list";//刷新
    /**
     * CONTACTS, SEARCH and SEARCH_ACTIVITY are distinct strings even though "search_activity" and
     * "search_doctor_history" share the "search" prefix.
     */
    public final static String CONTACTS = "contacts";//通讯录界面
    public final static String SEARCH_ACTIVITY = "search_activity";//添加好友界面
    public final static String SEARCH_HISTORY = "search_doctor_history";//搜索历史
    public final static String SEARCH = "search";//搜索好友




    /***************************************iM通讯部分*******************************************/
    //我的相关网络请求字段
    public final static String MY_ORDER = "myOrder";
    public final static String PAY_SUCCESS_ORDER_DETAIL = "paySuccessOrderDetail";
    public final static String PRO_AFFIRM_ORDER = "proAffirmOrder";
    /**
     * APPOINTMENT through SERVICE_CANCEL and APPROVED are upper-case codes, and each equals its
     * field name. The STATUS_ fields below hold Chinese label text, and nothing in this class maps
     * one set to the other.
     */
    public final static String APPOINTMENT = "APPOINTMENT"; // 补号预约
    public final static String REFUND_PENDING = "REFUND_PENDING"; // 退款中
    public final static String SERVICE_PENDING = "SERVICE_PENDING"; //服务未开始
    public static final String SERVICE_ING = "SERVICE_ING";
    public static final String SERVICE_DONE = "SERVICE_DONE";
    public static final String SERVICE_CANCEL = "SERVICE_CANCEL";
    public final static String APPROVED = "APPROVED"; // 已预约
    public final static String STATUS_COMPLETE_ORDER = "已完成";
    public final static String STATUS_STR_DRAWBACK = "已退款";
    public final static String STATUS_STR_CANCEL = "已取消";
    public final static String STATUS_SERVICE_ORDER = "服务中";
    //订单标题

    public final static String ORDER_MORE_DETAIL_ACTIVITY="order_more_detail_activity";
    /**
     * ORDER_PAY_ACTIVITY is camel-case "orderPayActivity", while its neighbours use snake case;
     * each key must be matched exactly as written.
     */
    public final static String ORDER_PAY_ACTIVITY="orderPayActivity";
    public final static String PAY_SUCCESS_ORDER_DETAIL_ACTIVITY="pay_success_order_detail_activity";
    public final static String ORDER_DETAIL_ACTIVITY="order_detail_activity";
    public final static String ORDER_DETAIL = "orderDetail";
    public static final String ORDER_DERAIL_ROUTER = "router://orderDetail";

    public final static String COMMIT_ORDER_ACTIVITY="commitOrderActivity";
    /** 提交订单与提交信息 中间的关系*/
    public final static String COMMIT_ORDER="commitOrder";

    /**
     * 提交订单界面
     */
    public final static String PRO_COMMIT_ORDER_ACTIVITY_TAG = "pro_commit_order_tag";
    /**
     * 订单提交是个人信息界面
     */
    public final static String PRO_COMMIT_INFOR_ACTIVITY_TAG = "pro_commit_info_tag";
    /**
     * YYJDBG, MLZYZZ and ZJZZ each equal their field name, the same form as the recommendation
     * codes above.
     */
    public final static String YYJDBG = "YYJDBG";//用药鉴定
    public final static String MLZYZZ = "MLZYZZ";//中医资质
    public final static String ZJZZ = "ZJZZ";//职业证件

    /**
     * 界面跳转名称
     */
    public static final String NEW_ORDER_LIST_ACTIVITY = "orderListActivity";//订单列表
    public static final String SIGN_DOCTOR_DETAIL_FRAGMENT = "sign_doctor_detail_fragment";
    public static final String COMEFEEDBACK_ACTIVITY = "ComeFeedBackActivity";//投诉页面
    public static final String CALL_PHONE_ACTIVITY = "callActivity";//打电话界面
    public static final String HYBIRD_WEBVIEW_ACTIVITY = "HybirdWebviewActivity";//WebView页面
    public static final String ORDER_MORE_DETAIL = "orderMoreDetail";
    /**
     * The numeric topic strings run from "1006" to "1027", with each value in that range held by
     * exactly one field, plus "201" and "202" below. A new topic should take an unused value such
     * as "1028" so listeners keyed on it stay distinct.
     */
    public static final String REFRESH_EVALUATE_ORDER = "1019";//评论过后刷新订单列表
    public static final String LOGIN_SUCCESS = "1018";//刷新首页
    /**
     * 首页刷新
     */
    public static final String REFRESH_HOME = "201";
    /**
     * 登陆时刷新页面
     */
    public static final String LOGIN_REFRESH_PAGE = "202";
    /**
     * 服务包跳转近登录页面
     */
    public static final String LOGIN_ACTIVITY = "login_activity";
    /**
     * 登陆失败
     */
    public static final String LOGIN_FAILURE = "login_failure";
    public static final String FENTEDOR_LOGIN = "fentedorLogin";

    public static final String SELECT_PRIVATE_DOCTOR = "1017";//选择完私人医生刷新列表
    /**
     * GROUP_SETTING_CODE 14 sits beside the small request codes 10, 11 and 12 declared above.
     * SIGNED_DOCTOR and SIGN_DOCTOR_ACTIVITY_CODE both hold 12, so a result handler that branches
     * on 12 receives either one.
     */
    public static final int GROUP_SETTING_CODE = 14;//群信息返回
    public static final String MY_DOCTOR_ACTIVITY = "my_doctor_activity";                //我的医生
    public static final String COMMON_DOCTOR_DETAIL_FRAGMENT = "common_doctor_detail_fragment";//推荐强科
    public static final String NO_SIGN_DOCTOR_FRAGMENT = "no_sign_doctor_fragment";//推荐签约医生
    public static final String FINISH_PRO_COMMIT_ORDER = "1016";//分享成功后关闭提交订单界面
    public static final String ALREADY_WRITE_CONTENT = "already_write_content";
    /**
     * The key text "isOrder" is much shorter than the field name; code that writes the key by hand
     * must use "isOrder".
     */
    public static final String IS_ORDER_APPOINTMENT_READREPORT = "isOrder";
    public static final String DOWNLOAD_READREPORT_URL = "downloadUrl";

    public static final String NEW_RECOMMEND_ACTIVITY = "NewRecommendActivity";
    public static final String DOCINVITE_ACTIVITY = "DocInviteActivity";//邀请医生页面
    public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
    public static final String INVITESIGN = "InviteSign";
    public static final String SHARE_FRIEND = "shareFriend";//邀请好友活动
    /**
     * BREAK and ON are the bare words "break" and "on", common enough that other unrelated keys
     * could share their text.
     */
    public static final String BREAK = "break";
    public static final String ON = "on";

    public static final String VOUCHER = "voucher";//优惠券

    public final static String ROUTER = "router://";
    public static final String MY_VOUCHER_ACTIVITY = "my_voucher_activity";//优惠券Activtiy

    /**
    * 服务包推荐医生主页跳转方式
    * */
    public static final String PERSONAL_DATA="personalData";//个人档案
    /**
     * "comeFeedBack" differs from COMEFEEDBACK_ACTIVITY "ComeFeedBackActivity" in case and suffix,
     * so the two keys never match each other.
     */
    public static final String COME_FEEDBACK ="comeFeedBack";//投诉栏目
    public static final String SERVICE_PACKAGE ="servicePackage";//服务包
    public static final String VISIT_SERVICE_TYPE ="visitServiceType";//服务类型
    public static final String INFORMATION ="information";//官方号
    public static final String PERSON_CENTRE ="personCentre";//个人中心
    public static final String FRIEND_APPLY_LIST = "friendApplyList";//好友列表
    public static final String CALL = "call";//打电话

    /**
     * The value is snake case and ends in "_activity", unlike VISIT_SERVICE_TYPE
     * "visitServiceType" above, so the two are separate keys.
     */
    public static final String GET_VISIT_SERVICE_TYPE_ACTIVITY = "get_visit_service_type_activity";//推荐医生类型页面刷新

    public static final String SEARCH_FRIEND = "searchFriend";
    public static final String INFORMATION_FRAGMENT = "information_fragment";

    public static final String THE_DOCTOR_FRAGMENT = "the_doctor_fragment";
    public static final String FIND_DOC_FRAGMENT = "find_doc_fragment";


    public static final String BASEINFORMATION_ACTIVITY = "baseinformation_activity";
    public static final String BASE_INFORMATION = "baseInformation";
    public static final String PERSOANLDATA_ACTIVITY = "personaldata_activity";//个人档案Activity
    /**
     * The value reads "select_avatr_activity", spelled differently from the field name, so it must
     * be referenced through this field.
     */
    public static final String SELECT_AVATAR_ACTIVVITY = "select_avatr_activity";//选择头像Activity
    public static final String SELECT_WEIGHT_HEIGHT_ACTIVITY = "select_weight_height_activity";//选择 体重身高 Activity
    /**
     * "1015" falls inside the numeric topic range, between CHAT_IMAGE_CLICK
     * "1013"/PUSH_CHAT_MESSAGE "1014" and FINISH_PRO_COMMIT_ORDER "1016".
     */
    public static final String AUDIO_PLAY_BUTTON = "1015";
    public static final String CHATING_ACTIVITY = "chating_activity";//聊天界面
    public static final String CHATING_ROUTER = "chating";
    public static final String SEND_MIND_ACTIVITY = "sendMindActivity";//发起咨询界面
    public static final String SELECT_ADDRESS_ACTIVITY = "select_address_activity";//选择地址的界面
    public static final String SERVICE_WRITER = "serviceWriter";//服务信息填写
    public static final String SERVICE_INFOR_WRITE_ACTIVITY = "ServiceInforWriteActivity";//服务信息填写
    public static final String CARDTYPE_ACTIVITY = "cardtype_activity";//病例类型选择Activity
    public static final String CARD_TYPE = "cardType";
    public static final String ORDER_PAY ="orderPay";//订单支付
    public static final String SELECTSORT_WINDOW = "selectsort_window";
    /**
     * 服务包状态
     */
    public static final String CREATED = "CREATED";
    /**
     * CREATED, PAID, COMPLAINT_PENDING and FINISHED each equal their field name, in the same
     * upper-case form as the order status codes.
     */
    public static final String PAID = "PAID";
    public static final String COMPLAINT_PENDING = "COMPLAINT_PENDING";
    public static final String FINISHED = "FINISHED";

    /**
     * The show models are the Strings "1", "2" and "3", not ints, so a numeric model must be
     * turned into text before comparison.
     */
    public final static String ORDER_SHOW_MODEL_1 = "1";//医师申请（展现方式1）
    public final static String ORDER_SHOW_MODEL_2 = "2";//在线咨询（展现方式2）
    public final static String ORDER_SHOW_MODEL_3 = "3";//电话咨询（展现方式2）

    /**请求码 ，相对应的 onActivityResult中*/
    public static final int BUSINESS_TYPE = 5;
    /**
     * BUSINESS_TYPE 5 and SHELVES_TYPE 6 are int request codes, unlike the string keys around
     * them.
     */
    public static final int SHELVES_TYPE = 6;
    /**
     * The BG_ values equal their field names in lower case, for example BG_LONG_BLUE holds
     * "bg_long_blue".
     */
    public static final String BG_LONG_BLUE = "bg_long_blue";
    public static final String BG_SHORT_RIGHT_BLUE = "bg_short_right_blue";
    public static final String BG_LONG_WHITE = "bg_long_white";
    public static final String BG_SHORT_RIGHT_WHITE = "bg_short_right_white";
    public static final String BG_SHORT_LEFT_BLUE = "bg_short_left_blue";
    /**
     * Send states count up from 0 for none to 3 for failed. AUDIO_NO_READ and AUDIO_READ reuse 0
     * and 1, so only the field in use tells a send state from a read state.
     */
    public static final int MESSAGE_STATUS_NONE = 0;
    public static final int MESSAGE_STATUS_SENDING = 1;
    public static final int MESSAGE_STATUS_SENT = 2;
    public static final int MESSAGE_STATUS_FAILED = 3;
    /**
     * SimpleDateFormat常量
     */
    public static final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * SimpleDateFormat keeps mutable state in each instance and is not synchronized, so these
     * shared formatters must not be used by two threads at once without a lock. HH is the 0–23
     * hour and mm the minute, so a quarter past two in the afternoon formats as 14:15.
     */
    public static final SimpleDateFormat sTime = new SimpleDateFormat("HH:mm");
    /**
     * 月 and 日 are not pattern letters, so they print as literal text. The pattern has no year, so
     * parsing fills the year with the formatter's default rather than the current year. Each
     * formatter took the JVM default locale and time zone when the class loaded.
     */
    public static final SimpleDateFormat sDate = new SimpleDateFormat("MM月dd日 HH:mm");

    /**
     * The text already holds both the key and the value joined by '=', so code that appends it
     * needs only a separator, not another key name.
     */
    public static final String appVersion = "appVersion=2.3.0";


    public static final String SHOW_WEBVIEW = "ShowWebView";//H5界面

    /**
     * "ShowWebView_xj" starts with the full text of SHOW_WEBVIEW, so a startsWith test on
     * SHOW_WEBVIEW matches both keys.
     */
    public static final String SHOW_WEBVIEW_XJ = "ShowWebView_xj";//H5界面

    public static final int AUDIO_NO_READ = 0;//未读语音

    /**
     * PAY_ACTIVITY 1000 and WEBVIEW_ACTVITY 1001 are adjacent int request codes and must stay
     * distinct from the other request codes.
     */
    public static final int PAY_ACTIVITY = 1000;//支付请求码

    public static final int AUDIO_READ = 1;//已经读过了语音

    public static final String FAMILY_INFO = "familyInfo";//更新家人信息

    public static final String isGraphicConsulting ="isGraphicConsulting";

    public static final String FRIEND_APPLY = "friend_apply";
    public static final int WEBVIEW_ACTVITY = 1001;//服务包体检报告时的跳转码
    public static final String CHAT_MEMBER_DETAIL = "chatMemberDetail";
    public static final String MEMBER_ID ="MemberId";
    /**
     * 10003 to 10005 continue into EDIT_GROUP_NAME 10006 and ADD_OE_DELETE 10007. NAME_EDITOR,
     * PHONE_EDITOR and ADDRESS_EDITOR hold 1, 2 and 3, a separate set for the same name, phone and
     * address tabs.
     */
    public final static int FAMILY_EDITOR_NAME = 10003;
    public final static int FAMILY_EDITOR_PHONE = 10004;
    public final static int FAMILY_EDITOR_ADDRESS = 10005;
    public static final String IS_OLD_PEOPLE_VISITSER = "isOldPeopleVisitSer";

    public static final String ATTENTION_DOCTOR = "attention_doctor";
    public static final String CLOSE_PAY_INTERRUPT = "1020";
    public static final String PRO_PAY_INTERRUPT = "proPayInterrupt";
    /**
     * INSERT, DELETE and SUCCESS are the Strings "1", "2" and "3", so they only equal other
     * Strings, and "1" repeats the values of USER_OPERATE and ORDER_SHOW_MODEL_1.
     */
    public static final String INSERT = "1";
    public static final String DELETE = "2";
    public static final String SUCCESS = "3";
    public static final String DOCTOR_LIST = "doctorList";
    public static final String DOC_DETAILS_ACTIVITY = "doc_details_activity";
    /**
     * IS_CANCEL and IS_RESERVATION hold Chinese question text rather than keys.
     */
    public static final String IS_CANCEL = "是否取消该订单";
    public static final String IS_RESERVATION = "是否预约";
    public static final String IS_NEWA_DDF_AMILY_INFOR = "isNewAddFamilyInfor";
    public static final String OLD_PERSON_SERVICE = "oldPersonService";
    public static final String PERSON_CENTER_ACTIVITY = "PersonCenterActivity";
    public static final String PHYSICL_CHECKUP = "体检服务包";
    public static final String TIMEOUT = "timeout";
    public static final String USER_PHONE = "userPhone";
    /**
     * The lower-camel field name equals its own value "scheduleWebView", unlike the upper-case
     * constants around it.
     */
    public static final String scheduleWebView = "scheduleWebView";

}
