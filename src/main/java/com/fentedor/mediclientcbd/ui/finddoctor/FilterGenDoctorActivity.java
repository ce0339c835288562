/*
 * Shows a filterable, paged list of doctors. Tab taps, filters and fetches go to the presenter,
 * which reports back through the view callbacks: the tab label setters, showDocList, showEmpty and
 * the loading hooks. The flags isRefresh, isLoadMore and isShowLoad link the pull-to-refresh and
 * load-more callbacks to the next showDocList call. In private-doctor mode, tapping a doctor opens
 * an H5 detail page, and choosing one posts a PrivateDoctorEvent on tag "1017" and closes the
 * screen. The activity also listens on that tag, so any such event closes it. initData binds the
 * adapter to rvDoctorList, so it relies on initView having run first.
 */
package com.fentedor.mediclientcbd.ui.finddoctor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.DoctorListAdapter;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.RefreshFindDoc;
import com.fentedor.mediclientcbd.bean.event.PrivateDoctorEvent;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.JsWebViewActivity;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.FilterGenDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.presenter.FilterGenDoctorPresenter;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;

import common.xrecyclerView.XRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * Registered under the "doctorList" route, so the activity router can open it as well as an
 * explicit intent.
 */
@Router("doctorList")
public class FilterGenDoctorActivity extends BaseSwileBackActivity  implements  XRecyclerView.LoadingListener,FilterGenDoctorContract.view,DoctorListAdapter.ViewClickCallBack,RecyclerViewAdapter.OnItemClickListener {

    private ImageButton ivBack;
    private TextView  tvProAndCity, tvStar, tvLocation,tvBeGoodAt, tvSort;
    private AppCompatTextView tvSearch;
    private LinearLayout tab;
    private XRecyclerView rvDoctorList;
    private View  noData;
    private FilterGenDoctorContract.presenter presenter;
    /**
     * Copied from the presenter's isLoad argument in showDocList; onLoadMore reads it to choose
     * between requesting the next page and showing the no-more footer.
     */
    private boolean isLoadMore;
    private DoctorListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<DoctorData> datas;
    /**
     * Set just before a pull-to-refresh fetch; the next showDocList clears it and replaces the
     * whole list, even when the result is empty.
     */
    private boolean isRefresh;
    /**
     * True only from initData on; refresh and load-more set it false, and nothing here sets it
     * back, so later fetches show no dialog.
     */
    private boolean isShowLoad;
    private RelativeLayout title;
    private Boolean isCallBack = false;
    /**
     * Launch flag: when true, the sort tab starts labelled as nearest-first and the presenter is
     * told.
     */
    private Boolean isNearstFromHome = false;
    /**
     * Private-doctor selection mode; it changes item taps, the adapter's row mode and the extra
     * passed to search.
     */
    private Boolean isPrivateDoctor = false;
    private String privatePackageId;
    /**
     * Sent with the list-item analytics event; nothing here adds entries, so it goes out empty.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    /**
     * The recycler's own params object, changed in place: showEmpty sets a 60dp top margin and
     * showDocList puts it back to 0.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Holds the launch extras at first, then is replaced by fresh bundles for search and item
     * navigation.
     */
    private Bundle bundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.filter_gen_doctor_activity;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        initTitles();
        tab = (LinearLayout) findViewById(R.id.tab);
        noData = findViewById(R.id.noData);
        tvLocation = (TextView) findViewById(R.id.tvLocation);
        tvLocation.setOnClickListener(this);
        tvBeGoodAt = (TextView) findViewById(R.id.tvBeGoodAt);
        tvBeGoodAt.setOnClickListener(this);
        tvStar = (TextView) findViewById(R.id.tvStar);
        tvStar.setOnClickListener(this);
        tvSort = (TextView) findViewById(R.id.tvSort);
        tvSort.setOnClickListener(this);
        rvDoctorList = (XRecyclerView) findViewById(R.id.rvDoctorList);
        // The cast only holds while rvDoctorList sits directly inside a LinearLayout in the layout
        // file.
        layoutParams = (LinearLayout.LayoutParams) rvDoctorList.getLayoutParams();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDoctorList.setLayoutManager(layoutManager);
        rvDoctorList.setPullRefreshEnabled(true);//使用刷新
        rvDoctorList.setLoadingMoreEnabled(true);//使用加载更多
        rvDoctorList.setLoadingMoreProgressStyle(17);
        rvDoctorList.setLoadingListener(this);
    }

    private void initTitles(){
        // Registering here lets the @Subscribe method onEvent receive tag "1017"; onDestroy undoes
        // it.
        RxBus.getDefault().register(this);
        title = (RelativeLayout) findViewById(R.id.title);
        ivBack = (ImageButton)findViewById(R.id.ivBack);
        ivBack.setImageResource(R.drawable.nav_arrow);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        tvProAndCity = (TextView)findViewById(R.id.tvCity);
        tvProAndCity.setVisibility(View.VISIBLE);
        tvProAndCity.setOnClickListener(this);
        tvSearch = (AppCompatTextView) findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(this);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fixed padding is added to the measured heights, e.g. a 120px title becomes 170 and an
        // 80px tab becomes 105. This runs on every focus gain and loss, and it needs presenter to
        // exist by then.
        int titleHeight = title.getHeight()+50;
        int ll_tabHeight = tab.getHeight()+25;
        //设置presenter中的高度
        presenter.setHeight(titleHeight, ll_tabHeight);
    }

    @Override
    protected void initData() {
       // With no extras every flag keeps its false default and privatePackageId stays null.
       bundle = getIntent().getExtras();
        if (bundle != null) {
            isCallBack = bundle.getBoolean("isCallBack", false);
            isNearstFromHome = bundle.getBoolean("isNearst", false);
            isPrivateDoctor = bundle.getBoolean("privateDoctor", false);
            privatePackageId = bundle.getString("privatePackageId");
        }
        isShowLoad = true;
        adapter = new DoctorListAdapter(this, rvDoctorList, datas);
        adapter.setPrivateDoctorSel(isPrivateDoctor);//是否选择私人医生
        adapter.setViewClickCallBack(this);
        adapter.setOnItemClickListener(this);
        rvDoctorList.setAdapter(adapter);
        presenter = new FilterGenDoctorPresenter(this, this);
        // The nearest-first flag and package id are passed only after start(), so start() runs
        // without them.
        presenter.start();
        if (isNearstFromHome) {
            tvSort.setText("离我最近");
            presenter.setIsNearstFromHome(isNearstFromHome);
        }
        // A null or empty package id is not passed on.
        if (!StringUtil.isEmpty(privatePackageId)) {
            presenter.setPrivatePackageId(privatePackageId);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // setSelect indices: 0 location, 1 specialty, 2 star, 3 sort.
        switch (v.getId()){
            case R.id.tvStar:
                setSelect(2);
                presenter.clickTab(tvStar);
                break;
            case R.id.tvLocation:
                setSelect(0);
                presenter.clickTab(tvLocation);
                break;
            case R.id.tvBeGoodAt:
                setSelect(1);
                presenter.clickTab(tvBeGoodAt);
                break;
            case R.id.tvSort:
                setSelect(3);
                presenter.clickTab(tvSort);
                break;
            case R.id.tvSearch://搜索
                // A new Bundle means search receives only the private-doctor flag, not the launch
                // extras.
                bundle = new Bundle();
                bundle.putBoolean("privateDoctor", isPrivateDoctor);
                gotoActivity(SearchActivity.class,bundle);
                break;
            case R.id.ivBack://返回
                finish();
                break;
            // The city label goes to the presenter without setSelect, so the tab highlight stays
            // as it was.
            case R.id.tvCity:
                presenter.clickTab(tvProAndCity);
                break;
            default:
                break;
        }
    }

    @Override
    protected View getTargetView() {
        return rvDoctorList;
    }

    @Override
    public void onRecRefresh() {
        isShowLoad = false;
        // After 500 ms, isRefresh is set before the fetch so the response replaces the list.
        // pageReset runs before getDoctorList so page one is requested. The refresh header is
        // closed before the data arrives.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                isRefresh = true;
                rvDoctorList.refreshComplete();
                presenter.pageReset();
                presenter.getDoctorList();
            }
        }, 500);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onLoadMore() {
        isShowLoad = false;
        // After 500 ms, if the last response said more pages exist, the page is advanced and
        // fetched; otherwise no request is made and the end-of-list footer is shown.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                if (isLoadMore) {
                    presenter.pageAdd();
                    presenter.getDoctorList();
                    rvDoctorList.loadMoreComplete();
                } else {
                    rvDoctorList.setNoMore(true);
                }
            }
        }, 500);
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
            // The cast assumes the adapter passes the DoctorData behind the row.
            DoctorData doctorInfo = (DoctorData)object;
            RBIUtils.rBIpoint(this, "clk_c_doc_searchlist_d", map);
            bundle = new Bundle();
            if (isPrivateDoctor) {
                // For an id of "42" this gives DOCTOR_DETAIL_H5URL + "?doctorid=42", opened in the
                // JS web view.
                String url = Urls.DOCTOR_DETAIL_H5URL + "?doctorid=" + doctorInfo.getId();
                bundle.putString("url", url);
                gotoActivity(JsWebViewActivity.class, bundle);
            } else {
                // Outside private mode, a doctor with an empty detail route does nothing on tap.
                if (!StringUtil.isEmpty(doctorInfo.getDoctorDetailRoute())) {
                    Routers.open(this, doctorInfo.getDoctorDetailRoute());
                }
            }
    }

    @Override
    public void clickSignDoctor(DoctorData data) {
        presenter.clickSign(data.getId());
    }

    @Override
    public void clickPrivateDoctor(DoctorData data) {
        if (data != null) {
            String doctorName = data.getRealname();
            String doctorId = data.getId();
            PrivateDoctorEvent privateDoctorEvent = new PrivateDoctorEvent();
            privateDoctorEvent.isFinsh = true;
            // Integer.parseInt throws NumberFormatException if the id is null or not numeric, and
            // then the event is never posted.
            privateDoctorEvent.doctorId = Integer.parseInt(doctorId);
            privateDoctorEvent.doctorInfor = doctorName;
            // This activity also subscribes to "1017", so posting reaches its own onEvent as well
            // as other subscribers; finish() follows either way.
            RxBus.getDefault().post("1017", privateDoctorEvent);
            finish();
        }
    }

    @Override
    public void setTvCityText(String value) {
        tvProAndCity.setText(value);
    }

    @Override
    public void setTvStreetText(String value) {
        tvLocation.setText(value);
    }

    @Override
    public void setTvBeGoodText(String value) {
        tvBeGoodAt.setText(value);
    }

    @Override
    public void setTvSortText(String value) {
        tvSort.setText(value);
    }

    @Override
    public void showDocList(List<DoctorData> value, boolean isLoad, boolean isLoadDefaultData, boolean changeOther) {
        // Undoes the 60dp margin that showEmpty may have set, so the list sits back at the top.
        layoutParams.topMargin = 0;
        showEmpty(false,null);
        isLoadMore = isLoad;
        if (isLoadDefaultData) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
        // A refresh result always replaces the list. Otherwise a null or empty result is ignored,
        // changeOther replaces the list after a filter change, and anything else is appended as
        // the next page.
        if (isRefresh) {
            isRefresh = false;
            adapter.replaceAll(value);
        } else {
            if (value != null && !value.isEmpty()) {
                if (changeOther) {
                    adapter.replaceAll(value);
                } else {
                    adapter.addAll(value);
                }
            }
        }
    }

    @Override
    public void resetTabView() {
        resetTextTitle();
    }

    /**
     * Restores the default labels of the location, specialty and sort tabs; the star and city
     * labels are left alone.
     */
    private void resetTextTitle() {
        tvLocation.setText("位置");
        tvBeGoodAt.setText("擅长");
        tvSort.setText("排序");
    }

    @Override
    public void resetTextImage() {
        resetImages();
    }

    /**
     * resetImages runs first, so only one tab stays pink. The star tab gets colour only because it
     * never carries the arrow drawable.
     */
    private void setSelect(int i) {
        resetImages();
        Drawable drawable = getResources().getDrawable(R.drawable.icon_cbb_pre);
        switch (i) {
            case 0:
                tvLocation.setTextColor(ContextCompat.getColor(this,R.color.pink));
                tvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 1:
                tvBeGoodAt.setTextColor(ContextCompat.getColor(this,R.color.pink));
                tvBeGoodAt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 2:
                tvStar.setTextColor(ContextCompat.getColor(this,R.color.pink));
                break;
            case 3:
                tvSort.setTextColor(ContextCompat.getColor(this,R.color.pink));
                tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            default:
                break;
        }
    }

    private void resetImages() {
        tvLocation.setTextColor(ContextCompat.getColor(this,R.color.text_gray_color));
        tvStar.setTextColor(ContextCompat.getColor(this,R.color.text_gray_color));
        tvSort.setTextColor(ContextCompat.getColor(this,R.color.text_gray_color));
        tvBeGoodAt.setTextColor(ContextCompat.getColor(this,R.color.text_gray_color));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_cbb);
        tvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvBeGoodAt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // Every tab tap passes through here, so each one also closes the soft keyboard.
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    public void showSignSuccess() {
        // Posts a RefreshFindDoc(true) on tag "201" once the presenter reports a sign-up
        // succeeded.
        RxBus.getDefault().post("201", new RefreshFindDoc(true));
    }

    @Override
    public void setPresenter(FilterGenDoctorContract.presenter presenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 23 with OK: when launched with isCallBack, a boolean extra is sent back and the
        // screen closes; otherwise only RESULT_OK is set and the screen stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23:
                    if (isCallBack) {
                        Intent sendIntent = new Intent();
                        sendIntent.putExtra("是否预约", true);
                        setResult(RESULT_OK, sendIntent);
                        finish();
                    } else {
                        setResult(RESULT_OK);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // The cancelled branch checks request 0 but takes no action.
            switch (requestCode) {
                case 0:
                    if (presenter != null) {
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Subscribe(tags = @Tag("1017"))
    public void onEvent(PrivateDoctorEvent privateDoctorEvent){
        // A null event or one with isFinsh false is ignored, so only finishing events close the
        // screen.
        if (privateDoctorEvent != null) {
            if (privateDoctorEvent.isFinsh) {
                FilterGenDoctorActivity.this.finish();
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // While isShowLoad is false, the loading dialog is skipped because the list shows its own
        // refresh or load-more indicator.
        if (isShowLoad) {
            startDialog(msg);
        }
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showEmpty(String msg) {
        // 60dp is converted to pixels, e.g. 180px at density 3, to push the list down before the
        // base empty view is shown with its image.
        layoutParams.topMargin = AppUtil.dip2px(this,60.0f);
        showEmpty(true,msg, null, R.drawable.ic_img_empty);
    }

    @Override
    public void showNetError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from RxBus pairs with the register call in initTitles; the presenter is
        // destroyed afterwards.
        RxBus.getDefault().unRegister(this);
        presenter.destroy();
    }
}
