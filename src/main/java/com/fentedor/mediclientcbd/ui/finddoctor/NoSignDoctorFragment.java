/*
 * Shows a find-doctor screen with a banner, shortcuts for search, scanning and a nearby-doctor
 * filter, and two horizontal carousels of recommended doctors. initData wires the adapters and
 * creates the presenter, then asks it for the banner and the user's location. The presenter
 * answers through showBanner, getLocationSuccess, showGenDocList and showSpcDocList. The
 * permissionsStatus field is shared between click handling, refresh, setPermissionsStatus and the
 * initial load, and records whether the latest request came from the scan button (CAMERA) or a
 * location lookup (LOCATION).
 */
package com.fentedor.mediclientcbd.ui.finddoctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.RecommendGenDocAdapter;
import com.fentedor.mediclientcbd.bean.RcoDocBean;
import com.fentedor.mediclientcbd.bean.UrlBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.base.BaseFragment;
import com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.NotSignDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.presenter.NotSignDoctorPresenter;
import com.fentedor.mediclientcbd.widget.view.CustomToolsView;

import java.util.ArrayList;
import java.util.List;

public class NoSignDoctorFragment extends BaseFragment implements NotSignDoctorContract.view, SwipeRefreshLayout.OnRefreshListener {

    private NotSignDoctorContract.presenter presenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView ivBanner;
    private LinearLayout.LayoutParams params;
    private int width;
    private TextView tvSearch, tvSacn, tvRecomendDoc;
    private Bundle bundle;
    private CustomToolsView viewGenDoc, viewSpcDoc;
    private RecyclerView rvGenDoc, rvSpcDoc;

    /**
     * Both constants are values for permissionsStatus; CAMERA is also compared against the request
     * code in onActivityResult.
     */
    private static int LOCATION = 1;
    private static int CAMERA = 2;
    private int permissionsStatus;


    //推荐明星家庭医生
    private List<RcoDocBean> genList = new ArrayList<>();
    private RecommendGenDocAdapter genDocAdapter;
    //推荐明星三甲专科医生
    private List<RcoDocBean> spcList = new ArrayList<>();
    private RecommendGenDocAdapter spcDocAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_not_sign_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_theme));

        ivBanner = (ImageView) view.findViewById(R.id.ivBanner);
        // The fragment itself is the click listener for the banner, the shortcuts and both section
        // headers, so every tap is routed through onClick below.
        ivBanner.setOnClickListener(this);
        width = AppUtil.getDeviceWidth(getActivity());
        // Keeps the banner at a 2:1 ratio; for example, a 1080 px wide screen gives a 1080 x 540
        // banner.
        params = new LinearLayout.LayoutParams(width, width / 2);
        ivBanner.setLayoutParams(params);
        tvRecomendDoc = (TextView) view.findViewById(R.id.tvRecomendDoc);
        tvSearch = (TextView) view.findViewById(R.id.tvSearch);
        tvSacn = (TextView) view.findViewById(R.id.tvSacn);
        tvRecomendDoc.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvSacn.setOnClickListener(this);
        viewGenDoc = (CustomToolsView) view.findViewById(R.id.viewGenDoc);
        viewGenDoc.setOnClickListener(this);
        rvGenDoc = (RecyclerView) view.findViewById(R.id.rvGenDoc);
        viewSpcDoc = (CustomToolsView) view.findViewById(R.id.viewSpcDoc);
        viewSpcDoc.setOnClickListener(this);
        rvSpcDoc = (RecyclerView) view.findViewById(R.id.rvSpcDoc);

        // Each RecyclerView gets its own LinearLayoutManager because RecyclerView refuses a layout
        // manager that is already attached to another list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        LinearLayoutManager spcDocLayoutManager = new LinearLayoutManager(getActivity());
        spcDocLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);

        rvGenDoc.setLayoutManager(linearLayoutManager);
        rvSpcDoc.setLayoutManager(spcDocLayoutManager);
    }

    @Override
    public void getLocationSuccess() {
        // Location only ends the refresh spinner here; the doctor lists arrive through their own
        // callbacks.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivBanner:
                presenter.goToBannerLink();
                break;
            case R.id.tvRecomendDoc:
                bundle = new Bundle();
                // Opens the filter screen with the "isNearst" flag set.
                bundle.putBoolean("isNearst", true);
                gotoActivity(FilterGenDoctorActivity.class, bundle);
                break;
            case R.id.tvSearch:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.tvSacn:
                // The status is set before clickScan so that setPermissionsStatus and
                // onActivityResult can tell a scan request from a location request.
                permissionsStatus = CAMERA;
                presenter.clickScan();
                break;
            case R.id.viewGenDoc:
                presenter.goToRecommendGenDocActivity();
                break;
            case R.id.viewSpcDoc:
                presenter.goToRecommendSpcDocActivity();
                break;
        }
    }

    @Override
    public void setPermissionsStatus() {
        // Only switches CAMERA back to LOCATION; any other value is left unchanged.
        if (permissionsStatus == CAMERA)
            permissionsStatus = LOCATION;
    }

    @Override
    protected void initData() {
        // The spinner starts before any request is made, and is stopped by getLocationSuccess or
        // showGenDocList.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        genDocAdapter = new RecommendGenDocAdapter(rvGenDoc, genList);
        spcDocAdapter = new RecommendGenDocAdapter(rvSpcDoc, spcList);
        viewGenDoc.setText("推荐明星家庭医生");
        viewSpcDoc.setText("推荐明星三甲专科医生");

        genDocAdapter.setOnItemClickListener(genDocListen);
        spcDocAdapter.setOnItemClickListener(spcDocListen);
        rvGenDoc.setAdapter(genDocAdapter);
        rvSpcDoc.setAdapter(spcDocAdapter);


        // The presenter is created only after the views and adapters exist, because its callbacks
        // write into them; onRefresh checks for null, since it may run before this point.
        presenter = new NotSignDoctorPresenter(getActivity(), this, new DataManager(getActivity()), this);
        presenter.start();

        presenter.getBanner();
        presenter.getLocation();
        // Marks the pending work as a location request, which setPermissionsStatus and onRefresh
        // rely on.
        permissionsStatus = LOCATION;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onRefresh() {
        // The reload runs 500 ms after the swipe on the main thread, and the spinner is forced on
        // again in case it was cleared meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                if (presenter != null) {
                    // With location already known, only the two doctor lists are reloaded; without
                    // it, location is requested first.
                    if (presenter.checkLocationData())
                        presenter.getGpAndSpDocList();
                    else {
                        permissionsStatus = LOCATION;
                        presenter.getLocation();
                    }
                }
                presenter.getBanner();
            }
        }, 500);
    }

    /**
     * Opens the doctor's detail page with the row's id and star flag, and reuses the shared bundle
     * field for the extras.
     */
    RecyclerViewAdapter.OnItemClickListener genDocListen = new RecyclerViewAdapter.OnItemClickListener() {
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

    /**
     * Same as the family-doctor listener, but it also passes the department name shown for
     * specialists.
     */
    RecyclerViewAdapter.OnItemClickListener spcDocListen = new RecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object data, int position) {
            RcoDocBean bean = (RcoDocBean) data;
            String doctorId = bean.getId();
            bundle = new Bundle();
            bundle.putString("doctorId", doctorId);
            bundle.putString("departmentName", bean.getDepartmentName());
            bundle.putBoolean("isStar", bean.isIsStar());
            gotoActivity(CommonDoctorActivity.class, bundle);
        }
    };

    @Override
    public void showBanner(UrlBean url) {
        ImageLoaderHelper.displayImage(url.getPicUrl(), ivBanner, R.drawable.banner);
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showLoading(String msg) {
        // Callbacks can arrive after the fragment is detached, so the dialog is only touched while
        // the fragment is added to an activity.
        if (isAdded())
            showLoadDialog();

    }

    @Override
    public void hideLoading() {
        if (isAdded())
            hideLoadDialog();
    }

    @Override
    public void showGenDocList(List<RcoDocBean> list) {
        // Only the family-doctor list stops the spinner; showSpcDocList leaves it alone.
        swipeRefreshLayout.setRefreshing(false);
        // The list is replaced as a whole on each reply, with no paging, and the adapter is then
        // handed the refreshed backing list.
        genList.clear();
        genList.addAll(list);
        genDocAdapter.replaceAll(genList);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from a request made with code CAMERA re-runs the location lookup, whatever
        // the result code.
        if (requestCode == CAMERA) {
            presenter.getLocation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSpcDocList(List<RcoDocBean> list) {
        spcList.clear();
        spcList.addAll(list);
        spcDocAdapter.replaceAll(spcList);
    }

    /**
     * Left empty because initData assigns the presenter directly.
     */
    @Override
    public void setPresenter(NotSignDoctorContract.presenter presenter) {

    }
}
