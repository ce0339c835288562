/*
 * Shows patient tags as a sectioned list, with custom tags under one header and disease tags under
 * another. initData registers with RxBus and requests "/patient/label/num/", and the response
 * rebuilds sectionList in place. The adapter created in initView holds that same list, so
 * notifyDataSetChanged is enough to redraw it. Tapping a tag row opens TagManagerDetailActivity
 * with the tag's name and type, while the custom-tag row opens it with no bundle to create a new
 * tag. A refresh event fetches the list again and posts a patient-list refresh.
 */
package com.fentedor.mediclientcbd.ui.tag

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionEntity
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityTagManagerLayoutBinding
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity
import com.fentedor.mediclientcbd.ui.tag.bean.TagManagerBean

/**
 * 标签管理界面
 */
class TagManagerActivity : BaseSimpleSwipeActivity() {

    // bound on first use: the base sets the title (initTitle) before initView runs
    private val binding by lazy {
        ActivityTagManagerLayoutBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    override fun getContentViewLayoutID() = R.layout.activity_tag_manager_layout

    override fun getTargetView(): Nothing? = null

    override fun initTitle() {
        binding.topBar.titleBar.setNavTitle(R.string.tag_manager)
    }

    /**
     * Null until initTagAdapter runs, so updateData reaches it through ?. and skips the redraw
     * while it is still null.
     */
    private var tagAdapter: BaseSectionQuickAdapter<SectionEntity<TagData>, BaseViewHolder>? = null
    /**
     * The adapter keeps this same list instance. It must be cleared and refilled, never
     * reassigned, or the adapter would go on showing the old rows.
     */
    private val sectionList = mutableListOf<TagSectionData>()

    override fun initData() {
        // Registering lets updatePatientTagList receive refresh events, and onDestroy undoes it.
        RxBus.getDefault().register(this)
        getData()
    }

    private fun getData() {
        var params = RequestParams()
        HttpUtil.getInstance().httGet(
            "/patient/label/num/",
            params,
            object : ParseCallback<TagManagerBean>() {
                // A null bean leaves the current rows untouched.
                override fun onSuccess(bean: TagManagerBean?, code: ResponseCode?, index: Int) {
                    if (bean != null) {
                        updateData(bean)
                    }
                }
            }, tag
        )
    }

    private fun initTagAdapter() {
        tagAdapter = object : BaseSectionQuickAdapter<SectionEntity<TagData>, BaseViewHolder>(
            R.layout.item_disease_tag, R.layout.item_disease_parent, sectionList
        ) {
            // Only item rows come here, since header rows go to convertHead. A row whose t is null
            // is left unbound.
            override fun convert(helper: BaseViewHolder?, data: SectionEntity<TagData>?) {
                if (helper != null && data != null) {
                    data.t?.let {
                        helper.setText(R.id.tv_name, it.description)
                        helper.setImageResource(R.id.iv_select, R.drawable.ic_arrow_right_gray)
                    }
                }
            }

            override fun convertHead(
                helper: BaseViewHolder?,
                data: SectionEntity<TagData>?
            ) {
                if (helper != null && data != null) {
                    // Header styling is applied in code on every bind: gray text, a 15dp left
                    // margin and 10dp of vertical padding. The view's layout params are replaced
                    // with new FrameLayout params each time.
                    helper.getView<TextView>(R.id.tv_disease_parent).apply {
                        text = data.header
                        setTextColor(resources.getColor(R.color.color_7D7D7D))
                        val params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.leftMargin = ScreenUtils.dip2px(this@TagManagerActivity, 15f)
                        setPadding(
                            0,
                            ScreenUtils.dip2px(this@TagManagerActivity, 10f),
                            0,
                            ScreenUtils.dip2px(this@TagManagerActivity, 10f)
                        )
                        layoutParams = params
                    }
                }
            }
        }
        tagAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val itemData = sectionList[position]
                // Header rows ignore taps. Item rows always get t from updateData, so the !!
                // holds. type goes to the detail screen, which locks the name field when it is 1.
                if (!itemData.isHeader) {
                    var bundle = Bundle()
                    bundle.putString("tagName", itemData.t!!.name)
                    bundle.putInt("type", itemData.t!!.type)
                    ActivityStartUtil.gotoActivity(
                        this,
                        TagManagerDetailActivity::class.java, bundle
                    )
                }
            }
        binding.recyclerList.adapter = tagAdapter
    }

    /**
     * Rows are built in a fixed order: the custom header, the custom tags (type 2), the disease
     * header, then the disease tags (type 1). For example, 2 custom and 3 disease labels give 7
     * rows, with headers at positions 0 and 3. Both headers are added even when a list is null or
     * empty.
     */
    private fun updateData(bean: TagManagerBean) {
        sectionList.clear()
        val customLabelData = TagSectionData(true, "自定义标签")
        sectionList.add(customLabelData)
        bean.customLabelList?.forEach { item ->
            val data = TagData()
            data.name = item?.name
            data.description = item?.text
            data.type = 2
            sectionList.add(TagSectionData(data))
        }
        val labelData = TagSectionData(true, "病种标签")
        sectionList.add(labelData)
        bean.labelList?.forEach { item ->
            val data = TagData()
            data.name = item?.name
            data.description = item?.text
            data.type = 1
            sectionList.add(TagSectionData(data))
        }
        tagAdapter?.notifyDataSetChanged()
    }

    override fun initView() {
        // With no bundle, the detail screen gets no tagName and starts in create mode.
        binding.llCustomTag.setOnClickListener {
            ActivityStartUtil.gotoActivity(
                this@TagManagerActivity,
                TagManagerDetailActivity::class.java, null
            )
        }
        initTagAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)

    }

    /**
     * TagManagerDetailActivity posts this event after a successful save. The list is reloaded, and
     * the change is passed on as a patient-list refresh.
     */
    @Subscribe(tags = [Tag("EVENT_REFRESH_PATIENT_TAG_LIST")])
    fun updatePatientTagList(tags: String) {
        getData()
        RxBus.getDefault().post("EVENT_REFRESH_PATIENT_LIST", "")
    }
}
