/*
 * Shows a summary of a single service purchase, built from an OrderInfo passed in the intent,
 * together with the doctor's avatar. onCreate turns the order into display strings before
 * initViews writes them into the views, so the strings must be ready first. The payment button
 * does not pay. It opens a notice dialog in which the phone number is a tappable tel: link. An
 * AppUtils helper is created with a pay listener attached.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.OrderInfo;
import com.fentedor.mediclientcbd.dialog.AlertDialogBuilder;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.PayListenner;
import com.fentedor.mediclientcbd.util.AvatarLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单详情界面
 *
 */
public class SingleBuyActivity extends BaseSwileBackActivity implements View.OnClickListener {

	private ImageView backImage;
	private TextView titleView;
	private TextView nameText;
	private TextView doctorNameText;
	private TextView contentText;
	
	private Button paymentButton;

	private ImageView avatarImage;
	private AvatarLoader avatarLoader;
	private AppUtils helper;
	/**
	 * Empty defaults mean the text views get empty text when no extras arrive.
	 */
	private String orderTitle = "";
	private String doctorName;
	private String orderContent = "";
	private String avatarUrl;
	
	private Bundle extras;
	/**
	 * Replaced by the "data" extra in onCreate when extras are present.
	 */
	private OrderInfo order = new OrderInfo();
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
		 	case R.id.button_payment:
		 		
				SpannableString spanString = new SpannableString("抱歉，支付功能正在开发中，请致电400-000-0000付款");
				URLSpan span = new URLSpan("tel:" + "400-000-0000");
				// The span starts at offset 16, right after the sixteen-character prefix, and runs
				// for 12 characters. That covers exactly the twelve-character number, so only the
				// number becomes a link.
				spanString.setSpan(span, 16, 16 + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The dialog has a single button, and its listener only dismisses the dialog.
				new AlertDialogBuilder(this)
								.setTitle("温馨提示")
								.setMessage(spanString)
						 		.setPositiveButton("知道了", new DialogConfirmListener())
						 		.create().show();
		 		
		 		break;
		 	case R.id.imageView_back:
		 		goBack();
		 		break;
		 }
	 }
	
	
	/**
	 * 知道了
	 *
	 */
    class DialogConfirmListener implements DialogInterface.OnClickListener {
    	@Override
    	public void onClick(DialogInterface dialog, int which) {
    		dialog.dismiss();
         }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_buy);
		AppActivityManager.getInstance().addActivity(this);
		// The order is read before initViews because initViews puts the derived strings into the
		// views.
		extras = getIntent().getExtras();
		if (extras != null){
			order = (OrderInfo) extras.getSerializable("data");
			// For example, a service named Consult at price 50 gives the title "购买Consult" and the
			// content "Consult:50元/次".
			orderTitle = "购买" + order.getServiceName();
			doctorName = order.getDoctorName();
			orderContent = order.getServiceName() + ":" + order.getPrice() + "元/次";
			avatarUrl = order.getAvatarUrl();
			order.getServiceId();
		}
		initViews();
	}
	
	
	
	@Override
	protected final void initViews() {
		titleView = (TextView) findViewById(R.id.textView_title);
		titleView.setText(getResources().getString(R.string.order_form_title));
		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		
		nameText = (TextView) findViewById(R.id.single_buy_name_textview);
		nameText.setText(orderTitle);
		doctorNameText = (TextView) findViewById(R.id.single_buy_doctor_name_textview);
		doctorNameText.setText(doctorName);
		contentText = (TextView) findViewById(R.id.single_buy_content_textview);
		contentText.setText(orderContent);

		paymentButton = (Button) findViewById(R.id.button_payment);
		paymentButton.setOnClickListener(this);

		avatarImage = (ImageView) findViewById(R.id.circleImageView_head);
		avatarLoader = new AvatarLoader(this,R.drawable.default_avator);
		avatarLoader.loadImage(avatarImage, avatarUrl);
		
		helper = new AppUtils(this);
		// The helper is bound to this activity and given a LoadCallback as its pay listener.
		helper.setPayListener(new LoadCallback());
		
	}
	

	
	/**
	 * 回调
	 */
	   class LoadCallback implements PayListenner {

		@Override
		public void payResult(boolean success, Object data) {
		}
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
        // Page timing starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("SingleBuyActivity");
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SingleBuyActivity");
        MobclickAgent.onPause(this);
    }
}
