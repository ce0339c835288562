/*
 * Hosts three swipeable pages under a tab strip, each a HomeMoreFragment for one category and
 * status code, plus a search entry that opens SearchHomeMoreActivity. initTitle reads the category
 * from the intent extras and shows it as the title. initView then builds the fragments from that
 * category, so if category has not been read first, every page gets an empty string. The loading
 * and empty hooks are left as no-ops.
 */
package com.fentedor.mediclientcbd.ui.home.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityHomeMoreLayoutBinding

class HomeMoreActivity : BaseSwileBackActivity<IPresenter<*>>() {

    private lateinit var binding: ActivityHomeMoreLayoutBinding
    var category: String? = null
    var mTitles: MutableList<String> = mutableListOf()
    val mFragments: ArrayList<Fragment> = ArrayList()

    override fun getTargetView(): View? {
        return null;
    }


    override fun initData() {

    }

    override fun createPresenter(): Nothing? {
        return null
    }

    private fun geTabTitle(): MutableList<String> {
        val strings: MutableList<String> = mutableListOf()
        strings.add("正在进行")
        strings.add("即将进行")
        strings.add("已经结束")
        return strings
    }

    private fun goToSearch(pos: Int) {
        val intent = Intent(this, SearchHomeMoreActivity::class.java)
        val bundle = Bundle()
        bundle.putString("category", category)
        // Only the first tab searches with status "1"; any other index, such as 2, sends "2".
        bundle.putString("status", if (pos == 0) "1" else "2")
        intent.putExtras(bundle)
        startActivity(intent)
    }


    override fun initTitle() {
        intent.extras?.let {
            category = it.getString("category")
        }
        // Without a category extra, the title falls back to "更多" while the fragments still receive
        // "".
        titleBar.setNavTitle(category ?: "更多")
    }

    override fun initView() {
        // The layout's root is the first child of the content frame
        binding = ActivityHomeMoreLayoutBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        mTitles = geTabTitle()
        // The fragment order must match the title order from geTabTitle, since the adapter pairs
        // them by index; the first tab uses status "3".
        mFragments.add(HomeMoreFragment.newInstance(category ?: "", "3"))
        mFragments.add(HomeMoreFragment.newInstance(category ?: "", "1"))
        mFragments.add(HomeMoreFragment.newInstance(category ?: "", "2"))

        binding.viewPager.adapter = BaseFragmentAdapter(supportFragmentManager, binding.viewPager, mFragments, mTitles)
        binding.tabLayout.setViewPager(binding.viewPager, mTitles.toTypedArray())
        binding.tabLayout.setSnapOnTabClick(true)
        binding.viewPager.setScanScroll(true)

        // Reads the page index at click time, so the search follows the tab currently shown.
        binding.llSearch.setOnClickListener { goToSearch(binding.viewPager.currentItem) }

    }

    override fun showEmpty(message: String) {

    }

    override fun showLoading(message: String) {

    }

    override fun hideLoading() {


    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_home_more_layout
    }


}
