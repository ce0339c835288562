/*
 * Routes an incoming intent to one of many form screens based on its string extras. onCreate
 * checks connectivity and then calls parseIntent, which copies the extras into fields and into a
 * shared Bundle. It then picks the target activity by the "type" value, using one table when the
 * form id is blank and another when it is present. For type "15" with an id, navigation waits on a
 * "/form/state/" request made in getFormState, whose success callback parses FormStateBean and
 * passes it to dealWithData. Both later steps read the fields and Bundle that parseIntent filled,
 * so parseIntent must run first.
 */
package com.fentedor.mediclientcbd.ui.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.BaseActivity;
import com.zallalio.common.res.util.NetworkUtil;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.form.call.CallActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.DoctorAdviceActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.DoctorNoticeActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.FollowUpActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.HealthEducationActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.PurchasingDemandActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.PurchasingDetailActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.SuperAssistantActivity;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.UserScheduleListActivity;
import com.fentedor.mediclientcbd.ui.form.user.AcademicTasksFromRecordActivity;
import com.fentedor.mediclientcbd.ui.form.user.AcademicTasksFromRecordDetailActivity;
import com.fentedor.mediclientcbd.ui.form.user.ApplyDrugActivity;
import com.fentedor.mediclientcbd.ui.form.user.ApplyMedicineWarnActivity;
import com.fentedor.mediclientcbd.ui.form.user.ApplyVisitActivity;
import com.fentedor.mediclientcbd.ui.form.user.AppointDiagnosisActivityNew;
import com.fentedor.mediclientcbd.ui.form.user.BloodPressureRecordActivity;
import com.fentedor.mediclientcbd.ui.form.user.BloodSugarRecordActivity;
import com.fentedor.mediclientcbd.ui.form.user.HealthAssessmentActivity;
import com.fentedor.mediclientcbd.ui.form.user.MakeAppointActivity;
import com.fentedor.mediclientcbd.ui.form.user.ServiceActivityDetailViewNew;
import com.fentedor.mediclientcbd.ui.form.user.ServiceDetailActivity;
import com.fentedor.mediclientcbd.ui.form.user.SlowMedicineActivity;
import com.fentedor.mediclientcbd.ui.form.user.VisitFromRecordActivity;
import com.fentedor.mediclientcbd.ui.form.user.VisitFromRecordDetailActivity;
import com.fentedor.mediclientcbd.ui.referral.InitiateReferralActivityNew;
import com.fentedor.mediclientcbd.ui.signing.SigningWebSettings2;
import com.fentedor.mediclientcbd.ui.visitrecord.LongRangeRecordDoctorActivity;
import com.fentedor.mediclientcbd.ui.visitrecord.LongRangeRecordDoctorDetailActivity;
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordActivity;
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordDetailActivity;
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordDoctorActivity;
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordDoctorDetailActivity;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class ParseFormActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the last argument of the HTTP call in getFormState.
     */
    private final String TAG = "ParseFormActivity";

    /**
     * The routing key read from the "type" extra; every switch in this class branches on it.
     */
    String type;

    String title;

    /**
     * Filled from the "formId" extra, not "id". Whether it is blank decides which routing table
     * parseIntent uses, and getFormState sends it as the "id" request parameter.
     */
    String id;

    String sessionId;

    String chatType;

    String ext;

    /**
     * Not put into the Bundle up front. It is added only in the type "15" branches, when it is
     * non-empty.
     */
    String memberRole;

    /**
     * Created in parseIntent and handed to every target screen. dealWithData may still add
     * "memberRole" to it after the network call returns.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no connection the activity shows a toast and finishes before parseIntent runs, so
        // no field is ever set.
        if (NetworkUtil.isNetWorkConnectAvailable(this)) {
            parseIntent(getIntent());
        } else {
            ToastUtil.normal(R.string.network_error_tip);
            finish();
        }
    }

    /**
     * Only called for type "15" with a non-blank id. Navigation is deferred until the callback
     * fires, and until then this activity stays open.
     */
    public void getFormState() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        HttpUtil.getInstance()
                .httGet("/form/state/", requestParams, new ParseCallback() {
                    // On any request failure the user sees the generic network-error toast and the
                    // activity finishes without opening a form.
                    @Override
                    public void onFailure(ResponseCode code, int requestCode) {
                        super.onFailure(code, requestCode);
                        ToastUtil.normal(R.string.network_error_tip);
                        finish();
                    }

                    // Parses the raw response string from code rather than the object argument,
                    // then lets dealWithData choose the screen.
                    @Override
                    public void onSuccess(Object object, ResponseCode code, int requestCode) {
                        FormStateBean formStateBean = JsonUtil.parseObject(code.getResponseStr(),
                                FormStateBean.class);
                        dealWithData(formStateBean);
                    }
                }, TAG);
    }

    /**
     * Only type "15" is handled, which matches the one caller path. Any other type falls out of
     * the switch without navigating or finishing.
     */
    private void dealWithData(FormStateBean formStateBean) {
        switch (type) {
            case "15"://就诊记录表单详情
                // memberRole is forwarded before the null check, so it reaches the Bundle even
                // when the activity then finishes because parsing returned nothing.
                if (!TextUtils.isEmpty(memberRole)) {
                    bundle.putString("memberRole", memberRole);
                }
                if (null == formStateBean) {
                    ToastUtil.normal(R.string.network_error_tip);
                    finish();
                    return;
                }
                String subtype = formStateBean.getSubtype();
                String state = formStateBean.getState();
                // The isEmpty checks guard the equals calls against null values from the JSON. For
                // example, subtype "2" with state "3" opens VisitRecordDoctorActivity, and subtype
                // "2" with state "1" opens VisitRecordDoctorDetailActivity. A subtype of "1", null
                // or empty opens VisitRecordDetailActivity whatever the state is.
                if (!TextUtils.isEmpty(subtype) && subtype.equals("2")) {
                    if (!TextUtils.isEmpty(state) && state.equals("3")) {
                        ActivityStartUtil.gotoActivity(this, VisitRecordDoctorActivity.class, true, bundle);
                    } else {
                        ActivityStartUtil.gotoActivity(this, VisitRecordDoctorDetailActivity.class, true, bundle);
                    }
                } else {
                    ActivityStartUtil.gotoActivity(this, VisitRecordDetailActivity.class, true, bundle);
                }
                break;
        }

    }

    /**
     * With a null intent nothing is read and nothing is launched, so the activity remains on
     * screen.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {

            this.type = intent.getStringExtra("type");
            this.title = intent.getStringExtra("title");
            this.id = intent.getStringExtra("formId");
            this.sessionId = intent.getStringExtra("formSessionId");
            this.chatType = intent.getStringExtra("chatType");
            this.memberRole = intent.getStringExtra("memberRole");
            this.ext = intent.getStringExtra("ext");

            // The values are joined with no separators between them, so the log reads as one run
            // such as "type: 15title: ...id: ...".
            LogUtils.i(new Object[]{"ParseFormActivity::parseIntent ====> type: " + type +
                    "title: " + title +
                    "id: " + id +
                    "formSessionId: " + sessionId});

            // These five keys are always put, even when a value is null. ext is added only when it
            // is non-empty.
            bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("title", title);
            bundle.putString("formId", id);
            bundle.putString("formSessionId", sessionId);
            bundle.putString("chatType", chatType);
            if (!TextUtils.isEmpty(ext)) {
                bundle.putString("ext", ext);
            }
            // A blank id means no existing form is referenced, so this table opens the screens for
            // creating a form or viewing a list. The else branch opens detail screens for the
            // given id.
            if (StringUtil.isBlank(id)) {
                switch (type) {
                    case "10"://通知
                        MaxLog.d(TAG, "NOTICE_TYPE 通知");
                        ActivityStartUtil.gotoActivity(this, DoctorNoticeActivity.class, true, bundle);
                        break;
                    case "11"://医生日程表
                        MaxLog.d(TAG, "DOCTOR_ADVICE 医生日程表");
                        // Type "11" and type "8" both open UserScheduleListActivity. This flag,
                        // true here and false in the "8" case, is the only thing that tells them
                        // apart.
                        bundle.putBoolean("is_doctor", true);
                        ActivityStartUtil.gotoActivity(this, UserScheduleListActivity.class, true, bundle);
                        break;
                    case "12"://医嘱
                        MaxLog.d(TAG, "DOCTOR_ADVICE 医嘱");
                        ActivityStartUtil.gotoActivity(this, DoctorAdviceActivity.class, true, bundle);
                        break;
                    case "13"://健康教育
                        MaxLog.d(TAG, "HEALTH_EDUCATION 健康");
                        ActivityStartUtil.gotoActivity(this, HealthEducationActivity.class, true, bundle);
                        break;
                    case "14"://随访
                        MaxLog.d(TAG, "FOLLOW_UP 随访");
                        ActivityStartUtil.gotoActivity(this, FollowUpActivity.class, true, bundle);
                        break;
                    case "18"://采购需求
                        MaxLog.d(TAG, "PURCHASING_DEMAND 采购需求");
                        // Types "18" and "19" open the same PurchasingDemandActivity when there is
                        // no id. With an id, both go to PurchasingDetailActivity.
                        ActivityStartUtil.gotoActivity(this, PurchasingDemandActivity.class, true, bundle);
                        break;
                    case "19"://采购单
                        MaxLog.d(TAG, "PURCHASING 采购单");
                        ActivityStartUtil.gotoActivity(this, PurchasingDemandActivity.class, true, bundle);
                        break;
                    // An empty type string routes here. The screen is started with a null Bundle
                    // and the request code 2004, so none of the extras read above reach it.
                    case ""://转诊
                        MaxLog.d(TAG, "INITIATE_REFERRAL " + "转诊");
                        ActivityStartUtil.gotoActivity(this, InitiateReferralActivityNew.class, true, null, 2004);
                        break;
                    case "1"://就诊
                        MaxLog.d(TAG, "APPOINT_DIAGNOSIS_TYPE 就诊");
                        ActivityStartUtil.gotoActivity(this, AppointDiagnosisActivityNew.class, true, bundle);
                        break;
                    case "2"://预约专家
                        MaxLog.d(TAG, "APPLY_DRUG_TYPE 预约专家");
                        ActivityStartUtil.gotoActivity(this, MakeAppointActivity.class, true, bundle);
                        break;
                    case "3"://上门
                        MaxLog.d(TAG, "APPLY_VISIT_TYPE 上门");
                        ActivityStartUtil.gotoActivity(this, ApplyVisitActivity.class, true, bundle);
                        break;
                    case "4"://慢病续药
                        MaxLog.d(TAG, "SLOW_MEDICINE_TYPE 慢病续药");
                        ActivityStartUtil.gotoActivity(this, SlowMedicineActivity.class, true, bundle);
                        break;
                    case "5":
                        MaxLog.d(TAG, "APPLY_DRUG_TYPE 开药");
                        ActivityStartUtil.gotoActivity(this, ApplyDrugActivity.class, true, bundle);
                        break;
                    case "17"://健康评估
                        MaxLog.d(TAG, "HEALTH_ASSESSMENT 健康评估");
                        ActivityStartUtil.gotoActivity(this, HealthAssessmentActivity.class, true, bundle);
                        break;
                    case "20"://血压记录
                        MaxLog.d(TAG, "BLOOD_PRESSURE_RECODE 血压记录");
                        ActivityStartUtil.gotoActivity(this, BloodPressureRecordActivity.class, true, bundle);
                        break;
                    case "21"://血糖记录
                        MaxLog.d(TAG, "BLOOD_SUGAR_RECODE 血糖记录");
                        ActivityStartUtil.gotoActivity(this, BloodSugarRecordActivity.class, true, bundle);
                        break;
                    case "6"://用药提醒
                        MaxLog.d(TAG, "APPLY_MEDICINE_WARN_TYPE 用药提醒");
                        ActivityStartUtil.gotoActivity(this, ApplyMedicineWarnActivity.class, true, bundle);
                        break;
                    case "22":
                        MaxLog.d(TAG, "VISIT_FROM_RECORD 拜访表单");
                        ActivityStartUtil.gotoActivity(this, VisitFromRecordActivity.class, true, bundle);
                        break;
                    case "23":
                        MaxLog.d(TAG, "TASKS_RECORD 数字学术任务单");
                        ActivityStartUtil.gotoActivity(this, AcademicTasksFromRecordActivity.class, true, bundle);
                        break;
                    case "15":
                        MaxLog.d(TAG, "VISIT_RECORD_DETAIL 添加就诊记录");
                        // Only memberRole "2" selects the doctor variant and forwards memberRole.
                        // Any other value, including null, opens VisitRecordActivity without it.
                        if (!TextUtils.isEmpty(memberRole) && memberRole.equals("2")) {
                            bundle.putString("memberRole", memberRole);
                            ActivityStartUtil.gotoActivity(this, VisitRecordDoctorActivity.class, true, bundle);
                        } else {
                            ActivityStartUtil.gotoActivity(this, VisitRecordActivity.class, true, bundle);
                        }
                        break;
                    case "98":
                        MaxLog.d(TAG, "SIGNING_INDEX 电子签约");
                        // Type "98" maps to SigningWebSettings2 in both tables, so the presence of
                        // an id does not change the target.
                        ActivityStartUtil.gotoActivity(this, SigningWebSettings2.class, true, bundle);
                        break;
                    case "24":
                        MaxLog.d(TAG, "LONG_RANG_RECORD 远程转诊表单");
                        ActivityStartUtil.gotoActivity(this, LongRangeRecordDoctorActivity.class, true, bundle);
                        break;
                    case "99":
                        MaxLog.d(TAG, "SUPER_ASSISTANT 超能助手");
                        ActivityStartUtil.gotoActivity(this, SuperAssistantActivity.class, true, bundle);
                        break;
                    case "9":
                        MaxLog.d(TAG, "一键呼叫 ");
                        // Type "9" also opens CallActivity in both tables.
                        ActivityStartUtil.gotoActivity(this, CallActivity.class, true, bundle);
                        break;
                    case "8"://用户日程表
                        MaxLog.d(TAG, "USER_SCHEDULE 用户日程表");
                        bundle.putBoolean("is_doctor", false);
                        ActivityStartUtil.gotoActivity(this, UserScheduleListActivity.class, true, bundle);
                        break;
                    // An unrecognised type with no id launches nothing and just closes this
                    // activity.
                    default:
                        finish();
                        break;
                }
            } else {
                // With a non-blank id, only the types listed here get a specific detail screen.
                switch (type) {
                    case "1":
                        MaxLog.d(TAG, "LONG_RANG_RECORD 预约就诊");
                        ActivityStartUtil.gotoActivity(this, ServiceActivityDetailViewNew.class, true, bundle);
                        break;
                    case "22":
                        MaxLog.d(TAG, "VISIT_FROM_RECORD 拜访表单");
                        ActivityStartUtil.gotoActivity(this, VisitFromRecordDetailActivity.class, true, bundle);
                        break;
                    case "23":
                        MaxLog.d(TAG, "TASKS_RECORD 数字学术任务单");
                        ActivityStartUtil.gotoActivity(this, AcademicTasksFromRecordDetailActivity.class, true, bundle);
                        break;
                    case "15":
                        MaxLog.d(TAG, "VISIT_RECORD_DETAIL 就诊记录详情");
                        // Unlike the other cases, this one does not navigate directly. The choice
                        // between the doctor, doctor-detail and plain detail screens depends on
                        // server state fetched in getFormState.
                        getFormState();
                        break;
                    case "98":
                        MaxLog.d(TAG, "SIGNING_INDEX 电子签约");
                        ActivityStartUtil.gotoActivity(this, SigningWebSettings2.class, true, bundle);
                        break;
                    case "24":
                        MaxLog.d(TAG, "LONG_RANG_RECORD 远程转诊表单");
                        ActivityStartUtil.gotoActivity(this, LongRangeRecordDoctorDetailActivity.class, true, bundle);
                        break;
                    // Both purchasing types share one detail screen when an id is given.
                    case "18":
                    case "19":
                        ActivityStartUtil.gotoActivity(this, PurchasingDetailActivity.class, true,
                                bundle);
                        break;
                    case "9":
                        ActivityStartUtil.gotoActivity(this, CallActivity.class, true, bundle);
                        break;
                    // Any other type with an id, including unrecognised ones, falls back to
                    // ServiceDetailActivity rather than finishing. The no-id table does the
                    // opposite.
                    default:
                        ActivityStartUtil.gotoActivity(this, ServiceDetailActivity.class, true,
                                bundle);
                        break;
                }
            }
        }
    }

    /**
     * Holds the two string fields that JsonUtil fills from the "/form/state/" response.
     * dealWithData compares subtype against "2" and state against "3", and either field may be
     * null if the response lacks it. It is a non-static inner class, so each instance is tied to
     * an enclosing ParseFormActivity.
     */
    class FormStateBean {
        private String state;

        public String getState() {
            return state;
        }

        public String getSubtype() {
            return subtype;
        }

        private String subtype;

        public void setState(String state) {
            this.state = state;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }
    }
}
