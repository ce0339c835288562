package com.zallalio.common.res.base.vary;

import android.content.Context;
import android.view.View;

/**
 * The layout-swapping operations VaryViewHelperController relies on. Showing a layout replaces the
 * controlled view, and restoreView brings it back.
 */
public interface IVaryViewHelper {

    /**
     * 得到context
     *
     * @return
     */
    Context getContext();

    /**
     * 获取当前布局
     *
     * @return
     */
    View getCurrentLayout();
    /**
     * 恢复默认显示
     */
    void restoreView();

    /**
     * 显示当前布局
     *
     * @param view
     */
    void showLayout(View view);

    /**
     * 加载指定布局
     *
     * @param layoutId
     */
    View inflate(int layoutId);

    /**
     * 获取控制的视图
     *
     * @return
     */
    View getView();
}
