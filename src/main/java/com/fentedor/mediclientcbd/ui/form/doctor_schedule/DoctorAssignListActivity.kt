/*
 * Shows a doctor's schedule as a paged list with pull-to-refresh and load-more, and lets the user
 * pick a slot. initData passes the member id to the presenter, which fetches page 1 and an address
 * list; pages come back through updateData. The status field records which kind of request is in
 * flight, so hideLoading and updateData close the matching spinner and either replace or append
 * rows. Tapping a slot opens an AddressDialog. On submit, the screen either returns the chosen
 * date and time to its caller or opens the appointment screen, and then finishes.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityDoctorScheduleBinding
import com.fentedor.mediclientcbd.ui.form.base.AddressDialog
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData
import com.fentedor.mediclientcbd.ui.form.base.DoctorAssignResp
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo
import com.fentedor.mediclientcbd.ui.form.user.AppointDiagnosisActivityNew
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class DoctorAssignListActivity : BaseSwileBackActivity<DoctorAssignListPresenter>(),
    DoctorAssignListView {
    private lateinit var binding: ActivityDoctorScheduleBinding
    private var mAddressList: MutableList<AssignAddressData>? = null
    private var mAddressDialog: AddressDialog? = null
    /**
     * 0 means the first load from initData, 1 a pull refresh and 2 a load-more. It must be set
     * before calling the presenter, because the response handlers read it when the reply arrives.
     */
    private var status = 0
    /**
     * Becomes null when the launching intent has no "memberId" extra. That switches onSubmit to
     * returning a result instead of opening the appointment screen.
     */
    private var memberId: String? = ""
    /**
     * Mirrors the hasNext flag from the most recent page response.
     */
    private var isLoadMore = true
    /**
     * The last page number actually loaded, advanced only in updateData.
     */
    private var indexPage = 1
    private var doctorScheduleAdapter: DoctorAssignAdapter? = null


    /**
     * Does nothing when the slot entry is null or its assignTypeStr equals the literal "无排班".
     */
    private fun showAssignDialog(doctorAssignResp: DoctorAssignResp?, date: String, time: String) {
        doctorAssignResp?.let {
            if (doctorAssignResp.assignTypeStr == "无排班") return@let
            mAddressDialog = AddressDialog(
                this, doctorAssignResp,
                object : AddressDialog.onSubmitListener {
                    override fun onSubmit() {
                        // A null memberId means the caller expects a result, so date and time go
                        // back through setResult. Otherwise the appointment screen opens with type
                        // "1".
                        if (memberId == null) {
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("date", date)
                                putExtra("time", time)
                            })
                        } else {
                            ActivityStartUtil.gotoActivity(this@DoctorAssignListActivity,
                                AppointDiagnosisActivityNew::class.java,
                                Bundle().apply {
                                    putString("id", memberId)
                                    putString("date", date)
                                    putString("time", time)
                                    putString("type", "1")
                                    putString("title", resources.getString(R.string.appoint_diagnosis))
                                })
                        }
                        // Runs on both branches, so this screen closes after any submit.
                        finish()
                    }
                }
            )
            mAddressDialog!!.show()
        }
    }

    override fun createPresenter(): DoctorAssignListPresenter {
        return DoctorAssignListPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_doctor_schedule
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initData() {
        memberId = intent.getStringExtra("memberId")
        mPresenter.initData(memberId)
    }

    override fun initTitle() {
        titleBar.setNavTitle("排班表")
    }

    override fun initView() {
        // Binds to the first child of the content frame, which is the layout inflated from
        // getContentViewLayoutID.
        binding = ActivityDoctorScheduleBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                0
            )
        )

        binding.xRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Once the last response reports no next page, load-more sends no request. The
                // page number moves on only when that page has arrived (updateData).
                if (isLoadMore) {
                    status = 2
                    mPresenter.getDoctorAssign(indexPage + 1)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                status = 1
                // Clears the no-more-data state set when a previous listing reached its end, so
                // load-more works again after a refresh.
                binding.xRefreshLayout.setNoMoreData(false)
                mPresenter.getDoctorAssign(1)
            }
        })

        // Starts with no rows; rows arrive only through updateData.
        doctorScheduleAdapter = DoctorAssignAdapter(this, null).apply {
            this.setOnItemChildClickListener { _, view, position ->
                val doctorAssignRespList = this.data[position].doctorAssignRespList

                var date = ""
                var time = ""
                var doctorAssignResp: DoctorAssignResp? = null
                when (view.id) {
                    R.id.tv_morning, R.id.tv_morning_address -> {
                        date = doctorAssignRespList!![0]?.dateYYMMDD ?: ""
                        time = doctorAssignRespList[0]?.appointTime ?: ""
                        doctorAssignResp = doctorAssignRespList[0]
                        // This writes into the list's own entry object, so the label persists on
                        // that row's data after the dialog closes.
                        doctorAssignResp?.timeDescription = this.data[position].assignDate + "（上午）"
                    }
                    R.id.tv_noon, R.id.tv_noon_address -> {
                        date = doctorAssignRespList!![1]?.dateYYMMDD ?: ""
                        time = doctorAssignRespList[1]?.appointTime ?: ""
                        doctorAssignResp = doctorAssignRespList[1]
                        doctorAssignResp?.timeDescription = this.data[position].assignDate + "（下午）"
                    }
                    R.id.tv_night, R.id.tv_night_address -> {
                        date = doctorAssignRespList!![2]?.dateYYMMDD ?: ""
                        time = doctorAssignRespList[2]?.appointTime ?: ""
                        doctorAssignResp = doctorAssignRespList[2]
                        doctorAssignResp?.timeDescription = this.data[position].assignDate + "（晚上）"
                    }
                }
                showAssignDialog(doctorAssignResp, date, time)
            }
        }

        binding.xRecyclerView.setAdapter(doctorScheduleAdapter)
    }

    override fun updateSuccess(addressList: MutableList<AssignAddressData>) {
        mAddressList = addressList
    }

    override fun showEmpty(msg: String) {
    }

    override fun showLoading(msg: String) {
    }

    /**
     * With status 0 no spinner is closed here; the first load ends through hideLoadView in
     * updateData.
     */
    override fun hideLoading() {
        when (status) {
            1 -> binding.xRefreshLayout.finishRefresh()
            2 -> binding.xRefreshLayout.finishLoadMore()
        }
    }

    override fun updateData(list: MutableList<ScheduleInfo>, isLoadMore: Boolean) {
        // Example: with indexPage 1, a load-more requests page 2, and its reply sets indexPage to
        // 2. An initial load or a refresh resets it to 1.
        indexPage = if (status == 2) indexPage + 1 else 1
        this.isLoadMore = isLoadMore
        // When the server reports no next page, the footer switches to its no-more-data state and
        // onLoadMore stops sending requests.
        if (!isLoadMore) binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        // Initial loads and refreshes replace the rows, while load-more (status 2) appends to
        // them.
        if (status == 0 || status == 1) doctorScheduleAdapter!!.replaceAll(ArrayList())
        doctorScheduleAdapter!!.addAll(list)
        // Refresh and load-more gestures are turned on once the first page has arrived.
        if (indexPage == 1) {
            binding.xRefreshLayout.setEnableRefresh(true)
            binding.xRefreshLayout.setEnableLoadMore(true)
        }
        when (status) {
            0 -> hideLoadView()
            1 -> binding.xRefreshLayout.finishRefresh()
            2 -> binding.xRefreshLayout.finishLoadMore()
        }
    }
}
