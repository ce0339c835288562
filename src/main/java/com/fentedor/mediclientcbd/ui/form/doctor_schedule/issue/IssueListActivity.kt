/*
 * Builds its list from the "issue_list" extra, then waits on RxBus for the REFRESH_ISSUE_LIST tag.
 * On that event it asks the presenter to reload the title date, and the presenter answers through
 * updateData. Registration in initView is paired with unregistering in onDestroy, so the bus stops
 * calling this screen once it is gone.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail

/**
 * One day's items of the schedule, as the schedule handed them over ("issue_list"). A new item is
 * added on IssueWarnActivity; its save reloads the day through the presenter.
 */
class IssueListActivity : BaseSwileBackActivity<IssueListPresenter>(), IssueListView {

  private var mAdapter: IssueSimpleInfoAdapter? = null

  override fun getContentViewLayoutID(): Int = R.layout.activity_issue_list

  override fun getTargetView(): View? = null

  override fun createPresenter(): IssueListPresenter = IssueListPresenter(this)

  override fun initTitle() {
    titleBar.setNavTitle(intent.getStringExtra("date") ?: "")
    // The add screen gets the same date, formId and is_doctor extras.
    titleBar.setNavRightText(R.string.add, R.id.right) {
      ActivityStartUtil.gotoActivity(this, IssueWarnActivity::class.java, intent.extras)
    }
  }

  override fun initView() {
    // A missing extra gives an empty list instead of a null adapter source.
    mAdapter = IssueSimpleInfoAdapter(this, intent.getParcelableArrayListExtra<IssueDetail>("issue_list") ?: ArrayList())
    findViewById<RecyclerView>(R.id.xRecyclerView).adapter = mAdapter
    RxBus.getDefault().register(this)
  }

  override fun initData() {
    // The presenter keeps this flag; it defaults to false when the extra is absent.
    mPresenter.isDoctor = intent.getBooleanExtra("is_doctor", false)
  }

  @Subscribe(tags = [Tag("REFRESH_ISSUE_LIST")])
  fun onRefresh(event: RefreshEvent?) {
    // Reloads only when a "date" extra exists; with none the event is ignored.
    intent.getStringExtra("date")?.let { mPresenter.updateData(it) }
  }

  override fun updateData(data: List<IssueDetail>) {
    // Replaces the whole list instead of merging, so an item deleted elsewhere disappears too.
    mAdapter!!.replaceAll(data)
  }

  override fun onDestroy() {
    super.onDestroy()
    RxBus.getDefault().unregister(this)
  }

  override fun showLoading(msg: String?) {
  }

  override fun hideLoading() {
  }

  override fun showEmpty(msg: String?) {
  }
}
