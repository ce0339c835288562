/*
 * Shows one saved visit record read-only: the presenter loads it by form id and type, and loadView
 * copies its fields into text views and fills four lists of images, videos, linked forms and
 * files. The id and type come from the launching intent in initTitle. initView binds the layout
 * and builds the adapters, and loadView relies on both being ready. The title bar's edit action
 * hands the record to VisitRecordActivity. The delete button goes through the presenter, and on
 * success a list refresh is broadcast on RxBus. A "REFRESH_VISIT_RECORD" event on the same bus
 * reloads the record.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.file.FileTypeUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityVisitRecordDetailBinding
import com.fentedor.mediclientcbd.permission.PermissionUtil
import com.fentedor.mediclientcbd.ui.fileFolder.FileFolderImageVideoPreviewActivity
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp
import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData
import com.fentedor.mediclientcbd.ui.form.base.DetailVideoAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormVideo
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.initVerticalRecyclerView
import com.fentedor.mediclientcbd.ui.hybridweb.MultiFormatFileViewerActivity

/**
 * Screen for one visit record, fed by VisitRecordDetailPresenter through the VisitRecordDetailView
 * callbacks loadView and deleteSuccess.
 */
class VisitRecordDetailActivity : BaseSwileBackActivity<VisitRecordDetailPresenter>(), VisitRecordDetailView {
    /**
     * Built in initView over the included media layout and given the whole loaded record in
     * loadView.
     */
    var mediaDetailModule: MediaDetailModule? = null

    var listData: MutableList<String?> = mutableListOf()

    var type = "1"
    /**
     * Read from the "type" extra and sent to loadForm. It stays "" when the intent has no extras,
     * and becomes null when extras exist without that key, which makes initData skip loading.
     */
    var mType: String? = ""
    private var folderImageAdapter: BaseRecyclerViewAdapter<FolderResp>? = null
    private var folderVideoAdapter: DetailVideoAdapter? = null
    private var folderFormAdapter: BaseRecyclerViewAdapter<FolderResp>? = null
    private var folderFileAdapter: BaseRecyclerViewAdapter<FolderResp>? = null
    /**
     * Read from the "formId" extra; it is used for loading, for the edit bundle and for deletion.
     */
    var mFormId: String? = ""

    private lateinit var binding: ActivityVisitRecordDetailBinding

    /**
     * Starts true to match the expanded arrow state; each tap on the folder header flips it and
     * shows or hides the form and file lists together.
     */
    var isFolderShowMore: Boolean = true
    /**
     * Each initializer attaches its adapter to a view of the binding, so this must run after
     * binding is assigned in initView.
     */
    private fun initAdapter() {
        initImageAdapter()
        initVideoAdapter()
        initFolderFormAdapter()
        initFolderFileAdapter()
    }

    private fun initFolderFileAdapter() {
        // The null check makes repeated calls keep the existing adapter and listener.
        if (folderFileAdapter == null) {
            folderFileAdapter =
                object : BaseRecyclerViewAdapter<FolderResp>(R.layout.item_select_folder_form_list, ArrayList()) {
                    override fun convert(holder: BaseViewHolder?, resp: FolderResp?, i: Int) {
                        if (holder != null && resp != null) {
                            ImageLoader.getInstance().loadImage(
                                mContext,
                                resp.memberPortrait,
                                holder.getView(R.id.iv_portrait),
                                R.drawable.ic_default_portrait
                            )
                            holder.setText(R.id.tv_name, resp.memberName)
                            holder.setText(R.id.tv_date, resp.messageTime)
                            holder.setText(R.id.tv_file_title, resp.messageTitle)
                            holder.setText(R.id.tv_file_description, resp.messageExtInformation ?: "")
                            holder.setImageResource(R.id.iv_file_icon, FileTypeUtil.getFileTypeImageId(mContext, resp.messageTitle))
                            // The row layout is shared with the form list and holds three
                            // sections; with this library's setGone a true flag shows the view, so
                            // file rows show only the file section.
                            holder.setGone(R.id.layout_item_folder_form_other, false)
                            holder.setGone(R.id.layout_item_folder_form_apply, false)
                            holder.setGone(R.id.layout_item_folder_file, true)
                            // The row's delete control is hidden because this screen never edits
                            // the lists.
                            val view = holder.getView<View>(R.id.tv_delete)
                            view.visibility = View.GONE
                        }
                    }
                }
            binding.recyclerFolderContent.adapter = folderFileAdapter
            folderFileAdapter?.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { view, baseView, position ->
                val resp: FolderResp = baseView as FolderResp
                val bundle = Bundle()
                bundle.putString("url", resp.fileUrl)
                bundle.putString("name", resp.messageTitle)
                bundle.putLong("length", resp.fileSize.toLong())
                // Storage permissions are requested before the viewer opens the file at fileUrl; a
                // denial does nothing, so the tap has no visible effect.
                PermissionUtil.applyPermissiomNew(this,  arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), resources.getString(R.string.permission_message),object : PermissionUtil.OnPermissionCallback {
                    override fun onGranted(mPermissions: Array<String>) {
                        MultiFormatFileViewerActivity.openFile(this@VisitRecordDetailActivity, resp.fileUrl, resp.messageTitle)
                    }

                    override fun onDenied(isPermanentlyDenied: Boolean, mPermissions: Array<String>) {
                    }
                })

            })
        }
    }

    /**
     * Form rows fill one of two sections by displayType. "1" fills the title and icon of the
     * "other" section, and "2" fills the title, description and icon of the "apply" section. Any
     * other value leaves both hidden and unfilled.
     */
    private fun initFolderFormAdapter() {
        if (folderFormAdapter == null) {
            folderFormAdapter =
                object : BaseRecyclerViewAdapter<FolderResp>(R.layout.item_select_folder_form_list, ArrayList()) {
                    override fun convert(holder: BaseViewHolder?, resp: FolderResp?, i: Int) {
                        if (holder != null&&resp != null) {
                            ImageLoader.getInstance().loadImage(
                                mContext,
                                resp.memberPortrait,
                                holder.getView(R.id.iv_portrait),
                                R.drawable.ic_default_portrait
                            )
                            holder.setText(R.id.tv_name, resp.memberName)
                            holder.setText(R.id.tv_date, resp.messageTime)
                            resp.displayType.apply {
                                when (this) {
                                    "1" -> {
                                        holder.setText(R.id.tv_other_title, resp.messageTitle)
                                        ImageLoader.getInstance().loadImage(
                                            mContext,
                                            resp.messageIcon,
                                            holder.getView(R.id.iv_other_icon),
                                            R.drawable.ic_default_portrait
                                        )
                                    }
                                    "2" -> {
                                        holder.setText(R.id.tv_apply_title, resp.messageTitle)
                                        holder.setText(R.id.tv_apply_description, resp.messageExtInformation ?: "")
                                        ImageLoader.getInstance().loadImage(
                                            mContext,
                                            resp.messageIcon,
                                            holder.getView(R.id.iv_apply_icon),
                                            R.drawable.ic_default_portrait
                                        )
                                    }
                                }
                            }

                            // Same flags as the when above: displayType "2" gives false here and
                            // true below, so only the apply section shows.
                            holder.setGone(R.id.layout_item_folder_form_other, resp.displayType == "1")
                            holder.setGone(R.id.layout_item_folder_form_apply, resp.displayType == "2")
                            val view = holder.getView<View>(R.id.tv_delete)
                            view.visibility = View.GONE
                        }
                    }
                }
            binding.recyclerFormContent.adapter = folderFormAdapter
            folderFormAdapter?.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { view, baseView, position ->
                val resp: FolderResp = baseView as FolderResp
                // A tapped form opens whatever destination its router string names.
                RouterManager.getInstance().navigation(this@VisitRecordDetailActivity, resp.router)
            })
        }
    }

    /**
     * 图片列表
     */
    private fun initImageAdapter() {
        // Guarded like the other lists so a second call keeps the existing adapter. Rows show a
        // thumbnail, with the play overlay hidden only when multimediaType is "1"; any other type
        // is treated as video.
        if (folderImageAdapter == null) {
            folderImageAdapter = object :
                BaseRecyclerViewAdapter<FolderResp>(R.layout.item_visit_record_image_video, ArrayList()) {
                override fun convert(holder: BaseViewHolder?, resp: FolderResp?, i: Int) {
                    val helper = holder ?: return
                    // A row whose record has no multimedia is left unbound.
                    val imgVideo = resp?.multimedia ?: return
                    if (imgVideo.multimediaType == "1") {
                        val view = helper.getView<ImageView>(R.id.iv_image)
                        helper.setVisible(R.id.iv_video_play, false)
                        ImageLoader.getInstance().loadImage(mContext, imgVideo.thumbnailUrl, view, 0)
                    } else {
                        val view = helper.getView<ImageView>(R.id.iv_image)
                        helper.setVisible(R.id.iv_video_play, true)
                        ImageLoader.getInstance().loadImage(mContext, imgVideo.thumbnailUrl, view, 0)
                    }
                    val view = helper.getView<View>(R.id.iv_delete)
                    view.visibility = View.GONE
                }
            }
            // Images scroll sideways; the other lists use whatever layout manager their view
            // already has.
            binding.recyclerImageContent.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerImageContent.adapter = folderImageAdapter
            // The preview gets the adapter's full list and the tapped index. The cast reaches
            // BaseQuickAdapter's data list.
            folderImageAdapter?.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { view, baseView, position ->
                FileFolderImageVideoPreviewActivity.startLargeImage(
                    view?.context,
                    (folderImageAdapter as BaseQuickAdapter<FolderResp, BaseViewHolder>).data,
                    position
                )
            })
        }
    }

    /**
     * 视频列表
     */
    private fun initVideoAdapter() {
        // Unlike the other initializers there is no null check, so each call replaces the video
        // adapter with an empty one; initVerticalRecyclerView attaches it to recyclerVideoContent.
        binding.recyclerVideoContent.run {
            folderVideoAdapter = DetailVideoAdapter(context, mutableListOf())
            initVerticalRecyclerView(folderVideoAdapter!!)
        }
    }

    /**
     * 文件和图片列表显示隐藏
     */
    private fun setFolderImageVideoView() {
        // The shared picture/video section shows when either list has items. For example, 0 images
        // and 2 videos: the first check hides it, the early return is skipped, and the video check
        // shows it again.
        folderImageAdapter?.run {
            binding.llFilePictureVideo.visibility = if (datas.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Any image is enough; the video count is then not consulted.
        if (binding.llFilePictureVideo.visibility == View.VISIBLE) return
        folderVideoAdapter?.run {
            binding.llFilePictureVideo.visibility = if (datas.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_visit_record_detail

    override fun createPresenter(): VisitRecordDetailPresenter = VisitRecordDetailPresenter(this)

    override fun getTargetView(): Nothing? = null
    override fun initTitle() {

        // The nav title falls back to the visit record string when no "title" extra is given;
        // without extras, id and type keep their "" defaults.
        intent.extras?.also { bundle ->
            mType = bundle.getString("type")
            mFormId = bundle.getString("formId")
            titleBar.setNavTitle(intent.getStringExtra("title") ?: getString(R.string.visit_record))
        }
        // Edit reopens the record in VisitRecordActivity in non-add mode and closes this screen.
        // loadView makes the button visible only when state is "3".
        titleBar.setNavRightText(getString(R.string.edit), R.id.right) {
            val bundle = Bundle().apply {
                putBoolean("isAdd", false)
                putString("formId", mFormId)
            }
            gotoActivity(VisitRecordActivity::class.java, bundle)
            finish()
        }
    }

    override fun initView() {
        // The base class inflates the layout from getContentViewLayoutID, so the binding is
        // attached to that inflated root instead of inflating again.
        binding = ActivityVisitRecordDetailBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        // Registering lets onRefreshList receive bus events; onDestroy unregisters to match.
        RxBus.getDefault().register(this)

        binding.includeFormMediaDetail.root.let {
            mediaDetailModule = MediaDetailModule(this, it)
        }
        // Only the form and file lists collapse; the image and video lists stay as they are.
        binding.llFileFolder.setOnClickListener {
            isFolderShowMore = !isFolderShowMore
            binding.ivFileFolderArrow.setImageResource(if (isFolderShowMore) R.drawable.ic_up_white else R.drawable.ic_down_white)
            binding.recyclerFormContent.visibility = if (isFolderShowMore) View.VISIBLE else View.GONE
            binding.recyclerFolderContent.visibility = if (isFolderShowMore) View.VISIBLE else View.GONE
        }
        initAdapter()
        // Deletes by form id; loadView shows this button only for state "3" or "4", and a null id
        // makes the tap do nothing.
        binding.stvSave.setOnClickListener {
            mFormId?.let { id ->
                mPresenter.deleteForm(id)
            }
        }
    }

    override fun initData() {
        // Both values must be non-null; empty strings still pass and are sent to the presenter.
        if (null != mFormId && null != mType) {
            mPresenter.loadForm(mFormId!!, mType!!)
        }
    }

    override fun loadView(data: VisitRecordCommitData) {
        data.apply {
            // State "3" shows both delete and edit, "4" shows only delete, and any other state
            // hides both.
            binding.stvSave.visibility = if (state == "3" || state == "4") View.VISIBLE else View.GONE
            titleBar.setRightVisibility(R.id.right, state == "3")
            binding.tvVisitEventContent.text = serviceType
            binding.tvVisitTime.text = appointDate
            binding.etMechanism.setText(medicalOrganization)
            binding.etOffices.setText(medicalDepartment)
            binding.etDoctor.setText(memberName)
            folderFormAdapter?.setNewData(folderFormList)
            folderFileAdapter?.setNewData(folderFileList)
            // Each video entry becomes a FormVideo with its url, duration as a float and
            // thumbnail; a null url or thumbnail throws here through the non-null assertions.
            val videos: MutableList<FormVideo> = ArrayList()
            if (folderVideoList != null) {
                for (resp in folderVideoList!!) {
                    videos.add(
                        FormVideo(
                            resp.multimedia.url!!,
                            resp.multimedia.duration.toFloat(), resp.multimedia.thumbnailUrl!!
                        )
                    )
                }
            }
            folderImageAdapter?.setNewData(folderImgList)
            folderVideoAdapter?.setNewData(videos)
            // The media module reads whatever it needs from the whole record.
            mediaDetailModule?.initDetailMediaInfo(this)
            // Runs after the image and video adapters have their new data, so the visibility check
            // sees the loaded lists.
            setFolderImageVideoView()
        }
    }

    /**
     * Any event with this tag reloads the record with the current id and type; the payload is
     * ignored.
     */
    @Subscribe(tags = [Tag("REFRESH_VISIT_RECORD")])
    fun onRefreshList(json: String) {
        initData()
    }

    /**
     * Loading is reported only as a short toast of the message; hideLoading and showEmpty do
     * nothing.
     */
    override fun showLoading(message: String?) {
        ToastUtils.showShort(message)
    }

    override fun showEmpty(message: String?) {}
    override fun hideLoading() {}


    /**
     * Tells listeners of "REFRESH_VISIT_RECORD_LIST" to reload, with an empty payload, before
     * closing this screen.
     */
    override fun deleteSuccess() {
        RxBus.getDefault().post("REFRESH_VISIT_RECORD_LIST", "")
        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }
}
