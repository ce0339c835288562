/*
 * Holds the app's server addresses as string constants. BASE_URL has no trailing slash and every
 * relative path starts and ends with "/", so a request URL is built as BASE_URL followed by one
 * path with no doubled slash; UpdateManager does this with CHECK_UPDATE. The entries in full URL
 * form point at several hosts and must be used as they are, without a prefix. All values are
 * compile-time constants, so Java copies them into the classes that use them, and those classes
 * only pick up a changed value after they are recompiled.
 */
package com.fentedor.mediclientcbd.utils;

/**
 * 格式化url类
 */
public class UrlManager {
    /******************** 公共链接 ***********************/
    //基础的url
    public final static String BASE_URL = "http://m.clinic-app.example";
    /**
     * A full URL on a host other than BASE_URL's, so it must not be prefixed.
     */
    public final static String TICKET_EXPLAIN = "http://m.health-co.example/cbd/personal/non-layer/instructions.htm";
    //免费办理流程
    public final static String OLD_MAN_URL = "http://m.clinic-app.example/html/makeServe/";
    //openApi
    public final static String APP_RBI = "http://t.clinic-app.example/dpc/";
    //share专用icon
    public static final String SHARE_ICON = "http://203.0.113.10/images/0000/00/00/doc150.png";
    // 用户协议
    public final static String TERM_SERVICE = "http://www.health-co.example/thedoc/theUser.html";
    //app引导页
    public final static String DOWNLOAD_HTML = "http://www.health-co.example/m/d2.html";

    /**
     * Already includes BASE_URL, and it is the only entry here built by concatenation, so changing
     * BASE_URL also changes this address.
     */
    public final static String SELF_ASSESSMENT_CENTRE_H5_URL = BASE_URL + "/zpzx/answer-index.html";

    /**
     * This entry and EDIT_PERSONAL_DATA differ only in the last path segment.
     */
    public final static String WATCH_PERSONAL_DATA = "/member/memberInfo/";//查看个人资料

    public final static String EDIT_PERSONAL_DATA = "/member/editMember/";//编辑个人资料

    public final static String IS_PERFECT = "/member/signVerifyingData/";//是否完善

    /**
     * Shares the /upload/ prefix with UPLOAD_VOIDEO_FILE. The two differ only in the final
     * segment, img or stream.
     */
    public final static String UPLOAD_IMAGE_FILE = "/upload/img/"; //上传头像，图片

    public final static String UPLOAD_VOIDEO_FILE = "/upload/stream/";//上传头像，多媒体

    /**
     * Together with GET_SIGN_DOCTOR and SIGN_DOCTOR, these paths are numbered steps one to three
     * under /member/.
     */
    public final static String BASE_INFO = "/member/signStepOne/";//基本信息

    public final static String PERFECT_INFO = "/member/updatePatientInfo/";//完成信息

    public final static String GET_SIGN_DOCTOR = "/member/signStepTwo/";//查看已签约的医生

    public final static String CARD_TYPE = "/doctor/constantTypeList/";//卡类型

    public final static String SIGN_DOCTOR = "/member/signStepThree/";//签约医生

    public final static String REGISTER = "/member/memberRegister/"; //注册

    public final static String LOGIN = "/member/login/"; //登录

    public final static String FORGET_PASSWORD = "/member/resetpwd/"; // 忘记密碼

    public final static String GET_HOSPATIL_LIST = "/search/showhospitalbytownlist/";//获取注册医生

    /**
     * Differs from FORGET_VERIFICATION_CODE only in the last segment, registCode versus resetCode.
     */
    public final static String GET_VERIFICATION_CODE = "/member/registCode/";//获取验证码

    public final static String FORGET_VERIFICATION_CODE = "/member/resetCode/";//获取验证码

    /**
     * The only path here that UpdateManager joins to BASE_URL for its version check.
     */
    public final static String CHECK_UPDATE = "/device/supportservice/";//检查更新

    /**
     * The five list paths from here through GET_COMMUNITY_LIST sit under /search/ and follow the
     * showXlist naming.
     */
    public final static String GET_PROVINCE_LIST = "/search/showprovincelist/";//获取省级列表

    public final static String GET_CITY_LIST = "/search/showcitylist/";//获取地级市列表

    public final static String GET_DISTRICT_LIST = "/search/showdistrictlist/";//获取区列表

    public final static String GET_STREET_LIST = "/search/showtownlist/";//获取街道or镇

    public final static String GET_COMMUNITY_LIST = "/search/showcommunitylist/";//获取社区列表

    public final static String GOOD_FIRST = "/search/showskilllist/";//特色条件高端查询

    public final static String GOOD_SECOND = "/search/showskillsublist/";//特色条件查下

    /**
     * Holds exactly the same path as GET_DOCTOR_LIST, so both names reach the same endpoint.
     */
    public final static String SEARCH_DOCTOR = "/search/filterdoctor/";//搜索医生

    public final static String GET_DOCTOR_LIST = "/search/filterdoctor/";//获取医生列表

    public final static String CARE_GROUP = "/search/findDisease/";//关心疾病组查询

    public final static String ATTENTION_DOCTOR = "/search/updatecaredoctor/";//关注医生

    public final static String DOCTOR_DETAILS = "/search/showdoctordetails/";//去除推荐医生和查看专属医生详情

    public final static String GET_ZK_DOCTOR_DETAILS = "/doctor/sp/detail/";//获取专科医生详情

    public final static String EXPERT_LIST = "/search/gpdoc/team/";//获取专家团队列表

    public final static String HOME_STAR_DOCTOR = "/patient/recommendDoctors/";//明星医生

    public final static String DELETE_MAG_INVITE = "/patient/deleteContractInvite/";//删除消息邀请

    public final static String ACCEPT_INVITE = "/patient/invite/";//确认或者拒绝邀请

    /**
     * The add and edit paths are GET_HEALTH_INFO with one more segment; the disease history paths
     * follow the same pattern.
     */
    public final static String ADD_HEALTH_INFO = "/patient/healthextinfo/add/";//添加体检信息

    public final static String GET_HEALTH_INFO = "/patient/healthextinfo/";//获取体检信息

    public final static String EDIT_HEALTH_INFO = "/patient/healthextinfo/edit/";//编辑体检信息

    public final static String ADD_DISEASE_HISTORY = "/patient/diseasehistory/add/";//添加既往病史

    public final static String EDIT_DISEAE_HISTORY = "/patient/diseasehistory/edit/";//编辑既往病史

    public final static String GET_DISEASE_HISTORY = "/patient/diseasehistory/";//获取既往病史

    public final static String MESAGE_CENTER = "/patient/messagecenter/";//消息中心

    public final static String UPDATE_MESAGE_CENTER = "/patient/messageupdate/";//更改消息状态

    /**
     * Lives under /member/, while the two message-center paths above it live under /patient/.
     */
    public final static String CLEAR_MESAGE_CENTER = "/member/clearnotification/";//清除通知

    public final static String RESET_UNREAD_MSG = "/msg/reset/unread/";//重置未读消息

    public final static String GET_CHAT_MEMBER_MSG = "/member/getMemberInfo/";//获取聊天

    public final static String PATIENT_REDTAG = "/patient/redtag/";

    //建立医患签约
    public final static String MSG_SIGN_LINK = "/patient/contractInfo/";//链接

    /*************************  服务订单接口 **************************/
    public final static String SUBMIT_RESERVATION = "/medical/appointmentService/";//提交订单

    public final static String RESERVATION_MODE = "/medical/getServiceWay/";//预约方式

    public final static String GET_CHAT_ORDER_ID = "/medical/autoappointment/";//获取订单号

    public final static String ORDER_LIST = "/order/orderList/";//订单列表

    public final static String CACEL_ORDER = "/order/cancel/";//取消订单

    public final static String ORDER_DETAILS = "/patient/orderDetail/";//订单详情

    /**
     * The referral paths from here through REFRERRAL_NOTICE share the /patient/referral/ prefix
     * and differ only in their remaining segments.
     */
    public final static String AGREE_LEAVE_HOSPATIL = "/patient/referral/agree/";//同意转诊

    public final static String CONFIRM_REFRERRAL = "/patient/referral/review/";//审核转诊转诊

    public final static String REFRERRAL_DETAILS_H5 = "/patient/referral/showsingle/";//转诊动态详情

    public final static String REFRERRAL_NOTICE = "/patient/referral/notice/";//转诊通知

    public final static String CONSUMPTION_DETAILS = "/cost/costList/";//消费详情

    public final static String VOUCHERS_LIST = "/member/coupon/";//优惠券列表

    public final static String DOOR_FEED_BACK = "/doctor/feedback/get/";//上门评价

    public final static String SUGGEST_BACK = "/doctor/appsuggest/";//APP建议

    public final static String MEDICAL_SERVICE = "/medical/medicalList/"; //获取可用服务

    public final static String RESERVATION_DATE_TIME = "/medical/getAppointmentTime/";//服务预约时间


    /*  homePage */

    public final static String BANNER = "/homePage/image/";

    public final static String SIGN_DOCTOR_INFO = "/homePage/showSignDoctorInfo/";//已签约医生信息

    public final static String DOCTOR_INFO = "/homePage/showAgr/";

    /**
     * Lives under /doctor/, unlike the homePage paths grouped near it.
     */
    public final static String IS_SIGN = "/doctor/getSignDoctor/";//是否已经签约医生


    /*************************  服务进度 **************************/
    public final static String SERVICE_PROGRESS = "/homePage/showDoctorServieProcess/";//获取专属健管进度

    /*****************************  诊室  ******************************/
    public final static String DIAGNOSIS_RESULT_LIST = "/diagnosis/patient/resultList/";//获取诊断结果列表接口
    /**
     * Shares /pay/prepay/ with PAY_ZFB_ORDER; the last segment names the payment channel, wechat
     * or alipay.
     */
    public final static String PAY_WX_ORDER = "/pay/prepay/wechat/"; //微信支付获取订单号
    public final static String PAY_ZFB_ORDER = "/pay/prepay/alipay/"; //支付宝支付获取订单号
    public final static String PAY_ORDER_DETAILS = "/member/payOrder/";//获取中心订单详情
    /************************** 健康资讯 ****************************/
    public final static String HOME_HEALTH_INFO = "/essay/home/";//首页健康资讯
    /**
     * The three health-information paths share the /essay/ prefix.
     */
    public final static String HEALTH_INFO_CATEGORY = "/essay/category/";//资讯分类
    public final static String HEALTH_INFO_LIST = "/essay/articles/";//资讯列表
}
