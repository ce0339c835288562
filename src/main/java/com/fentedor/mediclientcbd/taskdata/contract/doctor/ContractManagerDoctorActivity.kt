/*
 * Shows the contract data screen as a tab strip over a view pager, with one page per channel
 * returned by the server. initData reads the "parentId" extra and passes it to getCategory.
 * getCategory fetches the child channels and hands the parsed list to updateListView.
 * updateListView fills the parallel titles and mFragments lists and attaches them to the pager and
 * tab layout. binding must already be set by initView before any response arrives.
 */
package com.fentedor.mediclientcbd.taskdata.contract.doctor

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.ActivityContractManagerDoctorBinding
import com.fentedor.mediclientcbd.taskdata.bean.TaskDataBean
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity

/**
 * 合同管理
 */
class ContractManagerDoctorActivity : BaseSimpleSwipeActivity() {

    /**
     * Bound in initView to the layout's root view; updateListView reads viewPager and tabLayout
     * from it, so it must be initialised first.
     */
    private lateinit var binding: ActivityContractManagerDoctorBinding

    /**
     * Parallel to mFragments: entry i labels page i, which holds only while both lists are
     * appended together.
     */
    val titles = ArrayList<String>()

    val mFragments = ArrayList<Fragment>()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_contract_manager_doctor
    }

    override fun getTargetView(): View? {
        return null
    }

    /**
     * The msg argument is ignored and the load view always gets an empty string.
     */
    override fun showLoading(msg: String?) {
        showLoadView("")
    }

    override fun showEmpty(msg: String?) {
    }

    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * A bean missing either its title or its id is skipped, so tab labels line up with pages.
     * Nothing is cleared first, so a second call appends after the existing entries.
     */
    private fun updateListView(list: List<TaskDataBean>) {
        list.forEach { dataBean ->
            if (dataBean.title == null || dataBean.id == null) return@forEach
            dataBean.title?.let {
                titles.add(it)
            }

            dataBean.id?.let {
                // Channel id "6" gets the chart-based ContractManagerDoctorFragment and every
                // other id gets ContractOtherDoctorFragment; both receive the id as channelId
                // before the adapter is built.
                if (it == "6") {
                    val contractManagerFragment = ContractManagerDoctorFragment()
                    contractManagerFragment.channelId = it
                    mFragments.add(contractManagerFragment)
                } else {
                    val contractOtherDoctorFragment = ContractOtherDoctorFragment()
                    contractOtherDoctorFragment.channelId = it
                    mFragments.add(contractOtherDoctorFragment)
                }
            }
        }

        // The adapter is given the whole accumulated lists, including entries from any earlier
        // call.
        val fragmentPagerAdapter = BaseFragmentAdapter(
            supportFragmentManager, binding.viewPager, mFragments, titles
        )
        binding.viewPager.adapter = fragmentPagerAdapter
        binding.viewPager.setScanScroll(false)
        binding.tabLayout.setTabPadding(15f)
        // Tab labels come from titles as an array, so tab i matches page i in mFragments.
        binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())
        binding.tabLayout.setSnapOnTabClick(true)
    }

    fun getCategory(parentId: String) {
        val requestParams = RequestParams()
        requestParams.put("parentId", parentId)
        // Sends a GET with parentId as its only parameter.
        HttpUtil.getInstance().httGet("/managment/channel/", requestParams,
            object : ParseCallback<String>() {
                override fun onSuccess(t: String?, responseCode: ResponseCode?, type: Int) {
                    // The list is parsed from responseCode.responseStr, not from t; if
                    // responseCode is null nothing is shown.
                    responseCode?.let {
                        val taskDataBean =
                            JsonUtil.parseArrList(
                                it.responseStr,
                                TaskDataBean::class.java
                            )
                        updateListView(taskDataBean!!)
                    }
                }
            }, TAG
        )
    }

    override fun initData() {
        // Without a "parentId" extra no request is made and the pager stays empty.
        val parentId = intent.getStringExtra("parentId")
        parentId?.let {
            getCategory(it)
        }
    }

    override fun initTitle() {
        titleBar.setNavBackground(R.color.color_17191d)
        titleBar.setNavTitle(R.string.contract_data, R.color.color_9B9B9B)
        titleBar.setNavLeft(R.drawable.ic_back_gray)
    }

    override fun initView() {
        // The inflated layout is the first child of the window's content frame, so the binding is
        // attached to it rather than inflated again.
        val contentView = window.decorView
            .findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        val view: View = contentView.getChildAt(0)
        binding = ActivityContractManagerDoctorBinding.bind(view)
        var color=com.fentedor.mediclientcbd.R.color.color_17191d
        StatusBarUtil.setStatusLightModeColor(this,color)
    }

    override fun getStatusBarColor(): Int {
        return 0
    }
}
