/*
 * Gives activities one way to swap a target view for loading, empty, error and network-error
 * states: each show* method forwards to a VaryViewHelperController when isShow is true and calls
 * restore() when false. The controller exists only after a subclass calls init(), which runs
 * initView, builds the controller from getTargetView(), then runs initData. Before that, or if
 * getTargetView() returns null, every show* call does nothing.
 */
package common.base;

import com.zallalio.common.res.base.BaseAppManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import common.base.vary.VaryViewHelperController;

/**
 * Base activity: onCreate registers it with BaseAppManager and sets the layout, and finish()
 * and onDestroy remove it again. Subclasses call init() themselves once the layout is in place.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of every subclass and holds the simple class name
     * of whichever one ran onCreate last.
     */
    protected static String TAG = null;

    /**
     * Stays null until init() finds a non-null target view, and the show* methods check for null
     * rather than failing.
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
     * Order matters: initView runs first so getTargetView() can return a view it looked up, and
     * initData runs last so its show* calls find the controller already built.
     */
    protected void init() {
        initView();

        if (getTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(
                    this.getTargetView());
        }

        initData();
    }

    /**
     * activity是否使用状态栏
     */
    protected abstract boolean isApplyTransparent();

    protected abstract int getContentViewLayoutID();

    protected void showNetWorkError(boolean isShow, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController != null) {
            if (isShow) {
                mVaryViewHelperController.showNetWorkError(onClickListener);
            } else {
                // With isShow false the listener is ignored and restore() is called, the same as
                // in every other show* method.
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
        // Removing here as well covers an activity destroyed without finish() being called.
        BaseAppManager.getInstance().removeActivtiy(this);
        super.onDestroy();
    }
}
