/*
 * Binds and drives the shared person-info form block: it fills the views from a known record or a
 * selection event, and copies them back into a record for upload. When status is 1000 it also
 * wires the gender wheel, the birth-date picker, and the address and contact screens. It fetches a
 * recent-person list once and filters that list as the name is typed, showing matches in a popup.
 * isShowPopupWindow is shared between the setData methods and the name watcher so that text set by
 * code does not open the popup. personSimpleInfo holds the region fields that only selection
 * events carry.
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.IncludeFormPersonInfo1Binding
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.EnterNewAddressActivity
import com.fentedor.mediclientcbd.ui.personal.address.MyAddressListActivity
import com.fentedor.mediclientcbd.ui.recent_personal.RecentPersonal
import com.fentedor.mediclientcbd.ui.recent_personal.RecentPersonalFamilyActivity
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.widget.popupwindow.GenderWheelWindow
import com.fentedor.mediclientcbd.widget.popupwindow.RecentPersonalListWindow
import java.util.Calendar
import com.bigkoo.pickerview.builder.TimePickerBuilder

/**
 * 个人信息，主要用来功能重复代码
 */
class PersonInfoModule1(
    val context: Context,
    val llPerInfo: View,
    val status: Int,
    val selectType: Int = 0,
    val addressSelectType: Int = 0,
    var bundle: Bundle? = null
) : Filterable {
    /**
     * Binds to the already-inflated llPerInfo view; no layout is inflated here.
     */
    private val binding: IncludeFormPersonInfo1Binding = IncludeFormPersonInfo1Binding.bind(llPerInfo)

    /**
     * Last record given to setData; it supplies the province, city, district and town ids and
     * shortAddress that fillUploadInfo cannot read from the views. It stays null until a setData
     * call.
     */
    var personSimpleInfo: PersonSimpleInfo? = null

    /**
     * Cache filled by loadRecentPersonal; it is empty until the request succeeds, so typing before
     * then finds no matches.
     */
    var recentPersonalList: List<RecentPersonal> = emptyList()

    /**
     * 把地址数据接受到的一并进去
     */
    fun fillUploadInfo(info: PersonSimpleInfo): PersonSimpleInfo {
        // Visible fields always come from the views, so user edits win over the stored record; a
        // null view text becomes an empty string.
        info.realname = binding.etRealName.text?.toString() ?: ""
        info.telephone = binding.etTelephone.text?.toString() ?: ""
        info.address = binding.tvAddress.text?.toString() ?: ""
        info.gender = binding.tvGender.text?.toString() ?: ""
        info.birthdayDate = binding.tvBirthDate.text?.toString() ?: ""
        info.idcard = binding.etIdCard.text?.toString() ?: ""
        info.socialSecurityNumber = binding.etMedicalCard.text?.toString() ?: ""
        // Region ids and shortAddress are copied only when a record was set; otherwise info keeps
        // whatever region values it already had.
        this.personSimpleInfo?.run {
            info.provinceId = this.provinceId
            info.provinceName = this.provinceName
            info.cityId = this.cityId
            info.cityName = this.cityName
            info.districtId = this.districtId
            info.districtName = this.districtName
            info.townId = this.townId
            info.townName = this.townName
            info.shortAddress = this.shortAddress
        }
        return info
    }

    fun setData(event: SelectRecentPersonInfoEvent) {
        // Cleared so the name watcher skips the change caused by setText below instead of opening
        // the popup.
        isShowPopupWindow = false
        if (event.isUpdateAddress) {//地址事件
            event.recentPersonal?.let {
                // Updates the region fields on the existing record in place; if no record has been
                // set yet, only the address text changes.
                personSimpleInfo?.run {
                    this.address = it.address
                    this.provinceId = it.provinceId
                    this.provinceName = it.provinceName
                    this.cityId = it.cityId
                    this.cityName = it.cityName
                    this.districtId = it.districtId
                    this.districtName = it.districtName
                    this.townId = it.townId
                    this.townName = it.townName
                    this.shortAddress = it.shortAddress
                }
                binding.tvAddress.text = it.address ?: ""
            }
        } else {//个人信息事件
            // Replaces the record outright, even with null, which also drops region fields left by
            // an earlier address event.
            personSimpleInfo = event.recentPersonal
            event.recentPersonal?.let {
                binding.etRealName.setText(it.realname ?: "")
                binding.etTelephone.setText(it.telephone ?: "")
                binding.tvAddress.text = it.address ?: ""
                binding.tvGender.text = it.gender ?: ""
                binding.tvBirthDate.text = it.birthdayDate ?: ""
                binding.etIdCard.setText(it.idcard ?: "")
                binding.etMedicalCard.setText(it.socialSecurityNumber ?: "")
            }
        }
    }

    /**
     * 已知的数据
     */
    fun setData(simpleInfo: PersonSimpleInfo) {
        // Same suppression as in the event overload: the etRealName.setText below fires the
        // watcher once.
        isShowPopupWindow = false
        this.personSimpleInfo = simpleInfo
        simpleInfo?.let {
            binding.etRealName.setText(it.realname)
            binding.tvGender.text = it.gender ?: ""
            binding.etTelephone.setText(it.telephone)
            binding.etIdCard.setText(it.idcard ?: "")
            binding.tvBirthDate.text = it.birthdayDate ?: ""
            binding.etMedicalCard.setText(it.socialSecurityNumber ?: "")
            binding.tvAddress.text = it.address ?: ""
        }
    }

    fun setAddress(address: String) {
        // Changes only the displayed text; the stored region fields stay as they were, and
        // fillUploadInfo uploads this text as address.
        binding.tvAddress.text = address
    }

    /**
     * Holds a builder, not a built picker; the click handler in initDatePickView calls build() on
     * every tap.
     */
    var mTimePickerWheelView: TimePickerBuilder? = null
    var mGenderWheelWindow: GenderWheelWindow? = null
    var recentPersonalListWindow: RecentPersonalListWindow? = null

    /**
     * Anchor view for the recent-person popup in publishResults.
     */
    var ivContact: View? = null


    init {
        ivContact = binding.ivContact
        // Only status 1000 gets listeners, popups and the recent-person request; any other value
        // leaves the form read-only.
        if (status == 1000) {//可填入
            //性别控件
            mGenderWheelWindow = GenderWheelWindow(context) {
                binding.tvGender.text = it
            }
            //点击弹出选择性别
            binding.tvGender.setOnClickListener {
                mGenderWheelWindow!!.show()
            }
            //初始化时间弹窗
            initDatePickView(binding.tvBirthDate)
            //点击跳转选着地址
            binding.tvAddress.setOnClickListener {
                // The constructor's bundle is reused and gains a selected flag; it is created
                // lazily when none was given.
                if (bundle == null) {
                    bundle = Bundle()
                }
                // Both branches send selected=true under request code 1; addressSelectType 1 opens
                // the new-address entry screen, and any other value opens the address list.
                if (addressSelectType == 1) {
                    bundle!!.putBoolean("selected", true)
                    ActivityStartUtil.gotoActivityReSult(context, EnterNewAddressActivity::class.java, bundle, 1)
                } else {
                    bundle!!.putBoolean("selected", true)
                    ActivityStartUtil.gotoActivityReSult(context, MyAddressListActivity::class.java, bundle, 1)
                }
            }

            //点击跳转选着就诊人
            binding.ivContact.setOnClickListener {
                com.blankj.utilcode.util.LogUtils.i("PersonInfoModule::null ====>onclick contact")

                // A fresh local bundle shadows the address bundle, so only type is sent; the
                // result returns under request code 1000.
                val bundle = Bundle()
                if (selectType === 1) {
                    bundle.putInt("type", 1)
                    ActivityStartUtil.gotoActivityReSult(context, RecentPersonalFamilyActivity::class.java, bundle, 1000)
                } else {
                    bundle.putInt("type", 0)
                    ActivityStartUtil.gotoActivityReSult(context, RecentPersonalFamilyActivity::class.java, bundle, 1000)
                }
            }

            // Picking a row copies username into telephone and residentialAddress into address
            // before filling the form.
            recentPersonalListWindow = RecentPersonalListWindow(context) { personal ->
                if (personal != null) {
                    recentPersonalListWindow?.dismiss()
                    personal.telephone = personal.username
                    personal.address = personal.residentialAddress
                    setData(personal)
                }
            }

            // Issued once at construction; selectType 0 requests type 3, and any other value
            // requests type 6.
            loadRecentPersonal(if (selectType == 0) 3 else 6)

            binding.etRealName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // Example: after setData sets the name, this callback sees the flag false,
                    // flips it to true and skips filtering; the next keystroke then filters on the
                    // trimmed name.
                    if (isShowPopupWindow) {
                        binding.etRealName.text?.let {
                            filter.filter(it.toString().trim())
                        }
                    } else {//本次变化不过滤，之后的输入再弹出
                        isShowPopupWindow = true
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        }

        // Runs for every status, so a form with a status other than 1000 shows data but cannot be
        // edited or tapped.
        binding.ivContact.isEnabled = status == 1000
        binding.etRealName.isEnabled = status == 1000
        binding.tvGender.isClickable = status == 1000
        binding.etTelephone.isEnabled = status == 1000
        binding.etIdCard.isEnabled = status == 1000
        binding.tvBirthDate.isEnabled = status == 1000
        binding.etMedicalCard.isEnabled = status == 1000
        binding.tvAddress.isEnabled = status == 1000
    }

    private fun initDatePickView(birthDay: TextView) {
        // Selecting a date writes DateUtil.getTime(date) into birthDay.
        mTimePickerWheelView = TimePickerBuilder(
            context,
            { date, v -> if (date != null) birthDay.text = DateUtil.getTime(date) })
        val selectedDate: Calendar = Calendar.getInstance()
        // Calendar months are zero-based, so the picker opens on 1 January 1990.
        selectedDate.set(1990, 0, 1)
        mTimePickerWheelView?.run {
            this.setDate(selectedDate)
            // Shows only the year, month and day wheels; the three false flags hide hour, minute
            // and second.
            this.setType(booleanArrayOf(true, true, true, false, false, false))
            this.setDividerColor(ContextCompat.getColor(context, R.color.color_D43E72))
            this.setTextColorOut(ContextCompat.getColor(context, R.color.color_D43E72))
            birthDay.setOnClickListener {
                mTimePickerWheelView?.build()?.show()
            }
        }
    }

    private fun loadRecentPersonal(type: Int) {
        val params = RequestParams()
        params.put("type", type)
        // Results are parsed from code.getResponseStr() rather than rspStr; without a code the
        // list stays as it was.
        HttpUtil.getInstance().httGet("/form/member/recent/", params, object : ParseCallback<String>() {
            override fun onSuccess(rspStr: String?, code: ResponseCode?, totalPage: Int) {
                code?.run {
                    recentPersonalList = JsonUtil.parseArrList(this.getResponseStr(), RecentPersonal::class.java)
                } ?: return
            }
        }, "")
    }

    /**
     * Starts false, so the very first name change after construction does not filter either.
     */
    var isShowPopupWindow = false

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this off the main thread and hands the result to publishResults on the
             * main thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val text = constraint ?: ""

                // An empty constraint returns a zero count and null values, which publishResults
                // turns into dismissing the popup.
                if (TextUtils.isEmpty(text)) {
                    return results
                }
                val filterList = mutableListOf<RecentPersonal>()

                for (info in recentPersonalList) {
                    // Case-sensitive substring match: typing "an" matches "Jan" and "Joan" but not
                    // "Anna"; entries with a null realname never match.
                    if (info.realname?.run { this.contains(text) } == true) {
                        filterList.add(info)
                    }
                }

                results.count = filterList.size
                results.values = filterList

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results == null) return
                // Shows the matches anchored at ivContact with offset (0, -20); no matches or no
                // anchor closes the popup instead.
                if (results.values != null && ivContact != null && results.count > 0) {
                    ivContact?.let {
                        recentPersonalListWindow?.show(it, 0, -20, results.values as List<RecentPersonal>)
                    }
                } else {
                    recentPersonalListWindow?.dismiss()
                }
            }
        }
    }
}
