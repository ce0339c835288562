package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.InputValidator;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.fentedor.mediclientcbd.util.ResponseParser;
import com.loopj.android.http.RequestParams;

/**
 * 电话咨询: asks the doctor to call back on the number given, with what it is about.
 */
public class ApplyTelePhoneActivity extends BaseSwileBackActivity implements View.OnClickListener,
        ApiResponseListener {

    private DoctorInfo doctorInfo;
    private EditText phoneEditText;
    private EditText contentEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_apply_telephone);
        if (getIntent().getExtras() != null) {
            doctorInfo = (DoctorInfo) getIntent().getExtras().getSerializable("data");
        }
        initViews();
    }

    @Override
    protected final void initViews() {
        TextView titleView = (TextView) findViewById(R.id.textView_title);
        titleView.setText(getString(R.string.phone_consultation));
        ImageView backView = (ImageView) findViewById(R.id.imageView_back);
        backView.setOnClickListener(this);
        phoneEditText = (EditText) findViewById(R.id.contact_telephone_edittext);
        contentEditText = (EditText) findViewById(R.id.apply_telephone_content_edittext);
        Button sendButton = (Button) findViewById(R.id.button_send);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                goBack();
                break;
            case R.id.button_send:
                String phone = phoneEditText.getText().toString().trim();
                if (!InputValidator.isPhoneNumber(phone)) {
                    showToast(getString(R.string.phone_format_error));
                    return;
                }
                showDefaultLoading();
                RequestParams params = new RequestParams();
                params.put("v2", networkHelper.getToken());
                params.put("doctor_id", doctorInfo == null ? "" : doctorInfo.getDoctorId());
                params.put("phone", phone);
                params.put("content", contentEditText.getText().toString().trim());
                if (RequestManager.getInstance().sendRequest(this,
                        "https://m.clinic-service.example/mobile/cbd/consult_phone/add", params, this) == -1) {
                    dismissLoading();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestResult(String response, boolean success, int requestCode) {
        dismissLoading();
        if (!success) {
            showToast(getString(R.string.network_connect_error));
        } else if (ResponseParser.isSuccess(response)) {
            showToast("申请成功");
            goBack();
        } else {
            AppUtils.showErrorMessage(this, response);
        }
    }

    @Override
    protected final void goBack() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
