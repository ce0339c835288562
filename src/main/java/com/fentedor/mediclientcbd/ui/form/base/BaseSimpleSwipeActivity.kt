/*
 * Gives swipe-back activities a presenter built from the activity itself and leaves the loading,
 * hide-loading and empty-state callbacks empty for subclasses to override.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.zallalio.common.base.BaseSwileBackActivity

abstract class BaseSimpleSwipeActivity : BaseSwileBackActivity<BaseSimpleSwipePresenter>(), BaseSimpleSwipeView {

    override fun createPresenter(): BaseSimpleSwipePresenter {
        return BaseSimpleSwipePresenter(this)
    }

    override fun showLoading(message: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(message: String?) {

    }
}
