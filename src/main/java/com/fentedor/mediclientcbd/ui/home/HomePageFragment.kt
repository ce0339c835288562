/*
 * Shows the home page as a tab strip over a ViewPager, with one child fragment per category
 * channel. getData shows the cached channel list first when there is one, and it always asks the
 * presenter for a fresh list. getCategorySuccess replaces tabDataList and rebuilds the pages
 * through initTabData. The page listener, the click handler and the RxBus handlers all share
 * curPageIndex, which also decides whether the "more" row is visible. RxBus registration in
 * initView is paired with unregistration in onDestroyView.
 */
package com.fentedor.mediclientcbd.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentStateAdapter
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.util.SPUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.manager.AppStatusManager
import com.fentedor.mediclientcbd.cache.MemberCacheManager
import com.fentedor.mediclientcbd.databinding.FragmentDoctorBinding
import com.fentedor.mediclientcbd.ui.found.SearchHealthDoctorActivity
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelActivity
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean.Channel
import com.fentedor.mediclientcbd.ui.home.more.HomeMoreActivity
import com.fentedor.mediclientcbd.widget.popupwindow.ChatMessageMenuWindow

/**
 * Describe : 首页页面
 */
class HomePageFragment : BaseFragment<DoctorPresenter>(), DoctorView {

    // 切换列表数据
    private var tabDataList: MutableList<Channel> = mutableListOf()

    // ViewBinding
    private lateinit var binding: FragmentDoctorBinding

    /**
     * Created once in initView and shared by the add and more buttons, which show it with
     * different offsets and a mode argument of 1 or 2.
     */
    private var mMenuWindow: ChatMessageMenuWindow? = null

    private var fragmentList = ArrayList<Fragment>()

    private var mStateAdapter: BaseFragmentStateAdapter? = null

    private var homeReleaseBottomDialog: HomeReleaseBottomDialog? = null

    /**
     * Index of the current tab. It is kept across rebuilds, so a fresh list reopens the same
     * position, and initTabData clamps it to the new list size.
     */
    private var curPageIndex = 0

    /**
     * Holds the listener from the last rebuild so initTabData can remove it before adding a new
     * one; otherwise listeners would pile up on each rebuild.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun getContentViewLayoutID() = R.layout.fragment_doctor

    override fun getTargetView(): Nothing? = null

    // 手动创建Presenter
    override fun createPresenter() = DoctorPresenter(mContext)

    override fun initView(convertView: View?, rootView: Bundle?) {
        super.initView(convertView, rootView)
        // 绑定View
        if (convertView != null) {
            // The binding is only assigned when convertView is non-null; any later use of the
            // lateinit binding would throw if it was never set.
            binding = FragmentDoctorBinding.bind(convertView)
        }
        // The fragment starts receiving the tagged events below from here until onDestroyView.
        RxBus.getDefault().register(this)
        mMenuWindow = ChatMessageMenuWindow(context)
    }

    override fun initData() {
        binding.btnPerson.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.btnMore.setOnClickListener(this)
        binding.llMore.setOnClickListener(this)
        binding.ivMoreChannel.setOnClickListener(this)
        binding.llSearch.setOnClickListener(this)
        setLeftPersonBtn(null)
        getData()
    }

    /**
     * 获取数据
     */
    private fun getData() {
        // 首次进入,展示缓存
        val cache = SPUtil.get("home_info_new", "") as String
        // With no cache, the tabs stay empty until the request returns. With a cache, the cached
        // tabs appear at once and are rebuilt when the request answers.
        if (TextUtils.isEmpty(cache)) {
            // 缓存不存在时直接请求
            mPresenter.getCategory()
        } else {
            val databaseInfo = JsonUtil.parseArrList(cache, Channel::class.java)
            // The non-null assertion throws if the cached JSON cannot be parsed into a list.
            getCategorySuccess(databaseInfo!!)
            mPresenter.getCategory()
        }
    }


    /**
     * 设置Tab栏目
     */
    private fun initTabData() {
        // An empty list leaves the existing pages, adapter and listener untouched.
        if (tabDataList.isEmpty()) {
            return
        }
        val titles = arrayOfNulls<String>(tabDataList.size)
        // Fragments are rebuilt in the same order as tabDataList, so page index i always matches
        // channel i.
        fragmentList.clear()
        for (i in tabDataList.indices) {
            titles[i] = tabDataList[i].title
            val frag = HomeChildDataBaseFragment()
            frag.setCategoryList(tabDataList[i])
            fragmentList.add(frag)
        }
        mStateAdapter =
            BaseFragmentStateAdapter(childFragmentManager, fragmentList, titles.toList())
        binding.viewPager.adapter = mStateAdapter
        binding.doctorTab.setViewPager(binding.viewPager, titles)
        binding.doctorTab.setSnapOnTabClick(true)
        // Example: if the user was on tab 5 and the new list has 3 channels, the index becomes 2,
        // the last tab.
        if (curPageIndex >= tabDataList.size) {
            curPageIndex = tabDataList.size - 1
        }
        binding.doctorTab.currentTab = curPageIndex
        // The "more" row is shown only when the channel's isShowMore is the string "1".
        binding.llMore.visibility = if (tabDataList[curPageIndex].isShowMore == "1") {
            View.VISIBLE
        } else {
            View.GONE
        }
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // onPageScrolled fires repeatedly during a drag, and position is the page at the
                // left edge, so curPageIndex and the row can change before a swipe settles.
                curPageIndex = position
                binding.llMore.visibility =
                    if (tabDataList[position].isShowMore == "1") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            override fun onPageSelected(position: Int) {}
        }
        pageChangeListener = listener
        binding.viewPager.addOnPageChangeListener(listener)
    }

    /**
     * 左侧icon
     */
    private fun setLeftPersonBtn(url: String?) {
        // A null or empty URL falls back to the cached member portrait, with the default drawable
        // as a placeholder.
        if (TextUtils.isEmpty(url)) {
            ImageLoader.getInstance()
                .loadImage(
                    context, MemberCacheManager.getInstance()
                        .getMemberPortrait(), binding.btnPerson,
                    R.drawable.ic_default_portrait
                )
        } else {
            ImageLoader.getInstance()
                .loadImage(context, url, binding.btnPerson, R.drawable.ic_default_portrait)
        }
    }

    override fun getCategorySuccess(list: List<Channel>) {
        tabDataList = list.toMutableList()
        initTabData()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.btnPerson) {
            // The left panel is opened by another subscriber through this RxBus event, not by this
            // fragment.
            RxBus.getDefault().post("EVENT_OPEN_LEFT_VIEW", true)
        } else if (v == binding.btnAdd) {
            // Users who are not logged in are sent to the login screen instead of seeing the menu.
            if (!AppStatusManager.getLoginStatus()) {
                AppStatusManager.startLoginActivity(context, null)
            } else {
                mMenuWindow?.show(v, -110, 0, 1)
            }
        } else if (v == binding.btnMore) {
            if (!AppStatusManager.getLoginStatus()) {
                AppStatusManager.startLoginActivity(context, null)
            } else {
                mMenuWindow?.show(v, -15, 0, 2)
            }
        } else if (v == binding.llMore) {
            val bundle = Bundle()
            // Reads the category of the current tab, so it relies on tabDataList being non-empty.
            bundle.putString("category", tabDataList[curPageIndex].category)
            ActivityStartUtil.gotoActivity(mContext, HomeMoreActivity::class.java, bundle)
        } else if (v == binding.ivMoreChannel) {
            ActivityStartUtil.gotoActivity(mContext, HomeChannelActivity::class.java)
        } else if (v == binding.llSearch) {
            ActivityStartUtil.gotoActivity(context, SearchHealthDoctorActivity::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }

    @Subscribe(tags = [Tag("UPDATE_USER_PORTRAIT")])
    fun updateUserPortrait(url: String) {
        setLeftPersonBtn(url)
    }

    /**
     * 更新频道
     */
    @Subscribe(tags = [Tag("EVENT_CHANNEL_UPDATE")])
    fun updateChannel(channelBean: Channel) {
        // An empty category reloads all channels. Otherwise the tab moves to the matching channel;
        // with no match it stays put, and with duplicate matches the last one wins.
        if (TextUtils.isEmpty(channelBean.category)) {
            mPresenter.getCategory()
        } else {
            for (i in tabDataList.indices) {
                if (channelBean.category.equals(tabDataList[i].category)) {
                    curPageIndex = i
                    binding.doctorTab.currentTab = curPageIndex
                }
            }
        }
    }

    /**
     * 首页数据更新
     */
    @Subscribe(tags = [Tag("EVENT_HOME_DATA_UPDATE")])
    fun updateData(category: String) {
        // The bounds check guards against an empty or shorter list. Only the visible tab is
        // refreshed, and only when the event names its category.
        if (curPageIndex < tabDataList.size && category == tabDataList[curPageIndex].category) {
            (fragmentList[curPageIndex] as HomeChildDataBaseFragment).refreshData()
        }
    }

    /**
     * 显示发布
     */
    private fun showHomeReleaseDialog() {
        // The dialog is created lazily on first use and then reused.
        if (homeReleaseBottomDialog == null) {
            homeReleaseBottomDialog = HomeReleaseBottomDialog(mContext, 1)
        }
        homeReleaseBottomDialog?.show()
    }

    /**
     * The loading and empty-state callbacks from DoctorView do nothing on this page.
     */
    override fun showLoading(msg: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(msg: String?) {

    }

}
