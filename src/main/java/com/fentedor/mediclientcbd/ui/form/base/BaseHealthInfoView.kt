/*
 * Binds a health-info form section to its layout and either lets the user fill it in or shows
 * saved values read-only, depending on isAdd. In add mode the inputs are enabled, symptoms appear
 * as tappable tags in a flow layout, and the arrow icon folds the content. Otherwise a
 * BaseLookMoreView footer does the folding and reports back through its listener. updateView
 * pushes a VisitRecordHealthBean into the fields and the symptom list, and fillData later copies
 * the field text and the selected symptoms back into a bean. setViewGone decides which parts are
 * visible for a given expanded state.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.zallalio.common.widget.flowlayout.FlowLayout
import com.zallalio.common.widget.flowlayout.TagAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.FormBaseAddHealthInfoViewBinding
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordHealthBean

class BaseHealthInfoView(
    val context: Context,
    val rootLayout: View,
    val isAdd: Boolean = false,
    var isShow: Boolean = true,
    var isBottomShowMore: Boolean = false,
) {
    private val binding = FormBaseAddHealthInfoViewBinding.bind(rootLayout)
    /**
     * Backs the symptom tags, and tag positions index straight into this list. It must stay the
     * same list the adapter shows, which updateView keeps by replacing both together.
     */
    private var symptomList: List<TitleListBean> = ArrayList()
    private var symptomAdapter: TagAdapter<TitleListBean>? = null
    /**
     * Not reassigned anywhere in this class, so taps use the multi-select branch of
     * setSymptomSelectData.
     */
    private var isMultipleSelect = true
    /**
     * Created only when isAdd is false; it stays null in add mode.
     */
    var lookMoreView: BaseLookMoreView? = null

    init {
        initView()
    }

    private fun initView() {
        // Inputs are editable only in add mode; in view mode they just display what updateView
        // sets.
        binding.edtTemperature.isEnabled = isAdd
        binding.edtBloodPressure1.isEnabled = isAdd
        binding.edtBloodPressure2.isEnabled = isAdd
        binding.edtWeight.isEnabled = isAdd
        binding.edtAllergyHistory.isEnabled = isAdd
        binding.tvVisitTime.isEnabled = isAdd
        binding.edtVisitMechanism.isEnabled = isAdd
        binding.edtVisitOffices.isEnabled = isAdd
        binding.edtVisitDoctor.isEnabled = isAdd
        binding.edtVisitMechanism.isEnabled = isAdd
        // Applies the starting expanded state before any click handler exists, so the first layout
        // already matches isShow.
        setViewGone(isShow)
        if (isAdd) {
            initSymptomView()
            binding.ivArrow.setOnClickListener {
                // The field and the argument are kept equal, so later reads of isShow reflect the
                // folded state.
                isShow = !isShow
                setViewGone(isShow)
            }
        } else {
            // The footer starts from the same isShow, so its label and arrow agree with the
            // content visibility set just above.
            lookMoreView = BaseLookMoreView(
                binding.healthLookMoreView.root,
                isShow,
                object : BaseLookMoreView.ShowLookMoreListener {
                    override fun showLookMore(show: Boolean) {
                        setViewGone(show)
                    }
                })
        }
    }

    private fun initSymptomView() {
        // Built over the list held at construction time, which is empty until updateView supplies
        // the real symptoms through replaceAll.
        symptomAdapter = object : TagAdapter<TitleListBean>(symptomList) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                title: TitleListBean?
            ): View {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_form_health_info_symptom, parent, false)
                if (parent != null && title != null) {
                    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                    val ivSelect = view.findViewById<ImageView>(R.id.iv_select)
                    val groupEdit = view.findViewById<Group>(R.id.group_edit)
                    tvTitle.text = title.item
                    ivSelect.setImageResource(if (title.isSelected) R.drawable.ic_cb_square_p else R.drawable.ic_cb_square_n)
                    // Only tags flagged isEdit get a text box for free input.
                    groupEdit.visibility = if (title.isEdit) View.VISIBLE else View.GONE
                    val edtTitle = view.findViewById<TextView>(R.id.edt_title)
                    if (groupEdit.visibility == View.VISIBLE) {
                        edtTitle.text = title.inputContent ?: ""
                        // Writes typed text back into the bean itself, so fillData picks it up
                        // through getSelectSymptom without reading the view.
                        edtTitle.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                title.inputContent = edtTitle.text.toString()
                            }

                        })
                    }

                    // An unselected editable tag shows no text. Because the watcher is already
                    // attached, clearing the box also sets inputContent to an empty string, so
                    // typed text is dropped once the tag is drawn unselected.
                    if (!title.isSelected) {
                        if (title.isEdit) {
                            edtTitle.text = ""
                        }
                    }
                    view.setOnClickListener {
                        // position is the tag's index in symptomList.
                        setSymptomSelectData(position)
                    }
                }
                return view
            }
        }
        binding.layoutSymptom.adapter = symptomAdapter
    }

    /**
     * 症状选择
     */
    private fun setSymptomSelectData(position: Int) {
        if (isMultipleSelect) {
            //多选
            symptomList[position].isSelected = !symptomList[position].isSelected
            // Redraws the tags so their icons and edit boxes reflect the new flags.
            symptomAdapter?.notifyDataChanged()
        } else {
            //单选
            symptomList.forEachIndexed { index, titleListBean ->
                titleListBean.isSelected = if (index == position) {
                    // Single choice: tapping the selected tag clears it, and tapping another
                    // selects it and clears the rest. For example, with B selected, tapping C
                    // leaves only C.
                    !titleListBean.isSelected
                } else {
                    false
                }
            }
            symptomAdapter?.notifyDataChanged()
        }
    }

    /**
     * 设置可见性
     */
    private fun setViewGone(isShow: Boolean) {
        // The parameter shadows the field, so this works from whatever state it is given, whether
        // from init, the arrow or the footer listener.
        if (isAdd) {
            binding.ivArrow.visibility = View.VISIBLE
            binding.ivArrow.setImageResource(if (isShow) R.drawable.ic_up_white else R.drawable.ic_down_white)
            binding.healthInfoLine.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.groupTemperature.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        // Runs after the add-mode block. When both flags are set, it hides the arrow and keeps the
        // temperature group visible whatever isShow is.
        if (isBottomShowMore) {
            binding.ivArrow.visibility = View.GONE
            binding.healthInfoLine8.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.healthLookMoreView.root.visibility = View.VISIBLE
            binding.groupTemperature.visibility = View.VISIBLE
        }
        // The main content follows isShow in every mode.
        binding.layoutContent.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 返回View数据
     */
    fun fillData(visitRecordHealthBean: VisitRecordHealthBean): VisitRecordHealthBean {
        // Overwrites the fields of the bean it is given and returns that same instance. Values are
        // raw text, so empty inputs come back as empty strings.
        visitRecordHealthBean.temperature = binding.edtTemperature.text.toString()
        visitRecordHealthBean.systolicPressure = binding.edtBloodPressure1.text.toString()
        visitRecordHealthBean.diastolicPressure = binding.edtBloodPressure2.text.toString()
        visitRecordHealthBean.weight = binding.edtWeight.text.toString()
        visitRecordHealthBean.allergy = binding.edtAllergyHistory.text.toString()
        visitRecordHealthBean.appointDate = binding.tvVisitTime.text.toString()
        visitRecordHealthBean.medicalOrganization = binding.edtVisitMechanism.text.toString()
        visitRecordHealthBean.medicalDepartment = binding.edtVisitOffices.text.toString()
        visitRecordHealthBean.memberName = binding.edtVisitDoctor.text.toString()
        // symptomList is filled only in add mode, so in view mode this is an empty list.
        visitRecordHealthBean.medicalSymptom = getSelectSymptom()
        return visitRecordHealthBean
    }

    /**
     * 返回选择症状数据
     */
    private fun getSelectSymptom(): MutableList<TitleListBean> {
        // Keeps list order and adds the same objects held by symptomList, not copies. The result
        // is empty when nothing is selected.
        val symptomSelectList = ArrayList<TitleListBean>()
        symptomList.forEach {
            if (it.isSelected) {
                symptomSelectList.add(it)
            }
        }

        return symptomSelectList
    }

    /**
     * 更新View
     */
    fun updateView(visitRecordHealthBean: VisitRecordHealthBean) {
        // Fields are written the same way in both modes; symptom handling then splits on isAdd.
        binding.edtTemperature.setText(visitRecordHealthBean.temperature)
        binding.edtBloodPressure1.setText(visitRecordHealthBean.systolicPressure)
        binding.edtBloodPressure2.setText(visitRecordHealthBean.diastolicPressure)
        binding.edtWeight.setText(visitRecordHealthBean.weight)
        binding.edtAllergyHistory.setText(visitRecordHealthBean.allergy)
        binding.tvVisitTime.setText(visitRecordHealthBean.appointDate)
        binding.edtVisitMechanism.setText(visitRecordHealthBean.medicalOrganization)
        binding.edtVisitOffices.setText(visitRecordHealthBean.medicalDepartment)
        binding.edtVisitDoctor.setText(visitRecordHealthBean.memberName)
        //症状
        if (isAdd) {
            // Marks each offered symptom whose item text equals a saved one, copying its edit flag
            // and typed text. For example, offered A, B, C with saved B selects only B. Unmatched
            // items keep their current flags, and a null saved list matches nothing.
            symptomList = visitRecordHealthBean.medicalSymptomList ?: ArrayList()
            symptomList.forEach {
                visitRecordHealthBean.medicalSymptom?.forEach { symptom ->
                    if (it.item == symptom.item) {
                        it.isSelected = true
                        it.isEdit = symptom.isEdit
                        it.inputContent = symptom.inputContent
                    }
                }
            }
            // Hands the new list to the adapter so tag positions keep indexing symptomList.
            symptomAdapter?.replaceAll(symptomList)
        } else {
            // View mode shows the symptoms as one ready-made string instead of tags.
            binding.tvSymptom.text = visitRecordHealthBean.medicalSymptomStr
            //服务回显为什么要清空hint？？？
            binding.edtTemperature.hint = ""
            binding.edtBloodPressure1.hint = ""
            binding.edtBloodPressure2.hint = ""
            binding.edtWeight.hint = ""
            binding.edtAllergyHistory.hint = ""
            binding.tvVisitTime.hint = ""
            binding.edtVisitMechanism.hint = ""
            binding.edtVisitOffices.hint = ""
            binding.edtVisitDoctor.hint = ""
        }
    }
}
