/*
 * Screen for a medicine form that builds a FormUpload from a personal-info module, a media module,
 * a growable drug list and two single-choice lists, then submits it through SlowMedicinePresenter.
 * initView builds the binding and modules. initData registers for RxBus events and lets the
 * presenter parse the intent, which loads hint info and calls back into updateData to fill both
 * choice lists. Picks from those lists are kept in serviceType and dosage and read only when the
 * send button triggers uploadData. The RxBus registration in initData is paired with the
 * unregister in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivitySlowMedicineBinding
import com.fentedor.mediclientcbd.ui.form.base.Drug
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.widget.TitleListView

/**
 *
 *慢病配药
 *
 */
class SlowMedicineActivity : BaseSwileBackActivity<SlowMedicinePresenter>(), SlowMedicineView {

    private lateinit var binding: ActivitySlowMedicineBinding
    /**
     * Empty until an item from gradeList is tapped; it is uploaded as is, so an unpicked choice is
     * sent as an empty string.
     */
    var serviceType = ""
    var medicineAddAdapter: MedicineAddAdapter? = null
    var personInfoModule: PersonInfoModule? = null
    var mediaAddModule: MediaAddModule? = null
    var mFormSingleSelectAdapter: FormSingleSelectAdapter? = null
    var mFormSingleSelectAdapter2: FormSingleSelectAdapter? = null

    /**
     * Holds the picked dosageList entry, with the same empty-string default as serviceType.
     */
    var dosage = ""
    /**
     * The same list instance is given to MedicineAddAdapter, so rows added through the footer show
     * in the adapter and are uploaded directly.
     */
    private var drugs = mutableListOf<Drug>()


    override fun initView() {
        // Binds to the first child of the window's content frame, so the content layout must
        // already be set when initView runs.
        binding = ActivitySlowMedicineBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        personInfoModule = PersonInfoModule(this, binding!!.includeFormPerinfo.root, 1000)
        mediaAddModule = MediaAddModule(this, binding!!.includeFormMediaAdd.root, "补充信息", "补充相关理由及信息")
        initExtraInfo()


        binding.stvSend.setOnClickListener {
            uploadData()
        }
    }

    private fun initExtraInfo() {
        medicineAddAdapter = MedicineAddAdapter(this, drugs)
        // The adapter shares the drugs list by reference; rows are edited in place rather than
        // copied back at upload time.
        binding.rvAddMedicine.setAdapter(medicineAddAdapter)
        if (medicineAddAdapter != null) {
            // Inflates the footer with the RecyclerView's parent for layout params, without
            // attaching it, because the adapter adds it as a footer view.
            val addFooter = LayoutInflater.from(this).inflate(R.layout.include_add_layout, binding.rvAddMedicine.parent as ViewGroup, false)
            (addFooter.findViewById<LinearLayout>(R.id.root_view).layoutParams as LinearLayout.LayoutParams).topMargin = 0
            addFooter.findViewById<TextView>(R.id.tv_add_hint).text = "添加新的药品"
            medicineAddAdapter!!.addFooterView(addFooter)
            addFooter.setOnClickListener {
                // Appends a blank Drug and redraws the whole list.
                drugs.add(Drug())
                medicineAddAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * 数据上传
     */
    private fun uploadData() {
        // Assembles the upload from the modules and the stored picks; the presenter then adds the
        // session id.
        val formUpload = FormUpload()
        formUpload.type = intent.getStringExtra("type")
        personInfoModule!!.fillUploadInfo(formUpload)
        mediaAddModule!!.fillUploadInfo(formUpload)
        formUpload.serviceType = serviceType
        formUpload.dosage = dosage
        // The state depends only on whether rows exist. Example: tapping the footer twice leaves
        // two blank Drug entries, so drugList is sent with formState "1" even if nothing was
        // typed.
        if(drugs.isNotEmpty()){
            formUpload.drugList = drugs
            formUpload.formState = "1"
        }else{
            formUpload.formState = "0"
        }
        this.mPresenter.uploadFormData(formUpload)
    }

    //接收选择搜索到的个人信息
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(result: SelectRecentPersonInfoEvent) {
        // The safe call drops the event if the module has not been created.
        personInfoModule?.setData(result)
    }


    override fun initData() {
        // Registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed screen.
        RxBus.getDefault().register(this)
        val intent = intent
        mPresenter.parseIntent(intent)
    }

    override fun createPresenter(): SlowMedicinePresenter {
        return SlowMedicinePresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_slow_medicine
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun initTitle() {
        // Falls back to an empty title when no "title" extra is passed.
        titleBar.navTitle = intent.getStringExtra("title") ?: ""
    }

    override fun showEmpty(content: String?) {
    }

    override fun showLoading(content: String?) {
        showLoadView(content)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun updateData(hintInfo: FormHintInfo?) {
        // A null hint leaves the screen unchanged.
        hintInfo ?: return
        personInfoModule!!.setData(hintInfo)
        LogUtils.i("SlowMedicineActivity::updateData ====> $hintInfo")
        //设置服务类型【公共】
        mFormSingleSelectAdapter = FormSingleSelectAdapter(hintInfo.gradeList)
        mFormSingleSelectAdapter!!.setOnItemClickListener(
            BaseRecyclerViewAdapter.OnItemClickListener{_, _, position ->
                serviceType = hintInfo.gradeList[position]
                // Stores the pick for upload and passes the same string to the adapter before
                // redrawing it.
                mFormSingleSelectAdapter!!.serviceType = serviceType
                mFormSingleSelectAdapter!!.notifyDataSetChanged()
            })

        binding!!.tlvRefillMedicine.apply{
            setAdapter(mFormSingleSelectAdapter!!)
            setMoreTextVisibility(false)
            setShowListView(true)
        }

        // The second adapter holds the dosage pick in its serviceType property, reusing the field
        // that the first list uses for the service type.
        mFormSingleSelectAdapter2 = FormSingleSelectAdapter(hintInfo.dosageList)
        mFormSingleSelectAdapter2!!.setOnItemClickListener(
                BaseRecyclerViewAdapter.OnItemClickListener{_, _, position ->
                    dosage = hintInfo.dosageList[position]
                    mFormSingleSelectAdapter2!!.serviceType = dosage
                    mFormSingleSelectAdapter2!!.notifyDataSetChanged()
                })

        binding!!.tlvMedicineDayLast.apply{
            setAdapter(mFormSingleSelectAdapter2!!)
            setMoreTextVisibility(false)
            setShowListView(true)
        }
    }
}
