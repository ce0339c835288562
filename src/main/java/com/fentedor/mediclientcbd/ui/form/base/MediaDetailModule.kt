/*
 * Shows read-only media details inside an existing layout view: two audio lists, an image list, a
 * video list, a text description and an optional title row. The constructor binds the view,
 * attaches one adapter to each list and wires the arrow button that expands or collapses the
 * content. initDetailMediaInfo then fills the adapters and shows only the sections that have data.
 * It also hides the whole view when nothing was shown. isShowMore is the expand state shared by
 * the initial setup, the click toggle and each refill.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.upload.UploadAudioData
import com.fentedor.mediclientcbd.databinding.IncludeFormMediaDetailBinding
import com.fentedor.mediclientcbd.ui.referral.adapter.UploadAudioListAdapter

class MediaDetailModule(val context: Context, val llPicGroup: View, val title: String = "", var isShowMore: Boolean = true, val isShowTopMargin: Boolean = false) {
    /**
     * Binds the passed view rather than inflating a new one; it is declared above init, so it is
     * ready when init runs.
     */
    private val binding = IncludeFormMediaDetailBinding.bind(llPicGroup)

    /**
     * The lateinit adapters are all assigned in init, so the public methods can use them without
     * checks.
     */
    private lateinit var mMiddleAudioListAdapter: UploadAudioListAdapter

    private lateinit var mBottomAudioListAdapter: UploadAudioListAdapter

    private lateinit var mBottomPicListAdapter: DetailImageAdapter

    private lateinit var mBottomVideoListAdapter: DetailVideoAdapter

    /**
     * Only ever set to true, once any list or description has content; a later call with empty
     * data leaves it true.
     */
    var isShowView = false
        private set

    init {
        binding.xrvMiddleAudioDetail.run {
            mMiddleAudioListAdapter = UploadAudioListAdapter(this.context, ArrayList())
            mMiddleAudioListAdapter.isDetail(true)
            initHorizontalRecyclerView(mMiddleAudioListAdapter)
        }

        binding.xrvExtraAudioDetail.run {
            mBottomAudioListAdapter = UploadAudioListAdapter(this.context, ArrayList())
            mBottomAudioListAdapter.isDetail(true)
            initHorizontalRecyclerView(mBottomAudioListAdapter)
        }

        binding.xrvExtraPhotoDetail.run {
            mBottomPicListAdapter = DetailImageAdapter(this.context, ArrayList(), null)
            initHorizontalRecyclerView(mBottomPicListAdapter)
        }

        // Videos scroll vertically; the three other lists are horizontal.
        binding.xrvExtraVideoDetail.run {
            mBottomVideoListAdapter = DetailVideoAdapter(this.context, ArrayList())
            initVerticalRecyclerView(mBottomVideoListAdapter)
        }

        // A blank title, such as the default "", hides the whole title row.
        if (title.isBlank()) {
            binding.rlDetailTitle.visibility = View.GONE
        } else {
            binding.rlDetailTitle.visibility = View.VISIBLE
            binding.tvExtraTitle.text = title
        }

        // Applies the constructor's isShowMore before any click.
        setShowMore()
        //查看更多
        binding.ivDetailOpen.setOnClickListener {
            /** 点击显示详细 */
            isShowMore = !isShowMore
            setShowMore()
        }
    }

    fun initDetailMediaInfo(info: ExtraMediaInterface) {
        //多媒体
        val descList = ArrayList<UploadAudioData>()
        info.descSoundList?.forEach { descList.add(UploadAudioData(2, it)) }
        mMiddleAudioListAdapter.replaceAll(descList)

        val soundDataList = ArrayList<UploadAudioData>()
        info.soundList?.forEach { soundDataList.add(UploadAudioData(2, it)) }
        mBottomAudioListAdapter.replaceAll(soundDataList)

        // A null list becomes an empty one, so the adapter is still cleared.
        mBottomPicListAdapter.replaceAll(info.imgList ?: ArrayList())
        mBottomVideoListAdapter.replaceAll(info.videoList ?: ArrayList())

        // Sections are only switched to VISIBLE here and never hidden, so a section shown by an
        // earlier call stays visible.
        if (info.descSoundList.isNullOrEmpty().not()) {
            isShowView = true
            binding.xrvMiddleAudioDetail.visibility = View.VISIBLE
        }
        if (info.imgList.isNullOrEmpty().not()) {
            isShowView = true
            binding.tvExtra.visibility = View.VISIBLE
            binding.xrvExtraPhotoDetail.visibility = View.VISIBLE
        }
        if (info.videoList.isNullOrEmpty().not()) {
            isShowView = true
            binding.tvExtra.visibility = View.VISIBLE
            binding.xrvExtraVideoDetail.visibility = View.VISIBLE
        }
        if (info.soundList.isNullOrEmpty().not()) {
            isShowView = true
            binding.tvExtra.visibility = View.VISIBLE
            binding.xrvExtraAudioDetail.visibility = View.VISIBLE
        }
        //描述
        if (info.description.isNullOrBlank().not()) {
            isShowView = true
            binding.tvExtraTitle.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = info.description
        }
        binding.llDetailContent.visibility = if (isShowMore) View.VISIBLE else View.GONE
        // When isShowTopMargin is false, the divider is left as it is, for setShowMarginTop to
        // control.
        if (isShowTopMargin) {
            binding.lineDetailTopMargin.visibility = if (isShowView) View.VISIBLE else View.GONE
        }
        setShowMore()
        // With only three images and no other data, isShowView is true and the view is shown; with
        // all lists empty and a blank description, it is hidden.
        llPicGroup.visibility = if (isShowView) View.VISIBLE else View.GONE
    }

    /**
     * Sets only the description text, without touching isShowView or the view's visibility; an
     * empty string changes nothing.
     */
    fun initDetailMediaInfoStr(str: String) {
        if (!TextUtils.isEmpty(str)) {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = str
        }
    }

    fun setShowMarginTop(isShow: Boolean) {
        binding.lineDetailTopMargin.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Collapsed hides the divider and content and shows the down arrow; expanded reverses all
     * three.
     */
    private fun setShowMore() {
        binding.lineDetailTitle.visibility = if (isShowMore) View.VISIBLE else View.GONE
        binding.llDetailContent.visibility = if (isShowMore) View.VISIBLE else View.GONE
        binding.ivDetailOpen.setImageResource(if (isShowMore) R.drawable.ic_up_white else R.drawable.ic_down_white)
    }
}
