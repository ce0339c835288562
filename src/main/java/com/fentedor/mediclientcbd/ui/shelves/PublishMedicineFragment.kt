/*
 * Runs a form for listing a medicine: it collects the fields from the views, checks that they are
 * filled in, copies them into one ShelvesData record and sends that record as JSON through
 * PublishSourceGoodsModel, or opens it in a preview screen. initData picks between a new listing
 * and editing one: a serialized ShelvesData under the argument key "data" means edit mode. It also
 * creates the model and asks it for base info, and in edit mode it fills the views from the
 * record. Model callbacks supply the dosage-form, unit and category choices and the uploaded image
 * URLs. shelvesData is shared state: the arguments can replace it, callbacks write its image lists
 * and buildData overwrites its form fields before each submit or preview. All view access goes
 * through binding, which is only usable between onCreateView and onDestroyView.
 */
package com.fentedor.mediclientcbd.ui.shelves

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.BaseAppFragment
import com.zallalio.common.res.base.BaseAppManager
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.cache.MemberCacheManager
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.data.shelves.ShelvesData
import com.fentedor.mediclientcbd.databinding.LayoutPublishMedicineBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewAdapter
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishSourceGoodsContract
import com.fentedor.mediclientcbd.ui.shelves.model.PublishSourceGoodsModel
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.util.ToastUtil
import com.fentedor.mediclientcbd.widget.popupwindow.BaseWheelView
import com.bigkoo.pickerview.builder.TimePickerBuilder

/**
 * Implements the contract callback, so the model passed this fragment in initData reports base
 * info, upload results and publish success back through the overrides below.
 */
class PublishMedicineFragment : BaseFragment<IPresenter<*>>(), PublishSourceGoodsContract.callback {
    /**
     * Null until initData builds it, so the safe calls in the image listeners and in submitData do
     * nothing before then.
     */
    var publishSourceGoodsModel: PublishSourceGoodsModel? = null

    /**
     * Index-aligned with medicineTypeStringList: the wheel shows the names, and buildData maps the
     * chosen name back to an entry here to read its id.
     */
    var medicineTypeList: List<TitleListBean> = ArrayList()
    var medicineTypeStringList: ArrayList<String> = ArrayList()

    /**
     * Created only when base info brings a category list, so the category row has no click handler
     * before that.
     */
    var medicineTypeWheelView: BaseWheelView<String>? = null

    var dosageFormAdapter: TitleListViewAdapter? = null
    var dosageFormList: List<TitleListBean> = ArrayList()

    var unitAdapter: TitleListViewAdapter? = null
    var unitList: List<TitleListBean> = ArrayList()

    /**
     * Builders rather than built pickers; each click calls build() and shows a freshly built
     * dialog.
     */
    var warningDateTimePicker: TimePickerBuilder? = null
    var validityTimePicker: TimePickerBuilder? = null
    /**
     * Drives the tick icon, whether the reminder field is visible, and whether buildData sends the
     * typed reminder count or "0".
     */
    var isInventoryRemind: Boolean = false

    //服务提供商名称
    var providerName: String = ""

    //数据集合
    var shelvesData: ShelvesData = ShelvesData()

    private var _binding: LayoutPublishMedicineBinding? = null

    /**
     * Throws NullPointerException when used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Set to true only when the arguments carry a "data" record; it decides whether initData calls
     * updateView.
     */
    var isEdit = false

    companion object {
        /**
         * A null bundle leaves arguments unset, so initData takes the new-listing branch and uses
         * the cached member name as provider.
         */
        fun getInstance(bundle: Bundle?): PublishMedicineFragment {
            val contentFragment = PublishMedicineFragment()
            if (null != bundle) {
                contentFragment.arguments = bundle
            }
            return contentFragment
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initValidityPickView()
        initWarningDatePickView()
        initDosageFormAdapter()
        initUnitAdapter()
        initInventoryRemind()
        initGoodsPicture()
        binding.edtRetailPrice.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)//设置输入框数字键盘带小数点
        binding.edtPurchasePrice.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)//设置输入框数字键盘带小数点
        binding.edtStock.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.edtPacking.setInputType(InputType.TYPE_CLASS_NUMBER)

        // Submit checks the form with isComplete before building and sending anything.
        binding.btnSubmit.setOnClickListener {
            submitData()
        }

    }

    private fun initDosageFormAdapter() {
        // The adapter starts with the empty dosageFormList; onGetBaseInfo later swaps in the
        // loaded items with replaceAll. The lambda writes the clicked value into the row's
        // selected content.
        dosageFormAdapter = TitleListViewAdapter(dosageFormList) {
            binding.tlvDosageForm.setSelectContent(it)
        }
        binding.apply {
            tlvDosageForm.setMoreTextVisibility(false)
            tlvDosageForm.setTitleSize(18f)
            tlvDosageForm.setAdapter(dosageFormAdapter)
            tlvDosageForm.setShowListView(false)
        }
    }

    private fun initUnitAdapter() {
        unitAdapter = TitleListViewAdapter(unitList) {
            binding.tlvUnit.setSelectContent(it)
        }
        binding.apply {
            tlvUnit.setMoreTextVisibility(false)
            tlvUnit.setTitleSize(18f)
            tlvUnit.setAdapter(unitAdapter)
            tlvUnit.setShowListView(false)
        }
    }

    private fun initMedicineTypeWheelView() {
        // The wheel starts at index 0 of medicineTypeStringList; confirm copies the wheel's
        // result1 into the category row, which buildData later looks up by name.
        medicineTypeWheelView = object : BaseWheelView<String>(context, BaseWheelView.ViewType.ONE) {
            override fun init() {
                setAdapter1(medicineTypeStringList, 0)
            }

            override fun cancel() {
                dismiss()
            }

            override fun confirm() {
                binding.novMedicineCategory.rightText = result1
                dismiss()
            }

        }
        binding.novMedicineCategory.setOnClickListener {
            medicineTypeWheelView?.show()
        }
    }

    /**
     * Called again from updateView after the flag is set from saved data; it re-registers the
     * listener and syncs the icon and visibility to the flag. Unticking also clears the count, so
     * buildData then sends "0".
     */
    private fun initInventoryRemind() {
        binding.icInventoryRemind.setOnClickListener {
            isInventoryRemind = !isInventoryRemind
            binding.icInventoryRemind.setImageResource(
                if (isInventoryRemind) R.drawable.ic_tick_selected
                else R.drawable.ic_tick_no_select
            )

            binding.edtInventoryRemind.visibility =
                if (isInventoryRemind) View.VISIBLE else View.GONE

            if (!isInventoryRemind) binding.edtInventoryRemind.setText("")
        }

        //初始化
        binding.icInventoryRemind.setImageResource(
            if (isInventoryRemind) R.drawable.ic_tick_selected
            else R.drawable.ic_tick_no_select
        )

        binding.edtInventoryRemind.visibility =
            if (isInventoryRemind) View.VISIBLE else View.GONE


    }

    private fun initValidityPickView() {
        validityTimePicker = TimePickerBuilder(context) { date, _ ->
            date?.let {
                binding.novValidity.rightText = DateUtil.getTime(date)
                //选择有效期后将预警日期更新为上个月
                binding.novWarningDate.rightText = DateUtil.getLastMonthTime(date)
            }
        }.apply {
            // Flags follow the picker library's order year, month, day, hour, minute, second, so
            // only a calendar date can be picked.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setSubmitColor(ContextCompat.getColor(mContext, R.color.color_D43E72))
            setCancelColor(ContextCompat.getColor(mContext, R.color.color_D43E72))
        }

        binding.novValidity.setOnClickListener {
            validityTimePicker?.build()?.show()
        }
    }

    private fun initWarningDatePickView() {
        warningDateTimePicker = TimePickerBuilder(context) { date, _ ->
            date?.let {
                binding.novWarningDate.rightText = DateUtil.getTime(date)
            }
        }.apply {
            setType(booleanArrayOf(true, true, true, false, false, false))
            setSubmitColor(ContextCompat.getColor(mContext, R.color.color_D43E72))
            setCancelColor(ContextCompat.getColor(mContext, R.color.color_D43E72))
        }

        binding.novWarningDate.setOnClickListener {
            // The warning date picker only opens once a validity date exists, because choosing
            // validity also fills the warning date.
            if (TextUtils.isEmpty(binding.novValidity.rightText)) {
                ToastUtil.normal("请先填有效期")
            } else {
                warningDateTimePicker?.build()?.show()
            }
        }

    }

    private fun initGoodsPicture() {
        binding.apply {
            // Selected local paths are handed to the model; shelvesData.goodsUrls and contentUrls
            // are set only from edit arguments or in the two image callbacks, and isComplete
            // requires both.
            svPicture.setOnSelectImageListener { pathList ->
                //商品图标
                publishSourceGoodsModel?.uploadServiceImageIcon(pathList)
            }
            svServiceDetails.setOnSelectImageListener { pathList ->
                //商品详情
                publishSourceGoodsModel?.uploadServiceImageDetails(pathList)
            }
        }
    }

    /**
     * 判断是否填写完成
     */
    private fun isComplete(): Boolean {
        // Returns true only when every listed text field, the unit and both image URL lists are
        // non-empty. For example, a filled form whose detail images were never uploaded still
        // returns false, and the caller shows the fill-out toast.
        return !(binding.edtDrugName.rightText.isNullOrEmpty()
                || binding.edtMedicineDescription.text.isNullOrEmpty()
                || binding.edtManufacturer.rightText.isNullOrEmpty()
                || binding.novWarningDate.rightText.isNullOrEmpty()
                || binding.novWarningDate.rightText.isNullOrEmpty()
                || binding.edtApprovalNumber.rightText.isNullOrEmpty()
                || binding.edtBatchNumber.rightText.isNullOrEmpty()
                || binding.edtSpecifications.rightText.isNullOrEmpty()
                || binding.edtPacking.rightText.isNullOrEmpty()
                || binding.tlvUnit.selectContent.isNullOrEmpty()
                || binding.edtStock.rightText.isNullOrEmpty()
                || binding.edtUsage.rightText.isNullOrEmpty()
                || binding.edtOneDayNum.rightText.isNullOrEmpty()
                || binding.novMedicineCategory.rightText.isNullOrEmpty()
                || binding.edtRetailPrice.rightText.isNullOrEmpty()
                || binding.edtPurchasePrice.rightText.isNullOrEmpty()
                || shelvesData.goodsUrls.isNullOrEmpty()
                || shelvesData.contentUrls.isNullOrEmpty())
    }

    /**
     * Writes every form value into the shared shelvesData and returns that same object, so a later
     * preview or submit sees these values.
     */
    private fun buildData(): ShelvesData {
        shelvesData.apply {
            type = 4
            title = binding.edtDrugName.rightText
            description = binding.edtMedicineDescription.text
            manufacturer = binding.edtManufacturer.rightText
            validPeriod = binding.novValidity.rightText
            warningDate = binding.novWarningDate.rightText
            approvalNumber = binding.edtApprovalNumber.rightText
            batchNumber = binding.edtBatchNumber.rightText
            dosageForm = binding.tlvDosageForm.selectContent
            specification = binding.edtSpecifications.rightText
            medicinePackage = binding.edtPacking.rightText
            unit = binding.tlvUnit.selectContent
            inventory = binding.edtStock.rightText
            usage = binding.edtUsage.rightText
            dailyDosage = binding.edtOneDayNum.rightText
            category = binding.novMedicineCategory.rightText
            // Expects category to be a name from medicineTypeStringList at the same position as
            // its entry in medicineTypeList; in edit mode the saved category must match a loaded
            // name.
            val typeId = medicineTypeList[medicineTypeStringList.indexOf(category)].id
            // A null id becomes 0; otherwise the id text is parsed with toInt.
            categoryId = typeId?.toInt() ?: 0
            price = binding.edtRetailPrice.rightText
            purchasePrice = binding.edtPurchasePrice.rightText
            serviceProvider = providerName
            // Example: with the switch on and "5" typed this is "5"; with the switch off, or on
            // with an empty field, it is "0".
            inventoryReminderNumber =
                //库存提醒开关被打开且有库存提醒
                if (isInventoryRemind && !TextUtils.isEmpty(binding.edtInventoryRemind.text))
                    binding.edtInventoryRemind.text.toString()
                else "0"
        }
        // Logs the whole serialized record, including prices and image URLs.
        MaxLog.i("submmit data: " + JsonUtil.toJsonString(shelvesData))
        return shelvesData
    }

    /**
     * Sends the JSON of shelvesData, which buildData has just updated; success comes back through
     * onGetPublishSourceSuccess.
     */
    private fun submitData() {
        if (isComplete()) {
            buildData()
            publishSourceGoodsModel?.publishSourceService(JsonUtil.toJsonString(shelvesData))
        } else {
            ToastUtil.normal(R.string.please_fill_out_info)
        }

    }

    /**
     * Reverses buildData for edit mode. Null image lists leave the picture widgets as they are,
     * and a reminder value of "" or "0" counts as switched off.
     */
    private fun updateView() {
        shelvesData.apply {
            binding.edtDrugName.rightText = this.title
            binding.edtMedicineDescription.text = this.description
            binding.edtManufacturer.rightText = this.manufacturer
            binding.novValidity.rightText = this.validPeriod
            binding.novWarningDate.rightText = this.warningDate
            binding.edtApprovalNumber.rightText = this.approvalNumber
            binding.edtBatchNumber.rightText = this.batchNumber
            binding.tlvDosageForm.selectContent = this.dosageForm
            binding.edtSpecifications.rightText = this.specification
            binding.edtPacking.rightText = this.medicinePackage
            binding.tlvUnit.selectContent = this.unit
            binding.edtStock.rightText = this.inventory
            binding.edtUsage.rightText = this.usage
            binding.edtOneDayNum.rightText = this.dailyDosage
            binding.novMedicineCategory.rightText = this.category
            binding.edtRetailPrice.rightText = this.price
            binding.edtPurchasePrice.rightText = this.purchasePrice
            this.goodsUrls?.let { binding.svPicture.setImageList(it) }
            this.contentUrls?.let { binding.svServiceDetails.setImageList(it) }
            if (this.inventoryReminderNumber.isNotEmpty() && this.inventoryReminderNumber != "0") {
                isInventoryRemind = true
                binding.edtInventoryRemind.setText(this.inventoryReminderNumber)
            } else isInventoryRemind = false

            initInventoryRemind()
        }
    }

    /**
     * Public entry for preview. It uses the same "data" key that initData reads, so the record can
     * travel between screens in the same Bundle form.
     */
    fun clickPreview() {
        if (isComplete()) {
            buildData()
            val bundle = Bundle()
            shelvesData.serviceProvider = providerName
            bundle.putSerializable("data", shelvesData)
            ActivityStartUtil.gotoActivity(context, ReleasePreviewActivity::class.java, bundle)
        } else {
            ToastUtil.normal(R.string.please_fill_out_info)
        }
    }

    /**
     * A "data" argument is cast to ShelvesData and supplies the provider name; without it the name
     * comes from the cached member's realname. Base info is requested before updateView, but its
     * results arrive only through onGetBaseInfo.
     */
    override fun initData() {
        arguments?.getSerializable("data")?.apply {
            isEdit = true
            shelvesData = this as ShelvesData
            providerName = shelvesData.serviceProvider
        } ?: kotlin.run {
            providerName = MemberCacheManager.getInstance().memberInfo.realname
        }
        binding.edtDrugProvider.rightText = providerName

        publishSourceGoodsModel = PublishSourceGoodsModel(getTAG(), this)
        publishSourceGoodsModel?.loadBaseInfo()

        if (isEdit) updateView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, and the fragment keeps the binding until
        // onDestroyView.
        _binding = LayoutPublishMedicineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }

    /**
     * A null bean changes nothing. Each list is replaced only when present. Category names are
     * appended to medicineTypeStringList, skipping null names, and the wheel is then rebuilt to
     * show them.
     */
    override fun onGetBaseInfo(publishBaseInfoBean: PublishBaseInfoBean?) {
        if (publishBaseInfoBean == null) {
            return
        }
        publishBaseInfoBean.dosageFormList?.let {
            dosageFormList = it
            dosageFormAdapter?.replaceAll(it)
        }
        publishBaseInfoBean.unitList?.let {
            unitList = it
            unitAdapter?.replaceAll(it)
        }
        publishBaseInfoBean.categoryList?.let {
            medicineTypeList = it
            //将medicineTypeList里的名称放入medicineTypeStringList
            for (medicineType in medicineTypeList) {
                medicineType.name?.let { medicineTypeStringList.add(it) }
            }
            initMedicineTypeWheelView()
        }
    }

    /**
     * The tip text passed in is ignored; the load view always gets an empty string.
     */
    override fun showLoading(tipCon: String?) {
        this.showLoadView("")
    }

    override fun hideLoading() {
        this.hideLoadView()
    }

    /**
     * Left empty, so the empty-state signal has no visible effect here.
     */
    override fun showEmpty(tipCon: String?) {
    }

    /**
     * No presenter is created; this screen talks to PublishSourceGoodsModel directly.
     */
    protected override fun createPresenter(): IPresenter<*>? {
        return null
    }

    protected override fun getTargetView(): View? {
        return null
    }

    protected override fun getContentViewLayoutID(): Int {
        return R.layout.layout_publish_medicine
    }

    /**
     * Posts a RefreshEvent under "refresh_shelves_list" for any subscribers on that tag, then
     * closes PublishGoodsActivity through the app's activity manager.
     */
    override fun onGetPublishSourceSuccess() {
        RxBus.getDefault().post("refresh_shelves_list", RefreshEvent(true))
        ToastUtil.success("提交成功！")
        BaseAppManager.getInstance().killActivity(PublishGoodsActivity::class.java)
    }

    /**
     * A non-null list replaces goodsUrls; a null result leaves the earlier URLs as they were.
     */
    override fun onGetServiceIconImage(pathList: List<String>?) {
        pathList?.let {
            if (shelvesData.goodsUrls.isNullOrEmpty()) shelvesData.goodsUrls = ArrayList()
            shelvesData.goodsUrls = pathList
        }
    }

    /**
     * Same as the icon callback, but for contentUrls, the detail images that isComplete also
     * requires.
     */
    override fun onGetServiceDetailsImage(pathList: List<String>?) {
        pathList?.let {
            if (shelvesData.contentUrls.isNullOrEmpty()) shelvesData.contentUrls = ArrayList()
            shelvesData.contentUrls = pathList
        }
    }

}
