/*
 * Shares the title, content, icon and link from a page's params. When the dialog is hidden, the
 * share goes straight to the channel named by sharePipe. Otherwise a SharePopupWindow lets the
 * user pick. In both cases this object is the share callback, and each outcome reaches the page's
 * callback name with a code: 0 for success, 1 for cancel or failure, and 2 when the target app is
 * not installed. The callbacks read the WebView and params kept in fields, so a newer request on
 * the same instance redirects earlier outcomes.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.valbefen.utils.lIog.Logger;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamShare;
import com.fentedor.mediclientcbd.popupwindow.SharePopupWindow;
import com.tencent.smtt.sdk.WebView;

import common.share.ShareBean;
import common.share.ShareUtil;

/**
 * 分享
 */

public class HybridActionShare extends HybridAction implements ShareUtil.ShareCallback {


    private WebView webView;
    private HybridParamShare paramShare;
    private static final String WXCIRCLE = "wxCircle";
    private static final String WXFRIENDS = "wxFriends";
    private static final String QQ = "qq";
    private static final String WEIBO = "weibo";

    @Override
    public void onAction(final WebView view, String params, String jsCallBackMethod) {
        this.webView = view;
        // Empty params only log, and paramShare keeps its value from any earlier call.
        if (!StringUtil.isEmpty(params)) {
            paramShare = mGson.fromJson(params, HybridParamShare.class);
            share(view, paramShare);
        } else {
            Logger.e("params isEmpty");
        }
    }

    /**
     * 分享
     *
     * @param view
     * @param paramShare
     */
    private void share(final WebView view, final HybridParamShare paramShare) {
        final ShareBean shareBean = new ShareBean();
        shareBean.setTitle(paramShare.getTitle());
        shareBean.setText(paramShare.getContent());
        shareBean.setImageUrl(paramShare.getIcon());
        shareBean.setUrl(paramShare.getLink());
        if (paramShare.isHideDialog()) {
            // With the dialog hidden but no sharePipe, nothing is shared and no callback is sent.
            if (!StringUtil.isEmpty(paramShare.getSharePipe())) {
                ShareUtil shareUtil = new ShareUtil(view.getContext(), shareBean);
                if (paramShare.isHideToast()) {
                    shareUtil.setShowToast(false);
                } else {
                    shareUtil.setShowToast(true);
                }
                shareUtil.setShareCallback(this);
                // A value outside the four constants matches no case, so nothing is shared and no
                // callback is sent. The match is case-sensitive.
                switch (paramShare.getSharePipe()) {
                    case WXCIRCLE:
                        shareUtil.shareWxCircle();
                        break;
                    case WXFRIENDS:
                        shareUtil.shareWxFriends();
                        break;
                    case QQ:
                        shareUtil.shareQQ();
                        break;
                    case WEIBO:
                        // Only Weibo appends the link and a fixed mention to the text: content
                        // "Hi" with link "L" gives "HiL@示例机构".
                        shareBean.setText(paramShare.getContent() + paramShare.getLink() + "@示例机构");
                        shareUtil.shareSina();
                        break;
                }
            }
        } else {
            // The popup is built and shown inside a task on the HTTP manager's delivery executor,
            // not directly in onAction.
            OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                @Override
                public void run() {
                    SharePopupWindow sharePopupwindow = new SharePopupWindow(view.getContext(), shareBean);
                    sharePopupwindow.setShareCallback(HybridActionShare.this);
                    if (paramShare.isHideToast()) {
                        sharePopupwindow.setShowToast(false);
                    } else {
                        sharePopupwindow.setShowToast(true);
                    }
                    sharePopupwindow.show();
                }
            });
        }
    }

    @Override
    public void onSuccess() {
        // The four outcome callbacks read webView and paramShare as last set by onAction.
        HybridJsCallBack.newInstance(webView, "", paramShare.getCallBack(), 0, "分享成功");
    }

    @Override
    public void onCancel() {
        HybridJsCallBack.newInstance(webView, "", paramShare.getCallBack(), 1, "分享取消");
    }

    @Override
    public void onError() {
        // Failure uses code 1, the same as cancel, so only the message tells them apart.
        HybridJsCallBack.newInstance(webView, "", paramShare.getCallBack(), 1, "分享失败");
    }

    @Override
    public void onNotInstalled() {
        HybridJsCallBack.newInstance(webView, "", paramShare.getCallBack(), 2, "未安装app客户端");
    }
}
