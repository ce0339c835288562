/*
 * Screen for publishing goods, with no presenter. initView binds the layout already set as the
 * content view, labels the goods type as a drug and embeds PublishMedicineFragment, passing on the
 * intent's extras unchanged. The loading callbacks forward to the base class's load view, with a
 * null message shown as empty text.
 */
package com.fentedor.mediclientcbd.ui.shelves

import android.view.ViewGroup

import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityPublishGoodsLayoutBinding

class PublishGoodsActivity : BaseSwileBackActivity<IPresenter<*>>() {

    private lateinit var binding: ActivityPublishGoodsLayoutBinding

    override fun initData() {

    }

    override fun initTitle() {
        titleBar.setNavTitle(R.string.publish_goods)
    }

    override fun initView() {
        val decorView = findViewById<ViewGroup>(android.R.id.content)
        binding = ActivityPublishGoodsLayoutBinding.bind(decorView.getChildAt(0))
        binding.tvGoodsType.text = getString(R.string.drug)
        // After a configuration change the fragment manager restores the fragment it already
        // holds, so the fragment is added only when the container is still empty; this avoids
        // stacking a second copy.
        if (supportFragmentManager.findFragmentById(binding.fragmentLayout.id) == null) {
            supportFragmentManager.beginTransaction().add(
                binding.fragmentLayout.id, PublishMedicineFragment.getInstance(
                    intent.extras
                )
            ).commit()
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_publish_goods_layout
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun showLoading(message: String?) {
        showLoadView(message ?: "")
    }

    override fun showEmpty(message: String?) {

    }

    override fun hideLoading() {
        hideLoadView()
    }

}
