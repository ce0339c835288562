package com.fentedor.mediclientcbd.ui.home.release

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.dialog.AlertDialog
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.picture.PictureSelector
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack
import com.fentedor.mediclientcbd.databinding.ActivityRichEditorBinding
import com.fentedor.mediclientcbd.file.UploadFileManager
import com.fentedor.mediclientcbd.util.ToastUtil
import he.f_2
import java.util.Random
import com.bumptech.glide.request.target.SimpleTarget
import org.wordpress.aztec.Aztec
import org.wordpress.aztec.AztecText
import pd.b_2
import pd.s_2
import pd.t_2

class RichEditorActivity : BaseSwileBackActivity<IPresenter<*>>(), AztecText.e_2, AztecText.d_2, AztecText.g_2,
	f_2, s_2 {

	protected lateinit var aztec: Aztec

	private lateinit var binding: ActivityRichEditorBinding

	private var saveDialog: AlertDialog? = null

	override fun getStatusBarColor(): Int {
		return 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTouchCancel(false)
		StatusBarUtil.setStatusLightModeColor(
			this, R.color.statusBar)
	}

	override fun initTitle() {
		titleBar.setNavTitle(R.string.release_article)
		titleBar.setNavRightText("下一步", R.id.right) {
			nextRelease()
		}

		titleBar.setNavLeftText("取消") {
			showSaveDialog()
		}
	}

	override fun initView() {
		// The base class inflates getContentViewLayoutID. The binding attaches to that existing
		// root instead of inflating a second copy.
		binding = ActivityRichEditorBinding.bind(
			(findViewById<View>(android.R.id.content) as ViewGroup)
				.getChildAt(0))

		//设置监听
		initEditTile()

		//插入图片
		val galleryButton = qd.c_2(binding.toolbar)
		// The gallery and camera buttons both open the same picker.
		galleryButton.u(object :
			ud.b_2.a_2 {
			override fun onClick(view: View) {
				pictureSelect()
			}
		})

		val cameraButton = qd.b_2(binding.toolbar)
		cameraButton.u(object :
			ud.b_2.a_2 {
			override fun onClick(view: View) {
				pictureSelect()
			}
		})
		//初始化富文本
		aztec = Aztec.j
			.a(binding.editContent,
				binding.toolbar, this)
			.k(this)
			.i(this)
			.j(this)
			.l(this)
			.a(org.wordpress.aztec.plugins.wpcomments.a_2(binding.editContent))//评论
			.a(ee.b_2(binding.editContent))
			.a(ee.c_2(binding.editContent))
			.a(wd.a_2(binding.editContent))
			.a(be.b_2(binding.editContent))
			.a(galleryButton)
			.a(cameraButton)

		//设置历史
		initHistoryView()

		Log.i("nova==>: ", aztec.c().E0())
	}

	//设置历史
	private fun initHistoryView() {
		val mUndo = binding.ivUndo
		val mRedo = binding.ivRedo
		mUndo.setOnClickListener { aztec.c().N0() }
		mRedo.setOnClickListener { aztec.c().h0() }
	}

	override fun initData() {

	}

	override fun createPresenter(): Nothing? {
		return null
	}

	override fun getTargetView(): Nothing? {
		return null
	}

	override fun getContentViewLayoutID(): Int {
		return R.layout.activity_rich_editor
	}

	override fun showLoading(content: String?) {

	}

	override fun showEmpty(content: String?) {

	}

	override fun hideLoading() {

	}

	private fun initEditTile() {
		binding.edtTitle.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}
			override fun beforeTextChanged(
				s: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) {
			}

			override fun onTextChanged(
				s: CharSequence?,
				start: Int,
				before: Int,
				count: Int
			) {
				var warn = ""
				// The tip defaults to grey. Only the over-42 branch switches it to red.
				var lackingColor =
					resources.getColor(R.color.color_999999)
				// Lengths 1 to 8 show how many characters are missing: length 5 gives lackC 3,
				// "还差3个字". Length 8 gives lackC 0 and hides the tip. An empty title and lengths 9
				// to 42 hide it too.
				if (binding.edtTitle.text.length >= 1 && binding.edtTitle.text.length < 9) {
					val lackC = 8 - binding.edtTitle.text.length
					if (lackC > 0) {
						warn = "标题最少8个字，您还差${lackC}个字"
						binding.tvTitleTips.setTextColor(lackingColor)
					}
					binding.tvTitleTips.visibility =
						if (lackC > 0) View.VISIBLE else View.GONE


				} else if (binding.edtTitle.text.length > 42) {//超出
					// Length 45 reports an excess of 3.
					warn = "标题最多42个字，您超出${binding.edtTitle.text.length - 42}个字"
					lackingColor =
						resources.getColor(R.color.color_D0021B)
					binding.tvTitleTips.visibility = View.VISIBLE
				} else {
					binding.tvTitleTips.visibility = View.GONE
				}

				// Text and colour are set only when there is a warning. When the tip is hidden,
				// its old text stays but is not shown.
				if (!TextUtils.isEmpty(warn)) {
					binding.tvTitleTips.setTextColor(lackingColor)
					binding.tvTitleTips.text = warn
				}
			}
		})

		//设置焦点改变
		binding.edtTitle.onFocusChangeListener =
			OnFocusChangeListener { _, hasFocus ->
				binding.llToolbar.visibility =
					if (hasFocus) View.GONE else View.VISIBLE
				// This reads llToolbar's visibility, so it must run after the line above. The
				// divider then always matches the toolbar.
				binding.lineDivider.visibility =
					if (binding.llToolbar.visibility != View.VISIBLE) View.GONE else View.VISIBLE

			}
	}

	/**
	 * 插入图片的操作
	 * 向富文本编辑器中插入图片
	 */
	private fun insertImage(imageUrl: String) {
		// Glide loads the URL asynchronously. The image is inserted only when the bitmap is ready,
		// so nothing appears until the download finishes.
		Glide.with(this).asBitmap().load(imageUrl).into(object :
			SimpleTarget<Bitmap>() {
			override fun onResourceReady(
				resource: Bitmap,
				transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
			) {
				val result =
					nd.c_2.a(resource,
						aztec.c()
							.maxImagesWidth)

				val pair = generateAttributesForMedia(imageUrl, false)
				val id = pair.first
				val attrs = pair.second

				val newDrawable = BitmapDrawable(resources, result)
				aztec.c().R(newDrawable, attrs)
				aztec.b().b()
			}
		})
	}

	/**
	 * 生成一个属性类
	 */
	private fun generateAttributesForMedia(
		source: String,
		isVideo: Boolean
	): Pair<String, b_2> {
		// Ids are non-negative decimal strings from 0 up to Int.MAX_VALUE, exclusive.
		val id = Random().nextInt(Int.MAX_VALUE).toString()

		val attributes = b_2()
		attributes.e("src", source)
		attributes.e("id", id)
		// Every media item is tagged uploading="true". Videos also get video="true".
		attributes.e("uploading", "true")

		if (isVideo) {
			attributes.e("video", "true")
		}

		return Pair(id, attributes)
	}

	/**
	 * 下一步
	 */
	private fun nextRelease() {
		val html = binding.editContent.E0()
		val title = binding.edtTitle.text.toString()
		// Only emptiness is checked here. The 8 to 42 character tip does not block moving on. An
		// empty title is reported before empty content.
		if (TextUtils.isEmpty(title)) {
			ToastUtil.normal("请输入标题")
			return
		} else if (TextUtils.isEmpty(html)) {
			ToastUtil.normal("请输入内容")
			return
		}

		MaxLog.i("html: $html")

		// Step 2 receives the title and HTML under the keys "title" and "html".
		val bundle = Bundle()
		bundle.putString("title", title)
		bundle.putString("html", html)

		val intent = Intent()
		intent.setClass(this@RichEditorActivity, ReleaseArticleStep2Activity::class.java)
		intent.putExtras(bundle)
		startActivity(intent)
	}

	private fun getTestHtml(): String {
		return """
<strong>加粗</strong>
    
    <u>下划线</u>
    
    <em>斜体</em>
    <h1>标题1</h1>
    <h3>标题3</h3>
    <blockquote>段落</blockquote>
    <ul>
     <li>无序</li>
     <li>145</li>
    </ul>
    <ol>
     <li>有序</li>
     <li>哈哈</li>
    </ol>
    <a href="http://www.baidu.com">百度超链接</a>
    
    <s>中线</s>
    
    <img src="https://img.media.example/image/c4f3c3bd-3588-4d40-a04c-8ebd72f7b6fe.jpg" id="907746467" uploading="true">""".trimIndent()
	}

	override fun onMediaDeleted(attrs: b_2) {

	}

	override fun onImeBack() {
	}

	override fun onImageTapped(
		attrs: b_2,
		naturalWidth: Int,
		naturalHeight: Int
	) {

	}

	override fun onToolbarHeadingButtonClicked() {

	}

	override fun onToolbarCollapseButtonClicked() {

	}

	override fun onUndoEnabled() {

	}

	override fun onToolbarFormatButtonClicked(
		format: t_2,
		isKeyboardShortcut: Boolean
	) {

	}

	override fun onRedoEnabled() {

	}

	override fun onToolbarListButtonClicked() {

	}

	override fun onToolbarHtmlButtonClicked() {

	}

	override fun onToolbarExpandButtonClicked() {

	}

	override fun onToolbarMediaButtonClicked(): Boolean {
		return false
	}

	override fun onUndo() {

	}

	override fun onRedo() {

	}

	/**
	 * 图片选择
	 */
	private fun pictureSelect() {
		PictureSelector.create(this)
			.isSingleModel(true)
			.enableCrop(true)
			.withAspectRatio(16, 9)
			.forResult { selectList: List<String>? ->
				if (selectList != null && selectList.isNotEmpty()) {
					uploadImageList(selectList)
				}
			}
	}

	private fun uploadImageList(cuttingImageList: List<String>) {
		UploadFileManager.getInstance().uploadImage(cuttingImageList, object :
			ParseUploadCallBack() {
			override fun onSuccess(imageList: List<String>) {
				super.onSuccess(imageList)
				// Only the first URL is inserted. This is enough because the picker runs in
				// single-selection mode.
				insertImage(imageList[0])
			}

			override fun onBefore() {
			}

			override fun onAfter() {
			}
		})
	}

	private fun showSaveDialog() {
		// The dialog is built and its listeners attached only once, then reused. A second tap
		// while it is showing does nothing.
		if (saveDialog == null) {
			saveDialog = AlertDialog.Builder(
				this@RichEditorActivity,
				R.style.BottomDialogStyle
			)
				.setContentView(R.layout.dialog_release_article_cancle)
				.show()

			saveDialog?.setOnClickListener(R.id.tv_dialog_no_save) {
				saveDialog?.dismiss()
			}

			saveDialog?.setOnClickListener(R.id.tv_dialog_save) {
				// Dismiss first so the dialog's window is not left attached to an activity that is
				// finishing.
				saveDialog?.dismiss()
				this@RichEditorActivity.finish()
			}
		} else if (saveDialog?.isShowing == true) {
			//判断是否已经显示了，如果显示了就不管
		} else {
			saveDialog?.show()
		}
	}
}
