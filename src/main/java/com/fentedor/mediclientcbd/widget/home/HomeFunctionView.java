/*
 * Builds the home screen's function area: a search bar, a location label, an image banner, a
 * four-column "find" grid, a three-column service grid and the family-doctor and doctor-work
 * panels, and routes taps to screens through RouterManager. The constructors inflate the layout
 * and seed a location, then setHomeInfo fills every section from one HomeData. Taps on grid items,
 * banner pages and footer images share one pattern: check login, sometimes request camera, audio
 * and storage permissions, then navigate to the item's router string. switchRoleStatus picks which
 * of the two doctor panels is visible, and moreVideoRouter holds the route built by the most
 * recent setHomeInfo.
 */
package com.fentedor.mediclientcbd.widget.home;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.LogUtils;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.city.model.City;
import com.zallalio.common.city.model.LocatedCity;
import com.zallalio.common.decoration.GridItemDecoration;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.home.BannerData;
import com.fentedor.mediclientcbd.data.home.FamilyDoctorData;
import com.fentedor.mediclientcbd.data.home.HomeData;
import com.fentedor.mediclientcbd.data.home.HomeFindDocData;
import com.fentedor.mediclientcbd.data.home.HomeServiceData;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.city.SelectCityActivity;
import com.fentedor.mediclientcbd.ui.found.SearchHealthDoctorActivity;
import com.fentedor.mediclientcbd.ui.home.adapter.HomeFindAdapter;
import com.fentedor.mediclientcbd.ui.home.adapter.HomeServiceAdapter;
import com.fentedor.mediclientcbd.ui.message.SystemMessageActivity;

import location.LocationData;
import location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own buttons and as the item listener for both grid adapters,
 * so onClick and onItemClick must tell their sources apart by view id or by parent.
 */
public class HomeFunctionView extends LinearLayout implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

    private ShapeLinearLayout llSearch;
    private TextView tvLocation;
    private BGABanner mBanner;
    private XRecyclerView mXRecyclerViewFind;
    /**
     * Backing list handed to HomeFindAdapter; later data arrives through replaceAll rather than by
     * reassigning this field.
     */
    private List<HomeFindDocData> mFindDocList = new ArrayList<>();
    private HomeFindAdapter mHomeFindAdapter;
    private XRecyclerView mXRecyclerViewService;
    /**
     * Reassigned to the incoming list in applyServiceListData, after which the last one or two
     * entries may be removed from that list for the footer.
     */
    private List<HomeServiceData> mHomeServiceList = new ArrayList<>();
    private GridItemDecoration divider;
    private HomeServiceAdapter mHomeServiceAdapter;
    private static String TAG = "HomeFunctionView";
    private ImageButton btnMessage,btnCustomer;
    private LocatedCity mLocatedCity;
    private TextView tvOperationTitle;
    private HomeSigningDocView mSigningDocView;
    private HomeDoctorWorkView mDoctorWorkView;
    private View lineView;

    /**
     * Route for the "more" action, built in setHomeInfo; it stays null until home data has been
     * applied, and the tv_more click reads it.
     */
    private String moreVideoRouter;
    /**
     * Permissions requested before opening the right-hand footer service entry; the banner click
     * builds its own array with the same four permissions in a different order.
     */
    private String[] FUN_PERMISSION = new String[]{


            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Every constructor chains down to the three-argument form, so initView runs exactly once
     * however the view is created.
     */
    public HomeFunctionView(Context context) {
        this(context, null);
    }

    public HomeFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Looks up child views and wires listeners; every section is empty until setHomeInfo supplies
     * data.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.include_home_body_funcation_layout, this);
        llSearch = (ShapeLinearLayout) view.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);
        tvLocation = (TextView) view.findViewById(R.id.tv_location);
        tvLocation.setOnClickListener(this);

        // Must run after tvLocation is assigned, because startLocation writes the city name into
        // that label.
        startLocation();


        mBanner = (BGABanner) view.findViewById(R.id.banner_content);
        initFindView(view);

        tvOperationTitle = (TextView) view.findViewById(R.id.tv_operation_title);
        btnMessage = (ImageButton) view.findViewById(R.id.btn_message);
        btnCustomer = (ImageButton) view.findViewById(R.id.btn_customer);
        lineView = view.findViewById(R.id.line);
        btnMessage.setOnClickListener(this);
        btnCustomer.setOnClickListener(this);

        mSigningDocView = (HomeSigningDocView) view.findViewById(R.id.view_sign);
        mDoctorWorkView = (HomeDoctorWorkView) view.findViewById(R.id.view_doctor);

        // Only logs the flag here; setHomeInfo is what actually hides the message and customer
        // buttons based on it.
        LogUtils.i("ClientApp.isShowMedicalInfo:", ClientApp.isShowMedicalInfo);

        initServiceView(view);
    }

    /**
     * Sets up the "find" grid with four columns and this view as item listener; the adapter starts
     * on the empty mFindDocList.
     */
    private void initFindView(View view) {
        mXRecyclerViewFind = (XRecyclerView) view.findViewById(R.id.rv_find);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mXRecyclerViewFind.setLayoutManager(layoutManager);
        mHomeFindAdapter = new HomeFindAdapter(getContext(), mFindDocList);
        mXRecyclerViewFind.setAdapter(mHomeFindAdapter);
        mHomeFindAdapter.setOnItemClickListener(this);
    }


    /**
     * Sets up the three-column service grid with thin white spacing and no line drawn after the
     * last row; the three columns match the modulo-3 split in applyServiceListData.
     */
    private void initServiceView(View view) {
        mXRecyclerViewService = (XRecyclerView) view.findViewById(R.id.rv_service);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mXRecyclerViewService.setLayoutManager(layoutManager);
        divider = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.spacing_1)
                .setVerticalSpan(R.dimen.spacing_1)
                .setColorResource(R.color.color_white)
                .setShowLastLine(false)
                .build();
        mXRecyclerViewService.addItemDecoration(divider);
        mHomeServiceAdapter = new HomeServiceAdapter(getContext(), mHomeServiceList);
        mXRecyclerViewService.setAdapter(mHomeServiceAdapter);
        mHomeServiceAdapter.setOnItemClickListener(this);

    }


    /**
     * Dispatches by view id; ids that have no case, or views without a listener set here, fall
     * through to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                ActivityStartUtil.gotoActivity(getContext(), SelectCityActivity.class);
                break;
            case R.id.ll_search:
                ActivityStartUtil.gotoActivity(getContext(), SearchHealthDoctorActivity.class);
                break;
            // The customer-service button sends logged-out users to login instead of making the
            // request.
            case R.id.btn_customer:
                if (AppStatusManager.getLoginStatus()) {
                    getCustomService();
                } else {

                    AppStatusManager.startLoginActivity(getContext(), null);
                }

                break;
            case R.id.btn_message:
                // Clears the stored unread-message flag and restores the plain message icon before
                // opening the message list, so the badge state is reset even if login is still
                // required.
                SPUtil.save("HAS_UNRED_MESSAGE",false);
                setBtnMessage(R.drawable.ic_home_message_black);
                AppStatusManager.startActivityAfterLogin(getContext(), SystemMessageActivity.class);
                break;

            // Logged-in users navigate to moreVideoRouter as set by the last setHomeInfo; others
            // go to login.
            case R.id.tv_more:
                if (AppStatusManager.getLoginStatus())
                    RouterManager.getInstance().navigation(getContext(), moreVideoRouter);
                else AppStatusManager.startLoginActivity(getContext(), null);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for a customer-service route and, on success, navigates to the "router"
     * field of the response JSON; nothing happens if the response, its JSON or that field is
     * absent.
     */
    public void getCustomService() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/get/customer/service/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int requestCode) {
                if (responseCode != null && responseCode.getResponseJson() != null && responseCode.getResponseJson().has("router")) {
                    RouterManager.getInstance().navigation(HomeFunctionView.this.getContext(), responseCode.getResponseJson().get("router").getAsString());
                }
            }
        }, "");


    }


    /**
     * Grid item views are direct children of their RecyclerView, so comparing the parent tells
     * which grid was tapped and which data type to cast to.
     */
    @Override
    public void onItemClick(View v, Object data, int position) {
        if (v.getParent() == mXRecyclerViewService) {
            // Service items require login, while "find" items below navigate without a login
            // check.
            if (!AppStatusManager.getLoginStatus()) {
                AppStatusManager.startLoginActivity(getContext(), null);
                return;
            }
            HomeServiceData homeServiceData = (HomeServiceData) data;
            String router = homeServiceData.getRouter();

            LogUtils.i("HomeFunctionView::onItemClick ====> " + homeServiceData.getRouter());
            // Items with a null or empty router are ignored rather than passed to the router.
            if (!TextUtils.isEmpty(router)) {
                RouterManager.getInstance().navigation(getContext(), router);
            }


        } else if (v.getParent() == mXRecyclerViewFind) {
            HomeFindDocData homeFindDocData = (HomeFindDocData) data;
            String router = homeFindDocData.getRouter();
            if (!TextUtils.isEmpty(router)) {
                RouterManager.getInstance().navigation(getContext(), router);
            }
        }
    }



    /**
     * A null HomeData leaves every section unchanged; otherwise the banner, find grid, service
     * grid, family-doctor panel and doctor-work panel are each refreshed from its part of the
     * data.
     */
    public void setHomeInfo(HomeData homeData) {
        if (homeData != null) {
            initBanner(homeData.getBannerList());
            initFindDocData(homeData.getFindPageJson());
            addServiceListData(homeData.getServiceModuleJson());

            // Reads the stored user status with a default of 1; for example a stored 0 gives
            // "&type=3", while 1 or no stored value gives "&type=1", both after the classroom
            // title.
            if ((int) SPUtil.get("STATUS_USER", 1) != 1) {
                moreVideoRouter = "medidoctor://liveList?title=" + homeData.getLargeClassroomTitle() + "&type=" + 3;
            } else {
                moreVideoRouter = "medidoctor://liveList?title=" + homeData.getLargeClassroomTitle() + "&type=" + 1;
            }
            initFamilyDoctor(homeData.getFamilyDoctorJson());
            mDoctorWorkView.initData(homeData.getAnalysisData());
            // Hiding happens only when the flag is false, and nothing in this view makes the
            // message button, customer button and divider visible again.
            if (!ClientApp.isShowMedicalInfo) {
                btnMessage.setVisibility(View.GONE);
                btnCustomer.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
        }


    }

    private void initFamilyDoctor(List<FamilyDoctorData> familyDoctorData) {
        mSigningDocView.initData(familyDoctorData);
    }


    /**
     * When the service grid exists, the update is posted to its message queue so it runs after the
     * current layout or event pass instead of immediately.
     */
    private void addServiceListData(List<HomeServiceData> homeServiceList) {
        if (mXRecyclerViewService != null) {
            mXRecyclerViewService.post(() -> applyServiceListData(homeServiceList));
        } else {
            applyServiceListData(homeServiceList);
        }
    }

    // Items that do not fill a full row of three are shown in the footer view instead of the grid.
    private void applyServiceListData(List<HomeServiceData> homeServiceList) {
        // The incoming list is used directly, so entries moved to the footer are also removed from
        // the caller's list.
        mHomeServiceList = homeServiceList;
        if (mHomeServiceList != null && !mHomeServiceList.isEmpty()) {
            // Worked case: 7 items give 7 % 3 = 1, so item 7 goes to the footer and items 1 to 6
            // fill two full rows; 8 items give 2, so items 7 and 8 share the footer. An empty or
            // null list leaves the grid as it was.
            switch (mHomeServiceList.size() % 3) {
                case 0:
                    // Footers are cleared even for full rows so that a footer left by an earlier
                    // call does not stay below the new grid.
                    mHomeServiceAdapter.removeAllFooterView();
                    mHomeServiceAdapter.replaceAll(mHomeServiceList);
                    break;
                case 1:
                    mHomeServiceAdapter.removeAllFooterView();
                    HomeServiceData homeServiceData1 = mHomeServiceList.get(mHomeServiceList.size() - 1);
                    setBottomView(homeServiceData1, null);
                    mHomeServiceList.remove(homeServiceData1);
                    mHomeServiceAdapter.replaceAll(mHomeServiceList);
                    break;
                case 2:
                    mHomeServiceAdapter.removeAllFooterView();
                    HomeServiceData homeServiceData2 = mHomeServiceList.get(mHomeServiceList.size() - 2);
                    HomeServiceData homeServiceData3 = mHomeServiceList.get(mHomeServiceList.size() - 1);
                    setBottomView(homeServiceData2, homeServiceData3);
                    mHomeServiceList.remove(homeServiceData2);
                    mHomeServiceList.remove(homeServiceData3);
                    mHomeServiceAdapter.replaceAll(mHomeServiceList);
                    break;
            }
        }
    }

    /**
     * Builds one footer row with a left image for the first item and a right image plus divider
     * for the second; a null argument leaves that half in the layout's default state.
     */
    private void setBottomView(HomeServiceData homeServiceData1, HomeServiceData homeServiceData2) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_home_service, null);
        ImageView iv_image_left = (ImageView) view.findViewById(R.id.iv_image_left);
        ImageView iv_image_right = (ImageView) view.findViewById(R.id.iv_image_right);
        View vline = view.findViewById(R.id.line);
        if (homeServiceData1 != null) {
            iv_image_left.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(getContext(), homeServiceData1.getIcon(), iv_image_left, R.drawable.ic_default_image);
            // Left footer entry: logged-out users go to login, logged-in users navigate to the
            // item's router with no permission step.
            iv_image_left.setOnClickListener(v -> {
                if (!AppStatusManager.getLoginStatus()) {
                    AppStatusManager.startLoginActivity(getContext(), null);
                } else {
                    LogUtils.i("HomeFunctionView::onBannerItemClick ====> " + homeServiceData1.getRouter());
                    RouterManager.getInstance().navigation(getContext(), homeServiceData1.getRouter());
                }
            });
        }
        if (homeServiceData2 != null) {
            vline.setVisibility(View.VISIBLE);
            iv_image_right.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(getContext(), homeServiceData2.getIcon(), iv_image_right, R.drawable.ic_default_image);

            // Right footer entry: after login, camera, audio and storage permissions are
            // requested, and the route is opened only in onGranted; denial does nothing.
            iv_image_right.setOnClickListener(v -> {
                if (!AppStatusManager.getLoginStatus()) {
                    AppStatusManager.startLoginActivity(getContext(), null);
                } else {
                    PermissionUtil.applyPermissiomNew(getContext(), FUN_PERMISSION, getContext().getResources().getString(R.string.permission_message_menu_zhibo), new PermissionUtil.OnPermissionCallback() {
                        @Override
                        public void onGranted(String[] permissions) {
                            // Any exception thrown during navigation is caught and logged so it
                            // does not escape the permission callback.
                            try {
                                LogUtils.i("HomeFunctionView::onBannerItemClick ====> " + homeServiceData2.getRouter());
                                RouterManager.getInstance().navigation(HomeFunctionView.this.getContext(), homeServiceData2.getRouter());
                            } catch (Exception e) {
                                MaxLog.e("TAG", "开直播 loginIM ChatMessageMenuWindow： " + e.toString());
                            }
                        }

                        @Override
                        public void onDenied(boolean norAlways, String[] permissions) {

                        }
                    });
                }
            });
        }
        // Any previous footer is removed first, so the grid has at most this one footer row.
        mHomeServiceAdapter.removeAllFooterView();
        mHomeServiceAdapter.addFooterView(view);
    }

    /**
     * A null or empty list leaves the banner's previous adapter, data and click delegate in place.
     */
    private void initBanner(List<BannerData> bannerList) {
        if (bannerList != null && !bannerList.isEmpty()) {
            mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Each banner page's model is an image URL from getBannerList, loaded with
                    // rounded corners of radius 15 and a default placeholder.
                    ImageLoader.getInstance().loadImageRound(HomeFunctionView.this.getContext(), model, itemView, 15, R.drawable.ic_default_image);

                }
            });
            mBanner.setData(getBannerList(bannerList), null);
            mBanner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    // The page position maps back into bannerList because getBannerList keeps the
                    // same order and one URL per banner.
                    BannerData bannerData = bannerList.get(position);
                    // Banners whose title contains this fixed text need login and then camera,
                    // audio and storage permissions before navigating; all other banners follow
                    // their own need-to-login flag.
                    if (bannerData.getTitle().contains("喜儿助手")) {

                        if (!AppStatusManager.getLoginStatus()) {
                            AppStatusManager.startLoginActivity(HomeFunctionView.this.getContext(), null);
                        } else {
                            String[] promission = new String[]{

                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            PermissionUtil.applyPermissiomNew(HomeFunctionView.this.getContext(), promission, HomeFunctionView.this.getContext().getResources().getString(R.string.permission_message_menu_zhibo), new PermissionUtil.OnPermissionCallback() {
                                @Override
                                public void onGranted(String[] permissions) {
                                    LogUtils.i("HomeFunctionView::onBannerItemClick ====> " + bannerData.getRouter());
                                    RouterManager.getInstance().navigation(HomeFunctionView.this.getContext(), bannerData.getRouter());
                                }

                                @Override
                                public void onDenied(boolean norAlways, String[] permissions) {

                                }
                            });

                        }


                    } else {

                        // Only banners flagged as needing login check login status; unflagged
                        // banners navigate immediately.
                        if (bannerData.isNeedToLogin()) {
                            if (AppStatusManager.getLoginStatus()) {
                                LogUtils.i("HomeFunctionView::onBannerItemClick ====> " + bannerData.getRouter());
                                RouterManager.getInstance().navigation(HomeFunctionView.this.getContext(), bannerData.getRouter());
                            } else {
                                AppStatusManager.startLoginActivity(HomeFunctionView.this.getContext(), null);
                            }
                        } else {
                            RouterManager.getInstance().navigation(HomeFunctionView.this.getContext(), bannerData.getRouter());
                        }
                    }

                }
            });
        }
    }

    /**
     * A null or empty list keeps the grid's current items instead of clearing them.
     */
    private void initFindDocData(List<HomeFindDocData> findPageJson) {
        if (findPageJson != null && !findPageJson.isEmpty()) {
            mHomeFindAdapter.replaceAll(findPageJson);
        }
    }

    /**
     * Turns banners into their icon URLs, one per banner in the same order; a null list gives an
     * empty list.
     */
    private List<String> getBannerList(List<BannerData> bannerList) {
        List<String> list = new ArrayList<>();
        if (bannerList != null) {
            for (BannerData bannerData : bannerList) {
                list.add(bannerData.getIcon());
            }
        }
        return list;
    }


    /**
     * A null or empty city shows the "locate failed" string resource instead of a blank label.
     */
    public void setLocation(String city) {
        tvLocation.setText(TextUtils.isEmpty(city) ? this.getResources().getString(R.string.cp_locate_failed)  : city);
    }

    /**
     * A null city leaves the label unchanged.
     */
    public void refreshCity(City city) {
        if (city != null)
            tvLocation.setText(city.getName());
    }


    /**
     * Guards against being called before initView has assigned the button.
     */
    public void setBtnMessage(int icId){
        if(btnMessage!=null){
            btnMessage.setImageResource(icId);
        }
    }

    /**
     * Seeds LocationHelper with the city saved under "SP_LAST_CITY", or otherwise with a fixed
     * default city and coordinates, and shows that city name in the label.
     */
    public void startLocation() {
        City city = (City) SPUtil.get("SP_LAST_CITY", null);
        if (city != null) {
            LocationData savedLocation = new LocationData();
            savedLocation.setCity(city.getName());
            savedLocation.setLatitude(city.getLatitude());
            savedLocation.setLongitude(city.getLongitude());
            LocationHelper.getInstance().setLocation(savedLocation);
            refreshCity(city);
            MaxLog.e("TAG", "HomeFunctionView::LocationLocation： " + savedLocation);
            MaxLog.e("TAG", "HomeFunctionView::getCity： " + savedLocation.getCity());
            MaxLog.e("TAG", "HomeFunctionView::getLatitude： " + savedLocation.getLatitude());
            MaxLog.e("TAG", "HomeFunctionView::getLongitude： " + savedLocation.getLongitude());
        } else {
            // No saved city: fall back to a default location
            LocationData defaultLocation = new LocationData();
            defaultLocation.setCity("上海市");
            defaultLocation.setLatitude(31.189523);
            defaultLocation.setLongitude(121.308497);
            LocationHelper.getInstance().setLocation(defaultLocation);
            // The city here is always null, so this call leaves the label alone and the next line
            // sets the default name.
            refreshCity(city);
             tvLocation.setText(defaultLocation.getCity());
        }



    }

    /**
     * Posts the saved city on the bus under "select_city" so subscribers can react; with no saved
     * city it only logs.
     */
    public void initLocation() {
        City city = (City) SPUtil.get("SP_LAST_CITY", null);
        if (city != null) {
            MaxLog.i("initLocation != null");
            RxBus.getDefault().post("select_city", city);
        } else {
            MaxLog.e("initLocation city == null");
        }

    }

    /**
     * 切换角色状态初始化引用页面状态
     */
    public void switchRoleStatus(int status) {
        // Status 1 shows the doctor-work panel and 0 shows the family-doctor panel, each with its
        // own title; any other value changes nothing.
        switch (status) {
            case 1:
                tvOperationTitle.setText("我的诊室");
                mSigningDocView.setVisibility(View.GONE);
                mDoctorWorkView.setVisibility(View.VISIBLE);
                break;
            case 0:
                tvOperationTitle.setText("家庭医生");
                mDoctorWorkView.setVisibility(View.GONE);
                mSigningDocView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
