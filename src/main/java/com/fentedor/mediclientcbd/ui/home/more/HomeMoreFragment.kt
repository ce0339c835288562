/*
 * Shows one category's "see more" list as a paged, pull-to-refresh RecyclerView. newInstance
 * stores category and status in the arguments, and initView reads them back, picks one of three
 * item adapters by status and wires up the refresh layout. initData then loads page 1. getData
 * fetches a page, merges it into homeMoreBeanList, which the adapter also holds, and hands off to
 * refreshView, which settles the refresh and load-more indicators and switches between the list
 * and the empty text. Tapping an item opens its router target if the user is logged in, or the
 * login screen if not; upcoming items can also be booked through appointment, which updates one
 * row in place.
 */
package com.fentedor.mediclientcbd.ui.home.more

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.res.util.ToastUtil
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.live.ui.anchor.LiveRoomAnchorActivity
import com.zallalio.live.ui.audience.LiveRoomAudienceActivity
import com.zallalio.live.ui.bean.LiveListBean
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.manager.AppStatusManager
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.FragmentHomeMoreBinding

import java.util.ArrayList

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @DES：首页查看更多列表
 */
class HomeMoreFragment : BaseFragment<IPresenter<*>>(), OnRefreshLoadMoreListener {
    /**
     * Set in initView and cleared in onDestroy; every access goes through ?. so a network callback
     * that lands after destruction touches no views.
     */
    private var binding: FragmentHomeMoreBinding? = null

    /**
     * 分类
     */
    private var category: String? = null

    /**
     * 状态
     */
    private var status: String? = "1"

    /**
     * page
     */
    private var page = 1

    /**
     * isLoadMore
     */
    private var isLoadMore = false

    /**
     * 列表集合
     */
    private val homeMoreBeanList: MutableList<HomeMoreBean> = ArrayList()

    /**
     * 适配器
     */
    private var adapter: BaseQuickAdapter<HomeMoreBean, BaseViewHolder>? = null


    /**
     * Starts the first load as a refresh, so any rows already in homeMoreBeanList are replaced
     * rather than appended.
     */
    override fun initData() {
        page = 1
        getData(true)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding = FragmentHomeMoreBinding.bind(view!!)
        (arguments ?: savedInstanceState)?.let {
            // Arguments take priority over savedInstanceState, and getString gives null for a
            // missing key, so a bundle without "status" replaces the default "1" with null and
            // falls through to the executing adapter.
            category = it.getString("category")
            status = it.getString("status")
        }
        // "1" selects the upcoming layout, "2" the finished layout, and any other value (including
        // null) the in-progress layout; each init method also assigns the adapter field itself
        // before returning it.
        adapter = if (status == "1") {
            initComingAdapter()
        } else if (status == "2") {
            initCompleteAdapter()
        } else {
            initExecutingAdapter()
        }
        binding?.apply {
            // One listener instance serves both gestures; onRefresh and onLoadMore below decide
            // which page getData requests.
            xRefreshLayout.setOnRefreshLoadMoreListener(this@HomeMoreFragment)
            rvList.layoutManager = LinearLayoutManager(activity)
            rvList.adapter = adapter
        }
        // The list is normally still empty here, because the first page is fetched in initData.
        adapter?.notifyDataSetChanged()
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_home_more
    }

    override fun showLoading(tip: String?) {}
    override fun hideLoading() {}
    override fun showEmpty(empty: String?) {}

    /**
     * Unregisters from the default RxBus and drops the binding, after which refreshView and the
     * request callbacks change no views.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        RxBus.getDefault().unregister(this)
    }

    /**
     * page is advanced before the request. It is stepped back if that page comes back empty or the
     * request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++page
        getData(false)
    }

    /**
     * Resetting to page 1 with isRefresh true makes the success path clear the old rows before
     * adding the new ones.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData(true)
    }

    /**
     * 获取查看更多列表数据
     *
     * @param isRefresh isRefresh
     */
    private fun getData(isRefresh: Boolean) {
        // page already holds the value onLoadMore advanced it to, so the request asks for the next
        // page, not the one last shown.
        val params = RequestParams()
        params.put("category", category)
        params.put("status", status)
        params.put("page", page)
        HttpUtil.getInstance().httGet("/get/homepage/more/", params, object : ParseCallback<String?>() {
            // A failed refresh keeps page at 1, while a failed load-more rolls page back so that
            // the next swipe asks for the same page again; for example, page 3 failing leaves page
            // at 2.
            override fun onFailure(responseCode: ResponseCode?, code: Int) {
                super.onFailure(responseCode, code)
                ToastUtils.showShort("请求网络失败")
                if (!isRefresh) {
                    page--
                }
                refreshView()
            }

            override fun onSuccess(data: String?, responseCode: ResponseCode?, code: Int) {
                if (responseCode == null) return
                val beans = JsonUtil.parseArrList(responseCode.responseStr, HomeMoreBean::class.java)
                // Taken from the response's pager, not from the size of beans; refreshView reads
                // it to decide whether further load-more is allowed.
                isLoadMore = responseCode.pagerBean.isHasNext()
                // Example: a refresh that returns 10 beans leaves exactly those 10, and a
                // load-more that returns 10 appends them after the existing rows.
                if (!CollectionUtils.isEmpty(beans)) {
                    if (isRefresh) {
                        homeMoreBeanList.clear()
                    }
                    homeMoreBeanList.addAll(beans)
                } else {
                    // An empty refresh empties the list so that the empty text appears, while an
                    // empty load-more keeps the rows and undoes the page step, so page 4 coming
                    // back empty leaves page at 3.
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

    /**
     * refreshView UI
     */
    private fun refreshView() {
        // Both indicators are finished because refreshView is shared by the refresh and load-more
        // paths and by both request outcomes.
        binding?.xRefreshLayout?.finishRefresh()
        binding?.xRefreshLayout?.finishLoadMore()
        // With no next page, the layout is put into its no-more-data state instead of leaving
        // load-more armed.
        if (isLoadMore) {
            binding?.xRefreshLayout?.setEnableLoadMore(true)
        } else {
            binding?.xRefreshLayout?.finishLoadMoreWithNoMoreData()
        }
        // The empty text and the list are always opposite, decided only by the row count after the
        // merge.
        binding?.tvListviewEmpty?.visibility = if (homeMoreBeanList.size == 0) View.VISIBLE else View.GONE
        binding?.rvList?.visibility = if (homeMoreBeanList.size == 0) View.GONE else View.VISIBLE
        // A full rebind is used because rows may have been cleared, appended or both.
        adapter?.notifyDataSetChanged()
    }

    /**
     * 初始化进行中Adapter
     */
    private fun initExecutingAdapter(): BaseQuickAdapter<HomeMoreBean, BaseViewHolder> {
        // The adapter is built over homeMoreBeanList itself, so getData's in-place clear and
        // addAll show up after a notify without handing the adapter a new list.
        adapter = object : BaseQuickAdapter<HomeMoreBean, BaseViewHolder>(R.layout.meeting_execute_item_room_list, homeMoreBeanList) {
            override fun convert(helper: BaseViewHolder?, item: HomeMoreBean?) {
                if (helper == null) return
                if (item != null) {
                    ImageLoader
                            .getInstance()
                            .loadImage(mContext,
                                    item.memberPortrait,
                                    helper.getView<ImageView>(R.id.iv_head), R.drawable.ic_default_portrait)
                    // The cover gets corners of 8 dp, converted to pixels for this context, with
                    // its own placeholder when no image is loaded.
                    ImageLoader.getInstance()
                            .loadImageRound(mContext,
                                    item.thumbnailUrl,
                                    helper.getView<ImageView>(R.id.img_anchor_cover),
                                    ScreenUtils.dip2px(mContext, 8.0f),
                                    R.drawable.live_default_create)
                    helper.getView<TextView>(R.id.tv_anchor_name).text = item.memberName
                    helper.getView<TextView>(R.id.tv_room_name).text = item.title
                    helper.getView<TextView>(R.id.tv_date).text = item.displayTime

                    // Logged-in users go to the item's router target, and nothing happens if it is
                    // empty; anyone else is sent to login with no follow-up target.
                    helper.itemView.setOnClickListener {
                        if (AppStatusManager.getLoginStatus()) {
                            if (!TextUtils.isEmpty(item.router)) {
                                RouterManager.getInstance().navigation(mContext, item.router)
                            }
                        } else {
                            AppStatusManager.startLoginActivity(mContext, null)
                        }
                    }
                    // displayExt fills the online-count text exactly as the server sends it.
                    helper.getView<TextView>(R.id.tv_online_number).text = item.displayExt
                }
            }
        }
        return adapter!!
    }

    /**
     * 初始化已结束Adapter
     */
    private fun initCompleteAdapter(): BaseQuickAdapter<HomeMoreBean, BaseViewHolder> {
        // Finished items use a simpler row that has no portrait, just a thumbnail, title, author,
        // date and the optional hospital and duration.
        adapter = object : BaseQuickAdapter<HomeMoreBean, BaseViewHolder>(R.layout.meeting_record_item_room_list, homeMoreBeanList) {
            override fun convert(holder: BaseViewHolder?, bean: HomeMoreBean?) {
                if (holder == null) return
                if (bean != null) {
                    ImageLoader
                            .getInstance()
                            .loadImage(mContext,
                                    bean.thumbnailUrl,
                                    holder.getView<ImageView>(R.id.iv_image),
                                    R.drawable.ic_default_image)
                    holder.setText(R.id.tv_title, bean.title)
                    holder.setText(R.id.tv_author, bean.memberName)
                    // The hospital and duration texts are shown only when the bean carries them; a
                    // null value clears and hides those views.
                    holder.setText(R.id.tv_hospital, bean.hospital)
                    holder.setGone(R.id.tv_hospital, bean.hospital != null)
                    holder.setText(R.id.tv_date, bean.displayTime)
                    holder.setText(R.id.tv_duration, bean.durationDisplay)
                    holder.setGone(R.id.tv_duration, bean.durationDisplay != null)
                    // BaseViewHolder.setGone with false hides the view, so the play icon is never
                    // shown in this list.
                    holder.setGone(R.id.iv_video_play, false)

                    // Same login gate as the in-progress rows: route when logged in and the router
                    // is non-empty, otherwise open login.
                    holder.itemView.setOnClickListener {
                        if (AppStatusManager.getLoginStatus()) {
                            if (!TextUtils.isEmpty(bean.router)) {
                                RouterManager.getInstance().navigation(mContext, bean.router)
                            }
                        } else {
                            AppStatusManager.startLoginActivity(mContext, null)
                        }
                    }

                }
            }
        }
        return adapter!!
    }

    /**
     * 初始化即将开始Adapter
     */
    private fun initComingAdapter(): BaseQuickAdapter<HomeMoreBean, BaseViewHolder> {
        // Upcoming items reuse the cover, portrait and name layout of the in-progress row and add
        // a booking button.
        adapter = object : BaseQuickAdapter<HomeMoreBean, BaseViewHolder>(R.layout.item_home_more, homeMoreBeanList) {
            override fun convert(holder: BaseViewHolder?, bean: HomeMoreBean?) {
                if (holder == null) return
                bean?.let {
                    ImageLoader
                            .getInstance()
                            .loadImage(mContext,
                                    bean.memberPortrait,
                                    holder.getView<ImageView>(R.id.iv_head),
                                    R.drawable.ic_default_portrait)
                    ImageLoader.getInstance()
                            .loadImageRound(mContext,
                                    bean.thumbnailUrl,
                                    holder.getView<ImageView>(R.id.img_anchor_cover),
                                    ScreenUtils.dip2px(mContext, 8.0f),
                                    R.drawable.live_default_create)
                    holder.getView<TextView>(R.id.tv_anchor_name).text = bean.memberName
                    holder.getView<TextView>(R.id.tv_room_name).text = bean.title
                    holder.getView<TextView>(R.id.tv_date).text = bean.displayTime

                    holder.itemView.setOnClickListener {
                        if (AppStatusManager.getLoginStatus()) {
                            if (!TextUtils.isEmpty(bean.router)) {
                                RouterManager.getInstance().navigation(mContext, bean.router)
                            }
                        } else {
                            AppStatusManager.startLoginActivity(mContext, null)
                        }
                    }

                    // The booking button only applies when appointmentType is "1"; every other
                    // type hides it in the else branch.
                    if (!TextUtils.isEmpty(bean.appointmentType) && bean.appointmentType == "1") {
                        var text = ""
                        var drawable = R.drawable.bg_shape_d43e72_22
                        // "1" shows the bookable label on the first background, "2" shows the
                        // booked label on the second background, and "0" or any other value leaves
                        // text empty, which hides the button below.
                        when (bean.buttonStatus) {
                            "1" -> text = "立即预约"
                            "0" -> {
                            }
                            "2" -> {
                                text = "已预约"
                                drawable = R.drawable.bg_shape_d1d1d1_22
                            }
                            else -> {
                            }
                        }
                        holder.getView<TextView>(R.id.tv_subscribe).run {
                            setBackgroundResource(drawable)
                            setText(text)
                            visibility = if (!TextUtils.isEmpty(text)) View.VISIBLE else View.GONE
                            // Only "1" gets a click handler, and other states clear it, because a
                            // recycled holder that last showed a bookable item would otherwise
                            // keep that item's handler.
                            if (bean.buttonStatus == "1") {
                                setOnClickListener {
                                    if (AppStatusManager.getLoginStatus()) {
                                        // The layout position at click time is checked against the
                                        // id in homeMoreBeanList when the request succeeds.
                                        appointment(bean.id, holder.layoutPosition)
                                    } else {
                                        AppStatusManager.startLoginActivity(mContext, null)
                                    }
                                }
                            } else {
                                setOnClickListener(null)
                            }
                        }

                    } else {
                        holder.getView<TextView>(R.id.tv_subscribe).visibility = View.GONE
                    }
                }
            }
        }
        return adapter!!
    }

    /**
     * 预约直播
     */
    private fun appointment(id: String?, position: Int) {
        // An empty id sends no request, so tapping a row without an id has no effect.
        if (TextUtils.isEmpty(id)) return
        val params = RequestParams()
        params.put("id", id)
        HttpUtil.getInstance().httGet("/live/appointment/", params, object : ParseCallback<String>() {
            override fun onSuccess(data: String, responseCode: ResponseCode, code: Int) {
                // Example: if the booked item was at position 4 when tapped but a refresh has
                // since moved it to 2, the id check at 4 fails and indexOfFirst finds 2; if it is
                // gone, index is -1 and no row changes.
                val index = if (homeMoreBeanList.getOrNull(position)?.id == id) position
                else homeMoreBeanList.indexOfFirst { it.id == id }
                if (index >= 0) {
                    // Setting buttonStatus to "2" and rebinding that one row swaps the button to
                    // the booked label and removes its click handler through convert.
                    homeMoreBeanList[index].buttonStatus = "2"
                    adapter?.notifyItemChanged(index)
                }
                // The success toast is shown whether or not a matching row was still in the list.
                ToastUtil.getInstance().normal(context, "预约成功")
            }
        }, "")
    }

    /**
     * 跳转到指定路由
     */
    private fun goToMeetingVideo(seriesRouter: String?) {
        // Navigates with the hosting activity as context; the route string is passed through
        // unchanged, including null.
        RouterManager.getInstance().navigation(activity, seriesRouter)
    }


    private fun createRoom(item: LiveListBean?) { //创建房间
        // The anchor room is opened even without an item; the "id" extra is added only when the
        // item has a non-empty id.
        val intent = Intent(context, LiveRoomAnchorActivity::class.java)
        if (item != null && !TextUtils.isEmpty(item.id)) {
            intent.putExtra("id", item.id)
        }
        startActivity(intent)
    }

    private fun enterRoom(item: LiveListBean?) { //观众进入房间
        // Unlike createRoom, the audience room is never opened without an id.
        if (item == null || TextUtils.isEmpty(item.id)) return
        val intent = Intent(activity, LiveRoomAudienceActivity::class.java)
        intent.putExtra("id", item.id)
        startActivity(intent)
    }

    companion object {
        /**
         * The keys written here are the same "category" and "status" keys that initView reads, so
         * both values reach getData's request parameters.
         */
        fun newInstance(category: String, status: String): HomeMoreFragment {
            val fragment = HomeMoreFragment()
            val bundle = Bundle()
            bundle.putString("category", category) //分类
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
