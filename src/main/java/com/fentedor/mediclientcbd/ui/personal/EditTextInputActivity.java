/*
 * An editing screen for one text value that saves the entered text to the server as the user's
 * real name. initData reads "title", "type" and "value" from the intent extras and pre-fills the
 * field; it relies on et_content, which initView sets. Tapping save trims the input and shows the
 * hint message if the result is empty. Otherwise save posts the text and, on success, publishes it
 * on RxBus, returns it to the caller as the "value" extra and finishes.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

/**
 * 个人资料编辑
 * */
public class EditTextInputActivity extends BaseSwileBackActivity {

    /**
     * title, type and value come from the launching intent's extras; message is the toast text for
     * empty input and is assigned only for the "full_name" type.
     */
    private String title;
    private String type;
    private String value;
    private String message;
    private String content;

    private EditText et_content;
    private Bundle bundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_editext_input;
    }

    @Override
    protected void initTitle() {
        // Registers the save button under R.id.submit with this activity as listener, so taps
        // arrive in onClick.
        titleBar.setNavRightText(R.string.save, R.id.submit, this);

    }

    @Override
    protected void initView() {
        et_content = (EditText) findViewById(R.id.edittext_username);
    }

    @Override
    protected void initData() {

        bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            type = bundle.getString("type");
            value = bundle.getString("value");
        }
        // Only the "full_name" type sets the hint, the empty-input message and the title bar text.
        if ("full_name".equals(type)) {
            message = getString(R.string.edittext_input_full_name);
            et_content.setHint(R.string.edittext_input_full_name);
            titleBar.setNavTitle(title);
        }

        if (!StringUtils.isEmpty(value)) {
            et_content.setText(value);
            // Puts the cursor after the pre-filled text; for a value "Li" the selection index is
            // 2.
            if (value.length() > 0) {
                et_content.setSelection(value.length());
            }
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Trimming makes whitespace-only input count as empty, so it gets the toast
                // instead of a request.
                content = et_content.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showMessage(message);
                    return;
                } else {
                    save(content);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodUtils.closeInputMethod(this);
    }

    /**
     * 保存真实姓名
     */
    private void save(final String value) {
        // The text is always sent under the "realname" key, whatever type was passed in.
        RequestParams params = new RequestParams();
        params.put("realname",value);
        HttpUtil.getInstance().httPost(Urls.EDIT_PERSONAL_DATA, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                // The progress dialog opened here is closed in onAfter.
                startDialog(R.string.saveing);
            }
            @Override
            public void onSuccess(String result, ResponseCode responseCode, int id) {
                    // The new value is both posted on the bus and returned in the result intent,
                    // which PersonalDataActivity reads for request code 1.
                    RxBus.getDefault().post("1021", value);
                    Intent intent = new Intent();
                    intent.putExtra("value", value);
                    setResult(RESULT_OK, intent);
                    finish();

            }
            @Override
            public void onFailure(ResponseCode code, int id) {
                ToastUtil.showMessage(code.getMsg());

            }
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                stopDialog();
            }
        },"EditTextInputActivity",78);

    }
}
