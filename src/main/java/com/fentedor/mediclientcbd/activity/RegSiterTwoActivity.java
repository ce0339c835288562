/*
 * Second registration step: it gets the phone from step one, lets the user ask for a verification
 * code, and submits that code to finish registration. The send and submit requests share
 * onRequestResult, which routes a reply by comparing its id with requestId and then
 * sendCodeRequestId. A 60-second CodeCountDownTimer runs on entry and again after each accepted
 * send, and keeps the get-code button disabled while it runs. On success the phone is saved
 * through NetworkHelper, the login screen opens, a broadcast closes step one, and this screen
 * finishes.
 */
package com.fentedor.mediclientcbd.activity;

import android.view.View;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.text.Editable;
import com.fentedor.mediclientcbd.util.ResponseParser;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.NetworkHelper;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.umeng.analytics.MobclickAgent;

public class RegSiterTwoActivity extends BaseSwileBackActivity implements  ApiResponseListener{

	EditText codeEdit;
	Button getCodeButton;
	Button finishButton;
	private TextView serviceText;
	private CodeCountDownTimer countDownTimer ;
	/**
	 * Set from the "phone" extra in initViews. Both requests send this value.
	 */
	String phone;
	private ImageView backImage;
	/**
	 * Id of the latest submit request. It is 0 until one is sent and -1 when sending failed, and
	 * onRequestResult tests it before sendCodeRequestId.
	 */
	int requestId=0;
	Intent intent;
	private NetworkHelper session;

	/**获取验证码接口id值*/
	int sendCodeRequestId;

	/**
	 * Built at field initialisation, so it exists when initViews attaches it to the back image,
	 * both buttons and the terms text.
	 */
	private OnClickListener clickListener = new RegSiterTwoClickListener(this);


	/**提交验证码，完成注册*/
	static void submitCode(RegSiterTwoActivity activity) {
		// The finish button is enabled only while this trimmed text is non-empty, so a blank code
		// is normally not submitted.
		String code = activity.codeEdit.getText().toString().trim();
		RequestParams params = new RequestParams();
		params.put("phone", activity.phone);
		params.put("code", code);
		activity.showLoadingDialog(activity.getString(R.string.loading));
		activity.requestId = RequestManager.getInstance().sendRequest(activity, "http://m.health-app.example/mobile/cbd/member/regist/step_two", params, activity);
		// A return of -1 is treated as not sent, so the loading dialog is closed here.
		if (activity.requestId == -1) {
			activity.dismissLoading();
		}
	}

	/**发送验证码*/
	static void sendCode(RegSiterTwoActivity activity) {
		activity.showLoadingDialog(activity.getString(R.string.loading));
		RequestParams params = new RequestParams();
		params.put("phone", activity.phone);
		params.put("type", "1");
		// Kept apart from requestId so the shared callback can tell a send reply from a submit
		// reply.
		activity.sendCodeRequestId = RequestManager.getInstance().sendRequest(activity, "http://m.health-app.example/mobile/cbd/member/msg/send", params, activity);
		if (activity.sendCodeRequestId == -1) {
			activity.dismissLoading();
		}
	}
	
	@Override
	public final void onRequestResult(String result, boolean isSuccess, int requestID) {
		// The dialog closes for either request kind. A reply whose id matches neither stored id
		// does nothing further.
		this.dismissLoading();
		if(isSuccess){
			if(requestID==requestId){
				if(isSuccess){
					if(ResponseParser.isSuccess(result)){
						// Stores the registered phone through NetworkHelper before leaving the
						// screen.
						session.savePhone(phone);
						this.showToast(getString(R.string.regsiter_success));
						startActivity(new Intent(this, LoginActivity.class));
						//注册成功，通知第一步界面关闭。
						Intent intent = new Intent();
						intent.setAction("end_forget_password_one");
						sendBroadcast(intent);
						// Runs after LoginActivity has started and the broadcast has gone out, so
						// both registration steps finish once the login screen opens.
						this.goBack();
					}else{
						AppUtils.showErrorMessage(getApplicationContext(), result);

					}
				}
			}else if(requestID == sendCodeRequestId){
				if(isSuccess){
					if(ResponseParser.isSuccess(result)){
						Toast.makeText(RegSiterTwoActivity.this, R.string.regsiter_code_send_success, Toast.LENGTH_SHORT).show();
						// 开始倒计时 加上倒计时长度 , 倒计时的间隔 毫秒为单位
						countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
						countDownTimer.start();
					}else{
						AppUtils.showErrorMessage(this, result);
					}
				}
			}
		}else{
			this.showToast(getString(R.string.network_connect_error));
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
		this.setContentView(R.layout.activity_regsiter_step_two);
		// Created before initViews, because onRequestResult uses it once registration succeeds.
		session = new NetworkHelper(this);
		this.initViews();
	}

	@Override
	protected final void initViews() {
		intent = new Intent();
		codeEdit = (EditText) this.findViewById(R.id.regsiter_edittext_code);
		backImage = (ImageView) this.findViewById(R.id.imageView_back);
		backImage.setOnClickListener(clickListener);
		getCodeButton = (Button) this.findViewById(R.id.regsiter_step_button_getcode);
		getCodeButton.setOnClickListener(clickListener);
		finishButton = (Button) this.findViewById(R.id.regsiter_button_finish);
		finishButton.setOnClickListener(clickListener);
		serviceText = (TextView) this.findViewById(R.id.regsiter_textview_two_service);
		serviceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		serviceText.setOnClickListener(clickListener);

		// Finish starts disabled and grey when the code field is blank. CodeTextWatcher takes over
		// from the first edit.
		if(TextUtils.isEmpty(codeEdit.getText().toString().trim())){
			finishButton.setEnabled(false);
			finishButton.setBackgroundResource(R.drawable.gray_normal);
		}

		phone=this.getIntent().getStringExtra("phone");
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		// 开始倒计时
		countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
		countDownTimer.start();
	}


	@Override
	protected final void goBack(){
		this.finish();
		this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.goBack();
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onPause() {
		super.onPause();
		InputMethodManager imm=(InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		MobclickAgent.onPageEnd("RegSiterTwoActivity");
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegSiterTwoActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			// Cancelling stops further onTick and onFinish calls on this screen's button after it
			// is destroyed.
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	static class RegSiterTwoClickListener implements OnClickListener {
		private final RegSiterTwoActivity activity;

		RegSiterTwoClickListener(RegSiterTwoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageView_back:
				activity.goBack();
				break;
			case R.id.regsiter_step_button_getcode:
				// Reachable only when no countdown is running, since onTick keeps this button
				// disabled.
				sendCode(activity);
				break;
			case R.id.regsiter_button_finish:
				submitCode(activity);
				break;
			case R.id.regsiter_textview_two_service:
				// The key "tilte" is kept as spelled, matching the other terms-page launches here.
				Bundle webBundle = new Bundle();
				webBundle.putString("tilte", "服务条款");
				webBundle.putString("url", "http://www.health-app.example/agreement.html");
				activity.openActivityWithData(PublicWebViewActivity.class, webBundle);
				break;
			default:
				break;
			}
		}
	}

	/** While it runs the code button shows the seconds left and cannot be pressed again. */
	static class CodeCountDownTimer extends CountDownTimer {
		private final RegSiterTwoActivity activity;

		CodeCountDownTimer(RegSiterTwoActivity activity, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The button is disabled on every tick, not only at the start. With 42500 ms left,
			// integer division shows "42s".
			activity.getCodeButton.setEnabled(false);
			activity.getCodeButton.setText(millisUntilFinished / 1000 + "s");
		}

		@Override
		public void onFinish() {
			// Unlocks the button and restores its label once the full count has elapsed.
			activity.getCodeButton.setEnabled(true);
			activity.getCodeButton.setText(R.string.get_code);
		}
	}

	/** Finish is enabled once a code is typed. */
	static class CodeTextWatcher implements TextWatcher {
		private final RegSiterTwoActivity activity;

		CodeTextWatcher(RegSiterTwoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Trimmed first, so a code of only spaces counts as empty and keeps Finish disabled.
			boolean filled = !TextUtils.isEmpty(s.toString().trim());
			activity.finishButton.setEnabled(filled);
			activity.finishButton.setBackgroundResource(filled ? R.drawable.btn_bg_common_rounds : R.drawable.gray_normal);
		}
	}
}
