/*
 * Drives a patient record form: it loads either a blank template of type "24" or an existing form
 * by id, shows it in a person-info block and several text sections, and saves it through the
 * presenter. The order is initTitle reading the extras, initView building the modules over the
 * view binding, then initData registering with RxBus and loading. The presenter answers through
 * updateView, which fills the modules, and saveVisitRecordSuccess, which may navigate and then
 * finishes. The one shared state is longRangeRecordDoctorBean: updateView replaces it,
 * onActivityResult sets the receiver name on it, and submitData fills it from the modules before
 * sending it.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.zallalio.common.util.StringUtil
import com.zallalio.common.widget.dialog.CommonDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.chat.ChatInfoData
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityLongRangeRecordDoctorBinding
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule

/**
 * Implements the view interface so the presenter built in createPresenter can call back into
 * updateView, the loading hooks and saveVisitRecordSuccess.
 */
class LongRangeRecordDoctorActivity : BaseCompatActivity<LongRangeRecordDoctorPresenter>(),
        LongRangeRecordDoctorView{
    var title: String? = null
    var formId:String? = null
    /**
     * Defaults to "2", the same fallback initTitle and onNewIntent use when the extra is missing;
     * it is passed to loadInfo and written into the bean before saving.
     */
    var memberRole: String = "2"
    /**
     * Replaced as a whole by updateView, so anything set on it before the load returns is lost;
     * submitData writes into this same instance.
     */
    var longRangeRecordDoctorBean = LongRangeRecordDoctorBean()
    var state = "3"

    private lateinit var binding: ActivityLongRangeRecordDoctorBinding

    var personInfoModule: PersonInfoModule? = null

    var personMediaInfoModule :MediaDetailModule? = null

    var chiefAdd: MediaAddModule? = null

    var diseasePresentAdd: MediaAddModule? = null


    var diseaseHistoryAddModule:MediaAddModule? = null
    var physicalExaminationAdd : MediaAddModule? = null

    var otherAddModule:MediaAddModule? = null
    var saveDialog: CommonDialog? = null


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_long_range_record_doctor
    }



    /**
     * TextUtils.isEmpty treats null as empty, so the formId!! in the else branch cannot throw; for
     * example a null or "" formId asks for the blank "24" template instead. The loading view stays
     * up until a presenter callback hides it.
     */
    private fun loadData() {
        if (TextUtils.isEmpty(formId)) {
            mPresenter.loadInfo("24",memberRole)
        } else {
            mPresenter.loadForm(formId!!)
        }
        showLoading("")
    }


    /**
     * Only receives events after initData registers this instance, and only until onDestroy
     * unregisters it; the event is handed straight to the person-info module.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        personInfoModule?.setData(event)
    }

    /**
     * Registering before loadData lets the subscriber receive events while the form is still
     * loading.
     */
    override fun initData() {
        RxBus.getDefault().register(this)
        loadData()
    }

    /**
     * With no extras at all, title stays null and the fallback string is used, and formId keeps
     * its current value.
     */
    override fun initTitle() {
        StatusBarUtil.setStatusLightModeColor(this,R.color.color_93234E)
        val extras = intent.extras
        if (extras != null) {
            MaxLog.i("intent.extras " + intent.extras)
            title = extras.getString("title") ?: getString(R.string.long_range_form)
            memberRole = extras.getString("memberRole","2")
            formId = extras.getString("formId")
        }
        titleBar.setNavTitle(title ?: getString(R.string.long_range_form))
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initView() {
        // Binds to the view already inflated from getContentViewLayoutID instead of inflating a
        // second copy; this must happen before the modules below, which take roots from the
        // binding.
        binding = ActivityLongRangeRecordDoctorBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        showLoadView("")
        personInfoModule = PersonInfoModule(this, binding.includeFormPerson.root, 1000,1,1)
        chiefAdd = MediaAddModule(this, binding.layoutChiefAdd.root,"主诉","请填写疾病的简要情况，是否有特殊需准备的医疗耗材及用品。症状的起始时间、发展情况、影响因素等",true)
        diseasePresentAdd = MediaAddModule(this, binding.layoutDiseasePresentAdd.root,"现病史","请填写疾病的简要情况，是否有特殊需准备的医疗耗材及用品。症状的起始时间、发展情况、影响因素等",true)

        diseaseHistoryAddModule = MediaAddModule(this, binding.layoutDiseaseHistoryAdd.root, "以往和当前的诊断结果", "请填写疾病的简要情况，是否有特殊需准备的医疗耗材及用品。患者主要症状和不适",true)
        physicalExaminationAdd = MediaAddModule(this, binding.layoutPhysicalExaminationAdd.root, "已进行的治疗和用药情况", "请填写疾病的简要情况，是否有特殊需准备的医疗耗材及用品。症状的起始时间、发展情况、影响因素等",true)
        otherAddModule = MediaAddModule(this, binding.layoutOtherAdd.root, "补充说明", "请输入补充说明", true)

        // Adapts the shared person layout: the address row is hidden, and the telephone row and
        // the two Dw/Dx rows are shown with new titles; submitData requires all three of these
        // rows to be filled.
        binding.includeFormPerson.apply {
            llAddressContainer.visibility = View.GONE
            llTelephone.visibility = View.VISIBLE
            tvTelephone.text = "联系方式"
            formDw.visibility = View.VISIBLE
            tvTitleDw.text = "既往病史"
            formDx.visibility = View.VISIBLE
            tvTitleDx.text = "过敏史"
        }
        // In the first four text sections, audio, speech-to-text, file and photo input are hidden
        // so only text remains; the supplementary section keeps its default layout.
        binding.layoutChiefAdd.apply {
            xrvMiddleAudio.visibility = View.GONE
            stvSoundToText.visibility = View.GONE
            vNarrow.visibility = View.GONE
            fileLayout.visibility = View.GONE
            photoLayout.visibility = View.GONE
        }
        binding.layoutDiseasePresentAdd.apply {
            xrvMiddleAudio.visibility = View.GONE
            stvSoundToText.visibility = View.GONE
            vNarrow.visibility = View.GONE
            fileLayout.visibility = View.GONE
            photoLayout.visibility = View.GONE
        }
        binding.layoutDiseaseHistoryAdd.apply {
            xrvMiddleAudio.visibility = View.GONE
            stvSoundToText.visibility = View.GONE
            vNarrow.visibility = View.GONE
            fileLayout.visibility = View.GONE
            photoLayout.visibility = View.GONE
        }
        binding.layoutPhysicalExaminationAdd.apply {
            xrvMiddleAudio.visibility = View.GONE
            stvSoundToText.visibility = View.GONE
            vNarrow.visibility = View.GONE
            fileLayout.visibility = View.GONE
            photoLayout.visibility = View.GONE
        }
        // Saves with an empty saveState and isNext false.
        binding.stvTake.setOnClickListener {
            submitData("",false)
        }


    }

    private fun submitData(saveState: String, isNext: Boolean, ) {
        // Each check compares the text to "" in three ways; the first empty field shows a toast
        // and returns before anything is filled or sent. The fields are checked in this order:
        // name, age, telephone, Dw, then Dx.
        if (binding.includeFormPerson.etRealName.text.toString() == "" || StringUtil.isEmpty(binding.includeFormPerson.etRealName.text.toString()) || binding.includeFormPerson.etRealName.text.toString().equals("")) {
            Toast.makeText(this, "请填写患者姓名", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.includeFormPerson.etAge.text.toString() == "" || StringUtil.isEmpty(binding.includeFormPerson.etAge.text.toString()) || binding.includeFormPerson.etAge.text.toString().equals("")) {
            Toast.makeText(this, "请选择患者性别", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.includeFormPerson.etTelephone.text.toString() == "" || StringUtil.isEmpty(binding.includeFormPerson.etTelephone.text.toString()) || binding.includeFormPerson.etTelephone.text.toString().equals("")) {
            Toast.makeText(this, "请填写患者联系方式", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.includeFormPerson.tvDw.text.toString() == "" || StringUtil.isEmpty(binding.includeFormPerson.tvDw.text.toString()) || binding.includeFormPerson.tvDw.text.toString().equals("")) {
            Toast.makeText(this, "请输入患者既往病史", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.includeFormPerson.tvDx.text.toString() == "" || StringUtil.isEmpty(binding.includeFormPerson.tvDx.text.toString()) || binding.includeFormPerson.tvDx.text.toString().equals("")) {
            Toast.makeText(this, "请输入患者过敏史", Toast.LENGTH_SHORT).show()
            return
        }
        showLoading("")
        // The person and supplementary modules write into the bean itself, while each section
        // module writes into its own sub-object.
        personInfoModule?.fillUploadInfo(longRangeRecordDoctorBean)

        chiefAdd?.fillUploadInfo(longRangeRecordDoctorBean.ychzZsFrom)
        diseasePresentAdd?.fillUploadInfo(longRangeRecordDoctorBean.ychzXbsFrom)

        diseaseHistoryAddModule?.fillUploadInfo(longRangeRecordDoctorBean.ychzZdjgFrom)
        physicalExaminationAdd?.fillUploadInfo(longRangeRecordDoctorBean.ychzYyqkFrom)
        otherAddModule?.fillUploadInfo(longRangeRecordDoctorBean)

        // The type "24" matches the template that loadData requests for a new form.
        longRangeRecordDoctorBean.memberRole = memberRole
        longRangeRecordDoctorBean.type = "24"
        longRangeRecordDoctorBean.ychzJwbs = binding.includeFormPerson.tvDw.text.toString()
        longRangeRecordDoctorBean.ychzGms = binding.includeFormPerson.tvDx.text.toString()
        // These copies must come after the fillUploadInfo calls above; otherwise the flat fields
        // would get the descriptions from the last load.
        longRangeRecordDoctorBean.ychzZs = longRangeRecordDoctorBean.ychzZsFrom.description.toString()
        longRangeRecordDoctorBean.ychzXbs = longRangeRecordDoctorBean.ychzXbsFrom.description.toString()
        longRangeRecordDoctorBean.ychzZdjg = longRangeRecordDoctorBean.ychzZdjgFrom.description.toString()
        longRangeRecordDoctorBean.ychzYyqk = longRangeRecordDoctorBean.ychzYyqkFrom.description.toString()
        if (intent.extras!=null){
            // Only set when the formSessionId extra exists. Without it, the bean keeps any
            // formSessionId it already had, such as one from updateView.
            intent.extras?.getString("formSessionId")?.let { longRangeRecordDoctorBean.formSessionId = it }
        }

        // The loading view shown above stays up until the presenter calls back.
        mPresenter.saveEventRecord(longRangeRecordDoctorBean, saveState, isNext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 3 are handled: the returned "id" is looked up through
        // /user/info/, with the activity's simple class name passed to the request.
        if (resultCode == RESULT_OK && requestCode == 3) {
            data?.let {
                val className: String = this@LongRangeRecordDoctorActivity::class.java.getSimpleName()
                val params = RequestParams()
                params.put("id", data.getStringExtra("id"))
                HttpUtil.getInstance().httGet("/user/info/", params,object : ParseCallback<ChatInfoData>() {
                    override fun onSuccess(data: ChatInfoData?, code: ResponseCode?, position: Int) {
                        // 接诊医生
                        longRangeRecordDoctorBean.receiverName = (data ?: return).nickname
                    }
                }, className)



            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        RxBus.getDefault().unregister(this)

    }



    //更新详情数据
    override fun updateView(bean: LongRangeRecordDoctorBean) {
        longRangeRecordDoctorBean = bean
        // The text sections are restored from the flat string fields, while the supplementary
        // module reads the whole bean.
        personInfoModule?.setData(bean)
        chiefAdd?.initAddMediaInfoStr(longRangeRecordDoctorBean.ychzZs)
        diseasePresentAdd?.initAddMediaInfoStr(longRangeRecordDoctorBean.ychzXbs)

        diseaseHistoryAddModule?.initAddMediaInfoStr(longRangeRecordDoctorBean.ychzZdjg)
        physicalExaminationAdd?.initAddMediaInfoStr(longRangeRecordDoctorBean.ychzYyqk)
        otherAddModule?.initDetailMediaInfo(longRangeRecordDoctorBean)
        hideLoadView()

    }



    override fun createPresenter(): LongRangeRecordDoctorPresenter {
        return  LongRangeRecordDoctorPresenter(this)
    }



    override fun showLoading(msg: String?) {
        // The message is ignored; an empty one is always shown.
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }


    override fun showEmpty(msg: String?) {

    }


    override fun deleteSuccess() {

    }

    /**
     * Called after a successful save: it navigates only when the router string is not empty, and
     * it finishes the activity in both cases.
     */
    override fun saveVisitRecordSuccess(router: String) {
        hideLoadView()
        if (!TextUtils.isEmpty(router)) {
            RouterManager.getInstance().navigation(this, router)
        }
        finish()
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    /**
     * When the activity is reused, memberRole and formId are read again and the data reloads, but
     * the title is not changed. A new intent without formId sets it to null, so a blank template
     * is loaded.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        MaxLog.i("onNewIntent")
        if (intent != null && intent.extras != null) {
            memberRole = intent.extras!!.getString("memberRole","2")
            formId = intent.extras?.getString("formId")
        }
        loadData()
    }
}
