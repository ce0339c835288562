/*
 * Builds and drives a person-details form section inside an existing layout. The form takes name,
 * age, phone, IDs, gender, address and dates. The status value picks edit mode (1000) or read-only
 * mode (1001). In edit mode it wires pickers and starts the contact and address screens, and it
 * loads recent contacts from the server. Typing a name filters those contacts and shows matches in
 * a popup. The setData overloads push a chosen person or address into the fields and into
 * personSimpleInfo. fillUploadInfo later copies the field texts and the stored region ids into an
 * upload object.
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
import com.fentedor.mediclientcbd.databinding.IncludeFormPersonInfoBinding
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.EnterNewAddressActivity
import com.fentedor.mediclientcbd.ui.personal.address.MyAddressListActivity
import com.fentedor.mediclientcbd.ui.recent_personal.RecentPersonal
import com.fentedor.mediclientcbd.ui.recent_personal.RecentPersonalFamilyActivity
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.widget.popupwindow.GenderWheelWindow
import com.fentedor.mediclientcbd.widget.popupwindow.RecentPersonalListWindow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.bigkoo.pickerview.builder.TimePickerBuilder

//实体的操作权限, 1000：填写模式，可以自由操作地址，年龄名称等,  1001：查看模式，所有都不可编辑
/*
 *描述：联系人信息填写或显示
 */

class PersonInfoModule(
    val context: Context,
    val llPerInfo: View,
    val status: Int,
    val selectType: Int = 0,//跳转到常用联系人时带过去的type
    val addressSelectType: Int = 0,//通过不同的type来控制跳转常用联系地址和新增地址,0:常用联系地址    1：新增地址
    var bundle: Bundle? = null
) : Filterable {

    /**
     * Binds to the already inflated view, so llPerInfo must be the root of the included
     * person-info layout or the generated bind call fails.
     */
    private val binding = IncludeFormPersonInfoBinding.bind(llPerInfo)

    /**
     * Shared by initDatePickView and initDatePickView3; whichever runs last owns it, and both
     * click listeners read it at click time.
     */
    var mTimePickerWheelView: TimePickerBuilder? = null
    var mTimePickerWheelView2: TimePickerBuilder? = null
    /**
     * Starts empty and is replaced only when loadRecentPersonal succeeds; until then the name
     * filter finds nothing.
     */
    var recentPersonalList: List<RecentPersonal> = emptyList()

    var ivContact: View? = null
    var recentPersonalListWindow: RecentPersonalListWindow? = null
    var mGenderWheelWindow: GenderWheelWindow? = null
    /**
     * Gate for the name watcher. A change seen while it is false only arms it, so the setText
     * calls made by setData set it back to true instead of opening the suggestion popup.
     */
    var isShowPopupWindow = false


    /**
     * Source of the province, city, district and town ids and names. It is set by setData and read
     * by fillUploadInfo; while null, no region data is copied.
     */
    var personSimpleInfo: PersonSimpleInfo? = null

    init {
        initDatePickView3(binding.tvAppointDate)
        // The second date can be picked from today up to 10000 days ahead, about 27 years; the
        // first date picker gets no range.
        initDatePickView2(binding.tvAppointDateLast, 10000)
        binding.llAddressContainer?.visibility = View.VISIBLE

        ivContact = binding.ivContact
        if (status == 1000) {
            binding.etRealName.isEnabled = true
            binding.etAge.isEnabled = true
            binding.etTelephone.isEnabled = true
            binding.etMedicalCardNum.isEnabled = true
            binding.etIdCardNum.isEnabled = true
            binding.tvAddress.isEnabled = true
            binding.tvGender.isClickable = true
            mGenderWheelWindow = GenderWheelWindow(context) {
                binding.tvGender.text = it
            }
            binding.tvGender.setOnClickListener { mGenderWheelWindow!!.show() }
            binding.tvAddress.setOnClickListener {
                // The bundle is created once and then reused on later clicks, so extras passed in
                // by the caller travel with every address request.
                if (bundle == null) {
                    bundle = Bundle()
                }
                if (addressSelectType == 1) {  //跳转新增地址
                    bundle!!.putBoolean("selected", true)
                    // Both address branches pass 1 as the request number, so a result cannot be
                    // told apart by that number alone.
                    ActivityStartUtil.gotoActivityReSult(
                        context,
                        EnterNewAddressActivity::class.java,
                        bundle,
                        1
                    )
                } else {//跳转常用联系地址
                    bundle!!.putBoolean("selected", true)
                    ActivityStartUtil.gotoActivityReSult(
                        context,
                        MyAddressListActivity::class.java,
                        bundle,
                        1
                    )
                }
            }
            // The contact picker is started with request number 1000 and a type of 1 or 0 taken
            // from selectType; any selectType other than 1 sends 0.
            binding.ivContact.setOnClickListener {
                com.blankj.utilcode.util.LogUtils.i("PersonInfoModule::null ====>onclick contact")
                val contactBundle = Bundle()
                if (selectType == 1) {
                    contactBundle.putInt("type", 1)
                    ActivityStartUtil.gotoActivityReSult(
                        context,
                        RecentPersonalFamilyActivity::class.java,
                        contactBundle,
                        1000
                    )
                } else {
                    contactBundle.putInt("type", 0)
                    ActivityStartUtil.gotoActivityReSult(
                        context,
                        RecentPersonalFamilyActivity::class.java,
                        contactBundle,
                        1000
                    )
                }

            }

            // The picked entry gets username copied into telephone and residentialAddress copied
            // into address before setData runs, because setData fills the fields from telephone
            // and address.
            recentPersonalListWindow = RecentPersonalListWindow(context) {
                if (it != null) {
                    recentPersonalListWindow?.dismiss()
                    it.telephone = it.username
                    it.address = it.residentialAddress
                    setData(it)
                }
            }
            // The recent-contact query type is 3 when selectType is 0 and 6 for any other value.
            if (selectType == 0)
                loadRecentPersonal(3)
            else
                loadRecentPersonal(6)
            binding.etRealName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (isShowPopupWindow) {
                        val text = binding.etRealName.text
                        if (text != null) {
                            // Filters on the trimmed name, so leading or trailing spaces do not
                            // stop a match.
                            filter.filter(text.trim().toString())
                        }
                    } else {
                        isShowPopupWindow = true
                    }
                }
            })
        }
        // Read-only mode clears hints and placeholder texts, hides the contact icon and strips the
        // gender arrow drawables.
        if(status==1001){
            binding.etRealName.hint=""
            binding.tvGender.text=""
            binding.etAge.hint=""
            binding.etMedicalCardNum.hint=""
            binding.etIdCardNum.hint=""
            binding.etTelephone.hint=""
            binding.tvAddress.text=""
            binding.tvAppointDate.text=""
            binding.ivContact.visibility=View.GONE
            binding.tvGender.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }
        // Runs for every status, so any value other than 1000 disables all inputs. A status that
        // is neither 1000 nor 1001 is locked but keeps its hints.
        binding.etRealName.isEnabled = status == 1000
        binding.etAge.isEnabled = status == 1000
        binding.etTelephone.isEnabled = status == 1000
        binding.etMedicalCardNum.isEnabled = status == 1000
        binding.etIdCardNum.isEnabled = status == 1000
        binding.tvAddress.isEnabled = status == 1000
        binding.tvGender.isClickable = status == 1000
        binding.tvDw.isEnabled = status == 1000
        binding.tvDx.isEnabled = status == 1000
        binding.tvAppointDate.isEnabled = status == 1000
        binding.tvAppointDateLast.isEnabled = status == 1000

    }

    /**
     * Opens on today's date. The selectable range runs from now to now plus maxYear days, since
     * maxYear is added as DAY_OF_YEAR; for example 365 allows about one year.
     */
    private fun initDatePickView(textView: TextView, maxYear: Int) {
        mTimePickerWheelView = TimePickerBuilder(context) { date, v ->
            if (date != null) {
                textView.text = DateUtil.getTime(date)
            }
        }.apply {
            val date = Date()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val day = dateFormat.format(date)
            val calendar = Calendar.getInstance()
            // Today is formatted as yyyy-MM-dd and split back into parts. The month part is
            // reduced by one because Calendar months start at 0, so "03" becomes index 2. Hour,
            // minute and second keep the current time from getInstance.
            calendar.set(
                TextUtils.split(day, "-")[0].toInt(),
                TextUtils.split(day, "-")[1].toInt() - 1,
                TextUtils.split(day, "-")[2].toInt()
            )
            setDate(calendar)
            // Only the year, month and day wheels are shown.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setSubmitColor(ContextCompat.getColor(context, R.color.color_D43E72))
            setCancelColor(ContextCompat.getColor(context, R.color.color_D43E72))

            val calendarStart = Calendar.getInstance()
            val calendarEnd = Calendar.getInstance()
            calendarEnd.add(Calendar.DAY_OF_YEAR, maxYear)
            setRangDate(calendarStart, calendarEnd)

        }
        textView.setOnClickListener {
            // build() runs on every click, so each tap creates a fresh picker from the builder's
            // current settings.
            mTimePickerWheelView?.build()?.show()
        }
    }

    /**
     * Same as initDatePickView but stores into mTimePickerWheelView2, so this picker is not
     * overwritten by the other two.
     */
    private fun initDatePickView2(textView: TextView, maxYear: Int) {
        mTimePickerWheelView2 = TimePickerBuilder(context) { date, v ->
            if (date != null) {
                textView.text = DateUtil.getTime(date)
            }
        }.apply {
            val date = Date()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val day = dateFormat.format(date)
            val calendar = Calendar.getInstance()
            calendar.set(
                TextUtils.split(day, "-")[0].toInt(),
                TextUtils.split(day, "-")[1].toInt() - 1,
                TextUtils.split(day, "-")[2].toInt()
            )
            setDate(calendar)
            setType(booleanArrayOf(true, true, true, false, false, false))
            setSubmitColor(ContextCompat.getColor(context, R.color.color_D43E72))
            setCancelColor(ContextCompat.getColor(context, R.color.color_D43E72))

            val calendarStart = Calendar.getInstance()
            val calendarEnd = Calendar.getInstance()
            calendarEnd.add(Calendar.DAY_OF_YEAR, maxYear)
            setRangDate(calendarStart, calendarEnd)

        }
        textView.setOnClickListener {
            mTimePickerWheelView2?.build()?.show()
        }
    }

    /**
     * Same setup as initDatePickView without setRangDate, so the library's default range applies.
     */
    private fun initDatePickView3(textView: TextView) {
        mTimePickerWheelView = TimePickerBuilder(context) { date, v ->
            if (date != null) {
                textView.text = DateUtil.getTime(date)
            }
        }.apply {
            val date = Date()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val day = dateFormat.format(date)
            val calendar = Calendar.getInstance()
            calendar.set(
                TextUtils.split(day, "-")[0].toInt(),
                TextUtils.split(day, "-")[1].toInt() - 1,
                TextUtils.split(day, "-")[2].toInt()
            )
            setDate(calendar)
            setType(booleanArrayOf(true, true, true, false, false, false))
            setSubmitColor(ContextCompat.getColor(context, R.color.color_D43E72))
            setCancelColor(ContextCompat.getColor(context, R.color.color_D43E72))
        }
        textView.setOnClickListener {
            // Reads the shared field when clicked, so a later call to initDatePickView would make
            // this text view open that picker and write into its own view.
            mTimePickerWheelView?.build()?.show()
        }
    }

    /**
     * 加载最近联系人数据
     */
    private fun loadRecentPersonal(type: Int) {
        val params = RequestParams()
        params.put("type", type)
        // The result is parsed from info.responseStr, not from data. A null info returns early and
        // leaves the previous list in place.
        HttpUtil.getInstance().httGet(
            "/form/member/recent/",
            params,
            object : ParseCallback<String>() {
                override fun onSuccess(data: String?, info: ResponseCode?, id: Int) {
                    info ?: return
                    recentPersonalList = JsonUtil.parseArrList(
                        info.responseStr,
                        RecentPersonal::class.java
                    )
                }
            },
            ""
        )

    }

    //后台需要上传的个人信息部分就包含在PersonSimpleInfo里面，只要封装后，返回PersonSimpleInfo
    fun fillUploadInfo(info: PersonSimpleInfo): PersonSimpleInfo {
        // Each text field falls back to an empty string, so the upload object never receives null
        // for these seven values.
        info.realname = binding.etRealName.text?.toString() ?: ""
        info.age = binding.etAge.text?.toString() ?: ""
        info.telephone = binding.etTelephone.text?.toString() ?: ""
        // The address text is taken from the view, while the matching region ids come from
        // personSimpleInfo; after setAddress the two can differ.
        info.address = binding.tvAddress.text?.toString() ?: ""
        info.gender = binding.tvGender.text?.toString() ?: ""
        info.socialSecurityNumber = binding.etMedicalCardNum.text?.toString() ?: ""
        info.idcard = binding.etIdCardNum.text?.toString() ?: ""
        personSimpleInfo?.run {
            info.provinceId = provinceId
            info.provinceName = provinceName
            info.cityId = cityId
            info.cityName = cityName
            info.districtId = districtId
            info.districtName = districtName
            info.townId = townId
            info.townName = townName
            info.shortAddress = shortAddress
        }
        return info
    }

    /**
     * 加载从常用联系人或常用联系地址传递来的常用联系人信息
     */
    fun setData(event: SelectRecentPersonInfoEvent) {
        // Reset so the name setText below arms the watcher instead of filtering.
        isShowPopupWindow = false
        // An address-only update changes the region fields of the current personSimpleInfo. If
        // that object is null, only the address text changes.
        if (event.isUpdateAddress) {
            event.recentPersonal?.run {
                personSimpleInfo?.address = address
                personSimpleInfo?.provinceId = provinceId
                personSimpleInfo?.provinceName = provinceName
                personSimpleInfo?.cityId = cityId
                personSimpleInfo?.cityName = cityName
                personSimpleInfo?.districtId = districtId
                personSimpleInfo?.districtName = districtName
                personSimpleInfo?.townId = townId
                personSimpleInfo?.townName = townName
                personSimpleInfo?.shortAddress = shortAddress
                binding.tvAddress.setText(address ?: "")
            }
        } else {
            // A full selection replaces personSimpleInfo, with null if the event carries none. It
            // fills name, age, phone, address and gender only; the medical card and ID number
            // fields keep their old text.
            personSimpleInfo = event.recentPersonal
            event.recentPersonal?.run {
                binding.etRealName.setText(realname ?: "")
                binding.etAge.setText(age ?: "")
                binding.etTelephone.setText(telephone ?: "")
                binding.tvAddress.setText(address ?: "")
                binding.tvGender.setText(gender ?: "")
            }
        }

    }

    /**
     * 加载从常用联系人或常用联系地址传递来的常用联系人信息
     */
    fun setData(simpleInfo: PersonSimpleInfo) {//从联系人选择中选中后带过来的数据
        isShowPopupWindow = false
        personSimpleInfo = simpleInfo
        // The parameter is non-null, so this check always passes. Unlike the event overload, this
        // one also fills the medical card and ID number fields.
        if (simpleInfo != null) {
            simpleInfo?.run {
                binding.etRealName.setText(realname ?: "")
                binding.etAge.setText(age ?: "")
                binding.etTelephone.setText(telephone ?: "")
                binding.etMedicalCardNum.setText(socialSecurityNumber ?: "")
                binding.etIdCardNum.setText(idcard ?: "")
                // Address and gender are set without an empty-string fallback, unlike the other
                // fields.
                binding.tvAddress.setText(simpleInfo.address)
                binding.tvGender.setText(gender)
            }
        }

    }

    override fun getFilter(): Filter {
        // Each call returns a new Filter. Filter runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val result = FilterResults()
                val str = constraint ?: ""//text
                // An empty constraint returns count 0 and null values, so publishResults dismisses
                // the popup.
                if (TextUtils.isEmpty(str)) {
                    return result
                }

                val personalList = ArrayList<RecentPersonal>()
                for (item in recentPersonalList) {
                    // Case-sensitive substring match on realname; "abc" matches "xabcy" but not
                    // "ABC". Entries with a null name are skipped.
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

                // The popup opens only when there are matches and the contact icon exists. It is
                // anchored at the icon with a 0 horizontal and -20 vertical offset.
                if (results.values != null && ivContact != null && results.count > 0) {
                    ivContact?.let {
                        recentPersonalListWindow?.show(
                            it,
                            0,
                            -20,
                            results.values as List<RecentPersonal>
                        )
                    }
                } else {
                    recentPersonalListWindow?.dismiss()
                }
            }
        }
    }

    /**
     * Changes only the displayed address text. The region ids in personSimpleInfo stay as they
     * were for fillUploadInfo.
     */
    fun setAddress(address: String) {
        binding.tvAddress.setText(address)
    }


}
