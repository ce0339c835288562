/*
 * Shows a doctor's profile page. The basic fields come at once from the "data" extra, and a detail
 * request then fills in the counts, prices, latest evaluation, score and follow state. The detail
 * and follow requests share this activity's onRequestResult, which tells them apart by comparing
 * the returned id with detailRequestId and watchRequestId. The paid picture-and-text path uses its
 * own callbacks: NeedBuyCallback asks whether a purchase is needed, CreateOrderCallback opens the
 * purchase screen with request code 11, and onActivityResult runs the check again on RESULT_OK.
 * doctorInfo is the state that every click handler passes on to the next screen.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import com.loopj.android.http.RequestParams;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.dialog.AlertDialogBuilder;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.fentedor.mediclientcbd.model.OrderInfo;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.AvatarLoader;
import com.fentedor.mediclientcbd.util.RequestManager;

/**
 * 医生个人主页
 */
public class DoctorPersonalActivtiy extends BaseSwileBackActivity implements
		OnClickListener, ApiResponseListener {
	/**
	 * 免费咨询人数
	 */
	private TextView freeConsultationCodeView;
	/**
	 * 图文咨询人数
	 */
	private TextView graphicConsultationCodeView;
	/**
	 * 电话咨询人数
	 */
	private TextView phoneConsultationCodeView;
	/**
	 * 关注按钮文字
	 */
	private TextView attentionTextView;
	/**
	 * 图文咨询价格
	 */
	private TextView graphicConsultationPriceView;
	/**
	 * 电话咨询价格
	 */
	private TextView phoneConsultationPriceView;
	/**
	 * 标题
	 */
	private TextView titleView;
	/**
	 * 医生名称
	 */
	private TextView doctorNameView;
	/**
	 * 签约人数
	 */
	private TextView signedCodeView;
	/**
	 * 医院名称
	 */
	private TextView hospitalNameView;
	/**
	 * 最新评价用户名
	 */
	private TextView newUserNameView;
	/**
	 * 最新评价内容
	 */
	private TextView newUserEvaluationView;
	/**
	 * 最新评价时间
	 */
	private TextView newUserTimeView;
	/**
	 * 评分星级
	 */
	private RatingBar scoreRatingBar;
	/**
	 * 返回按钮
	 */
	private ImageView backImageView;
	/**
	 * 个人头像
	 */
	private ImageView headImageView;
	/**
	 * 页面参数
	 */
	Bundle intentExtras;
	/**
	 * Set from the intent in initViews, replaced by ResponseParser.fill when the detail reply
	 * arrives, and passed to each follow-on screen under "data".
	 */
	DoctorInfo doctorInfo;
	/**
	 * 头像加载工具
	 */
	private AvatarLoader imageLoader;
	/**
	 * 医生详情 请求标示
	 */
	private int detailRequestId = 0;
	/**
	 * 关注 请求标示
	 */
	private int watchRequestId = 0;

	/**
	 * 免费咨询
	 */
	private LinearLayout freeConsultationLayout;
	/**
	 * 图文咨询
	 */
	private LinearLayout graphicConsultationLayout;
	/**
	 * 电话咨询
	 */
	private LinearLayout phoneConsultationLayout;
	/**
	 * 助力申请
	 */
	private LinearLayout applyDoorLayout;
	/**
	 * 个人详情页
	 */
	private LinearLayout personalLayout;
	/**
	 * 评价用户页
	 */
	private LinearLayout userEvaluationLayout;
	/**
	 * 申请签约
	 */
	private LinearLayout freeContractLayout;
	/**
	 * 关注按钮
	 */
	private LinearLayout attentionLayout;

	/**
	 * 更新关注
	 */
	private void updateAttentionText(DoctorInfo doctorInfo) {
		// 更新关注 和 关注状态
		if (doctorInfo.getAttentionState() == 0) {
			// A follow state of 0 shows "关注" and 1 shows "已关注". Any other value leaves the text
			// unchanged.
			attentionTextView.setText("关注");
		} else if (doctorInfo.getAttentionState() == 1) {
			attentionTextView.setText("已关注");
		}
	}

	/**
	 * 生成单次咨询订单
	 */
	static void createSingleOrder(DoctorPersonalActivtiy activity) {
		// Called from NeedBuyCallback once the server reports that a purchase is needed. The reply
		// goes to CreateOrderCallback, which also closes this loading dialog.
		activity.showLoadingDialog("生成订单...");
		RequestParams params = new RequestParams();
		params.put("v2", activity.networkHelper.getToken());
		// 医生id
		params.put("doctorId", activity.doctorInfo.getDoctorId());
		params.put("serviceType", 1);
		params.put("terminal", 1);
		params.put("payChannel", 1);
		// A returned id of -1 is treated as not sent, so the dialog is closed here.
		if (RequestManager.getInstance().sendRequest(activity,
				"http://m.clinic-service.example/mobile/v3/persion/order/createsingle",
				params, new CreateOrderCallback(activity)) == -1) {
			activity.dismissLoading();
		}
	}

	/**
	 * 检查是否需要购买
	 */
	private void checkNeedBuy() {
		// Runs from the picture-and-text click and again after a successful purchase, so each time
		// it opens its own loading dialog.
		showDefaultLoading();
		RequestParams params = new RequestParams();
		params.put("v2", networkHelper.getToken());
		// 医生id
		params.put("doctor_id", doctorInfo.getDoctorId());
		// 付费在线咨询
		params.put("type", 2);
		// The reply goes to NeedBuyCallback, not to this activity's onRequestResult.
		final int requestId = RequestManager.getInstance().sendRequest(
				DoctorPersonalActivtiy.this,
				"http://m.clinic-service.example/mobile/cbd/consult_public_doctor/isNeedBuy",
				params, new NeedBuyCallback(DoctorPersonalActivtiy.this));
		if (requestId == -1) {
			dismissLoading();
		}
	}

	/**
	 * 获取网络请求的结果
	 */
	@Override
	public final void onRequestResult(String jsonStr, boolean isSucess,
			int requestId) {
		// The dialog is closed first for every reply, whichever request it belongs to.
		dismissLoading();
		if (isSucess) {
			// 医生详情请求
			if (requestId == detailRequestId) {
				if (ResponseParser.isSuccess(jsonStr)) {
					// 实例化
					doctorInfo = ResponseParser.fill(doctorInfo, jsonStr);
					// 判断是否为空
					if (doctorInfo != null) {
						// 更新免费咨询人数
						freeConsultationCodeView.setText("已有"
								+ doctorInfo.getFreeConsultCount() + "人咨询");
						// 更新图文人数
						graphicConsultationCodeView.setText("已有"
								+ doctorInfo.getGraphicBuyCount() + "人购买");
						// 更新图文费用
						graphicConsultationPriceView.setText(doctorInfo.getGraphicPrice()
								/ 100.0 + "元/次");
						// Prices are divided by 100.0 for display in 元. For example, 2500 becomes
						// "25.0元/次".
						phoneConsultationPriceView.setText(doctorInfo.getPhonePrice()
								/ 100.0 + "元/次");
						phoneConsultationCodeView.setText("已有"
								+ doctorInfo.getPhoneBuyCount() + "人购买");
						// 更新最新评价人名称
						newUserNameView.setText(doctorInfo.getLatestEvaluatorName());
						// 更新最新评价内容
						newUserEvaluationView.setText(doctorInfo.getLatestEvaluationContent());
						// 更新最新评价时间
						newUserTimeView.setText(doctorInfo.getLatestEvaluationTime());
						// 更新评分
						scoreRatingBar.setRating(doctorInfo.getScore());
						// The detail reply also carries the follow state, so the button text is
						// refreshed from it.
						updateAttentionText(doctorInfo);
					}
				} else {
					AppUtils.showErrorMessage(DoctorPersonalActivtiy.this,
							jsonStr);
				}
			}
			// 关注医生请求
			if (requestId == watchRequestId) {
				// On success the local state is flipped (0 becomes 1, 1 becomes 0) instead of
				// being fetched again, so it relies on the state loaded by the detail request.
				if (ResponseParser.isSuccess(jsonStr)) {
					// 更新关注 和 关注状态
					if (doctorInfo.getAttentionState() == 0) {
						doctorInfo.setAttentionState(1);
					} else if (doctorInfo.getAttentionState() == 1) {
						doctorInfo.setAttentionState(0);
					}
					updateAttentionText(doctorInfo);
				} else {
					AppUtils.showErrorMessage(DoctorPersonalActivtiy.this,
							jsonStr);
				}
			}

		} else {
			// A failed transfer of either request ends with the same network error toast.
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
		// 头部返回按钮
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(this);

		// 头像
		headImageView = (ImageView) findViewById(R.id.circleImageView_head);
		// 医生名称
		doctorNameView = (TextView) findViewById(R.id.doctor_name_textview);
		// 签约人数
		signedCodeView = (TextView) findViewById(R.id.doctor_signine_code_textview);
		// 医院名称
		hospitalNameView = (TextView) findViewById(R.id.doctor_hospital_name_textview);

		// 用户评价
		userEvaluationLayout = (LinearLayout) findViewById(R.id.doctor_details_user_evlauation_layout);
		userEvaluationLayout.setOnClickListener(this);
		// 评价用户名称
		newUserNameView = (TextView) findViewById(R.id.doctor_details_new_user_name_textview);
		// 评分
		scoreRatingBar = (RatingBar) findViewById(R.id.ratingBar_score);
		// 评价内容
		newUserEvaluationView = (TextView) findViewById(R.id.doctor_details_new_user_evalutaion_content);
		// 评价用户时间
		newUserTimeView = (TextView) findViewById(R.id.doctor_details_new_user_time_textview);

		// 免费咨询
		freeConsultationLayout = (LinearLayout) findViewById(R.id.free_consultation_layout);
		freeConsultationLayout.setOnClickListener(this);
		freeConsultationCodeView = (TextView) findViewById(R.id.free_consultation_code_textview);

		// 图文咨询
		graphicConsultationLayout = (LinearLayout) findViewById(R.id.graphic_consultation_layout);
		graphicConsultationLayout.setOnClickListener(this);
		graphicConsultationCodeView = (TextView) findViewById(R.id.graphic_consultation_code_textview);
		graphicConsultationPriceView = (TextView) findViewById(R.id.graphic_consultation_code_price);

		// 电话咨询
		phoneConsultationLayout = (LinearLayout) findViewById(R.id.phone_consultation_layout);
		phoneConsultationLayout.setOnClickListener(this);
		phoneConsultationCodeView = (TextView) findViewById(R.id.phone_consultation_code_textview);
		phoneConsultationPriceView = (TextView) findViewById(R.id.phone_consultation_code_price);

		// 助力申请
		applyDoorLayout = (LinearLayout) findViewById(R.id.apply_the_door_layout);
		applyDoorLayout.setOnClickListener(this);

		// 个人信息
		personalLayout = (LinearLayout) findViewById(R.id.doctor_details_personal_layout);
		personalLayout.setOnClickListener(this);

		// 免费签约
		freeContractLayout = (LinearLayout) findViewById(R.id.doctor_free_contract_layout);
		freeContractLayout.setOnClickListener(this);

		// 关注医生
		attentionLayout = (LinearLayout) findViewById(R.id.doctor_attention_layout);
		attentionLayout.setOnClickListener(this);
		// 关注按钮文字
		attentionTextView = (TextView) findViewById(R.id.doctor_attention_textview);

		// Unlike the other screens, this one reads its extras inside initViews. The detail request
		// is sent only when a DoctorInfo was passed in.
		intentExtras = getIntent().getExtras();
		if(intentExtras!=null){
			doctorInfo = (DoctorInfo) intentExtras
					.getSerializable("data");
			if (doctorInfo != null) {
				// 头部标题
				titleView.setText(doctorInfo.getDoctorName());
				// 名称
				doctorNameView.setText(doctorInfo.getDoctorName());
				// 签约人数
				signedCodeView.setText("已签约(" + doctorInfo.getSignedCount()
						+ ")");
				// 更新医院名称
				hospitalNameView.setText(doctorInfo.getHospitalName());

				// imageLoader is created in onCreate before initViews is called. Without it this
				// call would fail.
				imageLoader.displayImage(headImageView,
						doctorInfo.getHeadUrl());
				// The doctor id is sent as a string built by concatenation.
				String doctorId = doctorInfo.getDoctorId()
						+ "";
				this.showDefaultLoading();
				RequestParams params = new RequestParams();
				params.put("v2", networkHelper.getToken());

				// 医生id
				params.put("doctorId", doctorId);
				// 提交请求
				detailRequestId = RequestManager.getInstance().sendRequest(this,
						"http://m.clinic-service.example/mobile/cbd/member/doctor_detail",
						params, this);
				// If the request is not sent, the loading dialog is closed here, and the views
				// keep only the data from the intent.
				if (detailRequestId == -1) {
					this.dismissLoading();
				}
			}
		}
		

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
	 * 页面返回结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 返回成功后重新检查是否需要购买
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			// When the purchase screen started with code 11 returns RESULT_OK, the server is asked
			// again. If needBuy is no longer "true", NeedBuyCallback opens the paid chat.
			checkNeedBuy();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// This bundle is used only by the personal-info and evaluation cases. The other cases
		// reuse the intentExtras field.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		// 返回
		case R.id.imageView_back:
			goBack();
			break;
		// 助力医生申请
		case R.id.apply_the_door_layout:
			// This entry only shows a toast and opens nothing.
			showToast("只有签约医生才能申请~");
			break;
		// 申请签约
		case R.id.doctor_free_contract_layout:
			// A user who is not logged in is sent to the login screen instead of the signing
			// screen.
			if (networkHelper.isLogin()) {
				// The field that held the incoming extras is reused here as the outgoing bundle.
				intentExtras = new Bundle();
				intentExtras.putSerializable("data", doctorInfo);
				openActivityWithData(SelectSigningTypeActivtiy.class, intentExtras);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		// 关注医生
		case R.id.doctor_attention_layout:
			if (networkHelper.isLogin()) {
				String doctorId = doctorInfo.getDoctorId() + "";
				this.showDefaultLoading();
				RequestParams params = new RequestParams();

				// 医生id
				params.put("doctorId", doctorId);
				params.put("v2", networkHelper.getToken());
				// 提交请求
				new StringBuilder("http://m.clinic-service.example/mobile/cbd/member/watch_doctor?")
						.append(params.toString());
				// The reply is routed through onRequestResult by watchRequestId.
				watchRequestId = RequestManager.getInstance().sendRequest(this,
						"http://m.clinic-service.example/mobile/cbd/member/watch_doctor",
						params, this);
				if (watchRequestId == -1) {
					this.dismissLoading();
				}
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		// 免费咨询
		case R.id.free_consultation_layout:
			// Unlike signing and phone consultation, a user who is not logged in here only gets a
			// toast and no login screen.
			if (networkHelper.isLogin()) {
				// The flag is cleared before the dialog appears, so the notice is shown once. The
				// chat then opens from the dialog's positive button through
				// FreeConsultDialogListener.
				if (networkHelper.isFirstFreeConsult()) {
					networkHelper.setFirstFreeConsult(false);
					// 提示对话框
					new AlertDialogBuilder(DoctorPersonalActivtiy.this)
							.setTitle("温馨提示")
							.setMessage(getString(R.string.dialog_freeconsult))
							.setPositiveButton("确定",
									new FreeConsultDialogListener(DoctorPersonalActivtiy.this))
							.create().show();
				} else {
					// This does the same as openChat(this, 1), but it stores the bundle in the
					// intentExtras field.
					intentExtras = new Bundle();
					intentExtras.putSerializable("data", doctorInfo);
					intentExtras.putInt("type", 1);
					openActivityWithData(ChatingActivtiy.class, intentExtras);
				}
			} else {
				showToast("请先登录");
			}
			break;
		// 图文咨询
		case R.id.graphic_consultation_layout:
			// There is no login check on this path, and the server's needBuy answer decides what
			// happens next.
			checkNeedBuy();
			break;
		// 电话咨询
		case R.id.phone_consultation_layout:
			if (networkHelper.isLogin()) {
				intentExtras = new Bundle();
				intentExtras.putSerializable("data", doctorInfo);
				openActivityWithData(ApplyTelePhoneActivity.class, intentExtras);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		// 个人信息
		case R.id.doctor_details_personal_layout:
			// No login check here either. The doctor is passed on as it stands.
			bundle.putSerializable("data", doctorInfo);
			openActivityWithData(DoctorDetailsActivity.class, bundle);
			break;
		// 用户评价
		case R.id.doctor_details_user_evlauation_layout:
			bundle.putSerializable("data", doctorInfo);
			openActivityWithData(UserEvaluationActivity.class, bundle);
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_doctor_personal);
		// Must come before initViews, which uses imageLoader to show the avatar.
		imageLoader = new AvatarLoader(this);
		initViews();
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
		// The page name must match the one passed in onResume.
		com.umeng.analytics.MobclickAgent
				.onPageEnd("DoctorPersonalActivtiy");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent
				.onPageStart("DoctorPersonalActivtiy");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	/** Opens the chat with the doctor: type 1 free, 2 paid picture-and-text consultation. */
	static void openChat(DoctorPersonalActivtiy activity, int type) {
		// Shared by FreeConsultDialogListener (type 1) and NeedBuyCallback (type 2).
		Bundle extras = new Bundle();
		extras.putSerializable("data", activity.doctorInfo);
		extras.putInt("type", type);
		activity.openActivityWithData(ChatingActivtiy.class, extras);
	}

	/** After the notice of the first free consultation the chat opens. */
	static class FreeConsultDialogListener implements DialogInterface.OnClickListener {
		private final DoctorPersonalActivtiy activity;

		FreeConsultDialogListener(DoctorPersonalActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Closes the dialog before the chat opens.
			dialog.dismiss();
			openChat(activity, 1);
		}
	}

	/** A paid consultation not yet bought gets an order; one already bought opens the chat. */
	static class NeedBuyCallback implements ApiResponseListener {
		private final DoctorPersonalActivtiy activity;

		NeedBuyCallback(DoctorPersonalActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public void onRequestResult(String response, boolean success, int requestCode) {
			// Closes the loading dialog that checkNeedBuy opened.
			activity.dismissLoading();
			if (!success) {
				activity.showToast(activity.getString(R.string.network_connect_error));
			} else if (!ResponseParser.isSuccess(response)) {
				AppUtils.showErrorMessage(activity, response);
			} else if ("true".equals(ResponseParser.getString(response, "needBuy"))) {
				createSingleOrder(activity);
			} else {
				openChat(activity, 2);
			}
		}
	}

	/** The new order opens the purchase screen; a purchase made there checks again (request 11). */
	static class CreateOrderCallback implements ApiResponseListener {
		private final DoctorPersonalActivtiy activity;

		CreateOrderCallback(DoctorPersonalActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public void onRequestResult(String response, boolean success, int requestCode) {
			activity.dismissLoading();
			if (!success) {
				activity.showToast(activity.getString(R.string.network_connect_error));
			} else if (ResponseParser.isSuccess(response)) {
				Bundle extras = new Bundle();
				// The order reply is parsed into a new OrderInfo and passed to the purchase
				// screen.
				extras.putSerializable("data", ResponseParser.fill(new OrderInfo(), response));
				// Request code 11 is the value onActivityResult checks before running checkNeedBuy
				// again.
				activity.openActivityForResult(SingleBuyActivity.class, extras, 11);
			} else {
				AppUtils.showErrorMessage(activity, response);
			}
		}
	}
}
