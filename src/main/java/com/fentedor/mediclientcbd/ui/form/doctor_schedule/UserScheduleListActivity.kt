/*
 * Shows a form's schedule as a paged, pull-to-refresh list of days and lets the user submit,
 * accept or refuse it. The presenter loads pages and answers through the UserScheduleListView
 * callbacks. The status field is set before each load and tells updateData whether to replace or
 * append items and which refresh animation to finish. A REFRESH_ISSUE_LIST bus event only marks
 * the list stale, and the reload waits for onResume. Tapping a day opens its issues, tapping a
 * time slot fetches assignment info that leads to DoctorAssignActivity, and updateFormState
 * decides which action buttons are shown.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.util.HandlerUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.chat.IssueWarnNotifyData
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.databinding.ActivityUserScheduleBinding
import com.fentedor.mediclientcbd.db.DbOperation
import com.fentedor.mediclientcbd.ui.form.NotificationUtil
import com.fentedor.mediclientcbd.ui.form.base.AddressDialog
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData
import com.fentedor.mediclientcbd.ui.form.base.AssignInfoData
import com.fentedor.mediclientcbd.ui.form.base.FormState
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.DoctorAssignActivity
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue.IssueListActivity
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue.IssueWarnActivity
import com.fentedor.mediclientcbd.util.DateUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class UserScheduleListActivity : BaseSwileBackActivity<UserScheduleListPresenter>(), UserScheduleListView {

    private lateinit var binding: ActivityUserScheduleBinding
    /**
     * Set by the bus event and cleared in onResume, so a stale list reloads once, and only when
     * the screen is visible again.
     */
    private var needRefresh: Boolean = false
    private var mFormId: String? = null
    private var mIsDoctor = false

    /**
     * status = 0 首次加载，1，下拉刷新，2，上拉加载更多
     */
    private var status = 0
    private var mAddressDialog: AddressDialog? = null
    /**
     * 保存地址列表
     */
    private var mAddressList: List<AssignAddressData>? = null

    /**
     * 当前接单时段：1 上午，2 中午，3 晚上
     */
    private var mCurrentAssignType = 1
    private var mUserScheduleAdapter: UserScheduleAdapter? = null

    /**
     * Holds the flag from the latest updateData call; while it is false, onLoadMore sends no
     * request.
     */
    private var isLoadMore = true
    /**
     * Pages start at 1. Load-more increments it before the request, and both refresh paths reset
     * it to 1.
     */
    private var indexPage = 1


    /**
     * Opens the assignment screen with the slot type recorded by the last slot tap. A null
     * currentItemNum or dateYYMMDD throws here, because of the !! operators.
     */
    private fun go2(data: AssignInfoData) {
        Bundle().run {
            putInt("type", mCurrentAssignType)
            putInt("num", data.currentItemNum!!)
            putInt("max_num", data.currentItemNum!!)
            putString("address", data.residentialAddress)
            putString("address_id", data.memberAddressId)
            putString("date", data.dateYYMMDD!!)
            ActivityStartUtil.gotoActivity(this@UserScheduleListActivity, DoctorAssignActivity::class.java, this)
        }
    }


    override fun initTitle() {
        titleBar.setNavTitle("日程表")
        // Registration here is paired with unregister in onDestroy; the bus delivers
        // REFRESH_ISSUE_LIST to onRefresh below.
        RxBus.getDefault().register(this)
    }

    /**
     * Stores one reminder record for every non-null issue of every day already loaded in the
     * adapter. For each record it clears and re-posts the notifications. It reads the items
     * currently shown and does not wait for the accept request's result.
     */
    private fun updateWarn() {
        mUserScheduleAdapter!!.datas?.let {
            for (scheduleInfo in it) {
                scheduleInfo.scheduleRespList?.let {
                    for (issueInfo in it) {
                        issueInfo?.let {
                            IssueWarnNotifyData().apply {
                                issueId = issueInfo.id
                                startTime = DateUtil.getNotifyTime(issueInfo.startTime, issueInfo.remindTime)
                                startDate = DateUtil.getSimpleTime(issueInfo.startTime)
                                // Descriptions longer than 15 characters are cut: a 20-character
                                // text keeps its first 15. A null description stays null.
                                content = if (issueInfo.description?.length ?: 0 > 15) issueInfo.description?.substring(0, 15) else issueInfo.description
                                forwardTime = issueInfo.remindTime
                                com.blankj.utilcode.util.LogUtils.i("IssueWarnPresenter::onSuccess ====> ${this}${startDate}")
                                DbOperation.addIssueWarnNotifyRecord(this)
                                NotificationUtil.Data.clearAllNotifyMsg(this@UserScheduleListActivity)
                                NotificationUtil.Data.notifyWarn(this@UserScheduleListActivity)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // Binds to the first child of the content view, so the layout from getContentViewLayoutID
        // must already be inflated.
        binding = ActivityUserScheduleBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        //提交 接单
        binding.stvSubmitAccept.setOnClickListener {
            // A doctor submits the schedule. Any other user accepts it and at once stores local
            // reminders through updateWarn.
            if (mIsDoctor) {
                mPresenter.submitSchedule()
            } else {
                mPresenter.acceptOrNotSchedule(true)
                updateWarn()
            }
        }
        //拒绝接单
        binding.stvRefuse.setOnClickListener {
            mPresenter.acceptOrNotSchedule(false)
        }
        binding.xRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(p0: RefreshLayout) {
                // Example: with indexPage 1 this sets status 2 and requests page 2, and updateData
                // then appends that page.
                if (isLoadMore) {
                    status = 2
                    mPresenter.loadSchedule(++indexPage)
                }
            }

            // Clears the no-more-data footer so load-more works again after a list that had ended.
            override fun onRefresh(p0: RefreshLayout) {
                status = 1
                binding.xRefreshLayout.setNoMoreData(false)
                indexPage = 1
                mPresenter.loadSchedule(indexPage)
            }

        })
        // The adapter starts empty and is filled only by updateData. initData relies on it already
        // existing.
        val userScheduleAdapter = UserScheduleAdapter(this, ArrayList())
        userScheduleAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The morning, noon and night taps read entries 0, 1 and 2 of
                // doctorAssignRespList. The night slot therefore needs at least three entries.
                // mCurrentAssignType is set first so that go2 later sends the matching type.
                R.id.tv_morning_d -> {
                    mCurrentAssignType = 1
                    mPresenter.getClickAssignInfo(userScheduleAdapter.datas[position].doctorAssignRespList!!.get(0)?.id, userScheduleAdapter.datas[position].doctorAssignRespList!!.get(0)?.dateYYMMDD)
                }
                R.id.tv_noon_d -> {
                    mCurrentAssignType = 2
                    mPresenter.getClickAssignInfo(userScheduleAdapter.datas[position].doctorAssignRespList!!.get(1)?.id, userScheduleAdapter.datas[position].doctorAssignRespList!!.get(1)?.dateYYMMDD)
                }
                R.id.tv_night_d -> {
                    mCurrentAssignType = 3
                    mPresenter.getClickAssignInfo(userScheduleAdapter.datas[position].doctorAssignRespList!!.get(2)?.id, userScheduleAdapter.datas[position].doctorAssignRespList!!.get(2)?.dateYYMMDD)
                }
            }
        }
        userScheduleAdapter.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { view, data, position ->
            com.blankj.utilcode.util.LogUtils.i("UserScheduleListActivity::initView ====>$data ")
            // A day with an empty issue list opens IssueWarnActivity. A null list fails this check
            // and goes to IssueListActivity with a null issue_list.
            if ((data as ScheduleInfo).scheduleRespList?.isEmpty() == true) {
                Bundle().run {
                    putString("formId", mFormId)
                    putString("date", DateUtil.getTime(data.dateYYMMDD))
                    putBoolean("is_doctor", mIsDoctor)
                    ActivityStartUtil.gotoActivity(this@UserScheduleListActivity, IssueWarnActivity::class.java, this)
                }
            } else {
                Bundle().run {
                    putParcelableArrayList("issue_list", data.scheduleRespList)
                    putString("date", DateUtil.getTime(data.dateYYMMDD))
                    putString("formId", mFormId)
                    putBoolean("is_doctor", mIsDoctor)
                    ActivityStartUtil.gotoActivity(this@UserScheduleListActivity, IssueListActivity::class.java, this)
                }
            }

        })
        binding.xRecyclerView.adapter = userScheduleAdapter
        mUserScheduleAdapter = userScheduleAdapter
    }

    override fun createPresenter(): UserScheduleListPresenter {
        return UserScheduleListPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_user_schedule
    }

    /**
     * This needs the adapter from initView, or the !! throws. The form state is requested only
     * when a formId was passed.
     */
    override fun initData() {
        mFormId = intent.getStringExtra("formId")
        mIsDoctor = intent.getBooleanExtra("is_doctor", false)
        mUserScheduleAdapter!!.formId = mFormId
        mUserScheduleAdapter!!.isDoctor = mIsDoctor
        mPresenter.initData(mFormId, mIsDoctor)
        mFormId?.let {
            mPresenter.getScheduleState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    @Subscribe(tags = [Tag("REFRESH_ISSUE_LIST")])
    fun onRefresh(event: RefreshEvent?) {
        if (event?.isRefresh == true) {
            needRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before reloading, so one event gives one reload. It repeats the
        // pull-to-refresh steps, and status 1 makes updateData replace the list and finish the
        // refresh.
        if (needRefresh) {
            needRefresh = false
            mUserScheduleAdapter?.apply {
                HandlerUtil.runOnUiThread {
                    status = 1
                    binding.xRefreshLayout.setNoMoreData(false)
                    indexPage = 1
                    mPresenter.loadSchedule(indexPage)
                }
            }
        }
    }

    override fun showLoading(message: String?) {
    }

    override fun hideLoading() {

    }

    override fun showEmpty(message: String?) {

    }

    /**
     * With status 0 or 1 the list is cleared and then filled; with status 2 the page is appended.
     * Example: a refresh that returns 10 items with isLoadMore false shows just those 10 and the
     * no-more-data footer, and later load-more gestures send nothing.
     */
    override fun updateData(list: List<ScheduleInfo>, isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        if (!isLoadMore) {
            binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        if (status == 1 || status == 0) {
            mUserScheduleAdapter!!.replaceAll(ArrayList())
        }
        mUserScheduleAdapter!!.addAll(list)
        // Pull and load-more gestures are switched on each time a first page arrives.
        if (indexPage == 1) {
            binding.xRefreshLayout.setEnableRefresh(true)
            binding.xRefreshLayout.setEnableLoadMore(true)
        }
        // Each load is closed by its own indicator: the initial load view, the refresh header or
        // the load-more footer.
        when (status) {
            0 -> {
                hideLoadView()
            }
            1 -> {
                binding.xRefreshLayout.finishRefresh()
            }
            2 -> {
                binding.xRefreshLayout.finishLoadMore()
            }
        }
    }

    override fun getTargetView(): View? {
        return null
    }

    /**
     * A null result is ignored, so no screen opens.
     */
    override fun updateAssignInfo(data: AssignInfoData?) {
        data?.let { go2(it) }
    }

    /**
     * The list is only stored here; no shown method reads it.
     */
    override fun updateSuccess(addressList: List<AssignAddressData>) {
        mAddressList = addressList
    }

    /**
     * State "1" shows Submit alone, and "2" shows Accept with Refuse. State "3" shows a disabled
     * grey button labelled with stateStr, and "4" hides both buttons. A null or any other state
     * leaves the buttons as they were.
     */
    override fun updateFormState(state: FormState?) {
        com.blankj.utilcode.util.LogUtils.i("UserScheduleListActivity::updateFormState ====> $state")
        when (state?.state) {
            "1" -> {
                binding.stvSubmitAccept.visibility = View.VISIBLE
                binding.stvSubmitAccept.text = resources.getString(R.string.submit)
                binding.stvRefuse.visibility = View.GONE
            }
            "2" -> {//接单、拒单
                binding.stvRefuse.visibility = View.VISIBLE
                binding.stvSubmitAccept.visibility = View.VISIBLE
                binding.stvSubmitAccept.text = resources.getString(R.string.accept)
            }
            "3" -> {
                binding.stvRefuse.visibility = View.GONE
                binding.stvSubmitAccept.visibility = View.VISIBLE
                binding.stvSubmitAccept.text = state?.stateStr
                binding.stvSubmitAccept.isEnabled = false
                binding.stvSubmitAccept.setNormalBackgroundColor(resources.getColor(R.color.color_D1D1D1))
            }
            "4" -> {
                binding.stvRefuse.visibility = View.GONE
                binding.stvSubmitAccept.visibility = View.GONE
            }
        }
    }

}
