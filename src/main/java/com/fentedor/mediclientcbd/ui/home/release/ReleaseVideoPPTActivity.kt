/*
 * Lets the user publish either a video (type "0") or a PDF document (any other type) along with a
 * cover image, tags, a title, a description, a paid-use flag and an apply type. Choosing the main
 * file goes through showSelectVideo or the system file picker and onActivityResult into
 * uploadFile, whose callbacks set fileUploadStatus and redraw the progress area through
 * showUploadView. The cover goes through showSelectImage and uploadImage to fill imageUrl. Tags
 * come back from SelectDiseaseTagActivity as comma-joined strings and fill tagIdList and
 * tagNameList. submitArticle posts only when the file URL, cover URL, tags and a finished upload
 * are all present, then broadcasts a refresh event and closes.
 */
package com.fentedor.mediclientcbd.ui.home.release

import android.Manifest
import com.permissionx.guolindev.PermissionX
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.bumptech.glide.Glide
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.dialog.AlertDialog
import com.zallalio.common.file.FileUtil
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.live.ui.bean.UploadImageBean
import com.zallalio.picture.PictureSelector
import com.dalbebex.video.player.controller.DefinitionController
import com.dalbebex.video.player.controller.StandardVideoController
import com.dalbebex.video.player.manager.VideoPlayerBuilder
import com.dalbebex.video.player.manager.VideoPlayerManager
import com.dalbebex.video.player.util.PlayerUtils
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData
import com.fentedor.mediclientcbd.databinding.ActivityReleaseVideoPptBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.file.FileChooseUtil
import com.fentedor.mediclientcbd.file.FileData
import com.fentedor.mediclientcbd.file.UploadFileManager
import com.fentedor.mediclientcbd.file.UploadRequestCallBack
import com.fentedor.mediclientcbd.permission.PermissionUtil
import com.fentedor.mediclientcbd.ui.chat.FileListActivity
import com.fentedor.mediclientcbd.ui.home.release.bean.ReleaseArticleBean
import com.fentedor.mediclientcbd.ui.tag.SelectDiseaseTagActivity
import com.fentedor.mediclientcbd.util.ToastUtil
import java.io.File

/**
 * No presenter is used, so the activity calls HttpUtil and UploadFileManager directly and keeps
 * all form state in its own fields.
 */
class ReleaseVideoPPTActivity : BaseSwileBackActivity<IPresenter<*>>() {
    private lateinit var mBinding: ActivityReleaseVideoPptBinding
    /**
     * "0" selects the video flow; any other value, including null when the extra is missing,
     * selects the PDF flow in every branch that compares it.
     */
    var type: String? = "0"
    private var title: String? = null
    private var filePath: String? = null
    /**
     * tagIdList and tagNameList are filled together from the tag picker result, and each is
     * de-duplicated on its own.
     */
    private var tagIdList: MutableList<String> = ArrayList()
    private var tagNameList: MutableList<String> = ArrayList()
    /**
     * Set only by a successful file upload; submitArticle refuses to post while it is empty.
     */
    private var fileUrl: String? = null
    private var imageUrl: String? = null
    private var fileThumbnail: Bitmap? = null
    private var saveDialog: AlertDialog? = null
    /**
     * Toggled by ivPriceSelect and sent as payStatus "1" when true and "0" when false.
     */
    private var isAgreeUse = false
    /**
     * Request code for the in-app FileListActivity picker, handled in onActivityResult.
     */
    val REQUEST_FILE_CODE = 2005
    /**
     * Request code for the system ACTION_GET_CONTENT picker, whose Uri is resolved to a path in
     * onActivityResult.
     */
    val REQUEST_FILE_CODE_NEW = 2006
    /**
     * Extensions are matched case-sensitively against the text after the last dot, so "pdf" is
     * accepted and "PDF" is rejected.
     */
    private var pptSuffix = arrayOf("pdf")
    /**
     * Joins the ids with commas and no trailing comma, e.g. ["3","7"] gives "3,7" and an empty
     * list gives "". It is sent to the tag picker so the current selection can be pre-checked.
     */
    private val tagIds: String
        private get() {
            val tagIds = StringBuilder()
            for (i in 0 until tagIdList.size) {
                tagIds.append(tagIdList[i])
                if (i != tagIdList.size - 1) tagIds.append(",")
            }
            return tagIds.toString()
        }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_release_video_ppt
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    /**
     * Returning null leaves the base class without a presenter, which the empty loading and
     * empty-state overrides below rely on.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun hideLoading() {}
    override fun showEmpty(s: String?) {}
    override fun showLoading(s: String?) {}
    override fun initData() {}
    override fun initTitle() {
        // If there are no extras, type keeps its "0" default and title stays null, so the nav
        // title falls back to an empty string.
        val bundle = intent.extras
        if (bundle != null) {
            type = bundle.getString("type")
            title = if (type == "0") {
                resources.getString(R.string.release_video)
            } else {
                resources.getString(R.string.release_ppt)
            }
        }
        titleBar.setNavTitle(title ?: "")
        // The right-hand button reopens the same picker as the add button, but first refuses while
        // an upload is running (status 1).
        titleBar.setNavRightText("更换", R.id.right) {
            PermissionUtil.applyPermissiomNew(this@ReleaseVideoPPTActivity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
                    resources.getString(R.string.permission_message),
                    object : PermissionUtil.OnPermissionCallback {
                        override fun onGranted(permissions: Array<String>) {
                            if (fileUploadStatus == 1) {
                                ToastUtil.normal("正在上传文件，请稍后操作")
                                return
                            }
                            if (type == "0") {
                                selectContent()
                            } else {
                                val intent = Intent(Intent.ACTION_GET_CONTENT)
                                intent.type = "*/*"
                                intent.addCategory(Intent.CATEGORY_OPENABLE)
                                startActivityForResult(intent, REQUEST_FILE_CODE_NEW)
                            }
                        }

                        // A denied permission leaves the screen unchanged, with no message.
                        override fun onDenied(never: Boolean, permissions: Array<String>) {}
                    })
        }
    }

    override fun initView() {
        // The binding attaches to the view already placed in the content frame, so no second copy
        // of the layout is inflated.
        val rootView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        mBinding = ActivityReleaseVideoPptBinding.bind(rootView)
        mBinding.contentLayout.btnContentAdd.text = if (type == "0") {
            "选择视频"
        } else {
            "选择内容"
        }
        val fontColor = R.color.color_BE3468
        var requiredLabel = SpannableString("添加封面*")
        // The span covers only the last character, the asterisk; e.g. a three-character label gets
        // the colour on indices 2 to 3.
        requiredLabel.setSpan(ForegroundColorSpan(resources.getColor(fontColor)), requiredLabel.length - 1, requiredLabel.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvAddImage.text = requiredLabel
        requiredLabel = SpannableString("标签*")
        requiredLabel.setSpan(ForegroundColorSpan(resources.getColor(fontColor)), requiredLabel.length - 1, requiredLabel.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvTagTitle.text = requiredLabel
        requiredLabel = SpannableString("标题*")
        requiredLabel.setSpan(ForegroundColorSpan(resources.getColor(fontColor)), requiredLabel.length - 1, requiredLabel.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvTitle.text = requiredLabel
        requiredLabel = SpannableString("类型*")
        requiredLabel.setSpan(ForegroundColorSpan(resources.getColor(fontColor)), requiredLabel.length - 1, requiredLabel.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvType.text = requiredLabel
        // Blocked while the main file is uploading (status 1), so that a cover change cannot
        // interleave with the file upload.
        mBinding.ivImage.setOnClickListener(View.OnClickListener {
            if (fileUploadStatus == 1) {
                ToastUtil.normal("正在上传文件，请稍后操作")
                return@OnClickListener
            }
            PermissionUtil.applyPermissiomNew(this@ReleaseVideoPPTActivity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
                    resources.getString(R.string.permission_message),
                    object : PermissionUtil.OnPermissionCallback {
                        override fun onGranted(permissions: Array<String>) {
                            showSelectImage()
                        }

                        override fun onDenied(never: Boolean, permissions: Array<String>) {}
                    })
        })
        // The tag picker is started with the current names and ids. showTagStr also refreshes
        // tvTag as a side effect, and the result returns under request code 3000.
        mBinding.llTag.setOnClickListener(View.OnClickListener {
            if (fileUploadStatus == 1) {
                ToastUtil.normal("正在上传文件，请稍后操作")
                return@OnClickListener
            }
            val intent = Intent(this@ReleaseVideoPPTActivity, SelectDiseaseTagActivity::class.java)
            intent.putExtra("selectTagNameList", showTagStr())
            intent.putExtra("selectTagIdList", tagIds)
            startActivityForResult(intent, 3000)
        })
        mBinding.ivPriceSelect.setOnClickListener(View.OnClickListener {
            // The flag and its icon are flipped together, so the icon always matches what
            // submitArticle will send as payStatus.
            isAgreeUse = !isAgreeUse
            mBinding.ivPriceSelect.setImageResource(if (isAgreeUse) R.drawable.ic_select_members_selected else R.drawable.ic_select_members_normal)
        })
        mBinding.contentLayout.btnContentAdd.setOnClickListener(View.OnClickListener {
            PermissionUtil.applyPermissiomNew(this@ReleaseVideoPPTActivity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
                    resources.getString(R.string.permission_message),
                    object : PermissionUtil.OnPermissionCallback {
                        override fun onGranted(permissions: Array<String>) {
                            if (type == "0") {
                                selectContent()
                            } else {
                                val intent = Intent(Intent.ACTION_GET_CONTENT)
                                intent.type = "*/*"
                                intent.addCategory(Intent.CATEGORY_OPENABLE)
                                startActivityForResult(intent, REQUEST_FILE_CODE_NEW)
                            }
                        }

                        override fun onDenied(never: Boolean, permissions: Array<String>) {}
                    })
        })
        mBinding.contentLayout.tvTips.setOnClickListener(View.OnClickListener {
            // The tips text doubles as a retry button, but only after a failure (status 3); in
            // other states tapping it does nothing.
            if (fileUploadStatus == 3) {
                uploadFile()
            }
        })
        // All validation happens in submitArticle, so the button is never disabled.
        mBinding.btnRelease.setOnClickListener(View.OnClickListener { submitArticle() })
        mBinding.edtIntroduction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                mBinding.scrollLayout.scrollBy(0, 0)
            }
        })
    }

    /**
     * Video picks go straight to the gallery. Other types open FileListActivity, whose result
     * arrives under REQUEST_FILE_CODE.
     */
    fun selectContent() {
        if (fileUploadStatus == 1) {
            ToastUtil.normal("正在上传文件，请稍后操作")
            return
        }
        if (type == "0") {
            showSelectVideo()
        } else {
            ActivityStartUtil.gotoActivityReSult(this@ReleaseVideoPPTActivity, FileListActivity::class.java, null, REQUEST_FILE_CODE)
        }
    }

    // 0: none, 1: uploading, 2: uploaded, 3: upload failed
    private var fileUploadStatus = 0
    /**
     * The thumbnail is drawn at screen width by a 16:9 height; e.g. width 1080 gives 1080*9/16 =
     * 607 after integer division. It is kept in fileThumbnail for the player controller.
     */
    private fun showThumbnailView() {
        if (type == "0") {
            fileThumbnail = PlayerUtils.getVideoThumbnail(filePath, ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this) * 9 / 16, 2)
            mBinding.contentLayout.ivDefault.setImageBitmap(fileThumbnail)
        }
    }

    /**
     * Redraws the content area from fileUploadStatus. The progress argument matters only while
     * uploading (status 1).
     */
    private fun showUploadView(progress: Int) {
        when (fileUploadStatus) {
            1 -> {
                // Ignoring lower values keeps the bar from moving backwards on out-of-order
                // callbacks. onBefore resets the bar to 0 first, so each new upload starts from
                // zero.
                if (progress < mBinding.contentLayout.progressBar.progress) return
                mBinding.contentLayout.progressBar.progress = progress
                mBinding.contentLayout.tvTips.text = "已上传 $progress%"
                // A value outside 0..100 hides both the tips and the bar, while the cover overlay
                // stays visible.
                mBinding.contentLayout.tvTips.setVisibility(if (progress in 0..100) View.VISIBLE else View.GONE)
                mBinding.contentLayout.progressBar.visibility = if (progress in 0..100) View.VISIBLE else View.GONE
                mBinding.contentLayout.ivCover.visibility = View.VISIBLE
            }
            3 -> {
                val fontColor = R.color.color_BE3468
                val span = SpannableString("上传失败！重新上传")
                // Colours from index 5 to the end, which is the retry part of the text. Tapping
                // tvTips in this state calls uploadFile again.
                span.setSpan(ForegroundColorSpan(resources.getColor(fontColor)), 5, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                mBinding.contentLayout.tvTips.text = span
                mBinding.contentLayout.tvTips.visibility = View.VISIBLE
                mBinding.contentLayout.progressBar.visibility = View.GONE
                mBinding.contentLayout.ivCover.visibility = View.VISIBLE
            }
            // On success every overlay is hidden; for videos the play button is then offered
            // through showVideoView.
            2 -> {
                mBinding.contentLayout.tvTips.visibility = View.GONE
                mBinding.contentLayout.icPlay.visibility = View.GONE
                mBinding.contentLayout.btnContentAdd.visibility = View.GONE
                mBinding.contentLayout.progressBar.visibility = View.GONE
                mBinding.contentLayout.ivCover.visibility = View.GONE
                if (type == "0") {
                    showVideoView()
                }
            }
        }
    }

    private fun showSelectVideo() {
        (VideoPlayerManager.getInstance()).onDestroy(mBinding.contentLayout.videoPlayer)
        PictureSelector.create(this@ReleaseVideoPPTActivity).isSingleModel(true).enablePreview(false).isCompress(false)
                .setType(2).forResult { list ->
                    if (list != null && list.size > 0) {
                        mBinding.contentLayout.btnContentAdd.visibility = View.GONE
                        mBinding.contentLayout.icPlay.visibility = View.GONE
                        mBinding.contentLayout.videoPlayer.visibility = View.GONE
                        // Only the first selected item is used. The thumbnail is drawn from the
                        // local path before the upload starts, so the preview appears at once.
                        filePath = list[0]
                        MaxLog.i("uploadVideo filePath: $filePath")
                        showThumbnailView()
                        uploadFile()
                    }
                }
    }

    /**
     * Plays the local filePath, not the uploaded URL, and does nothing when no file has been
     * chosen.
     */
    private fun showVideoView() {
        if (TextUtils.isEmpty(filePath)) return
        mBinding.contentLayout.icPlay.visibility = View.VISIBLE
        mBinding.contentLayout.icPlay.setOnClickListener {
            mBinding.contentLayout.icPlay.visibility = View.GONE
            val controller: StandardVideoController = DefinitionController(this@ReleaseVideoPPTActivity)
            controller.goneTopBar()
            // Falls back to a bundled drawable when no thumbnail could be drawn.
            if (fileThumbnail != null) {
                controller.thumb.setImageBitmap(fileThumbnail)
            } else {
                controller.thumb.setImageResource(R.drawable.bg_release_file)
            }
            controller.goneFullscreen()
            VideoPlayerBuilder.build()
                    .videoView(mBinding.contentLayout.videoPlayer)
                    .playType(0)
                    .startTime(0L)
                    .controller(controller)
                    .title(title)
                    .url(filePath)
                    .start()
            mBinding.contentLayout.videoPlayer.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the comma-joined names, writes them to tvTag and returns them. Every call therefore
     * also updates the visible tag line.
     */
    private fun showTagStr(): String {
        val tagNames = StringBuilder()
        for (i in 0 until tagNameList.size) {
            tagNames.append(tagNameList[i])
            if (i != tagNameList.size - 1) tagNames.append(",")
        }
        mBinding.tvTag.text = tagNames.toString()
        return tagNames.toString()
    }

    private fun submitArticle() {
        // Apply type is 1 when the first radio button is checked and 0 otherwise; if none is
        // checked, indexOfChild gives -1, which also maps to 0.
        var rb = findView<RadioButton>(mBinding.rgType.checkedRadioButtonId)
        val position = mBinding.rgType.indexOfChild(rb)
        val state = if (position == 0) 1 else 0
        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // at a time.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileUrl)) {
            ToastUtil.normal("请选择文件")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtTitle.text)) {
            ToastUtil.normal("请输入标题")
            return
        }
        // The title must be 6 to 42 characters inclusive; e.g. 5 characters is rejected and 42 is
        // accepted.
        if (mBinding.edtTitle.length() < 6 || mBinding.edtTitle.length() > 42) {
            ToastUtil.normal(R.string.hint_article_title_size)
            return
        }
        if (tagIdList.isNullOrEmpty()) {
            ToastUtil.normal("请选择标签")
            return
        }
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.normal("请选择封面")
            return
        }
        // fileUrl can still hold a previous upload's URL while a new file is uploading, so this
        // status check is what blocks posting during a replacement upload.
        if (fileUploadStatus != 2) {
            ToastUtil.normal("您有正在上传的内容，请等待上传完毕再发布")
            return
        }
        val releaseArticleBean = ReleaseArticleBean()
        // The server type is "2" for the video flow and "4" for the PDF flow.
        releaseArticleBean.type = if (type == "0") "2" else "4"
        releaseArticleBean.title = mBinding.edtTitle.text.toString()
        releaseArticleBean.icon = imageUrl
        releaseArticleBean.tags = tagIdList
        releaseArticleBean.payStatus = if (isAgreeUse) "1" else "0"
        releaseArticleBean.materialUrl = fileUrl
        releaseArticleBean.description = mBinding.edtIntroduction.text.toString()
        releaseArticleBean.applyType = state
        MaxLog.i("releaseArticleBean: " + JsonUtil.toJsonString(releaseArticleBean))
        HttpUtil.getInstance().httPostJson("/content/submit/", releaseArticleBean, object : ParseCallback<String?>() {
            override fun onSuccess(data: String?, code: ResponseCode?, count: Int) {
                ToastUtil.normal("发布成功！")
                val fragmentTag = if (this@ReleaseVideoPPTActivity.type == "0") {
                    "视频"
                } else {
                    "幻灯片"
                }
                // Posts a refresh event carrying the tab name for the matching content kind before
                // the screen closes.
                RxBus.getDefault().post("EVENT_HOME_DATA_UPDATE", fragmentTag)
                finish()
            }
        }, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, so the previous selection stays
        // in place.
        if (resultCode == RESULT_OK && data != null) {
            // Both lists are cleared first, so the picker's result replaces the selection rather
            // than adding to it; e.g. "a,b,a" yields [a, b].
            if (requestCode == 3000) {
                tagIdList.clear()
                tagNameList.clear()
                val tagNames = data.getStringExtra("selectTagNameList")
                val tagIds = data.getStringExtra("selectTagIdList")
                if (!TextUtils.isEmpty(tagNames)) {
                    for (tagNameTemp in tagNames!!.split(",")) {
                        if (!tagNameList.contains(tagNameTemp)) tagNameList.add(tagNameTemp)
                    }
                }
                if (!TextUtils.isEmpty(tagIds)) {
                    for (tagIdTemp in tagIds!!.split(",")) {
                        if (!tagIdList.contains(tagIdTemp)) tagIdList.add(tagIdTemp)
                    }
                }
                showTagStr()
            } else if (requestCode == REQUEST_FILE_CODE) {
                val chatFileMessageData = data.getParcelableExtra<ChatFileMessageData?>("data")
                MaxLog.json(JsonUtil.toJsonString(chatFileMessageData))
                // A result with no suffix is rejected without showing the add button again.
                if (chatFileMessageData != null && !TextUtils.isEmpty(chatFileMessageData.suffix)) {
                    if (pptSuffix.contains(chatFileMessageData.suffix)) {
                        // The reader for an earlier file is released before filePath is
                        // overwritten.
                        if (!TextUtils.isEmpty(filePath)) mBinding.contentLayout.fileReaderView.onDestory()
                        filePath = chatFileMessageData.filePath
                        showFileView(filePath)
                    } else {
                        mBinding.contentLayout.btnContentAdd.visibility = View.VISIBLE
                        ToastUtil.normal("当前格式不支持，请选择 PDF 文件")
                    }
                } else {
                    ToastUtil.normal("当前格式不支持，请选择PDF文件")
                }
            } else if (requestCode == REQUEST_FILE_CODE_NEW) {
                if (data.data == null) {
                    ToastUtil.normal("当前格式不支持，请选择PDF文件")
                    return
                }
                // This local filePath shadows the field; the field is written only through
                // this.filePath once the extension passes.
                val filePath = FileChooseUtil.getInstance(this@ReleaseVideoPPTActivity).getChooseFileResultPath(data.data)
                if (filePath != null && !TextUtils.isEmpty(filePath)) {
                    // The last piece after splitting on "." is taken as the extension; e.g.
                    // "/sdcard/doc.pdf" gives "pdf". A path with no dot yields the whole path,
                    // which does not match.
                    val fileArr = filePath.split(".")
                    if (TextUtils.isEmpty(fileArr.last())) {
                        ToastUtil.normal("当前格式不支持，请选择PDF文件")
                        return
                    }
                    if (pptSuffix.contains(fileArr[fileArr.size - 1])) {
                        // Releases the previous reader only when a file was already loaded, then
                        // records and shows the new one.
                        if (!TextUtils.isEmpty(this.filePath)) mBinding.contentLayout.fileReaderView.onDestory()
                        this.filePath = filePath
                        showFileView(filePath)
                    } else {
                        // Shows the add button again so the user can pick another file after a
                        // wrong format.
                        mBinding.contentLayout.btnContentAdd.visibility = View.VISIBLE
                        ToastUtil.normal("当前格式不支持，请选择 PDF 文件")
                    }
                } else {
                    ToastUtil.normal("当前格式不支持，请选择PDF文件")
                }
            }
        }
    }

    /**
     * Hides the add button even for a null path, but returns before loading or uploading anything
     * in that case.
     */
    private fun showFileView(filePath: String?) {
        mBinding.contentLayout.btnContentAdd.visibility = View.GONE
        if (filePath == null) return
        // fileReaderView opens the file but stays hidden; the visible preview is pdfView.
        mBinding.contentLayout.fileReaderView.visibility = View.GONE
        mBinding.contentLayout.fileReaderView.openFile(filePath)
        try {
            mBinding.contentLayout.pdfView.visibility = View.VISIBLE
            val file = File(filePath)
            // Loading errors are caught and printed, so the upload below still starts even if the
            // preview fails.
            mBinding.contentLayout.pdfView.fromFile(file)
                    .enableSwipe(true)
                    .spacing(5)
                    .load()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every file shown here is uploaded at once; fileUrl is set only when that upload
        // succeeds.
        uploadFile()
    }

    /**
     * Without a chosen path nothing is sent and fileUploadStatus keeps its current value.
     */
    private fun uploadFile() {
        if (TextUtils.isEmpty(filePath)) return
        UploadFileManager.getInstance().uploadFile(filePath, object : UploadRequestCallBack() {
            // Runs before any progress arrives: the bar is reset to 0 and the status moves to 1,
            // which the busy checks elsewhere test.
            override fun onBefore() {
                mBinding.contentLayout.progressBar.progress = 0
                fileUploadStatus = 1
                showUploadView(0)
            }

            override fun onSuccess(list: List<String>?) {}
            override fun onSuccess(data: FileData?) {
                MaxLog.json(JsonUtil.toJsonString(data))
                // Status 2 is set even when data is null, in which case fileUrl keeps whatever it
                // held before.
                fileUploadStatus = 2
                if (data != null) {
                    fileUrl = data.url
                }
                showUploadView(0)
            }

            override fun onProgress(progress: Int) {
                MaxLog.i("progress: $progress")
                // Each progress tick re-asserts status 1 before redrawing.
                fileUploadStatus = 1
                showUploadView(progress)
            }

            override fun onError(msg: String?) {
                // Status 3 shows the retry text; fileUrl is left unchanged.
                fileUploadStatus = 3
                showUploadView(0)
            }

            override fun onAfter() {}
        })
    }

    /**
     * Releases the video player and the file reader bound to this screen and hides the PDF view.
     */
    override fun onDestroy() {
        super.onDestroy()
        (VideoPlayerManager.getInstance()).onDestroy(mBinding.contentLayout.videoPlayer)
        mBinding.contentLayout.fileReaderView.onDestory()
        mBinding.contentLayout.pdfView.visibility = View.GONE
    }

    /**
     * Pauses playback whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        (VideoPlayerManager.getInstance()).onPause(mBinding.contentLayout.videoPlayer)
    }

    /**
     * The dialog is built once and reused. Later calls show it again only if it is not already
     * showing. The save button dismisses and finishes; the other button only dismisses.
     */
    private fun showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = AlertDialog.Builder(this, R.style.BottomDialogStyle)
                    .setContentView(R.layout.dialog_release_article_cancle)
                    .show()
            if (saveDialog != null) {
                saveDialog!!.setOnClickListener(R.id.tv_dialog_no_save) {
                    saveDialog!!.dismiss()
                }
                saveDialog!!.setOnClickListener(R.id.tv_dialog_save) {
                    saveDialog!!.dismiss()
                    finish()
                }
            }
        } else {
            if (saveDialog != null && !saveDialog!!.isShowing) {
                saveDialog!!.show()
            }
        }
    }

    /**
     * Storage and camera permissions requested together by requestPermission.
     */
    private val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * The activity closes when the permission request reports anything short of full success.
     */
    fun requestPermission() {
        PermissionX.init(this)
                .permissions(permission.asList()).request { success: Boolean, _: List<String>, _: List<String> ->
                    if (!success) {
                        finish()
                    }
                }
    }

    /**
     * The picker crops to 16:9. The local file is shown through Glide with a placeholder while
     * uploadImage sends it to the server.
     */
    fun showSelectImage() {
        PictureSelector.create(this@ReleaseVideoPPTActivity).isSingleModel(true).enableCrop(true).withAspectRatio(16, 9).forResult { list ->
            if (list != null && list.size > 0) {
                MaxLog.i("showSelectImage local path: " + list[0])
                val file = File(list[0])
                val uri = Uri.parse(file.toString())
                val selectFile = File(list[0])
                val requestBuilder = Glide.with(this@ReleaseVideoPPTActivity).load(list[0]).placeholder(R.drawable.add_release_image)
                requestBuilder.into(mBinding.ivImage)
                uploadImage(list[0])
            }
        }
    }

    private fun uploadImage(path: String) {
        // The cover picked before is dropped, so only this upload's URL can be released.
        imageUrl = null
        val params = RequestParams()
        // The suffix is sent as "jpg" for every cover, whatever the extension of the picked file.
        params.put("file", FileUtil.getFileByPath(path))
        params.put("suffix", "jpg")
        HttpUtil.getInstance().httPost("/upload/img/", params, object : ParseCallback<UploadImageBean>() {
            override fun onSuccess(bean: UploadImageBean, responseCode: ResponseCode, i: Int) {
                // imageUrl gets a URL only here, so release needs a successful cover upload.
                imageUrl = bean.url
                MaxLog.i("uploadImage: $imageUrl")
            }

            override fun onFailure(code: ResponseCode?, count: Int) {
                super.onFailure(code, count)
                ToastUtil.normal("上传失败！")
                // On failure the preview reverts to the placeholder. imageUrl stays null, so
                // submitArticle will ask for a cover again.
                mBinding.ivImage.setImageResource(R.drawable.add_release_image)
            }
        }, "")
    }
}
