/*
 * Shows one schedule item read-only. initData hands the intent to the presenter, which loads the
 * item and calls back updateDetail. updateDetail stores the item, gives it to the media module and
 * adds four labelled rows to tlvMid. It relies on the binding and media module that initView sets
 * up, so those must exist before the presenter answers.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityIssueDetailBinding
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.form.user.TwoListView

class IssueDetailActivity : BaseSwileBackActivity<IssueDetailPresenter>(), IssueDetailView {

  private var info: IssueDetail? = null
  private lateinit var binding: ActivityIssueDetailBinding

  var personInfoModule: PersonInfoModule? = null
  var mediaAddModule: MediaDetailModule? = null
  var content: String? = null
  var price: String? = null

  override fun showLoading(msg: String?) {
  }

  override fun hideLoading() {
  }

  override fun showEmpty(msg: String?) {
  }

  override fun getContentViewLayoutID(): Int = R.layout.activity_issue_detail

  override fun getTargetView(): View? = null

  override fun initData() {
    mPresenter.parseIntent(intent)
  }

  override fun initView() {
    // Binds to the view already placed in the content frame instead of inflating the layout a
    // second time, so the binding's views are the ones on screen.
    val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    binding = ActivityIssueDetailBinding.bind(contentView)

    // Read-only counterpart of the add screen's media module; updateDetail fills it from the
    // loaded item.
    mediaAddModule = MediaDetailModule(this, binding.includeFormMediaDetail.root, "")
  }

  override fun initTitle() {
    titleBar.setNavTitle("事项详情")
  }

  override fun createPresenter(): IssueDetailPresenter = IssueDetailPresenter(this)

  override fun updateDetail(info: IssueDetail?) {
    this.info = info

    mediaAddModule!!.initDetailMediaInfo(info!!)

    fillInfo()
  }

  private fun fillInfo() {
    // A field the item lacks shows as empty text instead of "null".
    binding.tlvMid.addOneLineView("事项类型", info?.itemTypeStr ?: "")
    binding.tlvMid.addOneLineView("开始", info?.startTime  ?: "")
    binding.tlvMid.addOneLineView("结束", info?.endTime  ?: "")
    binding.tlvMid.addOneLineView("设置提醒", info?.remindTimeStr  ?: "")
  }
}
