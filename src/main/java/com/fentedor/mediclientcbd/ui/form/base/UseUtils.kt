/*
 * Converts dp and sp sizes to whole pixels using the context's display metrics.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.util.TypedValue

/**
 *
 *  desc   : 表单使用的方法！
 */


/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun dp2px(f: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
    return (f * scale + 0.5f).toInt()
}


fun sp2px(context: Context, f: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, context.resources.displayMetrics).toInt()
}
