/*
 * Runs a shopping-cart bar on an already inflated layout: it holds the chosen medicine items in
 * list, derives the total count and price from them, and opens or closes a panel that lists them.
 * The host supplies the layout, purchasingType and a listener, and the constructor binds the
 * layout and wires the bar's clicks. A plus or minus tap in a row changes that item's
 * medicineAmount, reports the list through updateData, then runs updateMedicineData, which reloads
 * the adapter and refreshes the bar. Clearing and sending also report to the listener. A
 * purchasingType of "19" prices rows by purchasePrice and shows the distributor.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.widget.dialog.CommonDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.IncludeMedicineCartViewBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean.DataBean
import com.fentedor.mediclientcbd.util.MoneyUtil

/**
 * @description 购物车处理类
 */
class BaseMedicineCartView {
    val context: Context
    // 是否展示购物车列表
    var isShowListView = false
    /**
     * Must be the root of the cart include layout, because the binding is bound directly to it in
     * the constructor.
     */
    val rootLayout: View
    private val binding: IncludeMedicineCartViewBinding
    /**
     * Created in initView with list as its data, so it is null only until the constructor
     * finishes.
     */
    var medicineAdapter: BaseQuickAdapter<DataBean, BaseViewHolder>? = null
    // 采购类型，"19" 时按采购价计算
    val purchasingType: String
    var updateCartListener: onUpdateCartListener
    /** 总数量 */
    var totalCount = 0
    /** 总价格 */
    var totalPrice = 0.0
    /**
     * Replaced wholesale by updateMedicineData; the totals, icon state and panel rows are all
     * derived from it.
     */
    var list: ArrayList<DataBean> = ArrayList() //用来存储所有被点击过的数据
    /**
     * Created on the first clear request and reused afterwards.
     */
    private var clearCartDialog: CommonDialog? = null

    /**
     * updateData runs after each quantity change and on clear (then with a new empty list);
     * submitData runs when the send button is tapped.
     */
    interface onUpdateCartListener{
        // 更新全部数据，提交数据
        fun submitData(selectList: ArrayList<DataBean>)
        fun updateData(selectList: ArrayList<DataBean>)
    }

    constructor(
        context: Context,
        rootLayout: View,
        purchasingType: String,
        updateCartListener: onUpdateCartListener
    ) {
        this.context = context
        this.rootLayout = rootLayout
        this.purchasingType = purchasingType
        this.updateCartListener = updateCartListener
        // Binding must come before initView, since every listener and view update goes through it.
        binding = IncludeMedicineCartViewBinding.bind(rootLayout)
        initView()
    }

    private fun initView() {
        // Starts with the panel hidden and fills the bar from the still empty list before the
        // adapter is attached.
        setGoneView(isShowListView)
        binding.run {
            updateView()
            initMedicineAdapter()
            tvClear.setOnClickListener {
                showClearCartDialog()
            }
            ivCart.setOnClickListener {
                // 购物车中数据为空时，点击底部图标无变化
                if (list.isNullOrEmpty()) return@setOnClickListener
                isShowListView = !isShowListView
                setGoneView(isShowListView)
            }
            stvSend.setOnClickListener {
                saveData()
            }
            // Tapping the background view shown with the panel closes the panel.
            cartViewBg.setOnClickListener {
                isShowListView = false
                setGoneView(isShowListView)
            }
        }
    }

    /**
     * 清空购物车
     */
    private fun clearCart(){
        // Hides the panel and zeroes the totals; the host receives a new empty list rather than
        // list itself.
        isShowListView = false
        list.clear()
        medicineAdapter?.notifyDataSetChanged()
        updateView()
        setGoneView(isShowListView)
        updateCartListener.updateData(ArrayList())
    }

    /**
     * Recomputes both totals from scratch, pricing each line by purchasePrice when purchasingType
     * is "19" and by price otherwise; amounts 2 at 3.5 and 1 at 10.0 give totalCount 3 and
     * totalPrice 17.0, and an empty list gives 0 and 0.0.
     */
    private fun getCartCountAndPrice(){
        totalCount = 0
        totalPrice = 0.0
        list.forEach {
            val price = if (purchasingType == "19"){
                it.purchasePrice
            } else it.price
            totalCount += it.medicineAmount
            totalPrice += it.medicineAmount * price
        }
    }

    private fun initMedicineAdapter(){
        medicineAdapter = object : BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_cart_list, list){
            override fun convert(helper: BaseViewHolder, dataBean: DataBean) {
                // 采购类型为 "19" 时展示供应商
                helper.setGone(R.id.tv_distributor, purchasingType == "19")
                helper.setText(R.id.tv_distributor, dataBean.serviceProvider)
                ImageLoader.getInstance().loadImage(mContext,
                    dataBean.icon,
                    helper.getView<ImageView>(R.id.iv_icon),
                    R.drawable.ic_default_image)

                helper.setText(R.id.tv_field1, dataBean.titleDisplay)

                val priceTitle = if (purchasingType == "19"){
                    "单价：￥"
                }else "零售价：￥"

                val price = if (purchasingType == "19"){
                    dataBean.purchasePrice
                }else dataBean.price

                val moneyText = SpannableString(priceTitle + MoneyUtil.getMoney(price.toDouble()))
                // The color span starts one character early so the ￥ sign is red too, while the
                // size span covers only the number; for "零售价：￥" (length 5) red starts at index 4
                // and the 14sp size at index 5.
                moneyText.setSpan(ForegroundColorSpan(Color.parseColor("#CD1818")), priceTitle.length-1, moneyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                moneyText.setSpan(AbsoluteSizeSpan(ScreenUtils.sp2px(mContext,14)), priceTitle.length, moneyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_field4, moneyText)

                val tvSelectCount: TextView = helper.getView(R.id.tv_select_count)
                tvSelectCount.text = dataBean.medicineAmount.toString()
                // A zero amount hides both the count and the minus button, so a row cannot be
                // decremented below zero from here.
                tvSelectCount.visibility = if (dataBean.medicineAmount > 0) View.VISIBLE else View.GONE
                helper.setGone(R.id.iv_count_reduce, dataBean.medicineAmount > 0)
                // 加
                helper.getView<View>(R.id.iv_count_add).setOnClickListener {
                    // adapterPosition is read at click time, so the index is the row's current one
                    // rather than the one it had when bound.
                    setSelectCount(true, dataBean, helper.adapterPosition)
                }
                // 减
                helper.getView<View>(R.id.iv_count_reduce).setOnClickListener {
                    setSelectCount(false, dataBean, helper.adapterPosition)
                }
            }

            // Changes the amount by exactly one; a result above zero only redraws the row, while
            // zero or less removes the row from the adapter.
            private fun setSelectCount(isIncrease: Boolean, bean: DataBean, position: Int){
                var count = bean.medicineAmount
                if (isIncrease){
                    count += 1
                }else{
                    count -= 1
                }
                bean.medicineAmount = count
                if (count > 0){
                    notifyItemChanged(position)
                }else{
                    remove(position)
                    // After a removal the panel stays open only while items remain.
                    setGoneView(!list.isEmpty())
                }
                // The host is told first; updateMedicineData then reapplies list to the adapter
                // and recomputes the bar's totals.
                updateCartListener.updateData(list)
                updateMedicineData(list)
            }
        }
        binding.cartList.adapter = medicineAdapter
        setCartListHeight()
    }

    /**
     * 高度设置
     */
    private fun setCartListHeight(){
        val dp = 95f
        val height = ScreenUtils.dip2px(context, dp)
        // Caps the list at three times 95dp, converted to pixels, with MATCH_PARENT passed as the
        // width.
        binding.cartList.setMaxHeight(ViewGroup.LayoutParams.MATCH_PARENT, height * 3)
    }

    private fun showClearCartDialog(){
        if (clearCartDialog == null) {
            clearCartDialog = CommonDialog(context).apply {
                setTitle("提示")
                setMessage("确定清空购物车？")
                setNegativeButton("取消", null)
                // Dismisses before clearing; clearCart also closes the list panel.
                setPositiveButton("确定") {
                    dismiss()
                    clearCart()
                }
            }
            clearCartDialog?.show()
        } else if (!clearCartDialog!!.isShowing) {
            clearCartDialog?.show()
        }
    }

    private fun updateView(){
        binding.run {
            // Bar state follows whether list is empty: an empty cart makes the cart icon and send
            // button unclickable, switches the icon and send color, and hides the count badge.
            ivCart.isClickable = !list.isNullOrEmpty()
            stvSend.isClickable = !list.isNullOrEmpty()
            ivCart.setImageResource(if (list.isNullOrEmpty()) R.drawable.ic_medicine_cart_n else R.drawable.ic_medicine_cart_p)
            // Totals must be recomputed here, before the texts below read them.
            getCartCountAndPrice()
            tvCount.text = totalCount.toString()
            tvCount.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
            tvTopCount.text = "已选择${totalCount}件"
            tvMoney.text = MoneyUtil.getMoney(totalPrice)
            stvSend.setNormalBackgroundColor(if (list.isNullOrEmpty()) context.resources.getColor(R.color.color_f5a5b9) else context.resources.getColor(R.color.color_BE3468))
        }
    }

    /**
     * @param isShowListView 是否展示购物车列表
     */
    fun setGoneView(isShowListView: Boolean){
        // Stores the flag so the cart-icon toggle and isShow() see it, then shows or hides the
        // four panel views together.
        this.isShowListView = isShowListView
        binding.run {
            tvTopCount.visibility = if (this@BaseMedicineCartView.isShowListView) View.VISIBLE else View.GONE
            tvClear.visibility = if (this@BaseMedicineCartView.isShowListView) View.VISIBLE else View.GONE
            cartList.visibility = if (this@BaseMedicineCartView.isShowListView) View.VISIBLE else View.GONE
            cartViewBg.visibility = if (this@BaseMedicineCartView.isShowListView) View.VISIBLE else View.GONE
        }
    }

    /**
     * Takes selectList as the new cart contents, hands it to the adapter and refreshes totals,
     * icon and badge; panel visibility is left unchanged.
     */
    fun updateMedicineData(selectList: ArrayList<DataBean>){
        this.list = selectList
        medicineAdapter?.setNewData(list)
        updateView()
    }

    //数据提交
    private fun saveData(){
        // Passes the current list as it stands, with no filtering.
        updateCartListener.submitData(list)
    }
    fun isShow():Boolean{
        return isShowListView
    }
}
