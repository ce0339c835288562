/*
 * Adds nothing to BaseView; it types the swipe presenter.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.zallalio.common.res.base.mvp.BaseView

interface BaseSimpleSwipeView : BaseView {
}
