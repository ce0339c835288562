/*
 * Edits the patient's extended health record, namely the allergy text and the exposure history.
 * initViewById ends by requesting the stored record; its response fills healthExtInfo, and
 * updateTxt copies non-empty values into the fields. The save button posts to an add or an edit
 * endpoint depending on whether the loaded record has an id. The activity is the callback for both
 * requests, and onSuccess tells them apart by the request ids kept in getId and subId. Past and
 * family medical history are edited in separate activities, while exposure history comes back from
 * SelectItemActivity through onActivityResult.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.HealthExtInfo;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 完善健康档案
 */
public class ImproveHealthRecodersActivity extends BaseSwileBackActivity implements View.OnClickListener,HttpRequestCallBack {

    private Bundle bundle;
    private ImageView back;
    private TextView title;
    private Button btn_finsh;
    private LinearLayout layoutFamilyMedical,layoutPastMedical;
    private EditText etMedicalName;
    private String allergy;
    private LinearLayout layout_expose;
    private TextView tvExposureHistory;
    private String exposeHistory;
    /**
     * Request ids returned by HttpClientUtils; onSuccess compares the id it receives against them
     * to decide whether a response is the load or the save.
     */
    private int getId = 0,subId = 0;
    /**
     * Its id, filled in from the load response, decides between adding and editing in
     * saveHealthInfo.
     */
    private HealthExtInfo healthExtInfo = new HealthExtInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_health);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        layoutPastMedical = (LinearLayout) findViewById(R.id.past_medical_history_layout);
        layoutPastMedical.setOnClickListener(this);
        layoutFamilyMedical = (LinearLayout) findViewById(R.id.family_medical_layout);
        layoutFamilyMedical.setOnClickListener(this);
        etMedicalName = (EditText) findViewById(R.id.medical_name_et);
        layout_expose = (LinearLayout) findViewById(R.id.layout_expose_history);
        layout_expose.setOnClickListener(this);
        tvExposureHistory = (TextView) findViewById(R.id.basic_expose_history_et);
        getHealthInfo();
    }

    @Override
    protected void initViewTitle() {
        title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.basic_healthy_title));
        back = (ImageView) findViewById(R.id.left);
        back.setOnClickListener(this);

        btn_finsh = (Button) findViewById(R.id.right);
        btn_finsh.setVisibility(View.VISIBLE);
        btn_finsh.setText(getString(R.string.save));
        btn_finsh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                saveHealthInfo();
                break;
            case R.id.past_medical_history_layout://既往病史
                bundle = new Bundle();
                bundle.putInt("type", 0);
                // Opens the medical history screen with type 0; the family history screen below is
                // started with no arguments.
                startActivity(MedicalHistoryActivity.class,bundle);
                break;
            case R.id.family_medical_layout://家族病史
                startActivity(FamilyTypeActivity.class);
                break;
            case R.id.layout_expose_history:/**接触暴露史*/
                String value = tvExposureHistory.getText().toString().trim();
                bundle = new Bundle();
                // Opens a multi-choice picker (isSingle false) seeded with the current text and
                // titled by the expose_title string; request code 1 routes its result back to
                // onActivityResult.
                bundle.putBoolean("isSingle", false);
                bundle.putString("value", value);
                bundle.putInt("id", R.string.expose_title);
                startActivityReSult(SelectItemActivity.class, bundle, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks leave the field unchanged, and a null intent is ignored.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                    /**接触暴露史*/
                    if (data != null) {
                        tvExposureHistory.setText(data.getStringExtra("value"));
                    }
                    break;
            }
        }
    }

    /**
     * 获取健康信息
     */
    private void getHealthInfo(){
        RequestParams params = new RequestParams();
        StringBuilder url = new StringBuilder();
        url.append("https://m.health-app.example").append("/patient/healthextinfo/");
        // Stores the request id so onSuccess can recognise the load response.
        getId = HttpClientUtils.getInstance().httpGet(this,url.toString(),params,true,this);
    }

    /**
     * 保存健康信息
     */
    private void saveHealthInfo(){
        RequestParams params = new RequestParams();
        allergy = etMedicalName.getText().toString().trim();
        exposeHistory = tvExposureHistory.getText().toString().trim();
        // An unfilled field still shows the basic_expose_tip text, so equality with that string is
        // the test for nothing selected.
        if (exposeHistory.equals(getResources().getString(R.string.basic_expose_tip))){/**接触暴露史没有填写，置为空串*/
            exposeHistory = "";/**不填写该项，不能为null*/
        }
        StringBuilder url = new StringBuilder();
        url.append("https://m.health-app.example");
        // Only the edit request carries the record's id; both requests send allergy and
        // exposeHistory.
        if (StringUtils.isEmpty(healthExtInfo.getId())){//没有添加过，添加
            url.append("/patient/healthextinfo/add/");
        }else {//修改
            url.append("/patient/healthextinfo/edit/");
            params.put("id",healthExtInfo.getId());
        }
        params.put("allergy",allergy);
        params.put("exposeHistory",exposeHistory);
        // The progress text shown while saving is R.string.saveing, and the returned id is kept in
        // subId for onSuccess.
        subId = HttpClientUtils.getInstance().httpPost(this,url.toString(),params, R.string.saveing,this);
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        if (isSuccess) {
            // A load response replaces healthExtInfo with the parsed record before the fields are
            // refreshed.
            if (id == getId) {
                healthExtInfo = JsonUtils.getHealthExtInfo(healthExtInfo, result);
                updateTxt();
            }
            if (id == subId) {
                ToastUtil.showMessage(R.string.save_success);
                defaultFinish();
            }
        } else {
            // A failure of either request shows the server's error message and keeps the screen
            // open.
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    /**
     * 更新数据
     */
    private void updateTxt(){
        // Fields are overwritten only with non-empty stored values, so an empty record leaves the
        // exposure field showing its tip text.
        if (!StringUtils.isEmpty(healthExtInfo.getAllergy())) {/**过敏处*/
            etMedicalName.setText(healthExtInfo.getAllergy());
            // Places the cursor after the loaded text.
            etMedicalName.setSelection(healthExtInfo.getAllergy().length());
        }
        if (!StringUtils.isEmpty(healthExtInfo.getExposeHistory())) {/**接触暴露史*/
            tvExposureHistory.setText(healthExtInfo.getExposeHistory());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计页面
        MobclickAgent.onPageEnd(TAG);
        // 统计时长
        MobclickAgent.onPause(this);
        // Hides the soft keyboard when the screen is left, since the allergy field may still have
        // focus.
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 统计页面
        MobclickAgent.onPageStart(TAG);
        // 统计时长
        MobclickAgent.onResume(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes with the same animation as the title-bar button.
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
