/*
 * Shows a web page in a SafeWebView for the "scheduleWebView" route, with an optional button below
 * it whose role depends on the extras. In visit-service mode the button opens order details; when
 * "isOrder" is set it opens a report download link. The page reports state back through the
 * JsOrderInterface callbacks (order id, title, illness description and family id), which are kept
 * in fields. The activity is registered on RxBus from initView until onDestroy. A RefreshHtmlEvent
 * reloads the page and, one second later, pushes the stored description and family id into the
 * page's saveInfor function.
 */
package com.fentedor.mediclientcbd.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.github.mzule.activityrouter.annotation.Router;
import com.valbefen.widget.SafeWebView;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.mediclientcbd.Interface.JsOrderInterface;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.familyInfor.RefreshHtmlEvent;
import com.fentedor.mediclientcbd.jsbridge.JsBridgeWebChromeClient;
import com.fentedor.mediclientcbd.ui.base.BaseWebViewActivity;
import com.fentedor.mediclientcbd.ui.neworder.OrderDetailActivity;

@Router(value = "scheduleWebView", boolExtra = "isOldPeopleVisitSer")
public class ServiceTableActivity extends BaseWebViewActivity implements View.OnClickListener, JsOrderInterface {

    private boolean isOldPeopleVisitSer = false;
    private boolean isOrder = false;
    private String webViewUrl;
    private String titleStr;
    private String downloadReadreportUrl;
    private SafeWebView webView;
    private Button btnCommit;
    private String mOrderId;
    private String mSelFamilyId;
    private String mIllnessDescribe;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.common_webview;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The RefreshHtmlEvent handler below only receives events while this registration lasts;
        // onDestroy removes it.
        RxBus.getDefault().register(this);
        webView = (SafeWebView) findViewById(R.id.webview);
        btnCommit = (Button) findViewById(R.id.btnCommit);
        btnCommit.setOnClickListener(this);
        mProgress = (ProgressBar) findViewById(R.id.mProgress);
        webView.setWebChromeClient(new JsBridgeWebChromeClient(null, mProgress));
        initWebview(webView);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isOldPeopleVisitSer = bundle.getBoolean("isOldPeopleVisitSer");
            webViewUrl = bundle.getString("url");
            titleStr = bundle.getString("title");
            isOrder = bundle.getBoolean("isOrder");
            downloadReadreportUrl = bundle.getString("downloadUrl");
        }
        if (titleStr != null) {
            titleBar.setNavTitle(titleStr);
        }
        // The two flags are checked separately, so when both are set the button shows the download
        // label, because that text is set last.
        if (isOldPeopleVisitSer) {
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setText(R.string.go_order);
        }
        if (isOrder) {
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setText(R.string.download_report);
        }
        loadUrl(webViewUrl);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyTransparent() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommit:
                // The click branch depends only on isOldPeopleVisitSer, and it does nothing until
                // the page has supplied an order id through getOrderId.
                if (isOldPeopleVisitSer) {
                    if (!TextUtils.isEmpty(mOrderId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("abstractId", mOrderId);
                        gotoActivity(OrderDetailActivity.class,bundle);
                    }
                } else {
                    // The report link is handed to whatever app handles ACTION_VIEW for that URI;
                    // an empty link is ignored.
                    if (!TextUtils.isEmpty(downloadReadreportUrl)) {
                        Uri uri = Uri.parse(downloadReadreportUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
                break;

        }
    }

    @Subscribe
    public void familyInforModify(RefreshHtmlEvent changedEvent){
        // The one-second delay lets the reloaded page come up before updateThread calls saveInfor
        // in it; calling it at once would target the page being replaced.
        loadUrl(webViewUrl);
        handler.postDelayed(updateThread, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    @Override
    public void getOrderId(String orderId) {
        super.getOrderId(orderId);
        mOrderId = orderId;
    }

    @Override
    public void getH5Param(String illnessDescribe, String selFamilyId) {
        // The callback may arrive off the UI thread, so the fields are written on the UI thread,
        // which is also the thread where the handler runs updateThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIllnessDescribe = illnessDescribe;
                mSelFamilyId = selFamilyId;
            }
        });
    }

    @Override
    public void changTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (title != null){
                    titleBar.setNavTitle(title);
                }
            }
        });
    }

    /**
     * 转义后放入单引号包围的 JS 字符串，null 保持原样
     */
    private static String escapeJs(String s) {
        // Escapes backslashes, single quotes and line breaks so the text cannot end the JS
        // literal: it's becomes it\'s. A null passes through and appears as null once
        // concatenated.
        if (s == null) {
            return null;
        }
        return s.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    Handler handler = new Handler();
    Runnable updateThread = new Runnable() {

        public void run() {
            // The script is injected only after the page has reported a family id; a missing
            // description is still sent, as null.
            if (!TextUtils.isEmpty(mSelFamilyId)) {
                webView.loadUrl("javascript:saveInfor('" + escapeJs(mIllnessDescribe) + "','" + escapeJs(mSelFamilyId) + "')");

            }
        }
    };
}
