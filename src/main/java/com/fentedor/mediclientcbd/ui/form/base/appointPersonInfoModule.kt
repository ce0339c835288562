/*
 * Drives a patient-info form section that is editable when status is 1000 and shown read-only with
 * blank placeholders when status is 1001. In editable mode it fetches recent patients once at
 * construction, filters them by the typed name, and shows matches in a popup anchored to the
 * contact icon; picking one refills the form through setData. The setData overloads write a record
 * into the views and keep it in personSimpleInfo, whose address ids and names fillUploadInfo later
 * copies out together with the current view texts. The isShowPopupWindow flag is cleared by
 * setData so that the text change its own setText causes does not run the filter.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.IncludeFormPersonInfoNewBinding
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.EnterNewAddressActivity
import com.fentedor.mediclientcbd.ui.personal.address.MyAddressListActivity
import com.fentedor.mediclientcbd.ui.recent_personal.RecentPersonal
import com.fentedor.mediclientcbd.widget.popupwindow.GenderWheelWindow
import com.fentedor.mediclientcbd.widget.popupwindow.RecentPersonalListWindow

/**
 * The status argument picks the mode, selectType picks which recent list is requested, and
 * addressSelectType picks which address screen opens when the address is tapped.
 */
class appointPersonInfoModule(
    val context: Context,
    val llPerInfo: View,
    val status: Int,
    val selectType: Int = 0,
    val addressSelectType: Int = 0,
    var bundle: Bundle? = null
) : Filterable {

    /**
     * Created only in editable mode, so it stays null when status is 1001.
     */
    var mGenderWheelWindow: GenderWheelWindow? = null
    private val binding = IncludeFormPersonInfoNewBinding.bind(llPerInfo)
    var isShowPopupWindow = false
    /**
     * Holds the last record passed to setData; fillUploadInfo takes the province, city, district
     * and town fields from here, not from the views.
     */
    var personSimpleInfo: PersonSimpleInfo? = null
    var ivContact: View? = null
    /**
     * Empty until the request in loadRecentPersonal returns, so any filtering before then finds no
     * matches.
     */
    var recentPersonalList: List<RecentPersonal> = emptyList()
    var recentPersonalListWindow: RecentPersonalListWindow? = null

    init {
        /*显示地址栏*/
        binding.llAddressContainer?.visibility = View.VISIBLE
        if (status == 1000) {
            binding.etRealName.setEnabled(true)
            binding.etAge.setEnabled(true)
            binding.etTelephone.setEnabled(true)
            binding.etMedicalCardNum.setEnabled(true)
            binding.etIdCardNum.setEnabled(true)
            binding.tvAddress.setEnabled(true)
            binding.tvGender.isClickable = true
            mGenderWheelWindow = GenderWheelWindow(context) { selectTxt -> binding.tvGender?.setText(selectTxt) }
            binding.tvGender.setOnClickListener {
                mGenderWheelWindow!!.show()
            }
            // The bundle is created on first tap and then reused, so extras already in it carry
            // over to each address screen; both branches set the same flag and request code and
            // differ only in the target screen.
            binding.tvAddress.setOnClickListener { view: View? ->
                if (bundle == null) bundle = Bundle()
                if (addressSelectType == 1) {
                    bundle!!.putBoolean("selected", true)
                    ActivityStartUtil.gotoActivityReSult(context, EnterNewAddressActivity::class.java, bundle, 0x001)
                } else {
                    bundle!!.putBoolean("selected", true)
                    ActivityStartUtil.gotoActivityReSult(context, MyAddressListActivity::class.java, bundle, 0x001)
                }
            }
            // The name typed filters the recent patients, listed under the patient contact icon.
            ivContact = binding.hzIvContact
            // The fields are copied before setData because setData reads telephone and address,
            // while a recent entry carries them in username and residentialAddress; the entry goes
            // to the PersonSimpleInfo overload.
            recentPersonalListWindow = RecentPersonalListWindow(context) {
                if (it != null) {
                    recentPersonalListWindow?.dismiss()
                    it.telephone = it.username
                    it.address = it.residentialAddress
                    setData(it)
                }
            }
            // With selectType 0 the request sends type 3; any other value sends type 6.
            loadRecentPersonal(if (selectType == 0) 3 else 6)
            binding.etRealName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // While the flag is false a change only arms it, so the first change after
                // construction, and the one caused by setData, is not filtered; every later change
                // filters.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (isShowPopupWindow) {
                        binding.etRealName.text?.let { getFilter().filter(it.trim().toString()) }
                    } else {
                        isShowPopupWindow = true
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        // Read-only mode clears the hints, the gender and address texts and the gender arrow
        // drawable, so empty fields show as blank.
        if (status == 1001) {
            binding.etRealName.hint = ""
            binding.tvGender.text = ""
            binding.etAge.setHint("")
            binding.etMedicalCardNum.setHint("")
            binding.etIdCardNum.hint = ""
            binding.etTelephone.setHint("")
            binding.tvAddress.text = ""
            binding.tvGender.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // Runs for every status, so any value other than 1000, including 1001, leaves all fields
        // disabled and gender not clickable.
        binding.etRealName.isEnabled = status == 1000
        binding.etAge.isEnabled = status == 1000
        binding.etTelephone.isEnabled = status == 1000
        binding.etMedicalCardNum.setEnabled(status == 1000)
        binding.etIdCardNum.setEnabled(status == 1000)
        binding.tvAddress.setEnabled(status == 1000)
        binding.tvGender.setClickable(status == 1000)
    }

    /**
     * 加载最近联系人数据
     */
    private fun loadRecentPersonal(type: Int) {
        val params = RequestParams()
        params.put("type", type)
        // The list is parsed from info.responseStr, not from data, and replaces the old list as a
        // whole; a null info keeps whatever list was there before.
        HttpUtil.getInstance().httGet("/form/member/recent/", params, object : ParseCallback<String>() {
            override fun onSuccess(data: String?, info: ResponseCode?, id: Int) {
                info ?: return
                recentPersonalList = JsonUtil.parseArrList(info.responseStr, RecentPersonal::class.java)
            }
        }, "")
    }

    /**
     * Each call builds a new Filter; Android runs performFiltering on a worker thread and
     * publishResults on the main thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val result = FilterResults()
                val str = constraint ?: ""
                // An empty constraint returns count 0 with null values, which makes publishResults
                // dismiss the popup.
                if (TextUtils.isEmpty(str)) {
                    return result
                }
                val personalList = ArrayList<RecentPersonal>()
                for (item in recentPersonalList) {
                    // Case-sensitive substring match: typing "an" matches "Jan" but not "ANA";
                    // entries with a null realname are skipped.
                    if (item.realname?.contains(str) == true) {
                        personalList.add(item)
                    }
                }
                result.count = personalList.size
                result.values = personalList
                return result
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                results ?: return
                // A result with no matches, or with no contact icon, dismisses the popup rather
                // than showing an empty list.
                if (results.values != null && ivContact != null && results.count > 0) {
                    ivContact?.let {
                        // The popup is placed 0 px across and 20 px up from the contact icon.
                        recentPersonalListWindow?.show(it, 0, -20, results.values as List<RecentPersonal>)
                    }
                } else {
                    recentPersonalListWindow?.dismiss()
                }
            }
        }
    }

    /*填写就诊人信息*/
    fun fillUploadInfo(info: PersonSimpleInfo): PersonSimpleInfo {
        // The one name field fills realname, nickname and patientName, and the one phone field
        // fills telephone and mobile; a null text becomes an empty string.
        info.realname = binding.etRealName.text?.toString() ?: ""
        info.nickname = binding.etRealName.text?.toString() ?: ""
        info.patientName = binding.etRealName.text?.toString() ?: ""
        info.age = binding.etAge.text?.toString() ?: ""
        info.telephone = binding.etTelephone.text?.toString() ?: ""
        info.mobile = binding.etTelephone.text?.toString() ?: ""
        info.address = binding.tvAddress.text?.toString() ?: ""
        info.gender = binding.tvGender.text?.toString() ?: ""
        info.socialSecurityNumber = binding.etMedicalCardNum.text?.toString() ?: ""
        info.idcard = binding.etIdCardNum.text?.toString() ?: ""
        /*地址信息*/
        this.personSimpleInfo?.let {
            info.provinceId = it.provinceId
            info.provinceName = it.provinceName
            info.cityId = it.cityId
            info.cityName = it.cityName
            info.districtId = it.districtId
            info.districtName = it.districtName
            info.townId = it.townId
            info.townName = it.townName
            info.shortAddress = it.shortAddress
        }
        return info
    }

    fun setData(event: SelectRecentPersonInfoEvent) {
        isShowPopupWindow = false
        // An address-only update changes the address parts and text but leaves name, age, phone
        // and gender alone; if no record is stored yet, the ids are dropped and only the text is
        // shown.
        if (event.isUpdateAddress) {
            event.recentPersonal?.let { recentPersonal ->
                personSimpleInfo?.address = recentPersonal.address
                personSimpleInfo?.provinceId = recentPersonal.provinceId
                personSimpleInfo?.provinceName = recentPersonal.provinceName
                personSimpleInfo?.cityId = recentPersonal.cityId
                personSimpleInfo?.cityName = recentPersonal.cityName
                personSimpleInfo?.districtId = recentPersonal.districtId
                personSimpleInfo?.districtName = recentPersonal.districtName
                personSimpleInfo?.townId = recentPersonal.townId
                personSimpleInfo?.townName = recentPersonal.townName
                personSimpleInfo?.shortAddress = recentPersonal.shortAddress
                binding.tvAddress.text = recentPersonal.address ?: ""
            }
        } else {
            // This branch replaces the stored record and does not touch the medical card or ID
            // number fields, so they keep their earlier text.
            personSimpleInfo = event.recentPersonal
            event.recentPersonal?.let {
                binding.etRealName.setText(it.realname ?: "")
                binding.etAge.setText(it.age ?: "")
                binding.etTelephone.setText(it.telephone ?: "")
                binding.tvAddress.text = it.address ?: ""
                binding.tvGender.text = it.gender ?: ""
            }
        }
    }

    fun setData(simpleInfo: PersonSimpleInfo) {
        isShowPopupWindow = false
        // The record is stored by reference, so later address updates in setData change this same
        // object.
        this.personSimpleInfo = simpleInfo ?: return
        if (!simpleInfo.realname.isNullOrBlank())
            binding.etRealName.setText(simpleInfo.realname ?: "")
        // When both are set, nickname overwrites realname; the flag is cleared again because the
        // first setText has already set it to true.
        if (!simpleInfo.nickname.isNullOrBlank()) {
            isShowPopupWindow = false
            binding.etRealName.setText(simpleInfo.nickname ?: "")
        }
        binding.etAge.setText(simpleInfo.age ?: "")
        // Telephone is preferred over phone; if both are null or empty the field keeps its earlier
        // text.
        if (simpleInfo.telephone != null && simpleInfo.telephone != "")
            binding.etTelephone.setText(simpleInfo.telephone ?: "")
        else if (simpleInfo.phone != null && simpleInfo.phone != "")
            binding.etTelephone.setText(simpleInfo.phone ?: "")
        binding.etMedicalCardNum.setText(simpleInfo.socialSecurityNumber ?: "")
        binding.etIdCardNum.setText(simpleInfo.idcard ?: "")
        binding.tvAddress.text = simpleInfo.address
        binding.tvGender.text = simpleInfo.gender
        /*标签处理*/
        binding.llAddressJbtagLine.visibility = View.GONE
        binding.llAddressJbtag.visibility = View.GONE
        if (!simpleInfo.tagList.isNullOrEmpty()) {
            binding.layoutTag.removeAllViews()
            binding.llAddressJbtagLine.visibility = View.VISIBLE
            binding.llAddressJbtag.visibility = View.VISIBLE
            for (index in simpleInfo.tagList?.indices!!) {
                val mTagView = TextView(context)
                // Each tag chip gets 5 dp of padding at the sides and 2 dp at the top and bottom,
                // and a 6 dp right margin.
                mTagView.setPadding(ScreenUtils.dip2px(context, 5f), ScreenUtils.dip2px(context, 2f), ScreenUtils.dip2px(context, 5f), ScreenUtils.dip2px(context, 2f))
                mTagView.setBackgroundResource(R.drawable.appoint_textview_background_se)
                mTagView.text = simpleInfo.tagList!![index]
                mTagView.setTextColor(context.resources.getColor(R.color.color_BE3468))
                mTagView.setTextSize(12f)
                val tagLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                tagLayoutParams.rightMargin = ScreenUtils.dip2px(context, 6f)
                mTagView.layoutParams = tagLayoutParams
                binding.layoutTag.addView(mTagView)
            }
        }
    }

    /**
     * Only the text changes; the address parts in personSimpleInfo that fillUploadInfo copies out
     * stay as they were.
     */
    fun setAddress(address: String){
        binding.tvAddress.text = address
    }

}
