/*
 * Lets the user confirm an agreement and send an application to sign, as a private doctor, the
 * doctor passed in the intent. initViews starts with agreed set to true. Tapping the
 * signing_public_doctor_layout row toggles agreed together with the check image and the send
 * button's enabled state and background. The send button posts the session token and the doctor
 * id, and SigningCallback hides the loading and then either closes the screen or shows the error.
 * The explanation text opens PublicWebViewActivity with a title and a page address.
 */
package com.fentedor.mediclientcbd.activity;

import com.loopj.android.http.RequestParams;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 签约私家医生界面
 *
 */
public class UpdatePrivateDoctorActivity  extends BaseSwileBackActivity implements View.OnClickListener {

	private ImageView backImage;
	private TextView titleView;
	private TextView explainText;
	
	private LinearLayout publicDoctorLayout;
	private ImageView publicDoctorImage;
	private Button sendButton;
	/**
	 * Tracks the send button's state: true keeps it enabled and false disables it. initViews sets
	 * it to true.
	 */
	private boolean agreed = false;
	
	private Bundle extras = new Bundle();
	/**
	 * Replaced by the "data" extra in onCreate when extras are present.
	 */
	private DoctorInfo doctor = new DoctorInfo();
	/*
	  * 返回
	  */
	 @Override
	 protected final void goBack() {
		 finish();
		 overridePendingTransition(R.anim.push_right_in,
				 R.anim.push_right_out);
	 }

    
	/*
	 * 事件处理
	 */
	 @Override
	 public void onClick(View v) {
		 switch (v.getId()) {
		 	case R.id.button_send:
		 		
		 		// Loading is shown before sending. Either SigningCallback or the -1 check below
		 		// hides it.
		 		showDefaultLoading();
				
				RequestParams params = new RequestParams();
				params.put("v2", networkHelper.getToken());
				params.put("doctor_id", doctor.getDoctorId());
				
				// The reply goes to a new SigningCallback rather than to this activity. The
				// returned id is only used to detect a send that did not start.
				int requestId = RequestManager.getInstance().sendRequest(this, "https://m.healthclient.example/mobile/cbd/member_vip_doctor_sign/add", params, new SigningCallback());
				if (requestId == -1) {
					dismissLoading();
				}
		 		break;
		 	case R.id.imageView_back:
		 		goBack();
		 		break;
		 	case R.id.signing_public_doctor_layout:
		 		// Each tap flips the state. From agreed, the check image becomes INVISIBLE but
		 		// keeps its space, agreed turns false, and the button is disabled and greyed.
		 		if (agreed) {
		 			publicDoctorImage.setVisibility(View.INVISIBLE);
		 			
		 			agreed = false;
		 			sendButton.setEnabled(false);
		 			sendButton.setBackgroundResource(R.drawable.gray_normal);
		 		} else {
		 			publicDoctorImage.setVisibility(View.VISIBLE);
		 			
		 			agreed = true;
		 			sendButton.setEnabled(true);
		 			sendButton.setBackgroundResource(R.drawable.button_custom);
		 		}
		 		
		 		break;
		 	case R.id.update_doctor_vip:
		 		// Overwrites extras, but the doctor was already copied out of it in onCreate.
		 		extras = new Bundle();
		 		extras.putString("tilte","私家医生说明");
		 		extras.putString("url","http://203.0.113.10/privateExplain.html");
				openActivityWithData(PublicWebViewActivity.class, extras);
		 		break;
		 }
	 }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activtiy_signing_private_doctor);
		// When the intent has no extras, doctor keeps its empty default.
		extras = getIntent().getExtras();
		if (extras != null) {
			doctor = (DoctorInfo) extras.getSerializable("data");
		}
		initViews();
	}
	
	/**
	 * 签约请求回调
	 */
	class SigningCallback implements ApiResponseListener {
		@Override
		public void onRequestResult(String response, boolean success, int requestCode) {
			// Loading is hidden first so that it goes away on both outcomes.
			dismissLoading();
			// Only the success flag is checked. On failure, the response text is passed to
			// AppUtils.showResponseError.
			if (success) {
				showToast("申请成功");
				goBack();
			} else {
				AppUtils.showResponseError(UpdatePrivateDoctorActivity.this, response);
			}
        }
    }
	
	@Override
	protected final void initViews() {
		titleView = (TextView) findViewById(R.id.textView_title);
		titleView.setText(getResources().getString(R.string.t_signing_private_doctor));
		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);

		// Starting as agreed matches a send button that is enabled from the start.
		agreed = true;
		sendButton = (Button) findViewById(R.id.button_send);
		sendButton.setOnClickListener(this);
		publicDoctorLayout = (LinearLayout) findViewById(R.id.signing_public_doctor_layout);
		publicDoctorLayout.setOnClickListener(this);
		publicDoctorImage = (ImageView) findViewById(R.id.signing_public_doctor_image);

		explainText = (TextView) findViewById(R.id.update_doctor_vip);
		explainText.setOnClickListener(this);
	}

	

	/**
	 * 接口监听返回键
	 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){       
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
       	 goBack();
            break;
        default:
            break;
        }
        // After goBack, the back key still reaches the superclass handler, whose return value is
        // passed back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics record this screen under the page name SigningPrivateDoctorActivity, and
        // onPause ends the page under the same name.
        MobclickAgent.onPageStart("SigningPrivateDoctorActivity");
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SigningPrivateDoctorActivity");
        MobclickAgent.onPause(this);
    }
}
