/*
 * Runs the second step of publishing an article. It takes the title and HTML body from the
 * launching intent and lets the user pick and crop a cover image, which is uploaded at once. The
 * user also chooses tags through SelectDiseaseTagActivity, an application type and a paid-use
 * toggle, and the activity then posts everything as JSON to the content submit endpoint. The cover
 * URL, tag lists and toggle live in fields that submitArticle reads, so publishing is refused
 * until the upload callback has set imageUrl and a tag result has filled tagIdList. There is no
 * presenter; network calls go straight through HttpUtil, and on success the activity broadcasts a
 * home refresh over RxBus, finishes and opens HomeActivity.
 */
package com.fentedor.mediclientcbd.ui.home.release

import android.Manifest
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.permissionx.guolindev.PermissionX
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.dialog.AlertDialog
import com.zallalio.common.file.FileUtil
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.log.MaxLog
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.live.ui.bean.UploadImageBean
import com.zallalio.picture.PictureSelector
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityReleaseArticleStep2Binding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.home.HomeActivity
import com.fentedor.mediclientcbd.ui.home.release.bean.ReleaseArticleBean
import com.fentedor.mediclientcbd.ui.tag.SelectDiseaseTagActivity
import com.fentedor.mediclientcbd.util.ToastUtil

/**
 * 发布文章
 */
class ReleaseArticleStep2Activity : BaseSwileBackActivity<IPresenter<*>>() {
    /**
     * The ids and names are filled separately from the picker's comma-joined strings, each without
     * duplicates, and only the ids are sent on publish.
     */
    private val tagIdList: MutableList<String> = ArrayList()
    private val tagNameList: MutableList<String> = ArrayList()
    /**
     * Requested when the view is set up; if any of them is denied the page closes.
     */
    private val permission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private lateinit var binding: ActivityReleaseArticleStep2Binding
    /**
     * Set only by a successful upload; a failed upload leaves any earlier URL in place.
     */
    private var imageUrl: String? = null
    /**
     * title and html stay null when the intent has no extras, and are then sent as null.
     */
    private var title: String? = null
    private var html: String? = null

    /**
     * Flipped by the price icon and sent as payStatus "1" or "0".
     */
    private var isAgreeUse = false

    override fun initData() {
    }

    /**
     * Extras are read here, so title and html are available before any view callback can call
     * submitArticle.
     */
    override fun initTitle() {
        titleBar.setNavTitle(R.string.release_article)
        titleBar.setNavRightText("发布", R.id.right) { submitArticle() }
        val bundle = intent.extras
        if (bundle != null) {
            title = bundle.getString("title")
            html = bundle.getString("html")
        }
    }

    override fun initView() {
        // Binds to the first child of the content frame, which is the layout named by
        // getContentViewLayoutID, instead of inflating a new one.
        binding =
            ActivityReleaseArticleStep2Binding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        requestPermission()
        // One span object colours the trailing asterisk of all three labels.
        val asteriskColorSpan = ForegroundColorSpan(resources.getColor(R.color.color_BE3468))
        // For "添加封面*", length 5 gives the span range [4, 5), which is exactly the asterisk.
        val spannableString = SpannableString("添加封面*")
        spannableString.setSpan(
            asteriskColorSpan,
            spannableString.length - 1,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvAddImage.text = spannableString
        val tagSpannableString = SpannableString("标签*")
        tagSpannableString.setSpan(
            asteriskColorSpan,
            tagSpannableString.length - 1,
            tagSpannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvTagTitle.text = tagSpannableString
        val typeSpannableString = SpannableString("类型*")
        typeSpannableString.setSpan(
            asteriskColorSpan,
            tagSpannableString.length - 1,
            tagSpannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvType.text = typeSpannableString
        binding.ivImage.setOnClickListener {
            showSelectImage()
        }
        binding.llTag.setOnClickListener {
            val intent = Intent(
                this,
                SelectDiseaseTagActivity::class.java
            )
            // The current selection goes to the picker as comma-joined strings, and showTagStr
            // also refreshes the tag label as a side effect. Request code 3000 is matched in
            // onActivityResult.
            val tags = showTagStr()
            intent.putExtra("selectTagNameList", tags)
            intent.putExtra("selectTagIdList", getTagIds())
            startActivityForResult(intent, 3000)
        }
        binding.ivPriceSelect.setOnClickListener {
            isAgreeUse = !isAgreeUse
            binding.ivPriceSelect.setImageResource(if (isAgreeUse) R.drawable.ic_select_members_selected else R.drawable.ic_select_members_normal)
        }
    }

    /**
     * There is no presenter; the activity makes its own HTTP calls.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun showLoading(message: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(message: String?) {

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_release_article_step2
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    /**
     * Joins ids with commas and no trailing separator, e.g. ["12", "7"] gives "12,7"; an empty
     * list gives "".
     */
    private fun getTagIds(): String {
        var tags = ""
        for ((count, tag) in tagIdList.withIndex()) {
            if (count == 0) {
                tags += tag
            } else {
                tags += ",$tag"
            }
        }

        return tags
    }

    private var saveDialog: AlertDialog? = null
    /**
     * The dialog is built once and reused. "No save" only dismisses it, while "save" dismisses it
     * and closes the page without sending anything.
     */
    private fun showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = AlertDialog.Builder(this, R.style.BottomDialogStyle)
                .setContentView(R.layout.dialog_release_article_cancle)
                .show()
            saveDialog?.let {
                it.setOnClickListener(R.id.tv_dialog_no_save) { _ -> it.dismiss() }
                it.setOnClickListener(R.id.tv_dialog_save) { v ->
                    it.dismiss()
                    finish()
                }
            }
        } else {
            // Guards against calling show on a dialog that is already visible.
            if (!saveDialog!!.isShowing) {
                saveDialog!!.show()
            }
        }
    }

    private fun showSelectImage() {
        // Allows a single image, cropped to a 5:4 ratio; only the first result path is used.
        PictureSelector.create(this)
            .isSingleModel(true)
            .enableCrop(true)
            .withAspectRatio(5, 4)
            .forResult { result ->
                if (result != null && result.size > 0) {
                    val imagePath = result[0] as String
                    MaxLog.i("showSelectImage: $imagePath")
                    // The local file is shown before the upload finishes; onFailure restores the
                    // placeholder if the upload fails.
                    ImageLoader.getInstance().loadLocalImage(
                        this@ReleaseArticleStep2Activity,
                        result[0] as String,
                        binding.ivImage,
                        R.drawable.add_release_image
                    )

                    uploadImage(result[0] as String)
                }
            }
    }

    /**
     * Builds the same comma-joined form as getTagIds, but from names, and writes it to the tag
     * label before returning it.
     */
    private fun showTagStr(): String {
        var tags = ""
        for ((count, tag) in tagNameList.withIndex()) {
            if (count == 0) {
                tags += tag
            } else {
                tags += ",$tag"
            }
        }

        binding.tvTag.text = tags
        return tags
    }

    private fun submitArticle() {
        // Checks run in order (cover first, then tags), and each failure shows a toast and stops.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.normal("请选择封面")
            return
        }

        if (tagIdList.isNullOrEmpty()) {
            ToastUtil.normal("请选择标签")
            return
        }

        // The checked button's position in the group decides the type: index 0 maps to 1 (open)
        // and any other index to 0.
        val radioButton = findView(binding.rgType.checkedRadioButtonId) as RadioButton?
        val radioId = binding.rgType.indexOfChild(radioButton)

        val applyType: Int = if (radioId == 0) {
            1 //开放申请
        } else {
            0 //关闭申请
        }

        val releaseArticleBean = ReleaseArticleBean()
        releaseArticleBean.type = "3"
        releaseArticleBean.title = title
        releaseArticleBean.content = html
        releaseArticleBean.icon = imageUrl
        releaseArticleBean.tags = tagIdList
        releaseArticleBean.payStatus = if (isAgreeUse) "1" else "0";
        releaseArticleBean.applyType = applyType
        MaxLog.i("releaseArticleBean: " + JsonUtil.toJsonString(releaseArticleBean))

        // On success the page toasts, posts the home-update event, finishes, and then starts
        // HomeActivity from the finishing activity.
        HttpUtil.getInstance().httPostJson("/content/submit/", releaseArticleBean, object : ParseCallback<String>() {
            override fun onSuccess(data: String?, responseCode: ResponseCode?, count: Int) {
                ToastUtil.normal("发布成功！")
                RxBus.getDefault().post("EVENT_HOME_DATA_UPDATE", "文章")
                finish()
                ActivityStartUtil.gotoActivity(
                    this@ReleaseArticleStep2Activity,
                    HomeActivity::class.java
                )
            }
        }, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the current tags untouched.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            3000 -> {
                if (data == null) {
                    return
                }

                // Both lists are cleared first, so a picker result replaces the selection rather
                // than adding to it.
                tagIdList.clear()
                tagNameList.clear()
                // These locals shadow the fields of the same names; the field lists are reached
                // through this below.
                val tagNameList: String? = data.getStringExtra("selectTagNameList")
                val tagIdList: String? = data.getStringExtra("selectTagIdList")

                if (!TextUtils.isEmpty(tagNameList)) {
                    val tagNameArr =
                        tagNameList?.split(",")?.toTypedArray()
                    if (tagNameArr != null) {
                        for (i in tagNameArr.indices) {
                            // Repeated names are skipped, e.g. "a,b,a" yields [a, b].
                            if (!this.tagNameList.contains(tagNameArr[i])) {
                                this.tagNameList.add(tagNameArr[i])
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(tagIdList)) {
                    val tagIdArr =
                        tagIdList?.split(",")?.toTypedArray()
                    if (tagIdArr != null) {
                        for (i in tagIdArr.indices) {
                            if (!this.tagIdList.contains(tagIdArr[i])) {
                                this.tagIdList.add(tagIdArr[i])
                            }
                        }
                    }
                }

                // Refreshes the tag label from the rebuilt name list.
                showTagStr()
            }
        }
    }

    /**
     * 上传照片
     */
    private fun uploadImage(path: String) {
        // The file and a fixed "jpg" suffix are sent as request parameters, whatever the picked
        // file's real format.
        val params = RequestParams()
        params.put("file", FileUtil.getFileByPath(path))
        params.put("suffix", "jpg")
        HttpUtil.getInstance().httPost("/upload/img/", params, object : ParseCallback<UploadImageBean>() {
            override fun onFailure(code: ResponseCode?, i: Int) {
                super.onFailure(code, i)
                ToastUtil.normal("上传失败，请重新选择")
                binding.ivImage.setImageResource(R.drawable.add_release_image)
            }

            // Storing the returned URL is what unlocks submitArticle's cover check.
            override fun onSuccess(bean: UploadImageBean, responseCode: ResponseCode, i: Int) {
                imageUrl = bean.url
                MaxLog.i("uploadImage: $imageUrl")
            }
        }, "")
    }

    /**
     * 请求所需权限，未全部授予时关闭页面
     */
    fun requestPermission() {
        // If any permission is denied the page closes; the granted and denied lists are not used.
        PermissionX.init(this)
            .permissions(permission.toList())
            .request { allGranted, grantedList, deniedList -> if (!allGranted) finish() }
    }
}
