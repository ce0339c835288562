/*
 * Abstract base for AppCompat screens. onCreate builds the preferences helper, reads the screen
 * size, tints the status and navigation bars with status_bg, and creates the permission checker,
 * all before a subclass's own setup that follows its super call. It adds navigation helpers that
 * set FLAG_ACTIVITY_SINGLE_TOP and slide transitions, one loading dialog created on demand and
 * dropped on stop, and logging tagged with the concrete class name. Its finish also removes the
 * activity from AppActivityManager. A RESULT_DENIED result for REQUEST_CODE shows a dialog whose
 * only button closes the screen.
 */
package com.fentedor.mediclientcbd.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.activity.PermissionActivity;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.PermissionsCheckerUtils;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;
import common.dialog.LoadViewDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 基类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * getClass() gives the runtime subclass, so each log line names the concrete screen.
     */
    protected final String TAG = this.getClass().getSimpleName();

    //请求状态码
    private final static int REQUEST_CODE = 0;

    /**
     * 屏幕高度和宽度
     */
    protected int mScreenWidth;

    protected int mScreenHeight;

    /**
     * loading 加载dialg
     */
    protected LoadViewDialog loadDialog;

    /**
     * SharePreference工具类
     */
    protected SharedPreferencesUtils sharePreUtils;

    /**
     * 权限检查工具类
     */
    protected PermissionsCheckerUtils mPermissionsChecker;


    // 所需的全部权限
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePreUtils = new SharedPreferencesUtils(this);
        //屏幕宽高
        mScreenWidth = ScreenUtils.getScreenWidth(this);
        mScreenHeight = ScreenUtils.getScreenHeight(this);

        //透明状态栏
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        //使用导航栏
        tintManager.setNavigationBarTintEnabled(true);
        //设置状态栏资源图片样式
        tintManager.setTintColor(ContextCompat.getColor(this, R.color.status_bg));

        mPermissionsChecker = new PermissionsCheckerUtils(this);

    }


    /**
     * 跳转权限
     * 如果没有权限,则跳转到获取权限界面
     */
    private void startPermissionsActivity() {
        PermissionActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拒绝时, 关闭页面, 缺少主要权限, 无法运行
        if (requestCode == REQUEST_CODE && resultCode == PermissionActivity.RESULT_DENIED) {
            permissionLackDialog();
        }
    }

    /**
     * 没有权限，退出
     */
    private void permissionLackDialog() {
        // Its single negative button dismisses the dialog and finishes this activity, which also
        // unregisters it from AppActivityManager.
        MustDialog cancelDialog = new MustDialog(this);
        cancelDialog.setMessage(R.string.no_permissions);
        cancelDialog.setVisibleIvCancel(true);
        cancelDialog.setNegativeButton(R.string.exit_activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                finish();
            }
        });
        cancelDialog.show();
    }

    protected void showLog(String msg) {
        LogUtils.i(TAG, msg);
    }

    protected void errorLog(String msg) {
        LogUtils.e(TAG, msg);
    }


    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // If the target is already on top of the task, it is reused through onNewIntent instead of
        // stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Runs right after startActivity so the opening slide applies to this launch.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }


    protected void startActivityReSult(Class<?> cls, Bundle bundle, int code) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // No transition override here, so the system default animation plays.
        startActivityForResult(intent, code);
    }

    /**
     * 带参数的loading
     *
     * @param resid 提示信息
     */
    protected void startDialog(int resid) {
        // The message is set only when the dialog is first built. Calling startDialog(B) while a
        // dialog made with A still exists keeps showing A until stopDialog clears it.
        if (loadDialog == null) {
            loadDialog = new LoadViewDialog(this);
            loadDialog.setTvLoading(resid);
        }
        loadDialog.show();
    }


    /**
     * 不带参数的Loading
     */
    protected void startDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadViewDialog(this);
        }
        loadDialog.show();
    }

    /**
     * 停止loading
     */
    protected void stopDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            // Dropping the reference makes the next startDialog build a fresh dialog with its own
            // message.
            loadDialog = null;
        }
    }


    @Override
    public void finish() {
        super.finish();
        AppActivityManager.getInstance().removeActivity(this);
    }

    protected void defaultFinish() {
        finish();
    }

    protected void animFinsih() {
        finish();
        // The right-slide pair reverses the left-slide used when screens are opened here.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * 绑定控件
     */
    protected abstract void initViewById();

    /**
     * 绑定标题
     */
    protected abstract void initViewTitle();


}
