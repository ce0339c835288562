/*
 * Lets the user edit one text value, prefilled from the value extra, and save it to the server as
 * the member's realname. On success it returns the trimmed text to the caller under the value
 * extra with RESULT_OK and closes. initViewTitle must run before loadInputType, which sets the
 * title and hint only when the type extra is full_name.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 简单的输入页面
 */
public class EditTextInputActivity extends BaseSwileBackActivity {

    private EditText et_content;
    private Button btnNext;
    private TextView tvTitle;
    private ImageButton ivBack;

    /**
     * message is the toast text for empty input; only loadInputType sets it.
     */
    private String content;
    private String message;

    private Bundle bundle;
    private String title;
    private String type;
    /**
     * Extras are read once in initViewById: type drives loadInputType and value prefills the
     * field.
     */
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editext_input);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();

        bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            type = bundle.getString("type");
            value = bundle.getString("value");
        }
        et_content = (EditText) findViewById(R.id.edittext_username);
        // Called after et_content and tvTitle exist, since it writes the hint and the title.
        loadInputType();

        if (!StringUtils.isEmpty(value)) {
            et_content.setText(value);
            if (value.length() > 0) {
                // Puts the cursor after the prefilled text, e.g. a value of "abc" gives selection
                // 3.
                et_content.setSelection(value.length());
            }
        }
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        btnNext = (Button) findViewById(R.id.right);
        btnNext.setText(R.string.save);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                // Input is trimmed first, so whitespace-only text counts as empty and shows the
                // message toast instead of saving.
                content = et_content.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showMessage(message);
                    return;
                }
                save(content);
                break;
        }

    }

    /**
     * 保存姓名
     **/
    private void save(final String value) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.health-portal.example").append("/member/editMember/");
        RequestParams params = new RequestParams();
        params.put("realname", value);
        HttpClientUtils.getInstance().httpPost(this, url.toString(), params, R.string.saveing, new HttpRequestCallBack() {

            @Override
            public void onSuccess(boolean isSuccess, String result, int id) {
                if (isSuccess) {
                    setResult(value);
                }
            }
        });
    }

    /**
     * Overload taking the text: it wraps the text in a result intent under value, calls the
     * framework setResult with RESULT_OK and finishes.
     */
    private void setResult(String value) {
        Intent intent = new Intent();
        intent.putExtra("value", value);
        setResult(RESULT_OK, intent);
        animFinsih();
    }

    /**
     * 根据所传类型加载不同提示内容
     */
    private void loadInputType() {
        if (type.equals("full_name")) {
            message = getString(R.string.edittext_input_full_name);
            et_content.setHint(R.string.edittext_input_full_name);
            tvTitle.setText(title);
        }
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
        // Closes the soft keyboard whenever the screen pauses.
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not consumed, so it still reaches super.onKeyDown after animFinsih.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
