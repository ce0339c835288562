package com.fentedor.mediclientcbd.ui.home.release

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentStateAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.ActivityReleaseCenterBinding
import com.fentedor.mediclientcbd.ui.database.model.DataBaseTypeBean
import com.fentedor.mediclientcbd.ui.home.release.fragment.ReleaseCenterFragment

class ReleaseCenterActivity : BaseSwileBackActivity<IPresenter<*>>() {
    private lateinit var binding: ActivityReleaseCenterBinding

    override fun initTitle() {
        titleBar.setNavTitle(R.string.release_center)
    }


    override val contentViewLayoutID: Int
        get() = R.layout.activity_release_center

    override fun initView() {
        // Binds to the first child of the content frame, the layout the base class already set
        // from contentViewLayoutID, so no second inflation is needed.
        binding = ActivityReleaseCenterBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
    }

    override val targetView: Void?
        get() = null

    override fun initData() {
        loadType()
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun showLoading(msg: String) {}

    override fun hideLoading() {}

    override fun showEmpty(msg: String?) {}

    private fun initTabView(list: List<DataBaseTypeBean>) {
        // With no types, the pager keeps no adapter and the tab strip stays empty.
        if (list.isEmpty()) return
        val titles = arrayOfNulls<String>(list.size)
        val fragments: MutableList<Fragment> = ArrayList()
        // Title i and fragment i come from the same type, so each tab label matches its page.
        for (i in list.indices) {
            titles[i] = list[i].title
            val fragment = ReleaseCenterFragment()
            fragment.setCategoryList(list[i])
            fragments.add(fragment)
        }
        val adapter = BaseFragmentStateAdapter(
            supportFragmentManager, fragments,
            listOf(*titles)
        )
        binding.viewPager.adapter = adapter
        // Pass the same titles array so the tab strip and the pager stay in the same order.
        binding.tabView.setViewPager(binding.viewPager, titles)
        binding.tabView.setSnapOnTabClick(true)
    }

    private fun loadType() {
        HttpUtil.getInstance().httGet(
            "/content/document/types/", RequestParams(),
            object : ParseCallback<String>() {
                public override fun onSuccess(data: String, code: ResponseCode?, cate: Int) {
                    // The tab list is parsed from code.responseStr, not from data. A null code or
                    // empty body builds no tabs.
                    if (code != null && !TextUtils.isEmpty(code.responseStr)) {
                        val list = JsonUtil.parseArrList(
                            code.responseStr,
                            DataBaseTypeBean::class.java
                        )
                        initTabView(list!!)
                    }
                }

                override fun onBefore(cate: Int) {
                    super.onBefore(cate)
                }

                override fun onAfter(cate: Int) {
                    super.onAfter(cate)
                }
            }, tag
        )
    }
}
