package com.fentedor.mediclientcbd.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.widget.toolbar.TitleBarView;

import common.base.BaseAppSwileBackActivity;
import common.dialog.LoadViewDialog;

/**
 * Base of the screens of the ui package that close by swiping: after the layout is set, the title
 * bar (R.id.titleBar, if the layout has one) gets its back action and initTitle runs, then
 * initView and initData. It also offers the loading dialog and opening of other screens.
 */
public abstract class BaseSwileBackActivity extends BaseAppSwileBackActivity implements View.OnClickListener,
        TitleBarView.NavMenuOnClickListener {

    protected TitleBarView titleBar;
    /** The screen's files and navigation helper, handed to its presenters and adapters. */
    protected DataManager dataManager;
    protected int mScreenWidth;
    protected int mScreenHeight;

    private LoadViewDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dataManager = DataManager.getInstance(getApplicationContext());
        super.onCreate(savedInstanceState);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        titleBar = findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setNavLeft(R.drawable.ic_left);
            titleBar.setNavMenuOnClickListener(this);
        }
        initTitle();
        init();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void navLeftOnclick(View v) {
        finish();
    }

    protected void startDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadViewDialog(this);
        }
        loadDialog.show();
    }

    protected void startDialog(String text) {
        startDialog();
        loadDialog.setTvLoading(text);
    }

    protected void startDialog(int textResId) {
        startDialog();
        loadDialog.setTvLoading(textResId);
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
        startDialog(msg);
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

    /**
     * Opens a link: a web address in the in-app web page, a route in its screen.
     */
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
