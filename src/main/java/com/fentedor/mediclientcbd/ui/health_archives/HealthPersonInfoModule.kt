/*
 * Binds a person-info section (name, age, phone, gender, address) to a PersonSimpleInfo. initData
 * keeps the passed info, fills the fields, sets edit mode and attaches pickers. Gender comes from
 * a wheel popup, and an address comes from an activity started for result with request code 1.
 * fillUploadInfo copies field text plus region ids and names from the stored personSimpleInfo into
 * an upload bean. setAddress changes only the shown text, so any new region must also be written
 * to the public personSimpleInfo.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.databinding.IncludeFormHealthPersonInfoBinding
import com.fentedor.mediclientcbd.ui.form.base.PersonSimpleInfo
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.EnterNewAddressActivity
import com.fentedor.mediclientcbd.ui.personal.address.MyAddressListActivity
import com.fentedor.mediclientcbd.widget.popupwindow.GenderWheelWindow

class HealthPersonInfoModule(val context: Context, val llPerInfo: View, val addressSelectType: Int = 0,var bundle: Bundle? =null) {
    private val binding = IncludeFormHealthPersonInfoBinding.bind(llPerInfo)
    var mGenderWheelWindow: GenderWheelWindow? = null
    var personSimpleInfo: PersonSimpleInfo? = null
    /**
     * Null text becomes an empty string; region fields are copied only when personSimpleInfo has
     * been set.
     */
    fun fillUploadInfo(info: PersonSimpleInfo) {
        binding.apply {
            info.realname = etRealName.text?.toString() ?: ""
            info.age = etAge.text?.toString() ?: ""
            info.telephone = etTelephone.text?.toString() ?: ""
            info.address = tvAddress.text?.toString() ?: ""
            info.gender = tvGender.text?.toString() ?: ""
            personSimpleInfo?.let {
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

        }
    }

    fun initData(simpleInfo: PersonSimpleInfo, isEdit: Boolean = false) {
        personSimpleInfo = simpleInfo
        if (!isEdit) {
            binding.etRealName.setHint("")
            binding.etTelephone.setHint("")
            // Read-only mode clears the hints and removes the address drawables.
            binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        binding.tvGender.setOnClickListener {
            // Each tap builds a new popup, and the chosen gender is written straight into the text
            // view.
            mGenderWheelWindow = GenderWheelWindow(context, { gender ->
                binding.tvGender.text = gender
            })
            mGenderWheelWindow?.show()
        }
        binding.tvAddress.setOnClickListener {
            // The bundle is created on first tap and then reused, so constructor extras travel
            // along with "selected" set to true.
            bundle = bundle?:Bundle()
            bundle?.run {
                putBoolean("selected", true)
            }
            // A value of 1 opens new-address entry and any other value opens the saved-address
            // list; both use request code 1.
            if (addressSelectType==1) {
                ActivityStartUtil.gotoActivityReSult(context, EnterNewAddressActivity::class.java, bundle,1)
            } else {
                ActivityStartUtil.gotoActivityReSult(context, MyAddressListActivity::class.java, bundle,1)
            }
        }
        binding.etRealName.setEnabled(isEdit)
        binding.etAge.setEnabled(isEdit)
        binding.etTelephone.setEnabled(isEdit)
        binding.tvAddress.setEnabled(isEdit)
        // setOnClickListener above makes the view clickable, so this call must come after it for
        // read-only mode to block taps.
        binding.tvGender.setClickable(isEdit)

        // In read-only mode an empty gender or age is hidden with INVISIBLE, which keeps its space
        // in the layout.
        if (TextUtils.isEmpty(simpleInfo.gender) && !isEdit) {
            binding.tvGender.setVisibility(View.INVISIBLE)
        }
        if (TextUtils.isEmpty(simpleInfo.age) && !isEdit) {
            binding.etAge.setVisibility(View.INVISIBLE)
        }
        binding.etRealName.setText(simpleInfo.realname)
        binding.etAge.setText(simpleInfo.age)
        binding.etTelephone.setText(simpleInfo.telephone)
        binding.tvAddress.setText(simpleInfo.address)
        binding.tvGender.setText(simpleInfo.gender)
    }

    fun setAddressGone(isGone: Boolean) {
        binding.groupAddress.visibility = if (isGone) View.VISIBLE else View.GONE
    }

    fun setAddress(address: String) {
        binding.tvAddress.setText(address)
    }
}
