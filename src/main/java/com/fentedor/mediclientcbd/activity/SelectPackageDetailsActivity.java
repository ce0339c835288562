/*
 * Shows one package's details and starts its purchase. The PackageInfo, doctorId and orderNo
 * arrive in the launch extras. initViews immediately requests the full details, and
 * onRequestResult fills in the name, price and description. Pay either shows a notice dialog with
 * a tappable phone link, when an orderNo is already known, or posts a create-order request. The
 * orderNo from that reply is handed to the AppUtils pay helper, whose result comes back through
 * PackagePayListener.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.bean.PackageInfo;
import com.fentedor.mediclientcbd.dialog.AlertDialogBuilder;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.PayListenner;
import android.content.DialogInterface;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.umeng.analytics.MobclickAgent;

public class SelectPackageDetailsActivity extends BaseSwileBackActivity implements OnClickListener, ApiResponseListener{
	private TextView titleText;
	private ImageView backImage;
	private TextView packageNameText;
	private TextView packagePriceText;
	private TextView packageDesText;
	private Button payButton;
	private PackageInfo packageInfo;
	private Bundle webBundle;
	/**套餐详情接口id*/
	private int detailRequestId=0;
	/**参加套餐创建订单接口id*/
	private int payRequestId=0;
	/**
	 * Stays 0 when the extra is missing. It is sent as-is in the create-order request.
	 */
	private int doctorId=0;
	private AppUtils payHelper;
	/**
	 * Comes from the launch extras and is then replaced by the create-order reply. A non-empty
	 * value switches Pay to the notice-dialog path.
	 */
	private String orderNo;
	private TextView agreementText;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		this.setContentView(R.layout.activity_select_package_details);
		this.initViews();
	}
	
	@Override
	protected final void initViews() {
		titleText=(TextView) this.findViewById(R.id.textView_title);
		titleText.setText(this.getResources().getString(R.string.select_packages));
		backImage=(ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		packageNameText=(TextView) findViewById(R.id.package_name_textview);
		packagePriceText=(TextView) findViewById(R.id.package_price_textview);
		packageDesText=(TextView) findViewById(R.id.package_des_textview);
		payButton=(Button) findViewById(R.id.button_payment);
		agreementText =  (TextView) findViewById(R.id.select_package_details_agreement);
		agreementText.setOnClickListener(this);
		payButton.setOnClickListener(this);
		// The launch extras are held in webBundle until the agreement link replaces it with its
		// own bundle.
		webBundle=this.getIntent().getExtras();
		if(webBundle!=null){
			packageInfo=(PackageInfo) webBundle.getSerializable("data");
			doctorId=webBundle.getInt("doctorId", 0);
			orderNo=webBundle.getString("orderNo");
			if(packageInfo!=null){
				titleText.setText(packageInfo.getName()+"详情");
			}
		}
		// The launch extras must carry a PackageInfo under "data", because its id is read here
		// without a null check.
		this.showDefaultLoading();
		RequestParams params=new RequestParams();
		params.put("packageId", packageInfo.getId());
		detailRequestId=RequestManager.getInstance().sendRequest(this, "http://m.health-app.example/mobile/v3/persion/package/packagedetail", params, this);
		if(detailRequestId==-1){
			this.dismissLoading();
		}
		payHelper = new AppUtils(this);
		// The listener is attached before any order exists, so it is in place when pay is called
		// from onRequestResult.
		payHelper.setPayListener(new PackagePayListener(this));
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
			case R.id.select_package_details_agreement:
				webBundle = new Bundle();
				// The key "tilte" is kept as spelled, matching the other web-page launches here.
				webBundle.putString("tilte", "私家医生服务协议");
				webBundle.putString("url", "http://203.0.113.36/privateAgreement.html");
				this.openActivityWithData(PublicWebViewActivity.class, webBundle);
				break;
		case R.id.button_payment:
			if(AppUtils.isNotEmpty(orderNo)){
				SpannableString message = new SpannableString("抱歉，支付功能正在开发中，请致电400-1234-567付款");
				URLSpan call = new URLSpan("tel:400-1234-567");
				// Characters 16 to 28 are the twelve-character number that follows the first
				// sixteen characters of the message. The span makes them a tel: link.
				message.setSpan(call, 16, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
				// The dialog's single button only dismisses the dialog.
				new AlertDialogBuilder(this).setTitle("温馨提示").setMessage(message).setPositiveButton("知道了", new PayNoticeClickListener(this)).create().show();

			}else{
				//创建订单，调用支付接口。
				showDefaultLoading();
				RequestParams params=new RequestParams();
				params.put("v2", networkHelper.getV2Param());
				params.put("packageId", packageInfo.getId());
				params.put("doctorId",doctorId);
				params.put("terminal", 1);
				params.put("payChannel", 1);
				new StringBuilder("http://m.health-app.example/mobile/v3/persion/order/createpackage").append(params.toString());
				payRequestId=RequestManager.getInstance().sendRequest(this, "http://m.health-app.example/mobile/v3/persion/order/createpackage", params, this);
				if(payRequestId==-1){
					this.dismissLoading();
				}
				// This break sits inside the else. The notice path falls through to default and
				// breaks there, with the same effect.
				break;
			}
		default:
			break;
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.goBack();
		}
		return super.onKeyDown(keyCode, event);

	}
	
	@Override
	public final void onRequestResult(String result, boolean isSuccess, int requestID) {
		this.dismissLoading();
		if(isSuccess){
			// The detail and pay ids are tested in separate ifs, so a reply is handled under
			// whichever stored id it equals.
			if(requestID==detailRequestId){
				if(ResponseParser.isSuccess(result)){
					// fill returns the object that replaces packageInfo. When it returns null, the
					// views keep their current text.
					packageInfo=ResponseParser.fill(packageInfo, result);
					if(packageInfo!=null){
						packageNameText.setText(packageInfo.getName());
						// A price of 300 over 3 months shows as "300元/3月".
						packagePriceText.setText(packageInfo.getPrice()+"元/"+packageInfo.getMonths()+"月");
						// Commas become line breaks, so "a,b" is shown on two lines.
						packageDesText.setText(packageInfo.getDescription().replace(",","\n" ));
					}
				}else{
				AppUtils.showErrorMessage(SelectPackageDetailsActivity.this, result);
				}
			}
			if(requestID==payRequestId){
				if(ResponseParser.isSuccess(result)){
					// The orderNo is kept, so a later Pay tap takes the notice-dialog path instead
					// of creating another order.
					orderNo=ResponseParser.getString(result, "orderNo");
					this.showToast("订单号为:"+orderNo);
					// The price goes through its string form to a double, so 300 becomes "300" and
					// then 300.0. The second argument is an empty string.
					payHelper.pay(packageInfo.getName(), "", orderNo, Double.parseDouble(String.valueOf(packageInfo.getPrice())));
				}else{
					AppUtils.showErrorMessage(SelectPackageDetailsActivity.this, result);
				}
			}
		}else{
			this.showToast(getString(R.string.network_connect_error));
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SelectPackageDetailsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SelectPackageDetailsActivity");
		MobclickAgent.onResume(this);
	}

	/** Paid: the screen closes; not paid: the payment service's refusal is told. */
	static class PackagePayListener implements PayListenner {
		private final SelectPackageDetailsActivity activity;

		PackagePayListener(SelectPackageDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void payResult(boolean success, Object data) {
			// On success the screen closes with the slide-right animation. Otherwise it only shows
			// a toast and stays open.
			if (success) {
				activity.showToast("支付成功");
				activity.goBack();
			} else {
				activity.showToast("支付未完成");
			}
		}
	}

	/**
	 * Holds the activity but only dismisses the dialog.
	 */
	static class PayNoticeClickListener implements DialogInterface.OnClickListener {
		private final SelectPackageDetailsActivity activity;

		PayNoticeClickListener(SelectPackageDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
}
