/*
 * An MVP activity wired to TemplatePresenter that only sets its title bar text. It returns 0 as
 * its layout id and no target view, and it leaves the view, data and loading callbacks empty.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import com.zallalio.common.base.BaseSwileBackActivity

class TemplateActivity : BaseSwileBackActivity<TemplatePresenter>(), TemplateView {
    override fun getContentViewLayoutID(): Int {
        return 0
    }

    override fun initView() {
    }

    override fun initTitle() {
        titleBar.setNavTitle("执业地点")
    }

    override fun initData() {
    }

    override fun createPresenter(): TemplatePresenter {
        return TemplatePresenter(this)
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun showEmpty(msg: String?) {
    }

    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

}
