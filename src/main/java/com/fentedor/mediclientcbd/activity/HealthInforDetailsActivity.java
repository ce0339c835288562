/*
 * Shows a health-consultation article detail screen: onCreate inflates the layout, registers the
 * activity with AppActivityManager, then binds the title bar, a web view and two text views.
 * Clicks arrive in onClick, where only the title bar's back button ends the screen through
 * animFinsih, and the hardware back key does the same in onKeyDown. onResume and onPause pair the
 * analytics page-start and page-end calls with the session resume and pause calls.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 健康咨询文章详情页
 */
public class HealthInforDetailsActivity extends BaseSwileBackActivity {
    private ImageButton ivBack;
    private TextView tvTitle, tvWatch, tvZambia;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_info_details);
        AppActivityManager.getInstance().addActivity(this);
        // Views can be looked up only after setContentView above has inflated the layout.
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        webView = (WebView) findViewById(R.id.webView);
        tvWatch = (TextView) findViewById(R.id.watch_tv);
        // Both text views send their clicks to this activity's onClick, whose switch matches only
        // R.id.left.
        tvWatch.setOnClickListener(this);
        tvZambia = (TextView) findViewById(R.id.zambia_tv);
        tvZambia.setOnClickListener(this);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("健康咨询");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 统计页面
        MobclickAgent.onPageStart(TAG);
        // 统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计页面
        MobclickAgent.onPageEnd(TAG);
        // 统计时长
        MobclickAgent.onPause(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
