/*
 * Shows a pull-to-refresh, paged list of doctors that the user can sign as family doctor, with the
 * data coming from SignDoctorPresenter. Every page request ends in updateDoctors, which reads the
 * status field set just before the request to decide whether to replace or append rows and which
 * loading indicator to close. Tapping a row opens the doctor's homepage, or confirms and binds the
 * doctor to the familyId passed in the intent, or looks up a chat session and opens
 * ChattingActivity. Binding and chat require login.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.manager.AppStatusManager
import com.fentedor.mediclientcbd.cache.MemberCacheManager
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.databinding.ActivityRefreshListBinding
import com.fentedor.mediclientcbd.extensions.showDeleteDialog
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity
import com.fentedor.mediclientcbd.ui.home.homefind.FindListData
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList

class SignDoctorActivity : BaseSwileBackActivity<SignDoctorPresenter>(), SignDoctorView {
    /*************************
     * view
     */
    private lateinit var binding: ActivityRefreshListBinding

    /*************************
     * data
     */
    private var mAdapter: SignDoctorAdapter? = null
    /**
     * Starts as the logged-in member's id, but every child click overwrites it with the tapped
     * doctor's id, and that value goes to the homepage and to the binding request.
     */
    private var memberId: String? = null
    private var familyId: String? = null
    /**
     * Which request is in flight: 0 for the initial load, 1 for pull-to-refresh and 2 for
     * load-more; updateDoctors reads it when the result arrives.
     */
    private var status = 0

    //是否可以分页
    private var isLoadMore = true

    //分页
    private var indexPage = 1
    override fun createPresenter(): SignDoctorPresenter {
        return SignDoctorPresenter(this@SignDoctorActivity)
    }

    override fun initData() {
        memberId = MemberCacheManager.getInstance().memberId
        familyId = intent.getStringExtra("familyId")
        binding!!.xRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                status = 1
                // Resets the no-more-data state and the page, so a refresh after reaching the last
                // page can page forward again.
                binding!!.xRefreshLayout.setNoMoreData(false)
                indexPage = 1
                mPresenter.getDoctors(indexPage)
            }

            // Example: after page 1 reports a next page, pulling up sets status 2 and requests
            // page 2, whose items are appended; once a response reports no next page, isLoadMore
            // is false and further pulls request nothing.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (isLoadMore) {
                    status = 2
                    mPresenter.getDoctors(++indexPage)
                }
            }
        })
        // Created with no rows; rows arrive only through updateDoctors.
        mAdapter = SignDoctorAdapter(this@SignDoctorActivity, null)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapter!!.getDatas()[position] as FindListData
            memberId = bean.id
            if (view.id == R.id.iv_portrait) {
                val dataBundle = Bundle()
                dataBundle.putString("memberId", memberId)
                dataBundle.putString("familyId", familyId)
                ActivityStartUtil.gotoActivity(view.context, MyHomepageActivity::class.java, dataBundle)
            } else if (view.id == R.id.stv_sign_doctor) {
                if (!AppStatusManager.getLoginStatus()) {
                    AppStatusManager.startLoginActivity(view.context, null)
                    return@setOnItemChildClickListener
                }
                // The sign action shows a confirmation dialog first, and the binding request is
                // sent only from its confirm callback.
                showDeleteDialog(view.context, R.string.sign_doctor_hint) {
                    mPresenter.bindingFamilyDoc(memberId, familyId)
                }
            } else if (view.id == R.id.cl_info) {
                if (AppStatusManager.getLoginStatus()) {
                    mPresenter.getUserSessionId(memberId.toString())
                } else {
                    AppStatusManager.startLoginActivity(view.context, null)
                }
            }
        }
        // A tap elsewhere on the row opens a chat with that doctor, using the row's id directly
        // and leaving memberId unchanged.
        mAdapter!!.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { view: View, _, position: Int ->
            val id = (mAdapter!!.getDatas()[position] as FindListData).id
            if (AppStatusManager.getLoginStatus()) {
                mPresenter.getUserSessionId(id)
            } else {
                AppStatusManager.startLoginActivity(view.context, null)
            }
        })

        binding!!.xRecyclerView.adapter = mAdapter
        // The first load runs while status is still 0, so its result replaces the list and hides
        // the load view.
        mPresenter.initList()
    }

    override fun updateDoctors(isLoadMore: Boolean, list: List<FindListData>) {
        this.isLoadMore = isLoadMore
        if (!isLoadMore) binding!!.xRefreshLayout.finishLoadMoreWithNoMoreData()
        // Initial load and refresh clear the adapter before adding, so a refreshed page 1 replaces
        // the old rows instead of duplicating them.
        if (status == 1 || status == 0) mAdapter!!.replaceAll(ArrayList())
        mAdapter!!.addAll(list)
        // Refresh and load-more are enabled only once page 1 has arrived.
        if (indexPage == 1) {
            binding!!.xRefreshLayout.setEnableRefresh(true)
            binding!!.xRefreshLayout.setEnableLoadMore(true)
        }
        if (status == 0) {
            hideLoadView()
        } else if (status == 1) {
            binding!!.xRefreshLayout.finishRefresh()
        } else if (status == 2) {
            binding!!.xRefreshLayout.finishLoadMore()
        }
    }

    override fun onGetSessionId(sessionId: String) {
        // An empty session id opens nothing.
        if (sessionId.length > 0) {
            val b = Bundle()
            b.putString("sessionId", sessionId)
            ActivityStartUtil.gotoActivity(this@SignDoctorActivity, ChattingActivity::class.java, b)
        }
    }

    /**
     * Both arguments are ignored; a successful bind always shows the same toast, posts a
     * RefreshEvent under the refresh_family_doctor tag through RxBus and closes this screen.
     */
    override fun updateBind(success: Boolean, message: String) {
        ToastUtils.showShort(R.string.homepage_family_doc_selected)
        RxBus.getDefault().post("refresh_family_doctor", RefreshEvent(true))
        finish()
    }

    override fun showEmpty(s: String?) {}
    override fun showLoading(s: String?) {}
    override fun hideLoading() {}
    /**
     * Binds to the root of the inflated layout, which is the first child of the content frame;
     * initData uses binding, so this must run before it.
     */
    override fun initView() {
        val rootView = findViewById<View>(android.R.id.content)
        binding = ActivityRefreshListBinding.bind((rootView as ViewGroup).getChildAt(0))
    }

    override fun getTargetView(): Nothing? = null
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_refresh_list
    }

    override fun initTitle() {
        titleBar.setNavTitle("家庭医生")
    }

}
