/*
 * Builds the form for adding or editing one visit record: a chosen or typed visit event, a visit
 * date, institution, department and doctor, media from MediaAddModule, and attached images or
 * videos, forms and files. initTitle reads isAdd and formId from the intent extras, and initData
 * relies on both to ask the presenter for either the event list or an existing record. The
 * presenter answers through showVisitRecordEventList, loadView and saveVisitRecordSuccess. The
 * three attachment lists back the adapters and are read on save; the RxBus subscriber replaces
 * them with what FileFolderListActivity sends back. The save button validates, builds a
 * VisitRecordCommitData, serialises it to JSON and hands it to the presenter.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.file.FileTypeUtil
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityVisitRecordBinding
import com.fentedor.mediclientcbd.databinding.IncludeFormMediaAddBinding
import com.fentedor.mediclientcbd.permission.PermissionUtil
import com.fentedor.mediclientcbd.ui.fileFolder.FileFolderImageVideoPreviewActivity
import com.fentedor.mediclientcbd.ui.fileFolder.FileFolderListActivity
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp
import com.fentedor.mediclientcbd.ui.fileFolder.bean.SelectFileFolderResult
import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.hybridweb.MultiFormatFileViewerActivity
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.util.ToastUtil
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements VisitRecordView so the presenter can push data back. RxBus registration in initView
 * is paired with unregister in onDestroy.
 */
class VisitRecordActivity : BaseSwileBackActivity<VisitRecordPresenter>(), VisitRecordView {

    private lateinit var binding: ActivityVisitRecordBinding
    /**
     * -1 means no event is chosen. The last index of listData means the custom event whose name is
     * typed into the last row's input.
     */
    var selectPosition:Int=-1
    var formId:String?=null
    var title:String?=null
    var memberRole:String?=null
    /**
     * Set to false only by the "isAdd" extra; in that case formId is read and the record is loaded
     * instead of a blank list.
     */
    private var isAdd=true
    var mediaAddModule: MediaAddModule? = null
    private var mDate:String?=null//就诊时间
    private var visitEventAdpater: BaseRecyclerViewAdapter<String>? = null
    private var imageVideoAdapter: BaseRecyclerViewAdapter<FolderResp>? = null
    private var folderFormAdapater: BaseRecyclerViewAdapter<FolderResp>?=null
    private var folderFileAdapater: BaseRecyclerViewAdapter<FolderResp>? = null
    /**
     * The three attachment lists are also the adapters' data. onSelectFileResult swaps in new list
     * objects, so each swap is followed by setNewData to keep adapter and field pointing at the
     * same list.
     */
    private var mSelectImageVideoData = ArrayList<FolderResp>()
    private var mSelectFormData = ArrayList<FolderResp>()
    private var mSelectFileFolderData = ArrayList<FolderResp>()
    /**
     * Input view of the last event row, kept from its most recent bind and read again in
     * certificationSave.
     */
    var editText: EditText? = null
    /**
     * Event names; the last entry acts as the free-text option.
     */
    var listData:List<String> = ArrayList()
    /**
     * visitEventString is the custom name sent as serviceType. inputVisitEventString is the text
     * refilled into the input on rebind, or the unmatched serviceType from a loaded record.
     */
    var visitEventString=""
    var inputVisitEventString:String?=""


    override fun createPresenter(): VisitRecordPresenter {
        return VisitRecordPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_visit_record
    }


    override fun getTargetView(): View? {
        return null
    }

    override fun initData() {
        if (isAdd) {
            // "15" matches the type written into the commit data on save.
            mPresenter.loadVisitEventList("15","1")
        }else{
            //加载详情
            formId?.let { mPresenter.loadForm(it) }
        }

    }

    override fun initTitle() {
        val bundle=intent.extras
        if(null!=bundle){
            // Falls back to the default screen title when the "title" extra is missing.
            title= bundle.getString("title")?:getString(R.string.visit_record)
            isAdd=bundle.getBoolean("isAdd",true)
            if(!isAdd)
                formId=bundle.getString("formId")
        }
        titleBar.setNavTitle(title?:getString(R.string.visit_record))
        if(isAdd) {
            // In add mode the right button opens the record list with memberRole "1"; in edit mode
            // it only closes the screen.
            titleBar.setNavRightText(getString(R.string.see_more), R.id.right, View.OnClickListener {
                val bundle=Bundle()
                bundle.putString("memberRole","1")
                ActivityStartUtil.gotoActivity(this,VisitRecordListActivity::class.java,bundle)
            })
        }
        else{
            titleBar.setNavRightText(getString(R.string.cancel), R.id.right, View.OnClickListener {
              finish()
            })
        }
    }

    override fun initView() {
        // The binding is built on the first child of the content frame, which is the layout from
        // getContentViewLayoutID.
        val view = findViewById<View>(android.R.id.content) as ViewGroup
        binding = ActivityVisitRecordBinding.bind(view.getChildAt(0))
        // Needed before any selection result is posted, or onSelectFileResult would not be called.
        RxBus.getDefault().register(this)

        //隐藏音频录音
        val mediaAddBinding = IncludeFormMediaAddBinding.bind(binding.viewVisitRecord.include_form_media_add)
        // The audio and description parts of the media include are hidden before MediaAddModule is
        // built over the same view.
        mediaAddBinding.tvTextTitle.visibility=View.GONE
        mediaAddBinding.vAddTitle.visibility=View.GONE
        mediaAddBinding.etDescription.visibility=View.GONE
        mediaAddBinding.xrvMiddleAudio.visibility=View.GONE
        mediaAddBinding.stvSoundToText.visibility=View.GONE
        mediaAddBinding.vNarrow.visibility=View.GONE

        mediaAddModule = MediaAddModule(this, binding.viewVisitRecord.include_form_media_add, "", "请输入就诊记录")
        initPickerSelector()
        binding.viewVisitRecord.stv_save.setOnClickListener {
            // Saving is refused with a toast while media uploads are still running.
            if (mediaAddModule!!.isUploadComplete()) {
                if (certificationSave()) {
                    val data = VisitRecordCommitData()
                    data.memberRole = "1"
                    data.type ="15"//就诊记录
                    // certificationSave has already excluded -1. Example: listData
                    // ["A","B","Other"]; selectPosition 2 sends the typed visitEventString,
                    // selectPosition 1 sends "B".
                    data.serviceType = if(selectPosition==listData.size-1) visitEventString else listData[selectPosition]
                    data.appointDate = binding.viewVisitRecord.tv_visit_time.text.toString()
                    data.medicalOrganization = binding.viewVisitRecord.et_mechanism.text.toString()
                    data.medicalDepartment = binding.viewVisitRecord.et_offices.text.toString()
                    data.memberName = binding.viewVisitRecord.et_doctor.text.toString()

                    mediaAddModule!!.fillUploadInfo(data)

                    // Lists are assigned by reference, so the JSON holds whatever the user kept
                    // after deletions.
                    data.folderFileList = mSelectFileFolderData
                    data.folderMultimediaList = mSelectImageVideoData
                    data.folderFormList = mSelectFormData

                    // Only records opened for editing carry an id; isAdd is passed on as well.
                    if (!TextUtils.isEmpty(formId))
                        data.id=formId?:""

                    mPresenter.saveEventRecord(JsonUtil.toJsonString(data),isAdd)
                }
            } else ToastUtil.normal(getString(R.string.send_fail_upload))
        }
        // Current selections are passed in so the picker can show them; its result comes back on
        // the IMAGE_VIDEO_SELECT_RESULT tag.
        binding.viewVisitRecord.ll_file_folder.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putSerializable("save_image_data", mSelectImageVideoData)
            bundle.putSerializable("save_form_data", mSelectFormData)
            bundle.putSerializable("save_file_folder_data", mSelectFileFolderData)
            ActivityStartUtil.gotoActivity(this,FileFolderListActivity::class.java,bundle)
        }

        initAdapter()
    }


    /**
     * Returns false after the first failed check, with a toast. For the custom last row only the
     * typed name is required; for a listed event the date, institution, department and doctor are
     * all required and the name is not.
     */
    private fun certificationSave():Boolean{
        if (selectPosition==-1){
            ToastUtils.showShort("请选择就诊事件");
            return false
        }

        // Example: listData of size 3 and selectPosition 2 takes this branch; selectPosition 0
        // takes the else branch.
        if(selectPosition==listData.size-1){
            // editText is the input view kept from the adapter's most recent bind of the last row.
            // Its current text is copied into visitEventString before the empty check.
            editText?.run {
                visitEventString=text.toString()
            }
            if(TextUtils.isEmpty(visitEventString)){
                ToastUtils.showShort("请输入事件名称")
                return false
            }
        }
        else{
            //就诊时间
            if(TextUtils.isEmpty(binding.viewVisitRecord.tv_visit_time.text.toString())){
                ToastUtils.showShort("请选择就诊时间");
                return false
            }

            //医院名
            if(TextUtils.isEmpty(binding.viewVisitRecord.et_mechanism.text.toString())){
                ToastUtils.showShort("请输入就诊机构");
                return false
            }

            //科室名
            if(TextUtils.isEmpty(binding.viewVisitRecord.et_offices.text.toString())){
                ToastUtils.showShort("请输入就诊科室");
                return false
            }


            //医生
            if(TextUtils.isEmpty(binding.viewVisitRecord.et_doctor.text.toString())){
                ToastUtils.showShort("请输入医生");
                return false
            }
        }



        return true
    }

    private fun initAdapter() {
        initVisitEventAdapter()
        initImageVideoAdapter()
        initFolderFormAdapter()
        initFolderFileAdapter()
    }

    //初始化文件附件 adapter
    private fun initFolderFileAdapter() {
        // Created on each call, bound to mSelectFileFolderData as it is at that moment.
        folderFileAdapater = object : BaseRecyclerViewAdapter<FolderResp>(
            R.layout.item_select_folder_form_list, mSelectFileFolderData
        ) {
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
                    var messageExtInformation = resp.messageExtInformation
                    if (messageExtInformation == null) {
                        messageExtInformation = ""
                    }
                    holder.setText(R.id.tv_file_description, messageExtInformation)
                    holder.setImageResource(
                        R.id.iv_file_icon,
                        FileTypeUtil.getFileTypeImageId(mContext, resp.messageTitle)
                    )
                    // setGone shows a layout when its flag is true, so only the file layout is
                    // visible in this list.
                    holder.setGone(R.id.layout_item_folder_form_other, false)
                    holder.setGone(R.id.layout_item_folder_form_apply, false)
                    holder.setGone(R.id.layout_item_folder_file, true)
                    holder.getView<TextView>(R.id.tv_delete).setOnClickListener {
                        // adapterPosition is read at click time, so the right row is removed even
                        // after earlier rows were deleted.
                        mSelectFileFolderData.removeAt(holder.adapterPosition)
                        folderFileAdapater?.notifyItemRemoved(holder.adapterPosition)
                    }
                }
            }
        }
        binding.viewVisitRecord.recycler_folder_content.adapter = folderFileAdapater
        folderFileAdapater?.setOnItemClickListener { view, o, i ->
            val resp = o as FolderResp
            val bundle = Bundle()
            bundle.putString("url",resp.fileUrl)
            bundle.putString("name",resp.messageTitle)
            bundle.putLong("length", resp.fileSize.toLong())
            // Storage permissions are asked before the viewer opens; on denial nothing happens.
            PermissionUtil.applyPermissiomNew(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                resources.getString(R.string.permission_message),
                object : PermissionUtil.OnPermissionCallback {
                    override fun onDenied(forever: Boolean, mPermissions: Array<String>) {
                    }

                    override fun onGranted(mPermissions: Array<String>) {
                       MultiFormatFileViewerActivity.openFile(this@VisitRecordActivity,resp.fileUrl,resp.messageTitle)
                    }

                })
        }

    }

    //初始化 表格数据adapter
    private fun initFolderFormAdapter() {
            // Built once; later calls only rebind it to the RecyclerView.
            if (folderFormAdapater == null) {
                folderFormAdapater = object : BaseRecyclerViewAdapter<FolderResp>(
                    R.layout.item_select_folder_form_list,
                    mSelectFormData
                ) {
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
                            // displayType "1" fills the other layout and "2" the apply layout; the
                            // setGone calls below show only the matching one, and any other value
                            // shows neither.
                            val displayType = resp.displayType
                            if (displayType == "1") {
                                holder.setText(R.id.tv_other_title, resp.messageTitle)
                                ImageLoader.getInstance().loadImage(
                                    mContext,
                                    resp.messageIcon,
                                    holder.getView(R.id.iv_other_icon),
                                    R.drawable.ic_default_portrait
                                )
                            } else if (displayType == "2") {
                                holder.setText(R.id.tv_apply_title, resp.messageTitle)
                                var messageExtInformation = resp.messageExtInformation
                                if (messageExtInformation == null) {
                                    messageExtInformation = ""
                                }
                                holder.setText(R.id.tv_apply_description, messageExtInformation)
                                ImageLoader.getInstance().loadImage(
                                    mContext,
                                    resp.messageIcon,
                                    holder.getView(R.id.iv_apply_icon),
                                    R.drawable.ic_default_portrait
                                )
                            }
                            holder.setGone(
                                R.id.layout_item_folder_form_other,
                                displayType == "1"
                            )
                            holder.setGone(R.id.layout_item_folder_form_apply, displayType == "2")
                            holder.getView<TextView>(R.id.tv_delete)
                                .setOnClickListener {
                                    mSelectFormData.removeAt(holder.adapterPosition)
                                    folderFormAdapater?.notifyItemRemoved(holder.adapterPosition)
                                }
                        }
                    }
                }
            }

            binding.viewVisitRecord.recycler_form_content.adapter = folderFormAdapater
        folderFormAdapater?.setOnItemClickListener { view, o, i ->
                val resp = o as FolderResp
                // A tap opens the form by its router string.
                RouterManager.getInstance().navigation(this@VisitRecordActivity, resp.router)
            }

    }

    //初始化 图片视频adapter
    private fun initImageVideoAdapter() {
        imageVideoAdapter = object : BaseRecyclerViewAdapter<FolderResp>(R.layout.item_visit_record_image_video,mSelectImageVideoData) {
            override fun convert(holder: BaseViewHolder?, resp: FolderResp?, i: Int) {
                if (holder == null) {
                    return
                }

                // Rows without multimedia are left unbound.
                val multimedia: FolderResp.Multimedia = resp?.multimedia ?: return

                // Type "1" hides the play overlay; any other type shows it. Both load the
                // thumbnail with no placeholder.
                if ("1" == multimedia.multimediaType) {
                    val imageView = holder.getView<ImageView>(R.id.iv_image)
                    holder.setVisible(R.id.iv_video_play, false)
                    ImageLoader.getInstance().loadImage(mContext, multimedia.thumbnailUrl, imageView, 0)
                } else {
                    val imageView = holder.getView<ImageView>(R.id.iv_image)
                    holder.setVisible(R.id.iv_video_play, true)
                    ImageLoader.getInstance().loadImage(mContext, multimedia.thumbnailUrl, imageView, 0)
                }

                holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
                    // Removal uses the bind position i and refreshes the whole list, then hides
                    // the section once the list is empty.
                    mSelectImageVideoData.removeAt(i)
                    notifyDataSetChanged()
                    setFolderImageVideoView()
                }
            }
        }
        binding.viewVisitRecord.recycler_image_video_content.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.viewVisitRecord.recycler_image_video_content.adapter = imageVideoAdapter
        // The preview gets the full list and starts at the tapped index.
        imageVideoAdapter?.setOnItemClickListener { view, o, i ->
            FileFolderImageVideoPreviewActivity.startLargeImage(view?.context, mSelectImageVideoData, i)
        }
    }

    // RxBus接收选择的表单、图片视频、文件夹数据
    @Subscribe(tags = arrayOf(Tag("IMAGE_VIDEO_SELECT_RESULT")))
    /**
     * Type 1 replaces the forms, 2 the images and videos, 3 the files. A null result or any other
     * type changes nothing.
     */
    fun onSelectFileResult(result: SelectFileFolderResult?) {
        when (result?.type) {
            1 ->  {
                // 选择的表单数据
                mSelectFormData = result.selectRestult
                folderFormAdapater?.setNewData(mSelectFormData)
            }
            2 -> {
                // 选择的视频图片数据
                mSelectImageVideoData = result.selectRestult
                imageVideoAdapter?.setNewData(mSelectImageVideoData)
                // Only the image and video section has its visibility tied to its list size.
                setFolderImageVideoView()
            }
            3 -> {
                // 选择的文件夹
                mSelectFileFolderData = result.selectRestult
                folderFileAdapater?.setNewData(mSelectFileFolderData)
            }
        }
    }

    /**
     * Fills the fields from a loaded record. The event list is set only when gradeList is present,
     * and serviceType decides which row is checked.
     */
    override fun loadView(data: VisitRecordCommitData) {
        binding.viewVisitRecord.apply {
            data.gradeList?.let { showVisitRecordEventList(it,data.serviceType) }
            tv_visit_time.text=data.appointDate
            et_mechanism.setText(data.medicalOrganization)
            et_offices.setText(data.medicalDepartment)
            et_doctor.setText(data.memberName)
        }
        mediaAddModule!!.initDetailMediaInfo(data)
        // Loaded items are appended, not replaced, and images come before videos in the combined
        // list.
        mSelectImageVideoData.addAll(data.folderImgList as ArrayList<FolderResp>)
        mSelectImageVideoData.addAll(data.folderVideoList as ArrayList<FolderResp>)
        mSelectFormData.addAll(data.folderFormList as ArrayList<FolderResp>)
        mSelectFileFolderData.addAll(data.folderFileList as ArrayList<FolderResp>)
        // notifyDataSetChanged works here because addAll keeps the same list objects the adapters
        // hold.
        folderFormAdapater?.notifyDataSetChanged()
        imageVideoAdapter?.notifyDataSetChanged()
        folderFileAdapater?.notifyDataSetChanged()
        setFolderImageVideoView()
    }

    //没有图片视频时隐藏图片视频区域
    private fun setFolderImageVideoView() {
        // Example: three items give 1 and the section shows; zero items hide it.
        val goneImageVideo = if (mSelectImageVideoData.size > 0) 1 else 0;
        binding.viewVisitRecord.ll_file_picture_video.visibility = if (goneImageVideo == 0) View.GONE else View.VISIBLE
    }

    override fun showEmpty(value: String?) {
    }

    //保存成功
    override fun saveVisitRecordSuccess() {
        // Three refresh tags are posted with empty payloads before the screen closes.
        ToastUtils.showShort("保存数据成功");
        RxBus.getDefault().post("REFRESH_VISIT_RECORD", "");
        RxBus.getDefault().post("REFRESH_VISIT_RECORD_LIST", "");
        RxBus.getDefault().post("REFRESH_HEALTH_ARCHIVES", "");
        finish()
    }

    override fun showLoading(value: String?) {
        showLoadView(value?:"")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * A serviceType found in the list checks that row. A non-null one not in the list checks the
     * last row and becomes its input text. Example: ["A","B","Other"] with "X" gives
     * selectPosition 2 and text "X". A null serviceType leaves selectPosition as it was.
     */
    override fun showVisitRecordEventList(listData: List<String>?, inputVisitEventString: String?) {
        if (listData == null)return
        // Cleared first so text from an earlier call is not refilled when serviceType matches a
        // listed entry.
        this.inputVisitEventString = ""
        if (inputVisitEventString != null) {
            if (listData.contains(inputVisitEventString)) {
                selectPosition =listData.indexOf(inputVisitEventString)
            }else{
                inputVisitEventString.let {
                    this.inputVisitEventString = inputVisitEventString
                    this.selectPosition=listData.size-1
                }
            }
        }
        this.listData=listData
        visitEventAdpater?.setNewData(listData)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    //就诊事件adapter
    private fun initVisitEventAdapter() {
        // Starts on the initial empty listData; rows appear once showVisitRecordEventList calls
        // setNewData.
        visitEventAdpater= object :BaseRecyclerViewAdapter<String>(R.layout.item_recyclerview_visit_record,listData){

            override fun convert(holder: BaseViewHolder?, s: String?, i: Int) {
                holder?.setText(R.id.tv_event_name,s)
                val view=holder!!.getView<ImageView>(R.id.iv_check)
                // Only the last row keeps a visible input. Its typed text is kept in
                // inputVisitEventString and refilled on each bind, and visitEventString is re-read from it.
                if(i==listData.size-1){
                    // Before editText is pointed at the new holder's view, the old view's text is
                    // saved so typing survives rebinding and recycling.
                    editText?.run {
                        inputVisitEventString=text.toString()
                    }
                    editText=holder.getView<EditText>(R.id.et_input_event)
                    editText?.run {
                        setText(inputVisitEventString?:"")
                        // visitEventString is re-read trimmed on each bind of the last row;
                        // certificationSave reads it again untrimmed.
                        visitEventString=text.toString().trim()
                        // The input shows while nothing is chosen or when the last row is chosen,
                        // and hides once a listed event is picked.
                        visibility = if (selectPosition!=-1 && selectPosition!=listData.size-1) View.GONE else View.VISIBLE
                    }

                }
                else{
                    // INVISIBLE keeps the row height the same as the last row.
                    holder.getView<EditText>(R.id.et_input_event).visibility=View.INVISIBLE
                }

                // Only the row at selectPosition gets the checked icon; all rows are unchecked
                // while it is -1.
                if(selectPosition!=-1) {
                    if (i == selectPosition) {
                        editText?.run {
                            visibility = if (selectPosition!=listData.size-1) View.GONE else View.VISIBLE
                        }
                        view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checked_style2))
                    } else view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_unchecked))
                }
                else view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_unchecked))


            }
        }

        // A tap sets selectPosition and refreshes all rows so the check mark moves and the last
        // row's input toggles.
        binding.viewVisitRecord.recyclerView.adapter=visitEventAdpater
        (visitEventAdpater as BaseRecyclerViewAdapter<String>).setOnItemClickListener { view, o, i ->
            selectPosition=i
            //更新ui
            visitEventAdpater?.notifyDataSetChanged()
        }
    }



    private fun initPickerSelector() {
        // The chosen date is written as text by DateUtil.getTimes, and certificationSave checks
        // that text for listed events.
        val pvTime = TimePickerBuilder(this) { date, v -> binding.viewVisitRecord.tv_visit_time.text = DateUtil.getTimes(date) }.run {
            // Only year, month and day columns are shown.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setSubmitColor(ContextCompat.getColor(this@VisitRecordActivity, R.color.color_D43E72))
            setCancelColor(ContextCompat.getColor(this@VisitRecordActivity,R.color.color_D43E72))
            build()
        }
        // With mDate null the picker opens on the current date.
        if (mDate != null) {
            pvTime.setDate(DateUtil.getDate(mDate))
        } else {
            pvTime.setDate(Calendar.getInstance())
        }
        binding.viewVisitRecord.ll_visit_time.setOnClickListener { pvTime.show() }
    }

}
