/*
 * Shows the payment-success screen, where the user can open the paid order's details, call the
 * service line, or leave. It reads the order's abstractId from the launching extras. Every exit
 * goes through back(), which sends a pay-success broadcast before closing the screen. So listeners
 * get that broadcast whether the user taps back, presses the back key, or uses either button. The
 * page and session are reported to Umeng analytics on resume and pause.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.base.BaseActivity;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.umeng.analytics.MobclickAgent;

public class PaySuccessActivity extends BaseActivity {

    private ImageView imgBack;
    private TextView tvTitle;
    private Intent intent;
    private Bundle bundle;

    private Button btnSearchOrder;
    private Button btnCallServer;

    private String abstractId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_pay_success);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // abstractId stays null when the screen is started without extras, and the search
            // button then forwards that null to the details screen.
            abstractId = bundle.getString("abstractId");
        }
        btnSearchOrder = (Button) findViewById(R.id.btn_search_order);
        btnSearchOrder.setOnClickListener(this);
        btnCallServer = (Button) findViewById(R.id.btn_call_server);
        btnCallServer.setOnClickListener(this);

    }

    @Override
    protected void initViewTitle() {
        imgBack = (ImageView) findViewById(R.id.left);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(getString(R.string.pay_result_ok));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                back();
                break;
            case R.id.btn_search_order:
                bundle = new Bundle();
                bundle.putString("abstractId",abstractId);
                // The details screen is opened first, and then this screen closes through back(),
                // so the success broadcast still goes out.
                startActivity(com.fentedor.mediclientcbd.activity.OrderRecordDetailsActivity.class,bundle);
                back();
                break;
            case R.id.btn_call_server:
                // ACTION_CALL needs the call-phone permission and throws SecurityException when it
                // is not granted. The catch then falls back to ACTION_DIAL, which only opens the
                // dialer with the number filled in.
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:555 0100 00"));
                try {
                    startActivity(intent);
                } catch (SecurityException e) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555 0100 00"));
                    startActivity(intent);
                }
                back();
                break;
            default:
                break;
        }
    }

    private void back() {
        // This broadcast is the one step that every exit path shares, and it is always sent before
        // the screen animates closed.
        sendBroadcast(new Intent().setAction("com.fentedor.client.pay.order.success"));
        animFinsih();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back() finishes the activity, and super still receives the key afterwards.
            back();
        }
        return super.onKeyDown(keyCode, event);
    }
}
