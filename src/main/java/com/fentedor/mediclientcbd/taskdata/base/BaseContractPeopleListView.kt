/*
 * Shows a list of people as a horizontal row of "hot" entries that fit on one screen-wide line,
 * plus a popup flow layout that holds the rest, with one selection shared across both. setData
 * measures each name to find how many fit in the row, fills hotPeopleList and peopleList, then
 * calls initView. initView builds the row adapter, then the expand toggle, then the popup, in that
 * order. A tap in either place goes through selectData, which updates the isSelect flags in both
 * lists, refreshes both adapters, reports the result to the listener and closes the popup. The
 * isShowMore flag decides whether the popup is open and which label and arrow the toggle shows.
 */
package com.fentedor.mediclientcbd.taskdata.base

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import popup.CustomPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.log.MaxLog
import com.zallalio.common.widget.flowlayout.FlowLayout
import com.zallalio.common.widget.flowlayout.TagAdapter
import com.zallalio.common.widget.flowlayout.TagFlowLayout
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.IncludeContractPeopleListBinding
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean

/**
 * layout is bound straight to IncludeContractPeopleListBinding, so it must be the root of that
 * include layout.
 */
class BaseContractPeopleListView(val context: Context, val layout: View, val listener: OnSelectListener) {

    interface OnSelectListener {
        /**
         * Gets the tapped person when the tap selects it, or null when the tap clears the
         * selection.
         */
        fun onSelect(bean: PeopleBean?)
    }

    var binding: IncludeContractPeopleListBinding = IncludeContractPeopleListBinding.bind(layout)

    /**
     * Stays null until initView runs; showMorePeopleDialog and onPause do nothing while it is
     * null.
     */
    var customPopupWindow: CustomPopup? = null

    //热门人数
    var hotPeopleMaxSize = 5

    var dataList = arrayListOf<PeopleBean>()
    /**
     * The row adapter is backed by this same list, so flag changes show after
     * notifyDataSetChanged.
     */
    var hotPeopleList = arrayListOf<PeopleBean>()
    /**
     * Holds the entries past the hot count, shown only in the popup; its size also decides whether
     * the toggle is visible.
     */
    var peopleList = arrayListOf<PeopleBean>()

    /**
     * These are set in initHotPeopleView and initCustomPopupWindow; selectData uses both adapters,
     * so nothing may be tapped before initView has run.
     */
    lateinit var hotPeopleAdapter: BaseQuickAdapter<PeopleBean, BaseViewHolder>
    lateinit var peopleFlowLayout: TagFlowLayout
    lateinit var peopleAdapter: TagAdapter<PeopleBean>

    /**
     * True while the popup should be open; the toggle flips it, and any dismissal resets it to
     * false.
     */
    var isShowMore = false


    /**
     * 计算一行能放下的热门人员数
     */
    private fun calculationMaxSize(list: List<PeopleBean>): Int {
        // This item view is inflated only to borrow its label's paint, so names are measured with
        // the same font the row uses.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_contract_people_layout, null)
        val maxWidth = (ScreenUtils.getScreenWidth(context) - 2 * ScreenUtils.dip2px(context, 15F))
        MaxLog.i("maxWidth: $maxWidth")
        var count = 0
        list.forEachIndexed { index, bean ->
            val tvLabel = itemView.findViewById<TextView>(R.id.tv_label)
            val label = bean.name ?: ""
            // Each entry costs its text width, plus 8dp padding per side, plus a 6dp gap. At
            // density 3 on a 1080px screen, maxWidth is 990; names 200px wide cost 266 each, the
            // totals run 266, 532, 798, 1064, and the limit is crossed at index 3, so 3 is
            // returned.
            count += getTextViewWidth(tvLabel, label) + ScreenUtils.dip2px(context, 6F)
            // Side effect: the field counts the items measured so far, so a pass with no overflow
            // returns list.size.
            hotPeopleMaxSize = index + 1
            if (count >= maxWidth)
                // Returning index leaves out the entry that crossed the limit.
                return index
        }
        // For an empty list, the field's earlier value comes back unchanged, which is 5 on first
        // use.
        return hotPeopleMaxSize
    }

    /**
     * 获取TextView的宽度
     */
    private fun getTextViewWidth(textView: TextView?, text: String) =
        if (textView != null) (textView.paint.measureText(text) + 2 * ScreenUtils.dip2px(context, 8F)).toInt() else 0


    /**
     * 热门人员
     */
    private fun initHotPeopleView() {
        hotPeopleAdapter = object : BaseQuickAdapter<PeopleBean, BaseViewHolder>(R.layout.item_contract_people_layout, hotPeopleList) {
            override fun convert(helper: BaseViewHolder?, item: PeopleBean?) {
                if (helper != null && item != null) {
                    val tvItemLabel = helper.getView<TextView>(R.id.tv_label)
                    tvItemLabel.run {
                        //设置背景
                        setBackgroundResource(if (item.isSelect) R.drawable.bg_contract_people_p else R.drawable.bg_contract_people_n)
                        //设置字体
                        setTextColor(resources.getColor(if (item.isSelect) R.color.color_BE3468 else R.color.color_9B9B9B))
                        text = item.name
                        setOnClickListener {
                            selectData(item)
                        }
                    }
                }
            }
        }

        binding.hotPeopleListView.run {
            layoutManager = LinearLayoutManager(this@BaseContractPeopleListView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = hotPeopleAdapter
        }
    }

    /**
     * 更多人员
     */
    private fun initPeopleAdapter() {
        // The adapter holds peopleList itself, so selectData's flag changes show after
        // notifyDataChanged.
        peopleAdapter = object : TagAdapter<PeopleBean>(peopleList) {
            override fun getView(flowLayout: FlowLayout?, position: Int, bean: PeopleBean?): View {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_contract_people_layout, flowLayout, false)
                if (flowLayout != null && bean != null) {
                    val labelV = itemView.findViewById<TextView>(R.id.tv_label)
                    labelV.run {
                        //设置背景
                        setBackgroundResource(if (bean.isSelect) R.drawable.bg_contract_people_p else R.drawable.bg_contract_people_n)
                        //设置字体
                        setTextColor(resources.getColor(if (bean.isSelect) R.color.color_BE3468 else R.color.color_9B9B9B))
                        text = bean.name
                    }
                    itemView.setOnClickListener { selectData(bean) }
                }
                return itemView
            }
        }

        // peopleFlowLayout has to be taken from the popup view first, which is why this runs
        // inside initCustomPopupWindow.
        peopleFlowLayout.adapter = peopleAdapter
    }


    private fun initShowMorePeople() {
        with(binding.tvPeopleMore) {
            // Visibility is decided once, from peopleList at init time, so the toggle is hidden
            // when every entry fits in the row.
            visibility = if (peopleList.size > 0) View.VISIBLE else View.GONE
            setOnClickListener {
                isShowMore = !isShowMore
                showMorePeopleDialog()
            }
        }
    }


    private fun selectData(bean: PeopleBean) {
        //选中了，要取消
        bean.isSelect = !bean.isSelect
        // An item stays selected only if it has the tapped id and the tap selected it; a
        // deselecting tap clears every flag in both lists.
        hotPeopleList.forEach { item ->
            item.isSelect = bean.isSelect && bean.id == item.id
        }
        hotPeopleAdapter.notifyDataSetChanged()

        peopleList.forEach { item ->
            item.isSelect = bean.isSelect && bean.id == item.id
        }
        peopleAdapter.notifyDataChanged()
        listener.onSelect(if (!bean.isSelect) null else bean)
        // Dismissing the popup fires its dismiss listener, which resets isShowMore and the toggle
        // label.
        customPopupWindow?.dismiss()
    }

    private fun initCustomPopupWindow() {
        val sHeight = ScreenUtils.getScreenHeight(context) / 3
        // This first height runs from the toggle's bottom edge within its parent to the screen
        // bottom; showMorePeopleDialog recalculates it before each show.
        val height = binding.tvPeopleMore.resources.displayMetrics.heightPixels - binding.tvPeopleMore.bottom
        customPopupWindow = CustomPopup.Builder(context).setView(R.layout.dialog_contract_people_list)
            .setSize(ScreenUtils.getScreenWidth(context), height).setFocusable(false).setOutsideTouchable(false).build()
        customPopupWindow!!.run {
            // However the popup closes, the flag and the toggle go back to the collapsed state.
            this.popupWindow.setOnDismissListener {
                isShowMore = false
                showMorePeopleDialog()
            }
            this.getView<FrameLayout>(R.id.parent_layout).setOnClickListener {
                isShowMore = false
                showMorePeopleDialog()
            }
            peopleFlowLayout = this.getView(R.id.people_flow_layout)
            initPeopleAdapter()
        }
    }


    private fun showMorePeopleDialog() {
        customPopupWindow?.run {
            val tvPeopleMore = binding.tvPeopleMore
            if (isShowMore) {
                val rect = Rect()
                binding.tvPeopleMore.getGlobalVisibleRect(rect)
                // This height uses the toggle's on-screen bottom, so the popup fills the space
                // between the toggle and the bottom of the display.
                val height = binding.tvPeopleMore.resources.displayMetrics.heightPixels - rect.bottom
                this.popupWindow.height = height
                this.showAsDropDown(binding.tvPeopleMore)
            } else this.dismiss()
            // Label and arrow follow isShowMore: shrink with an up arrow while open, expand with a
            // down arrow while closed.
            tvPeopleMore.setText(if (isShowMore) R.string.shrink else R.string.expand)
            tvPeopleMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isShowMore) R.drawable.ic_triangle_up_black else R.drawable.ic_triangle_down_black, 0)
        }
    }


    /**
     * The row adapter must exist before anything can be tapped, and the popup comes last so its
     * flow layout gets peopleAdapter.
     */
    fun initView() {
        //热门人员
        initHotPeopleView()
        //更多人员显示和隐藏
        initShowMorePeople()
        //初始化custom pop
        initCustomPopupWindow()
    }


    /**
     * With 7 entries and 3 that fit, indices 0–2 go to the row and 3–6 to the popup; if all fit,
     * peopleList stays empty. New entries are appended to the existing lists.
     */
    fun setData(dataList: List<PeopleBean>) {
        hotPeopleMaxSize = calculationMaxSize(dataList)
        if (dataList.size > hotPeopleMaxSize) {
            hotPeopleList.addAll(dataList.subList(0, hotPeopleMaxSize))
            peopleList.addAll(dataList.subList(hotPeopleMaxSize, dataList.size))
        } else {
            hotPeopleList.addAll(dataList)
        }
        initView()
    }

    /**
     * Dismissing here also runs the dismiss listener, which resets the toggle.
     */
    fun onPause() {
        customPopupWindow?.dismiss()
    }
}
