/*
 * Central table of string constants. Most are keys whose value matches the constant's name, and a
 * few short code values sit at the end. Because every writer and reader of a key can share one
 * spelling here, changing a value changes it everywhere at once. It also stops matching anything
 * already stored or sent under the old string.
 */
package com.fentedor.mediclientcbd.common;

public class ApiParameter {
    /**
     * The value is capitalised "Data", unlike most keys here, which match their field names
     * exactly. String keys are case-sensitive, so "data" would not match it.
     */
    public static final String data = "Data";
    public static final String phone = "phone";
    public static final String city = "city";
    public static final String gender = "gender";
    public static final String birthday = "birthday";
    public static final String birthdayStr = "birthdayStr";
    public static final String memberId = "memberId";
    public static final String status = "status";
    public static final String sort = "sort";
    public static final String groupName = "groupName";
    public static final String value = "value";
    public static final String portrait = "portrait";
    public static final String name = "name";
    public static final String id = "id";
    public static final String idCard = "idCard";
    /**
     * The value is the plain word "url"; only the string value matters when a key is matched.
     */
    public static final String url = "url";
    public static final String sessionId = "sessionId";
    public static final String groupType = "groupType";
    /**
     * The value is all lowercase "roomid", not camelCase like sessionId or groupId, and lookups
     * must use that exact case.
     */
    public static final String roomid = "roomid";
    public static final String type = "type";
    public static final String created = "created";
    public static final String fromUser = "fromUser";
    public static final String content = "content";
    public static final String fileType = "fileType";
    public static final String path = "path";
    public static final String isGroup = "isGroup";
    public static final String organizationId = "organizationId";
    public static final String layer = "layer";//分级的字段
    public static final String province = "province";
    public static final String district = "district";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String toUser = "toUser";
    public static final String follow = "follow";
    public static final String userType = "userType";
    /**
     * The key is spelled "isFrist", the same as its field, so any reader must use that exact
     * spelling to find the value.
     */
    public static final String isFrist = "isFrist";
    public static final String price = "price";
    public static final String groupId = "groupId";
    public static final String loginType = "loginType";
    public static final String page = "page";
    public static final String title = "title";
    public static final String file = "file";
    public static final String suffix = "suffix";
    public static final String remark = "remark";
    public static final String relation = "relation";
    public static final String date = "date";
    public static final String isHide = "isHide";
    /**
     * patientFamilyId, patientFamily and familyMemberId are three distinct strings, so a value
     * written under one cannot be read back under another.
     */
    public static final String patientFamilyId = "patientFamilyId";
    public static final String patientFamily = "patientFamily";
    public static final String familyMemberId = "familyMemberId";
    /**
     * The value keeps the field's spelling "saveFamilyInfor" exactly.
     */
    public static final String saveFamilyInfor = "saveFamilyInfor";
    public static final String doctorId = "doctorId";
    public static final String signDoctor = "signDoctor";
    public static final String insurances = "insurances";
    public static final String insuranceId = "insuranceId";
    public static final String diseaseImgUrls = "diseaseImgUrls";
    public static final String abstractId = "abstractId";
    public static final String description = "description";
    public static final String concern = "concern";
    public static final String model = "model";
    public static final String messageId = "messageId";
    /**
     * lastReadMsgId and lastReadMsgTime are separate keys, so a reader that needs both must fetch
     * each one.
     */
    public static final String lastReadMsgId = "lastReadMsgId";
    public static final String lastReadMsgTime = "lastReadMsgTime";
    public static final String isRestartApp = "isRestartApp";
    public static final String couponId = "couponId";
    public static final String starStatus = "starStatus";
    public static final String areaStatus = "areaStatus";
    public static final String to = "to";
    public static final String isSingle = "isSingle";
    public static final String isDiagnostics = "isDiagnostics";
    public static final String interfaceType = "interfaceType";
    public static final String special = "special";//科室
    public static final String serviceMode = "serviceMode";
    public static final String servicePackage = "servicePackage";
    public static final String serviceItemId = "serviceItemId";
    public static final String privatePackageId = "privatePackageId";
    public static final String globalId = "globalId";
    public static final String serveId = "serveId";
    public static final String servicesIds = "servicesIds";
    public static final String index = "index";
    public static final String groupQr = "groupQr";
    public static final String isShare = "isShare";
    public static final String chatType = "chatType";
    /**
     * medialen and hasnextpage are all lowercase in both name and value, unlike the camelCase keys
     * around them.
     */
    public static final String medialen = "medialen";
    public static final String hasnextpage = "hasnextpage";
    public static final String serviceTime = "serviceTime";
    public static final String mediDoctor = "mediDoctor";
    public static final String isCompleteOrder = "isCompleteOrder";
    public static final String inviteId = "inviteId";
    public static final String specialty = "specialty";
    public static final String subAgreementIds = "subAgreementIds";
    public static final String relationShip = "relationShip";
    public static final String toId = "toId";
    public static final String payStatus = "payStatus";
    public static final String address = "address";
    public static final String isShowSave = "isShowSave";
    public static final String applyWay = "applyWay";//申请验证方式
    public static final String isShowDialog = "isShowDialog";
    public static final String nextStep = "nextStep";
    public static final String buyServiceItem = "buyServiceItem";//选择的服务项目
    public static final String chatList = "chatList";
    public static final String orderList = "orderList";
    public static final String agreementList = "agreementList";
    public static final String street = "street";
    public static final String isShowOrderButton = "isShowOrderButton";
    public static final String couponType = "couponType";//优惠券类型
    public static final String couponText = "couponText";
    public static final String doctorName = "doctorName";
    /**
     * The field name and value differ: voiceDescList holds "descVoiceList". At runtime only
     * "descVoiceList" is matched, so a search for the text "voiceDescList" will not find what is
     * stored.
     */
    public static final String voiceDescList = "descVoiceList";
    public static final String doctorType = "doctorType";
    public static final String router = "router";
    public static final String hasCoupons = "hasCoupons";
    public static final String isNeedPay = "isNeedPay";
    public static final String doctorJobTitle = "doctorJobTitle";
    public static final String serviceTypeId = "serviceTypeId";
    /**
     * "chat.Data" and the "Data" key above are different strings, so the two never collide as
     * keys.
     */
    public static final String CHAT_DATA = "chat.Data";
    /**
     * 参数:专家列表跳转
     */
    public static final String COMMENDOCTOR = "0";//通过推荐医生和所有专家来判断
    public static final String STARDOCTOR = "1";//通过明星医生来判断;
    public static final String GPS = "0";//通过GPS定位成会话
    public static final String USERSELECT = "1";//通过用户手动输入
    //人工专属字段
    public static final String SMARTSORT = "1";

}
