package com.fentedor.mediclientcbd.ui.form

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.widget.CircleImageView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.order.FormTransferRecordList
import com.fentedor.mediclientcbd.databinding.ActivityRefuseFormBinding
import com.fentedor.mediclientcbd.databinding.IncludeTransferFormListBinding
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule

/**
 * @Description:表单拒绝界面
 *
 */
class RefuseFormActivity : BaseSwileBackActivity<RefuseFormPresenter>(), IRefuseView {
    private val localRefuseReasonList = arrayListOf(
        "您所处地区，我们平台暂未开发，暂时无法提供服务。",
        "您的附近未匹配到合适医护，暂时无法提供服务。",
        "您的处方经平台审核为不合格处方，无法提供服务。",
        "您的服务需求不在平台接单范围，无法提供服务。")
    private lateinit var transferFormListBinding: IncludeTransferFormListBinding
    private lateinit var binding: ActivityRefuseFormBinding
    private var id: String? = ""
    private var type = 0
    private var submitType = "0"
    private var refuseReason = ""
    private var content: String? = ""
    private var mFormSingleSelectAdapter: FormSingleSelectAdapter? = null
    private var mediaAddModule: MediaAddModule? = null
    private var mediaDetailModule: MediaDetailModule? = null
    private var refuseReasonType = "FORMREFUSE_3"
    private fun uploadData() {
        val formUpload = FormUpload()
        formUpload.id = id
        mediaAddModule?.fillUploadInfo(formUpload)
        formUpload.refuseReason = refuseReason
        formUpload.content = content
        mPresenter.submitData(submitType,formUpload)
    }

    override fun createPresenter(): RefuseFormPresenter =  RefuseFormPresenter(this@RefuseFormActivity)

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_refuse_form
    }

    override fun initTitle() {
        titleBar.setNavTitle(resources.getString(R.string.refused_reson))
    }

    override fun getTargetView(): View? = null

    override fun initView() {
        val rootView = findViewById<View>(android.R.id.content) as ViewGroup
        binding = ActivityRefuseFormBinding.bind(rootView.getChildAt(0))
        transferFormListBinding =
            IncludeTransferFormListBinding.bind(binding.llTransferFormList.root)
        type = intent.getIntExtra("type", 0)
        submitType = intent.getStringExtra("submitType")!!
        id = intent.getStringExtra("id")
        content = intent.getStringExtra("content")
        refuseReasonType = "FORMREFUSE_3"
        binding.stvSend.visibility = if (type == 0) View.VISIBLE else View.GONE
        binding.tlvRefuseForm.visibility = if (type == 0) View.VISIBLE else View.GONE
        binding.llTransferFormList.root.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.includeFormMediaAdd.root.visibility = View.GONE
        binding.includeFormMediaDetail.root.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.stvSend.setOnClickListener {
            uploadData()
        }

    }

    override fun initData() {
        when (type) {
            //取消表单详情界面
            1 -> {
                mediaDetailModule = MediaDetailModule(this, binding.includeFormMediaDetail.root)
                id?.let {
                    mPresenter.loadData(submitType,it)
                }
            }
            //取消表单界面
            else -> {
                mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root, "其它原因", "请输入其它原因")
                mPresenter.getRefuseReason(refuseReasonType)
            }
        }


    }

    override fun updateView(bean: RefuseReasonDetailBean) {
        mediaDetailModule?.initDetailMediaInfo(bean)
        val dataList = arrayListOf<FormTransferRecordList?>()
        val formTransferRecordList = FormTransferRecordList().apply {
            transferUserPortrait = bean.transferUserPortrait
            transferUserName = bean.transferUserName
            transferUserTitle = bean.transferUserTitle
            transferDisplayColor = bean.transferDisplayColor
            transferTime = bean.transferTime
            content = bean.content
            refuseReason = bean.refuseReason
        }
        dataList.add(formTransferRecordList)
        val listAdapter = object : BaseRecyclerViewAdapter<FormTransferRecordList?>(R.layout.item_form_person_list,dataList) {
            override fun convert(helper: BaseViewHolder?, item: FormTransferRecordList?, position: Int) {
                if (helper == null || item == null) return
                val civHead = helper.getView<CircleImageView>(R.id.iv_head)
                ImageLoader.getInstance().loadImage(this@RefuseFormActivity, item.transferUserPortrait, civHead, R.drawable.ic_default_portrait)
                helper.getView<TextView>(R.id.tv_name).text = item.transferUserName
                val typeView = helper.getView<TextView>(R.id.tv_type)
                typeView.text = item.transferUserTitle
                typeView.setTextColor(Color.parseColor(item.transferDisplayColor))
                helper.getView<TextView>(R.id.tv_date).text = item.transferTime
                if (!TextUtils.isEmpty(item.content)) {
                    helper.getView<TextView>(R.id.tv_content).text = item.content
                    helper.getView<TextView>(R.id.tv_content).visibility = View.VISIBLE
                }
                //显示不通过原因
                val refuseReason = item.refuseReason
                refuseReason?.let {
                    transferFormListBinding.tvRefuseReason.visibility = View.VISIBLE
                    transferFormListBinding.tvRefuseReason.text = it
                }
                transferFormListBinding.tvRefuseMore.visibility = View.GONE
            }
            
        }
        transferFormListBinding.rvPeopleList.adapter = listAdapter
    }

    override fun updateReasonListView(refuseReasonList: MutableList<String>) {
        var reasonList = refuseReasonList
        if (reasonList.isEmpty()) reasonList = localRefuseReasonList
        val adapter = FormSingleSelectAdapter(reasonList)
        adapter.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { view,item,position->
            refuseReason = reasonList[position]
            binding.includeFormMediaAdd.root.visibility = if (position == reasonList.size - 1) View.VISIBLE else View.GONE
            mFormSingleSelectAdapter?.serviceType = refuseReason
            adapter.notifyDataSetChanged()
        })
        mFormSingleSelectAdapter = adapter
        binding.tlvRefuseForm.setAdapter(mFormSingleSelectAdapter)
        binding.tlvRefuseForm.setMoreTextVisibility(false)
        binding.tlvRefuseForm.setShowListView(true)
    }

    override fun showLoading(msg: String?) {
    }

    override fun showEmpty(msg: String?) {
    }

    override fun hideLoading() {
    }
}
