/*
 * Drives a form block where the user attaches voice clips, photos and videos and types a
 * description, then copies those attachments into form objects. The constructor binds the included
 * layout, creates four horizontal lists with one adapter each, and wires the clicks for photo
 * picking, voice notes, speech-to-text and the collapse toggle. Picked files come back through the
 * UploadImage callback and are split between the photo and video adapters, while recorded clips
 * come back through two recorder-window listeners. Callers preload saved data with
 * initDetailMediaInfo and read results with fillIssueInfo or fillUploadInfo, all of which rely on
 * the adapters created in init.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.log.MaxLog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.upload.UploadAudioData
import com.fentedor.mediclientcbd.data.upload.UploadImageData
import com.fentedor.mediclientcbd.data.upload.UploadVideoData
import com.fentedor.mediclientcbd.databinding.IncludeFormMediaAddBinding
import com.fentedor.mediclientcbd.file.FileData
import com.fentedor.mediclientcbd.permission.PermissionUtil
import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData
import com.fentedor.mediclientcbd.ui.referral.adapter.UploadAudioListAdapter
import com.fentedor.mediclientcbd.ui.referral.adapter.UploadImageListAdapter
import com.fentedor.mediclientcbd.ui.referral.adapter.UploadVideoListAdapter
import com.fentedor.mediclientcbd.widget.popupwindow.RecordVoiceClickWindow
import com.fentedor.mediclientcbd.widget.popupwindow.RecordVoiceTouchWindow

/**
 * @ClassName: MediaAddModule
 * @Description: 语音,视频,拍照
 */
class MediaAddModule(
    val mContext: Context, val llPicGroup: View,
    val title: String = "", val hint: String = "", var isShowMore: Boolean = true,
) {
    /**
     * llPicGroup must be the root of the media-add include layout, because the generated bind
     * throws when a required child view is missing.
     */
    private val binding = IncludeFormMediaAddBinding.bind(llPicGroup)

    /**
     * Uses the hosting context's class name rather than this class's name, so recorder logs show
     * which screen they came from.
     */
    private val TAG = mContext.javaClass.simpleName
    /**
     * Both recording paths check this whole array and open a recorder window only when every entry
     * is already granted.
     */
    private val AUDIO_PERMISSION = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Created once in init, and its callback is the only route by which picked files reach the
     * photo and video adapters.
     */
    private var upLoadImage: UploadImage? = null

    /**
     * The middle list holds clips from the click recorder and feeds descSoundList, while the
     * bottom list holds clips from the touch recorder and feeds soundList.
     */
    private var mMiddleAudioListAdapter: UploadAudioListAdapter? = null
    private var mBottomAudioListAdapter: UploadAudioListAdapter? = null
    /**
     * The video and photo adapters are both filled from the same picker result, which is split per
     * file by ImageUtils.isImage.
     */
    private var mBottomVideoListAdapter: UploadVideoListAdapter? = null
    private var mBottomPicListAdapter: UploadImageListAdapter? = null
    private var etDescription: EditText? = null
    private var stvSoundToText: TextView? = null

    private var mRecordVoiceClickWindow: RecordVoiceClickWindow? = null
    private var mRecordVoiceTouchWindow: RecordVoiceTouchWindow? = null

    private var videoPopupWindow: CenterVideoPopupWindow? = null

    init {

        upLoadImage = UploadImage(object : PicCallback {
            override fun onGetImageList(list: List<String>?) {
                // A null or empty selection returns early, so the entries already in the adapters
                // stay as they are.
                if (null == list || list.isEmpty()) return
                val imageList = ArrayList<UploadImageData>()
                val videoList = ArrayList<UploadVideoData>()
                LogUtils.i("MediaAddModule::onGetImageList ====>" + list[0] + " ")
                // Each path goes to the image list when ImageUtils.isImage accepts it and to the
                // video list otherwise; one photo plus one clip yields one entry in each list. New
                // entries get status 0, whereas entries loaded in initDetailMediaInfo get 2.
                list.forEach { url ->
                    if (ImageUtils.isImage(url))
                        imageList.add(
                            UploadImageData(url, 0)
                        )
                    else
                        videoList.add(
                            UploadVideoData(url, 0)
                        )
                }
                // Both adapters are called even when one of the lists is empty; they are non-null
                // because init creates them before any click can start the picker.
                mBottomPicListAdapter!!.uploadData(imageList)
                mBottomVideoListAdapter!!.uploadData(videoList)
            }

            override fun showLoading(message: String?) {
            }

            override fun onGetUploadAudioProgress(
                position: Int, total: Int,
                progress: Int, data: FileData?
            ) {
            }

            override fun hideLoading() {
            }
        })

        // Each also block stores the new adapter in its field while handing it to the
        // RecyclerView, and later code reads these fields with !!.
        binding.xrvMiddleAudio.initHorizontalRecyclerView(
            UploadAudioListAdapter(mContext,
                mutableListOf()
            ).also {
            mMiddleAudioListAdapter = it
        })

        binding.xrvExtraAudio.initHorizontalRecyclerView(
            UploadAudioListAdapter(mContext,
                mutableListOf()
            ).also {
            mBottomAudioListAdapter = it
        })
        binding.xrvExtraVideo.initHorizontalRecyclerView(
            UploadVideoListAdapter(mContext,
                mutableListOf()
            ).also {
            mBottomVideoListAdapter = it
        })
        binding.xrvExtraPhoto.initHorizontalRecyclerView(
            UploadImageListAdapter(mContext,
                mutableListOf()
            ).also {
            mBottomPicListAdapter = it
        })
        // A blank title hides both the title row and its separator view; otherwise only the title
        // text is set.
        if (title.isNullOrBlank()) {
            binding.rlAddTitle.visibility = View.GONE
            binding.vAddTitle.visibility = View.GONE
        } else {
            binding.tvTextTitle.text = title
        }
        etDescription = binding.etDescription.also {
            it.hint = hint
        }
        stvSoundToText = binding.stvSoundToText.also {
            it.setOnClickListener {
                clickVoice2Text()
            }
        }
        binding.tvExtraPhoto.setOnClickListener {
            clickImage()
        }

        binding.tvExtraVoice.setOnClickListener {
            clickExtraVoice()
        }
        // The initial visibility and icon follow the constructor's isShowMore value, using the
        // same mapping as the toggle below.
        binding.llAddContent.visibility = if (isShowMore) View.VISIBLE else View.GONE
        binding.ivAddOpen.also {
            it.setImageResource(if (isShowMore) R.drawable.ic_up_white else R.drawable.ic_down_white)
        }.setOnClickListener {
            // Flipping the field first keeps isShowMore equal to what is currently shown, so the
            // visibility and the icon switch together.
            isShowMore = !isShowMore
            binding.llAddContent.visibility = if (isShowMore) View.VISIBLE else View.GONE

            binding.ivAddOpen.also {
                it.setImageResource(if (isShowMore) R.drawable.ic_up_white else R.drawable.ic_down_white)
            }
        }

    }

    /**
     * When any audio permission is missing, this only requests permissions and both callbacks are
     * empty, so granting does not open the recorder; the next tap does.
     */
    private fun clickExtraVoice() {
        if (!PermissionUtil.hasPermissions(mContext, AUDIO_PERMISSION)) {
            PermissionUtil.applyPermissiomNew(
                mContext,
                AUDIO_PERMISSION,
                mContext.resources.getString(R.string.permission_message_menu_makefeng),
                object : PermissionUtil.OnPermissionCallback {
                    override fun onDenied(isPermanent: Boolean, mPermissions: Array<String>) {

                    }

                    override fun onGranted(mPermissions: Array<String>) {

                    }
                })
        } else {
            // The touch window is created on first use and reused afterwards, and its listener is
            // set again after every show.
            if (mRecordVoiceTouchWindow == null) {
                mRecordVoiceTouchWindow = RecordVoiceTouchWindow(mContext)
            }
            mRecordVoiceTouchWindow!!.show()
            mRecordVoiceTouchWindow!!.setRecordEventListener(mRecordTouchEventListener)
        }
    }

    /**
     * Unlike the audio paths, this always goes through applyPermissiomNew, even when permission is
     * already held, and opens the picker only from onGranted.
     */
    private fun clickImage() {
        val permission = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        PermissionUtil.applyPermissiomNew(
            mContext,
            permission,
            mContext.resources.getString(R.string.permission_message),
            object : PermissionUtil.OnPermissionCallback {
                override fun onDenied(isPermanent: Boolean, mPermissions: Array<String>) {
                }

                override fun onGranted(mPermissions: Array<String>) {
                    upLoadImage!!.selectImage(mContext, false)
                }
            })
    }

    /**
     * Copies all five values; if an adapter were null the matching list would become null, and a
     * null text falls back to an empty string.
     */
    fun fillIssueInfo(issueDetail: IssueDetail) {
        issueDetail.descSoundList = mMiddleAudioListAdapter?.stringAudioUrl
        issueDetail.soundList = mBottomAudioListAdapter?.stringAudioUrl
        issueDetail.imgList = mBottomPicListAdapter?.stringImageUrl
        issueDetail.videoList = mBottomVideoListAdapter?.formVideos
        issueDetail.description = etDescription?.text?.toString() ?: ""
    }

    /**
     * Same mapping as fillIssueInfo, but for ExtraMediaInterface; the VisitRecordCommitData
     * overload below copies fewer fields.
     */
    fun fillUploadInfo(formUpload: ExtraMediaInterface) {
        formUpload.descSoundList = mMiddleAudioListAdapter?.stringAudioUrl
        formUpload.soundList = mBottomAudioListAdapter?.stringAudioUrl
        formUpload.imgList = mBottomPicListAdapter?.stringImageUrl
        formUpload.videoList = mBottomVideoListAdapter?.formVideos
        formUpload.description = etDescription?.text?.toString() ?: ""
    }

    /**
     * An empty string is ignored, so any text already in the description field is kept.
     */
    fun initAddMediaInfoStr(str: String) {
        if (!TextUtils.isEmpty(str)) {
            binding.etDescription.setText(str)
        }
    }

    /**
     * Replaces each adapter's contents entirely, and a null list becomes an empty one, which
     * clears that adapter. For example, imgList ["a"] becomes UploadImageData(2, "a", "a"),
     * passing the same URL twice. The description is overwritten only when it is non-empty.
     */
    fun initDetailMediaInfo(info: ExtraMediaInterface) {
        mMiddleAudioListAdapter!!.replaceAll(info.descSoundList?.map {
            UploadAudioData(2, it)
        } ?: mutableListOf())

        mBottomAudioListAdapter!!.replaceAll(info.soundList?.map {
            UploadAudioData(2, it)
        } ?: mutableListOf())

        mBottomPicListAdapter!!.replaceAll(info.imgList?.map {
            UploadImageData(2, it, it)
        } ?: mutableListOf())

        mBottomVideoListAdapter!!.replaceAll(info.videoList?.map {
            UploadVideoData(
                it.thumbnailUrl,
                it.url,
                it.duration,
                2
            )
        } ?: mutableListOf())

        if (!info.description.isNullOrEmpty()) {
            binding.etDescription.setText(info.description)
        }

    }


    /**
     * Uses the same permission gate as clickExtraVoice, and calls init on the reused click window
     * after show on every open, before attaching the listener.
     */
    private fun clickVoice2Text() {
        if (!PermissionUtil.hasPermissions(mContext, AUDIO_PERMISSION)) {
            PermissionUtil.applyPermissiomNew(
                mContext,
                AUDIO_PERMISSION,
                mContext.resources.getString(R.string.permission_message_menu_makefeng),
                object : PermissionUtil.OnPermissionCallback {
                    override fun onDenied(isPermanent: Boolean, mPermissions: Array<String>) {
                    }

                    override fun onGranted(mPermissions: Array<String>) {
                    }
                })
        } else {
            if (mRecordVoiceClickWindow == null) {
                mRecordVoiceClickWindow = RecordVoiceClickWindow(mContext)
            }
            mRecordVoiceClickWindow!!.show()
            mRecordVoiceClickWindow!!.init()
            mRecordVoiceClickWindow!!.setRecordEventListener(mRecordClickEventListener)
        }
    }

    /**
     * Shows the extra hint line with redHint. The description hint is replaced only when extraHint
     * is not blank; otherwise the constructor's hint stays.
     */
    fun initHint(redHint: String, extraHint: String = "") {
        binding.tvExtraHint.visibility = View.VISIBLE
        binding.tvExtraHint.text = redHint

        if (extraHint.isNotBlank())
            binding.etDescription.hint = extraHint

    }

    /**
     * A finished touch recording is appended to the bottom audio list, with its duration stored as
     * a string.
     */
    private val mRecordTouchEventListener: RecordVoiceTouchWindow.RecordTouchEventListener =
        RecordVoiceTouchWindow.RecordTouchEventListener { path, duration ->
            MaxLog.d(TAG, "RecordTouchEventListener:$path")
            mBottomAudioListAdapter!!.uploadData(
                UploadAudioData(path, duration.toString(), 0)
            )
        }
    /**
     * The click recorder sends finished clips to the middle audio list and recognised speech to
     * the description field.
     */
    private val mRecordClickEventListener: RecordVoiceClickWindow.RecordClickEventListener =
        object : RecordVoiceClickWindow.RecordClickEventListener {
            override fun onFinishedRecord(audioPath: String, recordTime: Int) {
                MaxLog.e("MediaAddModule::onFinishedRecord ====> $mMiddleAudioListAdapter")
                mMiddleAudioListAdapter!!.uploadData(
                    UploadAudioData(audioPath, recordTime.toString(), 0)
                )
            }

            override fun onCancelRecord() {
                MaxLog.e("MediaAddModule::onFinishedRecord ====> ")
            }

            // The result may be null and is passed on unchanged to updateRecognizeText.
            override fun recognizeResultCallBack(result: String?) {
                LogUtils.i("MediaAddModule::null ====>" + result + " ")
                updateRecognizeText(result)
            }

        }

    // 更新识别文字
    private fun updateRecognizeText(text: String?) {
        // Inserts the text at the cursor. With the text "ab" and the cursor at 1, "X" gives "aXb".
        // A cursor at the end (index equal to length) or a selectionStart of -1 takes the append
        // branch.
        val index = etDescription!!.selectionStart
        val editable = etDescription!!.editableText
        if (index < 0 || index >= editable.length) {
            editable.append(text)
        } else {
            editable.insert(index, text)
        }
    }

    /**
     * This overload copies only the three bottom lists; descSoundList and the description are not
     * set.
     */
    fun fillUploadInfo(formUpload: VisitRecordCommitData) {
        formUpload.apply {
            soundList = mBottomAudioListAdapter?.stringAudioUrl
            imgList = mBottomPicListAdapter?.stringImageUrl
            videoList = mBottomVideoListAdapter?.formVideos
        }

    }


    /**
     * Reports only the video adapter's isUploadSuccess; image and audio uploads are not checked
     * here.
     */
    fun isUploadComplete() = mBottomVideoListAdapter!!.isUploadSuccess
}
