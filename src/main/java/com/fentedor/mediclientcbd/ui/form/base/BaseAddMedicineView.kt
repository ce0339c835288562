/*
 * Shows a collapsible list of medicines inside an already inflated layout, with an arrow that
 * toggles the list, an optional add button and a per-row edit link. Construction binds the layout,
 * sets up the toggle and add button, applies visibility, then attaches an adapter over `list`.
 * Callers push results back through `updateMedicineList`, which replaces the whole list, or
 * `updateMedicine`, which replaces entries by id. Every visibility change goes through
 * `setGoneView`, which reads `isShow`, `isAdd` and the list size.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.log.MaxLog
import com.zallalio.common.router.RouterManager
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.widget.XRecyclerView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.FormBaseAddMedicineViewBinding
import com.fentedor.mediclientcbd.ui.medicine.EditMedicineActivity
import com.fentedor.mediclientcbd.ui.medicine.SelectMedicineActivity
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean
import com.fentedor.mediclientcbd.util.MoneyUtil

// 基础表单列表 带增加修改功能
class BaseAddMedicineView(val context: Context,
                          val rootLayout: View,
                          val isAdd: Boolean = false, // 是否处于添加状态
                          var isShow: Boolean = true) { // 是否展开列表

    /**
     * Stays null until `initAdapter` runs from the init block.
     */
    var adapter: BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder>? = null

    private val binding: FormBaseAddMedicineViewBinding = FormBaseAddMedicineViewBinding.bind(rootLayout)

    var recyclerView: XRecyclerView? = null

    /**
     * The same list object backs the adapter, the add button's extra and `getMedicineList`.
     * `updateMedicineList` swaps it for the caller's list.
     */
    var list = arrayListOf<SelectMedicineJsonBean.DataBean>()

    /**
     * This block must stay below the property declarations, because `initView` reads `binding` and
     * `list`, which are only set once their initializers above have run.
     */
    init {
        initView()
    }

    /**
     * 初始化 信息列表
     */
    private fun initAdapter() {
        adapter = object : BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder>(R.layout.item_form_add_medicine, list) {
            override fun convert(holder: BaseViewHolder?, bean: SelectMedicineJsonBean.DataBean?) {
                if (holder == null || bean == null) {
                    return
                }
                MaxLog.i("medicine: ${JsonUtil.toJsonString(bean)}")
                holder.getView<TextView>(R.id.tv_edit).setOnClickListener {
                    val bundle = Bundle()
                    bundle.putSerializable("medicine", bean)
                    ActivityStartUtil.gotoActivity(context, EditMedicineActivity::class.java, bundle)
                }
                // In add mode the edit link is gone, so rows can only be edited when not adding.
                holder.setGone(R.id.tv_edit, isAdd)
                holder.setText(R.id.tv_title, bean.titleDisplay)
                val strSB = StringBuilder()
                // An empty field leaves only its label, such as "天数：". The parts are separated by
                // the `space_ch` string twice.
                strSB.append("次量：${if (TextUtils.isEmpty(bean.medicineDosage)) "" else bean.medicineDosage}").append(context.getString(R.string.space_ch) + context.getString(R.string.space_ch))
                        .append("天数：${if (TextUtils.isEmpty(bean.medicineDays)) "" else bean.medicineDays}").append(context.getString(R.string.space_ch) + context.getString(R.string.space_ch))
                                .append("途径：${if (TextUtils.isEmpty(bean.approach)) "" else bean.approach}")
                holder.setText(R.id.tv_usage, strSB.toString())
                val strSBs = StringBuilder()
                strSBs.append("用法：${if (TextUtils.isEmpty(bean.medicineUsage)) "" else bean.medicineUsage}").append(context.getString(R.string.space_ch) + context.getString(R.string.space_ch))
                        .append("用药总数：${bean.medicineAmount}${if (TextUtils.isEmpty(bean.medicineUnit)) bean.unit else bean.medicineUnit}")
                holder.setText(R.id.tv_count, strSBs.toString())

                ImageLoader.getInstance().loadImage(context, bean.icon, holder.getView<ImageView>(R.id.iv_icon),
                        R.drawable.ic_default_image)
                var subTotal = 0.0
                // Add mode computes the subtotal locally, so an amount of 3 at a price of 4 gives
                // 12. Otherwise the stored `subtotal` string is parsed, and an empty string gives
                // 0.
                if (isAdd) {
                    subTotal = (bean.medicineAmount * bean.price).toDouble()
                } else if (TextUtils.isEmpty(bean.subtotal)) {
                    subTotal = 0.toDouble()
                } else subTotal = bean.subtotal.toDouble()
                val style = SpannableString("小计：￥${MoneyUtil.getMoney(subTotal)}")
                // "小计：" is three characters, so index 3 starts at "￥". In "小计：￥12.00" the colour
                // covers "￥12.00", while the size span from index 4 covers only "12.00".
                style.setSpan(ForegroundColorSpan(Color.parseColor("#CD1818")), 3, style.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                style.setSpan(AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14)), 4, style.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.tv_total, style)
            }
        }.apply {
            // Reads the outer `list` at click time, so it follows the current list after
            // `updateMedicineList`.
            setOnItemClickListener { adapter, view, position ->
                RouterManager.getInstance().navigation(context, list[position].router)
            }
        }
        binding.recyclerList.adapter = adapter
    }

    private fun initView() {
        binding.ivArrow.setOnClickListener {
            isShow = !isShow
            setGoneView()
        }
        binding.tvAddNewMedicine.visibility = if (isAdd) View.VISIBLE else View.GONE
        binding.tvAddNewMedicine.setOnClickListener {
            val bundle = Bundle()
            // The extra holds the current list object itself under the key "selectMedicineList".
            bundle.putSerializable("selectMedicineList", list)
            ActivityStartUtil.gotoActivity(context, SelectMedicineActivity::class.java, bundle)
        }
        setGoneView()
        initAdapter()
    }

    /**
     * 处理显示
     */
    private fun setGoneView() {
        binding.ivArrow.setImageResource(if (isShow) R.drawable.ic_up_white else R.drawable.ic_down_white)
        binding.recyclerList.visibility = if (isShow) View.VISIBLE else View.GONE
        // The whole root hides only when the list is empty, the view is not in add mode and it is
        // collapsed. An empty list that is expanded stays visible.
        rootLayout.visibility = if (list.isEmpty() && !isAdd && !isShow) View.GONE else View.VISIBLE
    }

    /**
     * 修改药品后, 修改列表中的item
     */
    fun updateMedicine(data: SelectMedicineJsonBean.DataBean) {
        // Every entry with a matching id is replaced and refreshed. If no id matches, nothing
        // changes.
        list.forEachIndexed { index, bean ->
            if (bean.id == data.id) {
                list[index] = data
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * 重置药品列表
     */
    fun updateMedicineList(selectList: ArrayList<SelectMedicineJsonBean.DataBean>) {
        this.list = selectList
        // Passing the same `selectList` keeps the adapter's data and `list` as one object.
        adapter?.setNewData(selectList)
        if (isAdd) {
            // In add mode the list expands when it has items and collapses when empty. Otherwise
            // the user's toggle state is kept.
            isShow = list.isNotEmpty()
        }
        setGoneView()
    }

    /**
     * Returns the live backing list, so later updates show through it.
     */
    fun getMedicineList(): List<SelectMedicineJsonBean.DataBean> = list
}
