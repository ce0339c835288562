/*
 * Shows a searchable, paged list of home-page items for one category and status taken from the
 * launching intent. A keyword from the search button or the keyboard's search action goes through
 * searchData, which stores it and asks getData for a fresh first page. Pull-to-refresh and
 * load-more also call getData, with the stored keyword. getData fills homeMoreBeanList, which
 * backs the adapter, and refreshView then stops the refresh indicators and switches between the
 * list and the empty text. Bookable rows can call appointment, which marks the matching row as
 * booked on success.
 */
package com.fentedor.mediclientcbd.ui.home.more

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.res.util.ToastUtil
import com.zallalio.common.router.RouterManager
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.manager.AppStatusManager
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.ActivitySearchHomeMoreLayoutBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 搜索 更多列表页面
 */
class SearchHomeMoreActivity : BaseSwileBackActivity<IPresenter<*>>(), OnRefreshLoadMoreListener {
    /**
     * Backing list shared with the adapter. getData clears or appends to it and appointment edits
     * entries in place, each followed by a notify call so the RecyclerView catches up.
     */
    private val homeMoreBeanList= ArrayList<HomeMoreBean>()
    private var adapter: BaseQuickAdapter<HomeMoreBean?, BaseViewHolder?>? = null
    private var category: String? = null
    /**
     * Defaults to "1", but initView replaces it whenever the intent has extras, with null if the
     * "status" key is missing.
     */
    private var status: String? = "1"
    /**
     * Page index sent to the server. Refreshes reset it to 0 in getData, so the first page is 0
     * and the first load-more asks for 1.
     */
    private var page = 1
    /**
     * Holds the server's hasNext flag from the last successful response; refreshView reads it to
     * decide whether load-more stays enabled.
     */
    private var isLoadMore = false
    /**
     * Last submitted keyword, reused by pull-to-refresh and load-more so paging stays within the
     * same search.
     */
    private var keyWord = ""

    private lateinit var binding: ActivitySearchHomeMoreLayoutBinding

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_search_home_more_layout
    }

    override fun initTitle() {}
    override fun initView() {
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        // Binds to the first child of the content view, so the root of the layout from
        // getContentViewLayoutID must sit there for the binding to find its views.
        binding = ActivitySearchHomeMoreLayoutBinding.bind(contentView.getChildAt(0))
        val extra = intent.extras
        if (extra != null) {
            category = extra.getString("category")
            status = extra.getString("status")
        }
        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white)
        binding.layoutSearchTopBar.ivLeft.setOnClickListener { finish() }
        binding.layoutSearchTopBar.edtSearch.hint = "搜索$category"
        binding.layoutSearchTopBar.tvSearch.setOnClickListener {
            searchData(
                binding.layoutSearchTopBar.edtSearch.text.toString().trim()
            )
        }
        binding.layoutSearchTopBar.edtSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData(binding.layoutSearchTopBar.edtSearch.text.toString().trim())
            }
            // Returning false lets the editor's default handling of the action continue after the
            // search starts.
            false
        }
        initAdapter()
    }

    private fun initAdapter() {
        // Builds the adapter only once; the refresh listener and RecyclerView wiring below run on
        // every call.
        if (adapter == null) {
            adapter =
                object : BaseQuickAdapter<HomeMoreBean?, BaseViewHolder?>(R.layout.item_found_list_content_layout, homeMoreBeanList) {
                    override fun convert(holder: BaseViewHolder?, homeMoreBean: HomeMoreBean?) {
                        if (holder == null || homeMoreBean == null) return
                        holder.setText(R.id.tv_content, homeMoreBean.title)
                        holder.setText(R.id.tv_date, homeMoreBean.displayTime)
                        val imageView = holder.getView<ImageView>(R.id.ic_image)
                        // The play icon's visibility follows whether the item type is "1" or "2".
                        holder.setGone(R.id.iv_video_play,(homeMoreBean.type == "1") || (homeMoreBean.type == "2"))
                        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                        // Type "3" gets a 70x70 dp square thumbnail; every other type gets 125x70
                        // dp.
                        if ("3" == homeMoreBean.type) {
                            layoutParams.width = ScreenUtils.dip2px(mContext, 70f)
                            layoutParams.height = ScreenUtils.dip2px(mContext, 70f)
                        } else {
                            layoutParams.width = ScreenUtils.dip2px(mContext, 125f)
                            layoutParams.height = ScreenUtils.dip2px(mContext, 70f)
                        }
                        ImageLoader.getInstance().loadImage(mContext, homeMoreBean.thumbnailUrl, imageView, R.drawable.ic_default_portrait)
                        // The status button is only set up for appointmentType "1"; all other rows
                        // hide it.
                        if (!TextUtils.isEmpty(homeMoreBean.appointmentType) && homeMoreBean.appointmentType == "1") {
                            var bg = R.drawable.bg_shape_d43e72_8_border
                            var color: Int = R.color.color_A1A1A1
                            var text = ""
                            if (homeMoreBean.buttonStatus != null) {
                                // Example: buttonStatus "1" gives pink text "立即预约" on the default
                                // pink border, and "2" gives grey text on the grey border. "0",
                                // null or any other value leaves the text empty, so the button is
                                // hidden below.
                                when (homeMoreBean.buttonStatus) {
                                    "0" -> {
                                        text = ""
                                    }
                                    "1" -> {
                                        color = R.color.color_D43E72
                                        text = "立即预约"
                                    }
                                    "2" -> {
                                        bg = R.drawable.bg_shape_a1a1a1_20_border
                                        text = "已预约"
                                    }
                                }
                            }
                            val tvStatus = holder.getView<TextView>(R.id.tv_status)
                            tvStatus.setBackgroundResource(bg)
                            tvStatus.text = text
                            tvStatus.setTextColor(tvStatus.resources.getColor(color))
                            tvStatus.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
                            // Rows are recycled, so the listener is cleared for non-bookable
                            // states; otherwise a reused view could still start a booking for a
                            // different item.
                            if (homeMoreBean.buttonStatus == "1") {
                                tvStatus.setOnClickListener {
                                    if (AppStatusManager.getLoginStatus()) {
                                        // holder.layoutPosition is passed along, but appointment
                                        // finds the row by id instead.
                                        appointment(homeMoreBean.id, holder.layoutPosition)
                                    } else {
                                        AppStatusManager.startLoginActivity(mContext, null)
                                    }
                                }
                            } else {
                                tvStatus.setOnClickListener(null)
                            }
                        } else {
                            holder.getView<TextView>(R.id.tv_status).visibility = View.GONE
                        }
                        // Navigation needs a login; a logged-in tap on a row with an empty router
                        // does nothing.
                        holder.itemView.setOnClickListener {
                            if (AppStatusManager.getLoginStatus()) {
                                if (!TextUtils.isEmpty(homeMoreBean.router)) {
                                    RouterManager.getInstance().navigation(mContext, homeMoreBean.router)
                                }
                            } else {
                                AppStatusManager.startLoginActivity(mContext, null)
                            }
                        }
                    }
                }
        }
        binding.xRefreshLayout.setOnRefreshLoadMoreListener(this)
        binding.rvList.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    private fun appointment(id: String?, position: Int) {
        // An empty or null id sends no request.
        if (TextUtils.isEmpty(id)) return
        val params = RequestParams()
        params.put("id", id)
        HttpUtil.getInstance().httGet("/live/appointment/", params, object : ParseCallback<String>() {
            override fun onSuccess(s: String, info: ResponseCode, requestId: Int) {
                // The row is looked up again by id, as the list may have been reloaded meanwhile.
                // Setting "2" makes the rebind show the row as booked.
                val index = homeMoreBeanList.indexOfFirst { it.id == id }
                if (index >= 0) {
                    homeMoreBeanList[index].buttonStatus = "2"
                    adapter?.notifyItemChanged(index)
                }
                ToastUtil.getInstance().normal(this@SearchHomeMoreActivity, "预约成功")
            }
        }, "")
    }

    override fun initData() {}
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // getData sets page to 0 anyway, because isRefresh is true.
        page = 1
        getData(true, keyWord)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances before the request. The callbacks in getData decrement it again if the page
        // comes back empty or the call fails, so a retry asks for the same page.
        page++
        getData(false, keyWord)
    }

    /**
     * No presenter; requests go straight through HttpUtil from this activity.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun showLoading(message: String?) {}
    override fun hideLoading() {}
    override fun showEmpty(message: String?) {}
    override fun getTargetView(): Nothing? {
        return null
    }

    private fun getData(isRefresh: Boolean, keyWord: String?) {
        // Refresh requests always use page 0, while load-more keeps the already incremented value.
        page = if (isRefresh) 0 else page
        val params = RequestParams()
        params.put("category", category)
        params.put("status", status)
        params.put("page", page)
        params.put("keyWord", keyWord)
        HttpUtil.getInstance().httGet("/get/homepage/more/", params, object : ParseCallback<String>() {
            override fun onSuccess(body: String?, type: ResponseCode?, requestId: Int) {
                // A null ResponseCode returns without touching the list or calling refreshView.
                if (type == null) return
                val headerContentBeanList = JsonUtil.parseArrList(type.responseStr, HomeMoreBean::class.java)
                // hasNext is taken even when the returned page is empty.
                isLoadMore = type.pagerBean.isHasNext
                // For a non-empty result, a refresh replaces the list and a load-more appends to
                // it. For an empty result, a refresh empties the list so the empty text shows,
                // while a load-more keeps the list and undoes the page increment.
                if (!CollectionUtils.isEmpty(headerContentBeanList)) {
                    if (isRefresh) {
                        homeMoreBeanList.clear()
                    }
                    homeMoreBeanList.addAll(headerContentBeanList)
                } else {
                    if (isRefresh) {
                        homeMoreBeanList.clear()
                    } else {
                        page -= 1
                    }
                }
                refreshView()
            }

            override fun onFailure(type: ResponseCode?, requestId: Int) {
                super.onFailure(type, requestId)
                // On failure the list is left as it was, a failed load-more rolls the counter back,
                // and the views are still refreshed so the loading indicators stop.
                ToastUtils.showShort("请求网络失败")
                if (!isRefresh) {
                    page -= 1
                }
                refreshView()
            }
        }, "")
    }

    private fun refreshView() {
        // Both indicators are finished because this serves the refresh and load-more paths alike.
        binding.xRefreshLayout.finishRefresh()
        binding.xRefreshLayout.finishLoadMore()
        if (isLoadMore) {
            binding.xRefreshLayout.setEnableLoadMore(true)
        } else {
            // With no further pages, the footer switches to its no-more-data state instead of
            // loading.
            binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        // The empty text and the list are shown one at a time, chosen by whether the list is
        // empty.
        binding.tvListviewEmpty.visibility = if (homeMoreBeanList.size == 0) View.VISIBLE else View.GONE
        binding.rvList.visibility = if (homeMoreBeanList.size == 0) View.GONE else View.VISIBLE
        adapter?.notifyDataSetChanged()
    }

    private fun searchData(keyWord: String?) {
        // Null or empty input becomes "", so an empty search sends an empty keyWord and still
        // reloads page 0.
        this.keyWord = if (TextUtils.isEmpty(keyWord)) "" else keyWord!!
        // getData overwrites this with 0 because the call is a refresh.
        page = 1
        getData(true, this.keyWord)
    }

    override fun getStatusBarColor(): Int {
        // Returns 0; the status bar is styled in initView through StatusBarUtil.
        return 0
    }
}
