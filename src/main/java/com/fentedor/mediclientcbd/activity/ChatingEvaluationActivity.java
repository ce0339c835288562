/*
 * Lets the user rate a doctor's consultation with three whole-step rating bars and an optional
 * comment, then posts the result to the evaluation save endpoint. onCreate copies the doctor,
 * evaluation id, source and type from the intent extras into fields before initViews runs, and the
 * send click later reads those fields when it builds the request. SaveEvaluationCallback closes
 * the loading dialog that the click opened. A successful reply sets RESULT_OK and closes the
 * screen, and a text watcher keeps the character counter in step with the comment.
 */
package com.fentedor.mediclientcbd.activity;

import com.loopj.android.http.RequestParams;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.fentedor.mediclientcbd.util.ResponseParser;

/**
 * 评价页面
 */
public class ChatingEvaluationActivity extends BaseSwileBackActivity implements OnClickListener {

	/**
	 * 评分1
	 */
	private RatingBar responseSpeedBar;
	/**
	 * 评分2
	 */
	private RatingBar serviceAttitudeBar;
	/**
	 * 评分3
	 */
	private RatingBar solveProblemBar;
	/**
	 * 标题
	 */
	private TextView titleView;
	/**
	 * 返回按钮
	 */
	private ImageView backImageView;
	/**
	 * 发送
	 */
	private Button sendButton;

	/**
	 * 评价ID
	 */
	private int evaluationId = 0;

	/**
	 * 医生信息
	 */
	private DoctorInfo doctorInfo = new DoctorInfo();

	/**
	 * 来源
	 */
	private int source = 0;

	/**
	 * 类型
	 */
	private int type = 0;

	/**
	 * 评价内容
	 */
	EditText messageEditText;

	/**
	 * 文字计数器
	 */
	TextView contentSizeView;

	/**
	 * bundle
	 */
	private Bundle intentExtras;

	/**
	 * 初始化组件
	 */
	@Override
	protected final void initViews() {
		// 头部标题
		titleView = (TextView) findViewById(R.id.textView_title);
		titleView.setText(getResources().getString(R.string.evaluation));

		// 头部返回按钮
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(this);

		// 响应速度评分
		responseSpeedBar = (RatingBar) findViewById(R.id.ratingBar_response_speed);
		// 服务态度
		serviceAttitudeBar = (RatingBar) findViewById(R.id.ratingBar_service_attitude);
		// 解决问题
		solveProblemBar = (RatingBar) findViewById(R.id.ratingBar_solve_problem);
		
		// With a step size of 1.0 the ratings land only on whole values, so the (int) casts in
		// onClick drop no fraction.
		responseSpeedBar.setMax(5);//设置最大评分为5
		responseSpeedBar.setStepSize(1.0f);//设置每次增加或减少的量
		serviceAttitudeBar.setMax(5);//设置最大评分为5
		serviceAttitudeBar.setStepSize(1.0f);//设置每次增加或减少的量
		solveProblemBar.setMax(5);//设置最大评分为5
		solveProblemBar.setStepSize(1.0f);//设置每次增加或减少的量

		// 输入内容计数器
		contentSizeView = (TextView) findViewById(R.id.cahting_evaluation_content_size);
		// The watcher only fires when the text changes, so the counter needs this starting value
		// in the same "n/140" format.
		contentSizeView.setText("0/140");

		// 初始化评价内容
		messageEditText = (EditText) findViewById(R.id.chating_evaluation_msg_edittext);
		
		// 发送
		sendButton = (Button) findViewById(R.id.button_send);
		sendButton.setOnClickListener(this);
		
		// The watcher writes to contentSizeView, so that view has to be looked up before any text
		// can change.
		messageEditText.addTextChangedListener(new ContentTextWatcher(this));
		
	}

	/**
	 * 退出当前页面
	 */
	@Override
	protected final void goBack() {
		// Calling finish first and then overridePendingTransition plays the slide-out animation on
		// exit.
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * 控件点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮点击事件
		case R.id.imageView_back:
			goBack();
			break;
		case R.id.button_send:
			// 显示加载框
			showDefaultLoading();
			// 初始化参数
			RequestParams params = new RequestParams();
			// "v2" carries the session token from networkHelper, and the other parameters come
			// from the fields filled in onCreate.
			params.put("v2", networkHelper.getToken());
			// 医生id
			params.put("doctor_id",doctorInfo.getDoctorId());
			// 类型
			params.put("type", type);
			// 来源
			params.put("source", source);
			// 是否已经评价
			params.put("is_eval", 2);
			// 评价ID
			params.put("id", evaluationId);
			// 评价积分1
			params.put("res_speed", (int) responseSpeedBar.getRating());
			// 评价积分2
			params.put("service_att", (int) serviceAttitudeBar.getRating());
			// 评价积分3
			params.put("solve_pro", (int) solveProblemBar.getRating());
			// 评价内容
			params.put("content", messageEditText.getText().toString().trim());

			// If the returned id is -1, the request is treated as not sent and the dialog opened
			// above is closed here. Otherwise SaveEvaluationCallback closes it when the reply
			// arrives.
			int requestId = RequestManager.getInstance().sendRequest(this,
					"https://m.clinic-service.example/mobile/cbd/doctor_evaluation/save",
					params, new SaveEvaluationCallback(ChatingEvaluationActivity.this));
			if (requestId == -1) {
				dismissLoading();
			}
			break;
		default:
			break;

		}
	}

	/**
	 * onCreate方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the screen with AppActivityManager before the layout is set.
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_chating_evaluation);
		// When there are no extras, the defaults stay in place: id 0, source 0, type 0 and an
		// empty DoctorInfo.
		intentExtras = getIntent().getExtras();
		if (intentExtras != null) {
			doctorInfo = (DoctorInfo) intentExtras
					.getSerializable("data");
			evaluationId = intentExtras.getInt("id", 0);
			source = intentExtras.getInt("source", 0);
			type = intentExtras.getInt("type", 0);
		}
		initViews();
	}

	/**
	 * 键盘事件 点击回退键退出该activity
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// goBack() finishes the screen with the slide animation, and the key still goes on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name passed here must match the one in onResume so that the analytics start and
		// end calls pair up.
		com.umeng.analytics.MobclickAgent
				.onPageEnd("ChatingEvaluationActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent
				.onPageStart("ChatingEvaluationActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	/** Shows how many of the 140 characters the evaluation uses. */
	static class ContentTextWatcher implements TextWatcher {
		/**
		 * A static nested class holding an explicit activity reference reaches the package-private
		 * counter view directly.
		 */
		private final ChatingEvaluationActivity activity;

		ContentTextWatcher(ChatingEvaluationActivity activity) {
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
			// The count uses the untrimmed length. For example, "hello " shows "6/140", while the
			// text that is sent is trimmed to 5 characters.
			activity.contentSizeView.setText(s.length() + "/140");
		}
	}

	/** A saved evaluation closes the screen with RESULT_OK, so the chat hides its evaluation bar. */
	static class SaveEvaluationCallback implements ApiResponseListener {
		private final ChatingEvaluationActivity activity;

		SaveEvaluationCallback(ChatingEvaluationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRequestResult(String response, boolean success, int requestCode) {
			// The dialog is dismissed before any branch runs, so it closes on failure as well as
			// on success.
			activity.dismissLoading();
			// A failed transfer shows the network error toast. A server reply that ResponseParser
			// rejects shows that reply's error message.
			if (!success) {
				activity.showToast(activity.getString(R.string.network_connect_error));
			} else if (ResponseParser.isSuccess(response)) {
				// The result is set before goBack() finishes the screen, so the caller receives
				// RESULT_OK.
				activity.setResult(RESULT_OK);
				activity.goBack();
			} else {
				AppUtils.showErrorMessage(activity, response);
			}
		}
	}
}
