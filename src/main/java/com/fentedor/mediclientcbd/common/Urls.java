/*
 * Holds the app's server endpoint and web page addresses as static strings, and holds no logic.
 * Most values are built once, when the class is first loaded, by joining the base address from
 * UrlConfig.getBaseUrl() with a path; a few are fixed absolute addresses that ignore that base.
 * Most paths end with a slash so callers can append to them, but some do not, such as
 * GET_START_IMAGE, H5_DOWNLOAD_ZIP_URL and the html pages with a "#/" fragment.
 * DOCTOR_DETAIL_H5URL, GET_VISIT_SERVICE_TYPE and IS_COMPLETE_ORDER are not final, so other code
 * can reassign them at run time. Some constants hold the same address, for example GET_DOCTOR_LIST
 * and SEARCH_DOCTOR, GET_CHAT_ORDER_ID and GET_CHAT_ORDER_STATUS, and GET_CHAT_ROOM_INFO and
 * COMMON_CHAT_INFO, so changing one leaves the other as it was.
 */
package com.fentedor.mediclientcbd.common;

import com.fentedor.mediclientcbd.common.config.UrlConfig;

/**
 * 所有的URL
 */
public class Urls {

    /**
     * The base address is read once, when the class is initialised, and every derived constant is
     * joined from that single value; if getBaseUrl() returns B, LOGIN becomes B +
     * "/member/login/". This field must stay declared above the constants that use it, because
     * Java rejects a forward reference by simple name in a static initializer. It is not a
     * compile-time constant, so the derived strings are worked out at run time inside this class
     * rather than copied into callers. A later change in UrlConfig does not rebuild strings that
     * were already built.
     */
    private static String BASE_URL = UrlConfig.getBaseUrl();

    /**
     * 注册
     */
    public static final String REGISTER = BASE_URL + "/member/memberRegister/";

    /**
     * 获取验证码
     */
    public static final String GET_VERIFICATION_CODE = BASE_URL + "/member/registCode/";

    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "/member/login/";

    /**
     * 获取忘记密码验证码
     */
    public static final String FORGET_VERIFICATION_CODE = BASE_URL + "/member/resetCode/";

    /**
     * 忘记密码
     */
    public static final String FORGET_PASSWORD = BASE_URL + "/member/resetpwd/";

    /**
     * 首页Banner
     */
    public static final String BANNER = BASE_URL + "/homePage/image/";

    /**
     * 文章一级类型
     */
    public static final String HEALTH_INFO_CATEGORY = BASE_URL + "/essay/category/";

    /**
     * 文章二级类型
     */
    public static final String HEALTH_INFO_LIST = BASE_URL + "/essay/articles/";

    /**
     * 筛选省
     */
    public static final String GET_PROVINCE_LIST = BASE_URL + "/search/showprovincelist/";

    /**
     * 筛选市
     */
    public static final String GET_CITY_LIST = BASE_URL + "/search/showcitylist/";

    /**
     * 筛选区
     */
    public static final String GET_DISTRICT_LIST = BASE_URL + "/search/showdistrictlist/";

    /**
     * 筛选街道
     */
    public static final String GET_STREET_LIST = BASE_URL + "/search/showtownlist/";

    /**
     * 筛选社区
     */
    public static final String GET_COMMUNITY_LIST = BASE_URL + "/search/showcommunitylist/";

    /**
     * 筛选医生(展示类型)
     */
    public static final String SHOW_SORT_TYPE_LIST = BASE_URL + "/search/showSortTypeList/";

    /**
     * 筛选医生(其他)
     */
    public static final String GET_DOCTOR_LIST = BASE_URL + "/search/filterdoctor/";

    /**
     * 筛选智护家医
     */
    public static final String GET_SEARCH_DOCTOR_LIST = BASE_URL + "/patient/searchDoctors/";

    /**
     * 全科和专科随机推荐
     */
    public static final String GET_RECOMMED_GP_AND_SP_DOCTOR_LIST = BASE_URL + "/patient/searchBothDoctorTypeDoctors/";

    /**
     * 擅长一级列表
     */
    public static final String GOOD_FIRST = BASE_URL + "/search/showskilllist/";

    /**
     * 擅长二级列表
     */
    public static final String GOOD_SECOND = BASE_URL + "/search/showskillsublist/";

    /**
     * 医生详情
     */
    public static final String DOCTOR_DETAILS = BASE_URL + "/search/showdoctordetails/";

    /**
     * 医邀开团
     */
    public static final String INVITE_DOCTOR_DETAILS = BASE_URL + "/patient/inviteInfo/";

    /**
     * 关注取消关注智护家医
     */
    public static final String ATTENTION_DOCTOR = BASE_URL + "/search/updatecaredoctor/";

    /**
     * 基本信息
     */
    public static final String BASE_INFO = BASE_URL + "/member/signStepOne/";
    /**
     * 签约智护家医
     */
    public static final String SIGN_DOCTOR = BASE_URL + "/member/signStepThree/";

    /**
     * 判断是否完善了基本的信息
     */
    public static final String IS_PERFECT = BASE_URL + "/member/signVerifyingData/";

    /**
     * true : 已经签约智护家医... false : 未签约智护家医...
     */
    public static final String IS_SIGN = BASE_URL + "/doctor/getSignDoctor/";
    /**
     * 医疗服务
     */
    public static final String MEDICAL_SERVICE = BASE_URL + "/medical/medicalList/";

    /**
     * 预约时间
     */
    public static final String RESERVATION_DATE_TIME = BASE_URL + "/medical/getAppointmentTime/";

    /**
     * 查看个人资料
     */
    public static final String WATCH_PERSONAL_DATA = BASE_URL + "/member/memberInfo/";

    /**
     * 修改个人资料
     */
    public static final String EDIT_PERSONAL_DATA = BASE_URL + "/member/editMember/";

    /**
     * 证件类型
     */
    public static final String CARD_TYPE = BASE_URL + "/doctor/constantTypeList/";

    /**
     * 新订单列表
     */
    public static final String NEW_ORDER_LIST = BASE_URL + "/order/patientOrderList/";

    /**
     * 反馈
     */
    public static final String DOOR_FEED_BACK = BASE_URL + "/doctor/feedback/get/";

    /**
     * 卡包列表
     */
    public static final String VOUCHERS_LIST = BASE_URL + "/coupon/list/";

    /**
     * 签约Banner图
     */
    public static final String SIGN_BANNER = BASE_URL + "/patient/goSignPic/";

    /**
     * 消费明细
     */
    public static final String CONSUMPTION_DETAILS = BASE_URL + "/cost/costList/";

    /**
     * 意见反馈
     */
    public static final String SUGGEST_BACK = BASE_URL + "/doctor/appsuggest/";

    /**
     * 上传图片
     */
    public static final String UPLOAD_IMAGE_FILE = BASE_URL + "/upload/img/";

    /**
     * 检查更新
     */
    public static final String CHECK_UPDATE = BASE_URL + "/device/supportservice/";

    /**
     * 获取聊天要显示的消息
     */
    public static final String GET_CHAT_MEMBER_MSG = BASE_URL + "/chatOrderWindow/get/";

    /**
     * 获取订单Id
     */
    public static final String GET_CHAT_ORDER_ID = BASE_URL + "/chatOrder2/get/";

    /**
     * 接受当前邀请
     */
    public static final String ACCEPT_INVITE = BASE_URL + "/patient/invite/";

    /**
     * 搜索医生
     */
    public static final String SEARCH_DOCTOR = BASE_URL + "/search/filterdoctor/";

    /**
     * 完善资料
     */
    public static final String PERFECT_INFO = BASE_URL + "/member/updatePatientInfo/";

    /**
     * 分组
     */
    public static final String CARE_GROUP = BASE_URL + "/search/findDisease/";

    /**
     * 取消订单
     */
    public static final String CACEL_ORDER = BASE_URL + "/order/cancel/";

    /**
     * 医生详情H5
     */
    public static String DOCTOR_DETAIL_H5URL = BASE_URL + "/ant/ccs.html#/doctor/detail";

    /**
     * h5服务协议
     */
    public static final String DOCTOR_INFO = BASE_URL + "/homePage/showAgr/";

    /**
     * 获取签约医生
     */
    public static final String SIGNDOCTOR_INFO = BASE_URL + "/patient/getSignDoctor/";

    /**
     * 医团列表
     */
    public static final String DOC_TEAM = BASE_URL + "/search/doc/team/";

    /**
     * 医团详情
     */
    public static final String GET_DOCTOR_TETAILS_TEAM = BASE_URL + "/doctor/querydoctorteam/";

    /**
     * 之指护老h5
     */
    public static final String OLD_MAN_URL = BASE_URL + "/html/makeServe/";

    /**
     * 推介通知
     */
    public static final String REFRERRAL_NOTICE = BASE_URL + "/patient/referral/notice/";

    /**
     * 灵犀问诊H5
     */
    public static String GET_VISIT_SERVICE_TYPE = BASE_URL + "/member/menudetaillist/";

    /**
     * 是否完成聊天订单
     */
    public static String IS_COMPLETE_ORDER = BASE_URL + "/complete/chat/";

    /**
     * 推介通知详情h5url
     */
    public static final String REFRERRAL_DETAILS_H5 = BASE_URL + "/patient/referral/showsingle/";

    /**
     * 订单更多更多
     */
    public static final String GET_ORDER_MORE = BASE_URL + "/patient/see/more/";

    /**
     * 专科医生详情
     */
    public static final String GET_ZK_DOCTOR_DETAILS = BASE_URL + "/doctor/sp/detail/";

    /**
     * 上传语音
     */
    public static final String UPLOAD_VOICE = BASE_URL + "/upload/streamAmrToMp3/";

    /**
     * 诊疗结果列表
     */
    public static final String DIAGNOSIS_RESULT_LIST = BASE_URL + "/diagnosis/patient/resultList/";

    /**
     * 获取省市的省级代码
     */
    public static final String SEARCH_CONVERTDBAREA = BASE_URL + "/search/convertDbArea/";

    /**
     * 打电话
     */
    public static final String CALL_PHONE = BASE_URL + "/patient/call/";

    /**
     * 自我评估中心
     */
    public static final String SELF_ASSESSMENT_CENTRE_H5_URL = BASE_URL + "/zpzx/answer-index.html";

    /**
     * 获取家庭成员列表
     */
    public static final String GET_FAMILY_LIST = BASE_URL + "/patientFamily/getListByPatientId/";

    /**
     * 获取关系列表
     */
    public static final String GET_RELATION_LIST = BASE_URL + "/sysType/getSysTypeList/";

    /**
     * 修改家庭信息
     */
    public static final String UPDATE_FAMILY_INFOR = BASE_URL + "/patientFamily/updatePatientFamily/";

    /**
     * 添加家庭成员
     */
    public static final String SAVE_FAMILY_INFOR = BASE_URL + "/patientFamily/insertPatientFamily/";

    /**
     * 获取家庭成员信息
     */
    public static final String GET_FAMILY_INFOR = BASE_URL + "/patientFamily/getById/";

    /**
     * 删除家庭成员信息
     */
    public static final String DELETE_FAMILY_INFOR = BASE_URL + "/patientFamily/deleteById/";

    /**
     * 我的保单H5
     */
    public static final String MY_INSURANCE_H5_URL = BASE_URL + "/html/insurance/";

    /**
     * 预约报告接口
     */
    public static final String APPOINTMENT_READREPORT = BASE_URL + "/appointment/readReport/";

    /**
     * 分享H5链接
     */
    public static final String SHARE_ICON = "http://203.0.113.10/images/0000/00/00/doc150.png";
    /**
     * DOWNLOAD_HTML and TERM_SERVICE are absolute addresses, so they stay the same whatever base
     * address UrlConfig returns. Each is a final String set from a literal, which makes it a
     * compile-time constant that javac copies into every class that reads it; after editing the
     * value, those classes must be recompiled as well.
     */
    public static final String DOWNLOAD_HTML = "http://www.app.example/m/d2.html";
    /**
     * Unlike the page addresses above that are built from BASE_URL, this terms page always comes
     * from the fixed host written here.
     */
    public static final String TERM_SERVICE = "http://www.app.example/app/theUser.html";

    /**
     * 新首页接口
     */
    public static final String NEW_HOME = BASE_URL + "/homePage/getPatientHomePageData/";

    /**
     * 个人中心接口
     */
    public static final String PATIENT_CENTER_INFO = BASE_URL + "/patient/getPatientCenterInfo/";

    /**
     * 小票说明H5
     */
    public static final String TICKET_EXPLAIN = "http://m.app.example/cbd/personal/non-layer/instructions.htm";

    /**
     * 确认签约
     */
    public static final String CONFIRM_AGREEMENT = BASE_URL + "/confirm/agreement/";

    /**
     * 加载确定订单页面数据
     */
    public static final String CONFIRM_ORDER = BASE_URL + "/confirm/order/";

    /**
     * 加载服务信息
     */
    public static final String GET_SERVICE_INFOR = BASE_URL + "/load/order/info/";

    /**
     * 新的微信支付接口
     */
    public static final String NEW_PAT_PAYORDER = BASE_URL + "/get/payorder/";

    /**
     * 保存服务信息
     */
    public static final String SAVE_INFORMATION = BASE_URL + "/save/information/";

    /**
     * 获取签约列表
     */
    public static final String GET_ORDER_DOCTOR_LIST = BASE_URL + "/patient/getOrderDoctorList/";

    /**
     * 消息中心
     */
    public static final String MESSAGE_CENTER = BASE_URL + "/patient/message/center/";

    /**
     * 获取未读消息数
     */
    public static final String GET_UNREAD_COUNT = BASE_URL + "/patient/message/unread/";

    /**
     * 更新消息中心状态
     */
    public static final String UPDATE_MESSAGE_CENTER_STATUS = BASE_URL + "/push/updateTimedPushRecode/";

    /**
     * 消息中心：删除
     */
    public static final String DELTETE_MESSAGE_CENTER = BASE_URL + "/push/deleteTimedPushRecode/";

    /**
     * 发送聊天的语音和图片
     */
    public static final String SEND_CAHT_IMAGE_AUDIO = BASE_URL + "/send/imgorvideo/";

    /**
     * 特需 获取待确认订单信息
     */
    public static final String GET_PRO_ORDER_INFOR = BASE_URL + "/load/confirm/order/";

    /**
     * 特需 确认支付
     */
    public static final String COMMIT_PRO_ORDER = BASE_URL + "/to/pay/";

    /**
     * 特需 价格计算器
     */
    public static final String GET_ORDER_PRICE = BASE_URL + "/calculated/price/";

    /**
     * 获取订单详情
     */
    public static final String PATIENT_ORDER_DETAIL = BASE_URL + "/patient/order/detail/";

    /**
     * 签约线上随访
     */
    public static final String SIGN_FAMILY_DOCTOR = BASE_URL + "/member/signDoctor/";

    /**
     * 服务结束后的支付
     */
    public static final String GET_AFTER_PAYMENT = BASE_URL + "/after/payment/";

    /**
     * APP给RBI服务的RUL
     */
    public static final String APP_RBI = "http://rbi.example/dpc/";

    /**
     * 重置未读消息
     */
    public static final String RESET_UNREAD_MSG = BASE_URL + "/msg/reset/unread/";

    /**
     * 加载启动页广告
     */
    public static final String GET_START_IMAGE = BASE_URL + "/startpage/image/show";

    /**
     * 加载确认信息
     */
    public static final String GET_CONFIRM_INFO = BASE_URL + "/load/confirm/info/";

    /**
     * 加载中断的支付
     */
    public static final String LOAD_INTERRUPT_PAY = BASE_URL + "/load/interrupt/pay/";

    /**
     * 主页H5
     */
    public static final String MAIN_URL = BASE_URL + "/matrix/homepage.html#/";

    /**
     * 不再提醒
     */
    public static final String NOT_REMIND = BASE_URL + "/not/remind/";

    /**
     * 微信支付
     */
    public static final String PAY_WX_ORDER = BASE_URL + "/pay/prepay/wechat/";

    /**
     * 支付宝支付
     */
    public static final String PAY_ZFB_ORDER = BASE_URL + "/pay/prepay/alipay/";

    /**
     * H5资源包版本信息
     */
    public static final String H5_DOWNLOAD_ZIP_URL = BASE_URL + "/ver.json";

    /**
     * 退出app之后登陆的接口
     */
    public static final String LOGOUT_LOGIN = BASE_URL + "/logout/";

    /**
     * 个人中心url
     */
    public static final String PERSON_URL = BASE_URL + "/matrix/user.html#/personalcenter";

    /**
     * 登录以及注册的H5Url
     */
    public static final String H5_LOGIN_URL = BASE_URL + "/matrix/user.html?#/patient/login";

    /**
     * 登录之后显示个人信息的接口
     */
    public static final String MEMBER_H5MEMBERINFO = BASE_URL + "/member/h5memberinfo/";

    /**
     * 发送心意
     */
    public static final String SEND_MIND_URL = BASE_URL + "/get/gift/record/";

    /**
     * 心意微信支付
     */
    public static final String SEND_MIND_WEIXIN_URL = BASE_URL + "/payment/prepay/wechat/";

    /**
     * 心意支付宝支付
     */
    public static final String SEND_MIND_ALI_URL = BASE_URL + "/payment/prepay/alipay/";

    /**
     * 获取多人聊天成员
     */
    public static final String GET_GROUP_MEMBERS = BASE_URL + "/hummer/group/members/";

    /**
     * 退出群聊
     */
    public static final String EXIT_CHAT_GROUP = BASE_URL + "/hummer/group/out/";


    /**
     * 获取医生信息
     */
    public static final String GET_CHAT_DOCTOR = BASE_URL + "/doctor/team/detail/";

    /**
     * 多人聊天保存群名称
     */
    public static final String UPDATE_GROUP_NAME = BASE_URL + "/hummer/group/rename/";

    /**
     * 多人聊天保存群公告
     */
    public static final String UPDATE_GROUP_REMARK = BASE_URL + "/hummer/group/remark/";

    /**
     * 获取sessionid 和userId
     */
    public static final String GET_VIDEO_CHAT_SESSIONID = BASE_URL + "/hummer/get/sessionid/";

    /**
     * 获取基本信息
     */
    public static final String GET_BASE_INFO = BASE_URL + "/member/baseInfo/";

    /**
     * 获取订单状态
     */
    public static final String GET_CHAT_ORDER_STATUS = BASE_URL + "/chatOrder2/get/";

    /**
     * 发送消息重置状态
     */
    public static final String RESET_CHAT_MESSAGE_STATUS = BASE_URL + "/hummer/session/close/";

    /**
     * 结束聊天查看评分结果
     */
    public static final String FINISH_CHAT_ORDER = BASE_URL + "/doctor/finishDetail/";

    /**
     * 获取群信息
     */
    public static final String GET_CHAT_ROOM_INFO = BASE_URL + "/hummer/group/info/";

    /**
     * 搜索多人聊天成员
     */
    public static final String GET_VIDEO_ACCOUNT = BASE_URL + "/hummer/get/msg/";

    /**
     * 自动发送聊天消息
     */
    public static final String SEND_CHATTYPE = BASE_URL + "/hummer/auto/send/msg/";

    /**
     * 查询好友
     */
    public static final String SEARCH_FRIEND_INFO = BASE_URL + "/search/friend/";

    /**
     * 申请加好友
     */
    public static final String APPLY_ADD_FRIENDS_INFO = BASE_URL + "/insert/friend/";

    /**
     * 好友申请列表
     */
    public static final String APPLY_LIST_INFO = BASE_URL + "/friend/apply/list/";

    /**
     * 处理好友申请
     */
    public static final String APPLY_APPROVAL_INFO = BASE_URL + "/friend/apply/approval/";

    /**
     * 查询群聊信息
     */
    public static final String COMMON_CHAT_INFO = BASE_URL + "/hummer/group/info/";

    /**
     * 群成员详情
     */
    public static final String GROUP_MEMBER_DETAILS = BASE_URL + "/get/friend/info/";

    /**
     * 获取多人聊天室
     */
    public static final String GET_MEMBER_SESSIONID = BASE_URL + "/get/session/id/";

}
