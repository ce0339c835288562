/*
 * Presenter with no behavior of its own, typed to BaseSimpleSwipeView.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context

import com.zallalio.common.res.base.mvp.BasePresenter

class BaseSimpleSwipePresenter(context: Context) : BasePresenter<BaseSimpleSwipeView>(context) {
}
