/*
 * Edits one doctor address, either a plain practice location or a calendar location that also has
 * a date range and a part of the day. initData reads the intent, then either asks the presenter to
 * load the record by id, which comes back through updateAddress, or starts an empty
 * DoctorScheduleAddress. Area picks from AddressSelector, dates from the time picker and the day
 * part from the wheel fill the form. Save copies the form into the shared doctorScheduleAddress
 * and hands it to the presenter, whose success ends the screen with RESULT_OK.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.personal.AreaData
import com.fentedor.mediclientcbd.databinding.ActivityDoctorNewAddressBinding
import com.fentedor.mediclientcbd.ui.form.base.AssignTime
import com.fentedor.mediclientcbd.ui.form.base.DoctorScheduleAddress
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.util.ToastUtil
import com.fentedor.mediclientcbd.widget.popupwindow.AddressSelector
import com.fentedor.mediclientcbd.widget.popupwindow.BaseWheelView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Date

class DoctorNewAddressActivity : BaseSwileBackActivity<DoctorNewAddressPresenter>(), DoctorNewAddressView, AddressSelector.onAddressCallback,
    OnTimeSelectListener {

    /**
     * Bound in initView from the first child of the content view, so it must be set there before
     * any other method touches the views.
     */
    private lateinit var binding: ActivityDoctorNewAddressBinding
    
    private var addressID: String? = null
    
    /**
     * The record being edited and later saved. It is null until initData creates it or a load
     * returns through updateAddress, and both the save click and the area callback read it.
     */
    private var doctorScheduleAddress: DoctorScheduleAddress? = null

    private var mAddressSelector: AddressSelector? = null
    
    private var timePickerView: TimePickerView? = null
    
    var dayWheelView: BaseWheelView<String>? = null

    /**
     * Which date field the next picker result goes to; each date click sets it before showing the
     * one shared picker.
     */
    private var curTextView: TextView? = null

    /**
     * A label's index here is the timeType code that is sent and read back, so the order must
     * match the wheel list in initDayWheelView; for example "下午" is index 2.
     */
    var timeTypeList = arrayListOf("全天", "上午", "下午")

    /**
     * Taken from the intent's "type" extra and copied unchanged onto the record on save.
     */
    private var mType: String? = null

    var assignTime: AssignTime? = null

    // 当前的类型，0/医生地点, 1/行事历地点 
    var enterType: Int = 0

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_doctor_new_address
    }

    override fun createPresenter(): DoctorNewAddressPresenter {
        return DoctorNewAddressPresenter(this)
    }

    override fun initTitle() {
        titleBar.setNavTitle("执业地点")
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initView() {
        binding = ActivityDoctorNewAddressBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        
        mAddressSelector = AddressSelector(this)
        mAddressSelector!!.setOnAddressCallback(this)

        binding.llArea.setOnClickListener { 
            mAddressSelector!!.show()
        }

        // 初始化时间选择器
        initTimePickerView()
        
        // 设置下拉框
        initDayWheelView()

        // 设置开始时间和结束时间
        binding.tvStartTime.setOnClickListener { 
            curTextView = binding.tvStartTime
            timePickerView?.show()
        }
        binding.tvEndTime.setOnClickListener { 
            curTextView = binding.tvEndTime
            timePickerView?.show()
        }

        binding.tvDay.setOnClickListener { 
            dayWheelView?.show()
        }

        binding.btnSave.setOnClickListener {
            if (isNotEmpty()) {
                // 地点名称
                doctorScheduleAddress!!.address = binding.edtAddress.text.toString()
                doctorScheduleAddress!!.type = mType
                // The id is copied only when one was passed in, so a record loaded for editing
                // keeps its id when it is sent back.
                addressID?.let {
                    doctorScheduleAddress!!.id = it
                }
                if (enterType == 1) {
                    val startDate = binding.tvStartTime.text.toString()
                    val endDate = binding.tvEndTime.text.toString()
                    // Turns the shown label back into its code, e.g. "上午" gives "1"; a label not
                    // in the list would give "-1".
                    val timeType = timeTypeList.indexOf(binding.tvDay.text.toString()).toString()
                    assignTime = AssignTime(startDate = startDate, endDate = endDate, timeType = timeType)
                    doctorScheduleAddress!!.assignTime = assignTime
                    // Date range, day part and step "1" are set only for calendar locations; plain
                    // practice locations are sent without them.
                    doctorScheduleAddress!!.step = "1"
                }
                mPresenter.updateData(enterType, doctorScheduleAddress!!)
            } else {
                ToastUtil.normal("请填写信息.")
            }
        }

    }

    private fun initDayWheelView() {
        // Same labels in the same order as timeTypeList; save relies on this to map the chosen
        // label to its index.
        val mData = arrayListOf("全天", "上午", "下午")
        dayWheelView = object: BaseWheelView<String>(this@DoctorNewAddressActivity, BaseWheelView.ViewType.ONE) {

            override fun confirm() {
                binding.tvDay.text = result1
                dismiss()
            }

            override fun cancel() {
                dismiss() 
            }

            override fun init() {
                // The wheel starts on the first label, "全天".
                setAdapter1(mData as List<String>, 0)
            }
        }
    }

    private fun isNotEmpty(): Boolean {
        // Area and address text are always required; the two dates and the day part are checked
        // only when enterType is 1.
        var isNotEmpty = binding.tvArea.text.isNotBlank() && binding.edtAddress.text.isNotBlank()
        if (isNotEmpty && enterType == 1) {
            isNotEmpty = binding.tvStartTime.text.isNotBlank()
                    && binding.tvEndTime.text.isNotBlank()
                    && binding.tvDay.text.isNotBlank()
        }
        return isNotEmpty
    }

    private fun initTimePickerView() {
        timePickerView = TimePickerBuilder(this, this).apply {
            // Shows year, month and day columns only, with no hour, minute or second.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setSubmitColor(ContextCompat.getColor(this@DoctorNewAddressActivity, R.color.color_D43E72))
            setCancelColor(ContextCompat.getColor(this@DoctorNewAddressActivity, R.color.color_D43E72))
        }.build()
    }

    override fun initData() {

        addressID = intent.getStringExtra("id")
        mType = intent.getStringExtra("type")
        enterType = intent.getIntExtra("enterType", 0)

        // The date and day-part block is hidden for plain practice locations, which matches
        // isNotEmpty checking those fields only when enterType is 1.
        binding.clTimeSelect.visibility = if (enterType == 0) View.GONE else View.VISIBLE

        // With an id, the record is loaded from the request chosen by enterType and arrives later
        // in updateAddress; without one, an empty record is created at once.
        addressID?.let {
            if (enterType == 1) {
                mPresenter.getDoctorScheduleAddressInfo(addressID!!)
            } else {
                mPresenter.getDoctorAddressInfo(addressID!!)
            }
        } ?: run {
            doctorScheduleAddress = DoctorScheduleAddress()
        }

    }

    /**
     * 点击确定回调
     */
    override fun onAddress(
        province: AreaData?,
        city: AreaData?,
        district: AreaData?,
        town: AreaData?
    ) {
        // Requires doctorScheduleAddress to be set. With an id, a pick made before the load has
        // returned is ignored.
        val schedule = doctorScheduleAddress ?: return
        // Levels passed as null keep their earlier id and name, so the shown area is rebuilt from
        // everything stored, not just from this pick.
        if (province != null) {
            schedule.provinceId = province.id
            schedule.provinceName = province.name
        }

        if (city != null) {
            schedule.cityId = city.id
            schedule.cityName = city.name
        }

        if (district != null) {
            schedule.districtId = district.id
            schedule.districtName = district.name
        }

        if (town != null) {
            schedule.townId = town.id
            schedule.townName = town.name
        }

        // Names are joined with no separator and missing ones become empty, so a pick with only
        // province and city shows those two names run together.
        binding.tvArea.text = (schedule.provinceName ?: "") + (schedule.cityName ?: "") + 
            (schedule.districtName ?: "") + (schedule.townName ?: "")

    }

    override fun onTimeSelect(date: Date?, v: View?) {
        curTextView?.run {
            // Writes the formatted date into whichever field was clicked last; if no field was
            // chosen, the result is dropped.
            text = DateUtil.getTime(date)
        }
    }

    /**
     * 更新地址数据
     */
    override fun updateAddress(doctorScheduleAddress: DoctorScheduleAddress?) {
        doctorScheduleAddress?.let {
            // Fills the form from the loaded record; a null result leaves the form and
            // doctorScheduleAddress unchanged.
            binding.edtAddress.setEditText(it.address)
            binding.tvArea.text = (it.provinceName ?: "") + (it.cityName ?: "") +
                    (it.districtName ?: "") + (it.townName ?: "")
            // 时间集合
            it.assignTime?.run {
                binding.tvStartTime.text = startDate ?: ""
                binding.tvEndTime.text = endDate ?: ""
                // 时间类型 0, '全天', 1, '上午'，2，'下午'
                binding.tvDay.text = timeType?.let { type ->
                    timeTypeList[type.toInt()]
                } ?: ""
            }
            // Kept as the record to save, so fields the form does not show, such as the area ids,
            // go back with the update.
            this.doctorScheduleAddress = it
        }
    }

    /**
     * 更新成功
     */
    override fun updateSuccess() {
        // RESULT_OK with an empty Intent tells the caller only that the save succeeded; no data is
        // returned.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Loading and empty states show nothing on this screen.
     */
    override fun showLoading(loadingTip: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(text: String?) {

    }

}
