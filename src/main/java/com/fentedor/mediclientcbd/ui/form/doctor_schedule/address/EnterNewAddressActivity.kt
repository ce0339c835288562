/*
 * Lets the user pick a region from an AddressSelector popup and type a street line, then posts the
 * combined address on RxBus and closes. Region values arrive in two ways: from onAddress when the
 * user picks in the popup, or from updateAddress when an "id" extra makes the presenter load a
 * stored address. Both paths copy the four region ids and names into recentPersonal. Save reads
 * only recentPersonal and the street field, so one of those paths must have filled all four ids
 * before checkData passes.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.data.personal.AreaData
import com.fentedor.mediclientcbd.databinding.ActivityDoctorNewAddressBinding
import com.fentedor.mediclientcbd.ui.form.base.DoctorScheduleAddress
import com.fentedor.mediclientcbd.ui.recent_personal.RecentPersonal
import com.fentedor.mediclientcbd.util.ToastUtil
import com.fentedor.mediclientcbd.widget.popupwindow.AddressSelector

class EnterNewAddressActivity :
    BaseSwileBackActivity<EnterNewAddressPresenter>(),
    EnterNewAddressView,
    AddressSelector.onAddressCallback {
        /**
         * Holds the region ids and names and, on save, the street and full address. This is the
         * object sent in the RxBus event.
         */
        private val recentPersonal = RecentPersonal()
        private lateinit var binding: ActivityDoctorNewAddressBinding
        /**
         * Working copy of the region fields. It is null until initData creates it (when there is
         * no id) or updateAddress replaces it, and onAddress creates one if it is still null.
         */
        private var doctorScheduleAddress: DoctorScheduleAddress? = null
        private var addressID: String? = null
        private var mType: String? = null
        private lateinit var mAddressSelector: AddressSelector
        override fun createPresenter(): EnterNewAddressPresenter = EnterNewAddressPresenter(this)
        override fun getContentViewLayoutID(): Int = R.layout.activity_doctor_new_address
        override fun getTargetView(): Nothing? = null
        override fun initView() {
            // Binds to the root view already inflated from getContentViewLayoutID, which is the
            // first child of android.R.id.content.
            binding = ActivityDoctorNewAddressBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
            mAddressSelector = AddressSelector(this)
            mAddressSelector.setOnAddressCallback(this)
            binding.llArea.setOnClickListener {
                mAddressSelector.show()
            }
            // If validation fails it only shows a toast and keeps the screen open. Otherwise it
            // builds the address, posts it and finishes without calling setResult.
            binding.btnSave.setOnClickListener { 
                if (!checkData()) {
                    ToastUtil.normal("请填写完整地址")
                    return@setOnClickListener
                }
                recentPersonal.shortAddress = binding.edtAddress.getText()
                // The parts are joined with no separators, and a null name becomes empty. For
                // example, province "A", city "B", district null, town "D" and street "12 Road"
                // give "ABD12 Road".
                recentPersonal.residentialAddress = "${recentPersonal.provinceName ?: ""}${recentPersonal.cityName ?: ""}${recentPersonal.districtName ?: ""}${recentPersonal.townName ?: ""}${binding.edtAddress.getText()}"
                recentPersonal.address = recentPersonal.residentialAddress
                intent.putExtra("personBaseInfo", recentPersonal)
                // Subscribers to this tag receive recentPersonal. The activity closes right after
                // posting.
                RxBus.getDefault().post("SELECT_RECENT_PERSON_INFO", SelectRecentPersonInfoEvent(recentPersonal, true))
                finish()
            }
        }

        /**
         * Save needs the street text and all four region ids (province, city, district, town); the
         * ids come from onAddress or from a loaded address.
         */
        private fun checkData(): Boolean {
            // Returns true only when none of the five values is empty. TextUtils.isEmpty treats
            // null as empty too.
            return !(TextUtils.isEmpty(binding.edtAddress.getText()) || TextUtils.isEmpty(recentPersonal.cityId) || TextUtils.isEmpty(recentPersonal.provinceId)
                    || TextUtils.isEmpty(recentPersonal.districtId) || TextUtils.isEmpty(recentPersonal.townId))
        }
        override fun initData() {
            // When no id is passed, this is a new address. With an id, the stored one is loaded.
            addressID = intent.getStringExtra("id")
            mType = intent.getStringExtra("type")
            if (addressID == null) {
                doctorScheduleAddress = DoctorScheduleAddress()
            } else {
                // The load runs through the presenter, and its result comes back later in
                // updateAddress, which fills the fields and ids.
                mPresenter.getDoctorAddressInfo(addressID!!)
            }
            // Prefills the labels from the extras, and either may be null. These fill only the
            // views, not recentPersonal's ids.
            binding.tvArea.text = intent.getStringExtra("address")
            binding.edtAddress.setEditText(intent.getStringExtra("name"))
        }
        override fun initTitle() {
            titleBar.setNavTitle("设置地址")
        }

        override fun showEmpty(msg: String?) {
        }

        override fun showLoading(msg: String?) {
        }

        override fun hideLoading() {
        }

        /**
         * Called by the selector. A null level leaves that level's earlier id and name unchanged.
         */
        override fun onAddress(province: AreaData?, city: AreaData?, district: AreaData?, town: AreaData?) {
            val address = doctorScheduleAddress ?: DoctorScheduleAddress().also { doctorScheduleAddress = it }
            if (province != null) {
                address.provinceId = province.id
                address.provinceName = province.name
            }
            if (city != null) {
                address.cityId = city.id
                address.cityName = city.name
            }
            if (district != null) {
                address.districtId = district.id
                address.districtName = district.name
            }
            if (town != null) {
                address.townId = town.id
                address.townName = town.name
            }
            // Shows the names joined with no separators, with missing ones left out.
            binding.tvArea.text = "${address.provinceName ?: ""}${address.cityName ?: ""}${address.districtName ?: ""}${address.townName ?: ""}"
            // Mirrors every level into recentPersonal, because checkData and save read only that
            // object.
            recentPersonal.provinceId = address.provinceId
            recentPersonal.provinceName = address.provinceName
            recentPersonal.cityId = address.cityId
            recentPersonal.cityName = address.cityName
            recentPersonal.districtId = address.districtId
            recentPersonal.districtName = address.districtName
            recentPersonal.townId = address.townId
            recentPersonal.townName = address.townName
        }

        /**
         * A null address is ignored. Here the area label uses the server's cityAddress instead of
         * joining the names.
         */
        override fun updateAddress(doctorScheduleAddress: DoctorScheduleAddress?) {
            if (doctorScheduleAddress != null) {
                binding.tvArea.text = doctorScheduleAddress.cityAddress
                binding.edtAddress.setEditText(doctorScheduleAddress.address)
                this.doctorScheduleAddress = doctorScheduleAddress
                recentPersonal.provinceId = doctorScheduleAddress.provinceId
                recentPersonal.provinceName = doctorScheduleAddress.provinceName
                recentPersonal.cityId = doctorScheduleAddress.cityId
                recentPersonal.cityName = doctorScheduleAddress.cityName
                recentPersonal.districtId = doctorScheduleAddress.districtId
                recentPersonal.districtName = doctorScheduleAddress.districtName
                recentPersonal.townId = doctorScheduleAddress.townId
                recentPersonal.townName = doctorScheduleAddress.townName
            }
        }

        /**
         * Returns RESULT_OK with an empty Intent to the caller and closes.
         */
        override fun updateSuccess() {
            setResult(RESULT_OK, Intent())
            finish()
        }
}
