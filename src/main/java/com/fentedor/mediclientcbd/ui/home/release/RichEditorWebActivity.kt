package com.fentedor.mediclientcbd.ui.home.release

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.dialog.AlertDialog
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils
import com.zallalio.picture.PictureSelector
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack
import com.fentedor.mediclientcbd.databinding.ActivityRichEditorWebBinding
import com.fentedor.mediclientcbd.file.UploadFileManager
import com.fentedor.mediclientcbd.permission.PermissionUtil
import com.fentedor.mediclientcbd.util.ToastUtil

class RichEditorWebActivity : BaseSwileBackActivity<IPresenter<*>>() {
    private lateinit var binding: ActivityRichEditorWebBinding
    var hintContent = "请输入正文..."
    private var saveDialog: AlertDialog? = null
    override fun initTitle() {
        titleBar.run {
            setNavTitle(R.string.release_article)
            setNavRightText("下一步", R.id.right) { nextRelease() }
        }
    }

    private fun initEditTile() {
        binding.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                var hintTips = ""
                var hintColor = resources.getColor(R.color.color_999999)
                // A title of 1 to 6 characters shows how many are still missing. For example, 4
                // characters gives a count of 2. At 6 the count is 0 and the tip is hidden. An
                // empty title falls to the else branch, so no tip is shown.
                if ((binding.edtTitle.text.length >= 1) && (binding.edtTitle.text.length < 7)) {
                    val count: Int = 6 - binding.edtTitle.text.length
                    if (count > 0) {
                        hintTips = "标题最少6个字，您还差${count}个字"
                        binding.tvTitleTips.setTextColor(hintColor)
                    }
                    binding.tvTitleTips.visibility = if (count > 0) View.VISIBLE else View.GONE
                } else if (binding.edtTitle.text.length > 42) {
                    // Titles over 42 characters show the excess in red. For example, 45 characters
                    // reports 3 over the limit.
                    val count: Int = binding.edtTitle.text.length - 42
                    hintTips = "标题最多42个字，您超出${count}个字"
                    hintColor = resources.getColor(R.color.color_D0021B)
                    binding.tvTitleTips.visibility = View.VISIBLE
                } else {
                    binding.tvTitleTips.visibility = View.GONE
                }
                // Text and colour are written only when a tip exists. Otherwise the visibility set
                // above already hides any stale text.
                if (!TextUtils.isEmpty(hintTips)) {
                    binding.tvTitleTips.setTextColor(hintColor)
                    binding.tvTitleTips.text = hintTips
                }

            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // The formatting toolbar is hidden while the title has focus and shown again once focus
        // leaves it.
        binding.edtTitle.onFocusChangeListener = View.OnFocusChangeListener { view: View, b: Boolean ->
            binding.toolbarLayout.visibility =
                if (b) View.GONE else View.VISIBLE
        }
    }

    private fun nextRelease() {
        val htmlContent: String? = binding.editor.html
        val title: String = binding.edtTitle.text.toString()
        if (TextUtils.isEmpty(title)) {
            ToastUtil.normal("请输入标题")
            return
        } else if (title.length < 6 || title.length > 42) {
            ToastUtil.normal(R.string.hint_article_title_size)
            return
        } else if (TextUtils.isEmpty(htmlContent)) {
            ToastUtil.normal("请输入内容")
            return
        }
        MaxLog.i("html: $htmlContent")
        val bundle = Bundle()
        // The next step receives the title and the editor HTML under the keys "title" and "html",
        // so the receiver must read the same keys.
        bundle.putString("title", title)
        bundle.putString("html", htmlContent)
        val intent = Intent()
        intent.setClass(this@RichEditorWebActivity, ReleaseArticleStep2Activity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun pictureSelect() {
        PermissionUtil.applyPermissiomNew(
                this@RichEditorWebActivity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
            resources.getString(R.string.permission_message),
            object :
                PermissionUtil.OnPermissionCallback {
                override fun onGranted(mPermissions: Array<String>) {
                    PictureSelector.create(this@RichEditorWebActivity)
                        .isSingleModel(true)
                        .enableCrop(true)
                        .withAspectRatio(16, 9)
                        .forResult({ selectList ->
                            if (selectList != null && selectList.isNotEmpty()) {
                                uploadImageList(selectList)
                            }
                        })
                }

                // Denial is ignored, and no image is inserted.
                override fun onDenied(hasAlways: Boolean, mPermissions: Array<String>) {}
            })
    }

    /**
     * 显示保存草稿的提示dialog
     */
    private fun showSaveDialog() {
        // The dialog is built once and kept. Later calls only re-show it if it is not already
        // visible.
        if (saveDialog == null) {
            saveDialog = AlertDialog.Builder(this@RichEditorWebActivity,
                R.style.BottomDialogStyle
            )
                .setContentView(R.layout.dialog_release_article_cancle)
                .show()
            saveDialog?.run {
                // The no-save button just closes the dialog and stays on the page. The save button
                // also finishes this activity.
                this.setOnClickListener(R.id.tv_dialog_no_save) {
                    saveDialog?.dismiss()
                }
                this.setOnClickListener(R.id.tv_dialog_save) {
                    saveDialog?.dismiss()
                    this@RichEditorWebActivity.finish()
                }
            }
        } else if (saveDialog != null && !saveDialog!!.isShowing) {
            saveDialog?.show()
        }
    }

    override fun initView() {
        // This binds to the first child of the content frame, so the content view must already be
        // set when initView runs.
        binding = ActivityRichEditorWebBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                0
            )
        )
        initEditTile()
        binding.editor.setEditorFontSize(22)
        binding.editor.setEditorFontColor(resources.getColor(R.color.color_333333))
        binding.editor.setPadding(15, 15, 15, 15)
        binding.editor.setPlaceholder(hintContent)
        // Once the editor text becomes empty, every format button loses its highlight and the
        // placeholder is set again.
        binding.editor.setOnTextChangeListener {
            if (TextUtils.isEmpty(it)) {
                clearAllSelect()
                binding.editor.setPlaceholder(hintContent)
            }
        }
    }

    private fun getTestHtml(): String {
        return "<strong>加粗</strong>\n    \n    <u>下划线</u>\n    \n    <em>斜体</em>\n    <h1>标题1</h1>\n    <h3>标题3</h3>\n    <blockquote>段落</blockquote>\n    <ul>\n     <li>无序</li>\n     <li>145</li>\n    </ul>\n    <ol>\n     <li>有序</li>\n     <li>哈哈</li>\n    </ol>\n    <a href=\"http://www.baidu.com\">百度超链接</a>\n    \n    <s>中线</s>\n    \n    <img src=\"https://img.sample-host.example/image/c4f3c3bd-3588-4d40-a04c-8ebd72f7b6fe.jpg\" id=\"907746467\" uploading=\"true\">"
    }

    private fun clearAllSelect() {
        binding.actionBold.isSelected = false
        binding.actionUnderline.isSelected = false
        binding.actionHeading1.isSelected = false
        binding.actionBlockquote.isSelected = false
        binding.actionInsertBullets.isSelected = false
        binding.actionInsertNumbers.isSelected = false
    }

    fun onClickView(view: View) {
        val imageButton = view as ImageButton
        val id = view.getId()
        // The highlight is toggled before the dispatch below, so the branches see the new state.
        imageButton.isSelected = !imageButton.isSelected
        when (id) {
            R.id.action_undo -> binding.editor.v()
            R.id.action_redo -> binding.editor.o()
            R.id.action_bold -> binding.editor.q()
            R.id.action_underline -> binding.editor.t()
            R.id.action_heading1 -> binding.editor.setHeading(1)
            R.id.action_blockquote -> binding.editor.p()
            R.id.action_insert_bullets -> {
                // Bullets and numbering are highlighted exclusively. Turning one on clears the
                // other, but turning one off leaves the other unchanged.
                if (imageButton.isSelected) {
                    binding.actionInsertNumbers.isSelected = false
                }
                binding.editor.r()
            }
            R.id.action_insert_numbers -> {
                if (imageButton.isSelected) {
                    binding.actionInsertBullets.isSelected = false
                }
                binding.editor.s()
            }
            R.id.action_insert_image -> pictureSelect()
        }
    }

    override fun initData() {}
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_rich_editor_web
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun showLoading(reLoadingMessage: String?) {}
    override fun showEmpty(emptyTips: String?) {}
    override fun hideLoading() {}
    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTouchCancel(false)
        StatusBarUtil.setStatusLightModeColor(this, R.color.statusBar)
    }

    private fun uploadImageList(imageList: List<String>) {
        UploadFileManager.getInstance().uploadImage(imageList, object : ParseUploadCallBack() {
            override fun onBefore() {}
            override fun onSuccess(images: MutableList<String>) {
                super.onSuccess(images)
                Log.e(
                    "RichEidtorWebAcitivty",
                    "当前的线程：" + Thread.currentThread().getName()
                )
                // Only the first uploaded URL is inserted. Single-selection mode means the list
                // normally holds one entry.
                binding.editor.m(images[0], "fentedor")
                binding.editor.g()
                SoftKeyboardUtils.openSoftKeyboard(binding.edtTitle)
                binding.editor.l()

            }

            override fun onAfter() {}
        })
    }

}
