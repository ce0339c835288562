/*
 * Shows and edits one member's health archive, built from three form modules (basic info, archive
 * info, health info) plus a list of visit records. initData picks a member id and asks the
 * presenter to load; the presenter answers through loadView with a SubmitHealthBean that becomes
 * the shared mSubmitHealthBean, and its state decides whether the screen is editable ("1") or
 * read-only. Leaving an editable screen by the nav button or back key calls submitData, which has
 * each module write its fields into that same bean before the presenter submits it; submitSuccess
 * and submitFailure both close the screen. RxBus events either reload everything or fill the
 * basic-info module. loadView dereferences the modules with !!, so it must not run before initView
 * has created them.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.zallalio.common.base.BaseCompatActivity
import com.zallalio.common.dialog.AlertDialog
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.widget.XRecyclerView
import com.zallalio.common.widget.CommonTitleBarView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.cache.MemberCacheManager
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityHealthArchivesAddLayout1Binding
import com.fentedor.mediclientcbd.im.MessageBuilder
import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData
import com.fentedor.mediclientcbd.ui.form.base.DetailImageAdapter
import com.fentedor.mediclientcbd.ui.form.base.initHorizontalRecyclerView
import com.fentedor.mediclientcbd.ui.share.ForwardManager
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordActivity
import com.fentedor.mediclientcbd.util.DateUtil

/**
 * 健康档案 添加档案
 */
class HealthArchivesAddActivity : BaseCompatActivity<HealthArchivesAddPresenter>(),
    IHealthArchivesAddView {

    /**
     * Bound in initView; lateinit, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHealthArchivesAddLayout1Binding

    var personInfoModule: HealthPersonInfoModule? = null // 基本信息
    var personInfoExpandModule: PersonInfoExpandModule? = null // 档案信息
    var personHealthModule: PersonHealthModule? = null  //健康信息

    /**
     * Built lazily on the first showSaveDialog call and reused after that.
     */
    var saveDialog: AlertDialog? = null

    var memberId: String? = null // 档案所属的成员id
    /**
     * "1" means editable: the nav button and back key submit instead of closing, and the
     * visit-record add button is shown. Any other value, including this default until loadView
     * overwrites it, is read-only.
     */
    var state: String? = "2"

    // 最后保存提交的数据
    var mSubmitHealthBean = SubmitHealthBean()

    /**
     * Created once in initVisitRecordAdapter with visitRecordList as its data. loadView swaps in a
     * new list through setNewData so that the adapter and gotoVisitRecordDetail index the same
     * list.
     */
    var visitRecordAdapter: BaseQuickAdapter<VisitRecordCommitData, BaseViewHolder>? = null
    var visitRecordList = ArrayList<VisitRecordCommitData>()

    /**
     * Falls back to the cached member id when the extras hold no id or an empty one. Also reruns
     * on a REFRESH_HEALTH_ARCHIVES event, which triggers a full reload through loadView.
     */
    override fun initData() {
        intent.extras?.let {
            memberId = it.getString("memberId")
        }
        if (TextUtils.isEmpty(memberId)) {
            memberId = MemberCacheManager.getInstance().getMemberId()
        }

        mPresenter.loadFormData(memberId)
    }

    override fun initTitle() {
        titleBar.run {
            setNavTitle(getString(R.string.health_archives))
            // In the editable state, leaving submits first; the screen then closes from
            // submitSuccess or submitFailure rather than here.
            setNavMenuOnClickListener(CommonTitleBarView.NavMenuOnClickListener {
                if (state == "1") {
                    submitData()
                } else {
                    finish()
                }
            })
            setNavRightImage(R.drawable.ic_forward, R.id.iv_right, View.OnClickListener {
                //转发
                transferForm()
            })
        }
    }

    override fun initView() {
        // Binds to the content view already set on the activity, which is the first child of the
        // system content frame, instead of inflating a second copy.
        val viewGroup = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        binding = ActivityHealthArchivesAddLayout1Binding.bind(viewGroup)

        // Paired with unregister in onDestroy; delivers the events to getRecentPersonInfo and
        // onRefreshList.
        RxBus.getDefault().register(this)

        //基本信息
        personInfoModule = HealthPersonInfoModule(this, binding.includeFormHealthPersonInfo.root, 1000)
        //档案信息
        personInfoExpandModule = PersonInfoExpandModule(this, binding.includeFormPersonInfoExpand.root,
            object : PersonInfoExpandModule.onShowMoreListener {
                // Called whenever the archive-info section expands or collapses, so the basic-info
                // address row is hidden or shown to match through setAddressGone(isShow).
                override fun onShowMore(isShow: Boolean) {
                    if (this@HealthArchivesAddActivity.personInfoModule != null) {
                        this@HealthArchivesAddActivity.personInfoModule?.setAddressGone(isShow)
                    }
                }
            })
        //健康信息
        personHealthModule = PersonHealthModule(this, binding.includeBaseHealthInfo.root)

        // Both expandable sections start collapsed.
        personInfoExpandModule?.showMore(false)
        personHealthModule?.showMore(false)

        // 监听滑动的适合 收起更多的布局
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // Runs only once the app bar is fully collapsed. For example, offset -300 with
                // totalScrollRange 300 gives 300 >= 300, which collapses both sections; offset
                // -120 leaves them as they are.
                this@HealthArchivesAddActivity.personInfoExpandModule?.showMore(false)
                this@HealthArchivesAddActivity.personHealthModule?.showMore(false)
            }
        })

        // Needs binding for the RecyclerView, so it must come after the bind above.
        initVisitRecordAdapter()
    }

    override fun loadView(submitHealthBean: SubmitHealthBean) {

        // Kept as the shared bean; getInfo later writes the module fields into this same object,
        // so any field the modules do not write goes back to the presenter unchanged.
        this.mSubmitHealthBean = submitHealthBean
        this.state = submitHealthBean.state
        this.personInfoModule!!.initData(submitHealthBean, state == "1")
        this.personInfoExpandModule!!.initData(submitHealthBean, state == "1", false)
        this.personHealthModule!!.initData(submitHealthBean, state == "1", false)

        // The presenter's record list becomes the source that both the rows and
        // gotoVisitRecordDetail index.
        visitRecordList = submitHealthBean.medicalRecordInformationList as ArrayList<VisitRecordCommitData>
        if (null != visitRecordAdapter) {
            visitRecordAdapter?.setNewData(visitRecordList)
        }
        // Runs after state is set because the add button's visibility depends on it.
        initVisitRecordHeaderView()

    }

    /**
     * 医嘱记录
     */
    private fun initVisitRecordAdapter() {

        // Guards against rebuilding the adapter and stacking click listeners.
        if (null == visitRecordAdapter) {
            visitRecordAdapter = object : BaseQuickAdapter<VisitRecordCommitData, BaseViewHolder>(
                R.layout.item_health_visit_record, visitRecordList
            ) {
                override fun convert(holder: BaseViewHolder?, data: VisitRecordCommitData?) {
                    data?.let {
                        holder?.let { holder ->

                            holder.setText(R.id.tv_item_health_visit_record_date, it.appointDate)
                            holder.setText(R.id.tv_item_health_visit_record_event, it.serviceType)
                            holder.setText(R.id.tv_item_health_visit_record_organization, "[机构] ${it.medicalOrganization}")

                            // Rows are recycled, so all optional lines are hidden first (setGone
                            // with false hides); otherwise a line shown for an earlier item would
                            // remain visible for this one.
                            holder.setGone(R.id.tv_item_health_visit_record_department, false)
                            holder.setGone(R.id.tv_item_health_visit_record_doctor, false)
                            holder.setGone(R.id.tv_field4, false)
                            holder.setGone(R.id.tv_field5, false)
                            holder.setGone(R.id.tv_field6, false)
                            // "1" uses the department and doctor lines. "2" reuses those two lines
                            // for symptom and chief complaint and adds conclusion, advice and
                            // extra info in field 4 to field 6. Any other value shows only date,
                            // event and organization. For example, type "2" with only symptomDesc
                            // set shows a single extra line, "[症状] …".
                            when (it.displayType) {
                                "1" -> {  // 普通模式
                                    if (!TextUtils.isEmpty(it.medicalDepartment)) {
                                        holder.setGone(R.id.tv_item_health_visit_record_department, true)
                                        holder.setText(
                                            R.id.tv_item_health_visit_record_department,
                                            "[科室] ${it.medicalDepartment}"
                                        )
                                    }
                                    if (!TextUtils.isEmpty(it.memberName)) {
                                        holder.setGone(R.id.tv_item_health_visit_record_doctor, true)
                                        holder.setText(
                                            R.id.tv_item_health_visit_record_doctor,
                                            "[医生] ${it.memberName}"
                                        )
                                    }
                                }
                                "2" -> {
                                    if (!TextUtils.isEmpty(it.symptomDesc)) {
                                        holder.setGone(R.id.tv_item_health_visit_record_department, true)
                                        holder.setText(
                                            R.id.tv_item_health_visit_record_department,
                                            "[症状] ${it.symptomDesc}"
                                        )
                                    }

                                    if (!TextUtils.isEmpty(it.chiefComplaintDesc)) {
                                        holder.setGone(R.id.tv_item_health_visit_record_doctor, true)
                                        holder.setText(
                                            R.id.tv_item_health_visit_record_doctor,
                                            "[主诉] ${it.chiefComplaintDesc}"
                                        )
                                    }

                                    if (!TextUtils.isEmpty(it.conclusionDesc)) {
                                        holder.setGone(R.id.tv_field4, true)
                                        holder.setText(
                                            R.id.tv_field4,
                                            "[结论] ${it.conclusionDesc}"
                                        )
                                    }

                                    if (!TextUtils.isEmpty(it.medicalAdviceDesc)) {
                                        holder.setGone(R.id.tv_field5, true)
                                        holder.setText(
                                            R.id.tv_field5,
                                            "[医嘱] ${it.medicalAdviceDesc}"
                                        )
                                    }

                                    if (!TextUtils.isEmpty(it.extInformationDesc)) {
                                        holder.setGone(R.id.tv_field6, true)
                                        holder.setText(
                                            R.id.tv_field6,
                                            "[其他补充信息] ${it.extInformationDesc}"
                                        )
                                    }
                                }
                            }

                            // 添加图片
                            val imgView = holder.getView<XRecyclerView>(R.id.rv_item_health_visit_record_imagelist)
                            // Stays false when imgList is null. A non-null empty list still gets
                            // an adapter, but the view is hidden.
                            var flag = false
                            it.imgList?.let { imgList ->
                                flag = imgList.isNotEmpty()
                                // A new image adapter is built on every bind from a copy of the
                                // list. Tapping an image opens the same detail as tapping the row,
                                // using the holder's position at the time of the click.
                                imgView.initHorizontalRecyclerView(
                                    DetailImageAdapter(
                                        imgView.context,
                                        ArrayList(imgList),
                                        object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                this@HealthArchivesAddActivity.gotoVisitRecordDetail(holder.adapterPosition)
                                            }
                                        }
                                    )
                                )
                            }
                            imgView.visibility = if (flag) View.VISIBLE else View.GONE

                        }

                    }

                }
            }
            binding.rvVisitRecode.adapter = visitRecordAdapter

            // The position is passed on as-is; gotoVisitRecordDetail drops out-of-range positions.
            visitRecordAdapter?.setOnItemClickListener { adapter, view, position ->
                gotoVisitRecordDetail(position)
            }
        }

    }

    internal fun gotoVisitRecordDetail(adapterPosition: Int) {
        // Skips positions outside the list, such as -1 or a stale index after the list was
        // replaced, and records whose router is empty.
        if (adapterPosition in 0..(visitRecordList.size - 1) && !TextUtils.isEmpty(visitRecordList[adapterPosition].router)) {
            RouterManager.getInstance().navigation(this, visitRecordList[adapterPosition].router)
        }
    }

    private fun initVisitRecordHeaderView() {
        binding.headerHealthVisitRecordList.let {
            // The header always shows today's date in MM-dd-yy form, not a record date.
            it.tvHeaderHealthVisitRecordDate.text = DateUtil.getToday("MM-dd-yy")
            it.ivHeaderHealthVisitRecordAdd.setOnClickListener {
                this@HealthArchivesAddActivity.gotoActivity(VisitRecordActivity::class.java)
            }
            // Adding a record is offered only while editing.
            it.cvHeaderHealthVisitRecordAddView.visibility = if (state == "1") View.VISIBLE else View.GONE
        }
    }

    /**
     * When isUpdateAddress is set, only the address is replaced, with null becoming an empty
     * string. Otherwise the whole basic-info module is refilled from the chosen recent person in
     * editable mode. Nothing happens before initView has created the module.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        if (personInfoModule != null) {
            if (event.isUpdateAddress) {
                personInfoModule?.setAddress(event.recentPersonal.address ?: "")
            } else {
                personInfoModule?.initData(event.recentPersonal, true)
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.color_D43E72)
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_health_archives_add_layout_1
    }

    override fun createPresenter(): HealthArchivesAddPresenter {
        return HealthArchivesAddPresenter(this)
    }

    override fun showEmpty(empty: String?) {

    }

    /**
     * Ignores loadingText and always shows the standard loading string.
     */
    override fun showLoading(loadingText: String?) {
        showLoadView(getString(R.string.loading))
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun onBackPressed() {
        // Same rule as the nav button: in edit mode the back key saves, and the submit callbacks
        // then close the screen.
        if (state == "1") {
            submitData()
        } else {
            super.onBackPressed()
        }
    }

    override fun submitSuccess() {
        hideLoading()
        finish()
    }

    /**
     * A failed submit also closes the screen, so in the shown code a failure is reported only by
     * leaving.
     */
    override fun submitFailure() {
        hideLoading()
        finish()
    }

    /**
     * Refills only the basic-info module; mSubmitHealthBean is not replaced.
     */
    fun setPersonInfoModule(submitHealthBean: SubmitHealthBean) {
        personInfoModule?.initData(submitHealthBean, state == "1")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data, such as a cancelled picker, are ignored for every request code.
        if (data == null) {
            return
        }
        when (requestCode) {
            // Request 2000 returns the edited insurance list under "listData"; it is stored on the
            // bean and rendered in the summary text.
            2000 -> {
                val insuranceList = data.getSerializableExtra("listData") as List<InsuranceInformation>
                mSubmitHealthBean.insuranceInformation = insuranceList
                setInsuranceView(insuranceList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    @Subscribe(tags = [Tag("REFRESH_HEALTH_ARCHIVES")])
    fun onRefreshList(event: String) {
        // Reloads from the intent or the cached member id, and the presenter then repopulates
        // through loadView.
        initData()
    }

    fun setData(submitHealthBean: SubmitHealthBean) {
        // Replaces the shared bean without refreshing any module, so the screen keeps showing the
        // old values until something reinitialises it.
        this.mSubmitHealthBean = submitHealthBean
    }

    /**
     * Builds a newline-separated summary of the first three policies, each as
     * "company-policyNumber", or just the company when the number is empty; a null company becomes
     * "". For example, [A/123, B/empty, C/9, D/1] gives "A-123\nB\nC-9", and D is dropped.
     */
    fun setInsuranceView(insuranceList: List<InsuranceInformation>) {
        this.mSubmitHealthBean.insuranceInformation = insuranceList
        var insuranceText = ""
        insuranceList.forEachIndexed { i, o ->
            when (i) {
                0 -> {
                    insuranceText = insuranceText + (o.insuranceCompanyName ?: "") +
                        if (!TextUtils.isEmpty(o.insurancePolicyNumber)) "-" + o.insurancePolicyNumber
                        else ""
                }
                1, 2 -> {
                    insuranceText = insuranceText + "\n" + (o.insuranceCompanyName ?: "") +
                        if (!TextUtils.isEmpty(o.insurancePolicyNumber)) "-" + o.insurancePolicyNumber
                        else ""
                }
            }
        }
        // Written into the insurance field inside the archive-info section.
        binding.includeFormPersonInfoExpand.tvInsuranceInfo.text = insuranceText
    }

    fun showSaveDialog() {
        // The first call builds and shows the dialog and wires its buttons; later calls only
        // re-show it when it is hidden.
        if (null == saveDialog) {
            saveDialog = AlertDialog.Builder(this, R.style.BottomDialogStyle)
                .setContentView(R.layout.dialog_label_save_cancel)
                .show()

            saveDialog?.let { dialog ->
                dialog.setOnClickListener(R.id.tv_dialog_no_save, View.OnClickListener {
                    // "Don't save" closes the screen without submitting.
                    dialog.dismiss()
                    this.finish()
                })

                dialog.setOnClickListener(R.id.tv_dialog_save, View.OnClickListener {
                    dialog.dismiss()
                    // "Save" dismisses first and then submits; the screen closes from the submit
                    // callbacks.
                    submitData()
                })
            }
        } else if (null != saveDialog && !saveDialog!!.isShowing()) {
            saveDialog?.show()
        }
    }

    /**
     * 提交保存信息
     */
    fun submitData() {
        // Collects the form before the loading view appears; the result comes back through
        // submitSuccess or submitFailure.
        val bean = getInfo()
        showLoading("")
        mPresenter.submitFormData(bean)
    }

    /**
     * 获取所有数据
     */
    private fun getInfo(): SubmitHealthBean {
        // 基本信息
        personInfoModule!!.fillUploadInfo(mSubmitHealthBean)
        // 详细信息
        personInfoExpandModule!!.getData(mSubmitHealthBean)
        // The three modules write into the same bean in place, in this order, and the bean
        // returned is mSubmitHealthBean itself rather than a copy.
        personHealthModule!!.getData(mSubmitHealthBean)
        return mSubmitHealthBean
    }

    /**
     * 设置地址信息
     */
    fun setAddress(addressInfo: String?) {
        // A null address leaves the current one unchanged.
        addressInfo?.let {
            personInfoModule!!.setAddress(it)
        }
    }

    /**
     * 转发健康档案卡片
     */
    fun transferForm() {

        // Forwards the archive as a form card marked with type "15", for sharing a health archive.
        // ids always holds exactly one entry: the archive id, or an empty string when the bean has
        // no id.
        val bundle = Bundle()
        bundle.putString("submitType", "15") //分享健康档案标志
        var ids = arrayOf<String>()
        ids = ids + (mSubmitHealthBean.id ?: "")
        bundle.putStringArray("ids", ids)
        bundle.putBoolean("isForward", true)
        // 档案转发
        ForwardManager.getInstance().forwardMessage(
            this,
            bundle,
            MessageBuilder.createFormMessage(
                getString(R.string.health_archives),
                "shareRouter",
                15
            )
        )
    }

}
