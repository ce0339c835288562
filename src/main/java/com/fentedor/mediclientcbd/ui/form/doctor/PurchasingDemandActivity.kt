/*
 * Runs an editable purchase form made of a PersonInfoModule, a MediaAddModule and a list of
 * selected medicines, saved through PurchasingDemandPresenter. The presenter fills existing data
 * in through updateView, and picked medicines arrive over RxBus in getMedicineList. Picks are kept
 * flat in selectMedicineList and grouped in medicineList, and every change rebuilds
 * purchasingLayout from medicineList. When type is "19", items are grouped by memberId, each group
 * gets a collapsible subtotal header, and a grand total row is added. Back press, the title menu
 * and the send button all save through uploadData and differ only in formState.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseCompatActivity
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.widget.XRecyclerView
import com.zallalio.common.widget.dialog.CommonDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityPurchasingDemandBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.form.base.PurchaseDrugs
import com.fentedor.mediclientcbd.ui.medicine.PurchasingMedicineListActivity
import com.fentedor.mediclientcbd.ui.medicine.PurchasingRecordListActivity
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean
import com.fentedor.mediclientcbd.util.MoneyUtil

class PurchasingDemandActivity : BaseCompatActivity<PurchasingDemandPresenter>(), PurchasingDemandView {
    private lateinit var binding: ActivityPurchasingDemandBinding
    /**
     * Replaced by the required "type" extra in initTitle; "18" and "19" pick the labels, the
     * grouping and the prices shown.
     */
    var type = "18"
    var personInfoModule: PersonInfoModule? = null
    var mediaAddModule: MediaAddModule? = null
    /**
     * Flat list of every picked medicine, sent back to the picker so it can show the current
     * picks.
     */
    var selectMedicineList = arrayListOf<SelectMedicineJsonBean.DataBean>()
    /**
     * The same picks grouped into PurchaseDrugs entries: one entry per memberId for type "19",
     * otherwise a single entry holding all of them.
     */
    var medicineList = mutableListOf<PurchaseDrugs>()
    /**
     * Starts empty and is swapped for the presenter's copy in updateView, so a later save carries
     * that copy's id.
     */
    var formUpload = FormUpload()
    var saveDialog: CommonDialog? = null
    /**
     * Points only to the adapter of the most recently built group, because each group gets its own
     * adapter.
     */
    var adapter: BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder>? =
        null

    override fun getContentViewLayoutID(): Int = R.layout.activity_purchasing_demand

    override fun initTitle() {
        // The `!!` makes a missing "type" extra throw here rather than fall back to the default.
        type = intent.getStringExtra("type")!!
        titleBar.run {
            setNavTitle(intent.getStringExtra("title") ?: "")
            setNavMenuOnClickListener {
                // The title menu saves with formState "0", the same as the back button.
                uploadData("0")
            }

            setNavRightText(getString(R.string.record), R.id.right, {
                ActivityStartUtil.gotoActivity(
                    this@PurchasingDemandActivity,
                    PurchasingRecordListActivity::class.java,
                    Bundle().apply {
                        putString("memberRole", "2")
                        putString("type", type)
                    }
                )
            })
        }

    }


    override fun initView() {
        // Binds to the view the base activity already inflated from getContentViewLayoutID, so the
        // binding and the screen share one view tree instead of inflating a second copy.
        val rootView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        binding = ActivityPurchasingDemandBinding.bind(rootView.getChildAt(0))
        personInfoModule = PersonInfoModule(
            this,
            binding.includeFormPerinfo.root,
            1000,
            selectType = 1
        )
        mediaAddModule = MediaAddModule(
            this,
            binding.includeFormMediaAdd.root,
            "补充说明",
            "请输入"
        )
        binding.includeFormPerinfo.run {
            ivContact.visibility = View.GONE
            llGender.visibility = View.GONE
            llAge.visibility = View.GONE
            tvNameTitle.text = if (type == "18") "姓名" else "名称"
            tvTelephone.text = "联系电话"
            tvAddressTitle.text = "地址"
            etTelephone.hint = "请输入"
            etRealName.hint = "请输入"
            tvAddress.hint = "请输入详细地址"
        }

        binding.novPurchasingDemand.setOnClickListener {
            ActivityStartUtil.gotoActivity(
                this@PurchasingDemandActivity,
                PurchasingMedicineListActivity::class.java,
                Bundle().apply {
                    putString("type", type)
                    // The list is passed only when it is not empty, so the picker receives no
                    // "selectMedicineList" extra on a first visit.
                    if (selectMedicineList.isNotEmpty()) {
                        putSerializable("selectMedicineList", selectMedicineList)
                    }
                }
            )
        }

        binding.stvSend.setOnClickListener {
            uploadData("1")
        }

    }

    override fun initData() {
        // Registration must happen before the picker or recent-person screen posts, or those
        // events are missed; it is undone in onDestroy.
        RxBus.getDefault().register(this)
        mPresenter.loadInfo(type)
    }

    /**
     * Back does not call super; it saves with formState "0", and the screen closes only when
     * saveSuccess calls finish.
     */
    override fun onBackPressed() {
        uploadData("0")
    }

    /**
     * formState is "0" from back or the title menu and "1" from the send button. Both modules
     * write their fields into the shared formUpload before the medicines and state are set, and
     * the loading view stays up until saveSuccess hides it.
     */
    private fun uploadData(formState: String) {
        showLoadView("")
        formUpload.run {
            this.type = this@PurchasingDemandActivity.type
            personInfoModule!!.fillUploadInfo(this)
            mediaAddModule!!.fillUploadInfo(this)
            this.purchaseDrugs = this@PurchasingDemandActivity.medicineList
            this.formState = formState
        }
        // The second argument is true only while formUpload has no id, which holds until
        // updateView stores a form that has one.
        mPresenter.saveData(formUpload, TextUtils.isEmpty(formUpload.id))
    }

    override fun saveSuccess(router: String?) {
        hideLoadView()
        // A non-empty router string is followed before the screen closes; an empty or null one
        // just closes it.
        if (!TextUtils.isEmpty(router)) {
            RouterManager.getInstance().navigation(this, router)
        }
        finish()
    }


    override fun createPresenter(): PurchasingDemandPresenter {
        return PurchasingDemandPresenter(this)
    }

    override fun updateView(data: FormUpload) {
        formUpload = data
        // With no id only the empty form is kept, so nothing is shown and the view state stays
        // untouched.
        if (TextUtils.isEmpty(formUpload.id)) return
        personInfoModule?.setData(formUpload)
        mediaAddModule?.initDetailMediaInfo(formUpload)
        // Rebuilds selectMedicineList from every group's drugs so a later trip to the picker
        // starts from the loaded picks; a group with null drugs adds nothing.
        medicineList = formUpload.purchaseDrugs as MutableList<PurchaseDrugs>
        addMedicineListView(medicineList)
        selectMedicineList.clear()
        medicineList.forEach { medicine ->
            val drugList = medicine.drugs ?: arrayListOf()
            selectMedicineList.addAll(drugList)
        }
    }

    @Subscribe(tags = [(Tag("SELECT_RECENT_PERSON_INFO"))])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        personInfoModule?.setData(event)
    }

    @Subscribe(tags = [(Tag("EVENT_SELECT_PURCHASING_MEDICINE_DATA"))])
    fun getMedicineList(list: ArrayList<SelectMedicineJsonBean.DataBean>) {
        // Every event rebuilds medicineList from scratch, so earlier groups and subtotals are
        // thrown away.
        selectMedicineList = list
        medicineList = mutableListOf<PurchaseDrugs>()
        if (type == "19") {

        // Collects each distinct memberId in first-seen order; for example, picks A(m1), B(m2),
        // C(m1) give [m1, m2], then groups m1:[A, C] and m2:[B].
        val distributorIdList = arrayListOf<String>()
            selectMedicineList.forEach {
                if (!distributorIdList.contains(it.memberId))
                    distributorIdList.add(it.memberId)
            }
            distributorIdList.forEach {
                val drugs = PurchaseDrugs()
                drugs.memberId = it
                val dataList = arrayListOf<SelectMedicineJsonBean.DataBean>()
                selectMedicineList.forEach { medicine ->
                    if (medicine.memberId == it) {
                        // Set on each match, so the group header shows the serviceProvider of the
                        // last item with that memberId.
                        drugs.memberName = medicine.serviceProvider
                        dataList.add(medicine)
                    }
                }
                drugs.drugs = dataList
                medicineList.add(drugs)
            }
        } else {
            // For other types all picks go into one PurchaseDrugs with no memberId, and no headers
            // or total are drawn.
            val purchase = PurchaseDrugs()
            purchase.drugs = selectMedicineList
            medicineList.add(purchase)
        }
        addMedicineListView(medicineList)
    }

    /**
     * 添加药品列表
     */
    private fun addMedicineListView(list: List<PurchaseDrugs>) {
        // Clears the container first because this runs after every pick and count change, so views
        // would pile up otherwise.
        binding.purchasingLayout.removeAllViews()
        list.forEach {
            addMedicineItemView(it)
        }
        if (type == "19") {
            // Must run after the loop: addDistributorGroupView sets each group's subtotal, and the
            // total row sums those values.
            addTotalPriceView(list)
        }
    }

    /**
     * 添加药品列表大的 item
     */
    private fun addMedicineItemView(item: PurchaseDrugs) {
        // One list view per group. For type "19" the header is added to the layout before this
        // view, so each header sits above its own items.
        val purchaseItemView = XRecyclerView(this).apply {
            id
        }
        adapter = initMedicineListAdapter()
        purchaseItemView.adapter = adapter
        adapter?.setNewData(item.drugs)
        if (type == "19") {
            addDistributorGroupView(item, purchaseItemView)
        }
        binding.purchasingLayout.addView(purchaseItemView)
    }

    /**
     * 配送商分组头
     */
    private fun addDistributorGroupView(item: PurchaseDrugs, recyclerView: XRecyclerView) {
        val headView = layoutInflater.inflate(R.layout.item_purchasing_header, null)
        // The tag keeps a link from the header to its group's list, which the arrow click reads to
        // hide or show that list.
        headView.tag = recyclerView
        // Subtotal is the sum of purchasePrice times medicineAmount, for example 12.5 x 2 + 3 x 1
        // = 28.0; a null drugs list gives 0.
        val totalPrice = item.drugs?.sumOf { (it.purchasePrice * it.medicineAmount).toDouble() }
            ?: 0.00
        // Stored on the group so addTotalPriceView can add it up later.
        item.subtotal = MoneyUtil.getMoney(totalPrice)
        headView.findViewById<TextView>(R.id.tv_distributor).text = "配送商：${item.memberName}"
        headView.findViewById<TextView>(R.id.tv_total_price).text = "¥ " + item.subtotal
        headView.findViewById<ImageView>(R.id.iv_arrow).setOnClickListener {
            (headView.tag as XRecyclerView).run {
                // Toggles the group between shown and hidden, and the arrow image then matches the
                // new state.
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                headView.findViewById<ImageView>(R.id.iv_arrow).setImageResource(
                    if (visibility == View.VISIBLE) R.drawable.ic_arrow_top_gray
                    else R.drawable.ic_arrow_bottom_gray
                )
            }
        }
        binding.purchasingLayout.addView(headView)
    }

    /**
     * 添加需求总价
     */
    private fun addTotalPriceView(list: List<PurchaseDrugs>) {
        if (list.isNullOrEmpty()) return
        val headView = layoutInflater.inflate(R.layout.item_purchasing_header, null)
        var totalPrice = 0.00
        // Reads the formatted subtotal strings back as doubles, so it relies on
        // addDistributorGroupView having filled every subtotal first.
        list.forEach { totalPrice += it.subtotal.toDouble() }
        headView.findViewById<TextView>(R.id.tv_distributor).text = "合计："
        headView.findViewById<TextView>(R.id.tv_total_price).text = "¥ " + MoneyUtil.getMoney(totalPrice)
        // The total row reuses the group header layout but has no list to fold, so its arrow is
        // hidden.
        headView.findViewById<View>(R.id.iv_arrow).visibility = View.GONE
        binding.purchasingLayout.addView(headView)
    }

    /**
     * 需求列表的药品列表 adapter
     */
    private fun initMedicineListAdapter(): BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder> {
        // Starts empty; addMedicineItemView fills it with setNewData right after creation.
        val medicineList = arrayListOf<SelectMedicineJsonBean.DataBean>()
        adapter = object : BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder>(
            R.layout.item_select_medicine,
            medicineList
        ) {
            override fun convert(
                helper: BaseViewHolder?,
                item: SelectMedicineJsonBean.DataBean?
            ) {
                if (helper == null || item == null) return
                // BaseViewHolder.setGone shows the view when the flag is true, so the per-item
                // supplier line appears only for type "19".
                helper.setGone(R.id.tv_distributor, type == "19")
                helper.setText(R.id.tv_distributor, item.serviceProvider)
                ImageLoader.getInstance().loadImage(
                    mContext,
                    item.icon,
                    helper.getView<ImageView>(R.id.iv_icon),
                    R.drawable.ic_default_image
                )
                helper.setText(R.id.tv_field1, item.titleDisplay)
                helper.setText(R.id.tv_field2, "厂家：" + (item.manufacturer))
                helper.setText(R.id.tv_field3, "剂型：" + (item.dosageForm))

                val isNeedPrice = (type == "19")
                val hintStr = (if (isNeedPrice) "单价：￥"
                else "零售价：￥")
                // Type "19" shows purchasePrice with one label, and other types show price with
                // another.
                val price = if (isNeedPrice) item.purchasePrice else item.price
                val priceStr = SpannableString(hintStr + MoneyUtil.getMoney(price.toDouble()))

                val priceColor = ForegroundColorSpan(Color.parseColor("#CD1818"))
                val priceSize = AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14))

                // The color span starts one character before the number so it also covers the
                // prefix's final currency sign, while the size span below covers only the digits.
                priceStr.setSpan(
                    priceColor,
                    hintStr.length - 1,
                    priceStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                priceStr.setSpan(
                    priceSize, hintStr.length,
                    priceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                helper.setText(R.id.tv_field4, priceStr)

                val selectCount = helper.getView<TextView>(R.id.tv_select_count)
                selectCount.text = item.medicineAmount.toString()
                // A zero amount hides both the count and the reduce button, leaving only the add
                // button.
                selectCount.visibility = if (item.medicineAmount > 0) View.VISIBLE else View.GONE
                helper.setGone(R.id.iv_count_reduce, item.medicineAmount > 0)
                helper.getView<View>(R.id.iv_count_add).setOnClickListener {
                    // adapterPosition is passed along but setSelectCount does not use it.
                    setSelectCount(true, item, helper.adapterPosition)
                }
                helper.getView<View>(R.id.iv_count_reduce).setOnClickListener {
                    setSelectCount(false, item, helper.adapterPosition)
                }
                // Always hidden in this screen.
                helper.setGone(R.id.tv_contrast, false)
            }

            /**
             * 选择药品数量
             */
            private fun setSelectCount(
                isAdd: Boolean,
                item: SelectMedicineJsonBean.DataBean,
                position: Int
            ) {
                // The count never drops below 0: reducing from 1 gives 0, which sets the item to 0
                // and removes the entry with that id from selectMedicineList.
                var selectCount = item.medicineAmount
                if (isAdd) {
                    selectCount += 1
                } else {
                    selectCount -= 1
                }
                if (selectCount <= 0) {
                    item.medicineAmount = 0
                } else {
                    item.medicineAmount = selectCount
                }
                // Looks up entries by id, so a same-id entry in the flat list gets the new count
                // even if it is a different object from item.
                val iterator = selectMedicineList.iterator()
                while (iterator.hasNext()) {
                    val medicine = iterator.next()
                    if (medicine.id == item.id) {
                        medicine.medicineAmount = selectCount
                        if (selectCount <= 0) {
                            iterator.remove()
                            break
                        }
                    }
                }
                // Rebuilds every group, subtotal and total from the changed flat list, so prices
                // and grouping stay in step with the counts.
                getMedicineList(selectMedicineList)
            }
        }
        return adapter!!
    }

    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * Left empty, so an empty-state message from the presenter shows nothing.
     */
    override fun showEmpty(msg: String?) {
    }

    override fun getTargetView(): View? = null

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in initData, so no events reach a destroyed activity.
        RxBus.getDefault().unregister(this)
    }
}
