/*
 * Lets the user edit the price, stock and supplementary media of one shelf item, which arrives in
 * the intent as ShelvesData, and then preview or save it. initTitle loads the item and picks
 * service or goods labels by its type. initData fills the form from the item. getDada copies the
 * form back into that same ShelvesData object, and both the preview and submit buttons call it
 * before using the item. Saving posts the object as JSON; on a response it broadcasts a shelf-list
 * refresh and closes the screen.
 */
package com.fentedor.mediclientcbd.ui.homepage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.data.shelves.ShelvesData
import com.fentedor.mediclientcbd.databinding.ActivityEditMyServiceBinding
import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaBean
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.shelves.ReleasePreviewActivity

class EditMyServiceActivity : BaseSwileBackActivity<IPresenter<*>>() {
    private var mediaAddModule: MediaAddModule? = null
    private var type = 1//货架类型 1-货品，2-服务
    // bound on first use: the base sets the title (initTitle) before initView runs
    private val binding by lazy {
        ActivityEditMyServiceBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
    }
    private var myServiceData: ShelvesData? = null
    /**
     * Marks the saved item for broadcast; starts true, is flipped by the tick icon, and is written
     * into the item by getDada.
     */
    private var isSendBroadcast = true
    /**
     * Buffer shared by the item and MediaAddModule: initData copies the item's media into it for
     * display, and getDada has the module fill it before copying it back.
     */
    private var extraMediaData: ExtraMediaBean = ExtraMediaBean()


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_edit_my_service
    }

    override fun initTitle() {
        if (intent.extras != null) {
            myServiceData = intent.getSerializableExtra("ShelvesData") as ShelvesData
            myServiceData?.let {
                type = it.type
            }
        }
        // Any type other than 2, including the default 1 when no item was passed in, shows the
        // goods labels.
        if (type == 2) {
            binding.tvServiceTitle.text = getString(R.string.service_name)
            titleBar.setNavTitle(R.string.my_service)
        } else {
            binding.tvServiceTitle.text = getString(R.string.goods_name)
            titleBar.setNavTitle(R.string.my_goods)
        }
        // Preview first writes the current form into myServiceData so the preview screen sees
        // unsaved edits; the item is passed under the key "data".
        titleBar.setNavRightText(R.string.preview, R.id.right) {
            getDada()
            val bundle = Bundle()
            bundle.putSerializable("data", myServiceData)
            ActivityStartUtil.gotoActivity(this, ReleasePreviewActivity::class.java, bundle)
        }
    }

    override fun initView() {
        mediaAddModule = MediaAddModule(
                this, binding.includeFormMediaAdd.root, "补充说明",
                "请输入补充说明"
        )
        binding.icSelected.setImageResource(if (isSendBroadcast) R.drawable.ic_tick_selected else R.drawable.ic_tick_no_select)
        binding.icSelected.setOnClickListener {
            isSendBroadcast = !isSendBroadcast
            binding.icSelected.setImageResource(if (isSendBroadcast) R.drawable.ic_tick_selected else R.drawable.ic_tick_no_select)
        }
        // Order matters: the form must be copied into the item before it is posted, or the server
        // would receive the unedited values.
        binding.btnSubmit.setOnClickListener {
            getDada()
            updateSourceService()
        }
    }

    private fun getDada() {
        myServiceData?.let {
            // Empty fields are skipped so the previous price and stock are kept; initData shows
            // those values only as hints, so a field stays empty until the user types in it.
            if (!TextUtils.isEmpty(binding.edtServicePrice.text)) {
                it.price = binding.edtServicePrice.text.toString().trim()
            }
            if (!TextUtils.isEmpty(binding.edtServiceNum.text)) {
                it.inventory = binding.edtServiceNum.text.toString().trim()
            }
            it.setSendBroadcast(isSendBroadcast)
            // With no media module the item's media fields are left as they were.
            mediaAddModule?.let { module ->
                module.fillUploadInfo(extraMediaData)
                it.descriptionExt = extraMediaData.description
                it.descSoundList = extraMediaData.descSoundList
                it.imgList = extraMediaData.imgList
                it.soundList = extraMediaData.soundList
                it.videoList = extraMediaData.videoList
            }
        }
    }

    override fun initData() {
        myServiceData?.let {
            binding.tvServiceName.text = it.title ?: ""
            binding.edtServiceNum.hint = it.inventory
            binding.edtServicePrice.hint = it.price

            extraMediaData.description = it.descriptionExt
            extraMediaData.descSoundList = it.descSoundList
            extraMediaData.imgList = it.imgList
            extraMediaData.soundList = it.soundList
            extraMediaData.videoList = it.videoList
            // Only takes effect if initView has already created the module; otherwise the existing
            // media are not shown.
            mediaAddModule?.initDetailMediaInfo(extraMediaData)
        }
    }


    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun showLoading(message: String) {
        showLoadView(message)
    }

    override fun showEmpty(message: String) {}
    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * 保存编辑过后的货架
     */
    private fun updateSourceService() {
        // Nothing to save when no item was passed in.
        if (myServiceData == null) {
            return
        }
        HttpUtil.getInstance()
                .httPostJson(
                        "/update/private/goodsshelf/", RequestParams(), myServiceData,
                        object : ParseCallback<String?>() {
                            override fun onSuccess(data: String?, responseCode: ResponseCode?, code: Int) {
                                // A null response code is ignored, so the screen stays open and no
                                // refresh is sent.
                                if (responseCode == null) {
                                    return
                                }
                                // Tells subscribers on the "refresh_shelves_list" tag to reload,
                                // then closes this screen.
                                RxBus.getDefault().post("refresh_shelves_list", RefreshEvent(true))
                                finish()
                            }
                        }, ""
                )
    }

}
