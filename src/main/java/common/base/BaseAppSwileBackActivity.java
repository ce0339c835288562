/*
 * Same state-view scheme as the other base activities, built on SwipeBackActivity. The show*
 * methods forward to a VaryViewHelperController when isShow is true, call restore() when false,
 * and do nothing until init() has built the controller. init() runs initView, then creates the
 * controller from getTargetView() if that is non-null, then runs initData. This order binds the
 * target view before the controller wraps it and lets show* calls made in initData take effect.
 * setTranslucentStatus toggles the window's translucent-status flag on API 19 and above.
 */
package common.base;

import com.zallalio.common.res.base.BaseAppManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import common.base.vary.VaryViewHelperController;
import common.swipebacklayout.SwipeBackActivity;

/**
 * 基础 Activity
 */

public abstract class BaseAppSwileBackActivity extends SwipeBackActivity {

    /**
     * Swipe-back variant of the base activity: registered with BaseAppManager in onCreate and
     * removed in finish() or onDestroy(). Subclasses call init() after the layout is set. TAG is static, so it
     * names the most recently created subclass.
     */
    protected static String TAG = null;

    /**
     * Created only in init(); null means every show* call is skipped.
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

    /**
     * Calling init() more than once rebuilds the controller around whatever getTargetView()
     * returns at that moment.
     */
    protected void init() {
        initView();

        if (getTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(
                    this.getTargetView());
        }

        initData();
    }

    protected void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            // Only this one bit is changed: setting ORs it in and clearing ANDs with its
            // complement, so other window flags keep their values.
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            // Writing the params back is what applies the change to the window.
            win.setAttributes(winParams);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected void showNetWorkError(boolean isShow, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController != null) {
            if (isShow) {
                mVaryViewHelperController.showNetWorkError(onClickListener);
            } else {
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
        // An image id of 0 is passed through to the controller's two-argument showEmpty.
        showEmpty(isShow, msg, 0);
    }

    protected void showEmpty(boolean isShow, String msg, int ivMsg) {
        if (mVaryViewHelperController != null) {
            if (isShow) {
                mVaryViewHelperController.showEmpty(msg, ivMsg);
            } else {
                mVaryViewHelperController.restore();
            }
        }
    }
    /**
     * Forwards a second message and an image id along with msg; as in the other overloads, false
     * calls restore() and ignores the text.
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
        // Removal in onDestroy too covers destruction that does not pass through finish().
        BaseAppManager.getInstance().removeActivtiy(this);
        super.onDestroy();
    }
}
