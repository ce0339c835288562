/*
 * Binds a health-info section (blood type, medication history, and allergy, family-history and
 * disease-history lists) to a view, filling it from a PersonHealthBaseInfo and reading it back.
 * initData must run first. It sets whether the fields can be edited, wires the expand/collapse
 * controls, builds the blood-type wheel and creates the three adapters. Each adapter's change
 * callback rebuilds its list's summary text through setSelectContent. getData then copies the
 * shown blood type, the medication text and the selected items back into a bean. The isShowMore
 * flag is shared between showMore and the click handlers.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.IncludeBaseHealthInfoBinding
import com.fentedor.mediclientcbd.ui.form.base.PersonHealthBaseInfo
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewAdapter
import com.fentedor.mediclientcbd.widget.TitleListView
import com.fentedor.mediclientcbd.widget.popupwindow.BaseWheelView

class PersonHealthModule(val context: Context, val llPerInfo: View) {
    /**
     * Binding happens at construction, so llPerInfo must already hold the include layout's views.
     */
    private val binding = IncludeBaseHealthInfoBinding.bind(llPerInfo)

    /**
     * All three adapters stay null until initData; getData called earlier writes empty lists.
     */
    var allergyAdapter: TitleListViewAdapter? = null
    var familyHistoryAdapter: TitleListViewAdapter? = null
    var diseaseHistoryAdapter: TitleListViewAdapter? = null
    var isShowMore: Boolean = false

    //筛选的itemList
    private var itemList = ArrayList<String>()
    /**
     * showStr and itemList are scratch state shared by all three adapters' callbacks, reset on
     * every call.
     */
    private var showStr = ""
    //血型选择
    var bloodTypeWindow: BaseWheelView<String>? = null
    var defaultBloodTypeList = arrayListOf("不知道", "A型", "B型", "AB型", "O型")

    /**
     * Builds a comma-joined summary of selected items. An editable item with input contributes its
     * input; otherwise the item text is used, except that "其它" is dropped. Example: selected "A",
     * then "其它" edited to "x", then unselected "B" gives "A,x".
     */
    private fun setSelectContent(v: TitleListView?, list: List<TitleListBean>?) {
        if (v == null || list == null) {
            return
        }
        showStr = ""
        itemList.clear()
        list.forEach {
            if (it.isSelected) {
                if (it.isEdit && !TextUtils.isEmpty(it.inputContent)) {
                    itemList.add(it.inputContent ?: "")
                } else if (it.item != "其它") {
                    itemList.add(it.item ?: "")
                }
            }
        }
        // Index 0 starts the string and each later entry is appended after a comma; with nothing
        // selected showStr stays "", which clears the summary.
        itemList.forEachIndexed { index, s ->
            var joined = s
            if (index != 0) {
                joined = "$showStr,$joined"
            }
            showStr = joined
        }
        v.selectContent = showStr
    }

    fun getData(bean: PersonHealthBaseInfo) {
        // Reads the displayed text, which is either bean.bloodTypeStr from initData or the latest
        // wheel choice.
        bean.bloodType = binding.tvSelectBloodType.text?.toString() ?: ""
        bean.medicationHistory = binding.etUseDrugHistory.text?.toString() ?: ""
        // A fresh list per category keeps the three bean fields from sharing one list; the items
        // are the adapter's own objects.
        var list = ArrayList<TitleListBean>()
        allergyAdapter?.datas?.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        bean.allergy = list
        list = ArrayList<TitleListBean>()
        familyHistoryAdapter?.datas?.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        bean.familyHistory = list
        list = ArrayList<TitleListBean>()
        diseaseHistoryAdapter?.datas?.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        bean.diseaseHistory = list
    }

    /**
     * enable defaults to false, giving a read-only, greyed section.
     */
    fun initData(bean: PersonHealthBaseInfo, enable: Boolean = false, isShowMore: Boolean) {
        this.isShowMore = isShowMore
        bean.allergyList = bean.allergyList
        bean.familyHistoryList = bean.familyHistoryList

        binding.tvSelectBloodType.isEnabled = enable
        binding.tlvAllergy.setIsEdit(enable)
        binding.tlvFamilyHistory.setIsEdit(enable)
        binding.tlvDiseaseHistory.setIsEdit(enable)
        binding.tlvAllergy.setTitleColor(if (enable) R.color.color_4A4A4A else R.color.color_9B9B9B)
        binding.tlvFamilyHistory.setTitleColor(if (enable) R.color.color_4A4A4A else R.color.color_9B9B9B)
        binding.tlvDiseaseHistory.setTitleColor(if (enable) R.color.color_4A4A4A else R.color.color_9B9B9B)
        // Read-only mode shows scrollable plain text; edit mode shows the EditText instead.
        binding.tvUseDrugHistoryContent.visibility = if (enable) View.GONE else View.VISIBLE
        binding.tvUseDrugHistoryContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.etUseDrugHistory.visibility = if (enable) View.VISIBLE else View.GONE
        // Read-only mode also clears the hints and removes the blood-type picker's compound
        // drawables.
        if (!enable) {
            binding.tvBloodType.setTextColor(context.resources.getColor(R.color.color_9B9B9B))
            binding.tvUseDrugHistory.setTextColor(context.resources.getColor(R.color.color_9B9B9B))
            binding.tvSelectBloodType.hint = ""
            binding.tvSelectBloodType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.etUseDrugHistory.hint = ""
        }

        showMore(this.isShowMore)
        // All three controls toggle the same flag, so they stay in step whichever one is tapped.
        binding.tvHealthInfoMore.setOnClickListener {
            this.isShowMore = !this.isShowMore
            showMore(this.isShowMore)
        }
        binding.ivHealthInfoMore.setOnClickListener {
            this.isShowMore = !this.isShowMore
            showMore(this.isShowMore)
        }
        binding.ivHealthInfoMoreTitle.setOnClickListener {
            this.isShowMore = !this.isShowMore
            showMore(this.isShowMore)
        }

        // The wheel is created before the click listener is set, so a tap always finds a window to
        // show.
        initBloodTypeWindow(bean.bloodTypeList)
        binding.tvSelectBloodType.setOnClickListener {
            bloodTypeWindow?.show()
        }
        binding.tvSelectBloodType.text = bean.bloodTypeStr ?: ""
        binding.etUseDrugHistory.setText(bean.medicationHistory ?: "")
        binding.tvUseDrugHistoryContent.text = bean.medicationHistory ?: ""
        // The lambda reads allergyAdapter when it runs, by which point the field has already been
        // assigned.
        allergyAdapter = TitleListViewAdapter(bean.allergyList ?: emptyList()) {
            setSelectContent(
                binding.tlvAllergy,
                allergyAdapter?.datas
            )
        }
        // The first summary comes from the bean's stored string; it is replaced on the first
        // selection change.
        binding.tlvAllergy.selectContent = bean.allergyStr
        binding.tlvAllergy.setAdapter(allergyAdapter)
        binding.tlvAllergy.setMoreTextVisibility(false)
        binding.tlvAllergy.setShowListView(false)
        familyHistoryAdapter = TitleListViewAdapter(bean.familyHistoryList ?: emptyList()) {
            setSelectContent(
                binding.tlvFamilyHistory,
                familyHistoryAdapter?.datas
            )
        }
        binding.tlvFamilyHistory.selectContent = bean.familyHistoryStr
        binding.tlvFamilyHistory.setAdapter(familyHistoryAdapter)
        binding.tlvFamilyHistory.setMoreTextVisibility(false)
        binding.tlvFamilyHistory.setShowListView(false)
        diseaseHistoryAdapter = TitleListViewAdapter(bean.diseaseHistoryList ?: emptyList()) {
            setSelectContent(
                binding.tlvDiseaseHistory,
                diseaseHistoryAdapter?.datas
            )
        }
        binding.tlvDiseaseHistory.selectContent = bean.diseaseHistoryStr
        binding.tlvDiseaseHistory.setAdapter(diseaseHistoryAdapter)
        binding.tlvDiseaseHistory.setMoreTextVisibility(false)
        binding.tlvDiseaseHistory.setShowListView(false)
    }

    fun showMore(isShowMore: Boolean) {
        binding.clHealthInfoLayout.visibility = if (isShowMore) View.VISIBLE else View.GONE
        binding.ivHealthInfoMoreTitle.setImageResource(if (isShowMore) R.drawable.ic_up_white else R.drawable.ic_down_white)
        // The title arrow is hidden in both states, even though its image is still updated.
        binding.ivHealthInfoMoreTitle.visibility = View.GONE
        binding.ivHealthInfoMore.setImageResource(if (isShowMore) R.drawable.ic_up_white else R.drawable.ic_down_white)
        binding.tvHealthInfoMore.text = if (isShowMore) "收起" else "查看更多"
    }

    /**
     * A null bloodTypeList falls back to defaultBloodTypeList, and the wheel starts at index 0.
     */
    private fun initBloodTypeWindow(bloodTypeList: List<String>?) {
        bloodTypeWindow = object : BaseWheelView<String>(
            context, BaseWheelView.ViewType.ONE) {
            override fun confirm() {
                // The chosen wheel text is trimmed before being shown, so getData stores it
                // without surrounding spaces.
                setBloodType(result1.trim())
                dismiss()
            }

            override fun cancel() {
                dismiss()
            }

            override fun init() {
                setAdapter1(bloodTypeList ?: defaultBloodTypeList, 0)
            }
        }
    }

    /**
     * A null value restores the select_blood_type prompt string instead of leaving the field
     * empty.
     */
    internal fun setBloodType(bloodType: String?) {
        binding.tvSelectBloodType.text =
            if (bloodType == null) context.getString(R.string.select_blood_type) else bloodType
    }
}
