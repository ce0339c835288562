/*
 * Holds the app's server endpoints as string constants: five absolute H5 page addresses that
 * differ only in the route after the '#', and a long run of relative request paths with no scheme
 * or host. None of the relative paths carries a host, so each must be joined to a base address
 * before a request can be made. The class has no methods and no state beyond these final fields,
 * so nothing here depends on call order. Every field is a compile-time constant String, so Java
 * copies each value into the classes that read it, and a changed value only reaches code that is
 * recompiled against this class.
 */
package com.fentedor.mediclientcbd.app.constans;

/*
    地址
 */
public class Urls {
    /**
     * The five H5 addresses point at the same page and differ only in the part after '#'. A
     * browser does not send the fragment in the HTTP request, so the server returns the same
     * document for all of them and the page itself picks the screen, for example '#/warning'
     * versus '#/rescission'.
     */
    public static final String H5_RESCISSION_ACCOUNT = "https://h5.example/operating-activities/index.html#/warning";
    public static final String H5_RESCISSION_ACCOUNT_AGREEMENT = "https://h5.example/operating-activities/index.html#/rescission";
    public static final String H5_USER_AGREEMENT = "https://h5.example/operating-activities/index.html#/agreement";
    public static final String H5_PRIVACY_POLICY = "https://h5.example/operating-activities/index.html#/privacy";
    /**
     * Holds exactly the same string as H5_RESCISSION_ACCOUNT. They are two separate constants, so
     * editing one leaves the other pointing at the old route.
     */
    public static final String H5_SUPER_ASSISTANT = "https://h5.example/operating-activities/index.html#/warning";
    /**
     * From here on every value is a path that starts with '/'. Most also end with '/', but some
     * further down do not, and that slash is part of the string: '/user/login/' and '/user/login'
     * are different values to any code that compares or concatenates them.
     */
    public static final String LOGIN_GET_CODE = "/user/phlogincode/";   // 登陆时 获取验证码
    public static final String REG_GET_CODE = "/user/registcode/";   // 注册时 获取验证码
    public static final String CHECK_CODE = "/user/checkcode/";   // 校验 验证码
    public static final String LOGIN = "/user/login/";                  // 登陆
    /**
     * The path segment is spelled 'regisiter', the same as the field name. Renaming the field does
     * not touch the path, but editing the string changes the route that any caller builds from it.
     */
    public static final String REGISITER = "/user/regisiter/";          // 注册
    /**
     * Shares the word 'rescission' with the fragment of H5_RESCISSION_ACCOUNT_AGREEMENT. This one
     * is a relative path and that one is a full address, so the two cannot be joined to the same
     * base in the same way.
     */
    public static final String RESCISSION_ACCOUNT = "/user/rescission/";          // 账号注销
    public static final String KJ_LOGIN = "/user/phlogin/";             // 快捷登录
    public static final String MEMEBR_DETAIL = "/user/info/";           // 用户信息
    public static final String MEMBER_INFO = "/user/member/info/";           // 成员信息
    public static final String USER_INFO = "/user/detail/";             // 本人详情 (全返回)
    public static final String UPDATE_NICKNAME = "/user/update/nickname/";             // 修改昵称
    public static final String UPDATE_GENDER = "/user/gender/update/";             // 修改性别
    public static final String UPDATE_BIRTHDAY = "/user/birthday/update/";             // 修改生日
    /**
     * The four address-level lists (province, city, district, town) all sit under '/user/' and
     * each ends with '/list/'.
     */
    public static final String CITY_LIST = "/user/city/list/";          // 城市 地址
    public static final String PROVICE_LIST = "/user/province/list/";          // 省市 地址
    public static final String STREET_LIST = "/user/town/list/";          // 街道 地址
    /**
     * Has exactly the same value as DISTRICT_LIST further down. Both names resolve to one path, so
     * a change to that route must be made in both constants.
     */
    public static final String DISTRACT_LIST = "/user/district/list/";          // 区县 地址
    public static final String INFO_INSERT = "/user/information/insert/";          // 添加个人信息录入
    public static final String INFO_DELETE = "/user/information/delete/";          // 删除个人信息录入
    public static final String FAMILY_RELATIONSHIP = "/search/relation/";          // 获取 家庭关系
    public static final String HOSPITAL_LIST = "/user/hospital/list/";          //  医院列表
    public static final String DEPARTMENT_LIST = "/user/department/list/";          //  科室列表
    public static final String EDIT_INTRODUCE = "/user/introduce/update/";          //  修改 个人简介
    public static final String EDIT_SPECIALTY = "/user/specialty/update/";          //  修改 擅长
    public static final String ADDRESS_LIST = "/user/address/list/";          //  获取 地址列表
    public static final String NEW_ADDRESS = "/user/address/update/";          //  添加地址
    public static final String DELETE_ADDRESS = "/user/address/delete/";          //  删除地址
    public static final String COMPLAINT_TYPE_LIST = "/app/complaint/load/info/";          //  投诉类型
    public static final String COMPLAINT_SUBMIT = "/app/complaint/submit/";          //  提交投诉
    public static final String FEEDBACK_SUBMIT = "/feedback/submit/";          //  提交反馈
    public static final String ADDRESS_DETAILS = "/user/address/detail/";          // 地址详情
    public static final String TAG_DISEASE_LIST = "/user/disease/tags/";          // 标签 分类
    public static final String PROFESSION_LIST = "/user/profession/list/";          // 职业列表
    /**
     * Unlike its neighbours, this path has no trailing slash. Keep it that way unless the route
     * itself changes, since the slash is part of the value.
     */
    public static final String BASE_INFO_EDIT = "/patient/edit";          // 修改 资料 分为 症状 和 服药情况
    public static final String HOSPITAL_LIST_FILTER = "/user/hospital/list/filter/";          // 医院列表 条件查询 市 地区 级别 病种
    public static final String GET_SPECIALTY = "/user/disease/list/";          // 获取 疾病种类
    public static final String UPDATE_PORTRAIT = "/update/portrait/";          // 修改头像
    public static final String FORM_UPDATE = "/form/update/";          // 修改 表单
    public static final String FORM_SUBMIT = "/form/submit/";          // 提交 表单
    public static final String INSERT_FAMILY_RECENT = "/insert/family/recent/";          // 保存 最后 登录人
    public static final String FORM_MEMBER_RECENT = "/form/member/recent/";          // 获取 最后 登录人
    public static final String VIDEO_ANCHOR = "/anchor/";                             // 录播视频 伪流式
    public static final String MEDICAL_CERTIFICATION = "/user/certification/submit/"; // 提交 执业认证
    public static final String GET_PATIENT_LABLE_LIST = "/patient/label/list/"; // 标签分类
    /**
     * These group constants use the plural '/patients' prefix, while GET_PATIENT_LABLE_LIST just
     * above uses '/patient/'. The same block mixes 'group/list', the hyphenated 'create-group' and
     * the camelCase 'updateGroupName'. None of these five paths ends with '/'.
     */
    public static final String GET_PATIENT_LIST_GROUP = "/patients/group/list"; // 分组列表
    public static final String GET_PATIENT_DELETE_GROUP = "/patients/group/delete"; // 删除分组
    public static final String GET_PATIENT_CREATE_GROUP = "/patients/create-group"; // 创建分组
    public static final String GET_PATIENT_DETAIL_GROUP = "/patients/group/detail"; // 查看组下面成员
    /**
     * URI paths are case-sensitive apart from the scheme and host, so the capital letters in
     * 'updateGroupName' belong to the value and cannot be lowered.
     */
    public static final String GET_PATIENT_UPDATE_GROUP_NAME = "/patients/updateGroupName"; // 修改分组信息
    public static final String PURCHASE_SEARCH_DRUGS = "/purchase/search/drugs/"; // 采购搜索列表
    public static final String GET_PROFESSION_SUBMIT = "/user/professional/submit/"; // 执业资格认证提交
    public static final String GET_COMPANY_TYPE = "/user/company/type/"; // 单位类型
    public static final String SEARCH_HOSPITAL = "/user/hospital/search/"; // 搜索医院
    public static final String GET_UPDATE_COMPANY = "/user/company/update/"; // 修改医院

    // 查看表单
    public static final String FORM_LIST = "/form/list/";          // 获取 表单列表
    /**
     * All TASK_AND_DATA constants share the '/managment/' prefix written out in full, so moving
     * that prefix means editing each of them one by one.
     */
    public static final String TASK_AND_DATA_GET_ALERT = "/managment/get/indicators/";          // 获取 自定义告警
    public static final String TASK_AND_DATA_SETTING_ALERT = "/managment/submit/indicators/";          // 设置 自定义告警
    public static final String TASK_AND_DATA_LIST = "/managment/channel/";          // 任务与数据 栏目
    public static final String TASK_AND_DATA_CLINIC_DATA = "/managment/medical/";          // 任务与数据 诊疗数据
    /**
     * The final segment is spelled 'hosptial'. Other constants in this class use 'hospital', so a
     * text search for one spelling will not find the other.
     */
    public static final String TASK_AND_DATA_CONTRACT_DATA = "/managment/contract/hosptial/";          // 任务与数据 签约数据
    public static final String TASK_AND_DATA_CONTRACT_PATIENT_LIST = "/managment/sign/patient/";          // 任务与数据 签约患者列表
    public static final String TASK_AND_DATA_DISEASE_DATA = "/managment/chronic/disease/";          // 任务与数据 慢病数据
    public static final String TASK_AND_DATA_DISEASE_PATIENT_LIST = "/managment/chronic/disease/patient/";          // 任务与数据 慢病患者列表
    public static final String TASK_AND_DATA_DOCTOR_LIST = "/managment/doctor/list/";          // 任务与数据 医生列表
    /**
     * Each form action (accept, refuse, pay, transfer, delete, read) has its own path under
     * '/form/' instead of a single path plus an action value, so adding an action means adding a
     * new constant.
     */
    public static final String FORM_LOAD_DETAIL = "/form/load/detail/";          // 获取 表单详情
    public static final String FORM_ACCEPT = "/form/accept/";          // 接单
    public static final String FORM_REFUSE = "/form/refuse/";          // 拒单
    public static final String FORM_PAY = "/form/pay/";          // 支付
    public static final String FORM_TRANSFER = "/form/transfer/";          // 转单
    public static final String FORM_DELETE = "/form/delete/";          // 删除
    public static final String FORM_READ = "/form/read/";          // 阅读
    public static final String FORM_TYPE_LIST = "/form/type/list/";          // 表单类型
    public static final String FORM_STATE = "/form/remind/state/";          // 表单 在接诊状态中
    public static final String FORM_LOAD_INFO = "/form/load/info/";          // 开单信息加载接口
    /**
     * The doctor workspace info, click and list constants share the prefix
     * '/schedule/doctor/workspace/'. DOCTOR_ASSIGN_ADDRESS_LIST is that bare prefix, and the other
     * two add one segment to it.
     */
    public static final String DOCTOR_ASSIGN_ADDRESS = "/schedule/doctor/workspace/info/";          // 医生接单地址
    public static final String DOCTOR_ASSIGN_ADDRESS_CLICK = "/schedule/doctor/workspace/click/";          // 医生接单地址次数记录
    public static final String DOCTOR_ASSIGN_ADDRESS_LIST = "/schedule/doctor/workspace/";          // 医生出诊地址列表
    public static final String DOCTOR_ASSIGN_ADDRESS_UPDATE = "/schedule/address/update/";          // 新增或修改出诊地址
    /**
     * The segment here is spelled 'sumbit', while SCHEDULE_ISSUE_ADD in the same block uses
     * 'submit'. Both spellings are in use, so a search for either one finds only part of the
     * schedule routes.
     */
    public static final String DOCTOR_ASSIGN_ADD = "/schedule/sumbit/doctor/assign/";          // 医生出诊状态修改
    public static final String DOCTOR_ASSIGN_LIST = "/schedule/list/doctor/assign/";          // 出诊地址列表
    public static final String DOCTOR_ASSIGN_INFORMATION = "/schedule/getAssignInfomation/";          // 出诊信息
    public static final String SCHEDULE_LIST = "/schedule/list/";          // 互联网医院 日程安排
    public static final String SCHEDULE_ISSUE_DETAIL = "/schedule/info/";          // 互联网医院 日程发布 详情
    /**
     * The same text as DOCTOR_SCHEDULE_SUBMIT, plus a trailing '/'. The two constants are
     * therefore not equal strings and name two distinct paths.
     */
    public static final String SCHEDULE_ISSUE_ADD = "/schedule/submit/schedule/";          // 互联网医院 日程发布 添加或 修改
    public static final String SCHEDULE_ISSUE_DELETE = "/schedule/delschedule/";          // 互联网医院 日程发布 删除
    public static final String SCHEDULE_ISSUE_TYPE = "/schedule/type/";          // 互联网医院 日程发布
    public static final String SCHEDULE_LIST_DOCTOR_NEW_ASSIGN = "/schedule/list/doctor/new/assign/";        // 接诊记录
    /**
     * Differs from SCHEDULE_ISSUE_ADD only by the missing trailing slash. Treat them as separate
     * values when editing either one.
     */
    public static final String DOCTOR_SCHEDULE_SUBMIT = "/schedule/submit/schedule";        // 医生排班提交
    public static final String DOCTOR_SCHEDULE_MEMBER_LOAD = "/schedule/load/doctor/assign/member/";        // 出诊成员列表
    /**
     * The same 'sumbit' spelling as DOCTOR_ASSIGN_ADD, with '/member/' added to the end.
     */
    public static final String DOCTOR_SCHEDULE_MEMBER_SUBMIT = "/schedule/sumbit/doctor/assign/member/";        // 成员出诊点击回显
    public static final String DOCTOR_SCHEDULE_ACCEPT = "/schedule/form/accept/";        // 来自排班的接诊接口

    /**
     * Sits under '/schedule/list/' next to SCHEDULE_LIST and DOCTOR_ASSIGN_LIST. Each is a
     * separate literal, so none of them follows a change to the others.
     */
    public static final String DOCTOR_SCHEDULE_ISSUE_LIST = "/schedule/list/schedule/";        // 可排班周日期列表

    /**
     * The reason list comes from '/config/', while the reason detail below is under '/form/'. The
     * two are related by name only, not by a shared prefix.
     */
    public static final String REFUSE_REASON = "/config/refuse/reason/list/";        // 获取 拒单原因
    public static final String REFUSE_REASON_MORE = "/form/refuse/detail/";        // 获取 拒单原因 详情

    /**
     * The activity list is the only path under '/activity/'. The academic activity paths further
     * down use a different prefix.
     */
    public static final String MAKIN_MONEY_LIST = "/activity/list/";          // 我要赚钱 列表
    public static final String PATIENT_LABEL_LIST = "/patient/label/num/";          // 获取 用户标签信息
    public static final String PATIENT_LABEL_SAVE = "/patient/save/label/";          // 保存 用户标签信息
    public static final String PATIENT_LABEL_DELETE = "/patient/delete/label/";          // 删除 用户标签信息
    public static final String PATIENT_LABEL_DETAIL = "/patient/label/detail/";          // 获取 用户标签详情
    public static final String INSERT_PATIENT_RECENT = "/add/patient/label/";          // 添加 用户标签
    /**
     * The only path under '/auto/'. Its segments read 'send/message' even though the name says it
     * gets a reply.
     */
    public static final String GET_AUTO_REPLY = "/auto/send/message/";          // 获取  自动回复

    /**
     * The '/transfer/' paths in this block use hyphenated segments ('transfer-type',
     * 'member-info'). Later '/transfer/' constants use slash-separated words instead, so the two
     * styles cannot be derived from one another.
     */
    public static final String TRANSFER_TYPE = "/transfer/transfer-type/";          // 转诊 类型
    public static final String TRANSFER_REASON = "/transfer/transfer-reason/";          // 转诊 原因
    public static final String TRANSFER_MEMBER_INFO = "/transfer/member-info/";          // 转诊 用户信息
    public static final String TRANSFER_HEALTH_RECORD_AUTHORIZE = "/transfer/health-record/authorize/";          // 转诊 健康档案授权
    public static final String TRANSFER_DETAIL = "/transfer/detail/";          // 转诊 详情

    /**
     * The path is '/user/label/list/' although the name speaks of a contract list. Go by the value
     * when matching a constant to a route.
     */
    public static final String GET_CONTRACT_LIST = "/user/label/list/";          // 签约 获取家庭 标签
    public static final String ADD_FAMILY = "/insert/family/";          // 增加 家庭关系
    public static final String EDIT_FAMILY = "/update/family/";          // 编辑 家庭关系
    public static final String DELETE_FAMILY = "/delete/family/";          // 删除 家庭关系
    public static final String FAMILY_LIST = "/search/family/";          // 根据类型 获取 家庭关系
    public static final String FAMILY_DETAILS = "/find/family/";          // 家庭关系集合
    public static final String HOME_EDIT_CHANNEL = "/homepage/channel/edit/";          // 首页 修改 栏目
    public static final String HOME_FIND_CATEGORY = "/mixi/find/category/";          // 首页 精准筛选
    /**
     * HOME_FIND_CATEGORY followed by 'screen', with no trailing slash. It is written as a separate
     * literal rather than joined to HOME_FIND_CATEGORY, so it does not follow a change to that
     * constant. Writing HOME_FIND_CATEGORY + "screen" would still give a compile-time constant.
     */
    public static final String HOME_FIND_LIST = "/mixi/find/category/screen";          // 首页 精准筛选 列表
    public static final String ADD_REFERRAL_RECORDS = "/transfer/add/record/";          // 增加 转诊记录
    public static final String HEALTH_RECORDS_SUBMIT = "/health/records/submit/";          // 上传  健康档案
    public static final String HEALTH_RECORDS_DETAIL = "/health/records/detail/";          //查询 健康档案
    public static final String HEALTH_RECORDS_TRANSFER = "/health/records/transfer/";          //转发 健康档案
    public static final String UPLOAD_ANNEX = "/upload/annex/";          //上传附件
    public static final String SEND_FRIEND_APPLY = "/send/friend/apply/";          //好友申请
    public static final String COMMENT_SUBMIT = "/comment/submit/";          // App 提交评论
    public static final String COMMENT_SUBMIT_REPLY = "/comment/submit/reply/";          // App 提交回复
    public static final String COMMENT_LIKE = "/comment/like/";          // App 点赞
    public static final String REFUSED_FRIEND_APPLY = "/refuse/friend/apply/";          // 拒绝好友申请
    public static final String ACCEPT_FRIEND_APPLY = "/accept/friend/apply/";          //  同意好友申请
    public static final String FRIEND_APPLY_LIST = "/friend/apply/list/";          //好友申请列表
    public static final String FRIEND_APPLY_COUNT = "/count/friend/apply/";          //好友申请数量
    public static final String FRIEND_DETAILS = "/friend/detail/";          //好友详情
    public static final String RESETPASSWORD_CODE = "/user/resetcode/";          //重置密码 获取验证码
    /**
     * RESETPASSWORD and SET_LOGIN_PASSWORD hold the same path '/user/setpwd/'. Both names lead to
     * one route, so changing that route means editing both strings.
     */
    public static final String RESETPASSWORD = "/user/setpwd/";          //重置密码 保存新密码
    public static final String SET_LOGIN_PASSWORD = "/user/setpwd/";          // 设置登录密码
    public static final String ADD_BANK = "/bank/add/";          // 添加 银行卡
    public static final String BANK_LIST = "/bank/list/";          // 添加 银行卡 列表
    public static final String MY_BANK = "/my/bank/";          // 我的银行卡 列表
    public static final String MY_BANK_DETAIL = "/bank/detail/";          // 银行卡详情
    public static final String MY_BANK_UPDATE = "/bank/update/";          // 修改 银行卡详情
    public static final String MY_BANK_DELETE = "/bank/delete/";          // 删除 银行卡
    /**
     * The code step for the wallet password lives under '/user/paypwd/' and the check under
     * '/user/check/', not under '/wallet/'. A prefix search on '/wallet/' alone misses these two.
     */
    public static final String WALLET_SEND_CODE = "/user/paypwd/code/";          // 发送短信
    public static final String GET_CERTIFICATION_INFO = "/user/certification/info/";          // 获取认证信息
    public static final String WALLET_CHECK_CODE = "/user/check/paypwdcode/";          // 验证短信
    public static final String WALLET_SET_PASSWORD = "/user/set/paypwd/";          // 设置支付密码
    public static final String WALLET_CURRENCY = "/wallet/currency/detail/";          // 剩余 流通 积分
    /**
     * The paths in this stretch mix many prefixes ('/fixed/', '/member/', '/get/', '/wx/',
     * '/purchase/'). The field name gives no hint of which one a value uses, so read the string
     * itself.
     */
    public static final String GET_FUNCATIN_SESSION_LIST = "/fixed/group/list/";          // 获取功能群列表
    public static final String GET_HP_SHELVES_LIST= "/member/goods/list/";          // 获取人员货架列表
    public static final String GET_MEDI_AISSISTANT = "/get/assistant/sessionid/";          // 获取医小助sessionid
    public static final String GET_MY_QRCODE = "/wx/doctor/extraCode/";          // 获取我的二维码
    public static final String GET_PROXY_PRICE_INCOME = "/get/my/income/";          // 代理服务报价 收入
    public static final String GET_DISTRIBUTOR_LIST = "/purchase/supplier/list/";          // 代理服务 分销商列表
    /**
     * The final segment is spelled 'messgae'. That spelling belongs to the value, and editing it
     * changes the path.
     */
    public static final String GET_FORWARD_CONTENT = "/transfer/messgae/";          // 获取转发内容
    public static final String GET_SESSION_INFO = "/get/session/info/";          // 获取 会话信息
    public static final String GET_SESSONID = "/get/session/id/";          // 获取 会话id
    /**
     * The private shelf price check has a public counterpart, PUBLISH_SOURCE_CHECK_PRICE, which
     * differs only in the first segment ('/private/' versus '/public/').
     */
    public static final String PROXY_SOURCE_CHECK_PRICE = "/private/check/price/";          //  私有货架 检查  是否需要价格
    public static final String LOAD_PAY_INFO = "/load/pay/info/";          //  获取支付回显
    public static final String CALCULATE_PRICE = "/calculate/price/";          //  计算价格
    public static final String RELEASE_GOODS = "/private/goodsshelf/add/";          //  私有货架发布
    public static final String RELEASE_CENTER_MY  = "/content/center/my/";          //  发布详情
    public static final String SELECT_CATEGORY = "/release/category/list/";          //  发布 分类列表
    public static final String GET_GOODS_DETAILS  = "/get/goods/detail/";          //  货架详情
    public static final String GET_FORM_STATE  = "/form/state/";          //  获取 表单状态
    public static final String UPDATE_PRIVATE_SOURCE  = "/update/private/goodsshelf/";          //  编辑 私有货架
    public static final String UPDATE_PUBLISH_SOURCE  = "/update/public/goodsshelf/";          //  编辑 公有货架
    public static final String DELETE_PUBLIC_SOURCE  = "/delete/public/shelftype/";          //  删除 货架
    public static final String RELEASE_CENTER_MY_DELETE  = "/content/center/delete/";          //  删除发布
    /**
     * The shelf update paths share the prefix '/update/goodsshelf/' and differ in the last
     * segment: 'content' here and 'price' in MODIFY_PRICE.
     */
    public static final String MODIFY_SHELVE = "/update/goodsshelf/content/";          //  更改 货架部分内容
    public static final String PUBLISH_SOURCE_CHECK_PRICE  = "/public/check/price/";          //  公有货架 检查  是否需要价格
    public static final String PUBLISH_SOURCE  = "/public/goodsshelf/add/";          //  公有货架 加入
    public static final String SHELVES_LIST  = "/private/goodsshelf/list/";          //  私有货架 列表
    public static final String CHATTING_SHELVES  = "/member/goodsshelf/list/";          //  聊天人员信息 列表
    public static final String SCHEDULE_SHELVES_LIST = "/member/private/goodsshelf/list/";          //  发布日程点击回显
    public static final String MODIFY_PRICE  = "/update/goodsshelf/price/";          //  改  货架 金额
    /**
     * Revoking and the public shelf action share the prefix '/operation/' and differ only in
     * 'private' versus 'public'.
     */
    public static final String REMOVE_SHELVES  = "/operation/private/goodsshelf/";          //  撤销货架
    public static final String SELECT_SHELVES  = "/operation/public/goodsshelf/";          //  公有货架 操作
    public static final String CALCULATION_TAXATION  = "/cash/money/input/";          //  提现 手续费 算
    public static final String GET_FORM_DRUG_EDIT_INFO = "/form/drug/edit/info/";        //    医嘱
    public static final String GET_GOODS_EDIT_INFO = "/goods/edit/info/";        //      医嘱编辑商品
    public static final String UPDATE_GROUPNAME = "/update/group/name/";        // 更改 群名称
    public static final String INCOME_DETAILS_LIST = "/income/pay/detail/";        // 收益 列表

    /***
     * 搜索
     */
    public static final String TOWN_LIST = "/find/town/list"; // 筛选 街道 列表
    /**
     * FOLDER_LIST, like TOWN_LIST just above, has no trailing slash, while APP_UPDATE in the same
     * group has one.
     */
    public static final String FOLDER_LIST = "/folder/list"; // 知识库
    public static final String APP_UPDATE = "/appconf/"; // 新版本升级
    /**
     * Shares the prefix '/face/meeting-admin/meeting/member/current/' with UPDATE_USERINFO. Both
     * end without a slash, unlike MEETING_DETAIL, which stops at 'meeting/'.
     */
    public static final String JUDGE_DIALOG = "/face/meeting-admin/meeting/member/current/has-organization"; // 当前成员 是否有所属机构

    /***
     * 权威发布
     */
    public static final String DATABASE_ADD = "/content/document/add/"; // 知识库 新增
    public static final String DATABASE_DELETE = "/content/document/add/"; // 知识库 删除
    /**
     * The document routes share the prefix '/content/document/', and these two differ only in
     * their last segment.
     */
    public static final String GET_DATABASE_CHANNEL_LIST = "/content/document/types/"; // 知识库栏目列表
    public static final String GET_DATABASE_LIST = "/content/document/list/"; // 知识库列表
    public static final String CONTENT_SUBMIT = "/content/submit/"; // 提交内容
    public static final String CONTENT_LIKE = "/content/like/"; // 内容点赞
    /**
     * The content detail, comment and reply-list paths are three separate routes. The two comment
     * paths sit under '/comment/', and the detail path sits under '/content/'.
     */
    public static final String CONTENT_DETAIL = "/content/detail/"; // IOA 内容详情
    public static final String COMMENT_INFO = "/comment/info/"; // IOA 内评论
    public static final String COMMENT_REPLY_INFO = "/comment/reply/info/"; // IOA 回复列表
    /***
     * 监控
     */
    public static final String LIVE_APPOINTMENT = "/live/appointment/"; // 预约远程监护
    public static final String MEETING_HISTORY_LIST = "/live/meeting/history/list/"; // 历史会议列表

    /***
     * 视频
     */
    public static final String VIDEO_SNAPSHOT = "/video/snapshot/";  //  生成截图

    /**
     * 登录
     **/
    public static final String UPLOAD_IMAGE = "/upload/img/";//上传图片
    /**
     * The upload paths ('/upload/img/' here and '/upload/stream/' for audio) are separate
     * constants, so single and multiple image uploads use different routes.
     */
    public static final String UPLOAD_IMAGE_LIST = "/upload/imglist/";//上传图片(多张)
    public static final String UPDATE_USERINFO = "/face/meeting-admin/meeting/member/current/profile";//app更新自己的个人信息

    /**
     * 会议管理员界面
     */
    public static final String MEETING_DETAIL = "/face/meeting-admin/meeting/";
    /**
     * These two join paths carry a 'v1' segment after '/face/'. The '/face/meeting-admin/' paths
     * do not, so the two families cannot share one prefix constant.
     */
    public static final String MEMBER_JOIN_PARTICIPANT = "/face/v1/meeting/join/participant";//成员加入会议
    public static final String ORAGNIZER_JOIN_PARTICIPANT = "/face/v1/meeting/join/organizer";//组织者加入会议
    public static final String LEARNING_MEETING_DETAILS = "/get/academicConference/";//获取学术会议详情
    public static final String LEARNING_MEETLING_LIST = "/academicConference/list/";//学术会议列表
    public static final String UPLOAD_AUDIO = "/upload/stream/";//上传音频文件

    /**
     * 群会议 加群
     **/
    public static final String GROUP_SIGNAL = "/group/signal/";//群通知接听或挂断
    public static final String GET_SIGNAL_MEMBERS = "/signal/members/";//查询群通话人员

    /**
     * 好友列表
     **/
    public static final String CONTACT_LIST = "/contact/list/";//通讯录好友列表
    public static final String SEARCH_USER = "/search/user/";//联系方式搜索好友

    /**
     * 群管理接口
     **/
    public static final String JOIN_CHAT_GROUP = "/group/join/";//加群
    /**
     * The face-to-face join path is JOIN_CHAT_GROUP's '/group/join/' with a '/face' prefix in
     * front. It is written out in full rather than built from that constant.
     */
    public static final String JOIN_FACE_TO_FACE_GROUP = "/face/group/join/";//加面对面群
    public static final String GET_ORDER_SESSONID = "/get/order/session/id/";//获取订单SessionId
    public static final String LEAVE_GROUP = "/group/leave/";//离开群
    /**
     * GET_ORDER_ROUTER and GET_ORDER_SESSONID both sit under '/get/order/' and differ only in the
     * last segment.
     */
    public static final String GET_ORDER_ROUTER = "/get/order/router/";//判断订单归属哪个设备
    public static final String DELETE_GROUP_MEMBER = "/group/kick/";//删除群成员
    /**
     * The path is '/group/members/' although the field name suggests group info. Match on the
     * value, not the name.
     */
    public static final String GTE_CHAT_GROUP_INFO = "/group/members/";//获取群成员
    public static final String UPDATE_TRANSFER_TIME = "/transfer/update/time/"; //  重新转单计时
    public static final String GET_GOODS_MEMBER_LIST = "/goods/member/list/"; //  获取 货架成员
    public static final String GET_DEPARTMENT_DISEASE_TAG = "/user/disease/department/tags/all/"; //  获取 科室疾病


    /**
     * 紧急呼叫
     **/
    public static final String CALL_PHONE = "/member/call/";//呼叫
    /**
     * The path reads '/get/doc/id/' and says nothing of payment or chat. Only the comment ties it
     * to that flow.
     */
    public static final String DIRCET_PAY_TO_CHAT = "/get/doc/id/";//通过服务包ID直接拉起到聊天页面
    public static final String GET_HOME_CHANNEL = "/homepage/channel/";//  获取 首页 栏目
    public static final String DELETE_FAMILY_DOC = "/delete/binding/";          // 解除 医患关系
    public static final String BINDING_FAMILY_DOC = "/update/binding/";          // 绑定 医患关系
    /**
     * The path is '/transfer/list/', yet the existing comment calls it a detail. TRANSFER_DETAIL
     * holds the separate '/transfer/detail/' route.
     */
    public static final String GET_TRANSFER_LIST = "/transfer/list/";          // 转诊 详情
    public static final String GET_PATIENT_LABLE_MAP = "/patient/label/map/";          // 标签 别签 列表
    public static final String GET_ORGANIZE_ATTRIBUTE = "/user/hospital/attribute/";          // 获取组织 机构 属性
    public static final String GET_HOSPITAL_LEVEL = "/user/hospital/level/";          // 获取 等级
    public static final String GET_RECOMMEND_DOC = "/get/recommend/doctor/";          // 转诊 推荐
    public static final String TRANSFER_UPDATE = "/transfer/update/";          // 准许 转诊 表示 医院对医院
    public static final String TRANSFER_ADD = "/transfer/add/";          // 增加 转诊
    public static final String GET_RECEPTIOM_TIME = "/transfer/date/";          // 获取接收 时间
    public static final String CANCEL_FORWARD_REFERRAL = "/transfer/cancel/";          // 撤销 转诊
    /**
     * '/transfer/other/add/' is TRANSFER_ADD's '/transfer/add/' with one extra segment in the
     * middle. The two strings do not share a common prefix beyond '/transfer/'.
     */
    public static final String FORWARD_REFERRAL = "/transfer/other/add/";          // 转诊
    public static final String REFERRAL_CONTACT_LIST = "/transfer/contacts/list/";          // 转诊 联系人列表
    public static final String GET_LABEL_LIST = "/labels/list/";          // 标签 分类
    public static final String PARSE_QRCODE = "/wx/qrurl/detail/";        // 解析二维码
    public static final String SHOW_QUESTIONNAIRE = "/show/questionnaire/";        // 是否显示 问卷
    public static final String GET_QUESTIONNAIRE_LIST = "/questionnaire/list/";        // 问卷 调查 列表
    public static final String GET_QUESTIONNAIRE_INFO = "/questionnaire/info/";        // 问卷 调查 具体 内容
    public static final String SUBMIT_QUESTIONNAIRE = "/questionnaire/update/";        // 问卷 调查 提交
    /**
     * ONEKEY_FOLLOW is the only '/onekey/' path. The other follow routes sit under '/member/',
     * where 'follower' and 'followed' are the words that tell the lists apart.
     */
    public static final String ONEKEY_FOLLOW = "/onekey/follower/";        // 一键关注
    public static final String GET_FOLLOW = "/member/follower/";        // 关注
    public static final String GET_FOLLOW_LIST = "/member/follower/list/";        // 关注 列表
    public static final String MY_FANS_LIST = "/member/followed/list/";        // 粉丝 列表
    public static final String CREATE_CHAT_GROUP = "/group/add/";        // 创建 群
    public static final String ASSESSMENT_REPORT_TRANSFER = "/form/evaluation/report/";        // 评估 报告 转单
    public static final String SELECT_CITY_LIST = "/get/city/list/";        // 城市列表 区域划分
    public static final String GET_CATEGORY = "/goodsshelf/servicepackage/category/list/";        // 服务包种类
    public static final String CHAT_GROUP_LIST = "/group/list/";          // 聊天 群列表
    /**
     * Has exactly the same value as DISTRACT_LIST higher up. Two names, one route.
     */
    public static final String DISTRICT_LIST = "/user/district/list/";          // 区 列表
    /**
     * The path '/chat/kick/' is distinct from DELETE_GROUP_MEMBER's '/group/kick/', even though
     * both end in 'kick'.
     */
    public static final String LEARNING_MEETING_EXIT = "/chat/kick/";          // 踢出群
    public static final String GET_HOME_INFO = "/get/homepage/";          // 首页 图文
    public static final String GET_HOME_MORE = "/get/homepage/more/";          // 首页 图文 更多
    public static final String GET_HOME_INFO_CATEGORY = "/get/homepage/category/";          // 具体分类 图文
    public static final String GET_HOME_INFO_CATEGORY_CONTENT = "/get/homepage/content/";          // 具体分类 图文内容
    public static final String GET_SEARCH_LABEL_LIST = "/search/label/list/";          // 查询 标签列表
    public static final String GET_PURCHASE_MEDICINE_LIST = "/purchase/drugs/list/";          // 采购 药品列表
    public static final String GET_SELECT_MEDICINE_LIST = "/drugs/goodsshelf/list/";          // 医嘱 处方的 商品列表
    public static final String GET_ADD_LABEL_LIST = "/add/friend/label/";          // 添加 标签 列表
    public static final String ORGANIZATION_CERTIFICATION = "/user/organization/submit/";          //  医院 认证
    public static final String USER_CERTIFICATION_LIST = "/user/certification/list/";          //  认证 记录
    public static final String LHP_PAYMENT = "/payment/lhppay/";          //  佣金 余额支付
    /**
     * Withdrawal is split across three prefixes of the same 'put/forward/' tail: '/prep/',
     * '/confirm/' and WALLET_WITHDRAWAL_INFO's '/load/'. Each is its own literal, so changing the
     * shared tail means editing all three.
     */
    public static final String PRE_FORWARD = "/prep/put/forward/";          //  预执行 转发
    public static final String WALLET_PRETRANSFER = "/wallet/pretransfer/account/";          //  预执行 转账
    public static final String CONFIRM_WITHDRAWAL = "/confirm/put/forward/";          //  提现  执行
    public static final String WALLET_PAYPWD_STATE = "/wallet/paypwd/state/";          //  钱包 是否设置密码
    /**
     * CANCEL_ORDER and SUBMIT_ORDER use '/cancel/order/' and '/submit/order/', with the verb
     * first. The order management paths below put the role first instead, for example
     * '/buyer/order/'.
     */
    public static final String CANCEL_ORDER= "/cancel/order/";          //  取消订单
    public static final String GET_CUSTOM_SERVICE= "/get/customer/service/";          //  获取 客服
    public static final String SUBMIT_ORDER= "/submit/order/";          //  提交订单
    public static final String REFUND_ORDER= "/refund/apply/";          //  退款
    public static final String SUBMIT_LABELS= "/submit/labels/";          //  提交 标签
    public static final String FOUDN_TAGS_LIST= "/mixi/find/tags/";          //  查找栏 标签列表
    public static final String FOUND_SCREEN_LIST= "/mixi/find/screen/";          //  查找栏
    public static final String FOUND_SCREEN_LIST_MORE= "/mixi/find/screen/more/";          //  查找栏 具体列表
    public static final String SYSTEM_MESSAGE_LIST= "/push/message/list/";          //  系统推送消息列表
    public static final String CONFIRM_ORDER_INFO= "/load/confirm/info/";          //  订单确认页回显
    public static final String MY_BANK_EXIST_ACCOUNT= "/bank/exist/account/";          //  校验  绑定银行卡号
    public static final String GET_PROFESSION= "/user/professional/list/";          //   执业资格
    /**
     * The path is '/member/goodsshelf/detail/', which is not GET_GOODS_DETAILS's
     * '/get/goods/detail/'. Both are described as shelf details but are separate routes.
     */
    public static final String BUY_ORDER_DETAILS= "/member/goodsshelf/detail/";          //   货架详情
    public static final String SEND_BROADCAST = "/broadcast/send/";          // 发送广播

    /**
     * 订单管理
     **/
    public static final String BUYER_ORDER_LIST = "/buyer/order/list/";          // 买家订单列表
    /**
     * The buyer and seller paths mirror each other for 'order/list/', 'order/detail/' and
     * 'confirm/finish/'. Only the seller side has accept, refuse, transfer and refuse-detail
     * routes.
     */
    public static final String BUYER_ORDER_DETAILS = "/buyer/order/detail/";          // 买家订单详情
    public static final String BUYER_CONFIRM_FINISH = "/buyer/confirm/finish/";          // 买家确认完成
    public static final String SELLER_ORDER_LIST = "/seller/order/list/";          // 卖家订单列表
    public static final String SELLER_ORDER_DETAILS = "/seller/order/detail/";          // 卖家订单详情
    public static final String SELLER_CONFIRM_FINISH = "/seller/confirm/finish/";          // 卖家确认完成
    public static final String SELLER_ORDER_ACCEPT = "/seller/order/accept/";          // 卖家订单接单
    public static final String SELLER_ORDER_REFUSE = "/seller/order/refuse/";          // 卖家订单拒绝
    public static final String SELLER_ORDER_TRANSFER = "/seller/order/transfer/";          // 卖家订单转发
    public static final String SELLER_ORDER_REFUSE_DETAIL = "/seller/order/refuse/detail/";          // 卖家订单拒绝原因列表
    /**
     * The two broadcast lists share '/broadcast/list/' and differ only in the last segment
     * ('people' versus 'follow').
     */
    public static final String BROADCAST_LIST_PEOPLE = "/broadcast/list/people/";          // 我的广播列表 人际
    public static final String BROADCAST_LIST_FOLLOW= "/broadcast/list/follow/";          // 我的广播列表 关注
    public static final String ORDER_RATING_DETAIL= "/order/comment/info/";          // 订单评价详情
    public static final String ORDER_RATING_SUBMIT= "/order/comment/submit/";          // 订单提交评价
    /**
     * The academic activity paths share '/academic/activity/'. 'my' names the user's own list, and
     * 'list' names the general one.
     */
    public static final String ACADEMIC_ACTIVITY_LIST = "/academic/activity/list/";          //  学术活动 列表
    public static final String ACADEMIC_ACTIVITY_LIST_MY = "/academic/activity/my/";          //  学术活动 列表 我的
    public static final String ACADEMIC_ACTIVITY_DETAIL = "/academic/activity/detail/";          //  学术活动 详情
    public static final String ACADEMIC_ACTIVITY_JOIN= "/academic/activity/join/";          //  学术活动 参加

    /***
     * 提现
     */
    public static final String WALLET_WITHDRAWAL_INFO= "/load/put/forward/";          //  提现信息加载
    /**
     * Each wallet path below is a separate literal under '/wallet/'. A change to that prefix has
     * to be repeated in every constant of this group.
     */
    public static final String WALLET_ASSETS= "/wallet/assets/";          //  钱包资产
    public static final String WALLET_TRANSACYION_DETAILS= "/wallet/transaction/detail/";          //  流水状态
    public static final String WALLET_FREEZE_LIST= "/wallet/freeze/list/";          //   冻结流水状态
    public static final String WALLET_RECEIPT= "/wallet/get/receipt/";          //   小票流水状态
    /**
     * The red packet routes split across '/wallet/send/', '/wallet/filling/', '/wallet/receive/'
     * and '/wallet/redpack/'. The word 'redpack' appears in different positions, so a prefix
     * search alone will not gather them all.
     */
    public static final String WALLET_SEND_REDPACKET= "/wallet/send/redpack/";          //   发送红包
    public static final String WALLET_FILLING_REDPACK= "/wallet/filling/redpack/";          //  充点红包
    public static final String WALLET_REDPACKET_RECORD= "/wallet/redpack/record/";          //  红包记录
    public static final String WALLET_REDPACKET_DETAILS= "/wallet/redpack/detail/";          //  红包详情
    public static final String WALLET_RECEIVE_DETAILS= "/wallet/receive/detail/";          //  领取红包记录
    public static final String WALLET_TRANSFER_ACCOUNT= "/wallet/transfer/account/";          //  转账
    public static final String WALLET_RECEIVE_REDPACKET= "/wallet/receive/redpack/";          //  领取红包
    public static final String WALLET_REDPACK_INFO= "/wallet/redpack/info/";          //  红包 信息
    /**
     * The three invite paths share only the first segment '/invite/'.
     */
    public static final String INVITE_MY_EARNINGS= "/invite/my/earnings/"; //邀请好友页面数据加载
    public static final String INVITE_RANKINGS= "/invite/rankings/"; //历史获利排名
    public static final String INVITE_RECORD= "/invite/record/";//成员邀请记录
    public static final String MY_WALLET= "/my/wallet/";//我的钱包
    /**
     * The alipay and wechat recharge paths, and the calculation path, sit under '/recharge/' and
     * differ only in the last segment.
     */
    public static final String RECHARGE_ALIPAY= "/recharge/alipay/";//驾证充值支付宝
    public static final String RECHARGE_CALCULATION= "/recharge/calculate/";//驾证充值计算实际到账金额
    public static final String RECHARGE_WECHAT= "/recharge/wechat/";//驾证充值微信
    /**
     * ALIPAY_PAYMENT and WECHAT_PAYMENT share '/payment/prepay/' and differ only in the final
     * segment. Both are distinct from LHP_PAYMENT's '/payment/lhppay/'.
     */
    public static final String ALIPAY_PAYMENT= "/payment/prepay/alipay/";//阿里续费

    public static final String WALLET_SUBSCRIPTION= "/wallet/pre/subscription/";//认购
    public static final String WECHAT_PAYMENT= "/payment/prepay/wechat/";//微信续费

    /**
     * The exchange-rate path has no comment of its own and is the only path under '/rmb/'.
     */
    public static final String GET_CONVERSION= "/rmb/exchange/rate/";

    /**
     * The two identity constants share '/realname/'. One submits the certification and the other
     * reads its info, and each is a separate literal.
     */
    public static final String INDENTITY_AUTHENTICATION= "/realname/certification/";
    public static final String GET_INDENTITY_INFO= "/realname/info/";

}
