/*
 * Collects the app's shared string and int constants in one class with no methods or state, each a
 * static final literal. The strings come in several kinds: upper-case status and result codes,
 * lower-case or upper-case signal names, key names, Chinese display words and numeric-string type
 * codes. The ints are small codes grouped by name prefix, and the same numbers repeat across
 * groups, so a code only has meaning when it is compared with members of its own group. Because
 * every field is a compile-time constant, Java inlines the values into the classes that read them,
 * so those classes must be recompiled after a value changes.
 */
package com.fentedor.mediclientcbd.app.constans;

public class Constans {

    public static final String HISTORY_CITY = "history_city";

    public static final String NEED_SET_PASSWORD = "NEED_SET_PASSWORD";

    public static final String INITIATE_REFERRAL = "";

    /**
     * Comparisons against these status strings are case-sensitive, so a value such as
     * "pay_pending" does not match PAY_PENDING.
     */
    public static final String PAY_PENDING = "PAY_PENDING"; //待付款

    public static final String WAIT_RECEIVE = "WAIT_RECEIVE"; //待接收

    public static final String HAS_RECEIVE = "HAS_RECEIVE"; //已接收

    public static final String HAS_RECEIVE_FINISH = "HAS_RECEIVE_FINISH"; //完成

    public static final String REFUNDING = "REFUNDING"; //退款

    public static final String REFUNDING_DONE = "REFUNDING_DONE"; //退款成功

    public static final String HAS_UNRED_MESSAGE = "HAS_UNRED_MESSAGE"; //有未读消息

    public static final String HAS_EXPIRED = "HAS_EXPIRED"; //有过期未评价

    /**
     * SUCCESS, PASSWORD_ERROR and INSUFFICIENT_BALANCE are result codes kept apart from the order
     * statuses above, and each value spells its own field name exactly.
     */
    public static final String SUCCESS = "SUCCESS"; //挂号成功

    public static final String PASSWORD_ERROR = "PASSWORD_ERROR"; //密码设置错误

    public static final String INSUFFICIENT_BALANCE = "INSUFFICIENT_BALANCE"; //余额不足

    /**
     * Every SERVICE_ status value starts with "SERVICE_", which none of the order statuses above
     * use, so the two families can never be equal by value.
     */
    public static final String SERVICE_PENDING = "SERVICE_PENDING"; //待确认

    public static final String SERVICE_CANCEL = "SERVICE_CANCEL"; //订单已取消

    public static final String SERVICE_REJECTED = "SERVICE_REJECTED"; //医生已拒绝

    public static final String SERVICE_CONFIRM = "SERVICE_CONFIRM"; //医生已同意

    public static final String SERVICE_RECEIVED = "SERVICE_RECEIVED"; //医生已接诊

    public static final String SERVICE_DONE = "SERVICE_DONE"; //服务完成

    /**
     * Matching must be exact: a startsWith check against "EVENT_HOME_DATA_UPDATE" would also
     * accept "EVENT_HOME_DATA_UPDATE_LIKE", because the first value is a prefix of the second.
     */
    public static final String EVENT_HOME_DATA_UPDATE = "EVENT_HOME_DATA_UPDATE";//主页数据刷新

    public static final String EVENT_HOME_DATA_UPDATE_LIKE = "EVENT_HOME_DATA_UPDATE_LIKE";//主页点赞数据刷新

    /**
     * The value is lower case, unlike the field name, so code that compares against the name text,
     * "EVENT_SHOW_PERMISSION", never matches.
     */
    public static final String EVENT_SHOW_PERMISSION = "show_permission";

    public static final String MEETING_PERMISSION_CHANGED = "meeting_permission_changed";

    public static final String EVENT_CHANNEL_UPDATE = "EVENT_CHANNEL_UPDATE";//频道数据刷新

    public static final String EXIT_LOGIN = "exit_login"; //退出登录

    public static final String LOGIN_SUCCESS = "login_success"; //登录成功

    public static final String IDENTITY_USER = "IDENTITY_USER";

    public static final String STATUS_USER = "STATUS_USER";


    /**
     * Unlike the identifier strings around them, these three values are Chinese display words, so
     * they only match text that spells the same category label character for character.
     */
    public static final String HOME_CATEGORY_VIDEO = "视频";

    public static final String HOME_CATEGORY_ARTICLE = "文章";

    public static final String HOME_CATEGORY_PPT = "幻灯片";

    /**
     * FOUND_TAB values are snake_case, and FOUND_TAB_MEDICAL_TREATMENT's value begins with
     * "convenient_", so the name and the value do not line up.
     */
    public static final String FOUND_TAB_EXPERT_TREATMENT = "expert_treatment";

    public static final String FOUND_TAB_HEALTH_PRODUCTS = "health_products";

    public static final String FOUND_TAB_MEDICAL_TREATMENT = "convenient_medical_treatment";



    public static final String EVENT_OPEN_LEFT_VIEW = "EVENT_OPEN_LEFT_VIEW";


    public static final String EVENT_REFRESH_RELEASE_CENTER_LIST = "EVENT_REFRESH_RELEASE_CENTER_LIST";

    public static final String EVENT_UPDATE_CART_DATA = "EVENT_UPDATE_CART_DATA";


    public static final String DELETE_BROADCAST_IMAGE = "delete_broadcast_image";

    public static final String GUIDE_BROADCAST = "guide_broadcast";


    public static final String MAIN_NOTICE = "main_notice";

    public static final String UPDATE_SELLER_ORDER_LIST_EVENT = "update_seller_order_list";

    public static final String UPDATE_BUYER_ORDER_LIST_EVENT = "update_buyer_order_list";


    /**
     * The field names from ISLOGIN to ISCACHE drop underscores that their values keep or change
     * (ISLOGIN holds "logged_status"), so look a value up through its field, not by guessing its
     * text.
     */
    public static final String ISLOGIN = "logged_status";     //true  登录状态  false 退出登录状态

    public static final String ISFIRST_INSTALLED = "is_first_install";     //是否是首次安装

    public static final String MEMBRINFO = "memberinfo"; //会员信息

    public static final String PUSHKEY = "pushKey";         //推送KEY

    public static final String USERNAME = "userName";         //用户名

    public static final String TOKEN = "token";

    public static final String ISCUSTOMURL = "is_customUrl";

    public static final String CUSTOM_SOCKET_URL = "custom_socket_url";

    public static final String CUSTOM_HTTP_URL = "custom_http_url";

    public static final String ISCACHE = "is_cache";

    /**
     * These are short plain words, "public" and "my", so any comparison with them must be exact
     * and case-sensitive.
     */
    public static final String DATABASE_PUBLIC = "public";

    public static final String DATABASE_MY = "my";

    public static final String WALLET_WITHDRAW_SUCCESS = "wallet_withdraw_success";

    /**
     * This is the only negative int in the class, so it cannot coincide with any other code here,
     * all of which are zero or greater.
     */
    public static final int ALL_CUSTOMER = -1;

    public static final String DATABASE_ITEM_CHECK = "database_item_check";

    public static final String DATABASE_ITEM_UNCHECK = "database_item_uncheck";

    public static final String DATABASE_GO_PUBLIC = "database_go_punlic"; //去公开

    public static final String DATABASE_REFRESH_LIST = "database_refresh_list";

    /**
     * NONE and MEDICAL_RECORDS form a 0/1 pair, and REFRESH below is also 1, so these codes are
     * distinct only within their own pair.
     */
    public static final int NONE = 0;
    public static final int MEDICAL_RECORDS = 1;

    /**
     * REFRESH (1) and LOADMORE (2) leave 0 unused, so an int that was never assigned and still
     * holds 0 matches neither mode.
     */
    public static final int REFRESH = 1;

    public static final int LOADMORE = 2;

    public static final String IS_AGREE_TIPS = "is_agree_tips";//是否同意规则

    //成为企业用户第一步完成
    public static final String FINISH_PER_CER = "FINISH_PER_CER";

    public static final String REFRESH_CONTACT_LIST = "refresh_contact_lits";


    /**
     * Its value 0 is also held by NONE and SHELVES_EDIT_MODE, so it is only meaningful next to
     * codes of its own kind.
     */
    public static final int REFERRAL_INFO = 0;

    public static final String IMAGE_VIDEO_SELECT_LIST = "IMAGE_VIDEO_SELECT_LIST";

    public static final String IMAGE_VIDEO_SELECT_RESULT = "IMAGE_VIDEO_SELECT_RESULT";

    //城市
    public static final String FILE_NAME_CITY_LIST = "city.json";
    /**
     * The value is upper case, while HISTORY_CITY's value is lower case, so the two strings never
     * equal each other.
     */
    public static final String SP_LAST_CITY = "SP_LAST_CITY";

    public static final String SELECT_CITY = "select_city"; //选择城市

    public static final String CLOSE_SELECT_REGION = "close_region_page"; //关闭选择城市页面

    public static final String GPS_CHANGE= "gps_change"; //改变城市

    public static final String KEY_LOGIN_ACCOUNT = "KEY_LOGIN_ACCOUNT";

    public static final String RECENT_LOGIN_ACCOUNT = "RECENT_LOGIN_ACCOUNT";

    public static final String REFRESH_SHELVES_LIST = "refresh_shelves_list"; //刷新上架列表

    public static final String REFRESH_FAMILY = "refresh_family";//家庭成员

    public static final String REFRESH_MY_HOMEPAGE = "REFRESH_MY_HOMEPAGE";

    public static final String SELECT_RECENT_PERSON_INFO = "SELECT_RECENT_PERSON_INFO";

    public static final String WALLET_SHOW_NUMBER = "wallet_show_number"; //显示钱包数值

    public static final String NOTICE_WALLET_REMIND = "notice_wallet_remind";

    /**
     * The value is camelCase, "shelfType", following the same style as the KeyConstants values
     * rather than the upper-case codes in this class.
     */
    public static final String SHELF_TYPE = "shelfType"; //上下架类型

    /**
     * The shelves modes run from 0 to 2 (edit, update, proxy), but the shelf origin codes below
     * start at 1, so mode 0 has no origin code with the same number.
     */
    public static final int SHELVES_EDIT_MODE = 0;

    public static final int SHELVES_UPDATYE_MODE = 1;  //更新

    public static final int SHELVES_PROXY_MODE = 2;   //代理

    public static final int PLATFORM_SHELVES = 1;

    public static final int PRIVATE_SHELVES = 2;

    public static final String EVENT_WALLET_ACCOUNT_LIST_SELECT = "EVENT_WALLET_ACCOUNT_LIST_SELECT"; //回显

    public static final String EVENT_WALLET_ACCOUNT_LIST_REFRESH = "EVENT_WALLET_ACCOUNT_LIST_REFRESH"; //刷新

    public static final String EVENT_ADD_MEDICINE_TO_PK = "EVENT_ADD_MEDICINE_TO_PK"; //加入药品到PK

    public static final String EVENT_EDIT_MEDICINE = "EVENT_EDIT_MEDICINE";

    public static final String EVENT_SELECT_MEDICINE_DATA = "EVENT_SELECT_MEDICINE_DATA"; //选择需要添加到PK的药

    /**
     * These are the string currency labels; the int MONEY_TYPE_ codes below start at 3, so using
     * them as zero-based array indexes needs an offset of 3.
     */
    public static final String LHP = "LHP";

    public static final String CNY = "CNY";

    public static final int MONEY_TYPE_LHP = 3;

    public static final int MONEY_TYPE_RMB = 4;

    /**
     * PATIENTS has the same value, 4, as MONEY_TYPE_RMB, so a comparison that mixes the two groups
     * gives a false match.
     */
    public static final int PATIENTS = 4;

    /**
     * The chat types use 1 to 3, so a chat type of 0 matches none of them.
     */
    public static final int CHAT_SINGLE = 1;//单聊

    public static final int CHAT_TEMPORARY_SINGLE = 2;//临时单聊

    public static final int CHAT_GROUP = 3;//群聊

    /**
     * The red packet codes reuse 1 to 3, the same numbers as the chat types, so a variable of one
     * kind must not be checked against the other kind's constants.
     */
    public static final int REDPACKET_SINGLE = 1;

    public static final int REDPACKET_GROUP_ORDINARY = 2;

    public static final int REDPACKET_GROUP_LUCK = 3;

    public static final String SHARE_FRIENDS_MESSAGE_SUCCESS = "share_friends_message_success"; //分享朋友跟新会话列表

    public static final String REFRESH_CHAT_MESSAGE = "refresh_chat_message"; //更新聊天数据

    public static final String REFRESH_AIT_MESSAGE = "refresh_ait_message"; //更新@下标

    public static final String GROUP_PORTRAIT_REFRESH = "GROUP_PORTRAIT_REFRESH"; //群聊头像


    /**
     * The value "chat_new_message" is a prefix of CHAT_NEW_MESSAGE_LIST's value, so only an equals
     * check tells the two apart.
     */
    public static final String CHAT_NEW_MESSAGE = "chat_new_message"; //新消息

    public static final String CHAT_NEW_MESSAGE_LIST = "chat_new_message_list";

    public static final String CHAT_MATCHING = "chat_matching";

    public static final String CHAT_SEND_RECEIVE_REFERRAL_MESSAGE = "chat_send_receive_referral_message";

    /**
     * The field name has no underscore between SESSION and LIST, but the value does:
     * "refresh_session_list".
     */
    public static final String REFRESH_SESSIONLIST = "refresh_session_list"; //更新会话列表

    public static final String UPDATE_SESSION_NAME = "update_session_name";    //群组的名称

    public static final String CHAT_GROUP_DELETE = "chat_group_delete";

    public static final String ADD_CART_EVENT = "ADD_CART_EVENT";

    public static final String ADD_FILE_CONTENT = "ADD_FILE_CONTENT";

    public static final String REFRESH_MY_ADDRESS_LIST = "REFRESH_MY_ADDRESS_LIST";

    public static final String REFRESH_PERSONINFO = "refresh_personInfo";

    /**
     * HOME_JSON and HOME_HOME_JOSN_NEW hold different values, "home_info" and "home_info_new", so
     * they name two separate entries.
     */
    public static final String HOME_JSON = "home_info";

    public static final String HOME_HOME_JOSN_NEW = "home_info_new";

    public static final String SOURCE_TYPE_GROUP = "SOURCE_TYPE_GROUP";

    public static final String SOURCE_TYPE_PHONE = "SOURCE_TYPE_PHONE";

    public static final String SOURCE_TYPE_QR = "SOURCE_TYPE_QR";

    /**
     * The CONTACTS_ request and result codes fill 999 to 1003 with no gaps, and new codes placed
     * in that range would collide with them.
     */
    public static final int CONTACTS_ACTIVITY_REQUEST_CODE = 1000;
    public static final int CONTACTS_ACTIVITY_REQUEST_CODE_SINGLE_CHOISE = 1003;

    public static final int CONTACTS_ACTIVITY_REQUEST_CODE_NEW = 999;

    public static final int CONTACTS_ACTIVITY_RESULT_CODE = 1001;

    public static final int CONTACTS_ACTIVITY_RESULT_CODE_NEW = 1002;

    /**
     * The type codes from here on are numeric strings, so they must be compared with equals;
     * sorting them as strings puts "11" before "2", so ordering needs parsing first.
     */
    public static final String SUPER_ASSISTANT = "99";

    public static final String APPOINT_DIAGNOSIS_TYPE = "1";

    public static final String MAKE_APPOINTMENT_TYPE = "2";

    public static final String APPLY_VISIT_TYPE = "3";

    public static final String SLOW_MEDICINE_TYPE = "4";

    public static final String APPLY_DRUG_TYPE = "5";

    public static final String APPLY_MEDICINE_WARN_TYPE = "6";//申请用药警告


    public static final String USER_SCHEDULE = "8";

    public static final String CALL_TYPE = "9";

    public static final String DOCTOR_SCHEDULE = "11";

    public static final String DOCTOR_ADVICE = "12";

    public static final String HEALTH_EDUCATION = "13";

    public static final String FOLLOW_UP = "14";

    public static final String VISIT_RECORD_DETAIL = "15";

    public static final String HEALTH_ASSESSMENT = "17";

    public static final String PURCHASING_DEMAND = "18";

    public static final String PURCHASING = "19";

    /**
     * RouterConstans also has a SIGNING_INDEX field, holding "signingIndex", so a static import
     * from the wrong class silently gives the other value.
     */
    public static final String SIGNING_INDEX = "98";

    public static final String BLOOD_PRESSURE_RECORD = "20";

    public static final String BLOOD_SUGAR_RECORD = "21";

    /**
     * The value "10" parses to 10, the same number as FORM_LIST_TYPE_NOTICE, which ties this
     * string code to the int form list type.
     */
    public static final String NOTICE_TYPE = "10";

    public static final String VISIT_FROM_RECORD = "22";

    public static final String ACADEMIC_TASKS_RECORD = "23";

    public static final String LONG_RANG_RECORD = "24";

    public static final String LIVE_START = "live_start";//直播开始

    /**
     * These are the int forms of NOTICE_TYPE, HEALTH_EDUCATION and FOLLOW_UP; for example,
     * Integer.parseInt("13") equals FORM_LIST_TYPE_HEALTH_EDUCATION, so the string and int forms
     * stay in step only if both are edited together.
     */
    public static final int FORM_LIST_TYPE_NOTICE = 10;

    public static final int FORM_LIST_TYPE_HEALTH_EDUCATION = 13;

    public static final int FORM_LIST_TYPE_FOLLUP = 14;

    public static final String QUESTIONNAIRE_REFRESH = "questionnaire_refresh";
    /**
     * The friend codes also use 1 to 3, which overlaps the chat and red packet codes above.
     */
    public static final int FRIEND_ASSISTANT = 1;

    public static final int FRIEND_TEAM = 2;


    public static final int FRIEND_CUSTOMER = 3;

    public static final String REFRESH_FRIEND_APPLY_LIST = "refresh_friend_apply_list"; //刷新好友申请列表

    public static final String REFRESH_NO_FRIEND_APPLY_LIST = "refresh_no_friend_apply_list"; //刷新非好友申请列表

    public static final String CHAT_SEND_MESSAGE = "chat_send_message"; //发送消息

    /**
     * The value ends in "_auto_fail", so it never equals CHAT_SEND_MESSAGE's value, even though
     * the two share a prefix.
     */
    public static final String CHAT_AUDO_SEND_MESSAGE = "chat_send_message_auto_fail"; //自动重发


    /**
     * FORM_LOAD_INFO (1000) and FORM_LOAD_DETAIL (1001) equal CONTACTS_ACTIVITY_REQUEST_CODE and
     * CONTACTS_ACTIVITY_RESULT_CODE, so a single switch that lists both groups has duplicate case
     * labels and does not compile.
     */
    public static final int FORM_LOAD_INFO = 1000;

    public static final int FORM_LOAD_DETAIL = 1001;

    /**
     * The values 1010, 2000, 3000 and 3001 sit outside the 999 to 1003 block, so none of these
     * four repeats a contact or form code.
     */
    public static final int REQUEST_CODE_ADDRESS = 1010;

    public static final int REQUEST_CODE_INSURANCE_INFO = 2000;

    public static final int REQUEST_CODE_TAG_LIST = 3000;

    public static final int SEARCH_MEDICINE_LIST = 3001; //搜索药品

    public static final String REFRESH_FAMILY_DOCTOR = "refresh_family_doctor";//家庭医生

    public static final String REFRESH_FAMILY_DOCTOR_UNREAD = "refresh_family_doctor_unread";//申请家庭医生提醒

    public static final String REFRESH_FAMILY_DOCTOR_NOTICE = "refresh_family_doctor_unread";//提示消息成为家庭医生



    public static final String UPDATE_USER_PORTRAIT = "UPDATE_USER_PORTRAIT";

    /**
     * The live keys use camelCase values ("liveSdkAppId"), unlike the snake_case MEET_ keys below.
     */
    public static final String LIVE_SDK_APP_ID = "liveSdkAppId";

    public static final String LIVE_USER_SIG = "liveUserSig";

    public static final String SERVICE_TYPE = "SERVICE_TYPE"; //服务类别

    public static final String LIVE_REFRESH_VALUE = "LIVE_REFRESH_VALUE";

    public static final String EVENT_UPDATE_MEDICINE_PK_LIST = "EVENT_UPDATE_MEDICINE_PK_LIST";

    public static final String ADD_DRUG_COMPARSION_EVENT = "ADD_DRUG_COMPARSION_EVENT";

    public static final String EVENT_SELECT_PURCHASING_MEDICINE_DATA = "EVENT_SELECT_PURCHASING_MEDICINE_DATA";

    public static final String LEARNING_MEETING_NOTICE = "learning_meeting_notice"; //会议消息通知

    public static final String LEARNING_MEETING_NEW_CHAT = "learning_meeting_new_chat"; //会议新聊天通知

    public static final String REFRESH_LEARNING_MEETING_LIST = "refresh_learning_meeting_list";//刷新会议列表

    /**
     * The MEET_ values are snake_case and distinct from one another, so each names its own entry.
     */
    public static final String MEET_ID = "meet_id";
    public static final String MEET_START_TIME = "meet_start_time"; //直播开始时间

    public static final String MEET_STATUS = "meet_status"; //直播状态

    public static final String MEET_RUNNING_TIME = "meet_running_time"; //直播已经运行时间

    public static final String REFRESH_BROADCAST_HOME = "refresh_broadcast_home";//刷新转播home

    public static final String SYSTEM_MESSAGE_NOTICE = "system_message_notice"; //系统消息通知

    public static final String HAS_AUTHORIZATION = "has_authorization";

    public static final String LOAD_RECOMMEND_DOC = "load_recommend_doctor";

    public static final String REFRESH_ISSUE_LIST = "REFRESH_ISSUE_LIST";//发布中心列表

    public static final String REFRESH_VISIT_RECORD = "REFRESH_VISIT_RECORD"; //刷新出诊记录

    public static final String REFRESH_SESSION_STATUS = "REFRESH_SESSION_STATUS";//会话状态

    public static final String REFRESH_RECENT_PERSONAL = "REFRESH_RECENT_PERSONAL";//最近患者详情

    public static final String REFRESH_VISIT_RECORD_LIST = "REFRESH_VISIT_RECORD_LIST";//刷新患者详情

    public static final String REFRESH_HEALTH_ARCHIVES = "REFRESH_HEALTH_ARCHIVES";//刷新健康档案

    public static final String FOLLOWER_LIST_REFRESH = "follower_list_refresh"; //刷新患者或家属

    public static final String CHAT_NOTIFY = "chat_notify";//会话

    public static final String CLOSE_REFERRAL_DETAILS = "close_referral_details"; //关闭转下页面

    public static final String REFRESH_REFERRAL_MINUTES = "refresh_referral_minutes";

    public static final String FACE_TO_FACE_REFRESH = "face_to_face_refresh"; //刷新面对面状态

    public static final String CLOSE_MOBILE_INPUT= "close_mobile_input";//关闭手机号输入界面

    public static final String CLOSE_FORETPWD = "close_forgetpwd";//关闭

    public static final String CLOSE_SHARE_MAIN = "close_share_main";//关闭分享模板

    /**
     * The two patient refresh values differ only by the "_TAG" segment, so each one needs its own
     * exact match.
     */
    public static final String EVENT_REFRESH_PATIENT_LIST = "EVENT_REFRESH_PATIENT_LIST";

    public static final String EVENT_REFRESH_PATIENT_TAG_LIST = "EVENT_REFRESH_PATIENT_TAG_LIST";

}
