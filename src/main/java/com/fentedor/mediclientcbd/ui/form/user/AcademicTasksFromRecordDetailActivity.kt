/*
 * Shows a read-only detail of one academic task form. initView binds the layout and builds the
 * person-info and media modules. initData asks the presenter to load the form, and the presenter
 * calls back updateDetail with the result. updateDetail stores the form, relabels the shared
 * person-info block for a task and lists the form's drugs with their counts. The title bar's
 * forward icon passes the stored form back to the presenter, so it does nothing until a load has
 * succeeded.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.AcademicTasksFromRecordDetailBinding
import com.fentedor.mediclientcbd.ui.form.base.BaseAddMedicineView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewInputNumberAdapter

class AcademicTasksFromRecordDetailActivity : BaseSwileBackActivity<AcademicTasksFromRecordDetailPresenter>(),
    AcademicTasksFromRecordDetailView {

    /**
     * Bound in initView; any access before initView has run makes lateinit throw.
     */
    private lateinit var binding: AcademicTasksFromRecordDetailBinding

    var mFormId: String? = null
    var content: String? = null
    var price: String? = null
    var personInfoModule: PersonInfoModule? = null
    var mediaAddModule: MediaDetailModule? = null
    var baseAddMedicineView: BaseAddMedicineView? = null

    private var mType: String? = null
    private var info: FormUpload? = null
    /**
     * updateDetail appends rows here and never clears the list, so each call adds rows after those
     * from earlier calls.
     */
    private val bloodPressureList = arrayListOf<TitleListBean>()
    private var bloodPressureAdapter: TitleListViewInputNumberAdapter? = null


    override fun getTargetView(): View? = null

    override fun getContentViewLayoutID(): Int = R.layout.academic_tasks_from_record_detail

    override fun showLoading(message: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(message: String?) {

    }

    override fun initView() {
        // Binds to the view already placed as the first child of android.R.id.content instead of
        // inflating the layout a second time.
        binding = AcademicTasksFromRecordDetailBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )
        val bundle = intent.extras
        if (bundle != null) {
            mType = bundle.getString("type")
            mFormId = bundle.getString("formId")
        }
        // Both modules must exist before updateDetail runs, since it dereferences them with !!.
        personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root, 1001)
        mediaAddModule = MediaDetailModule(this, binding.includeFormMediaDetail.root, mTitle)
    }

    override fun initTitle() {
        titleBar.setNavTitle(intent.extras?.getString("title") ?: "")
        titleBar.setNavRightImage(R.drawable.ic_forward, R.id.iv_right) {
            // A null info means no detail has loaded yet, so the tap is ignored; otherwise the
            // form is marked as not a transfer order before the presenter shares or forwards it.
            info?.let {
                it.isTransferOrder = false
                mPresenter.transferForm(content, it)
            }
        }
    }

    override fun initData() {
        mPresenter.parseIntent(intent)
    }

    override fun createPresenter(): AcademicTasksFromRecordDetailPresenter = AcademicTasksFromRecordDetailPresenter(this)

    override fun updateDetail(info: FormUpload?) {
        // Kept so the forward action can reach the loaded form later; a null info is stored too
        // and leaves the screen unchanged.
        this.info = info
        info?.apply {
            // TextUtils.isEmpty treats a null shareRouter and an empty one alike, and either one
            // hides the title bar item with id right.
            if (TextUtils.isEmpty(shareRouter)) {
                titleBar.setRightVisibility(R.id.right, false)
            }
            personInfoModule!!.setData(this)
            mediaAddModule!!.initDetailMediaInfo(this)
            binding.includeFormPerinfo.ivContact.visibility = View.GONE
            //隐藏  性别 年龄 手机号 地址
            binding.includeFormPerinfo.llGender.visibility = View.GONE
            binding.includeFormPerinfo.llAge.visibility = View.GONE
            binding.includeFormPerinfo.llTelephone.visibility = View.GONE
            binding.includeFormPerinfo.llAddressContainer.visibility = View.GONE

            //显示 任务项目
            binding.includeFormPerinfo.formDx.visibility = View.VISIBLE

            //显示 服务截止时间
            binding.includeFormPerinfo.appointDateLast.visibility = View.VISIBLE

            binding.includeFormPerinfo.tvAppointDateLast.setEnabled(false)

            // The person-info block is reused with task-specific titles on its name row and its dx
            // row.
            binding.includeFormPerinfo.tvNameTitle.text = "任务发出人"

            binding.includeFormPerinfo.tvTitleDx.text = "客户姓名"

            // Placeholder text is shown when memberName or appointDate is null.
            binding.includeFormPerinfo.tvDx.setText(memberName ?: "请输入")

            binding.includeFormPerinfo.tvAppointDateLast.text = appointDate ?: "请选择"

            val list = drugList
            list?.let {
                // The adapter is set only when at least one drug exists, so a null or empty
                // drugList leaves tlvFromReason as the layout defined it. For example, two drugs
                // give two rows that carry only the drug's name and counts, with every other
                // TitleListBean field null or false.
                if (it.size > 0) {
                    for (drugs in it) {
                        bloodPressureList.add(
                            TitleListBean(
                                null,
                                drugs.name,
                                false,
                                false,
                                null,
                                drugs.counts,
                                false,
                                null,
                                false,
                                null,
                                null,
                                false,
                                null
                            )
                        )
                    }
                    bloodPressureAdapter = TitleListViewInputNumberAdapter(bloodPressureList)
                    binding.tlvFromReason.setAdapter(bloodPressureAdapter)
                    binding.tlvFromReason.setMoreTextVisibility(false)
                    binding.tlvFromReason.setShowListView(true)
                }
            }
        }
    }


    private fun fillInfo(upload: FormUpload) {
        iniWarn(upload)

    }


    /**
     * A getter with no backing field; initView passes its value to MediaDetailModule as the
     * section title.
     */
    private val mTitle: String
        get() = "备注信息"


    private fun iniWarn(upload: FormUpload) {

    }
}
