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
public abstract class BaseSwileBackActivity extends BaseAppSwileBackActivity implements View.OnClickListener {

    protected TitleBarView titleBar;
    protected int mScreenWidth;
    protected int mScreenHeight;

    protected DataManager dataManager;

    private LoadViewDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dataManager = DataManager.getInstance(getApplicationContext());
        super.onCreate(savedInstanceState);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        titleBar = findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setNavMenuOnClickListener(new TitleBarView.NavMenuOnClickListener() {
                @Override
                public void navLeftOnclick(View v) {
                    finish();
                }
            });
        }
        initTitle();
        init();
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

    protected void startDialog(String text) {
        startDialog();
        loadDialog.setTvLoading(text);
    }

    protected void startDialog(int textRes) {
        startDialog();
        loadDialog.setTvLoading(textRes);
    }

    protected void stopDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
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
}
