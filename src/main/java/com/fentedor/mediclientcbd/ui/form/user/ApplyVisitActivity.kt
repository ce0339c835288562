/*
 * Screen for filling in and sending a visit application: a person-info block, a media/description
 * block and a single-choice list of service levels. initData registers with RxBus and asks the
 * presenter to read the intent; the presenter then loads FormHintInfo and calls updateData, which
 * styles the pay button, fills person info and builds the level list. Picking a level stores its
 * goodsId in serviceType. The send and pay buttons each build a FormUpload from both blocks plus
 * serviceType and pass it to the presenter. initView must run before updateData, because it
 * creates the binding and both modules that later code dereferences with !!.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityApplyVisitBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule

class ApplyVisitActivity : BaseSwileBackActivity<ApplyVisitPresenter>(), ApplyVisitView {
    /**
     * Created in loadServiceType, so it stays null until form info arrives.
     */
    private var mFormSingleSelectAdapter: FormSingleSelectAdapter? = null

    /**
     * goodsId of the chosen level; if nothing is picked, the empty string is what gets uploaded.
     */
    var serviceType = ""

    /**
     * Replaced by the intent extra whenever extras exist, so it becomes null if the bundle lacks
     * "chatType".
     */
    var chatType: String? = "1"

    var personInfoModule: PersonInfoModule? = null

    var mediaAddModule: MediaAddModule? = null
    /**
     * True while the full level list is shown; flipped on every tap of the more toggle.
     */
    private var isMoreShow: Boolean = false
    /**
     * Entries currently handed to the adapter; filled from the first levels, or from all of them
     * when there are five or fewer.
     */
    val stringList = ArrayList<String>()
    /**
     * Contents of every level, filled only when there are more than five levels, and shown when
     * the list is expanded.
     */
    val allStringList = ArrayList<String>()
    private lateinit var binding: ActivityApplyVisitBinding
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_apply_visit
    }

    override fun initTitle() {
        val title = intent.getStringExtra("title")
        titleBar.setNavTitle(if (title != null) title else "")
    }

    override fun initView() {
        // Binds to the view already set as content instead of inflating a new one, so the layout
        // from getContentViewLayoutID must already be in place.
        binding = ActivityApplyVisitBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root, 1000)
        mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root, "病情描述及处方信息", "补充相关理由及信息")
        val bundle = intent.extras
        if (bundle != null) {
            chatType = bundle.getString("chatType")
        }
        binding.apply {
            // Both buttons assemble the same upload and differ only in which presenter call they
            // make.
            stvSend.setOnClickListener {
                uploadData()
            }
            stvPayment.setOnClickListener {
                directPayment()
            }
        }
    }

    private fun directPayment() {
        val upload = FormUpload()
        upload.type = intent.getStringExtra("type")
        personInfoModule!!.fillUploadInfo(upload)
        mediaAddModule!!.fillUploadInfo(upload)
        upload.serviceType = serviceType
        mPresenter.directPaymentForm(upload)
    }

    private fun loadServiceType(info: FormHintInfo) {
        LogUtils.i("ApplyVisitActivity::loadServiceType ====> " + info.levelList)
        if (!info.levelList.isNullOrEmpty()) {
            // Example: with 8 levels and moreBoundaries 2, the inclusive range puts items 0, 1 and
            // 2 in stringList and all 8 in allStringList; with 4 levels, all 4 go to stringList
            // and allStringList stays empty; a negative moreBoundaries leaves the collapsed list
            // empty.
            if (info.levelList.size > 5) {
                val moreBoundaries = info.moreBoundaries
                if (moreBoundaries >= 0) {
                    for (i in 0..moreBoundaries) {
                        stringList.add(info.levelList[i].content)
                    }
                }
                allStringList.addAll(info.levelList.map { it.content })
            } else {
                stringList.addAll(info.levelList.map { it.content })
            }
            mFormSingleSelectAdapter = FormSingleSelectAdapter(stringList).apply {
                setHasMoreInfo(true)
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.iv_more_info -> {
                            // The position indexes info.levelList directly, which lines up because
                            // both displayed lists are prefixes of levelList.
                            RouterManager.getInstance().navigation(this@ApplyVisitActivity, info.levelList[position].router)
                        }
                    }
                }
                setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { _, _, position ->
                    val content = info.levelList[position].content
                    // The goodsId is kept for upload, while the content string is passed to the
                    // adapter to mark the selected row.
                    this@ApplyVisitActivity.serviceType = info.levelList[position].goodsId
                    mFormSingleSelectAdapter!!.setServiceType(content)
                    mFormSingleSelectAdapter!!.notifyDataSetChanged()
                })
            }
            binding.tlvApplyVisitType.apply {
                setAdapter(mFormSingleSelectAdapter)
                setShowListView(true)
                // The more toggle is offered only when there are more than five levels.
                if (info.levelList.size > 5) {
                    setMoreText(true)
                } else {
                    setMoreText(false)
                }
                setmInfoCallback {
                    // Collapsing refills the list with exactly the first five levels, not the
                    // moreBoundaries count used at first load.
                    if (isMoreShow) {
                        (it as TextView).apply {
                            text = this@ApplyVisitActivity.getString(R.string.see_more)
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_white, 0)
                            LogUtils.i("ApplyVisitActivity::updateData ====> " + stringList)
                            stringList.clear()
                            for (i in 0 until 5) {
                                stringList.add(info.levelList[i].content)
                            }
                            mFormSingleSelectAdapter!!.replaceAll(stringList)
                        }
                    } else {
                        (it as TextView).apply {
                            text = "收起"
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_white, 0)
                            mFormSingleSelectAdapter!!.replaceAll(allStringList)
                        }
                    }
                    isMoreShow = !isMoreShow
                }
            }
        }
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching keeps an unregister failure from escaping onDestroy.
        runCatching { RxBus.getDefault().unregister(this) }
    }

    override fun updateData(info: FormHintInfo?) {
        if (info == null) {
            return
        }
        // A null hasPayButton leaves both buttons as they are; true shows pay and makes send white
        // with a coloured outline, and false hides pay and fills send with colour.
        info.hasPayButton?.let {
            binding.stvPayment.visibility = if (it) View.VISIBLE else View.GONE
            binding.stvSend.apply {
                setNormalStrokeColor(resources.getColor(R.color.color_D43E72))
                setNormalBackgroundColor(resources.getColor(if (it) R.color.color_white else R.color.color_D43E72))
                setTextColor(resources.getColor(if (it) R.color.color_D43E72 else R.color.color_white))
            }
        }
        personInfoModule!!.setData(info)
        loadServiceType(info)
    }

    override fun createPresenter(): ApplyVisitPresenter {
        return ApplyVisitPresenter(this)
    }

    /**
     * Receives the person chosen elsewhere through RxBus and overwrites the person-info block with
     * it.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        personInfoModule?.setData(event)
    }

    override fun showLoading(message: String?) {
        showLoadView(message)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * The empty state is ignored on this screen.
     */
    override fun showEmpty(message: String?) {
    }

    override fun initData() {
        // Registration comes before loading, and runCatching keeps a registration failure from
        // stopping the form load.
        runCatching { RxBus.getDefault().register(this) }
        mPresenter.parseIntent(intent)
    }

    private fun uploadData() {
        val upload = FormUpload()
        upload.type = intent.getStringExtra("type")
        personInfoModule!!.fillUploadInfo(upload)
        mediaAddModule!!.fillUploadInfo(upload)
        upload.serviceType = serviceType
        mPresenter.uploadFormData(upload)
    }

}
