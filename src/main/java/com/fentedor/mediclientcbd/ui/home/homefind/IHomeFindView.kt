/*
 * View contract for receiving a category list with its label.
 */
package com.fentedor.mediclientcbd.ui.home.homefind

import com.zallalio.common.res.base.mvp.BaseView

interface IHomeFindView : BaseView {
    fun showCategories(label: String, categories: List<FindCategory>)
}
