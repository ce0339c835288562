/*
 * Shows a pull-to-refresh, pageable list of recommended specialist doctors and opens a doctor's
 * detail screen on tap. initData reads an optional location from the launching intent, wires the
 * list adapter, creates the presenter and asks it for page 1. The presenter answers through
 * showDoctorList or showEmpty. Refresh and load-more each wait 500 ms on a Handler, then request
 * again with the shared page counter and the same request bean. isRefresh tells showDoctorList to
 * replace rather than append, and the isLoadMore flag from each response decides whether the next
 * load-more sends a request.
 */
package com.fentedor.mediclientcbd.ui.finddoctor;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.MoreSpcDocAdapter;
import com.fentedor.mediclientcbd.bean.GetRecommendDoctorBean;
import com.fentedor.mediclientcbd.bean.LocationData;
import com.fentedor.mediclientcbd.bean.RcoDocBean;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.RecommendDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.presenter.RecommendDoctorPresenter;

import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多医生
 */
@Router("recommendSpcDoc")
public class RecommendSpcDocActivity extends BaseActivity implements XRecyclerView.LoadingListener, RecommendDoctorContract.view
{
    private ImageButton left;
    private TextView title;
    private Button right;
    private RecommendDoctorContract.presenter presenter;
    private XRecyclerView rvTeam;
    private Bundle bundle;
    private LocationData locationData;
    /**
     * Page last requested. It is set to 1 on start and on refresh, and advanced before each
     * load-more request rather than after the response.
     */
    private int page;
    private List<RcoDocBean> mList = new ArrayList<>();
    private MoreSpcDocAdapter adapter;
    /**
     * Request parameters built once in initData and reused unchanged for every page, so refresh
     * and load-more query the same doctor set.
     */
    private GetRecommendDoctorBean bean;
    /**
     * Set just before a page-1 refresh request and cleared by showDoctorList, which uses it to
     * decide between replacing and appending.
     */
    private boolean isRefresh;
    /**
     * Last value reported by the presenter. When false, the next load-more marks the list as
     * finished instead of requesting.
     */
    private boolean isLoadMore;
    /**
     * Layout params of the list, kept so showEmpty can push the list down 60 dp and showDoctorList
     * can reset the margin to 0.
     */
    private LinearLayout.LayoutParams layoutParams;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.recommend_spc_doc_activity;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Sets up the title bar. It is called from initView because the overridden initTitle is empty.
     */
    protected void initTitles() {
        left = (ImageButton) findViewById(R.id.left);
        left.setOnClickListener(this);

        title = (TextView) findViewById(R.id.title);
        title.setText("三甲专科医生");

        right = (Button) findViewById(R.id.right);
        right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        initTitles();
        rvTeam = (XRecyclerView) findViewById(R.id.rvTeam);
        layoutParams = (LinearLayout.LayoutParams) rvTeam.getLayoutParams();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeam.setLayoutManager(layoutManager);
        rvTeam.setPullRefreshEnabled(true);
        rvTeam.setLoadingMoreProgressStyle(17);
        rvTeam.setLoadingListener(this);
    }

    @Override
    protected void initData() {

        // Default location, used only when the intent carries no extras; otherwise the "Data"
        // parcelable replaces it.
        locationData = new LocationData();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            locationData = (LocationData) bundle.getParcelable("Data");
        }
        adapter = new MoreSpcDocAdapter(rvTeam, mList, this);
        adapter.setOnItemClickListener(moreDocListen);
        rvTeam.setAdapter(adapter);

        presenter = new RecommendDoctorPresenter(this, this);
        presenter.start();

        // The first load is not marked as a refresh, so its page is appended to the still-empty
        // list.
        page = 1;
        bean = new GetRecommendDoctorBean("0", locationData, "2", "1", "0");//推荐医生
        presenter.getDoctorList(page, bean);
    }

    @Override
    protected View getTargetView() {
        return rvTeam;
    }

    @Override
    public void onLoadMore() {
        // After a 500 ms delay, if more pages exist, page goes from 1 to 2 and page 2 is
        // requested. loadMoreComplete runs right after the request call returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoadMore) {
                    page = page + 1;
                    presenter.getDoctorList(page, bean);
                    rvTeam.loadMoreComplete();
                } else {
                    rvTeam.setNoMore(true);
                }
            }
        }, 500);
    }

    @Override
    public void onRecRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Going back to page 1 with isRefresh set makes the response replace the whole
                // list.
                page = 1;
                isRefresh = true;
                presenter.getDoctorList(page, bean);
                rvTeam.refreshComplete();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }

    @Override
    public void showDoctorList(ArrayList<RcoDocBean> list, boolean isLoadMore) {
        // Removes any 60 dp offset left by an earlier showEmpty now that results have arrived.
        layoutParams.topMargin = 0;
        this.isLoadMore = isLoadMore;
        if (isRefresh) {
            isRefresh = false;
            // A refresh replaces everything with the received list. A non-refresh response
            // appends, and only when the list is non-empty.
            adapter.replaceAll(list);
        } else {
           if(list != null && !list.isEmpty())
               adapter.addAll(list);
        }
    }
    @Override
    public void setPresenter(RecommendDoctorContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        showLoading(true,"");
    }

    @Override
    public void hideLoading() {
         showLoading(false,"");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {
        // Shifts the list down 60 dp while the empty view is shown.
        layoutParams.topMargin = AppUtil.dip2px(this, 60);
        showEmpty(true, msg, msg, R.drawable.ic_img_empty);
    }

    @Override
    public void showNetError() {

    }

    /**
     * Opens the doctor detail screen with the tapped doctor's id, department name and star flag.
     * It overwrites the bundle field read in initData.
     */
    RecyclerViewAdapter.OnItemClickListener moreDocListen = new RecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object item, int position) {
            RcoDocBean bean  = (RcoDocBean) item;
            String doctorId = bean.getId();
            bundle = new Bundle();
            bundle.putString("doctorId", doctorId);
            bundle.putString("departmentName", bean.getDepartmentName());
            bundle.putBoolean("isStar", bean.isIsStar());
            gotoActivity(CommonDoctorActivity.class, bundle);
        }
    };

}
