/*
 * Shows a vertical, paged list of recommended family doctors with pull-to-refresh and load-more,
 * and lets the user sign with a doctor from a row. initData reads the location from the intent
 * extras, builds one fixed query bean and requests page 1. The presenter answers through
 * showDoctorList or showEmpty. The isRefresh flag tells showDoctorList whether a reply replaces
 * the list or appends a page, and isLoadMore, taken from each reply, decides whether the next
 * load-more sends a request. Signing goes through SignManager, which is released in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.finddoctor;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.MoreGenDocAdapter;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.GetRecommendDoctorBean;
import com.fentedor.mediclientcbd.bean.LocationData;
import com.fentedor.mediclientcbd.bean.RcoDocBean;
import com.fentedor.mediclientcbd.bean.RefreshFindDoc;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.RecommendDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.presenter.RecommendDoctorPresenter;

import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the activity with the ActivityRouter library under the route "recommendGenDoc".
 */
@Router("recommendGenDoc")
public class RecommendGenDocActivity extends BaseActivity implements XRecyclerView.LoadingListener, MoreGenDocAdapter.CallBack, RecommendDoctorContract.view {

    private RecommendDoctorContract.presenter presenter;
    /**
     * This is 1 for the first request and on pull-to-refresh, and is incremented by each page
     * that load-more receives.
     */
    private int page;
    private Bundle bundle;
    private LocationData locationData;
    private GetRecommendDoctorBean bean;
    /**
     * isLoadMore comes from the latest reply, isRefresh marks a pending replace-type request, and
     * isCallBack is read from the extras.
     */
    private boolean isLoadMore, isRefresh, isCallBack;
    private LinearLayout.LayoutParams layoutParams;

    private ImageButton left;
    private TextView title;
    private Button right;
    private RcoDocBean docBean;
    private DoctorData signDoc;
    private SignManager mSignManager;

    private XRecyclerView rvTeam;
    private List<RcoDocBean> mList = new ArrayList<>();
    private MoreGenDocAdapter adapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.recommend_spc_doc_activity;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Sets up the title bar: the left button finishes the activity and the right button is hidden.
     */
    protected void initTitles() {
        left = (ImageButton) findViewById(R.id.left);
        left.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        title.setText("明星家庭医生");

        right = (Button) findViewById(R.id.right);
        right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        initTitles();
        rvTeam = (XRecyclerView) findViewById(R.id.rvTeam);

        // The cast requires rvTeam's parent to be a LinearLayout, and the top margin kept here is
        // raised by showEmpty and cleared by showDoctorList.
        layoutParams = (LinearLayout.LayoutParams) rvTeam.getLayoutParams();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvTeam.setLayoutManager(layoutManager);
        rvTeam.setPullRefreshEnabled(true);
        rvTeam.setLoadingMoreProgressStyle(17);
        rvTeam.setRefreshProgressStyle(17);
        rvTeam.setLoadingListener(this);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the last reply allowed more, page + 1 is requested while page itself is
                // only advanced once the reply arrives. loadMoreComplete is called right after
                // sending the request, not when the data returns.
                if (isLoadMore) {
                    isRefresh = false;
                    presenter.getDoctorList(page + 1, bean);
                    rvTeam.loadMoreComplete();
                } else
                    rvTeam.setNoMore(true);
            }
        }, 500);
    }

    @Override
    protected void initData() {
        mSignManager = new SignManager(this);
        locationData = new LocationData();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras lack "Data", getParcelable returns null and replaces the default
            // LocationData built above.
            locationData = bundle.getParcelable("Data");
            isCallBack = bundle.getBoolean("isCallBack", false);
        }


        adapter = new MoreGenDocAdapter(rvTeam, mList, this, this);
        adapter.setOnItemClickListener(moreDocListen);
        rvTeam.setAdapter(adapter);
        // The same query bean is used for every request, so refresh and load-more differ only in
        // the page number.
        bean = new GetRecommendDoctorBean("0", locationData, "1", "1", "0");

        presenter = new RecommendDoctorPresenter(this, this);
        presenter.start();
        // isRefresh is set before the first request so that its reply replaces the list instead of
        // appending it.
        page = 1;
        isRefresh = true;
        presenter.getDoctorList(page, bean);
    }

    @Override
    public void onRecRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                // A refresh always asks for page 1, and showDoctorList resets page to 1 when the
                // reply arrives.
                presenter.getDoctorList(1, bean);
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

    RecyclerViewAdapter.OnItemClickListener moreDocListen = new RecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object data, int position) {
            RcoDocBean bean = (RcoDocBean) data;
            String doctorId = bean.getId();
            bundle = new Bundle();
            bundle.putString("doctorId", doctorId);
            bundle.putBoolean("isStar", bean.isIsStar());
            gotoActivity(CommonDoctorActivity.class, bundle);
        }
    };

    @Override
    public void showDoctorList(ArrayList<RcoDocBean> list, boolean isLoadMore) {
        // Clears the 60 dp margin that showEmpty may have added.
        layoutParams.topMargin = 0;
        this.isLoadMore = isLoadMore;
        if (isRefresh) {
            isRefresh = false;
            page = 1;
            adapter.replaceAll(list);
        } else {
            // Example: after the first load, page is 1; load-more asks for page 2, and this reply
            // raises page to 2; the next load-more asks for 3. The counter advances even when the
            // page comes back empty.
            page++;
            if (list == null || list.isEmpty())
                return;
            adapter.addAll(list);
        }
    }

    @Override
    public void setPresenter(RecommendDoctorContract.presenter presenter) {
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {
        showLoading(true, "");
    }

    @Override
    public void hideLoading() {
        showLoading(false, "");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {
        // Pushes the list down 60 dp while the empty view is shown.
        layoutParams.topMargin = AppUtil.dip2px(this, 60);
        showEmpty(true, msg, msg, R.drawable.ic_img_empty);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void click(View v) {
        // The clicked view's tag must hold an Integer row position, and it is used as an index
        // into mList.
        docBean = mList.get((int) v.getTag());
        if (docBean != null)
            mSignManager.sign(docBean.getId(), new SignManager.SignSuccessCallBack() {
                @Override
                public void onStart() {
                    showLoadView();
                }

                @Override
                public void onSuccess() {
                    // After a successful sign, RefreshFindDoc(true) is posted on the RxBus under
                    // tag "201" so that subscribers can reload.
                    RxBus.getDefault().post("201", new RefreshFindDoc(true));
                }

                @Override
                public void onAfter() {
                    hideLoadView();
                }
            });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SignManager is released after the base teardown, and the field is nulled so that it is
        // not used again.
        mSignManager.destory();
        mSignManager = null;
    }
}
