/*
 * Shows contract data as a tabbed pager with one page per child channel fetched from the server.
 * initData passes the "parentId" extra to getCategory. getCategory GETs the channels and gives
 * them to updateListView. updateListView picks a fragment type by channel id, then binds the pager
 * and tabs to the parallel titles and mFragments lists. Unlike the clinic screen, a channel must
 * have both a title and an id to get a tab.
 */
package com.fentedor.mediclientcbd.taskdata.contract

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.BaseAppCompatSwipeBackActivity
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.ActivityContractManagerBinding
import com.fentedor.mediclientcbd.taskdata.bean.TaskDataBean
import com.fentedor.mediclientcbd.taskdata.clinic.ClinicDataFragment
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity

class ContractManagerActivity : BaseSimpleSwipeActivity() {
    private lateinit var binding: ActivityContractManagerBinding
    /**
     * Parallel lists: index i of titles labels the page at index i of mFragments. They are only
     * appended to, never cleared.
     */
    val titles = arrayListOf<String>()
    val mFragments = arrayListOf<Fragment>()
    override fun showLoading(msg: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(msg: String?) {
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_contract_manager
    }

    override fun initTitle() {
        titleBar.setNavBackground(R.color.color_17191d)
        titleBar.setNavTitle(R.string.contract_data, R.color.color_9B9B9B)
        titleBar.setNavLeft(R.drawable.ic_back_gray)
    }

    override fun initView() {
        // Binds to the content frame's first child, reached through the decor view. This is the
        // root of the layout from getContentViewLayoutID.
        binding = ActivityContractManagerBinding.bind((window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        StatusBarUtil.setStatusLightModeColor(this, R.color.color_17191d)
    }

    override fun initData() {
        val parentId = intent.getStringExtra("parentId")
        parentId?.let { getCategory(it) }
    }

    private fun updateListView(list: MutableList<TaskDataBean>) {
        list.forEach {
            // A channel missing either its title or its id is skipped, so the two lists keep the
            // same length.
            if (it.title == null || it.id == null) return@forEach
            // After the guard, both title and id are non-null, so both let blocks always run.
            it.title?.let { title -> titles.add(title) }
            it.id?.let { id ->
                when (id) {
                    "6" -> ContractManagerFragment().apply {
                        channelId = id
                        // Each branch sets channelId before adding the fragment, so every page in
                        // mFragments has its channel id set.
                        mFragments.add(this)
                    }
                    "18" -> ContractPercentFragment().apply {
                        channelId = id
                        mFragments.add(this)
                    }
                    else -> ClinicDataFragment().apply {
                        channelId = id
                        mFragments.add(this)
                    }
                }
            }
        }
        binding.viewPager.apply {
            adapter = BaseFragmentAdapter(supportFragmentManager, this, mFragments, titles)
            setScanScroll(false)
        }
        binding.tabLayout.setTabPadding(15f)
        // The array's length matches mFragments because the guard added titles and fragments in
        // lockstep.
        binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())
        binding.tabLayout.setSnapOnTabClick(true)
    }

    fun getCategory(channelId: String) {
        val params = RequestParams()
        params.put("parentId", channelId)
        HttpUtil.getInstance().httGet("/managment/channel/", params, object : ParseCallback<String?>() {
            override fun onSuccess(jsonStr: String?, responseCode: ResponseCode?, postion: Int) {
                responseCode?.let {
                    // Parses the string from responseCode. If responseCode is null, the tabs are
                    // never built.
                    val data = JsonUtil.parseArrList(responseCode.getResponseStr(), TaskDataBean::class.java)
                    updateListView(data)
                }
            }

        }, BaseAppCompatSwipeBackActivity.TAG)
    }
}
