/*
 * Order rating screen with two modes taken from the intent. Type 1 lets the user score three
 * criteria and attach media, then send them. Type 2 loads an existing rating by order id and shows
 * it read-only. Star changes in the list adapter write into three score fields. uploadData copies
 * those fields into a FormUpload, adds the media module's data and hands it to the presenter. In
 * view mode the presenter calls back into updateView, which builds the same three-row list from
 * the loaded record.
 */
package com.fentedor.mediclientcbd.ui.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.hedgehog.ratingbar.RatingBar
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityOrderRatingBinding
import com.fentedor.mediclientcbd.databinding.IncludeRatingViewBinding
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule

class RatingOrderActivity : BaseSwileBackActivity<RatingOrderPresenter>(), IRatingView {

    /**
     * Backing list for the adapter; showRatingView appends three rows each time it runs and never
     * clears it.
     */
    private val ratingList: MutableList<RatingBean> = mutableListOf()

    private lateinit var binding: ActivityOrderRatingBinding
    private lateinit var ratingViewBinding: IncludeRatingViewBinding

    private var ratingAdapter: BaseRecyclerViewAdapter<RatingBean>? = null

    private var mediaAddModule: MediaAddModule? = null
    private var mediaDetailModule: MediaDetailModule? = null

    /**
     * 1 means a new, editable rating and 2 means viewing a stored one; a missing extra defaults to
     * 1.
     */
    private var type: Int = 1

    private var id: String? = null

    /**
     * Latest star score per criterion, set only by the rating listener; each stays null until the
     * user touches that bar and is then left out of the upload.
     */
    private var respondingSpeed: Int? = null
    private var serviceAttitude: Int? = null
    private var serviceEffect: Int? = null

    override fun createPresenter(): RatingOrderPresenter = RatingOrderPresenter(this)

    override fun getContentViewLayoutID(): Int = R.layout.activity_order_rating

    override fun initTitle() {
        titleBar.setNavTitle(resources.getString(R.string.rating))
    }


    override fun initView() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Binds to the view already placed in the content frame instead of inflating a new layout.
        binding = ActivityOrderRatingBinding.bind(content.getChildAt(0))
        ratingViewBinding = IncludeRatingViewBinding.bind(binding.includeRatingView.root)
        type = intent.getIntExtra("type", 1)
        id = intent.getStringExtra("id")
        // Media entry, tips and the send button appear only for type 1; the media detail block
        // appears only for type 2.
        binding.includeFormMediaAdd.root.visibility = if (type == 1) View.VISIBLE else View.GONE
        ratingViewBinding.tvOrderRatingTips.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.includeFormMediaDetail.root.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.stvSend.visibility = if (type == 1) View.VISIBLE else View.GONE

        binding.stvSend.setOnClickListener {
            uploadData()
        }
    }

    override fun initData() {
        // Reads the type and id set in initView, so it depends on initView having run first. Type
        // 1 builds the empty rows at once. Other types wait for the presenter to return the stored
        // rating, and nothing loads without an id.
        if (type == 1) {
            showRatingView(null)
            mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root,
                    getString(R.string.rating_content), getString(R.string.rating_content_hint))
        } else {
            mediaDetailModule = MediaDetailModule(this, binding.includeFormMediaDetail.root, resources.getString(R.string.rating_content))
            if (id != null) {
                mPresenter.loadData(id!!)
            }
        }
    }

    /**
     * Maps a whole star count from 1 to 5 to a fixed label; any other value clears the text, for
     * example 0 from an untouched bar.
     */
    fun setRatingDescription(i: Int, view: TextView) {
        val text = when (i) {
            1 -> {
                "非常差"
            }
            2 -> {
                "差"
            }
            3 -> {
                "一般"
            }
            4 -> {
                "好"
            }
            5 -> {
                "非常好"
            }
            else -> ""
        }
        view.text = text
    }


    private fun showRatingView(upload: FormUpload?) {
        // Type 1 adds three rows scored 0. Otherwise the rows come from the upload's string
        // scores, and a null upload leaves the list empty. Row order must match the index switch
        // in the listener below.
        if (type == 1) {
            ratingList.add(RatingBean("响应速度", 0, ""))
            ratingList.add(RatingBean("服务态度", 0, ""))
            ratingList.add(RatingBean("服务效果", 0, ""))
        } else if (upload != null) {
            ratingList.add(RatingBean("响应速度", upload.respondingSpeed?.toInt(), ""))
            ratingList.add(RatingBean("服务态度", upload.serviceAttitude?.toInt(), ""))
            ratingList.add(RatingBean("服务效果", upload.serviceEffect?.toInt(), ""))
        }

        ratingAdapter = object : BaseRecyclerViewAdapter<RatingBean>(R.layout.item_rating_view, ratingList) {
            override fun convert(holder: BaseViewHolder?, bean: RatingBean?, i: Int) {
                holder ?: return
                bean ?: return
                holder.getView<TextView>(R.id.tv_title).text = bean.title
                holder.getView<TextView>(R.id.tv_description).apply {
                    text = bean.description
                    // The description text is grey while editing and a different color while
                    // viewing.
                    setTextColor(resources.getColor(if (type == 1) R.color.color_AFAFAF else R.color.color_BE3468))
                }
                holder.getView<RatingBar>(R.id.raring_bar).apply {
                    // Only new ratings accept taps on the bar.
                    setmClickable(type == 1)
                    setOnRatingChangeListener {
                        // Fractional ratings are truncated, so 3.5 becomes 3.
                        val intRating = it.toInt()
                        setRatingDescription(intRating, holder.getView<TextView>(R.id.tv_description))
                        // The row position picks the field: 0 sets respondingSpeed, 1 sets
                        // serviceAttitude and 2 sets serviceEffect.
                        when (i) {
                            0 -> {
                                respondingSpeed = intRating
                            }
                            1 -> {
                                serviceAttitude = intRating
                            }
                            2 -> {
                                serviceEffect = intRating
                            }
                        }
                    }
                    // Shows the stored score and its label; a null value leaves the bar and
                    // description as they are.
                    bean.value?.also {
                        val intRating = it.toInt()
                        setStar(intRating)
                        setRatingDescription(intRating, holder.getView<TextView>(R.id.tv_description))
                    }
                }
            }
        }
        ratingViewBinding.rvRating.adapter = ratingAdapter
    }

    private fun uploadData() {
        val upload = FormUpload()
        upload.orderId = id
        // Each score is sent as a decimal string, so 4 becomes "4"; unset scores stay absent from
        // the upload.
        respondingSpeed?.also {
            upload.respondingSpeed = "$it"
        }
        serviceAttitude?.also {
            upload.serviceAttitude = "$it"
        }
        serviceEffect?.also {
            upload.serviceEffect = "$it"
        }
        // mediaAddModule exists only in type 1, where the send button is this method's only
        // caller.
        mediaAddModule!!.fillUploadInfo(upload)
        mPresenter.submitData(upload)
    }

    /**
     * Called by the presenter with the loaded record, which may be null; in that case only the
     * empty list is shown.
     */
    override fun updateView(upload: FormUpload?) {
        showRatingView(upload)
        upload?.also {
            mediaDetailModule?.initDetailMediaInfo(it)
        }
    }

    override fun getTargetView(): View? = null

    /**
     * Loading and empty states show nothing on this screen.
     */
    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showEmpty(msg: String?) {
    }

}
