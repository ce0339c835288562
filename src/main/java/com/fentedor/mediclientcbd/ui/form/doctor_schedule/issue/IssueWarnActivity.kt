/*
 * Collects an item's fields into the issue object from wheel and time pickers. The save button
 * copies the media module's fields, the form id and both time texts into it and hands it to the
 * presenter. The presenter's updateResult posts the tag IssueListActivity subscribes to and closes
 * the screen. initData first prefills the start from the day's date, then lets the presenter read
 * the intent and fetch the type list. If an item is loaded, updateDetail replaces issue wholesale,
 * so later picks edit the loaded object.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.databinding.ActivityIssueWarnBinding
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail
import com.fentedor.mediclientcbd.ui.form.base.IssueType
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow

/**
 * Sets one schedule item of the day ("date") with its type, start, end and reminder; with an
 * "issue_id" the item is loaded first. A save tells the schedule lists to reload.
 */
class IssueWarnActivity : BaseSwileBackActivity<IssueWarnPresenter>(), IssueWarnView {

  private lateinit var binding: ActivityIssueWarnBinding
  private var mediaAddModule: MediaAddModule? = null
  private var issue = IssueDetail()
  /**
   * Empty until updateType arrives, so an early tap on the type field opens an empty wheel.
   */
  private var mTypes: List<IssueType> = emptyList()

  /** The reminders that DateUtil.getNotifyTime counts back from the start. */
  private val mReminds = listOf("日程开始时", "5分钟前", "10分钟前", "15分钟前", "30分钟前", "1小时前", "2小时前", "1天前", "2天前", "1周前")

  override fun getContentViewLayoutID(): Int = R.layout.activity_issue_warn

  override fun getTargetView(): View? = null

  override fun createPresenter(): IssueWarnPresenter = IssueWarnPresenter(this)

  override fun initTitle() {
    titleBar.setNavTitle(intent.getStringExtra("date") ?: "")
  }

  override fun initView() {
    binding = ActivityIssueWarnBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root)
    val warn = binding.includeIssueWarn
    warn.tvWarnType.setOnClickListener {
      // The wheel position indexes mTypes for both id and name, so the wheel must list the types
      // in mTypes order.
      pick(mTypes.map { it.itemName ?: "" }) { i -> issue.itemTypeId = mTypes[i].id; warn.tvWarnType.text = mTypes[i].itemName }
    }
    // The label text itself is stored as remindTime, so changing a label changes what is saved.
    warn.tvWarnSet.setOnClickListener { pick(mReminds) { i -> issue.remindTime = mReminds[i]; warn.tvWarnSet.text = mReminds[i] } }
    warn.tvWarnStartTime.setOnClickListener { pickTime(warn.tvWarnStartTime) }
    warn.tvWarnEndTime.setOnClickListener { pickTime(warn.tvWarnEndTime) }
    binding.stvSave.setOnClickListener {
      mediaAddModule!!.fillIssueInfo(issue)
      issue.formId = mPresenter.mFormId
      // Times are read from the text views at save, so whatever is shown there (prefilled, picked
      // or loaded) is what gets saved.
      issue.startTime = warn.tvWarnStartTime.text.toString()
      issue.endTime = warn.tvWarnEndTime.text.toString()
      mPresenter.addIssueSet(issue)
    }
  }

  private fun pick(options: List<String>, picked: (Int) -> Unit) {
    // The wheel reports only a position; each caller maps it back into its own list.
    AloneWheelWindow(this) { _, position -> picked(position) }.apply { setWheelOptions(options) }.show()
  }

  private fun pickTime(view: TextView) {
    // Flags are year, month, day, hour, minute, second, so minutes are picked and seconds are not.
    TimePickerBuilder(this) { date, _ -> view.text = DateUtil.getTimeMinute(date, DateUtil.TYPE_EN) }
      .setType(booleanArrayOf(true, true, true, true, true, false)).build().show()
  }

  override fun initData() {
    // The day's item starts at the time the schedule gave the day.
    DateUtil.getDate(intent.getStringExtra("date") ?: "")?.let {
      // An unparsable or missing date leaves the start field as the layout set it. Running before
      // parseIntent lets a loaded item's startTime overwrite this default.
      binding.includeIssueWarn.tvWarnStartTime.text = DateUtil.getTimeMinute(it.time, DateUtil.TYPE_EN)
    }
    mPresenter.parseIntent(intent)
    mPresenter.getIssueType()
  }

  override fun updateDetail(msg: IssueDetail) {
    issue = msg
    mediaAddModule!!.initDetailMediaInfo(msg)
    binding.includeIssueWarn.run {
      tvWarnType.text = msg.itemTypeStr
      tvWarnStartTime.text = msg.startTime
      tvWarnEndTime.text = msg.endTime
      tvWarnSet.text = msg.remindTime
    }
  }

  override fun updateResult(msg: IssueDetail?) {
    // The tag must equal the @Subscribe tag on IssueListActivity.onRefresh or the list will not
    // reload.
    RxBus.getDefault().post("REFRESH_ISSUE_LIST", RefreshEvent(true))
    finish()
  }

  override fun updateType(msg: List<IssueType>) {
    // Only stored; the type label is set when the user picks.
    mTypes = msg
  }

  override fun showLoading(msg: String?) {
  }

  override fun hideLoading() {
  }

  override fun showEmpty(msg: String?) {
  }
}
