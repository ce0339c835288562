/*
 * Shows a tabbed pager of categories, one tab and one HomeChildDataBaseFragment per category.
 * initData asks the presenter for the categories, and getCategorySuccess replaces tabDataList and
 * rebuilds the pager and tab strip. curPageIndex follows the page being scrolled and is kept
 * within range whenever a shorter list arrives. The title bar's right action opens
 * FileListActivity for a result, and the more-channel and search views open other screens. The
 * activity registers with RxBus in initView and unregisters in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.database

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import anet.channel.util.Utils
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentStateAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData
import com.fentedor.mediclientcbd.databinding.ActivityDatabaseSelectNewBinding
import com.fentedor.mediclientcbd.ui.chat.FileListActivity
import com.fentedor.mediclientcbd.ui.found.SearchHealthDoctorActivity
import com.fentedor.mediclientcbd.ui.home.HomeChildDataBaseFragment
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelActivity
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean

class DatabaseSelectNewActivity : BaseSwileBackActivity<DatabaseSelectNewPresenter>(), DatabaseSelectNewView {

    /**
     * Each getCategorySuccess replaces this list as a whole; initTabData does nothing while it is
     * empty.
     */
    var tabDataList: MutableList<HomeChannelBean.Channel> = mutableListOf()
    /**
     * Request code passed when opening FileListActivity, and matched again in onActivityResult.
     */
    val REQUEST_FILE_CODE = 2005

    // bound on first use: the base sets the title (initTitle) before initView runs
    private val binding by lazy {
        ActivityDatabaseSelectNewBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
    }
    override fun getTargetView(): Nothing? {
        return null
    }

    override fun createPresenter(): DatabaseSelectNewPresenter {
        return DatabaseSelectNewPresenter(this)
    }

    /**
     * A new adapter is built on every non-empty category load and replaces the pager's previous
     * one.
     */
    var mStateAdapter: BaseFragmentStateAdapter?=null
    private fun initTabData() {
        if (!tabDataList.isEmpty()) {
            // Titles start as empty strings and are filled in the loop, so a channel with a null
            // title gets an empty tab label.
            val titles = Array(tabDataList.size) {
                ""
            }
            val fragmentList: MutableList<Fragment> = java.util.ArrayList()
            for (i in tabDataList.indices) {
                titles[i] = tabDataList[i].title ?: ""
                val fragment = HomeChildDataBaseFragment()
                fragment.setCategoryList(tabDataList[i])
                fragmentList.add(fragment)
            }
            // The titles are spread into a list, so the adapter and the tab strip get the same
            // labels in the same order.
            mStateAdapter = BaseFragmentStateAdapter(
                    supportFragmentManager, fragmentList, listOf(*titles))
            binding.viewPager.adapter = mStateAdapter
            binding.doctorTab.setViewPager(binding.viewPager, titles)
            binding.doctorTab.setSnapOnTabClick(true)
            // Keeps the remembered index within the new tab count, e.g. index 4 with 3 categories
            // becomes 2; the list is non-empty here, so the index never drops below 0.
            if (curPageIndex >= tabDataList.size) curPageIndex = tabDataList.size - 1
            binding.doctorTab.currentTab = curPageIndex
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // onPageScrolled reports the left page while a drag is in progress, so the
                    // index changes during scrolling and not only once a page is selected.
                    curPageIndex = position
                }

                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * Declared below initTabData, but it is initialised when the activity is constructed, so it is
     * 0 before the first load.
     */
    var curPageIndex = 0
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_database_select_new
    }

    /**
     * The presenter calls this after the category request succeeds and the response is parsed.
     */
    override fun getCategorySuccess(list: List<HomeChannelBean.Channel>) {
        tabDataList = list.toMutableList()
        initTabData()
    }
    override fun initTitle() {
        binding.topBarView.titleBar.setNavTitle("资料库")
        // The file picker is opened for a result with REQUEST_FILE_CODE so that onActivityResult
        // can recognise its reply.
        binding.topBarView.titleBar.setNavRightText("本地上传", R.id.right) {
            ActivityStartUtil.gotoActivityReSult(this, FileListActivity::class.java, null, REQUEST_FILE_CODE)
        }
    }

    override fun initView() {
        binding.ivMoreChannel.setOnClickListener(this)
        binding.llSearch.setOnClickListener(this)
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this)
    }

    override fun initData() {
        getData()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must match, so results from other requests or cancelled picks are
        // ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FILE_CODE) {
            data?.run {
                val result = getParcelableExtra<ChatFileMessageData>("data")
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The clicked view is compared by equality against the bound views to choose the screen to
        // open.
        when (v) {
            binding.ivMoreChannel -> {
                ActivityStartUtil.gotoActivity(this, HomeChannelActivity::class.java)
            }

            binding.llSearch->{
                ActivityStartUtil.gotoActivity(Utils.context,SearchHealthDoctorActivity::class.java)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        //反注册事件
        RxBus.getDefault().unregister(this)
    }

    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showEmpty(msg: String?) {
    }

    /**
     * The result comes back later through getCategorySuccess, not as a return value.
     */
    private fun getData(){
        mPresenter.getCategory()
    }
}
