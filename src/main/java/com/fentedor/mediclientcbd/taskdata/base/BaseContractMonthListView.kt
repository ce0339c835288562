/*
 * Shows PeopleBean labels as a horizontal, single-select list in the given XRecyclerView. The
 * adapter is created in init over monthList and holds that same list. setData therefore changes
 * its contents in place and notifies, rather than assigning a new list. Tapping a label toggles
 * it, brings every entry's flag in line with it, redraws and tells OnSelectListener about the
 * bean, or null when the tap cleared the selection.
 */
package com.fentedor.mediclientcbd.taskdata.base

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.widget.XRecyclerView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean

class BaseContractMonthListView(val context: Context, val listView: XRecyclerView, val listener: OnSelectListener) {

    var monthList = ArrayList<PeopleBean>()
    lateinit var monthAdapter: BaseQuickAdapter<PeopleBean, BaseViewHolder>

    init {
        initMonthView()
    }

    private fun initMonthView() {
        // The adapter keeps a reference to monthList. Assigning a new list to the field would
        // leave the adapter showing the old one.
        monthAdapter = object : BaseQuickAdapter<PeopleBean, BaseViewHolder>(R.layout.item_contract_people_layout, monthList){
            override fun convert(holder: BaseViewHolder?, item: PeopleBean?) {
                holder?.apply {
                    item?.apply {
                        val label = getView<TextView>(R.id.tv_label)
                        // Background and text color both follow isSelect, so redrawing after
                        // selectData updates every label.
                        label.setBackgroundResource(if (isSelect) R.drawable.bg_contract_people_p else R.drawable.bg_contract_people_n)
                        label.setTextColor(if (isSelect) label.resources.getColor(R.color.color_BE3468) else label.resources.getColor(R.color.color_9B9B9B))
                        label.text = name
                        // The click handler is rebound on each bind to the item currently in that
                        // row.
                        label.setOnClickListener { selectData(this) }
                    }
                }
            }
        }

        listView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        listView.adapter = monthAdapter
    }

    private fun selectData(bean: PeopleBean) {
        bean.isSelect = !bean.isSelect
        // After this loop, only entries whose id equals the tapped bean's id are selected, and only
        // if the tapped bean is now selected. All entries sharing that id change together.
        monthList.forEach { it.isSelect = bean.isSelect && bean.id == it.id }
        monthAdapter.notifyDataSetChanged()
        // Null means nothing is selected now, for example after tapping the already selected label
        // again.
        listener.onSelect(if (!bean.isSelect) null else bean)
    }

    fun setData(list: MutableList<PeopleBean>) {
        // Clearing and refilling keeps the list object the adapter holds. The incoming isSelect
        // flags are shown as given.
        monthList.clear()
        monthList.addAll(list)
        monthAdapter.notifyDataSetChanged()
    }

    interface OnSelectListener {
        fun onSelect(bean: PeopleBean?)
    }

}
