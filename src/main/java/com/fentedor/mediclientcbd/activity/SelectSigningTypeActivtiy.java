/*
 * Lets the user choose one of two signing types for a doctor passed in through the intent, then
 * sends a signing application for that type and handles the server's answer. initViews reads the
 * DoctorInfo under "data" and sets the choice to type 2. Tapping a row in onClick updates
 * signingType and the check images, and the confirm button sends the request. The activity is its
 * own ApiResponseListener, so onRequestResult gets the reply and matches it against the stored
 * requestId. The two explanation links open PublicWebViewActivity with a title and a page address
 * in a Bundle.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import com.loopj.android.http.RequestParams;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.HashMap;

/**
 * 确定签约类型界面
 */
public class SelectSigningTypeActivtiy  extends BaseSwileBackActivity implements View.OnClickListener,ApiResponseListener{

	private ImageView backImage;
	private TextView titleView;
	
	private LinearLayout publicDoctorLayout;
	private LinearLayout privateDoctorLayout;
	private ImageView privateDoctorImage;
	private ImageView publicDoctorImage;
	private Button signingButton;
	private TextView privateDoctorText;
	private TextView publicDoctorText;
	private Bundle extras;
	        
	/**
	 * Id returned by RequestManager for the last signing request. onRequestResult ignores replies
	 * whose requestCode differs, and -1 marks a send that did not start.
	 */
	private int requestId = 0;
	/**
	 * 1 selects the private-doctor endpoint and 2 the public one. initViews sets 2, so the public
	 * type stays chosen until the user taps the other row.
	 */
	private int signingType = 0;
	/**
	 * Must be set from the "data" extra before the confirm button is pressed, because its id is
	 * read there.
	 */
	private DoctorInfo doctor;
	
	@Override
    public final void onRequestResult(String response, boolean success, int requestCode) {
        // Loading is hidden first so that it goes away on every outcome, including a network
        // failure.
        dismissLoading();
        if (success) {
        	// Replies carrying any other request code are dropped without further action.
        	if (requestCode == requestId) {
				if (ResponseParser.isSuccess(response)) {
					showToast("签约申请发送成功");
					goBack();
				} else {
					// The message can come from three keys, checked in order, so the last
					// non-empty one wins. For example, a reply with both errorMsg and loginMsg
					// ends up with the loginMsg text.
					String errorMsg = "";
					HashMap resultMap = ResponseParser.toMap(response);
					if(!TextUtils.isEmpty((CharSequence) resultMap.get("errorMessage"))) {
						errorMsg = (String) resultMap.get("errorMessage");
					}
					if(!TextUtils.isEmpty((CharSequence) resultMap.get("errorMsg"))) {
						errorMsg = (String) resultMap.get("errorMsg");
					}
					if(!TextUtils.isEmpty((CharSequence) resultMap.get("loginMsg"))) {
						errorMsg = (String) resultMap.get("loginMsg");
					}
					// 个人信息不完整时跳转到个人资料界面
					if(errorMsg.equals("信息不完整，不可签约!") || errorMsg.equals("用户信息未填写完整!")){
						openActivity(PersonDataActivity.class);
					} else {
						// Any other failure is shown by AppUtils from the raw response, not from
						// errorMsg.
						AppUtils.showResponseError(this, response);
					}
				}
			}
        } else {
        	// A false success flag means the request itself failed, so a generic network error is
        	// shown and nothing is parsed.
        	showToast(getString(R.string.network_connect_error));
        }
    }
	
	
	/*
	  * 返回
	  */
	 @Override
	 protected final void goBack() {
		 // The slide-right transition after finish makes leaving look like the reverse of opening.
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
		 	case R.id.signing_public_doctor_layout:
		 		// Selecting a row only records the type and swaps which check image is visible.
		 		// Nothing is sent until the confirm button is pressed.
		 		signingType = 2;
		 		privateDoctorImage.setVisibility(View.GONE);
		 		publicDoctorImage.setVisibility(View.VISIBLE);	
		 		break;
		 	case R.id.signing_private_doctor_layout:
		 		signingType = 1;
		 		privateDoctorImage.setVisibility(View.VISIBLE);
		 		publicDoctorImage.setVisibility(View.GONE);	
		 		break;
		 	case R.id.signing_public_doctor:
		 		// A new Bundle replaces the one read in initViews. The doctor was already copied
		 		// out of it, so that data is kept.
		 		extras = new Bundle();
		 		extras.putString("tilte","家庭医生说明");
		 		extras.putString("url","http://203.0.113.10/familyExplain.html");
				openActivityWithData(PublicWebViewActivity.class, extras);
		 		break;
		 	case R.id.signing_private_doctor:
		 		extras = new Bundle();
		 		extras.putString("tilte","私家医生说明");
		 		extras.putString("url","http://203.0.113.10/privateExplain.html");
				openActivityWithData(PublicWebViewActivity.class, extras);
		 		break;
		 	
		 	case R.id.signing_ok:
		 		showDefaultLoading();
				
				String api = "";
				// Type 1 posts to the private-doctor endpoint and type 2 to the public-member
				// endpoint.
				if (signingType == 1) {
					api = "https://m.healthclient.example/mobile/cbd/member_vip_doctor_sign/add";
				} else if (signingType == 2) {
					api = "https://m.healthclient.example/mobile/v2/public_member/member_sign/add";
				}
				
				RequestParams params = new RequestParams();
				// The session token goes under the key v2, and the doctor id is sent as a string,
				// so id 15 becomes "15".
				params.put("v2", networkHelper.getToken());
				params.put("doctor_id", doctor.getDoctorId() + "");
				
				StringBuilder builder = new StringBuilder();
				builder.append("申请签约");
				builder.append(api).append("?");
				builder.append(params.toString());
				
				// The returned id is kept so onRequestResult can recognise this reply. A value of
				// -1 is treated as a failed send, and the loading is hidden at once.
				requestId = RequestManager.getInstance().sendRequest(this, api, params, this);
				if (requestId == -1) {
					dismissLoading();
				}
			
		 		break;
		 	case R.id.imageView_back:
		 		goBack();
		 		break;
		 }
	 }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity registers with AppActivityManager before the layout is set.
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_select_signing_type);
		initViews();
	}
	
	
	
	@Override
	protected final void initViews() {	
		// extras is null when the intent carries no extras, and doctor then stays null.
		extras = getIntent().getExtras();
		if (extras != null){
			doctor = (DoctorInfo)extras.getSerializable("data");
		}
		signingType = 2;

		titleView = (TextView) findViewById(R.id.textView_title);
		titleView.setText(getResources().getString(
				R.string.select_signing_type));
		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);

		publicDoctorLayout = (LinearLayout) findViewById(R.id.signing_public_doctor_layout);
		publicDoctorLayout.setOnClickListener(this);
		publicDoctorImage = (ImageView) findViewById(R.id.signing_public_doctor_image);
		publicDoctorText = (TextView) findViewById(R.id.signing_public_doctor);
		publicDoctorText.setOnClickListener(this);
		
		privateDoctorLayout = (LinearLayout) findViewById(R.id.signing_private_doctor_layout);
		privateDoctorLayout.setOnClickListener(this);
		privateDoctorImage = (ImageView) findViewById(R.id.signing_private_doctor_image);
		privateDoctorText = (TextView) findViewById(R.id.signing_private_doctor);
		privateDoctorText.setOnClickListener(this);
		
		signingButton = (Button) findViewById(R.id.signing_ok);
		signingButton.setOnClickListener(this);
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
        // After goBack, the key event still reaches the superclass, and its return value is passed
        // back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired in onResume and onPause under the same page name, so
        // the analytics library can time the visit.
        MobclickAgent.onPageStart("SelectSigningTypeActivtiy");
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SelectSigningTypeActivtiy");
        MobclickAgent.onPause(this);
    }
}
