/*
 * First registration step: it takes a phone number and a password, checks them locally, and posts
 * them to the step-one registration endpoint. On an accepted reply it forwards the phone to
 * RegSiterTwoActivity. Two text watchers share updateNextButton, so Next is enabled only while
 * both fields hold non-blank text. A broadcast receiver is registered in initViews and
 * unregistered in onDestroy, which lets the second step close this screen once the account exists.
 * onClick shows a loading dialog before sending, and onRequestResult dismisses it before handling
 * the reply.
 */
package com.fentedor.mediclientcbd.activity;

import android.text.TextWatcher;
import android.text.Editable;
import com.fentedor.mediclientcbd.util.ResponseParser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.InputValidator;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.umeng.analytics.MobclickAgent;

public class RegSiterOneActivity extends BaseSwileBackActivity implements OnClickListener, ApiResponseListener{

	Button nextButton;
	EditText usernameEdit;
	EditText passwordEdit;
	private TextView titleText;
	private ImageView backImage;
	/**
	 * Created once in initViews and reused when step two is launched; it carries the "phone"
	 * extra.
	 */
	private Intent intent;
	/**
	 * Trimmed phone text captured when Next is pressed. onRequestResult forwards this captured
	 * value, not whatever the field holds when the reply arrives.
	 */
	private String phone;
	private String password;
	private TextView serviceText;
	private Bundle webBundle;
	/**注册第一步接口id值*/
	private int requestId=0;



	@Override
	public final void onRequestResult(String result, boolean isSuccess, int requestID) {
		this.dismissLoading();
		if(isSuccess){
			if(ResponseParser.isSuccess(result)){
				intent.putExtra("phone", phone);
				intent.setClass(RegSiterOneActivity.this, RegSiterTwoActivity.class);
				this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				startActivity(intent);
			}else{
				AppUtils.showErrorMessage(RegSiterOneActivity.this, result);
			}

		}else{
			this.showToast(getString(R.string.network_connect_error));
		}
	}

	/**
	 * Built at field initialisation, so it exists before initViews registers it. The same instance
	 * must be passed to unregisterReceiver in onDestroy.
	 */
	private BroadcastReceiver receiver = new RegSiterFinishReceiver(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		// The layout must be set before initViews, because every findViewById there reads from it.
		this.setContentView(R.layout.activity_regsiter_step_one);
		this.initViews();

	}

	@Override
	protected final void initViews() {
		titleText = (TextView) this.findViewById(R.id.textView_title);
		titleText.setText(this.getResources().getString(R.string.regsiter_name));
		backImage = (ImageView) this.findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		intent = new Intent();
		nextButton = (Button) this.findViewById(R.id.button_regsiter_next);
		nextButton.setOnClickListener(this);
		serviceText = (TextView) this.findViewById(R.id.regsiter_textview_service);
		serviceText.setOnClickListener(this);
		serviceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		usernameEdit = (EditText) this.findViewById(R.id.regsiter_edittext_username);
		passwordEdit = (EditText) this.findViewById(R.id.regsiter_edittext_password);
		// Next starts disabled and grey when either trimmed field is blank. The second branch runs
		// only when the phone has text, so the two branches together cover either blank field.
		if (!AppUtils.isNotEmpty(usernameEdit.getText().toString().trim())) {
			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.gray_normal);
		}else if(!AppUtils.isNotEmpty(passwordEdit.getText().toString().trim())){
			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.gray_normal);
		}
		//注册广播接受者
		IntentFilter filter = new IntentFilter();
		// This action matches the one RegSiterTwoActivity broadcasts after a successful
		// registration.
		filter.addAction("end_forget_password_one");
		registerReceiver(receiver, filter);

		// The watchers apply the same rule as the check above, re-run on every edit of either
		// field.
		usernameEdit.addTextChangedListener(new UsernameTextWatcher(this));
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
	}

	@Override
	protected final void goBack(){
		this.finish();
		this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			this.goBack();
			break;
		case R.id.button_regsiter_next:
			// Both values are trimmed before validation and sending, so " abc " is checked and
			// sent as "abc".
			phone = usernameEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			// The phone is checked first, so only the first failing rule is toasted, and nothing
			// is sent when either check fails.
			if(!InputValidator.isValidPhone(phone)){
				this.showToast(getString(R.string.phone_format_error));
				return ;
			}else if(!InputValidator.isValidPassword(password)){
				this.showToast(getString(R.string.password_format_error));
				return ;
			}else{
				this.showLoadingDialog(getString(R.string.loading));
				RequestParams params = new RequestParams();
				params.put("phone", phone);
				params.put("pwd",password);
				// A return of -1 is treated as a request that was not sent, so the dialog is
				// closed here instead of in onRequestResult.
				requestId = RequestManager.getInstance().sendRequest(this, "https://m.health-app.example/mobile/cbd/member/regist/step_one", params, this);
				if (requestId == -1) {
					this.dismissLoading();
				}
				break;
			}
		case R.id.regsiter_textview_service:
			webBundle = new Bundle();
			// The key "tilte" is kept as spelled. The other screens here open the terms page with
			// the same key.
			webBundle.putString("tilte", "服务条款");
			webBundle.putString("url", "http://www.health-app.example/agreement.html");
			this.openActivityWithData(PublicWebViewActivity.class, webBundle);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back runs goBack, which finishes with the slide-right animation, and still passes the
		// event on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.goBack();
		}
		return super.onKeyDown(keyCode, event);

	}

	/**注销广播*/
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the soft keyboard from whichever view has focus when the screen leaves the
		// foreground.
		InputMethodManager imm=(InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// Page end and pause pair with the page start and resume calls in onResume, under the same
		// page name.
		MobclickAgent.onPageEnd("RegSiterOneActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegSiterOneActivity");
		MobclickAgent.onResume(this);
	}

	/** Next is enabled once both the phone number and the password hold text. */
	static void updateNextButton(RegSiterOneActivity activity) {
		// Both fields are trimmed. For example, a phone of "  " with a password of "abc" gives
		// false, so the button is disabled and grey.
		boolean filled = AppUtils.isNotEmpty(activity.usernameEdit.getText().toString().trim())
				&& AppUtils.isNotEmpty(activity.passwordEdit.getText().toString().trim());
		activity.nextButton.setEnabled(filled);
		activity.nextButton.setBackgroundResource(filled ? R.drawable.btn_bg_common_rounds : R.drawable.gray_normal);
	}

	/**
	 * Only afterTextChanged acts. It re-evaluates both fields, not just the one that changed.
	 */
	static class UsernameTextWatcher implements TextWatcher {
		private final RegSiterOneActivity activity;

		UsernameTextWatcher(RegSiterOneActivity activity) {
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
			updateNextButton(activity);
		}
	}

	static class PasswordTextWatcher implements TextWatcher {
		private final RegSiterOneActivity activity;

		PasswordTextWatcher(RegSiterOneActivity activity) {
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
			updateNextButton(activity);
		}
	}

	/** The second step sends "end_forget_password_one" once the account is made: this step closes. */
	static class RegSiterFinishReceiver extends BroadcastReceiver {
		private final RegSiterOneActivity activity;

		RegSiterFinishReceiver(RegSiterOneActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes step one without the slide animation, whatever the intent carries.
			activity.finish();
		}
	}
}
