/*
 * Shows the user's signed doctor in a header card and a paged list of followed doctors beneath it,
 * inside a pull-to-refresh list. The screen is the view half of a presenter: initData builds the
 * presenter, starts it, and asks for both data sets, and results come back through showSignDoc and
 * showCareDoctorList. The page counter and the isLoadMore and isRefresh flags are shared between
 * the refresh and load-more callbacks and the list handler, and they decide whether a result is
 * appended or replaces the list. Tapping the header card or a row opens that doctor's detail
 * route, and a row's sign action goes to the presenter.
 */
package com.fentedor.mediclientcbd.ui.person_centre;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.DoctorListAdapter;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.RefreshFindDoc;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import common.xrecyclerView.XRecyclerView;

import java.util.List;

/**
 * Makes the screen reachable through the router under the name myDoctor.
 */
@Router("myDoctor")
public class MyDoctorActivity extends BaseSwileBackActivity implements XRecyclerView.LoadingListener, MyDoctorContract.view, DoctorListAdapter.ViewClickCallBack {

    private XRecyclerView rvDoctorList;
    private View layoutSignDoc;
    private CircleImageView ivIcon;
    private TextView tvName;
    private TextView tvIdentity;
    private RelativeLayout rlEmptyCareDoctor;
    private RelativeLayout rlEmptySignDoctor;
    private TextView tvAddress;
    private Button btnDocType;
    private DoctorListAdapter itemAdapter;
    private List<DoctorData> data;
    /**
     * Page of the followed-doctor list last requested, starting at 1; refresh resets it to 1 and
     * load-more raises it by one.
     */
    private int page;
    /**
     * Set by showDoc and read by the header click, so it stays null until a sign doctor with an id
     * has been shown.
     */
    private DoctorData signDoctor;
    private MyDoctorContract.presenter presenter;
    /**
     * The isMore flag from the latest list response; onLoadMore asks for the next page only while
     * it is true.
     */
    private boolean isLoadMore = false;
    /**
     * Set by onRecRefresh so that the next list result replaces the adapter's rows instead of
     * appending, and cleared once that result is handled.
     */
    private boolean isRefresh = false;
    private GradientDrawable gradientDrawable;
    private boolean isPrivateDoctor = false; // 判断是否是私人医生
    /**
     * Lets onResume skip the reload on first display, because initData has already issued both
     * requests.
     */
    private boolean isFirstResume = true;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_doctor_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_doc);

    }

    @Override
    protected void initView() {
        rvDoctorList = (XRecyclerView) findViewById(R.id.rvDoctorList);
        // Inflated with the content view as parent for layout params but not attached, because
        // addHeaderView places it in the list.
        View headView = LayoutInflater.from(this).inflate(R.layout.my_doctor_activity_header, (ViewGroup) findViewById(android.R.id.content), false);
        rvDoctorList.addHeaderView(headView);

        rlEmptyCareDoctor = (RelativeLayout) headView.findViewById(R.id.rlEmptyCareDoctor);
        rlEmptySignDoctor = (RelativeLayout) headView.findViewById(R.id.rlEmptySignDoctor);
        layoutSignDoc = headView.findViewById(R.id.layoutSignDoc);
        // Header clicks reach this activity's onClick, which opens the sign doctor's detail route.
        layoutSignDoc.setOnClickListener(this);
        ivIcon = (CircleImageView) headView.findViewById(R.id.ivIcon);
        tvName = (TextView) headView.findViewById(R.id.tvName);
        tvIdentity = (TextView) headView.findViewById(R.id.tvDocTitle);
        btnDocType = (Button) headView.findViewById(R.id.btnDocType);
        tvAddress = (TextView) headView.findViewById(R.id.tvHospital);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDoctorList.setLayoutManager(linearLayoutManager);
        rvDoctorList.setPullRefreshEnabled(true);
        rvDoctorList.setLoadingMoreProgressStyle(17);
        rvDoctorList.setRefreshProgressStyle(17);
        // With this listener, pulling down calls onRecRefresh and reaching the end calls
        // onLoadMore.
        rvDoctorList.setLoadingListener(this);

    }

    @Override
    protected void initData() {
        itemAdapter = new DoctorListAdapter(this, rvDoctorList, data);
        itemAdapter.setPrivateDoctorSel(isPrivateDoctor);
        itemAdapter.setOnItemClickListener(onItemClickListener);
        itemAdapter.setViewClickCallBack(this);
        rvDoctorList.setAdapter(itemAdapter);

        presenter = new MyDoctorPresenter(this, this);
        // start creates the model and the sign manager, so it has to run before the fetch calls
        // below, which use them.
        presenter.start();

        // 获取签约医生
        presenter.getSignDoc();

        // 我的关注
        page = 1;
        // isRefresh is still false here, so this first page is appended to the empty adapter.
        presenter.getCareDocList(page);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutSignDoc:
                // Ignores the tap while no sign doctor is loaded or its route is empty.
                if (signDoctor == null || StringUtil.isEmpty(signDoctor.getDoctorDetailRoute())) {
                    return;
                }
                Routers.open(this, signDoctor.getDoctorDetailRoute());
                break;
        }
    }

    @Override
    public void signDocSuccess() {

        // Posts RefreshFindDoc(true) on the RxBus under the tag "201" so subscribers elsewhere can
        // react to the new signing.
        RxBus.getDefault().post("201", new RefreshFindDoc(true));

    }

    @Override
    protected View getTargetView() {
        return rvDoctorList;
    }


    @Override
    public void onLoadMore() {
        // Waits 500 ms, then either requests the next page or marks the list as finished; for
        // example, with page 2 and isLoadMore true, page becomes 3 and page 3 is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoadMore) {
                    page++;
                    presenter.getCareDocList(page);
                    rvDoctorList.loadMoreComplete();
                } else {
                    rvDoctorList.setNoMore(true);
                }
            }
        }, 500);
    }

    @Override
    public void onRecRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Restarts from page 1 and flags the result to replace the list, and reloads the
                // header card as well.
                page = 1;
                isRefresh = true;
                presenter.getCareDocList(page);
                presenter.getSignDoc();
                rvDoctorList.refreshComplete();
            }
        }, 500);
    }

    @Override
    public void showCareDoctorList(List<DoctorData> doctorDatas, Boolean isMore) {
        // The empty placeholder appears only when page 1 comes back empty with no more pages; an
        // empty later page hides it instead.
        if (doctorDatas.size() == 0 && !isMore && page == 1) {
            showEmpty("");
        } else {
            rlEmptyCareDoctor.setVisibility(View.GONE);
        }
        // Saved for the next onLoadMore, which stops paging once this is false.
        isLoadMore = isMore;


        /**
         * 列表
         */
        if (isRefresh) {
            isRefresh = false;
            // A refresh result replaces every row, so an empty refresh clears rows left from
            // before.
            itemAdapter.replaceAll(doctorDatas);
        } else {
            // Outside a refresh, an empty page adds nothing and keeps the current rows.
            if (doctorDatas == null || doctorDatas.isEmpty()) {

            } else {
               itemAdapter.addAll(doctorDatas);
            }
        }
    }

    @Override
    public void showSignDoc(DoctorData signDoctorData) {

        // A missing doctor or one without an id hides the card and shows the sign-doctor
        // placeholder.
        if (signDoctorData == null || StringUtil.isEmpty(signDoctorData.getId())) {
            layoutSignDoc.setVisibility(View.GONE);
            rlEmptySignDoctor.setVisibility(View.VISIBLE);
        } else {
            rlEmptySignDoctor.setVisibility(View.GONE);
            layoutSignDoc.setVisibility(View.VISIBLE);
            showDoc(signDoctorData);
        }

    }
    private void showDoc(DoctorData signDoctorData) {
        signDoctor = signDoctorData;
        // Uses bg_touxiang as the placeholder image for the portrait.
        ImageLoaderHelper.displayImage(signDoctorData.getPortrait(), ivIcon, R.drawable.bg_touxiang);

        tvName.setText(signDoctorData.getRealname());
        tvIdentity.setText(signDoctorData.getTitleType());

        // Both ends are 0 (fully transparent) unless both colour strings are present and parse.
        int[] colors = new int[]{0,0};
        if(signDoctorData.getPortraitBgColorFrom()!=null && signDoctorData.getPortraitBgColorTo()!=null){
            try {
                int from = Color.parseColor(signDoctorData.getPortraitBgColorFrom());
                int to = Color.parseColor(signDoctorData.getPortraitBgColorTo());
                // With LEFT_RIGHT orientation, the first entry colours the left edge, so the left
                // edge gets the "to" colour and the right edge the "from" colour.
                colors = new int[]{to, from};
            } catch (IllegalArgumentException e) {
                // If either string fails to parse, the gradient falls back to fully transparent.
                colors = new int[]{0,0};
            }
        }
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(5);

        // Applied on every load, so a newly signed doctor's colours replace the previous ones.
        btnDocType.setBackground(gradientDrawable);

        // When the type text is null, the button keeps whatever text it already shows.
        if (signDoctorData.getDoctorTypeText() != null) {
            btnDocType.setText(signDoctorData.getDoctorTypeText());
        }
        tvAddress.setText(signDoctorData.getHospitalName());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume after the first one (initData already loads it) fetches the sign doctor and
        // page 1 again.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            // onRecRefresh replaces the list and reloads the header card, so changes made on other
            // screens show up here.
            onRecRefresh();
        }

    }

    /**
     * Opens the tapped row's detail route and ignores rows with no DoctorData or an empty route.
     */
    RecyclerViewAdapter.OnItemClickListener onItemClickListener = new RecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object data, int position) {
            DoctorData bean = (DoctorData) data;
            if (bean == null || StringUtil.isEmpty(bean.getDoctorDetailRoute())) {
                return;
            }
            Routers.open(MyDoctorActivity.this, bean.getDoctorDetailRoute());
        }
    };


    @Override
    public void clickPrivateDoctor(DoctorData doctorData) {
    }

    @Override
    public void clickSignDoctor(DoctorData doctorData) {
        // Signs the doctor by id; on success the presenter calls back signDocSuccess.
        presenter.clickSign(doctorData.getId());
    }

    @Override
    public void setPresenter(MyDoctorContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        // The loading dialog comes from the base activity; the presenter drives it during the
        // sign-doctor request and signing.
        startDialog(msg);
    }
    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {
        // msg is ignored; the call only shows the followed-doctor placeholder.
        rlEmptyCareDoctor.setVisibility(View.VISIBLE);
    }
    @Override
    public void showNetError() {

    }
}
