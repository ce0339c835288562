/*
 * Base for FragmentActivity screens that routes loading, empty, error and network-error states to
 * a VaryViewHelperController built around getTargetView(). The controller is created in init():
 * initView runs first so the target view can be looked up, then the controller is built, then
 * initData runs and may already call the show* methods. Every show* method forwards when isShow is
 * true, calls restore() when false, and does nothing while the controller is null.
 * setTranslucentStatus separately toggles the window's translucent-status flag.
 */
package common.base;

import com.zallalio.common.res.base.BaseAppManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import common.base.vary.VaryViewHelperController;

/**
 * Same lifecycle as the other base activities: registered in onCreate, removed in finish() or onDestroy(), and
 * init() left for subclasses to call after the layout is set.
 */
public abstract class BaseAppFragmentActivity extends FragmentActivity {

    /**
     * Static across all subclasses; each onCreate overwrites it with its own simple class name.
     */
    protected static String TAG = null;

    /**
     * Null until init() runs with a non-null target view.
     */
    protected VaryViewHelperController mVaryViewHelperController = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        TAG = this.getClass().getSimpleName();
        BaseAppManager.getInstance().addActivity(this);
        setContentView(getContentViewLayoutID());

    }

    protected void init() {
        initView();

        if (getTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(
                    this.getTargetView());
        }

        initData();
    }

    /**
     * Acts only on API 19 (KITKAT) and above, where FLAG_TRANSLUCENT_STATUS exists; on older
     * versions the call does nothing.
     */
    protected void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                // Clearing with AND NOT touches only this bit: if flags held
                // FLAG_TRANSLUCENT_STATUS together with another flag X, the result is X alone.
                winParams.flags &= ~bits;
            }
            // The edited LayoutParams must be set back on the window for the change to take
            // effect.
            win.setAttributes(winParams);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected void showNetWorkError(boolean isShow, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController != null) {
            if (isShow) {
                mVaryViewHelperController.showNetWorkError(onClickListener);
            } else {
                // The listener is ignored when hiding; restore() runs as in the other show*
                // methods.
                mVaryViewHelperController.restore();
            }
        }
    }

    protected void showError(boolean isShow, String msg) {
        if (mVaryViewHelperController != null) {
            if (isShow) {
                mVaryViewHelperController.showError(msg);
            } else {
                mVaryViewHelperController.restore();
            }
        }
    }

    protected void showEmpty(boolean isShow, String msg) {
        if (mVaryViewHelperController != null) {
            if (isShow) {
                mVaryViewHelperController.showEmpty(msg);
            } else {
                mVaryViewHelperController.restore();
            }
        }
    }

    /**
     * @param isShow 是否显示
     */
    protected void showEmpty(boolean isShow, String msg, String msgs, int imgs) {
        if (mVaryViewHelperController != null) {
            if (isShow) {
                mVaryViewHelperController.showEmpty(msg, msgs, imgs);
            } else {
                mVaryViewHelperController.restore();
            }
        }
    }

    protected void showLoading(boolean isShow, String msg) {
        if (mVaryViewHelperController != null) {
            if (isShow) {
                mVaryViewHelperController.showLoading(msg);
            } else {
                mVaryViewHelperController.restore();
            }
        }
    }

    /**
     * 需要替换成新布局的view
     */
    protected abstract View getTargetView();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void finish() {
        super.finish();
        BaseAppManager.getInstance().removeActivtiy(this);
    }

    @Override
    protected void onDestroy() {
        // Removing here too covers an activity destroyed without finish() being called.
        BaseAppManager.getInstance().removeActivtiy(this);
        super.onDestroy();
    }
}
