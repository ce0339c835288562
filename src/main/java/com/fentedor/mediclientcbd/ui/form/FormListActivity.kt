/*
 * Lists the forms of a chat session in two tabs and opens the chosen form through the router.
 * initData reads chatType and sessionId from the launch extras and asks the presenter for the form
 * groups. The presenter calls back updateFormListView, which stores the groups, attaches the
 * adapter and redraws the tabs. updateTopUserView keeps the selected flag on each group, colours
 * the tab labels and refills the adapter with the selected group's forms.
 */
package com.fentedor.mediclientcbd.ui.form

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.router.RouterManager
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityFormListBinding
import com.fentedor.mediclientcbd.ui.form.base.FormListBean

class FormListActivity : BaseSwileBackActivity<FormListPresenter>(), IFormListView {

    private lateinit var binding: ActivityFormListBinding
    /**
     * These defaults stay in place if there are no launch extras, and then no list is loaded.
     */
    private var chatType: Int = -1
    private var sessionId: String = ""
    /**
     * Index 0 feeds the general tab and every later index feeds the doctor tab.
     */
    private var formList: List<FormListBean> = ArrayList()

    private var adapter: BaseRecyclerViewAdapter<FormListBean.Form>? = null


    override fun getTargetView(): View? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_form_list
    }

    override fun createPresenter(): FormListPresenter {
        return FormListPresenter(this)
    }

    override fun initTitle() {
        titleBar.setNavTitle(resources.getString(R.string.form_list))
    }

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            // Both casts throw if a key is missing or holds another type.
            chatType = bundle["chatType"] as Int
            sessionId = bundle["sessionId"] as String
            mPresenter.loadFormList(chatType)
        }
    }

    override fun initView() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Binds to the first child of the content frame, so the layout must already be set when
        // initView runs.
        binding = ActivityFormListBinding.bind(rootView.getChildAt(0))
        binding.doctorTv.setOnClickListener(this)
        binding.generalTv.setOnClickListener(this)
        // The adapter starts empty. Rows appear only when updateTopUserView calls replaceAll.
        if (adapter == null) {
            adapter = object : BaseRecyclerViewAdapter<FormListBean.Form>(R.layout.item_form_list, ArrayList()) {
                override fun convert(holder: BaseViewHolder?, t: FormListBean.Form?, position: Int) {
                    if (holder != null && t != null) {
                        ImageLoader.getInstance().loadImage(
                            this@FormListActivity,
                            t.icon,
                            holder.getView(R.id.icon_iv) as ImageView,
                            R.drawable.ic_default_image
                        )
                        (holder.getView(R.id.form_tv) as TextView).text = t.formName
                    }
                }
            }
            adapter!!.setOnItemClickListener { _, data, _ ->
                if (data != null) {
                    // For example, router "x?id=1", sessionId "s9" and chatType 2 give
                    // "x?id=1&formSessionId=s9&chatType=2".
                    val router = (data as FormListBean.Form).router + "&formSessionId=" + sessionId + "&chatType=" + chatType
                    RouterManager.getInstance().navigation(this@FormListActivity, router)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // The general tab selects group 0 and the doctor tab selects group 1.
            binding.generalTv -> {
                updateTopUserView(0)
            }
            binding.doctorTv -> {
                updateTopUserView(1)
            }
        }
    }

    override fun updateFormListView(list: List<FormListBean>) {
        this.formList = list
        // The adapter is attached only once data arrives, not in initView.
        binding.formListRv.adapter = adapter
        // Passing -1 keeps each group's defaultSelected as parsed from the response.
        updateTopUserView(-1)
    }

    override fun updateTopUserView(tab: Int) {
        // A non-negative tab marks only that index as selected and clears the rest. An index past
        // the end clears every group.
        if (tab >= 0) {
            for ((i, bean) in formList.withIndex()) {
                bean.defaultSelected = i == tab
            }
        }
        // The tab bar is hidden when there are fewer than two groups.
        binding.topUserView.visibility = if (formList.size >= 2) View.VISIBLE else View.GONE
        for ((i, bean) in formList.withIndex()) {
            if (i == 0) {
                binding.generalTv.text = bean.title
                binding.generalTv.setTextColor(if (bean.defaultSelected) resources.getColor(R.color.color_BE3468) else resources.getColor(R.color.color_4A4A4A))
                binding.generalLine.visibility = if (bean.defaultSelected) View.VISIBLE else View.GONE
            } else {
                binding.doctorTv.text = bean.title
                binding.doctorTv.setTextColor(if (bean.defaultSelected) resources.getColor(R.color.color_BE3468) else resources.getColor(R.color.color_4A4A4A))
                binding.doctorLine.visibility = if (bean.defaultSelected) View.VISIBLE else View.GONE
            }
            // If several groups are selected, the last one's forms win. If none is selected, the
            // list keeps its previous rows.
            if (bean.defaultSelected) {
                adapter?.replaceAll(formList.get(i).formList)
            }
        }
    }

    override fun showEmpty(msg: String?) {
    }

    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }
}
