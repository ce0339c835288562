/*
 * Shows a referral receipt: the "abstractId" extra is sent in a GET for the referral notice, and
 * the matching response becomes a ReferralInfo whose receiving doctor, hospital, treatment time,
 * department and address fill the screen. Once that info has loaded, tapping the doctor block
 * opens RefrerralDoctorDetailsActivity for the receiving doctor, and the "see" button opens a
 * WebViewActivity on the referral order page for the same abstractId. The bundle field first holds
 * the incoming extras and is later replaced by each outgoing bundle.
 */
package com.fentedor.mediclientcbd.activity.refrerral;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.activity.WebViewActivity;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.ReferralInfo;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

/**
 * 转诊回执
 */
public class RefrerralNoticeActivity extends BaseSwileBackActivity implements HttpRequestCallBack{

    private Bundle bundle;
    private TextView tvTitle,tvName,tvTime,tvDepartment,tvHospital,tvAddress;
    private Button buttonSee;
    private ImageButton left;
    private CircleImageView imgAvatar;//医生头像
    private UImageLoader uImageLoader ;
    /**
     * Referral key read from the extras; used both as the notice request parameter and in the
     * order page address.
     */
    private String abstractId ;

    private int getId;
    private LinearLayout ll_doctor;
    /**
     * Stays null until a successful notice response is parsed; both navigation clicks check it and
     * do nothing before then.
     */
    private ReferralInfo referralInfo ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refrerral_notice);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        assignViews();
        // abstractId is copied out of the extras here, so onClick can later overwrite bundle with
        // outgoing extras without losing it.
        bundle = getIntent().getExtras();
        if(bundle!=null){
          abstractId = bundle.getString("abstractId");
        }
        getRefrerralNotice();
        uImageLoader = new UImageLoader(this , R.mipmap.doc_avatar_default) ;
    }

    @Override
    protected void initViewTitle() {
        tvTitle = (TextView) findViewById(R.id.title);
        left = (ImageButton)findViewById(R.id.left);
        left.setOnClickListener(this);
        tvTitle.setText("转诊回执");
    }

    private void assignViews(){
        imgAvatar = (CircleImageView) findViewById(R.id.avatar_image);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvDepartment = (TextView) findViewById(R.id.tv_department);
        tvHospital = (TextView) findViewById(R.id.tv_hospital);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        ll_doctor = (LinearLayout) findViewById(R.id.layout_doctor);
        ll_doctor.setOnClickListener(this);
        buttonSee = (Button) findViewById(R.id.button_see);
        buttonSee.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left:
                animFinsih();
                break;
            case R.id.button_see://转诊医嘱
                // Builds the order page address by appending the abstractId query parameter, so
                // abstractId 42 ends the address with "?abstractId=42", and passes it with the
                // localized title to the web view.
                if(referralInfo!=null){
                    bundle = new Bundle();
                    StringBuilder url = new StringBuilder() ;
                    url.append("http://m.clinic.example").append("/patient/referral/showsingle/")
                            .append("?").append("abstractId=").append(abstractId) ;
                    bundle.putString("url", url.toString());
                    bundle.putString("title", getResources().getString(R.string.refrerral_order));
                    startActivity(WebViewActivity.class,bundle);
                }
                break;
            case R.id.layout_doctor://医生个人详情
                if(referralInfo!=null){
                    bundle = new Bundle() ;
                    // "doctorId" is the key RefrerralDoctorDetailsActivity reads, and getToId
                    // supplies the id of the doctor the referral was sent to.
                    bundle.putString("doctorId",referralInfo.getToId());
                    startActivity(RefrerralDoctorDetailsActivity.class,bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 转诊回执
     */
    private void getRefrerralNotice(){
        StringBuilder url = new StringBuilder() ;
        url.append("https://m.clinic.example").append("/patient/referral/notice/") ;
        RequestParams params = new RequestParams() ;
        params.put("abstractId", abstractId);
        // The returned request id is kept so onSuccess can tell this response apart from others.
        getId = HttpClientUtils.getInstance().httpGet(this, url.toString(),params,true,this);
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        // Errors are shown as a toast for any request; a success is parsed only when it answers
        // the notice request.
        if(isSuccess){
            if(id == getId){//转诊回执
                referralInfo = JsonUtils.getRefrerralInfo(result);
                updateViewText();
            }
        }else{
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    private void updateViewText(){
        // Skips every update when parsing yielded no info, leaving the layout's defaults in place.
        if(referralInfo!=null){
            uImageLoader.displayImage(referralInfo.getToHeadUrl(), imgAvatar);
            tvName.setText(referralInfo.getToName());
            tvHospital.setText(referralInfo.getFromHospital());
            tvTime.setText(referralInfo.getTreatmentTime());
            tvDepartment.setText(referralInfo.getTreatmentDepartment());
            tvAddress.setText(referralInfo.getTreatmentAddr());
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the animated finish and still hands the key event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
