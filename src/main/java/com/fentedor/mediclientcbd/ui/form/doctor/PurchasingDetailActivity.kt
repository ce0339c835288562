/*
 * Shows a read-only purchasing form, loaded by the id and type taken from the intent. initTitle
 * reads the extras and initView binds the person-info and media modules. initData then registers
 * with RxBus and requests the detail, and the result goes through updateView. updateView stores
 * the form and rebuilds purchasingLayout with one medicine list per PurchaseDrugs group. For type
 * "19", each list gets a distributor header with a computed subtotal, and a grand-total row
 * follows unless state is "3".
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
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.widget.XRecyclerView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.ActivityPurchasingDetailBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.im.MessageBuilder
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity
import com.fentedor.mediclientcbd.ui.form.base.FormShareData
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.form.base.PurchaseDrugs
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean
import com.fentedor.mediclientcbd.ui.share.ForwardManager
import com.fentedor.mediclientcbd.ui.share.ShareManager
import com.fentedor.mediclientcbd.util.MoneyUtil

class PurchasingDetailActivity : BaseSimpleSwipeActivity() {
    /**
     * Reassigned for every group's list, so it ends up holding the adapter of the last group
     * built.
     */
    var adapter: BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder>? = null
    private lateinit var binding: ActivityPurchasingDetailBinding
    var mediaAddModule: MediaAddModule? = null
    var mediaDetailModule: MediaDetailModule? = null
    var personInfoModule: PersonInfoModule? = null
    var title = "采购需求单"
    var type = "18"
    var formId = ""
    var ext = ""
    /**
     * Flattened drugs of every group, rebuilt on each updateView.
     */
    var selectMedicineList = ArrayList<SelectMedicineJsonBean.DataBean>()
    var medicineList: List<PurchaseDrugs> = ArrayList()
    var formUpload: FormUpload = FormUpload()
    var state: String = "3"

    override fun getTargetView(): View? = null

    override fun getContentViewLayoutID(): Int = R.layout.activity_purchasing_detail

    override fun initTitle() {
        // type and formId must be present in the intent; a missing value throws at the non-null
        // assertion.
        type = intent.getStringExtra("type")!!
        formId = intent.getStringExtra("formId")!!
        title = intent.getStringExtra("title") ?: ""
        ext = intent.getStringExtra("ext") ?: ""
        titleBar.setNavTitle(title)
        if (type == "18"){
            // The click reads formUpload when tapped, so it uses the loaded form's share info once
            // updateView has run, and the initial FormUpload before that.
            titleBar.setNavRightImage(
                R.drawable.ic_forward,
                R.id.right
            ) { shareForm(formUpload.formShareInfo) }
        }
    }

    override fun initView() {
        binding = ActivityPurchasingDetailBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )
        binding.includeFormPerinfo.root.let {
            personInfoModule = PersonInfoModule(this, it, 1001)
        }

        binding.includeFormPerinfo.run {
            ivContact.visibility = View.GONE
            llGender.visibility = View.GONE
            llAge.visibility = View.GONE
            // Depends on type having already been read from the intent by initTitle.
            tvNameTitle.text = if(type == "18") "姓名" else "名称"
            tvTelephone.text = "联系电话"
            tvAddressTitle.text = "地址"
        }

        binding.includeFormMediaDetail.root.run {
            mediaDetailModule = MediaDetailModule(this@PurchasingDetailActivity, this, "补充说明")
        }

        binding.novPurchasingDemand.setClickEnable(false)
    }

    fun updateView(data: FormUpload) {
        this.formUpload = data
        // state (defaulting to "2" when null) and formUpload are kept even when the early return
        // below skips rendering.
        state = data.state ?: "2"
        if (TextUtils.isEmpty(data.id)) return

        personInfoModule?.setData(data)
        mediaDetailModule?.initDetailMediaInfo(data)

        medicineList = data.purchaseDrugs as MutableList<PurchaseDrugs>
        // Each PurchaseDrugs group becomes its own list inside purchasingLayout.
        addMedicineListView(medicineList)

        selectMedicineList.clear()
        medicineList.forEach { distributor ->
            selectMedicineList.addAll(distributor.drugs ?: ArrayList())
        }
    }

    private fun addMedicineListView(medicineList: List<PurchaseDrugs>) {
        // Clearing first keeps repeated loads from stacking duplicate lists.
        binding.purchasingLayout.removeAllViews()
        medicineList.forEach {
            addMedicineItemView(it)
        }
        // Runs after every item view, because the total sums the subtotals that
        // addDistributorGroupView writes onto each group.
        if (type == "19" && state != "3") {
            addTotalPriceView(medicineList)
        }
    }

    private fun addMedicineItemView(medicine: PurchaseDrugs) {
        val recyclerView = XRecyclerView(this)
        recyclerView.id
        adapter = initMedicineListAdapter()
        recyclerView.adapter = adapter
        adapter?.setNewData(medicine.drugs)
        if (type == "19") {
            // The header is added before its list, so it sits above its group in purchasingLayout.
            addDistributorGroupView(medicine, recyclerView)
        }
        binding.purchasingLayout.addView(recyclerView)
    }

    private fun addDistributorGroupView(medicine: PurchaseDrugs, recyclerView: XRecyclerView) {
        val view = layoutInflater.inflate(R.layout.item_purchasing_header, null)
        // The header keeps its list, the list keeps its distributor group, for the share click
        view.tag = recyclerView
        recyclerView.tag = medicine
        var totalPrice = 0.toDouble()
        medicine.drugs?.forEach {
            // Subtotal is purchase price times amount, summed over the group; for example 12.5 × 2
            // plus 3 × 1 gives 28.0 before MoneyUtil formats it.
            totalPrice += (it.purchasePrice * it.medicineAmount).toDouble()
        }
        // Stored on the group so addTotalPriceView can sum it later.
        medicine.subtotal = MoneyUtil.getMoney(totalPrice)

        view.findViewById<TextView>(R.id.tv_distributor).text = "配送商：${medicine.memberName}"
        view.findViewById<TextView>(R.id.tv_total_price).text = "¥ ${medicine.subtotal}"
        view.findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.drawable.ic_forward_gray)
        view.findViewById<ImageView>(R.id.iv_arrow).setOnClickListener {
            (view.tag as XRecyclerView).tag.let { xRecyclerView ->
                xRecyclerView as PurchaseDrugs
                shareForm(xRecyclerView.shareInfo)
            }
        }
        binding.purchasingLayout.addView(view)
    }

    private fun addTotalPriceView(medicineList: List<PurchaseDrugs>) {
        // An empty group list adds no total row.
        if (medicineList.isNullOrEmpty()) return
        val view = layoutInflater.inflate(R.layout.item_purchasing_header, null)
        var totalPrice = 0.toDouble()
        medicineList.forEach {
            // Parses each group's formatted subtotal back to a number for the grand total.
            totalPrice += it.subtotal.toDouble()
        }
        view.findViewById<TextView>(R.id.tv_distributor).text = "合计："
        view.findViewById<TextView>(R.id.tv_total_price).text = "¥ ${MoneyUtil.getMoney(totalPrice)}"
        // The total row reuses the header layout but has no share arrow.
        view.findViewById<View>(R.id.iv_arrow).visibility = View.GONE

        binding.purchasingLayout.addView(view)
    }

    private fun initMedicineListAdapter(): BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder> {
        // Starts empty; addMedicineItemView fills it through setNewData.
        val datas = ArrayList<SelectMedicineJsonBean.DataBean>()
        adapter = object : BaseQuickAdapter<
                SelectMedicineJsonBean.DataBean, BaseViewHolder>(
            R.layout.item_purchasing_medicine_detail, datas
        ) {
            override fun convert(holder: BaseViewHolder?, item: SelectMedicineJsonBean.DataBean?) {
                if (holder != null && item != null) {
                    // The per-row provider is hidden for type "19", where the group header shows
                    // the distributor.
                    holder.setGone(R.id.tv_distributor, type == "19")
                    holder.setText(R.id.tv_distributor, item.serviceProvider)
                    ImageLoader.getInstance().loadImage(mContext, item.icon,
                        holder.getView<ImageView>(R.id.iv_icon), R.drawable.ic_default_image
                    )
                    holder.setText(R.id.tv_field1, item.titleDisplay)
                    holder.setText(R.id.tv_field2, "厂家：${item.manufacturer}")
                    holder.setText(R.id.tv_field3, "剂型：${item.dosageForm}")

                    val strPrefix = if (type == "19") "单价：￥" else "零售价：￥"
                    // Type "19" shows the purchase price; every other type shows the retail price.
                    val price = if (type == "19") item.purchasePrice else item.price
                    val spannableString = SpannableString(strPrefix + MoneyUtil.getMoney(price.toDouble()))
                    // The colour starts one character before the amount so it covers the currency
                    // sign; with the prefix "单价：￥" (length 4), that is index 3 to the end.
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#CD1818")),
                        strPrefix.length - 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The size change starts at the amount itself (index 4 for the type "19"
                    // prefix), leaving the currency sign at normal size.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14)), strPrefix.length,
                        spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.setText(R.id.tv_field4, spannableString)

                    val countView = holder.getView<TextView>(R.id.tv_select_count)
                    countView.text = item.medicineAmount.toString()
                    // An amount of zero or below hides the count.
                    countView.visibility = if (item.medicineAmount > 0) View.VISIBLE else View.GONE
                }
            }
        }
        return adapter!!
    }

    private fun shareForm(forward: FormShareData?){
        if (forward != null) {
            // Share data that is passed in is stamped with this form's id and shared directly.
            forward.formId = formId
            ShareManager.getInstance().share(this, forward)
        } else {
            // Without share data, a form message built from the loaded form's share title and
            // router is forwarded instead, with the form id and a title-based caption in the
            // extras.
            val extras = Bundle()
            extras.putString("submitType", "0")
            extras.putString("id", formId)
            extras.putString("content", "$title 分享")
            extras.putBoolean("isForward", true)
            extras.putBoolean("isTransferOrder", formUpload.isTransferOrder)
            ForwardManager.getInstance().forwardMessage(
                this, extras,
                MessageBuilder.createFormMessage(
                    formUpload.shareTitle, formUpload.shareRouter, 13))
        }
    }

    private fun loadInfo(formId: String, type: String, ext:String) {
        val httpParams = RequestParams()
        httpParams.put("id", formId)
        httpParams.put("type", type)
        // ext is sent only when it is non-empty.
        if (!TextUtils.isEmpty(ext)) {
            httpParams.put("ext", ext)
        }
        HttpUtil.getInstance()
            .httGet("/form/load/detail/", httpParams,
                object : ParseCallback<FormUpload>() {
                    override fun onSuccess(data: FormUpload?, status: ResponseCode?, why: Int) {
                        // A null result leaves the screen unchanged.
                        data?.let { updateView(it) }
                    }
                }, "")
    }

    override fun initData() {
        // Registered here and released in onDestroy.
        RxBus.getDefault().register(this)
        loadInfo(formId, type, ext)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun showEmpty(message: String?) {}

    override fun showLoading(message: String?) {
        showLoadView(message)
    }

    override fun hideLoading() {
        hideLoadView()
    }
}
