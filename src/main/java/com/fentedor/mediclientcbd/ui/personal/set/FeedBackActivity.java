/*
 * Collects free-text feedback and posts it to the server, showing a live "length/300" counter
 * under the edit box. The activity registers itself as the box's TextWatcher, and only
 * afterTextChanged does any work, rewriting the counter after each edit. Submitting wraps the text
 * in a FeedbackBean and posts it as JSON to the feedback endpoint; on success it shows a toast and
 * closes. The customer-service label checks login first: a logged-in user triggers a GET whose
 * "router" value is handed to RouterManager, and anyone else is sent to login. No presenter is
 * used, and the loading and empty hooks do nothing.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class FeedBackActivity extends BaseSwileBackActivity implements TextWatcher {
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_submit)
    StateButton submitBtn;
    @BindView(R.id.tv_customer_service)
    TextView customerServiceTv;

    /**
     * Used only to build the counter label, so 12 typed characters display as "12/300".
     */
    private int MAX_LENGTH = 300;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.feed_back_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.feedback);
    }

    @Override
    protected void initView() {

        // Registers the activity as watcher before the label is set, so the label starts at
        // "0/300" and afterTextChanged keeps it current from the first keystroke.
        edtContent.addTextChangedListener(this);
        tvSize.setText("0/" + MAX_LENGTH);

        submitBtn.setOnClickListener(v -> {submitFeedback();});

        customerServiceTv.setOnClickListener(v -> {
            // Login is checked on each tap, not once at setup, so a user who logs in later reaches
            // the route fetch without reopening the screen.
            if(AppStatusManager.getLoginStatus()){
                getCustomService();
            } else {
                AppStatusManager.startLoginActivity(this,null);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        AppUtil.closeInputMethod(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence seq, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable text) {
        // Reads the length from edtContent itself rather than the passed Editable; it is the only
        // widget this watcher is attached to, so both hold the same text. The length counts UTF-16
        // chars.
        int len = edtContent.getText().toString().length();
        tvSize.setText(len + "/" + MAX_LENGTH);
    }

    private void submitFeedback(){
        // TextUtils.isEmpty is true for null or zero length, so an empty box only shows the hint
        // toast, while text made only of spaces is still sent.
        if (TextUtils.isEmpty(edtContent.getText())) {
            ToastUtil.normal(R.string.hint_feedback);
            return;
        }
        FeedbackBean feedbackBean = new FeedbackBean();
        feedbackBean.setContent(edtContent.getText().toString());

        // Only onSuccess is overridden, so a failed post leaves the screen open with whatever the
        // base ParseCallback does on failure.
        HttpUtil.getInstance().httPostJson("/feedback/submit/", feedbackBean, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int status) {
                    ToastUtil.normal(R.string.submit_success);
                    finish();
            }
        }, "");
    }


    public void getCustomService(){
        RequestParams requestParams = new RequestParams();
        HttpUtil.getInstance().httGet("/get/customer/service/", requestParams, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int status) {
               // Navigates only when the response JSON exists and has a "router" key; that value
               // is read as a string and passed to RouterManager, otherwise the tap has no visible
               // effect.
               if(responseCode!=null&&responseCode.getResponseJson()!=null){
                   if(responseCode.getResponseJson().has("router")){
                       RouterManager.getInstance().navigation(FeedBackActivity.this,responseCode.getResponseJson().get("router").getAsString());
                   }
               }
            }
        }, "");
    }

    /**
     * Request body for the feedback post; its single field is filled by submitFeedback just before
     * sending.
     */
    class FeedbackBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
