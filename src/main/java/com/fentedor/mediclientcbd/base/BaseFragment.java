/*
 * Abstract fragment base with the same helpers as the activity bases. onCreate builds the
 * preferences helper and reads the screen size from the host activity. The class adds logging
 * tagged with the concrete class name, navigation with FLAG_ACTIVITY_SINGLE_TOP and a slide
 * transition, and one loading dialog created on demand. Every helper that uses getActivity()
 * expects the fragment to be attached.
 */
package com.fentedor.mediclientcbd.base;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;
import common.dialog.LoadViewDialog;

/**
 * 基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Names the runtime subclass, not BaseFragment.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * 屏幕高度和宽度
     */
    protected  int mScreenWidth;

    protected int mScreenHeight;

    /**
     * loading 加载dialg
     */
    protected LoadViewDialog loadDialog;

    /**
     * SharePreference工具类
     */
    protected SharedPreferencesUtils sharePreUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePreUtils = new SharedPreferencesUtils(getActivity());
        //屏幕宽高
        mScreenWidth = ScreenUtils.getScreenWidth(getActivity());
        mScreenHeight = ScreenUtils.getScreenHeight(getActivity());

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
        intent.setClass(getActivity(), cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The transition is set on the host activity, which has to be non-null here.
        getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }


    protected void startActivityReSult(Class<?> cls, Bundle bundle, int code) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, code);
    }

    /**
     * 带参数的loading
     *
     * @param resid 提示信息
     */
    protected void startDialog(int resid) {
        // The message is set only on creation; a dialog that already exists keeps its first text
        // until stopDialog sets the field to null.
        if (loadDialog == null) {
            loadDialog = new LoadViewDialog(getActivity());
            loadDialog.setTvLoading(resid);
        }
        loadDialog.show();
    }


    /**
     * 不带参数的Loading
     */
    protected void startDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadViewDialog(getActivity());
        }
        loadDialog.show();
    }

    /**
     * 停止loading
     */
    protected void stopDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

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
