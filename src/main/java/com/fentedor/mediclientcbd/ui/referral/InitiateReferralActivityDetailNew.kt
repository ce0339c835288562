/*
 * Shows the detail screen of one referral: it loads the record, fills the patient, doctor, media
 * and treatment-record sections, and offers a status-dependent action button plus a forward icon.
 * Data enters through the presenter, which calls updateDetail or onGetReferralDetailsSuccess; the
 * latter parses a loosely typed JSON map and decides which sections and actions appear. Each
 * action goes straight to HttpUtil with a ParseCallback that shows loading in onBefore and hides
 * it in onAfter through the presenter. Actions that change the referral either reload the detail
 * through the presenter or post a refresh event and close the screen. The referral id for every
 * request is read again from the launching intent's "id" extra, not from a field.
 */
package com.fentedor.mediclientcbd.ui.referral

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.widget.dialog.CommonDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.data.referral.MedicalMessageData
import com.fentedor.mediclientcbd.data.referral.MedicalRecordsData
import com.fentedor.mediclientcbd.data.referral.ReceptionTimeData
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData
import com.fentedor.mediclientcbd.databinding.ActivityInitiateReferralDetailNewBinding
import com.fentedor.mediclientcbd.im.MessageBuilder
import com.fentedor.mediclientcbd.ui.form.base.BaseAddMedicineView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModuleNew
import com.fentedor.mediclientcbd.ui.form.base.appointPersonInfoModule
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListAudioAdapter
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListImageAdapter
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralMedicalRecordsListAdapter
import com.fentedor.mediclientcbd.ui.share.ForwardManager
import com.fentedor.mediclientcbd.util.CommonUtil
import com.fentedor.mediclientcbd.util.ToastUtil
import com.fentedor.mediclientcbd.widget.popupwindow.SelectorReceptionTimeWindow

/**
 * Acts as the view for InitiateReferralDetailPresenterNew and as the record-list callback, so the
 * records adapter built in onGetReferralDetailsSuccess reports time-change taps back here through
 * onClickModifyTime.
 */
class InitiateReferralActivityDetailNew : BaseSwileBackActivity<InitiateReferralDetailPresenterNew>(), InitiateReferralDetailViewNew , ReferralMedicalRecordsListAdapter.OnReferralAddItemCallback {

    /**
     * Forward icon in the title bar, assigned in initTitle; later code sets its visibility, so
     * initTitle must run before any detail result arrives.
     */
    private lateinit var mViewForward: View

    /**
     * Last form passed to updateDetail; it stays null until the presenter delivers one.
     */
    private var info: FormUpload? = null
    private var mType: String? = null


    var baseAddMedicineView: BaseAddMedicineView? = null

    /**
     * Starts as "0" but initView replaces it with the "formId" extra, which yields null when the
     * extra is absent.
     */
    var mFormId: String? = "0"

    private lateinit var binding: ActivityInitiateReferralDetailNewBinding

    /**
     * Created in initView and used with !! in updateDetail, so that order must hold.
     */
    var personInfoModule: appointPersonInfoModule? = null

    /**
     * Created in initView; both detail paths dereference it with !!.
     */
    var mediaAddModule: MediaDetailModuleNew? = null

    var mediaAddModuleJZJL: MediaDetailModuleNew? = null

    override fun createPresenter(): InitiateReferralDetailPresenterNew? {
        return InitiateReferralDetailPresenterNew(this)
    }

    /**
     * Fixed title handed to the media module in initView.
     */
    private val mTitle: String
        private get() = "补充说明"

    /**
     * Kept as a field so the confirmation dialog's modify button can reopen the same picker; each
     * onClickModifyTime call replaces it with a new window.
     */
    var mReceptionTimeWindow: SelectorReceptionTimeWindow? = null

    var price: String? = null
    var content: String? = null
    override fun getTargetView(): View? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_initiate_referral_detail_new
    }

    /**
     * Sets the title from the "title" extra (empty when there are no extras) and installs the
     * forward icon, which starts hidden.
     */
    override fun initTitle() {
        val extras = getIntent().getExtras()
        var title = ""
        if (extras != null) {
            title = extras.getString("title") ?: ""
        }
        titleBar.setNavTitle(title)
        // Tapping the icon does nothing directly; it opens a confirmation dialog, and only the
        // positive button fetches and forwards the referral.
        mViewForward = titleBar.setNavRightImage(R.drawable.ic_forward,
                R.id.iv_right) { v ->

            val dialog = CommonDialog(this)
            dialog.setMessage(CommonUtil.getString(R.string.confirm_forward_other_doctor))
            // If the intent has no extras, confirming does nothing; a missing "id" extra is passed
            // on as null.
            dialog.setPositiveButton(CommonUtil.getString(R.string.determine)) { v ->
                val bundle = getIntent().getExtras()
                if (bundle != null) {
                    val id = bundle.getString("id")
                    getForwardContent(id)
                }
            }
            dialog.setNegativeButton(CommonUtil.getString(R.string.cancel), null)
            dialog.show()
        }
        // Hidden by default; only onGetReferralDetailsSuccess with buttonType "3" shows it.
        mViewForward.setVisibility(View.GONE)

    }

    /**
     * Fetches shareable content for referral id and hands it to ForwardManager so the user can
     * pick a recipient.
     */
    fun getForwardContent(id: String?) {
        val params = RequestParams()
        params.put("id", id)
        // The callback's onBefore and onAfter bracket the request with the presenter's loading
        // indicator; the other requests in this class use the same pattern.
        HttpUtil.getInstance().httGet("/transfer/messgae/", params, object : ParseCallback<String?>() {
            override fun onAfter(resultCode: Int) {
                super.onAfter(resultCode)
                mPresenter.hideLoading()
            }

            override fun onBefore(index: Int) {
                super.onBefore(index)
                mPresenter.showLoading("")
            }

            override fun onSuccess(data: String?, responseCode: ResponseCode?, msgId: Int) {
                if (responseCode != null) {
                    // Reads the raw response string from responseCode instead of the typed data
                    // argument; if either is null, nothing is forwarded and no error is shown.
                    val changeData = JsonUtil.getObject(responseCode.getResponseStr(), ReferralChangeData::class.java)
                    if (changeData != null) {
                        // Builds a referral chat message with an empty first argument and the
                        // server's title, details and router.
                        val message = MessageBuilder.createReferralMessage("", changeData.getTitle(),
                                changeData.getDetails(), changeData.getRouter())
                        ForwardManager.getInstance().forwardMessage(this@InitiateReferralActivityDetailNew, message)
                    }
                }
            }
        }, TAG)
    }

    /**
     * Asks for confirmation, then marks the referral with status 2 through /transfer/update/;
     * dismissing the dialog sends nothing.
     */
    fun cancelReferral(id: String?) {
        val dialog = CommonDialog(this)
        dialog.setMessage(CommonUtil.getString(R.string.confirm_cancel_referral))
        dialog.setPositiveButton(CommonUtil.getString(R.string.determine)) { v ->
            val params = RequestParams()
            params.put("id", id)
            params.put("status", 2)
            HttpUtil.getInstance().httPost("/transfer/update/", params, object : ParseCallback<Any?>() {
                override fun onAfter(resultCode: Int) {
                    super.onAfter(resultCode)
                    mPresenter.hideLoading()
                }

                override fun onBefore(index: Int) {
                    super.onBefore(index)
                    mPresenter.showLoading("")
                }

                override fun onSuccess(data: Any?, responseCode: ResponseCode?, msgId: Int) {
                    // Tells any subscriber on the "refresh_referral_minutes" channel to reload
                    // before this screen closes.
                    RxBus.getDefault().post("refresh_referral_minutes",
                            RefreshEvent(true))
                    ToastUtil.normal(R.string.cancel_referral_success)
                    // Closes the screen only on success; on failure the screen stays open with its
                    // current data.
                    finish()
                }
            }, TAG)
        }
        dialog.setNegativeButton(CommonUtil.getString(R.string.referral_dialog_cancel), null)
        dialog.show()
    }

    /**
     * Cancels through a GET to /transfer/cancel/ with no confirmation dialog; on success it
     * refreshes other screens, shows the same toast as cancelReferral and closes.
     */
    fun cancelForwardReferral(id: String?) {
        val params = RequestParams()
        params.put("id", id)
        HttpUtil.getInstance().httGet("/transfer/cancel/", params, object : ParseCallback<String?>() {
            override fun onAfter(resultCode: Int) {
                super.onAfter(resultCode)
                mPresenter.hideLoading()
            }

            override fun onBefore(index: Int) {
                super.onBefore(index)
                mPresenter.showLoading("")
            }

            override fun onSuccess(data: String?, responseCode: ResponseCode?, msgId: Int) {
                RxBus.getDefault().post("refresh_referral_minutes",
                        RefreshEvent(true))
                ToastUtil.normal(R.string.cancel_referral_success)
                finish()
            }
        }, TAG)
    }

    /**
     * Reads the launch extras and builds the person-info and media modules that the later detail
     * callbacks fill.
     */
    override fun initView() {

        val bundle = getIntent().getExtras()
        if (bundle != null) {
            mType = bundle.getString("type")
            mFormId = bundle.getString("formId")
        }
        val mView = findViewById<ViewGroup>(android.R.id.content)
        // The base activity has already set the layout, so the binding is attached to the existing
        // root child instead of inflating a second copy.
        binding = ActivityInitiateReferralDetailNewBinding.bind(mView.getChildAt(0))
        //基本信息
        var infoView= binding.includeFormPerinfo.root
        // Attaches the person-info module to the included person-info layout.
        personInfoModule = appointPersonInfoModule(this, infoView,1001)

        var mediaView =  binding.includeFormMediaDetail.root
        // The true flag and the fixed title configure the media section; the shown code does not
        // say what the flag controls.
        mediaAddModule = MediaDetailModuleNew(this,mediaView,mTitle,true)

    }

    /**
     * Handles results from the two screens started by the action button; any result other than
     * RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Result from ReceptionInfoActivity, started for buttonType "1"; a successful
            // reception ends this screen.
            if (requestCode == 1) {
                finish()
            } else if (requestCode == 100) {
                if (data == null) {
                    return
                }
                val content = data.getStringExtra("content")
                val imgUrls = data.getStringArrayListExtra("imgUrls")
                val audioUrls = data.getStringArrayListExtra("audioUrls")

                // The record belongs to the referral whose id came in this activity's own intent,
                // not in the result intent.
                val extras = intent.extras
                if (extras != null) {
                    val id = extras.getString("id")
                    val medicalMessage = MedicalMessageData()
                    medicalMessage.setId(id)
                    medicalMessage.setContent(content)
                    medicalMessage.setImage(imgUrls)
                    medicalMessage.setVoice(audioUrls)
                    // Stamped with the device clock in epoch milliseconds at the moment the result
                    // arrives.
                    medicalMessage.setCreated(System.currentTimeMillis())
                    val params = RequestParams()
                    // The record travels as a JSON body, so the query params stay empty.
                    HttpUtil.getInstance().httPostJson("/transfer/add/record/", params, JsonUtil.toJsonString(medicalMessage),object : ParseCallback<Any?>() {
                        override fun onAfter(resultCode: Int) {
                            super.onAfter(resultCode)
                            mPresenter.hideLoading()
                        }

                        override fun onBefore(index: Int) {
                            super.onBefore(index)
                            mPresenter.showLoading("")
                        }

                        override fun onSuccess(data: Any?, responseCode: ResponseCode?, msgId: Int) {
                            if (id != null) {
                                // Reloads the whole detail so the new record shows up; nothing is
                                // inserted locally.
                                mPresenter.loadFormDetail(id);
                            }
                        }
                    }, TAG)
                }
            }
        }
    }

    /**
     * 修改接诊时间
     */
    fun updateReceiverTime(id: String?, receptDate: String?, receptTime: String?) {
        // Sends the chosen date and time for referral id through a GET to /transfer/update/time/;
        // called only from the time picker's confirmation dialog.
        val params = RequestParams()
        params.put("id", id)
        params.put("receptDate", receptDate)
        params.put("receptTime", receptTime)
        HttpUtil.getInstance().httGet("/transfer/update/time/", params, object : ParseCallback<Any?>() {
            override fun onAfter(resultCode: Int) {
                super.onAfter(resultCode)
                mPresenter.hideLoading()
            }

            override fun onBefore(index: Int) {
                super.onBefore(index)
                mPresenter.showLoading("")
            }

            override fun onSuccess(data: Any?, responseCode: ResponseCode?, msgId: Int) {
                if (id != null) {
                    // On success the detail is fetched again instead of patching the time text in
                    // place.
                    mPresenter.loadFormDetail(id)
                }
            }
        }, TAG)
    }

    private fun fillInfo() {}

    /**
     * 详情
     */
    override fun onGetReferralDetailsSuccess(result: String?) {
        // Fills every section from the detail JSON; a null result leaves the screen unchanged.
        if(result != null){

            val gson = Gson()
            // Gson turns the JSON object into a raw map, so nested objects and arrays come back as
            // generic maps and lists; the code below reads them with toString, casts or a Gson
            // round trip.
            val data = gson.fromJson(result,HashMap::class.java) as HashMap<String, Any?>

            titleBar.setNavTitle(data.get("titleText").toString())
            // The referring and receiving doctor blocks include the same layout, so the same ids
            // are looked up inside each include's root.
            var view = findViewById<View>(R.id.include_form_fq_doctor)
            view.findViewById<TextView>(R.id.info_title).setText(R.string.fq_doctor)
            view.findViewById<TextView>(R.id.et_real_name_doc).setText(data.get("referralName").toString())
            view.findViewById<TextView>(R.id.tv_ks_doctor).setText(data.get("referralDepartment").toString())
            view.findViewById<TextView>(R.id.tv_rzyy_doctor).setText(data.get("referralHospital").toString())

            // view now points at the receiving-doctor block, so the time row below lives there
            // too.
            view = findViewById<View>(R.id.include_form_js_doctor)
            view.findViewById<TextView>(R.id.info_title).setText(R.string.js_doctor)
            view.findViewById<TextView>(R.id.et_real_name_doc).setText(data.get("receiverName").toString())
            view.findViewById<TextView>(R.id.tv_ks_doctor).setText(data.get("receiverDepartment").toString())
            view.findViewById<TextView>(R.id.tv_rzyy_doctor).setText(data.get("receiverHospital").toString())

            // Joins date and time with three spaces, for example "D" and "T" become "D   T".
            val time = data.get("receptDate").toString()+ "   "+data.get("receptTime")
            val llWzTime = view.findViewById<View>(R.id.ll_wz_time)
            llWzTime.visibility = View.VISIBLE
            if (!time.isBlank())
                view.findViewById<TextView>(R.id.tv_wz_time_text).text = time
            else
                view.findViewById<TextView>(R.id.tv_wz_time_text).text = "待确定"

            view.findViewById<View>(R.id.ll_wz_time).setOnClickListener { v -> }

            // 患者
            if (!data.get("realname").toString().isBlank()) {
                // These three checks run in order and write the same field, so patientName
                // overrides nickname, which overrides realname.
                binding.includeFormPerinfo.etRealName.setText(data.get("realname").toString())
            }

            if (!data.get("nickname").toString().isBlank()) {
                binding.includeFormPerinfo.etRealName.setText(data.get("nickname").toString())
            }

            if (!data.get("patientName").toString().isBlank()) {
                binding.includeFormPerinfo.etRealName.setText(data.get("patientName").toString())
            }

            // Age, social security number and ID card show a dash when blank; phone, address and
            // gender are set as they are.
            if (!data.get("age").toString().isBlank()) {
                binding.includeFormPerinfo.etAge.setText(data.get("age").toString())
            }else{
                binding.includeFormPerinfo.etAge.setText("—")
            }

            binding.includeFormPerinfo.etTelephone.setText(data.get("mobile").toString())


            if (!data.get("socialSecurityNumber").toString().isBlank()) {
                binding.includeFormPerinfo.etMedicalCardNum.setText(data.get("socialSecurityNumber").toString())
            }else{
                binding.includeFormPerinfo.etMedicalCardNum.setText("—")
            }

            if (!data.get("idcard").toString().isBlank()) {
                binding.includeFormPerinfo.etIdCardNum.setText(data.get("idcard").toString())
            }else{
                binding.includeFormPerinfo.etIdCardNum.setText("—")
            }

            binding.includeFormPerinfo.tvAddress.setText(data.get("address").toString())
            binding.includeFormPerinfo.tvGender.setText(data.get("gender").toString())

            // Tag rows start hidden and are shown only when a non-empty tagList is present.
            binding.includeFormPerinfo.llAddressJbtagLine.visibility = View.GONE
            binding.includeFormPerinfo.llAddressJbtag.visibility = View.GONE

            // 标记
            if(null != data.get("tagList")){
                // Relies on Gson having turned the JSON array into an ArrayList of strings.
                val tagList = data.get("tagList") as ArrayList<String>
                if (tagList.isNotEmpty()){
                    // 标记
                    binding.includeFormPerinfo.llAddressJbtagLine.visibility = View.VISIBLE
                    binding.includeFormPerinfo.llAddressJbtag.visibility = View.VISIBLE
                    binding.includeFormPerinfo.layoutTag!!.removeAllViews()

                    binding.includeFormPerinfo.llAddressJbtagLine.visibility = View.VISIBLE
                    binding.includeFormPerinfo.llAddressJbtag.visibility = View.VISIBLE
                    // Each tag becomes a 12sp chip with 5dp horizontal and 2dp vertical padding
                    // and a 6dp right margin, added in list order.
                    for (index in tagList.indices) {
                        val tv = TextView(this)
                        tv.setPadding(ScreenUtils.dip2px(this, 5f), ScreenUtils.dip2px(this, 2f), ScreenUtils.dip2px(this, 5f), ScreenUtils.dip2px(this, 2f))
                        tv.setBackgroundResource(R.drawable.appoint_textview_background_se)
                        tv.text = tagList[index]
                        tv.setTextColor(resources.getColor(R.color.color_BE3468))
                        tv.textSize = 12f
                        val textParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        textParams.rightMargin = ScreenUtils.dip2px(this, 6f)
                        tv.layoutParams = textParams
                        binding.includeFormPerinfo.layoutTag!!.addView(tv)
                    }
                }
            }

            // Both doctor layouts inside the person-info include are always shown on this screen.
            binding.includeFormPerinfo.llFqDocLayout.visibility = View.VISIBLE
            binding.includeFormPerinfo.llSsDocLayout.visibility = View.VISIBLE

            // Cleared first so repeated loads, for example after a time change, do not stack
            // duplicate rows.
            binding.tlvMid.removeAllViews()
            binding.tlvMid.addTwoView("转诊类型", data.get("transferType").toString(), "", true)
            binding.tlvMid.addTwoView("转诊原因", data.get("transferReason").toString() , "", true)

            // Hands the whole map to the media module, which reads its own keys from it.
            mediaAddModule!!.initDetailMediaInfoString(data)
            // Kept as the raw map value and compared only against string codes below.
            val buttonType = data.get("buttonType")
            binding.btnReferral.setText(data.get("buttonText").toString())

            // Images come from transferDetail; the list is hidden when the key is absent.
            if(null != data.get("transferDetail")){
                binding.rvDetails.visibility = View.VISIBLE
                binding.rvDetails.removeAllViews()
                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                binding.rvDetails.layoutManager = linearLayoutManager
                val detailsListAdapter = ReferralDetailsListImageAdapter(this, arrayListOf())
                detailsListAdapter.setImageSize(64)
                binding.rvDetails.setNestedScrollingEnabled(false)
                binding.rvDetails.adapter = detailsListAdapter
                // Serializes the generic value back to JSON and parses it as a string list,
                // because the map holds untyped objects.
                val jsonNode = Gson().toJson(data.get("transferDetail"))
                val typeReference: TypeToken<*> = object : TypeToken<ArrayList<String>?>() {}
                detailsListAdapter.replaceAll(Gson().fromJson<List<String>>(jsonNode,typeReference.type))
                detailsListAdapter.notifyDataSetChanged()
            }else {
                binding.rvDetails.visibility = View.GONE
            }

            // Audio clips come from remarkAudio; the list is hidden when the key is absent.
            if(null != data.get("remarkAudio")){
                binding.rvAudio.visibility = View.VISIBLE

                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                binding.rvAudio.layoutManager = linearLayoutManager
                val detailsListAdapter = ReferralDetailsListAudioAdapter(this, arrayListOf())
                binding.rvAudio.setNestedScrollingEnabled(false)
                binding.rvAudio.adapter = detailsListAdapter
                val jsonNode = Gson().toJson(data.get("remarkAudio"))
                val typeReference: TypeToken<*> = object : TypeToken<ArrayList<String>?>() {}
                detailsListAdapter.replaceAll(Gson().fromJson<List<String>>(jsonNode,typeReference.type))
                detailsListAdapter.notifyDataSetChanged()
            }else {
                binding.rvAudio.visibility = View.GONE
            }
            // Treatment records come from transferList; the adapter reports time-change taps to
            // this activity.
            if(null != data.get("transferList")){
                binding.rvRecords.visibility = View.VISIBLE

                val detailsListAdapter = ReferralMedicalRecordsListAdapter(this, arrayListOf())
                detailsListAdapter.setOnReferralAddItemCallback(this)

                binding.rvRecords.setNestedScrollingEnabled(false)
                binding.rvRecords.adapter = detailsListAdapter
                val jsonNode = Gson().toJson(data.get("transferList"))
                val typeReference:TypeToken<*> = object : TypeToken<ArrayList<MedicalRecordsData?>?>() {}
                // Parsed with a typed token so each entry becomes a MedicalRecordsData object
                // instead of a map.
                var listData :List<MedicalRecordsData?> =  Gson().fromJson<List<MedicalRecordsData?>>(jsonNode,typeReference.type);
                var listTmp: ArrayList<MedicalRecordsData> = arrayListOf()

                // Drops null entries and entries with a null or empty real name; for example, one
                // null, one unnamed and one named record leave one.
                listData.forEach {
                    if(it != null ){
                        var name = it.getRealname()
                        if(name!= null && name.isNotEmpty()){
                            listTmp.add(it)
                        }
                    }
                }

                var displayList: ArrayList<MedicalRecordsData> = arrayListOf()

                listTmp.forEach {
                    // Records whose receiverHospital equals "fentedor" are also dropped before
                    // display.
                    if(it.receiverHospital != "fentedor"){
                        displayList.add(it)
                    }
                }

                // Only records that pass both filters reach the adapter; if none pass, the list is
                // shown empty.
                detailsListAdapter.replaceAll(displayList)
                detailsListAdapter.notifyDataSetChanged()
            }else {
                binding.rvRecords.visibility = View.GONE
            }

            // The record section shows for buttonType "3", or for "0" when transferList exists; in
            // every other case it is hidden.
            if(buttonType == "3"){
                binding.jzjlLayout.visibility = View.VISIBLE
            }else if(null != data.get("transferList") && buttonType == "0"){
                binding.jzjlLayout.visibility = View.VISIBLE
            }else {
                binding.jzjlLayout.visibility = View.GONE
            }


            // buttonType picks the action: "1" accepts the referral, "2" and "4" cancel it, "3"
            // adds a record and shows the forward icon, and any other value hides the button and
            // the icon.
            if (buttonType == "1") {
                binding.btnReferral.setTextColor(ContextCompat.getColor(this,R.color.color_white))
                binding.btnReferral.setNormalBackgroundColor(ContextCompat.getColor(this,R.color.color_BE3468) )
                binding.btnReferral.visibility = View.VISIBLE
                mViewForward.setVisibility(View.GONE)
                // Opens ReceptionInfoActivity with request code 1, which onActivityResult answers
                // by closing this screen.
                binding.btnReferral.setOnClickListener { v ->
                    val extras = intent.extras
                    if (extras != null) {
                        val id = extras.getString("id")
                        val bundle = Bundle()
                        bundle.putString("id", id)
                        ActivityStartUtil.gotoActivityReSult(this,
                            ReceptionInfoActivity::class.java, bundle, 1)
                    }
                }
            } else if (buttonType == "2") {
                binding.btnReferral.setTextColor(ContextCompat.getColor(this,R.color.color_BE3468))
                binding.btnReferral.setNormalBackgroundColor(ContextCompat.getColor(this,R.color.color_white) );
                binding.btnReferral.setVisibility(View.VISIBLE)
                mViewForward.setVisibility(View.GONE)
                // Uses the outline style and routes through the confirmation dialog in
                // cancelReferral.
                binding.btnReferral.setOnClickListener { v ->
                    val extras = intent.extras
                    if (extras != null) {
                        cancelReferral(extras.getString("id"))
                    }
                }
            } else if (buttonType == "3") {
                binding.btnReferral.setTextColor(ContextCompat.getColor(this,R.color.color_BE3468))
                binding.btnReferral.setNormalBackgroundColor(ContextCompat.getColor(this,R.color.color_white) )
                binding.btnReferral.visibility = View.VISIBLE
                // The only branch that shows the forward icon.
                mViewForward.setVisibility(View.VISIBLE)
                // Opens AddReferralInfoActivity with type 1 and request code 100; the returned
                // content is saved in onActivityResult.
                binding.btnReferral.setOnClickListener { v ->
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    ActivityStartUtil.gotoActivityReSult(this,
                            AddReferralInfoActivity::class.java, bundle, 100)
                }
            } else if (buttonType == "4") {
                binding.btnReferral.setTextColor(ContextCompat.getColor(this,R.color.color_BE3468) )
                binding.btnReferral.setNormalBackgroundColor( ContextCompat.getColor(this,R.color.color_white));
                binding.btnReferral.visibility = View.VISIBLE
                mViewForward.setVisibility(View.GONE)
                binding.btnReferral.setOnClickListener { v ->
                    val extras = intent.extras
                    if (extras != null) {
                        cancelReferral(extras.getString("id"))
                    }
                }
            } else {
                // Unknown or missing codes leave no action on screen.
                binding.btnReferral.visibility = View.GONE
                mViewForward.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Loads the bookable reception times from /transfer/date/ and opens a picker; the tapped row
     * position is not used.
     */
    override fun onClickModifyTime(position: Int) {
        val params = RequestParams()
        HttpUtil.getInstance().httGet("/transfer/date/",
                params, object : ParseCallback<String?>(),
                SelectorReceptionTimeWindow.OnSelectorReceptionTime {
            override fun onSuccess(date: String?, responseCode: ResponseCode?, msgId: Int) {
                if (responseCode != null) {
                    val list = JsonUtil.parseArrList(responseCode.getResponseStr(), ReceptionTimeData::class.java)
                    // Built only when a response arrives; a null responseCode opens no picker.
                    mReceptionTimeWindow = SelectorReceptionTimeWindow(this@InitiateReferralActivityDetailNew, this)
                    // Opens with no date and no time preselected.
                    mReceptionTimeWindow!!.setData(list, "", "")
                    mReceptionTimeWindow!!.show()
                }
            }

            override fun onAfter(resultCode: Int) {
                super.onAfter(resultCode)
                mPresenter.hideLoading()
            }

            override fun onBefore(index: Int) {
                super.onBefore(index)
                mPresenter.showLoading("")
            }

            // Asks the user to confirm the picked slot before anything is sent.
            override fun onSelectorTime(date: String?, time: String?) {
                val dialog_message = CommonUtil.getString(R.string.modify_receptiontime) + date + " " + time
                val dialog = CommonDialog(this@InitiateReferralActivityDetailNew)
                dialog.setMessage(dialog_message)
                // The dialog cannot be dismissed by back or an outside tap, so the user must
                // confirm or go back to the picker.
                dialog.setCancelable(false)
                val modify = CommonUtil.getString(R.string.modify)
                // Reopens the existing picker window so the user can choose again without a new
                // request.
                dialog.setNegativeButton(modify) { v ->
                    mReceptionTimeWindow?.show()
                }
                val determine = CommonUtil.getString(R.string.determine)
                dialog.setPositiveButton(determine) { v ->
                    val bundle = intent.extras
                    if (bundle != null) {
                        val id = bundle.getString("id")
                        // Without an "id" extra the confirmation does nothing.
                        id?.let { updateReceiverTime(it, date, time) }
                    }
                }

                dialog.show()
            }

        }, TAG)
    }

    /**
     * Presenter entry for a FormUpload; it stores the form and fills the person and media modules,
     * and a null form changes nothing.
     */
    override fun updateDetail(info: FormUpload?) {
        this.info = info
        if (info != null) {
            // An empty shareRouter hides the title bar's right item; a non-empty one leaves its
            // visibility as it was.
            if (TextUtils.isEmpty(info.shareRouter)) {
                titleBar.setRightVisibility(R.id.right, false)
            }
            personInfoModule!!.setData(info)
            mediaAddModule!!.initDetailMediaInfo(info)
            fillInfo()
        }
    }


    override fun showLoading(message: String?) {

    }

    override fun hideLoading() {

    }


    /**
     * Passes the launch intent to the presenter, which starts the detail flow from it.
     */
    override fun initData() {
        mPresenter.parseIntent(intent)
    }

    override fun showEmpty(message: String?) {

    }
}
