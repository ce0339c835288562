/*
 * Shows a finished meeting record from the intent extras "icon", "desc" and "tipTitle". initView
 * copies the extras into the fields, writes the description and the "简介" heading into the page,
 * and loads the image into ivImage. It also inflates a finish dialog binding, fills in its text
 * and makes its confirm button close the activity. The base-class hooks for loading, empty state,
 * title and presenter do nothing here.
 */
package com.fentedor.mediclientcbd.meeting

import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.imageloader.ImageLoader
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityMeetingRecordDetailBinding
import com.fentedor.mediclientcbd.databinding.DialogMeetingFinishBinding

class MeetingRecordDetailActivity : BaseSwileBackActivity<Nothing>() {

    /**
     * Set from the extras in initView, and stays null when an extra is absent.
     */
    var content: String? = null
    var tipTitle: String? = null
    var image: String? = null

    private lateinit var binding: ActivityMeetingRecordDetailBinding
    private lateinit var dialogBinding: DialogMeetingFinishBinding

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_meeting_record_detail
    }

    override fun initView() {
        // Binds to the first child of the window's content frame, which is the layout from
        // getContentViewLayoutID, so the base class must have set the content view before initView
        // runs.
        binding = ActivityMeetingRecordDetailBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        // Inflated without a parent, so this dialog layout is not attached to the activity's view
        // tree.
        dialogBinding = DialogMeetingFinishBinding.inflate(layoutInflater)
        intent?.extras?.apply {
            image = getString("icon")
            content = getString("desc")
            tipTitle = getString("tipTitle")
        }
        binding?.apply {
            tvMeetingContent?.text = content ?: ""
            // A null tipTitle leaves both labels at their layout text; for "A" the dialog reads "A
            // 已结束" and the heading "A 简介".
            tipTitle?.apply {
                dialogBinding?.tvDialogContent?.text = "$this 已结束"
                tvMeetingProfile?.text = this + " 简介"
            }
            // ic_default_image is passed as the default image for a null or failed icon.
            ImageLoader.getInstance().loadImage(this@MeetingRecordDetailActivity, image, ivImage, R.drawable.ic_default_image)
        }
        dialogBinding?.apply {
            tvSure?.setOnClickListener { finish() }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun initData() {
    }

    override fun showEmpty(content: String?) {
    }

    override fun hideLoading() {
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun showLoading(trim: String?) {
    }

    override fun initTitle() {
    }

    override fun createPresenter(): Nothing? {
        return null
    }
}
