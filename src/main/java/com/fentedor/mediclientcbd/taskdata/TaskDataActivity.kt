/*
 * Shows a two-column grid of entries loaded from the "/managment/channel/" endpoint, each with a
 * title and an icon, and opens an entry's router target when it is tapped. initView must run
 * before any response arrives, because updateListView uses the lateinit adapter that initAdapter
 * creates. initData starts the request, and its callback parses the JSON into TaskDataBean items.
 * Those items are appended to the shared list, and the adapter is then refreshed.
 */
package com.fentedor.mediclientcbd.taskdata

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.router.RouterManager
import com.zallalio.common.widget.adapter.SpacesItemDecoration
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.ActivityTaskDataLayoutBinding
import com.fentedor.mediclientcbd.taskdata.bean.TaskDataBean
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity

/**
 * 任务和数据
 */
class TaskDataActivity : BaseSimpleSwipeActivity() {

    /**
     * This is bound in initView from the already inflated content layout, so it is unusable before
     * then.
     */
    private lateinit var binding: ActivityTaskDataLayoutBinding

    lateinit var adapter: BaseQuickAdapter<TaskDataBean, BaseViewHolder>

    /**
     * This is the same list instance the adapter is built on. updateListView appends to it rather
     * than replacing it, so each successful fetch adds to the entries already shown.
     */
    var list: ArrayList<TaskDataBean> = ArrayList()

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_task_data_layout
    }

    override fun initTitle() {

        titleBar.apply {
            setNavBackground(R.color.color_17191d)
            setNavTitle(R.string.task_and_data, R.color.color_9B9B9B)
            setNavLeft(R.drawable.ic_back_gray)
        }
    }

    /**
     * This only starts the request. The grid stays empty until the callback delivers data.
     */
    override fun initData() {
        getData()

    }

    private fun getData() {
        HttpUtil.getInstance().httGet("/managment/channel/", RequestParams(),
                object : ParseCallback<String>() {
                    override fun onSuccess(data: String?, resp: ResponseCode?, errorNo: Int) {
                        // Nothing is shown when resp is null. The !! throws if the parser returns
                        // null for responseStr.
                        resp?.let {
                            updateListView(JsonUtil.parseArrList(it.responseStr, TaskDataBean::class.java)!!)
                        }
                    }
                },
                TAG)
    }

    override fun initView() {
        // The first child of android.R.id.content is the root of the layout from
        // getContentViewLayoutID.
        binding = ActivityTaskDataLayoutBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        StatusBarUtil.setStatusLightModeColor(this, R.color.color_17191d)
        initAdapter()
    }

    private fun initAdapter() {

        adapter = object : BaseQuickAdapter<TaskDataBean, BaseViewHolder>(R.layout.item_task_data, list) {

            override fun convert(helper: BaseViewHolder?, item: TaskDataBean?) {
                helper?.let { holder ->
                    item?.let {
                        holder.setText(R.id.tv_title, item.title)

                        // A null icon is passed as an empty string, with ic_default_image as the
                        // fallback drawable argument.
                        ImageLoader.getInstance().loadImage(this@TaskDataActivity, item.icon ?: "", holder.getView<ImageView>(R.id.iv_icon),
                                R.drawable.ic_default_image)

                    }
                }
            }
        }

        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            val item = clickedAdapter.getItem(position) as TaskDataBean

            // The item's router value is handed as-is to RouterManager.
            RouterManager.getInstance().navigation(this, item.router)

        }
        binding.xRecyclerView.layoutManager = GridLayoutManager(this, 2)
        // The span count 2 matches the GridLayoutManager. 12dp is converted to pixels for both
        // spacing arguments.
        binding.xRecyclerView.addItemDecoration(SpacesItemDecoration(2, ScreenUtils.dip2px(this, 12f), ScreenUtils.dip2px(this, 12f)))
        binding.xRecyclerView.adapter = adapter
    }


    private fun updateListView(response: List<TaskDataBean>) {
        list.addAll(response)
        adapter.setNewData(list)
    }

    override fun getStatusBarColor(): Int {
        return 0
    }
}
