/*
 * Reads a parentId from the launching intent, fetches the child categories under it, and builds
 * one DiseaseManagerFragment tab per titled category. The tabs sit in a view pager paired with a
 * tab strip. updateListView reads binding, so initView must have run before a response arrives.
 * The loading callbacks map to the base class's load view.
 */
package com.fentedor.mediclientcbd.taskdata.management

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.ActivityContractManagerBinding
import com.fentedor.mediclientcbd.taskdata.bean.TaskDataBean
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity

class DiseaseManagerActivity : BaseSimpleSwipeActivity() {

    private lateinit var binding: ActivityContractManagerBinding
    val titles = arrayListOf<String>()
    val mFragments = arrayListOf<Fragment>()

    override fun getTargetView(): Nothing? = null

    override fun initData() {
        // Without a parentId extra no request is made, and the pager never gets an adapter.
        intent.getStringExtra("parentId")?.run {
            getCategory(this)
        }
    }

    override fun initTitle() {
        titleBar.run {
            setNavBackground(R.color.color_17191d)
            setNavTitle(R.string.disease_manager, R.color.color_9B9B9B)
            setNavLeft(R.drawable.ic_back_gray)
        }
    }

    override fun initView() {
        // Binds to the first child of the content frame, which is the layout from
        // getContentViewLayoutID, instead of inflating a second copy.
        binding = ActivityContractManagerBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        StatusBarUtil.setStatusLightModeColor(this, R.color.color_17191d)
    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_contract_manager


    override fun getStatusBarColor(): Int = 0

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(message: String?) {

    }

    override fun showLoading(message: String?) {
        // The incoming message is ignored, and the load view always gets an empty string.
        showLoadView("")
    }

    //获取二级分类列表
    fun getCategory(parentId: String) {
        val params = RequestParams().apply {
            put("parentId", parentId)
        }
        HttpUtil.getInstance().httGet(
                "/managment/channel/", params, object : ParseCallback<String>() {
            override fun onSuccess(body: String?, code: ResponseCode?, index: Int) {
                // Nothing happens when code is null. The list is parsed from the code's
                // responseStr rather than from body.
                code?.run {
                    val list = JsonUtil.parseArrList(responseStr, TaskDataBean::class.java)!!
                    updateListView(list)
                }
            }
        }, TAG)
    }

    //页面跟随列表变化而变化
    private fun updateListView(list: List<TaskDataBean>) {
        // Categories with a null title are skipped entirely, so titles and mFragments stay
        // index-aligned. For example, three categories with the middle one untitled yield two
        // tabs. A null id becomes an empty channelId.
        list.forEach { data ->
            data.title?.let {
                titles.add(it)
                val fragment = DiseaseManagerFragment().apply {
                    channelId = data.id ?: ""
                }
                mFragments.add(fragment)
            }
        }
        binding.viewPager.adapter = BaseFragmentAdapter(supportFragmentManager, binding.viewPager, mFragments, titles)
        binding.viewPager.setScanScroll(false)
        binding.tabLayout.setTabPadding(15f)
        // The tab strip gets the same titles in the same order as the adapter's pages, one label
        // per fragment.
        binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())
        binding.tabLayout.setSnapOnTabClick(true)
    }


}
