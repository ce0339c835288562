/*
 * Fills a detail panel with description audio, extra audio, photo and video lists and a text
 * description, taken either from an ExtraMediaInterface object or from a loosely typed map.
 * Construction binds the layout, creates the four list adapters and wires the expand/collapse
 * arrow. One of the init methods then replaces the adapter contents and switches on the sub-views
 * that have data. isShowView only ever turns true, and sections shown by one call are not hidden
 * again by a later call. isShowMore decides whether the content container is expanded, and
 * setShowMore keeps that container and the arrow icon in step.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.upload.UploadAudioData
import com.fentedor.mediclientcbd.databinding.IncludeFormMediaDetailBinding
import com.fentedor.mediclientcbd.ui.referral.adapter.UploadAudioListAdapter
import org.json.JSONObject

/**
 * 附加信息
 *
 */
class MediaDetailModuleNew(
    val context: Context,
    val llPicGroup: View,
    val title: String = "",
    var isShowMore: Boolean = true,
    val isShowTopMargin: Boolean = false
) {

    //是否可见
    var isShowView = false
        /**
         * Only this class sets it; callers can read it after an init call to learn whether
         * anything was shown.
         */
        private set
    /**
     * llPicGroup must be the root view of the layout this binding was generated for; the same view
     * is shown or hidden as a whole at the end of each init call.
     */
    private val binding: IncludeFormMediaDetailBinding = IncludeFormMediaDetailBinding.bind(llPicGroup)

    /**
     * The lateinit adapters are assigned inside init through also, so they exist before any public
     * method can run.
     */
    private lateinit var mMiddleAudioListAdapter: UploadAudioListAdapter
    private lateinit var mBottomAudioListAdapter: UploadAudioListAdapter
    private lateinit var mBottomPicListAdapter: DetailImageAdapter
    private lateinit var mBottomVideoListAdapter: DetailVideoAdapter

    init {

        binding.xrvMiddleAudioDetail.initHorizontalRecyclerView(UploadAudioListAdapter(binding.xrvMiddleAudioDetail.context, ArrayList<UploadAudioData>()).also {
            mMiddleAudioListAdapter = it
            mMiddleAudioListAdapter.isDetail(true)
        } )
        binding.xrvExtraAudioDetail.initHorizontalRecyclerView(UploadAudioListAdapter(binding.xrvExtraAudioDetail.context, ArrayList<UploadAudioData>()).also {
            mBottomAudioListAdapter = it
            mBottomAudioListAdapter.isDetail(true)
        } )

        binding.xrvExtraPhotoDetail.initHorizontalRecyclerView(DetailImageAdapter(binding.xrvExtraPhotoDetail.context, ArrayList(), null).also { mBottomPicListAdapter = it })
        // Videos are stacked vertically, while the three other lists scroll horizontally.
        binding.xrvExtraVideoDetail.initVerticalRecyclerView(DetailVideoAdapter(binding.xrvExtraVideoDetail.context, ArrayList<FormVideo>()).also { mBottomVideoListAdapter = it })

        // A blank title such as "" or "  " hides the title row instead of showing an empty label.
        if (title.isBlank()) {
            binding.rlDetailTitle.visibility = View.GONE
        } else {
            binding.rlDetailTitle.visibility = View.VISIBLE
            binding.tvExtraTitle.text = title
        }

        // Applies the starting isShowMore once, so the container and the arrow match before the
        // first click.
        setShowMore()
        binding.ivDetailOpen.setOnClickListener {
            isShowMore =!isShowMore
            setShowMore()
        }
    }

    /**
     * A null list becomes an empty one, so each adapter is always cleared or refilled, even when
     * its section stays hidden.
     */
    fun initDetailMediaInfo(info:ExtraMediaInterface){
        mMiddleAudioListAdapter.replaceAll(info.descSoundList?.map{ UploadAudioData(2, it) } ?: ArrayList<UploadAudioData>())
        mBottomAudioListAdapter.replaceAll(info.soundList?.map{ UploadAudioData(2, it) } ?: ArrayList<UploadAudioData>())
        mBottomPicListAdapter.replaceAll(info.imgList ?: ArrayList<String>())
        mBottomVideoListAdapter.replaceAll(info.videoList ?: ArrayList<FormVideo>())
        //标题描述音频
        if (!info.descSoundList.isNullOrEmpty()) {
            isShowView = true
            binding.xrvMiddleAudioDetail.visibility = View.VISIBLE
        }
        //图片
        if (!info.imgList.isNullOrEmpty()) {
            isShowView = true
            binding.tvExtra.visibility = View.VISIBLE
            binding.xrvExtraPhotoDetail.visibility = View.VISIBLE
        }
        //视频
        if (!info.videoList.isNullOrEmpty()) {
            isShowView = true
            binding.tvExtra.visibility = View.VISIBLE
            binding.xrvExtraVideoDetail.visibility = View.VISIBLE

        }
        //音频
        if (!info.soundList.isNullOrEmpty()) {
            isShowView = true
            binding.tvExtra.visibility = View.VISIBLE
            binding.xrvExtraAudioDetail.visibility = View.VISIBLE
        }

        //文字描述
        if (!info.description.isNullOrBlank()) {
            isShowView = true
            // The title label is made visible here along with the description, even when the
            // constructor hid the title row.
            binding.tvExtraTitle.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = info.description
        }
        binding.llDetailContent.visibility = if (isShowMore) View.VISIBLE else View.GONE
        if(isShowTopMargin){
            // Without isShowTopMargin the margin line is left as it is, for example as
            // setShowMarginTop last set it.
            binding.lineDetailTopMargin.visibility = if (isShowView) View.VISIBLE else View.GONE
        }

        // Sets the container visibility again and also refreshes the arrow icon to match
        // isShowMore.
        setShowMore()

        // With no media and no description the whole group is removed from layout.
        llPicGroup.visibility = if (isShowView) View.VISIBLE else View.GONE
    }

    /**
     * Only sets the description text; an empty string leaves the view untouched, and neither
     * isShowView nor llPicGroup is changed.
     */
    fun initDetailMediaInfoStr(str: String){
        if (!TextUtils.isEmpty(str)) {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = str
        }
    }
    /**
     * 初始化其他媒体信息
     */
    fun initDetailMediaInfoString(info: HashMap<*, *>){
        val descSoundListStr = info["descSoundList"].toString()
        val soundListStr = info["soundList"].toString()
        val imgListStr = info["imgList"].toString()
        // A String value is parsed as JSON text; any other value is first turned into JSON. For a
        // missing key, toJson(null) gives "null", fromJson returns null, and the ?: below yields
        // an empty list.
        val videoListStr = info["videoList"].let { if (it is String) it else Gson().toJson(it) }

        val gson = Gson()
        var imgListType = object : TypeToken<ArrayList<String>>(){}.type

        var videoListType = object : TypeToken<ArrayList<FormVideo>>(){}.type

        // A parse failure also yields an empty list, so the video section stays hidden.
        var videoList: ArrayList<FormVideo> = try {
            gson.fromJson(videoListStr, videoListType) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
        val imgList = ArrayList<String>()

        //标题描述音频
        val descSoundList = ArrayList<String>()
        try {
            // getJSONArray throws when the key is missing or the value is not an array, for
            // example a JSON string; the catch then leaves the list empty.
            val jObjectData = JSONObject(info)
            val descSoundListArray = jObjectData.getJSONArray("descSoundList")
            // getString turns non-string elements into their text form, so mixed arrays still fill
            // the list.
            for (i in 0 until descSoundListArray.length()) {
                val str = descSoundListArray.getString(i)
                descSoundList.add(str)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val soundList = ArrayList<String>()
        try {
            val jObjectData = JSONObject(info)
            val soundListArray = jObjectData.getJSONArray("soundList")
            for (i in 0 until soundListArray.length()) {
                val str = soundListArray.getString(i)
                soundList.add(str)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val jObjectData = JSONObject(info)
            val imgListArray = jObjectData.getJSONArray("imgList")
            for (i in 0 until imgListArray.length()) {
                val str = imgListArray.getString(i)
                imgList.add(str)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // From here on, the steps match initDetailMediaInfo, only with the lists built above.
        mMiddleAudioListAdapter.replaceAll(descSoundList.map{ UploadAudioData(2, it.toString()) })
        mBottomAudioListAdapter.replaceAll(soundList.map{ UploadAudioData(2, it.toString()) })
        mBottomPicListAdapter.replaceAll(imgList)
        mBottomVideoListAdapter.replaceAll(videoList)
        //标题描述音频
        if (!descSoundList.isNullOrEmpty()) {
            isShowView = true
            binding.xrvMiddleAudioDetail.visibility = View.VISIBLE
        }
        //图片
        if (!imgList.isNullOrEmpty()) {
            isShowView = true
            binding.tvExtra.visibility = View.VISIBLE
            binding.xrvExtraPhotoDetail.visibility = View.VISIBLE
        }
        //视频
        if (!videoList.isNullOrEmpty()) {
            isShowView = true
            binding.tvExtra.visibility = View.VISIBLE
            binding.xrvExtraVideoDetail.visibility = View.VISIBLE
        }
        //音频
        if (!soundList.isNullOrEmpty()) {
            isShowView = true
            binding.tvExtra.visibility = View.VISIBLE
            binding.xrvExtraAudioDetail.visibility = View.VISIBLE
        }

        //文字描述
        if (!info["description"]?.toString().isNullOrBlank()) {
            isShowView = true
            binding.tvExtraTitle.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = info["description"].toString()
        }
        binding.llDetailContent.visibility = if (isShowMore) View.VISIBLE else View.GONE
        if(isShowTopMargin){
            binding.lineDetailTopMargin.visibility = if (isShowView) View.VISIBLE else View.GONE
        }

        setShowMore()

        llPicGroup.visibility = if (isShowView) View.VISIBLE else View.GONE
    }


    /**
     * Lets callers set the margin line directly; a later init call with isShowTopMargin overwrites
     * it.
     */
    fun setShowMarginTop(isShow: Boolean){
        binding.lineDetailTopMargin.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The one place that keeps the container visibility and the arrow icon consistent; it is
     * called at construction, on each click and at the end of both init methods.
     */
    private fun setShowMore(){
        binding.llDetailContent.visibility = if (isShowMore) View.VISIBLE else View.GONE
        binding.ivDetailOpen.setImageResource(if (isShowMore) R.drawable.ic_up_white else R.drawable.ic_down_white)
    }

}
