/*
 * Lets the user edit a phone number and hands it back to the screen that started this one for a
 * result. The current number arrives in the "phone" extra and prefills the field. Tapping the
 * title bar's finish action validates the trimmed input and, if it passes, returns it under the
 * same "phone" key with RESULT_OK. The soft keyboard is closed whenever the screen pauses.
 */
package com.fentedor.mediclientcbd.ui.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

/**
 * Title:修改手机号
 */
@Router("modifyReceivingCall")
public class ModifyReceivingCallActivity extends BaseSwileBackActivity {

    private EditText et_phone;
    private Bundle bundle;
    private String phone;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_phone);
        // The finish action is registered with id R.id.finish and this activity as listener, which
        // is how onClick receives it.
        titleBar.setNavRightText(R.string.finish, R.id.finish, this);
    }

    @Override
    protected void initView() {
        et_phone = (EditText) findViewById(R.id.editText_modify_phone);
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
        if (!StringUtils.isEmpty(phone)) {
            et_phone.setText(phone);
            // Puts the cursor after the last character so editing starts at the end.
            et_phone.setSelection(phone.length());
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                String mPhone = et_phone.getText().toString().trim();
                // Any non-empty trimmed text of exactly 11 characters is accepted, whatever the
                // characters are. For example, an 11-character entry is returned, while a
                // 10-character one only shows the toast and keeps the screen open.
                if (!StringUtils.isEmpty(mPhone) && mPhone.length() == 11) {// 检测手机号格式是否正确
                    Intent intent = new Intent();
                    intent.putExtra("phone", mPhone);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else
                    ToastUtil.showMessage("请填写正确的手机号");
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the keyboard on pause keeps it from lingering after finish, or when another
        // screen covers this one.
        InputMethodUtils.closeInputMethod(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // A first back press is consumed without finishing, so it never reaches the default
        // handling. Held-key repeats and all other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
