/*
 * Screen that posts a call request built from the number passed in as "phone" and the member's own
 * stored number, then switches into a waiting state. initData fills the fields from the extras and
 * the stored "userPhone" value. The call button sends them to the server, and only a successful
 * response reaches callTel, which greys out the button and hides the pre-call layout. The member's
 * number can be replaced through ModifyReceivingCallActivity, whose answer comes back on request
 * code 1. Leaving by the back arrow or by the back key reports RESULT_OK in both cases.
 */
package com.fentedor.mediclientcbd.ui.call;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

/**
 * Title:拨号
 */
@Router("call")
public class CallActivity extends BaseActivity {

    private TextView tv_username, tv_phone, tv_tips, tv_modify;
    private CircleImageView imageView;
    /**
     * mCallName holds the "phone" extra and is sent as docNumber. docNumber holds the member's own
     * stored number and is sent as memberNumber.
     */
    private String mCallName, userName, docNumber, abstractId, url;
    /**
     * Holds the launch extras first, and is later overwritten with the bundle handed to the
     * number-editing screen.
     */
    private Bundle bundle;
    private RelativeLayout rl_before;
    private Button btn_call;
    private ImageButton left;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_call;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        imageView = (CircleImageView) findViewById(R.id.image_call_icon);
        tv_username = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_tips = (TextView) findViewById(R.id.tv_call_tips);
        rl_before = (RelativeLayout) findViewById(R.id.call_layout_before);
        tv_modify = (TextView) findViewById(R.id.tv_modify_phone);
        tv_modify.setOnClickListener(this);
        tv_modify.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_call = (Button) findViewById(R.id.btn_call_phone);
        btn_call.setOnClickListener(this);
        left = (ImageButton) findViewById(R.id.left);
        left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Read whether or not extras exist, with an empty string when nothing is stored. This
        // value is what makeCall sends as memberNumber unless the user edits it.
        docNumber = (String) SPUtils.readTempData(this, "userPhone", "");
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mCallName = bundle.getString("phone");
            userName = bundle.getString("username");
            tv_username.setText(userName);
            tv_phone.setText(docNumber);
            // The "0" default applies when the extra is missing, so abstractId is not null once
            // extras exist.
            abstractId = bundle.getString("abstractId", "0");
            url = bundle.getString("url");
        }
        // Runs outside the extras check, so url may still be null here. bg_call_round is passed
        // alongside as the image resource argument.
        ImageLoaderHelper.displayImage(url, imageView, R.drawable.bg_call_round);

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyTransparent() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.btn_call_phone:
                makeCall();
                break;
            case R.id.tv_modify_phone:
                bundle = new Bundle();
                bundle.putString("phone", docNumber);
                // Request code 1 is matched in onActivityResult to take the edited number back.
                gotoActivityReSult(ModifyReceivingCallActivity.class, bundle, 1);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled edit, keeps the current number and label.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        docNumber = data.getStringExtra("phone");
                        tv_phone.setText(docNumber);
                    }
                    break;
            }
        }

    }

    /**
     * Posts the two numbers and abstractId to Urls.CALL_PHONE, with the loading view shown in
     * onBefore and hidden in onAfter. The failure callback does nothing, so the button stays
     * enabled and untouched.
     */
    private void makeCall() {
        RequestParams params = new RequestParams();
        params.put("docNumber", mCallName);
        params.put("memberNumber", docNumber);
        params.put("abstractId", abstractId);
        HttpUtil.getInstance()
                .httPost(Urls.CALL_PHONE, params, new ParseCallBack<String>() {

                    @Override
                    public void onSuccess(String response, ResponseCode head, int id) {
                        // Only a successful response moves the screen into the waiting state.
                        callTel();
                    }

                    @Override
                    public void onFailure(ResponseCode head, int id) {

                    }

                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        showLoadView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoadView();
                    }
                }, "callActivity", 58);
    }

    /**
     * 拨打电话
     */
    private void callTel() {
        // 拨打电话后，按钮置灰并显示等待，隐藏拨号前的布局
        btn_call.setEnabled(false);
        btn_call.setBackgroundResource(R.drawable.button_cusstom_gray);
        btn_call.setText(R.string.wait_phone);
        btn_call.setTextColor(ContextCompat.getColor(this, R.color.text_up));
        rl_before.setVisibility(View.GONE);
        tv_tips.setText(R.string.call_phone_tip1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that it finishes with RESULT_OK, matching the left
        // arrow. Other keys fall through to the default handling.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
