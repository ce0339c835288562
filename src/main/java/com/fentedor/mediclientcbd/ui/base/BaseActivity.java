package com.fentedor.mediclientcbd.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.widget.toolbar.TitleBarView;

import common.base.BaseAppCompatActivity;
import common.dialog.LoadViewDialog;

/**
 * Base of the plain screens of the ui package: after the layout is set, the title bar
 * (R.id.titleBar, if any) gets its back action and initTitle runs, then initView and initData.
 * It also offers the loading dialog and opening of other screens.
 */
public abstract class BaseActivity extends BaseAppCompatActivity implements View.OnClickListener,
        TitleBarView.NavMenuOnClickListener {

    protected TitleBarView titleBar;
    /** The screen's files and navigation helper, handed to its presenters and adapters. */
    protected DataManager dataManager;

    private LoadViewDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dataManager = DataManager.getInstance(getApplicationContext());
        super.onCreate(savedInstanceState);
        // a layout shared with a screen of the other generation (activity_call) holds that one's title bar
        View bar = findViewById(R.id.titleBar);
        titleBar = bar instanceof TitleBarView ? (TitleBarView) bar : null;
        if (titleBar != null) {
            titleBar.setNavLeft(R.drawable.ic_left);
            titleBar.setNavMenuOnClickListener(this);
        }
        onTitleBarFound(titleBar);
        initTitle();
        init();
    }

    /**
     * Runs after the layout is set and before initTitle, with the layout's title bar (null when
     * it has none); bases of screen families add their own menus here.
     */
    protected void onTitleBarFound(TitleBarView titleBar) {
    }

    /**
     * Screens draw under the status bar only when they ask for it.
     */
    @Override
    protected boolean isApplyTransparent() {
        return false;
    }

    @Override
    public void navLeftOnclick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    protected void startDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadViewDialog(this);
        }
        loadDialog.show();
    }

    protected void stopDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    protected void showLoadView() {
        startDialog();
    }

    protected void showLoadView(String msg) {
        startDialog();
        loadDialog.setTvLoading(msg);
    }

    protected void hideLoadView() {
        stopDialog();
    }

    public void gotoActivity(Class<?> cls) {
        Navigator.open(this, cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Navigator.open(this, cls, bundle);
    }

    public void gotoActivity(Class<?> cls, boolean isFinish) {
        gotoActivity(cls, isFinish, null);
    }

    /**
     * Opens the screen, then closes this one when isFinish is true.
     */
    public void gotoActivity(Class<?> cls, boolean isFinish, Bundle bundle) {
        Navigator.open(this, cls, bundle);
        if (isFinish) {
            finish();
        }
    }

    public void gotoActivity(Context context, String link) {
        Navigator.open(context, link);
    }

    public void gotoActivityReSult(Class<?> cls, Bundle bundle, int requestCode) {
        Navigator.openForResult(this, cls, bundle, requestCode);
    }

    @Override
    public void finish() {
        stopDialog();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        stopDialog();
        super.onDestroy();
    }
}
