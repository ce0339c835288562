/*
 * Displays a long-range consultation form of type "24", either a saved form or a blank template,
 * and fills it in as the presenter calls back. initTitle reads the title, memberRole and formId
 * extras, and onNewIntent refreshes the last two. initView binds the layout and builds one
 * person-info section and five media sections. initData registers on RxBus and starts loadData.
 * updateView then copies the returned bean into those sections. The order matters: loadData needs
 * formId and memberRole already read, and updateView needs binding and the modules already built.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseCompatActivity
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.widget.dialog.CommonDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.chat.ChatInfoData
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityLongRangeRecordDoctorDetailBinding
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule

/**
 * The presenter comes from createPresenter and reaches this class only through the
 * LongRangeRecordDoctorDetailView methods.
 */
class LongRangeRecordDoctorDetailActivity :
    BaseCompatActivity<LongRangeRecordDoctorDetailPresenter>(),
    LongRangeRecordDoctorDetailView {
    private lateinit var binding: ActivityLongRangeRecordDoctorDetailBinding
    /**
     * This is sent as the memberRole parameter when no formId is given; the extras overwrite it,
     * and "2" is used again when the key is absent.
     */
    var memberRole: String = "2"
    var personInfoModule: PersonInfoModule? = null
    var personMediaInfoModule: MediaDetailModule? = null
    var title: String? = null
    var formId: String? = null
    var state: String = "3"
    /**
     * Starts empty and is replaced by each updateView call, so a receiverName set by
     * onActivityResult before a later reload is lost with the old bean.
     */
    var longRangeRecordDoctorDetailBean: LongRangeRecordDoctorDetailBean =
        LongRangeRecordDoctorDetailBean()
    var chiefAdd: MediaDetailModule? = null // 主诉
    var diseasePresentAdd: MediaDetailModule? = null // 病史
    var diseaseHistoryAddModule: MediaDetailModule? = null
    var physicalExaminationAdd: MediaDetailModule? = null
    var otherAddModule: MediaDetailModule? = null
    var saveDialog: CommonDialog? = null

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_long_range_record_doctor_detail
    }

    override fun createPresenter(): LongRangeRecordDoctorDetailPresenter {
        return LongRangeRecordDoctorDetailPresenter(this)
    }

    override fun initView() {
        // Binds to the layout the base class already inflated from getContentViewLayoutID instead
        // of inflating a second copy; this assumes the layout root is the first child of the
        // content frame.
        val contentView = findViewById<View>(android.R.id.content) as ViewGroup
        binding = ActivityLongRangeRecordDoctorDetailBinding.bind(
            contentView.getChildAt(0)
        )

        // Stays visible until updateView or hideLoading calls hideLoadView.
        showLoadView("")

        val personRoot = binding.includeFormPerson.root
        personInfoModule = PersonInfoModule(this, personRoot, 1001, 1,1)
        val ChiefAdd = binding.layoutChiefAdd.root
        // Each media section wraps one included layout under a heading, and updateView feeds it
        // one field of the bean.
        chiefAdd = MediaDetailModule(this, ChiefAdd, "主诉")
        val DiseasePresentAdd = binding.layoutDiseasePresentAdd.root
        diseasePresentAdd = MediaDetailModule(this, DiseasePresentAdd, "现病史")

        val DiseaseHistoryAdd = binding.layoutDiseaseHistoryAdd.root
        diseaseHistoryAddModule = MediaDetailModule(this, DiseaseHistoryAdd, "以往和当前的诊断结果")
        val PhysicalExaminationAdd = binding.layoutPhysicalExaminationAdd.root
        physicalExaminationAdd =
            MediaDetailModule(this, PhysicalExaminationAdd, "已进行的治疗和用药情况")
        val OtherAdd = binding.layoutOtherAdd.root
        otherAddModule = MediaDetailModule(this, OtherAdd, "补充说明")

        // Adapts the shared person-info include: the address row is hidden, the phone row is
        // shown, and the two optional rows become past medical history and allergy history, which
        // updateView fills from ychzJwbs and ychzGms.
        binding.includeFormPerson.apply {
            llAddressContainer.visibility = View.GONE
            llTelephone.visibility = View.VISIBLE
            tvTelephone.text = "联系方式"

            formDw.visibility = View.VISIBLE
            tvTitleDw.text = "既往病史"
            formDx.visibility = View.VISIBLE
            tvTitleDx.text = "过敏史"
        }
    }

    /**
     * Delivered only while this activity is registered on RxBus, that is, between initData and
     * onDestroy; the chosen person overwrites the person section.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        personInfoModule?.setData(event)
    }

    override fun initData() {
        // Registration has to happen before any SELECT_RECENT_PERSON_INFO event can arrive, and it
        // is paired with the unregister in onDestroy.
        RxBus.getDefault().register(this)
        loadData()
    }

    override fun initTitle() {
        StatusBarUtil.setStatusLightModeColor(this, R.color.color_93234E)

        // With no extras at all, title stays null and formId stays null, so the title bar uses the
        // string resource and a blank template is loaded.
        val bundle = intent.extras
        if (bundle != null) {
            MaxLog.i("intent.extras " + intent.extras)
            title = bundle.getString("title")
                ?: getString(R.string.long_range_form)
            // The defaulted getString returns "2" when the key is missing.
            memberRole = bundle.getString("memberRole", "2")
            formId = bundle.getString("formId")
        }
        titleBar.setNavTitle(title ?: getString(R.string.long_range_form))
    }

    private fun loadData() {
        // A non-empty formId loads that saved form; null or "" loads the type "24" template for
        // the current role instead. For example, formId "57" calls loadForm("57"), and formId null
        // calls loadInfo("24", "2"). TextUtils.isEmpty also rules out null, so the !! cannot throw
        // here.
        if (!TextUtils.isEmpty(formId)) {
            mPresenter.loadForm(formId!!)
        } else {
            mPresenter.loadInfo("24", memberRole)
        }
        // The presenter has no failure path to this view, so only a non-null bean reaching
        // updateView clears this indicator.
        showLoading("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only an OK result for request code 3 that carries data is handled. Its "id" extra is
        // used to fetch that user's info, and the user's nickname becomes the receiverName of the
        // current bean.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && intent != null) {
            // The class simple name is passed to HttpUtil as the request tag.
            val tag: String = LongRangeRecordDoctorDetailActivity::class.java.simpleName

            val params: RequestParams = RequestParams()
            params.put("id", intent.getStringExtra("id"))

            HttpUtil.getInstance().httGet("/user/info/", params,
                object :
                    ParseCallback<ChatInfoData?>() {

                    override fun onSuccess(
                        data: ChatInfoData?,
                        code: ResponseCode?,
                        position: Int
                    ) {
                        // 接诊医生
                        longRangeRecordDoctorDetailBean.receiverName = (data ?: return).nickname
                    }
                }, tag
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops RxBus from delivering events to a destroyed activity.
        RxBus.getDefault().unregister(this)
    }

    /**
     * Only memberRole and formId are re-read, so the title bar keeps its old text. An intent
     * without extras keeps the previous formId and reloads the same form.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        MaxLog.i("onNewIntent")
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                memberRole = bundle.getString("memberRole", "2")
                formId = bundle.getString("formId")
            }
        }
        loadData()
    }

    /**
     * Every section is refilled from the new bean. The other-notes section takes the whole bean,
     * while the remaining media sections each take a single string field.
     */
    override fun updateView(bean: LongRangeRecordDoctorDetailBean) {
        longRangeRecordDoctorDetailBean = bean
        personInfoModule?.setData(bean)
        chiefAdd?.initDetailMediaInfoStr(longRangeRecordDoctorDetailBean.ychzZs)
        diseasePresentAdd?.initDetailMediaInfoStr(longRangeRecordDoctorDetailBean.ychzXbs)
        diseaseHistoryAddModule?.initDetailMediaInfoStr(longRangeRecordDoctorDetailBean.ychzZdjg)

        physicalExaminationAdd?.initDetailMediaInfoStr(longRangeRecordDoctorDetailBean.ychzYyqk)
        otherAddModule?.initDetailMediaInfo(longRangeRecordDoctorDetailBean)

        binding.includeFormPerson.tvDw.setText(bean.ychzJwbs)
        binding.includeFormPerson.tvDx.setText(bean.ychzGms)

        hideLoadView()
    }

    /**
     * The message is ignored, and the same load view that hideLoading and updateView hide is
     * shown.
     */
    override fun showLoading(message: String ?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(message: String ?) {}
    /**
     * Clears the load view, opens the returned route if it is non-empty, and finishes the activity
     * in every case.
     */
    override fun saveVisitRecordSuccess(router: String) {
        hideLoadView()
        if (!TextUtils.isEmpty(router)) {
            RouterManager.getInstance()
                .navigation(this, router)
        }
        finish()
    }

    override fun deleteSuccess() {
    }
}
