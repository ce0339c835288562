/*
 * Shows a single button that opens a share popup. initData builds a ShareBean from the
 * share_content string plus a fixed image address and link, and wraps it in a SharePopupWindow.
 * onClick shows that popup when the button with id tell_friend_layout is tapped.
 */
package com.fentedor.mediclientcbd.ui.setting;

import android.view.View;
import android.widget.Button;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.popupwindow.SharePopupWindow;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;

import common.share.ShareBean;

/**
 * 告诉朋友
 */
@Router("shareFriend")
public class TellFriendActivity extends BaseSwileBackActivity {

    private Button btnShare;
    private ShareBean shareModel;
    private SharePopupWindow sharePopupWindow;
    private String shareContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tell_friend;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.setting_tell_friend);
    }

    @Override
    protected void initView() {
        btnShare = (Button) findViewById(R.id.tell_friend_layout);
        // The activity itself is the listener, so every click arrives in onClick below and is
        // matched there by view id.
        btnShare.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        shareContent = getResources().getString(R.string.share_content);
        shareModel = new ShareBean();
        // Title and body are deliberately the same localized string.
        shareModel.setTitle(shareContent);
        shareModel.setText(shareContent);
        shareModel.setImageUrl("http://203.0.113.10/images/0000/00/00/doc150.png");
        shareModel.setUrl("http://www.share-host.example/m/d2.html");
        sharePopupWindow = new SharePopupWindow(this, shareModel);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tell_friend_layout:
                // The popup is the one built in initData, so that method must already have run
                // before the button can be used.
                sharePopupWindow.show();
                break;
        }
    }
}
