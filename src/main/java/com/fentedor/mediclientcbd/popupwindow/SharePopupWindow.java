/*
 * Shows a bottom-anchored share sheet in a Dialog with four targets. Each click is routed through
 * onClick to the matching ShareUtil method, and the sheet then closes. The ShareBean given at
 * construction is passed to ShareUtil, and a second constructor first converts a ShareModel with
 * toShareBean. Callers call show(), and may set a share callback or turn ShareUtil's toasts off.
 * The Sina branch rewrites the bean's text before sharing.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ShareModel;

import common.share.ShareBean;
import common.share.ShareUtil;

/**
 * 分享弹窗
 */
public class SharePopupWindow implements View.OnClickListener{

    private View mMenuView;
    private LayoutInflater inflater;
    private TextView tvWechatFriends, tvCircleFriends, tvQQFriends, tvSinaWeibo;// 微信好友， 微信朋友圈，QQ好友，新浪微博
    private ShareUtil shareUtil;
    private ShareBean shareBean;
    /**
     * Text of the bean as it was at construction. The Sina branch builds its text from this copy,
     * so repeated Sina taps do not keep appending the link and suffix.
     */
    private String shareText;
    private Dialog dialog;

    public SharePopupWindow(Context context, ShareBean shareBean) {
        this.shareBean = shareBean;
        this.shareText = shareBean.getText();
        shareUtil = new ShareUtil(context, shareBean);
        shareUtil.setShowToast(true);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.share_layout, null);
        // A minimum width equal to the device width makes the sheet span the screen at the bottom
        // of the dialog.
        mMenuView.setMinimumWidth(AppUtil.getDeviceWidth(context));
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(mMenuView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWinDow = dialog.getWindow();
        dialogWinDow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWinDow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        initView();
    }

    /**
     * The older screens' share content: its WeChat title, friend text, link and image.
     */
    public SharePopupWindow(Context context, ShareModel shareModel) {
        this(context, toShareBean(shareModel));
    }

    /**
     * Maps the WeChat title to the bean title and the friend text to the bean text. The URL and
     * image URL carry over as they are.
     */
    public static ShareBean toShareBean(ShareModel shareModel) {
        ShareBean bean = new ShareBean();
        bean.setTitle(shareModel.getWeixin_title());
        bean.setText(shareModel.getFriend_text());
        bean.setUrl(shareModel.getUrl());
        bean.setImageUrl(shareModel.getImageUrl());
        return bean;
    }

    public void setShareCallback(ShareUtil.ShareCallback shareCallback){
        shareUtil.setShareCallback(shareCallback);
    }

    public void setShowToast(boolean isShowToast){
        if (shareUtil != null){
            shareUtil.setShowToast(isShowToast);
        }
    }

    private void initView() {

        tvWechatFriends = (TextView) mMenuView.findViewById(R.id.tvWechatFriends);
        tvCircleFriends = (TextView) mMenuView.findViewById(R.id.tvCircleFriends);
        tvQQFriends = (TextView) mMenuView.findViewById(R.id.tvQQFriends);
        tvSinaWeibo = (TextView) mMenuView.findViewById(R.id.tvSinaWeibo);
        tvWechatFriends.setOnClickListener(this);
        tvCircleFriends.setOnClickListener(this);
        tvQQFriends.setOnClickListener(this);
        tvSinaWeibo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one ShareUtil call, and the dialog is closed after the switch for every
        // click, matched or not.
        switch (v.getId()) {
            case R.id.tvWechatFriends:
                shareUtil.shareWxFriends();
                break;
            case R.id.tvCircleFriends:
                shareUtil.shareWxCircle();
                break;
            case R.id.tvQQFriends:
                shareUtil.shareQQ();
                break;
            case R.id.tvSinaWeibo:
                // The Sina text is the original text, then the link, then a fixed suffix string.
                // For example, text T and link U give TU followed by the suffix. It is written
                // into shareBean before shareSina runs.
                String conetnt = shareText + shareBean.getUrl() + "@示例账号";
                shareBean.setText(conetnt);
                shareUtil.shareSina();
                break;
            default:
                break;
        }
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
