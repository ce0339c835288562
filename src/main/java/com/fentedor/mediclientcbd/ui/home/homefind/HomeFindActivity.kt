/*
 * Hosts a tabbed "find" screen: initData asks HomeFindPresenter for categories under the name
 * extra, and the presenter hands them back through showCategories. showCategories builds one
 * HomeFindListFragment per category inside a ViewPager tied to a custom tab layout. The area
 * picker's district, town and hospital ids are kept in fields and in SPUtils. Every tab change,
 * page swipe or keyword entry passes those ids to the current fragment's load. initData and
 * showCategories use binding, which is assigned only in initView.
 */
package com.fentedor.mediclientcbd.ui.home.homefind

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentStateAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.ClientApp
import com.fentedor.mediclientcbd.data.personal.AreaData
import com.fentedor.mediclientcbd.databinding.ActivityHomeFindBinding
import com.fentedor.mediclientcbd.extensions.extraDelegate
import com.fentedor.mediclientcbd.ui.home.ISearchDoctorResultListener
import com.fentedor.mediclientcbd.ui.home.SearchDoctorDialogView

class HomeFindActivity : BaseSwileBackActivity<HomeFindPresenter>(), IHomeFindView {
    private var fragments: MutableList<Fragment> = mutableListOf()
    private var titles: MutableList<String> = mutableListOf()
    lateinit var fragmentStateAdapter: BaseFragmentStateAdapter
    private var searchDoctorDialogView: SearchDoctorDialogView? = null
    private lateinit var binding: ActivityHomeFindBinding
    /**
     * Intent extras read through extraDelegate; each falls back to an empty string when absent.
     */
    private var title by extraDelegate("title", "")
    private var name by extraDelegate("name", "")
    private var showFiltrate by extraDelegate("showFiltrate", "")
    private var showGeo by extraDelegate("showGeo", "")
    /**
     * Stays null until the area picker reports a selection, and each later list load receives it.
     */
    private var districtId: String? = null
    private var townId: String? = null
    private var hospitalId: String? = null
    /**
     * Refreshed from the tab layout on every tab, keyword or page event, then used to index
     * fragments and categories.
     */
    private var tabPosition = 0
    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initTitle() {
        titleBar.setNavTitle(title)
    }

    override fun showLoading(desc: String?) {
        showLoadView(desc)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(desc: String?) {

    }

    override fun initData() {
        LogUtils.i("HomeFindActivity::initData ====> $name")
        // Both conditions must hold: showFiltrate "1" with isShowMedicalInfo false still hides the
        // option view and its divider.
        if ("1" == showFiltrate && ClientApp.isShowMedicalInfo) {
            binding.tvCoOption.visibility = View.VISIBLE
            binding.view.visibility = View.VISIBLE
        } else {
            binding.tvCoOption.visibility = View.GONE
            binding.view.visibility = View.GONE
        }
        // The presenter's answer arrives in showCategories, which builds the tabs.
        mPresenter.getCategories(name)

    }

    override fun initView() {
        // Binds to the view already placed under the content root instead of inflating a second
        // copy of the layout.
        val view = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        binding = ActivityHomeFindBinding.bind(view)
        // The area picker is shown only when the showGeo extra equals "1".
        binding.includeSearchDoctorDialog.root.visibility = if (showGeo == "1") View.VISIBLE else View.GONE

        searchDoctorDialogView = SearchDoctorDialogView(name, this, binding.includeSearchDoctorDialog.root, binding.llList, 0, object : ISearchDoctorResultListener {
            override fun onSelect(districtItem: AreaData?, townItem: AreaData?, hospitalItem: AreaData?) {
                // A null item clears its id, so a partial selection such as district only leaves
                // townId and hospitalId null.
                districtId = if (districtItem != null) districtItem.id else null
                townId = if (townItem != null) townItem.id else null
                hospitalId = if (hospitalItem != null) hospitalItem.id else null
                // Mirrored into SPUtils so the ids outlive this callback; onDestroy overwrites
                // them.
                SPUtils.getInstance().put("districtId", districtId)
                SPUtils.getInstance().put("townId", townId)
                SPUtils.getInstance().put("hospitalId", hospitalId)
                // Reloads only once showCategories has filled fragments, each a HomeFindListFragment,
                // and tabPosition indexes into that list.
                val homeFindListFragment = fragments.getOrNull(tabPosition) as? HomeFindListFragment ?: return
                homeFindListFragment.initData(districtId, townId, hospitalId)
            }
        })
        binding.llList.setOnClickListener {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stores empty strings rather than removing the keys, so a reader sees "" instead of a
        // missing entry.
        SPUtils.getInstance().put("districtId", "")
        SPUtils.getInstance().put("townId", "")
        SPUtils.getInstance().put("hospitalId", "")
    }

    override fun showCategories(findType: String, categories: List<FindCategory>) {
        // With an empty list the pager gets no adapter and no tabs are added.
        if (categories.isNotEmpty()) {
            val isShowMedicalInfo = ClientApp.isShowMedicalInfo
            // Only the tab strip is hidden here; the pages are still built and swipeable.
            if (!isShowMedicalInfo && findType == "找服务") {
                binding.tabLayout.visibility = View.GONE
            }
            categories.forEach {
                LogUtils.i("HomeFindActivity::showCategories ====> ${it.name}")
                // titles and fragments grow in step, so index i of each matches categories[i]; a
                // second call would append duplicates after the first set.
                titles += it.name
                fragments += HomeFindListFragment.getInstance(it.id, it.displayTemplate,"")
            }
            fragmentStateAdapter = BaseFragmentStateAdapter(supportFragmentManager, fragments, titles)
            binding.viewPager.adapter = fragmentStateAdapter
            binding.tabLayout.addTab(titles, binding.viewPager, binding.tvCoOption, categories)


            // The fragment is picked by the tab layout's position, while the category id comes
            // from the index the listener passes in.
            binding.tabLayout.seTabLayouttListener {
                tabPosition = binding.tabLayout.getTabPosition()
                (fragments.get(tabPosition) as HomeFindListFragment)
                        .getListData(categories[it].id, "",districtId, townId, hospitalId)
            }
            // The keyword entered in the tab layout is sent as edName; the !! throws if it arrives
            // null.
            binding.tabLayout
                    .setListener { edId, edName ->
                        tabPosition = binding.tabLayout.getTabPosition()
                        LogUtils.d(tabPosition,edId,edName)
                        (fragments.get(tabPosition) as HomeFindListFragment).getListData(edName!!, districtId, townId, hospitalId)
                    }
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Uses the tab layout's position, not the position argument, to choose both the
                // fragment and the category id to reload.
                override fun onPageSelected(position: Int) {
                    LogUtils.i("HomeFindActivity::onPageSelected ====> $position")
                    tabPosition = binding.tabLayout.getTabPosition()
                    (fragments[tabPosition] as HomeFindListFragment)
                            .getListData(categories[tabPosition].id, "",districtId, townId, hospitalId)
                }

            })
        }
    }

    /**
     * The presenter keeps this activity as its view, which is how showCategories gets called.
     */
    override fun createPresenter(): HomeFindPresenter {
        return HomeFindPresenter(this)
    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_home_find
}
