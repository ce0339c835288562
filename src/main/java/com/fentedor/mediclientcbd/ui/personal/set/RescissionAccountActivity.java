/*
 * Walks the user through closing their account. A warning web page loads into the container, and
 * the user must tick an agreement icon before submitting. Tapping the icon toggles isAgree and
 * swaps its image. The agreement text is rendered from HTML, and its links open
 * HybridWebViewActivity. Submit is refused with a toast until isAgree is true. Otherwise it posts
 * an empty JSON body to the rescission endpoint: failure shows a dialog with the server's message,
 * and success opens RescissionAccountSuccessActivity.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseWebViewActivity;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.TextLinkUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class RescissionAccountActivity extends BaseWebViewActivity<BasePresenter<BaseView>> {
    @BindView(R.id.container)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_submit)
    StateButton submitBtn;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    /**
     * Starts false and is flipped only by tapping the icon, so submission needs an odd number of
     * taps.
     */
    private boolean isAgree = false;
    /**
     * Created on the first failure and reused for every later one.
     */
    private CommonDialog commonDialog;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rescission_accout;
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
    public void setTitle(String title) {

    }

    @Override
    public ViewGroup getWebParent() {
        // The container handed to the base class as the parent for the web view.
        return mLinearLayout;
    }

    @Override
    public void openFileImageChooseProcess(ValueCallback<Uri[]> uploadMessageForAndroid5) {

    }

    @Override
    protected void initData() {
        // Hides the web view's vertical scrollbar, then loads the warning page.
        mHybridWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        loadUrl("https://gate1.company.example/operating-activities/index.html#/warning");
    }

    @Override
    protected void initView() {
        // The base setup runs before this screen's own listeners and text are set.
        super.initView();
       submitBtn.setOnClickListener(v->{
           submitFeedback();
       });
       // Flips the flag and swaps the icon together, so the image always matches isAgree.
       ivAgreement.setOnClickListener(v -> {isAgree = !isAgree;
           ivAgreement.setImageResource(isAgree ? R.drawable.ic_select_members_selected
                   : R.drawable.ic_select_members_normal);});
       // The HTML comes from CommonUtil and is rendered with Html.fromHtml. initLinkUtil is then
       // called on the text view that now holds that rendered text.
       tvAgreement.setText(Html.fromHtml(CommonUtil.getRescissionAgreement()));
       initLinkUtil();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("注销账户");
    }

    private void submitFeedback(){
        // Guard: without agreement, only the tips toast shows and nothing is sent.
        if(!isAgree){
            ToastUtil.normal(R.string.select_rescission_account_tips);
            return;
        }
            // The body is an empty string, so the request carries no user data of its own.
            HttpUtil.getInstance().httPostJson("/user/rescission/", "", new ParseCallback() {
                @Override
                public void onFailure(ResponseCode responseCode, int status) {
                    super.onFailure(responseCode, status);
                    // The base failure handling runs first, then the server message from
                    // responseCode is shown.
                    showTipsDialog(responseCode.getMsg());
                }

                @Override
                public void onSuccess(Object o, ResponseCode responseCode, int status) {
                    rescissionSuccess();
                }
            }, "");

    }

    public void showTipsDialog(String errMsg) {
        // The message is set only when the dialog is first built. Later calls reuse that dialog
        // and its text, and show it only if it isn't already visible.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
            commonDialog.setTitle("提示");
            commonDialog.setMessage(errMsg);
            commonDialog.setPositiveButton("知道了", v -> commonDialog.dismiss());
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    private void initLinkUtil() {
        // Link text is tinted with color_BE3468. A tapped link's URL is logged and opened in
        // HybridWebViewActivity with a fixed notice title.
        new TextLinkUtil(tvAgreement, getResources().getColor(R.color.color_BE3468),linkUrl -> {
            MaxLog.i("linkUrl: " + linkUrl);
            Bundle bundle = new Bundle();
            bundle.putString("title", "医家账号注销须知");
            bundle.putString("shareUrl",  linkUrl);
            ActivityStartUtil.gotoActivity(this, HybridWebViewActivity.class, bundle);
        });
    }

    private void rescissionSuccess(){
        // Success only opens the confirmation screen; logging out is left to that screen.
        ActivityStartUtil.gotoActivity(this, RescissionAccountSuccessActivity.class);
    }
}
