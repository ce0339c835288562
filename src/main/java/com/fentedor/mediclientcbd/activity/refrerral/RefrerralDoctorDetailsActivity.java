/*
 * Shows one doctor's profile: on creation it reads the "doctorId" extra, sends a GET for that
 * doctor's details, and when the matching response arrives parses it into a DoctorBean and fills
 * the avatar, name, title, hospital, department, specialty tags and description views. The int
 * returned by the HTTP helper is kept in getId so that onSuccess only uses the response to this
 * request. The title bar's back button and the hardware back key both leave through animFinsih.
 */
package com.fentedor.mediclientcbd.activity.refrerral;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DoctorBean;
import com.fentedor.mediclientcbd.bean.SpecialtyEntity;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;
import com.niceapp.lib.tagview.widget.Tag;
import com.niceapp.lib.tagview.widget.TagListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊医生详情
 */
public class RefrerralDoctorDetailsActivity extends BaseSwileBackActivity implements HttpRequestCallBack{

    private Bundle bundle;
    private TextView tvTitle1,tvName,tvTitle,tvHospital,tvDepartment,tvDescription;
    private ImageButton left;
    private ImageView img_status;

    private UImageLoader uImageLoader ;
    private CircleImageView img_avatar;//医生头像

    /**
     * Id returned by httpGet for the details request; onSuccess compares each incoming response id
     * against it.
     */
    private int getId;

    private String doctorId;
    private DoctorBean bean;
    private TagListView tagview ;
    private Tag tag ;
    /**
     * Kept across responses and cleared before each refill, so a repeated load does not stack
     * duplicate tags.
     */
    private List<Tag> tags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refrerral_doctor_details);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();

    }

    @Override
    protected void initViewById() {
        initViewTitle();
        assignViews();
        uImageLoader = new UImageLoader(this , R.mipmap.doc_avatar_default) ;
        bundle = getIntent().getExtras() ;
        if(bundle!=null){
            doctorId = bundle.getString("doctorId");
        }
        getDoctorDetails();
    }

    @Override
    protected void initViewTitle() {
        tvTitle1 = (TextView) findViewById(R.id.title);
        tvTitle1.setText(R.string.doctor_details);
        left = (ImageButton)findViewById(R.id.left);
        left.setOnClickListener(this);
    }

    private void assignViews(){
        img_avatar = (CircleImageView) findViewById(R.id.avatar_image);
        img_status = (ImageView) findViewById(R.id.img_status);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDepartment = (TextView) findViewById(R.id.tv_department);
        tvHospital = (TextView) findViewById(R.id.tv_hospital);
        tagview = (TagListView) findViewById(R.id.tagview);
        tvDescription = (TextView) findViewById(R.id.tv_description);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left:
                animFinsih();
                break;
            default:
                break;
        }
    }

   /**
    * 获取医生详情
    */
    private void getDoctorDetails(){
       RequestParams params = new RequestParams();
       params.put("doctorId",doctorId);
       StringBuilder url = new StringBuilder() ;
       url.append("http://m.clinic.example").append("/doctor/sp/detail/") ;
       // Passes this activity as the callback, and the returned int identifies this request when
       // onSuccess is called.
       getId = HttpClientUtils.getInstance().httpGet(this, url.toString(),params,true,this);
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        // A failed request shows the parsed error message whatever its id; a successful one is
        // only used when its id matches the details request.
        if(isSuccess){
            if(id == getId){
                bean = JsonUtils.getZkDoctorDetails(result);
                updateViewText();
            }
        }else{
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    private void updateViewText(){
        // A null bean leaves every view as laid out; department, specialties and description are
        // each skipped when absent, so those views keep their previous content.
        if(bean!=null){
            uImageLoader.displayImage(bean.getPortrait(),img_avatar);
            tvName.setText(bean.getRealname());
            tvTitle.setText(bean.getTitleType());
            tvHospital.setText(bean.getHospitalName());
            if(bean.getDepartment()!=null){
                tvDepartment.setText(bean.getDepartment().getName());
            }
            if(bean.getSpecialty()!=null && !bean.getSpecialty().isEmpty()){
                tags.clear();
                // Each specialty becomes one tag with the same background and pink text;
                // specialties A and B give two tags titled A and B.
                for(SpecialtyEntity entity : bean.getSpecialty()){
                    tag = new Tag();
                    tag.setBackgroundResId(R.drawable.button_select_calce);
                    tag.setTextColorResId(R.color.pink);
                    tag.setTitle(entity.getName());
                    tags.add(tag);
                }
                tagview.setTags(tags);
            }
            if(!StringUtils.isEmpty(bean.getDescription())){
                SpannableString ss = new SpannableString(bean.getDescription());
                // The first three characters get text_gray_color and the rest gray; for a
                // ten-character description the spans cover 0 to 3 and 3 to 10.
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.text_gray_color)), 0, 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.gray)), 3, bean.getDescription().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDescription.setText(ss);
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the animated finish, and the key event is then still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
