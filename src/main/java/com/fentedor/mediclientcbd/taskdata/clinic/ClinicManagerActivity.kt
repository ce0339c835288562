/*
 * Shows clinic data as a tabbed pager with one page per child channel fetched from the server.
 * initData reads the "parentId" extra and passes it to getCategory. getCategory GETs the channel
 * list and hands the parsed beans to updateListView. updateListView appends a title and a
 * ClinicDataFragment for each titled channel, then binds the pager adapter and the tab layout to
 * those two lists. If the extra is absent, no request is sent and the pager never gets an adapter.
 */
package com.fentedor.mediclientcbd.taskdata.clinic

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
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity

class ClinicManagerActivity : BaseSimpleSwipeActivity() {
    private lateinit var binding: ActivityContractManagerBinding
    /**
     * titles and mFragments are parallel: index i of each holds the tab title and the page for the
     * same channel. updateListView only appends to them and never clears them.
     */
    val titles = arrayListOf<String>()
    val mFragments = arrayListOf<Fragment>()
    override fun showLoading(msg: String?) {
        // The msg argument is ignored, and the load view is always shown with an empty string.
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
        titleBar.setNavTitle(R.string.clinic_data, R.color.color_9B9B9B)
        titleBar.setNavLeft(R.drawable.ic_back_gray)
    }

    override fun initView() {
        // Binds to the first child of the content frame, which is the root of the layout from
        // getContentViewLayoutID. So the content view must already be set when initView runs.
        binding = ActivityContractManagerBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        StatusBarUtil.setStatusLightModeColor(this, R.color.color_17191d)
    }

    override fun initData() {
        val parentId = intent.getStringExtra("parentId")
        // A missing extra means no channel request is made.
        parentId?.let { getCategory(it) }
    }

    private fun updateListView(list: MutableList<TaskDataBean>) {
        list.forEach {
            // Channels with a null title are skipped, which keeps the two lists the same length. A
            // titled channel with a null id still gets a page, with an empty channelId.
            it.title?.let { title ->
                titles.add(title)
                mFragments.add(ClinicDataFragment().apply {
                    channelId = it.id ?: ""
                })
            }
        }
        binding.viewPager.apply {
            adapter = BaseFragmentAdapter(supportFragmentManager, this, mFragments, titles)
            setScanScroll(false)
        }
        binding.tabLayout.setTabPadding(15f)
        // The tab layout gets its titles as a separate array, so titles must have exactly one
        // entry per fragment in mFragments.
        binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())
        binding.tabLayout.setSnapOnTabClick(true)
    }

    fun getCategory(channelId: String) {
        val params = RequestParams()
        params.put("parentId", channelId)
        HttpUtil.getInstance().httGet("/managment/channel/", params, object : ParseCallback<String?>() {
            override fun onSuccess(jsonStr: String?, responseCode: ResponseCode?, postion: Int) {
                responseCode?.let {
                    // Parses the string from responseCode, not jsonStr. A null responseCode means
                    // the pager is left untouched.
                    val data = JsonUtil.parseArrList(responseCode.getResponseStr(), TaskDataBean::class.java)
                    updateListView(data)
                }
            }

        }, BaseAppCompatSwipeBackActivity.TAG)
    }

}
