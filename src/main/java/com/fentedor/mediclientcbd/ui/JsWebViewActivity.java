/*
 * Web page host that bridges JavaScript calls to native code through NativeCallBack. initData
 * reads the URL, title, share and button options from the extras, appends familyMemberId to the
 * URL and sets the bridge chrome client. It then registers JsInvokeJavaScope with JSBridge before
 * loadUrl. The page later calls changeTitle, isLogin, isClick, getFamily, getOrderId and getTitle.
 * These calls set the title and the fields that isLogin and the order button depend on. Titles
 * come from the vcTitle extra or changeTitle, and getTitle is used only if neither has set one.
 */
package com.fentedor.mediclientcbd.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.github.mzule.activityrouter.annotation.Router;
import com.valbefen.widget.SafeWebView;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.UserServiceInforWriteBean;
import com.fentedor.mediclientcbd.common.JsInvokeJavaScope;
import com.fentedor.mediclientcbd.jsbridge.JSBridge;
import com.fentedor.mediclientcbd.jsbridge.JsBridgeWebChromeClient;
import com.fentedor.mediclientcbd.jsbridge.JsCallback;
import com.fentedor.mediclientcbd.jsbridge.NativeCallBack;
import com.fentedor.mediclientcbd.ui.base.BaseWebViewActivity;
import com.fentedor.mediclientcbd.ui.neworder.CommitOrderActivity;
import com.fentedor.mediclientcbd.ui.neworder.OrderDetailActivity;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Both route names open this screen, and the router reads isShare and isShowOrderButton as
 * booleans rather than strings.
 */
@Router(value = {"JsWebView", "scheduleWebView"},boolExtra = {"isShare", "isShowOrderButton"})
public class JsWebViewActivity extends BaseWebViewActivity implements NativeCallBack {

    private SafeWebView webView;
    private Button btnCommit;
    // Stays null until the page calls getOrderId, and the order button passes it to the order
    // detail screen.
    private String detailsRouterUrl;
    private String webUrl;
    private String titleStr;
    private String serviceId;
    private String doctorId;
    private String organizationId;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareIcon;
    private boolean isShowButton;
    private boolean isShare;
    private String serviceItemId;
    private String familyMemberId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.common_webview;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected boolean isApplyTransparent() {
        return false;
    }

    @Override
    protected void initView() {
        webView = (SafeWebView) findViewById(R.id.webview);
        btnCommit = (Button) findViewById(R.id.btnCommit);
        btnCommit.setOnClickListener(this);
        mProgress = (ProgressBar) findViewById(R.id.mProgress);
        initWebview(webView);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("url");
            isShowButton = bundle.getBoolean("isShowOrderButton");
            isShare = bundle.getBoolean("isShare");
            shareUrl = bundle.getString("shareUrl");
            shareTitle = bundle.getString("shareTitle");
            shareContent = bundle.getString("shareContent");
            shareIcon = bundle.getString("shareIcon");
            titleStr = bundle.getString("vcTitle");
            serviceItemId = bundle.getString("serviceItemId");
            familyMemberId = bundle.getString("familyMemberId");
            // The member id is appended with "&", which assumes the URL already has a query
            // string; "page?a=1" with id 7 becomes "page?a=1&familyMemberId=7".
            if (!StringUtil.isEmpty(familyMemberId)) {
                this.webUrl = webUrl + "&familyMemberId=" + familyMemberId;
            }
        }
        showTitle(titleStr);
        //初始化 WebView 设置
        webView.setWebChromeClient(new JsBridgeWebChromeClient(this, mProgress));
        // The chrome client and the bridge registration are set up before loadUrl, so both are in
        // place when the page starts loading.
        JSBridge.getInstance().clazz(JsInvokeJavaScope.class).inject();
        if (isShowButton) {
            btnCommit.setText(getResources().getString(R.string.check_order));
            btnCommit.setVisibility(View.VISIBLE);
        }
        // Share data from the extras is added only when isShare is true; changeTitle can add it
        // later from the page.
        if (isShare) {
            addShareModel(shareContent, shareTitle, shareUrl, shareIcon);
        }
        loadUrl(webUrl);

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first, and the switch below only adds these two
        // ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.finish:
                Map<String, String> map = new HashMap<>();
                // An empty map is sent, so the page gets an empty object under the
                // "saveFamilyInfor" callback; any exception from the call is dropped.
                JSONObject result = JsonUtil.jsToJsNativeObject(map);
                try {
                    JsCallback.newInstance(webView, null, "saveFamilyInfor").call(true, result, null);
                } catch (Exception e) {
                }
                break;

            case R.id.btnCommit:
                // If the page never called getOrderId, this passes a null router URL.
                mDataManager.gotoActivity(OrderDetailActivity.class, detailsRouterUrl);
                break;
        }
    }


    /**
     * h5修改标题
     *
     * @param data
     */
    @Override
    public void changeTitle(JSONObject data) {
        MaxLog.e(data.toString());

        // optString returns "" for a missing key, so after this call these fields are empty, never
        // null, and getTitle will no longer change the title.
        titleStr = data.optString("params");
        serviceId = data.optString("serviceId");
        doctorId = data.optString("doctorId");
        organizationId = data.optString("organizationId");
        serviceItemId = data.optString("serviceItemId");
        familyMemberId = data.optString("familyMemberId");
        showTitle(titleStr);

        // The share button appears only when the page sends isShow as the string "1"; the share
        // fields come from this message, not the extras.
        if (data.optString("isShow").equals("1")) {
            imgShare.setVisibility(View.VISIBLE);
            imgShare.setEnabled(true);
            //分享model data
            String shareTitle = data.optString("shareTitle");
            String shareIcon = data.optString("shareIcon");
            String shareUrl = data.optString("shareUrl");
            String shareContent = data.optString("shareContent");
            addShareModel(shareContent, shareTitle, shareUrl, shareIcon);
        }
    }


    /**
     * h5请求登录
     *
     * @param data
     */
    @Override
    public void isLogin(JSONObject data) {
        // Login state is read from the saved "IsLogin" flag and defaults to false.
        boolean isLogin = (boolean) SPUtils.readTempData(this, "IsLogin", false);
        if (isLogin == true) {
            // When logged in, nothing happens until changeTitle has supplied a non-empty
            // serviceId.
            if (!StringUtil.isEmpty(serviceId)) {
                String buyServiceItem = data.optString("buyServiceItem");
                Bundle bundle = new Bundle();
                bundle.putString("serviceId", serviceId);
                bundle.putString("organizationId", organizationId);
                bundle.putString("buyServiceItem", buyServiceItem);
                bundle.putString("serviceItemId", serviceItemId);
                if (!StringUtil.isEmpty(doctorId)) {
                    // doctorId arrives as text and must be numeric, or Integer.parseInt throws
                    // NumberFormatException.
                    bundle.putInt("doctorId", Integer.parseInt(doctorId));
                }
                if (!StringUtil.isEmpty(familyMemberId)) {
                    bundle.putString("familyMemberId", familyMemberId);
                }
                gotoActivity(CommitOrderActivity.class, bundle);
            }
        } else {
            Utils.gotoH5Login(this);
        }
    }

    @Override
    public void isClick(JSONObject json) {
        boolean isShowSave = json.optBoolean("isShowSave");
        if (isShowSave) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.save);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void getFamily(JSONObject data) {

        // The page data is converted to a UserServiceInforWriteBean and posted on the RxBus tag
        // "101", then the screen closes.
        UserServiceInforWriteBean object = JsonUtil.getObject(data.toString(), UserServiceInforWriteBean.class);
        RxBus.getDefault().post("101", object);
        finish();
    }

    @Override
    public void getOrderId(JSONObject object) {
        String abstractId = object.optString("abstractId");
        // Builds the router URL that the order button opens, with the page's abstractId as its
        // query parameter.
        detailsRouterUrl = "router://orderDetail?abstractId=" + abstractId;

    }

    @Override
    public void getTitle(String title) {
        // The page title is used only while no title came from the extras or from changeTitle.
        if (titleStr == null) {
            showTitle(title);
        }
    }

    private void showTitle(String title) {
        if (title != null) {
            titleBar.setNavTitle(title);
        }
    }
}
