/*
 * Lets the user type feedback text and post it to the server. The title bar's submit text stays
 * disabled while the trimmed input is empty. A text watcher keeps the button and a character
 * counter in step with each edit. Submitting posts the trimmed text and shows a saving dialog for
 * the length of the request. On success a dialog asks the user to confirm and then closes the
 * screen; a failure shows the server's message as a toast.
 */
package com.fentedor.mediclientcbd.ui.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.dialog.MaterialDialog;

@Router("feedBack")
public class FeedBackActivity extends BaseSwileBackActivity {
    /**
     * Used only as the denominator of the counter label.
     */
    private static final int DEFAULT_SIZE = 300;

    private TextView tv_size;
    private EditText et_feedback;
    private String content;
    private TextView tvNext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.setting_feedback);
        // initView reads tvNext, so it relies on initTitle having run first.
        tvNext = (TextView) titleBar.setNavRightText("提交", R.id.submit, this);
    }

    @Override
    protected void initView() {
        et_feedback = (EditText) findViewById(R.id.feedbak_msg_edittext);
        // Submit starts disabled when the field is empty or holds nothing but whitespace.
        if (StringUtils.isEmpty(et_feedback.getText().toString().trim())) {
            tvNext.setEnabled(false);
        }
        tv_size = (TextView) findViewById(R.id.feedback_tv_size);
        tv_size.setText("0/" + DEFAULT_SIZE);
    }

    @Override
    protected void initData() {
        addEditTextListener();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                SubmitFeedback();
                break;
        }
    }

    private void addEditTextListener() {
        et_feedback.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the raw length while the button checks the trimmed text, so
                // typing three spaces shows "3/300" but leaves submit disabled.
                tv_size.setText(s.length() + "/" + DEFAULT_SIZE);
                content = et_feedback.getText().toString().trim();
                if (content.length() > 0) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });
    }

    private void SubmitFeedback() {
        // The text is read again at the moment of submit instead of using the content field, and
        // this local shadows that field.
        String content = et_feedback.getText().toString().trim();

        RequestParams params = new RequestParams();
        params.put("content", content);
        HttpUtil.getInstance().httPost(Urls.SUGGEST_BACK, params, new ParseCallBack<String>() {

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                // The saving dialog opened here is closed in onAfter.
                startDialog(R.string.saveing);
            }

            @Override
            public void onSuccess(String object, ResponseCode rc, int id) {
                final MaterialDialog dialog = new MaterialDialog(FeedBackActivity.this);
                dialog.setTitle("提示");
                dialog.setMessage(R.string.feedback_dialog_message);
                dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only the confirm button finishes the activity; this dialog sets no
                        // negative button.
                        finish();
                    }
                });
                dialog.show();
            }

            @Override
            public void onFailure(ResponseCode rc, int id) {
                ToastUtil.showMessage(rc.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                stopDialog();
            }
        }, "feedbackactivity", 64);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        InputMethodUtils.closeInputMethod(this);
    }
}
