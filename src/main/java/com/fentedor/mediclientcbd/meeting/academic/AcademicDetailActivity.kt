/*
 * Shows the details of one academic activity and lets the user join it or enter its live meeting.
 * initData reads "id" and an optional "recordId" and calls getData. On success, getData stores
 * academicListBean and calls updateView to fill the page. Until that request succeeds the bean is
 * null, so the submit, courseware-name and courseware-image taps do nothing. The submit button
 * acts on bottomButtonState. "0" calls the join endpoint, stores the returned recordId and opens
 * the meeting through goToLive. "1" opens the meeting directly, and any other value is ignored.
 */
package com.fentedor.mediclientcbd.meeting.academic

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.res.base.mvp.BaseView
import com.zallalio.common.router.RouterManager
import com.zallalio.live.ui.meeting.NewMeetingNavigator
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityAcademicDetailBinding
import com.fentedor.mediclientcbd.meeting.academic.bean.AcademicListBean
import org.json.JSONObject

class AcademicDetailActivity : BaseSwileBackActivity<BasePresenter<BaseView>?>() {

    private lateinit var binding: ActivityAcademicDetailBinding

    /**
     * Required: when it is empty, neither getData nor submitData sends a request.
     */
    private var id: String? = null

    /**
     * Optional on the detail request, and replaced by the join response before goToLive uses it.
     */
    private var recordId: String? = null

    /**
     * Parsed from the detail response. A null value makes every click handler a no-op.
     */
    private var academicListBean: AcademicListBean? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_academic_detail
    }

    override fun createPresenter(): BasePresenter<BaseView>?{
        return null
    }

    override fun initData() {
        id = intent.getStringExtra("id")
        recordId = intent.getStringExtra("recordId")
        getData()
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun showEmpty(content: String?) {
    }

    override fun showLoading(trim: String?) {
    }

    override fun hideLoading() {
    }

    override fun initView() {
        binding = ActivityAcademicDetailBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        binding?.apply {
            tvCoursewareName?.setOnClickListener { goToDetail() }
            ivCourseware?.setOnClickListener { goToDetail() }
            btnSubmit?.setOnClickListener {
                academicListBean?.apply {
                    when (bottomButtonState) {
                        "0" -> {
                            submitData()
                        }
                        "1" -> {
                            goToLive()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun initTitle() {
        titleBar.setNavTitle("学术活动详情")
    }

    /**
     * Adds recordId to the query only when it is non-empty, so a first visit sends only "id".
     */
    private fun getData() {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val requestParams = RequestParams()
        requestParams.put("id", id)
        if (!TextUtils.isEmpty(recordId)) {
            requestParams.put("recordId", recordId)
        }
        HttpUtil.getInstance().httGet("/academic/activity/detail/", requestParams, object : ParseCallback<String>() {
            override fun onSuccess(json: String, responseCode: ResponseCode, typeKey: Int) {
                // Parses responseCode.responseStr instead of the json argument and then redraws
                // the whole page from the new bean.
                academicListBean = JsonUtil.parseObject(responseCode.responseStr, AcademicListBean::class.java)
                updateView()
            }

            override fun onFailure(responseCode: ResponseCode, typeKey: Int) {
                super.onFailure(responseCode, typeKey)
                // On failure the previous bean, if any, stays in place and only a toast is shown.
                ToastUtils.showShort("请求网络失败 ")
            }
        }, "")
    }

    private fun submitData() {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val requestParams = RequestParams()
        requestParams.put("id", id)
        HttpUtil.getInstance().httGet("/academic/activity/join/", requestParams, object : ParseCallback<String>() {
            override fun onSuccess(json: String, responseCode: ResponseCode, typeKey: Int) {
                // org.json throws JSONException on a body that is not an object. optString yields
                // "" rather than null for a missing "recordId".
                val jsonObject = JSONObject(responseCode.responseStr)
                recordId = jsonObject.optString("recordId")
                goToLive()
            }

            override fun onFailure(responseCode: ResponseCode, typeKey: Int) {
                super.onFailure(responseCode, typeKey)
                ToastUtils.showShort("请求网络失败 ")
            }
        }, "")
    }

    private fun goToDetail() {
        // Does nothing when the bean, its library or the library's router is null.
        academicListBean?.library?.router?.let {
            RouterManager.getInstance().navigation(this@AcademicDetailActivity, it)
        }
    }

    private fun goToLive() {
        // Passes the activity id, name and recordId and leaves the other arguments null. finish()
        // removes this screen, so going back from the meeting skips it.
        startActivity(NewMeetingNavigator.buildCreateIntent(this, id, academicListBean?.name, null, null, recordId, null))
        finish()
    }

    private fun updateView() {
        academicListBean?.apply {
            binding?.apply {
                tvName?.setRightText( name)
                tvProductName?.setRightText( productName)
                tvType?.setRightText( academicType)
                tvCount?.text = total
                // Wraps the number in full-width brackets, e.g. 5 becomes "（剩余5）".
                tvRemainingCount?.text = "（剩余$remainingNumber）"
                tvPrice?.setRightText( price)
                tvStartTime?.setRightText( startDate)
                tvEndTime?.setRightText( endDate)
                tvState?.setRightText( stateDesc)
                tvPublisher?.setRightText( taskPublisherName)
                // Both courseware rows are hidden together when there is no library.
                tvCoursewareUpload?.visibility = if (library == null) View.GONE else View.VISIBLE
                layoutCourseware?.visibility = if (library == null) View.GONE else View.VISIBLE
                library?.apply {
                    tvCoursewareName?.text = title
                    val layoutParams = ivCourseware?.layoutParams
                    // Only the width changes: 90dp for type "3" and 160dp for every other type,
                    // converted to pixels.
                    layoutParams?.width = ScreenUtils.dip2px(this@AcademicDetailActivity, if (type == "3") 90f else 160f)
                    ivCourseware?.layoutParams = layoutParams
                    ImageLoader.getInstance().loadImage(this@AcademicDetailActivity, icon, ivCourseware, R.drawable.ic_default_image)
                    // The MP4 marker is shown only for type "2".
                    ivMp4?.visibility = if (type == "2") View.VISIBLE else View.GONE
                }
                btnSubmit?.text = bottomButtonStateDesc
                // State "2" disables the button and greys it; the click handler ignores this state
                // anyway.
                if (bottomButtonState == "2") {
                    btnSubmit?.isEnabled = false
                    btnSubmit?.setNormalBackgroundColor(resources.getColor(R.color.color_D1D1D1))
                }
            }
        }
    }
}
