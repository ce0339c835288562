/*
 * Shows a paged, pull-to-refresh list of items for the id passed in the fragment's arguments,
 * loaded through HomeFindListPresenter, which answers through showList, showListFailed,
 * showLoading, hideLoading and onGetSessionId. The district, town and hospital filters are first
 * read from shared preferences and can be replaced later through the three-argument initData. The
 * fields page and status are shared between the methods that start requests and the callbacks:
 * page decides whether showList replaces or appends, and status picks which indicator hideLoading
 * closes. Anything touching binding needs a live view, between onCreateView and onDestroyView.
 */
package com.fentedor.mediclientcbd.ui.home.homefind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SPUtils
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.manager.AppStatusManager
import com.fentedor.mediclientcbd.databinding.FragmentHomeFindListBinding
import com.fentedor.mediclientcbd.extensions.extraDelegate
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity
import com.fentedor.mediclientcbd.ui.order.BuyOrderActivity
import com.fentedor.mediclientcbd.util.ViewUtils

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class HomeFindListFragment : BaseFragment<HomeFindListPresenter>(), IListView, OnRefreshLoadMoreListener {
    private var _binding: FragmentHomeFindListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Uses the same key that getInstance writes into the arguments bundle, and is empty when it is
     * absent.
     */
    private var id: String by extraDelegate(ID_STR, "")
    private var thirdId: String by extraDelegate(THIRDID, "")
    /**
     * The value "2" makes item clicks open the order screen; it also picks the item layout.
     */
    private var displayTemplate: String by extraDelegate(DISPLAY_TEMPLATE, "")
    // 0: first load, 1: pull to refresh, 2: load more
    private var status = 0
    /**
     * Pages start at 1; each refresh and filter reload sets page back to 1, and onLoadMore raises
     * it.
     */
    private var page = 1
    /**
     * Stays null when the preference was never stored, and is passed on to the presenter as null.
     */
    private var districtId: String? = null
    private var townId: String? = null
    private var hospitalId: String? = null
    lateinit var listAdapter: FindListAdapter
    /**
     * initAdapter runs before the first request, so listAdapter is already set when showList is
     * called; status is still 0 here, so the full-screen load view is shown.
     */
    override fun initData() {
        districtId = SPUtils.getInstance().getString("districtId", null)
        townId = SPUtils.getInstance().getString("townId", null)
        hospitalId = SPUtils.getInstance().getString("hospitalId", null)
        binding.xRefreshLayout.setOnRefreshLoadMoreListener(this)
        initAdapter()
        getListData(thirdId, districtId, townId, hospitalId)
    }

    /**
     * Asks for the current page with the id field and the given filters, without resetting page or
     * the no-more-data flag.
     */
    fun getListData(thirdId: String, districtId: String?, townId: String?, hospitalId: String?) {
        mPresenter.getListData(id, page, thirdId, districtId, townId, hospitalId)
    }

    private fun initAdapter() {
        listAdapter = FindListAdapter(activity!!, FindListAdapter.getItemLayout(displayTemplate), null)
        binding.xRecyclerView.setAdapter(listAdapter)
        val emptyView = ViewUtils.getEmptyView(R.drawable.ic_list_empty, "暂无", R.color.color_9B9B9B)
        listAdapter.setEmptyView(emptyView)
        // Hidden at start so the placeholder does not show before the first answer; showList
        // reveals it only when page 1 comes back empty.
        listAdapter.emptyView.visibility = View.GONE
        // A null item is ignored. With template "2", the item id goes to the order screen whether
        // or not the user is logged in. Otherwise a logged-in user gets a chat session lookup for
        // that id, and everyone else is sent to login.
        listAdapter.setOnItemClickListener { _, _, i ->
            val findListData: FindListData? = listAdapter.get(i)
            if (findListData != null) {
                if (displayTemplate == "2") {
                    val bundle = Bundle()
                    bundle.putString("goodsId", findListData.id)
                    ActivityStartUtil.gotoActivity(context, BuyOrderActivity::class.java, bundle)
                } else if (AppStatusManager.getLoginStatus()) {
                    mPresenter.getUserSessionId(findListData.id)
                } else {
                    AppStatusManager.startLoginActivity(context, null)
                }
            }
        }
    }

    override fun getContentViewLayoutID(): Int = R.layout.fragment_home_find_list
    override fun createPresenter(): HomeFindListPresenter = HomeFindListPresenter(activity!!)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeFindListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getTargetView(): Nothing? = null
    /**
     * On page 1, ten items replace the list and zero items show the placeholder. On page 3, items
     * are appended, and an empty answer stops load-more until setNoMoreData(false) runs again.
     */
    override fun showList(data: List<FindListData>) {
        if (page == 1) {
            if (data.isNotEmpty()) {
                listAdapter.setNewData(data)
            } else {
                listAdapter.setNewData(emptyList())
                listAdapter.emptyView.visibility = View.VISIBLE
            }
        } else {
            if (data.isNotEmpty()) {
                listAdapter.addAll(data)
            } else {
                binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun showListFailed() {
        // The page asked for did not come, so the next load-more asks for it again.
        if (page > 1) page--
    }

    /**
     * The id parameter is used only for this request; refresh and load-more keep using the id
     * field.
     */
    fun getListData(id: String, thirdId: String, districtId: String?, townId: String?, hospitalId: String?) {
        page = 1
        binding.xRefreshLayout.setNoMoreData(false)
        mPresenter.getListData(id, page, thirdId, districtId, townId, hospitalId)
    }

    /**
     * Stores the filters, so later refreshes and load-more requests use them, then restarts from
     * page 1.
     */
    fun initData(districtId: String?, townId: String?, hospitalId: String?) {
        this.districtId = districtId
        this.townId = townId
        this.hospitalId = hospitalId
        page = 1
        binding.xRefreshLayout.setNoMoreData(false)
        mPresenter.getListData(id, page, thirdId, districtId, townId, hospitalId)
    }

    /**
     * An empty session id opens nothing.
     */
    override fun onGetSessionId(sessionId: String) {
        if (sessionId.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("sessionId", sessionId)
            ActivityStartUtil.gotoActivity(context, ChattingActivity::class.java, bundle)
        }
    }

    /**
     * Only status 0 shows the full-screen view; refresh and load-more use the refresh layout's own
     * indicators.
     */
    override fun showLoading(msg: String?) {
        if (status == 0) {
            showLoadView(msg)
        }
    }

    /**
     * The session lookup also calls this, so it closes whichever indicator the last status
     * selects.
     */
    override fun hideLoading() {
        when (status) {
            0 -> hideLoadView()
            1 -> binding.xRefreshLayout.finishRefresh()
            2 -> binding.xRefreshLayout.finishLoadMore()
        }
    }

    /**
     * Sets status to 1 so hideLoading ends the refresh animation, and clears no-more-data so
     * load-more works again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        status = 1
        page = 1
        binding.xRefreshLayout.setNoMoreData(false)
        mPresenter.getListData(id, page, thirdId, districtId, townId, hospitalId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        status = 2
        // page is raised before the request, so the response is appended as the next page; a
        // failed request steps it back (showListFailed).
        page++
        mPresenter.getListData(id, page, thirdId, districtId, townId, hospitalId)
    }

    override fun showEmpty(msg: String?) {

    }

    companion object {
        const val DISPLAY_TEMPLATE = "display_template"
        const val ID_STR = "id"
        const val THIRDID = "thirdid"
        /**
         * Writes the three keys that the delegated properties read.
         */
        fun getInstance(id: String, displayTemplate: String, thirdId: String): HomeFindListFragment {
            val fragment = HomeFindListFragment()
            val bundle = Bundle()
            bundle.putString(ID_STR, id)
            bundle.putString(THIRDID, thirdId)
            bundle.putString(DISPLAY_TEMPLATE, displayTemplate)
            fragment.arguments = bundle
            return fragment
        }
    }
}
