/*
 * Base fragment that inflates the subclass layout and drives its setup through the fragment
 * lifecycle. onCreateView inflates getContentViewLayoutID() and passes the view to initView,
 * onViewCreated then wraps getTargetView() in a VaryViewHelperController, and onActivityCreated
 * calls initData. Because of that order, initView can bind the target view before the controller
 * needs it, and initData can call the show* helpers. Each show* method forwards to the controller
 * when isShow is true, calls restore() when false, and does nothing while the controller is null.
 */
package common.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.base.vary.VaryViewHelperController;

/**
 * 基础Fragment
 */

public abstract class BaseAppFragment extends Fragment {

    /**
     * Static and shared across all fragments, so it holds the simple name of the last one created.
     */
    protected static String TAG = null;
    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context mContext = null;
    private VaryViewHelperController mVaryViewHelperController = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getTargetView() is called here rather than in onCreateView so that views bound in
        // initView are available; a null result leaves the controller null and every show* call
        // inert.
        if (getTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getTargetView());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 子类实现实际界面
     *
     * @return
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 子类Fragment初始视图
     *
     * @param view
     * @param savedInstanceState
     */
    protected abstract void initView(View view, @Nullable Bundle savedInstanceState);

    /**
     * 子类Fragment初始数据
     */
    protected abstract void initData();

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

    protected void showEmpty(boolean isShow) {
        // Passes a null message and 0 as the image id through the three-argument overload.
        showEmpty(isShow, null, 0);
    }

    protected void showEmpty(boolean isShow, String msg) {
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

    protected FragmentManager getSupportFragmentManager() {
        // getActivity() is null while the fragment is not attached, so call this only while it is
        // attached.
        return getActivity().getSupportFragmentManager();
    }


    /**
     * 需要替换成新布局的view
     */
    protected abstract View getTargetView();
}
