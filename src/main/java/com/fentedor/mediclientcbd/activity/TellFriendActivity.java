/*
 * Shows a single share button that opens the app's share popup with a fixed promotional text. The
 * text comes from a string resource read once in initViewById. Each tap builds a fresh ShareModel
 * that uses this text as every platform's title and body, pairs it with one fixed landing link and
 * thumbnail, and hands the model to a new SharePopupWindow. The left button and the back key both
 * close the screen with the slide animation.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.ShareModel;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.popupwindow.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

public class TellFriendActivity extends BaseSwileBackActivity {
    private ImageButton ivBack;
    private TextView tvTitle;
    private Button btnShare;
    private SharePopupWindow sharePopupWindow;
    private String shareContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tell_friend);
        AppActivityManager.getInstance().addActivity(this);
        ShareSDK.initSDK(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        btnShare = (Button) findViewById(R.id.tell_friend_layout);
        // Both buttons use this activity as their click listener, so onClick tells them apart by
        // view id.
        btnShare.setOnClickListener(this);
        shareContent = getResources().getString(R.string.share_content);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.setting_tell_friend);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.tell_friend_layout:
                // Every platform field gets the same resource text. The QQ title link, the QQ site
                // link and the general URL all point to one page, and the QQ site name is the only
                // fixed label.
                ShareModel shareModel = new ShareModel();
                shareModel.setCircle_text(shareContent);
                shareModel.setFriend_text(shareContent);
                shareModel.setWeixin_title(shareContent);
                shareModel.setQQ_title(shareContent);
                shareModel.setQQ_text(shareContent);
                shareModel.setQQ_titleUrl("http://app.example/m/d2.html");
                shareModel.setQQ_site("示例应用");
                shareModel.setQQ_siteUrl("http://app.example/m/d2.html");
                shareModel.setSina_text(shareContent);
                shareModel.setImageUrl("http://203.0.113.10/images/0000/00/00/doc150.png");
                shareModel.setUrl("http://app.example/m/d2.html");
                // Each tap creates a new popup and replaces the earlier reference.
                sharePopupWindow = new SharePopupWindow(TellFriendActivity.this, shareModel);
                sharePopupWindow.show();
                break;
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
    }

    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Starts the slide-out close and still passes the key to the superclass, so the
            // default back handling runs as well.
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
