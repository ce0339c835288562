/*
 * Resets a forgotten password on a single screen. The user enters a phone number, asks for a
 * verification code, then submits the phone, the code and a new password. The code request and the
 * reset request share onRequestResult and are told apart by sendCodeRequestId and resetRequestId.
 * Button states are set in updateButtons, which the three field watchers call and which also runs
 * when the 60-second countdown ends; while countDownTimer is non-null, the code button belongs to
 * the timer. A receiver for "end_forget_password_one" is registered in initViews and unregistered
 * in onDestroy, and it closes the screen.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.text.Editable;
import com.fentedor.mediclientcbd.util.ResponseParser;
import com.loopj.android.http.RequestParams;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.InputValidator;
import com.fentedor.mediclientcbd.util.NetworkHelper;
import com.fentedor.mediclientcbd.util.RequestManager;

/**
 * 忘记密码第一步
 */
public class ForgetPasswordOneActivity extends BaseSwileBackActivity implements
		OnClickListener, ApiResponseListener {

	/**
	 * 标题
	 */
	private TextView titleView;
	/**
	 * 返回按钮
	 */
	private ImageView backImageView;

	Button nextButton;
	Button getCodeButton;

	EditText phoneEditText;
	EditText codeEditText;
	EditText newPasswordEditText;

	/**
	 * This field is non-null only while a countdown runs. onFinish and onDestroy set it back to
	 * null, and updateButtons reads that to decide who controls the code button.
	 */
	private CodeCountDownTimer countDownTimer;

	private int sendCodeRequestId;

	/**
	 * These values are captured when the reset is submitted, so the success branch saves the same
	 * phone number that was sent even if the field has changed since.
	 */
	private String phone;
	private String code;
	private String password;
	private int resetRequestId = 0;

	/**
	 * 用户信息存储管理
	 */
	private NetworkHelper userManager;

	/**
	 * 监听完成修改广播
	 */
	private BroadcastReceiver finishReceiver = new FinishReceiver(this);

	/**
	 * 网络请求的结果
	 */
	@Override
	public final void onRequestResult(String jsonStr, boolean isSucess,
			int requestId) {
		// The dialog is closed for every reply before the id is checked.
		dismissLoading();
		if (isSucess) {
			// 发送验证码请求
			if (requestId == sendCodeRequestId) {
				if (ResponseParser.isSuccess(jsonStr)) {
					showToast(getString(R.string.forget_send_code_success));
					// The countdown runs for 60 seconds with one-second ticks. For example, 42500
					// ms left shows "42s", because of integer division.
					countDownTimer = new CodeCountDownTimer(this,
							60 * 1000, 1000);
					countDownTimer.start();
				} else {
					AppUtils.showErrorMessage(this, jsonStr);
				}
			} else if (requestId == resetRequestId) {
				// 重置密码
				if (ResponseParser.isSuccess(jsonStr)) {
					// 存储账号
					userManager
							.saveAccount(phone);
					// 清除密码
					userManager
							.savePassword("");
					// The account now holds the phone number and the saved password is empty, and
					// then the screen closes.
					showToast(getString(R.string.change_password_success));
					goBack();
				} else {
					AppUtils.showErrorMessage(this, jsonStr);
				}
			}

		} else {
			showToast(getString(R.string.network_connect_error));
		}
	}

	/**
	 * 初始化组件
	 */
	@Override
	protected final void initViews() {
		// 头部标题
		titleView = (TextView) findViewById(R.id.textView_title);
		titleView.setText(getResources().getString(R.string.forget_name));

		// 头部返回按钮
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(this);

		nextButton = (Button) findViewById(R.id.button_forget_next);
		nextButton.setOnClickListener(this);

		getCodeButton = (Button) findViewById(R.id.forget_step_button_getcode);
		getCodeButton.setOnClickListener(this);
		phoneEditText = (EditText) findViewById(R.id.forget_edittext_username);
		codeEditText = (EditText) findViewById(R.id.forget_edittext_code);
		newPasswordEditText = (EditText) findViewById(R.id.forget_edittext_new_Password);

		// These checks set the starting state for empty fields. Later changes go through
		// updateButtons.
		if (TextUtils.isEmpty(phoneEditText.getText().toString().trim())) {
			getCodeButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.gray_normal);
		}
		if (TextUtils.isEmpty(codeEditText.getText().toString().trim())) {

			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.gray_normal);
		}
		if (TextUtils
				.isEmpty(newPasswordEditText.getText().toString().trim())) {
			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.gray_normal);
		}

		// 监听完成广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("end_forget_password_one");
		// Must be matched by unregisterReceiver in onDestroy.
		this.registerReceiver(finishReceiver, intentFilter);

		// All three watchers call updateButtons, so editing any field re-evaluates both buttons.
		phoneEditText.addTextChangedListener(new PhoneTextWatcher(this));
		codeEditText.addTextChangedListener(new CodeTextWatcher(this));

		newPasswordEditText
				.addTextChangedListener(new PasswordTextWatcher(this));

	}

	/**
	 * 退出当前页面
	 */
	@Override
	protected final void goBack() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * 控件点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 获取验证码
		case R.id.forget_step_button_getcode:
			// Only the code request checks the phone format. The next step sends the fields as
			// they are.
			String phoneNumber = phoneEditText.getText().toString().trim();
			if (!InputValidator.isMobileNumber(phoneNumber)) {
				showToast(getString(R.string.phone_format_error));
				return;
			}
			showLoadingDialog(getString(R.string.loading));
			RequestParams params2 = new RequestParams();
			params2.put("phone", phoneNumber);
			params2.put("type", "2");
			sendCodeRequestId = RequestManager.getInstance().sendRequest(this,
					"https://m.clinic-service.example/mobile/cbd/member/msg/send",
					params2, this);
			// If the request is not sent, the dialog is closed here, and no countdown starts
			// because that happens only on a successful reply.
			if (sendCodeRequestId == -1) {
				dismissLoading();
			}
			break;
		// 返回按钮点击事件
		case R.id.imageView_back:
			goBack();
			break;
		// 下一步
		case R.id.button_forget_next:
			// 验证码
			code = codeEditText.getText().toString().trim();
			// 手机号
			phone = phoneEditText.getText().toString().trim();
			// 密码
			password = newPasswordEditText.getText().toString().trim();

			// The reply is matched through resetRequestId and, on success, stores the account and
			// clears the saved password.
			showLoadingDialog(getString(R.string.loading));
			RequestParams params = new RequestParams();
			params.put("phone", phone);
			params.put("code", code);
			params.put("pwd", password);
			resetRequestId = RequestManager.getInstance().sendRequest(this,
					"https://m.clinic-service.example/mobile/cbd/member/rest_pwd",
					params, this);
			if (resetRequestId == -1) {
				dismissLoading();
			}
			break;

		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_forgetpassword_one);
		// Created before initViews. It is used only when a reset succeeds.
		userManager = new NetworkHelper(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops further ticks from touching the button after the screen is
		// destroyed.
		unregisterReceiver(finishReceiver);
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * 键盘事件 点击回退键退出该activity
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent
				.onPageEnd("ForgetPasswordOneActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent
				.onPageStart("ForgetPasswordOneActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	/** Next is enabled once the phone number, the code and the new password all hold text. */
	static void updateButtons(ForgetPasswordOneActivity activity) {
		// For example, with the phone and code filled but the password empty, filled is false:
		// Next is disabled and grey, and the code button follows the phone field.
		boolean phone = !TextUtils.isEmpty(activity.phoneEditText.getText().toString().trim());
		boolean filled = phone && !TextUtils.isEmpty(activity.codeEditText.getText().toString().trim())
				&& !TextUtils.isEmpty(activity.newPasswordEditText.getText().toString().trim());
		// During a countdown the code button is left alone, so typing cannot enable it before the
		// timer ends.
		if (activity.countDownTimer == null) {
			activity.getCodeButton.setEnabled(phone);
		}
		activity.nextButton.setEnabled(filled);
		// The background follows the enabled state, either the rounded common style or
		// gray_normal.
		activity.nextButton.setBackgroundResource(filled ? R.drawable.btn_bg_common_rounds : R.drawable.gray_normal);
	}

	/**
	 * The three watcher subclasses behave identically. Each one only calls updateButtons through
	 * FieldWatcher.
	 */
	static class PhoneTextWatcher extends FieldWatcher {
		PhoneTextWatcher(ForgetPasswordOneActivity activity) {
			super(activity);
		}
	}

	static class CodeTextWatcher extends FieldWatcher {
		CodeTextWatcher(ForgetPasswordOneActivity activity) {
			super(activity);
		}
	}

	static class PasswordTextWatcher extends FieldWatcher {
		PasswordTextWatcher(ForgetPasswordOneActivity activity) {
			super(activity);
		}
	}

	static class FieldWatcher implements TextWatcher {
		private final ForgetPasswordOneActivity activity;

		FieldWatcher(ForgetPasswordOneActivity activity) {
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
			updateButtons(activity);
		}
	}

	/** While it runs the code button shows the seconds left and cannot be pressed again. */
	static class CodeCountDownTimer extends CountDownTimer {
		private final ForgetPasswordOneActivity activity;

		CodeCountDownTimer(ForgetPasswordOneActivity activity, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The button is disabled again on every tick, so nothing else can enable it during the
			// countdown.
			activity.getCodeButton.setEnabled(false);
			activity.getCodeButton.setText(millisUntilFinished / 1000 + "s");
		}

		@Override
		public void onFinish() {
			// The field is cleared first so that updateButtons sees no countdown and enables the
			// code button again according to the phone field.
			activity.countDownTimer = null;
			activity.getCodeButton.setText(R.string.get_code);
			updateButtons(activity);
		}
	}

	/** "end_forget_password_one" closes this screen. */
	static class FinishReceiver extends BroadcastReceiver {
		private final ForgetPasswordOneActivity activity;

		FinishReceiver(ForgetPasswordOneActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Closes the screen directly, without goBack()'s exit animation.
			activity.finish();
		}
	}
}
