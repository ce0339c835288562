/*
 * Shows a dialog-styled activity when the session ends, either because the login expired or
 * because the account signed in elsewhere, chosen by the "loginType" extra. On creation it stops
 * push, clears OkHttpManager's held instance and stops chat before building the views, so these
 * are shut down even if the button is never pressed. Pressing the button sends the logout request
 * through SignOutPresenter, exits the app's activities and opens NewMainActivity. A
 * "login_failure" temp flag stays true while this activity lives.
 */
package com.fentedor.mediclientcbd.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.http.params.ParamsHeaders;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.chat.utils.IMChatUtils;
import com.fentedor.mediclientcbd.jpush.JpushUtils;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.Utils;

import com.zallalio.common.res.base.BaseAppManager;

public class SignOutActivityDialog extends Activity implements View.OnClickListener, SignOutContract.view {

    public static int TYPE_1 = 1; // 登录失效
    public static int TYPE_2 = 2; // 顶号，其他地方登录
    private TextView tvTitle;
    private TextView tvMessage;
    private Button btnQuit;
    private int type;
    /**
     * Created and started in initView; onClick relies on it.
     */
    private SignOutContract.presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.sign_out_activity_dialog);
        // With the back key also blocked, the button is the only way out.
        this.setFinishOnTouchOutside(false);//设置点击dialog外部是否关闭
        setDialogWidth();//设置dialog的宽
        closeLink(); // 关闭连接
        initView(); // 初始化view
        initData(); // 初始化数据
    }

    private void initView() {
        // Registered so that BaseAppManager.clear in clearOrRefreshData includes this activity;
        // onDestroy removes it again.
        BaseAppManager.getInstance().addActivity(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        btnQuit = (Button) findViewById(R.id.btn_re_login);
        btnQuit.setOnClickListener(this);
        mPresenter = new SignOutPresenter(this, this);
        mPresenter.start();
    }

    private void initData() {
        // Without the "loginType" extra, TYPE_1 is used. For TYPE_2 the button keeps its layout
        // text.
        type = this.getIntent().getIntExtra("loginType", TYPE_1);
        if (type == TYPE_1) {
            tvTitle.setText(R.string.login_info_fail_title);
            tvMessage.setText(R.string.login_info_fail);
            btnQuit.setText(R.string.confirm);
        } else if (type == TYPE_2) {
            tvTitle.setText(R.string.offline_notice_title);
            tvMessage.setText(R.string.offline_notice_message);
        }

        // Set true here and back to false in onDestroy.
        SPUtils.saveTempData(this, "login_failure", true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_re_login:
                // The logout request is only started; the activity closes without waiting, and
                // showLogoutLoginSuccess does nothing.
                mPresenter.logoutLogin();
                finish();
                clearOrRefreshData();
                break;
        }
    }

    /**
     * 关闭连接
     */
    private void closeLink() {
        // 停止推送
        JpushUtils.stopPush(this);
        // 销毁OkHttpManager中单例
        if (OkHttpManager.getInstance().getmInstance() != null) {
            // This runs only when an instance exists; after clearing it, the user-agent header is
            // added again as a common header.
            OkHttpManager.getInstance().setmInstance(null);
            ParamsHeaders param = new ParamsHeaders();
            param.put("user-agent", Utils.getUserAgent(this));
            OkHttpManager.getInstance().addCommonHeaders(param);
        }
        // 取消链接
        IMChatUtils.stopChat();
    }

    /**
     * 清楚、刷新获取后台 数据
     */
    private void clearOrRefreshData() {
        // Order: exit the app, clear the tracked activities, then start NewMainActivity from this
        // context.
        Utils.exitApp(this);
        BaseAppManager.getInstance().clear();

        Intent intent = new Intent(this, NewMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 设置dialog宽度
     */
    private void setDialogWidth() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // On a 1080-pixel-wide display this gives 810.
        p.width = (int) (d.getWidth() * 0.75);              //宽度设置为屏幕的0.75
    }

    /**
     * 屏蔽返回键，避免关闭dialog
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips the superclass handling of the back key.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        BaseAppManager.getInstance().removeActivtiy(this);
        super.onDestroy();
        // Runs after super.onDestroy and clears the flag set in initData.
        SPUtils.saveTempData(this, "login_failure", false);
    }

    @Override
    public void showLogoutLoginSuccess() {

    }

    @Override
    public void setPresenter(SignOutContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }
}
