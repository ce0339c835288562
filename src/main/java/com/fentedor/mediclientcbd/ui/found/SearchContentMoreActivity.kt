/*
 * Shows a paged list of search results for one keyword and search type, both read from the
 * launching intent's extras, inside a pull-to-refresh layout. initView reads the extras and builds
 * the adapter over homeMoreBeanList. initData, onRefresh and onLoadMore all go through getData,
 * which sends the GET request and then refills or extends that same list. Apart from a null
 * response, every path through getData ends in refreshView, which stops the refresh and load-more
 * spinners, sets whether more pages may load and switches the empty view. page and isLoadMore are
 * the state shared between the request callback and the refresh handlers.
 */
package com.fentedor.mediclientcbd.ui.found

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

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
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.router.RouterManager
import com.zallalio.common.widget.HighlightTextView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.manager.AppStatusManager
import com.fentedor.mediclientcbd.databinding.ActivitySearchContentMoreLayoutBinding
import com.fentedor.mediclientcbd.ui.found.model.SearchContentBean

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 搜索发现结果更多列表
 */
class SearchContentMoreActivity : BaseSwileBackActivity<IPresenter<*>>(), OnRefreshLoadMoreListener {
    private lateinit var binding: ActivitySearchContentMoreLayoutBinding
    private var searchType: String? = null
    /**
     * Backing list handed to the adapter. It is changed in place, so every change must be followed
     * by notifyDataSetChanged, which refreshView does.
     */
    private var homeMoreBeanList = arrayListOf<SearchContentBean.ContentBean>()

    //搜索关键字
    private var keyWord: String? = ""
    private var title: String? = ""


    //page
    private var page: Int = 1

    // 是否允许加载
    private var isLoadMore: Boolean = false

    /**
     * Created lazily in initAdapter, so calling it again keeps the same adapter and list.
     */
    private var adapter: BaseQuickAdapter<SearchContentBean.ContentBean, BaseViewHolder>? = null
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_search_content_more_layout
    }

    override fun initTitle() {
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initView() {
        // Binds to the first child of the content frame, which is the root of the screen layout.
        // The binding must be set here before getData or refreshView run.
        binding = ActivitySearchContentMoreLayoutBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        val extras = intent.extras
        if (extras != null) {
            searchType = extras.getString("searchType")
            keyWord = extras.getString("keyWord")
            title = extras.getString("title")
            binding.layoutSearchTopBar.titleBar.setNavTitle("更多$title")
        }
        // Highlights the keyword inside "keyword-title". For example, keyWord "tea" and title
        // "Articles" give "tea-Articles" with "tea" coloured.
        binding.tvKeyword.setHighlightText("$keyWord-$title", keyWord, Color.parseColor("#BE3468"))
        initAdapter();
    }

    override fun initData() {
        page = 1
        getData(true)
    }

    private fun initAdapter() {
        if (null == adapter) {
            adapter = object : BaseQuickAdapter<SearchContentBean.ContentBean, BaseViewHolder>(R.layout.item_found_list_content_layout, homeMoreBeanList) {
                override fun convert(holder: BaseViewHolder?, item: SearchContentBean.ContentBean?) {
                    if (holder == null || item == null) {
                        return
                    }
                    (holder.getView(R.id.tv_content) as HighlightTextView).setHighlightText(item.title, keyWord, Color.parseColor("#BE3468"))

                    val textView = holder.getView(R.id.tv_name) as HighlightTextView
                    textView.setHighlightText(item.memberName, keyWord, Color.parseColor("#BE3468"))
                    textView.visibility = if (TextUtils.isEmpty(item.getMemberName())) View.GONE else View.VISIBLE

                    holder.setText(R.id.tv_date, item.displayTime)

                    val imageView = holder.getView(R.id.ic_image) as ImageView
                    ImageLoader.getInstance().loadImage(mContext, item.icon, imageView, R.drawable.ic_default_image)

                    holder.setGone(R.id.iv_video_play, item.contentType == "2")
                    //计算view的大小
                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                    // Items with contentType "3" get a 70×70 dp square image, and all other items
                    // get a 125×70 dp one.
                    if (item.contentType == "3") {
                        layoutParams.width = ScreenUtils.dip2px(mContext, 70f)
                        layoutParams.height = ScreenUtils.dip2px(mContext, 70f)
                    } else {
                        layoutParams.width = ScreenUtils.dip2px(mContext, 125f)
                        layoutParams.height = ScreenUtils.dip2px(mContext, 70f)
                    }

                    // Guests are sent to the login screen instead. A logged-in tap on an item with
                    // an empty router does nothing.
                    holder.itemView.setOnClickListener {
                        if (AppStatusManager.getLoginStatus()) {
                            if (!TextUtils.isEmpty(item.router)) {
                                RouterManager.getInstance().navigation(mContext, item.router)
                            }
                        } else {
                            AppStatusManager.startLoginActivity(mContext, null)
                        }
                    }

                }
            }
        }
        //设置刷新控件
        binding.xRefreshLayout.setOnRefreshLoadMoreListener(this)
        binding.rvList.adapter = adapter
        adapter?.notifyDataSetChanged()
    }


    /**
     * 获取发现模块某条内容更多数据
     */
    private fun getData(isRefresh: Boolean) {
        // Without a type or a keyword no request is sent, but refreshView still runs so that any
        // running refresh or load-more spinner stops.
        if (TextUtils.isEmpty(searchType) || TextUtils.isEmpty(keyWord)) {
            refreshView()
            return
        }
        // A refresh always requests page 0, while a load-more keeps the page that onLoadMore
        // already advanced.
        page = if (isRefresh) 0 else page
        val params = RequestParams().apply {
            put("realname", keyWord)
            put("tagType", searchType)
            put("page", page)
        }
        HttpUtil.getInstance().httGet("/mixi/find/screen/more/", params, object : ParseCallback<String>() {
            override fun onFailure(responseCode: ResponseCode?, respType: Int) {
                super.onFailure(responseCode, respType)
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again. For example, a failed page 3 goes back to 2.
                if (!isRefresh) {
                    page--
                }
                ToastUtils.showShort("请求网络失败")
                refreshView()
            }

            override fun onSuccess(data: String?, responseCode: ResponseCode?, respType: Int) {

                if (null == responseCode)
                    return

                val result = JsonUtil.parseArrList(responseCode.responseStr, SearchContentBean.ContentBean::class.java)
                // The server's pager flag decides whether load-more stays enabled, and it is read
                // before the list is touched.
                isLoadMore = responseCode.pagerBean.isHasNext()
                if (!CollectionUtils.isEmpty(result)) {
                    if (isRefresh) {
                        homeMoreBeanList.clear()
                    }
                    homeMoreBeanList.addAll(result)
                } else {
                    // An empty refresh clears the old results so the empty view shows. An empty
                    // load-more steps page back, for example from 4 to 3.
                    if (isRefresh) {
                        homeMoreBeanList.clear()
                    } else {
                        page--
                    }
                }
                refreshView()
            }
        }, "")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, and getData's failure and empty branches step
        // it back.
        page += 1;
        getData(false)
    }

    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    private fun refreshView() {
        binding.xRefreshLayout.finishRefresh()
        binding.xRefreshLayout.finishLoadMore()
        // When no further page exists, the footer is put into its no-more-data state instead of
        // enabling load-more.
        if (isLoadMore) {
            binding.xRefreshLayout.setEnableLoadMore(true)
        } else {
            binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        // Exactly one of the empty view and the list is shown, chosen by the list size after this
        // response.
        binding.tvListviewEmpty.visibility = if (homeMoreBeanList.size == 0) View.VISIBLE else View.GONE
        binding.rvList.visibility = if (homeMoreBeanList.size == 0) View.GONE else View.VISIBLE
        adapter?.notifyDataSetChanged()
    }

    override fun
            showEmpty(msg: String?) {
    }


}
