/*
 * Builds a tabbed pager of disease-management chart pages, with one page per channel the server
 * returns for a parent id. initData reads the "parentId" extra, and only when it is present does
 * getCategory fetch the channel list. Its success callback parses the response into TaskDataBean
 * items and passes them to updateListView. That method appends a title and a
 * DiseaseManagerDoctorFragment for each item, then attaches an adapter to the pager and binds the
 * tab strip to it. initView must run before any response arrives, because updateListView reads the
 * binding that initView sets.
 */
package com.fentedor.mediclientcbd.taskdata.management.doctor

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
import com.fentedor.mediclientcbd.databinding.ActivityContractManagerDoctorBinding
import com.fentedor.mediclientcbd.taskdata.bean.TaskDataBean
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity

class DiseaseManagerDoctorActivity : BaseSimpleSwipeActivity() {
    private lateinit var binding: ActivityContractManagerDoctorBinding
    /**
     * Titles and mFragments are appended together in updateListView, so index i of one matches
     * index i of the other when both reach the adapter and the tab strip.
     */
    val titles = ArrayList<String>()
    val mFragments = ArrayList<Fragment>()
    override fun initTitle() {
        titleBar.apply {
            setNavBackground(R.color.color_17191d)
            setNavTitle(R.string.disease_manager, R.color.color_9B9B9B)
            this!!.setNavLeft(R.drawable.ic_back_gray)
        }
    }

    private fun updateListView(list: List<TaskDataBean>) {
        for (item in list) {
            item.apply {
                val newsTitle = this.title
                // Items with a null title are skipped entirely, so they get neither a tab nor a
                // page.
                if (newsTitle != null) {
                    titles.add(newsTitle)
                    mFragments.add(DiseaseManagerDoctorFragment().apply {
                        // A null id becomes an empty channelId, which the fragment then sends
                        // unchanged in its data request.
                        val channelType = item.id ?: ""
                        this.channelId = channelType
                    })
                }
            }
        }
        binding.viewPager.apply {
            val mAdapter =
                BaseFragmentAdapter(supportFragmentManager, this, mFragments, titles)
            binding.viewPager.adapter = mAdapter
            binding.viewPager.setScanScroll(false)
            binding.tabLayout.setTabPadding(15F)
            // The tab strip receives its own array of titles, built after every item has been
            // added.
            binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())
            binding.tabLayout.setSnapOnTabClick(true)
        }
    }

    fun getCategory(parentId: String) {
        val params = RequestParams()
        params.put("parentId", parentId)
        HttpUtil.getInstance().httGet(
            "/managment/channel/",
            params,
            object : ParseCallback<String>() {
                override fun onSuccess(s: String?, responseCode: ResponseCode?, id: Int) {
                    // With a null responseCode nothing is parsed and the pager keeps no tabs.
                    responseCode?.run {
                        val newsList = JsonUtil.parseArrList(this.responseStr, TaskDataBean::class.java)
                        updateListView(newsList)

                    }
                }
            },
            BaseAppCompatSwipeBackActivity.TAG
        )
    }


    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_contract_manager_doctor
    }

    override fun initView() {
        // The layout set by getContentViewLayoutID is taken as the first child of the window's
        // content frame and bound here.
        binding = ActivityContractManagerDoctorBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        StatusBarUtil.setStatusLightModeColor(this, R.color.color_17191d)
    }

    override fun initData() {
        // Without a parentId extra no request is made and the pager stays empty.
        intent.getStringExtra("parentId")?.run { getCategory(this) }
    }

    override fun showEmpty(msg: String?) {
    }

    override fun showLoading(msg: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun getTargetView(): View? = null
}
