/*
 * Shows one visit record form read-only and lets the user forward it or take it. initView reads
 * the "type" and "formId" extras, binds the layout and builds the person-info and media modules.
 * initData hands the intent to the presenter, which loads the form and calls back updateDetail.
 * updateDetail keeps the form in info, fills both modules, hides or shows person-info rows and,
 * for type "22", appends two extra rows. updateDetail dereferences the modules with !!, so it
 * relies on initView having run first.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.VisitFromRecordDetailBinding
import com.fentedor.mediclientcbd.ui.form.base.BaseAddMedicineView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule

class VisitFromRecordDetailActivity : BaseSwileBackActivity<VisitFromRecordDetailPresenter>(),

    VisitFromRecordDetailView {
    private lateinit var binding: VisitFromRecordDetailBinding

    var mFormId: String? = null
    private var mType: String? = null

    var personInfoModule: PersonInfoModule? = null
    var mediaAddModule: MediaDetailModule? = null

    var baseAddMedicineView: BaseAddMedicineView? = null
    var price: String? = null
    var content: String? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.visit_from_record_detail
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun initData() {
        mPresenter.parseIntent(intent)
    }

    override fun initTitle() {
        val bundle = intent.extras
        // The title comes from the "title" extra and is empty when that extra is missing.
        titleBar.setNavTitle(bundle?.getString("title") ?: "")
        titleBar.setNavRightImage(R.drawable.ic_forward, R.id.iv_right) {
            // info stays null until updateDetail receives a form, so a tap before loading finishes
            // does nothing.
            info?.let {
                // Cleared before forwarding because the presenter copies this flag into the
                // forward bundle when the form has no share info.
                it.isTransferOrder = false
                mPresenter.transferForm(content, it)

            }

        }
    }

    override fun initView() {
        // Binds to the first child of the content root rather than inflating the layout a second
        // time.
        binding =
            VisitFromRecordDetailBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))

        //拜访记录页面
        var bundle = intent.extras
        bundle?.let {
            // mType must be set here, before the media module is built, because getMTitle reads
            // it.
            mType = bundle.getString("type")
            mFormId = bundle.getString("formId")
        }
        //单据详情
        personInfoModule = PersonInfoModule(
            this,
            binding.includeFormPerinfo.root,
            1001
        )
        //媒体详情
        mediaAddModule = MediaDetailModule(this, binding.includeFormMediaDetail.root, getMTitle())
    }

    /**
     * The last form passed to updateDetail, kept for the forward button and the type "22" rows.
     */
    private var info: FormUpload? = null
    override fun updateDetail(info: FormUpload?) {
        this.info = info
        // A null form returns before any view is touched, which also leaves the forward button
        // inert.
        if (info == null) {
            return
        }
        if (TextUtils.isEmpty(info.shareRouter)) {
            titleBar.setRightVisibility(R.id.right, false)
        }
        // The take button is shown only when the state is "1" and the type is one of the listed
        // codes; otherwise it keeps its layout visibility.
        if (info.state == "1") {
            when (mType) {
                "1", "2", "3", "4", "5", "6", "9" -> {
                    binding.stvTake.setVisibility(View.VISIBLE)
                    binding.stvTake.setOnClickListener {
                        mPresenter.acceptForm()
                    }
                }
            }
        }
        // Throws if initView has not yet created the module.
        personInfoModule!!.setData(info)
        mediaAddModule!!.initDetailMediaInfo(
            info
        )
        // Contact, gender, age, phone and address rows are hidden for this record type, and the
        // unit, target and date rows are shown read-only.
        binding.includeFormPerinfo.ivContact.setVisibility(View.GONE)
        binding.includeFormPerinfo.llGender.setVisibility(View.GONE)
        binding.includeFormPerinfo.llAge.setVisibility(View.GONE)
        binding.includeFormPerinfo.llTelephone.setVisibility(View.GONE)

        binding.includeFormPerinfo.llAddressContainer.setVisibility(View.GONE)

        binding.includeFormPerinfo.formDw.setVisibility(View.VISIBLE)
        binding.includeFormPerinfo.formDx.setVisibility(View.VISIBLE)
        binding.includeFormPerinfo.appointDate.setVisibility(View.VISIBLE)
        binding.includeFormPerinfo.tvAppointDate.setEnabled(false)
        binding.includeFormPerinfo.tvNameTitle.setText("工作者")
        binding.includeFormPerinfo.etRealName.setText(info.realname ?: "")
        // Null fields show the placeholder text instead of being left blank.
        binding.includeFormPerinfo.tvDw.setText(info.dosage ?: "请输入")
        binding.includeFormPerinfo.tvDx.setText(info.memberName ?: "请输入")
        binding.includeFormPerinfo.tvAppointDate.setText(info.appointDate ?: "请选择")
        // Runs last, so any extra rows are appended after the person info has been filled.
        fillInfo()
    }


    private fun fillInfo() {
        // Only type "22" gets the extra reason and stage rows; every other type adds nothing.
        if (mType == "22")
            iniWarn()
    }

    private fun iniWarn() {
        // A null field becomes an empty value rather than skipping the row.
        binding.tlvMid.addTwoView(
            "拜访事由",
            info?.serviceType ?: ""
            , "", true
        )
        binding.tlvMid.addTwoView(
            "拜访阶段",
            info?.frequency ?: ""
            , "", true
        )
    }

    /**
     * For example, type "22" gives the first heading and type "1" gives the second.
     */
    private fun getMTitle(): String = if (mType == "22") "留痕信息" else "补充信息"
    override fun createPresenter(): VisitFromRecordDetailPresenter =
        VisitFromRecordDetailPresenter(this)

    /**
     * Loading and empty states are no-ops on this screen.
     */
    override fun showLoading(msg: String?) {
    }

    override fun showEmpty(emptyInfo: String?) {
    }

    override fun hideLoading() {
    }
}
