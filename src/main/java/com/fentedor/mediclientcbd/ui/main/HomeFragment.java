/*
 * Runs the app's home screen: a banner carousel, five service sections and a title bar that fades
 * in as the page scrolls. initView finds the views, wires click and refresh listeners and
 * registers with RxBus, and initData sizes the banner, builds the five adapters, shows the refresh
 * spinner and asks the presenter for data. The presenter's answers arrive through showTitle,
 * showHome, showBanner and showNewMessage, and hideLoading stops the spinner. Taps go through the
 * "IsLogin" flag in SPUtils: items that need login lead to the login screen first, and the rest
 * open their router link.
 */
package com.fentedor.mediclientcbd.ui.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.HomeComeServiceAdapter;
import com.fentedor.mediclientcbd.adapter.HomeOneselfDiagnosisAdapter;
import com.fentedor.mediclientcbd.adapter.HomeReferralAdapter;
import com.fentedor.mediclientcbd.adapter.HomeServiceAdapter;
import com.fentedor.mediclientcbd.adapter.HomeSlowIllnessMangerAdapter;
import com.fentedor.mediclientcbd.adapter.ImageVpagerAdapter;
import com.fentedor.mediclientcbd.bean.BannerBean;
import com.fentedor.mediclientcbd.bean.HomeBean;
import com.fentedor.mediclientcbd.bean.PatientHomeBean;
import com.fentedor.mediclientcbd.bean.PatientHomeSubBean;
import com.fentedor.mediclientcbd.bean.event.LoginEvent;
import com.fentedor.mediclientcbd.ui.MainActivity;
import com.fentedor.mediclientcbd.ui.base.BaseFragment;
import com.fentedor.mediclientcbd.ui.login.LoginActivity;
import com.fentedor.mediclientcbd.ui.person_centre.PersonCentreActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CustomListView;
import com.fentedor.mediclientcbd.widget.view.NoScrollGridView;
import com.fentedor.mediclientcbd.widget.view.ObservableScrollView;

import common.wheelview.viewPage.AutoScrollViewPager;
import common.wheelview.viewPage.CirclePageIndicator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */

public class HomeFragment extends BaseFragment implements HomeContract.view, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ObservableScrollView.ScrollViewListener {
    /**
     * All five adapters are constructed with this same list instance in initData; showHome later
     * replaces each adapter's contents with its own section's items.
     */
    private List<PatientHomeSubBean> serviceList = new ArrayList<>(); // 各模块适配器的初始列表
    /**
     * Set in setPresenter, which also starts the presenter; getRequestData sends nothing while
     * this is still null.
     */
    private HomeContract.presenter mPresenter;
    private ObservableScrollView scrollView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout rlViewPager;
    private RelativeLayout rlTitle;
    /**
     * Banner height in pixels, measured once the banner has been laid out in initListeners;
     * onScrollChanged divides the scroll offset by it to get the fade ratio.
     */
    private int imageHeight;

    private CustomListView lvComeService; // 来健康服务
    private NoScrollGridView rvService;  //专科专病
    private RecyclerView rvSlowIllnessManger;  // 慢病服务
    private NoScrollGridView rvReferral; // 转诊服务
    private NoScrollGridView rvOneselfDiagnosis; // 自助检测
    private TextView tvTitle;
    private AutoScrollViewPager vpBanner;
    private CirclePageIndicator vpIndicator;
    private TextView tvSlowIllnessMangerName; // 慢病服务标题
    private TextView tvTitleName;  // 专科专病标题
    private TextView tvOneselfDiagnosisName; // 自助标题
    private TextView tvComeServiceName; // 来健康服务标题
    private RelativeLayout headerComeService;
    private RelativeLayout headerSlowIllnessManger;
    private RelativeLayout headerService;
    private RelativeLayout headerOneselfDiagnosis;
    private AppCompatImageView ivMessage; // 消息中心
    private AppCompatImageButton ivPersonCenter; // 个人中心
    private TextView icComeServiceLeft;
    private HomeComeServiceAdapter comeServiceAdapter;
    private HomeServiceAdapter serviceAdapter;
    private HomeSlowIllnessMangerAdapter slowIllnessMangerAdapter;
    private HomeReferralAdapter referralAdapter;
    private HomeOneselfDiagnosisAdapter oneselfDiagnosisAdapter;
    /**
     * Makes the banner container full width and half the device width tall, e.g. a 1080 px wide
     * screen gives a 540 px banner.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Starts as an empty bean so onClick has an object to query before the first showHome arrives;
     * showHome replaces it with the presenter's bean.
     */
    private HomeBean mHomeBean = new HomeBean();
    private List<BannerBean> bannerList = new ArrayList<>();
    // 是否有消息
    private boolean mIsNews;
    /**
     * A new adapter is created on every showBanner call rather than refilled.
     */
    private ImageVpagerAdapter vpagerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.main_home;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * Views are looked up once here, and this fragment is the click listener for
     * icComeServiceLeft, the slow-illness and self-check headers, the two title icons and the
     * self-check name; onClick tells them apart by view id.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rlTitle = (RelativeLayout) view.findViewById(R.id.rlTitle);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        scrollView = (ObservableScrollView) view.findViewById(R.id.scrollView);
        lvComeService = (CustomListView) view.findViewById(R.id.lvComeService);
        rvService = (NoScrollGridView) view.findViewById(R.id.rvService);
        rvSlowIllnessManger = (RecyclerView) view.findViewById(R.id.rvSlowIllnessManger);
        rvReferral = (NoScrollGridView) view.findViewById(R.id.rvReferral);
        rvOneselfDiagnosis = (NoScrollGridView) view.findViewById(R.id.rvOneselfDiagnosis);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        rlViewPager = (RelativeLayout) view.findViewById(R.id.rlViewPage);
        vpBanner = (AutoScrollViewPager) view.findViewById(R.id.vpBanner);
        vpIndicator = (CirclePageIndicator) view.findViewById(R.id.vpIndicator);
        tvSlowIllnessMangerName = (TextView) view.findViewById(R.id.tvSlowIllnessMangerName);
        tvTitleName = (TextView) view.findViewById(R.id.tvTitleName);
        tvOneselfDiagnosisName = (TextView) view.findViewById(R.id.tvOneselfDiagnosisName);
        headerComeService = (RelativeLayout) view.findViewById(R.id.headerComeService);
        tvComeServiceName = (TextView) view.findViewById(R.id.tvComeServiceName);
        icComeServiceLeft = (TextView) view.findViewById(R.id.icComeServiceLeft);
        icComeServiceLeft.setOnClickListener(this);
        headerSlowIllnessManger = (RelativeLayout) view.findViewById(R.id.headerSlowIllnessManger);
        headerSlowIllnessManger.setOnClickListener(this);
        headerService = (RelativeLayout) view.findViewById(R.id.headerService);
        headerOneselfDiagnosis = (RelativeLayout) view.findViewById(R.id.headerOneselfDiagnosis);
        headerOneselfDiagnosis.setOnClickListener(this);
        ivPersonCenter = (AppCompatImageButton) view.findViewById(R.id.ivPersonCenter);
        ivPersonCenter.setOnClickListener(this);
        ivMessage = (AppCompatImageView) view.findViewById(R.id.ivMessage);
        ivMessage.setOnClickListener(this);

        // Tints the pull-to-refresh spinner with the theme colour; a pull calls onRefresh on this
        // fragment.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_theme));
        swipeRefreshLayout.setOnRefreshListener(this);

        tvOneselfDiagnosisName.setOnClickListener(this);
        vpBanner.setSlideBorderMode(2);

        // Horizontal layout, so the slow-illness cards scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSlowIllnessManger.setLayoutManager(linearLayoutManager);

        // Registers with RxBus so EventLogin can receive login events; onDestroyView removes the
        // registration.
        initTitle();
    }

    /**
     * Needs the views found in initView, since it sets layout params and adapters on them.
     */
    @Override
    protected void initData() {
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getDeviceWidth(getActivity()) / 2);
        rlViewPager.setLayoutParams(params);

        // Each section's adapter gets its own item layout but the same starting list.
        comeServiceAdapter = new HomeComeServiceAdapter(getActivity(), serviceList, R.layout.home_come_service_item);
        serviceAdapter = new HomeServiceAdapter(getActivity(), serviceList, R.layout.home_serivce_item);
        slowIllnessMangerAdapter = new HomeSlowIllnessMangerAdapter(getActivity(), rvSlowIllnessManger,
                serviceList, R.layout.home_slow_illness_manage_item);
        // The referral adapter alone also receives dataManager, a field this class inherits from
        // BaseFragment.
        referralAdapter = new HomeReferralAdapter(dataManager, getActivity(), serviceList, R.layout.home_referral_item_new);
        oneselfDiagnosisAdapter = new HomeOneselfDiagnosisAdapter(getActivity(), serviceList, R.layout.home_oneself_diagnosis);
        lvComeService.setAdapter(comeServiceAdapter);
        rvService.setAdapter(serviceAdapter);
        rvSlowIllnessManger.setAdapter(slowIllnessMangerAdapter);
        rvReferral.setAdapter(referralAdapter);
        rvOneselfDiagnosis.setAdapter(oneselfDiagnosisAdapter);

        // Turns the spinner on before the request goes out; hideLoading turns it off again.
        autoRefresh(true);
        // Sends the requests only if setPresenter has already run; otherwise nothing is requested
        // here.
        getRequestData();
    }

    /**
     * Called from showTitle; the title text is always the app name, whatever strings the presenter
     * passes.
     */
    private void setTitle() {
        //标题为 appname
        tvTitle.setText(R.string.app_name);
    }

    /**
     * 初始化title
     */
    private void initTitle() {
        // Registration lets the @Subscribe method EventLogin receive events posted under tag
        // "1018".
        RxBus.getDefault().register(this);
        // 个人中心
        ivPersonCenter.setImageResource(R.drawable.ic_black_personal_svg);
        // 消息中心
        ivMessage.setImageResource(R.drawable.ic_no_message_svg);
    }

    /**
     * 登录成功后重新请求数据
     *
     * @param viewEvent
     */
    @Subscribe(tags = {@Tag("1018")})
    public void EventLogin(LoginEvent viewEvent) {
        // A null event, or one without isLoginSuccess, is ignored; only a successful login reloads
        // both the home data and the new-message state.
        if (viewEvent != null && viewEvent.isLoginSuccess) {
            getRequestData();
        }
    }

    /**
     * 获取请求数据
     */
    private void getRequestData() {
        // Asks for both the home sections and the new-message flag.
        if (null != mPresenter) {
            mPresenter.homeData();
            mPresenter.getNewMessage();
        }
    }

    /**
     * 显示主页
     *
     * @param homeBean
     */
    @Override
    public void showHome(HomeBean homeBean) {
        // A section is refreshed only when the bean has it; a null section keeps the items it
        // showed before, e.g. a reply without getDisease() leaves the slow-illness row unchanged.
        mHomeBean = homeBean;

        if (mHomeBean.getServicePackage() != null) {
            comeServiceAdapter.replaceAll(mHomeBean.getServicePackage().getSubModuleList());
        }
        if (mHomeBean.getSignDocService() != null) {
            serviceAdapter.replaceAll(mHomeBean.getSignDocService().getSubModuleList());
            // Item clicks are rebound on each showHome so the listener captures this reply's list,
            // the same list just given to the adapter.
            clickService(mHomeBean.getSignDocService().getSubModuleList());
        }
        if (mHomeBean.getDisease() != null) {
            slowIllnessMangerAdapter.replaceAll(mHomeBean.getDisease().getSubModuleList());
            clickSlowIllnessManger(mHomeBean.getDisease().getSubModuleList());
        }
        if (mHomeBean.getHospital() != null) {
            referralAdapter.replaceAll(mHomeBean.getHospital().getSubModuleList());
        }
        if (mHomeBean.getTools() != null) {
            oneselfDiagnosisAdapter.replaceAll(mHomeBean.getTools().getSubModuleList());
            clickOneselfDiagnosis(mHomeBean.getTools().getSubModuleList());
        }
    }

    /**
     * 自助监测
     *
     * @param patientHomeList
     */
    private void clickOneselfDiagnosis(final List<PatientHomeSubBean> patientHomeList) {
        // The grid position is used as an index into the captured list, so it relies on the
        // adapter showing the items in list order.
        rvOneselfDiagnosis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PatientHomeSubBean oneselfBean = patientHomeList.get(position);
                if (oneselfBean != null) {
                    // Login-gated items go through isLogin, which sends a logged-out user to
                    // LoginActivity instead of the link.
                    if (oneselfBean.isLinkNeedLogin()) {// 判断是否需要登录
                        isLogin(oneselfBean.getLink());
                    } else {
                        gotoActivity(getActivity(), oneselfBean.getLink());
                    }
                }
            }
        });
    }
    /**
     * 慢病服务管理
     *
     * @param patientHomeList
     */
    private void clickSlowIllnessManger(final List<PatientHomeSubBean> patientHomeList) {
        // RecyclerViewAdapter hands over the clicked item object itself, so no index lookup into
        // the list is needed.
        slowIllnessMangerAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int i) {
                PatientHomeSubBean mangerBean = (PatientHomeSubBean) o;
                if (mangerBean != null) {
                    if (mangerBean.isLinkNeedLogin()) {
                        isLogin(mangerBean.getLink());
                    } else {
                        // Unlike the grid sections, a blank link here opens nothing, because
                        // servicePageJump drops it.
                        servicePageJump(mangerBean.getLink());
                    }
                }
            }
        });
    }

    /**
     * 服务页面跳转
     */
    private void servicePageJump(String link) {
        // A link that StringUtil.isBlank rejects is skipped, so the tap does nothing.
        if (!StringUtil.isBlank(link)) {
            gotoActivity(getActivity(), link);
        }
    }

    /**
     * 点击get service 按钮
     */
    private void clickService(final List<PatientHomeSubBean> patientHomeList) {
        // Three outcomes for a tap: login required but not logged in opens the login route;
        // otherwise a named prepare method runs instead of the link; otherwise the link opens.
        rvService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PatientHomeSubBean oneselfBean = patientHomeList.get(position);
                if (oneselfBean != null) {
                    if (oneselfBean.isLinkNeedLogin()) {// 判断是否需要登录
                        if (!(Boolean) SPUtils.readTempData(getActivity(), "IsLogin", false)) {
                            gotoActivity(getActivity(), "router://fentedorLogin"); // 如果未登录则去登录页面
                        } else {
                            // When a prepare method is named, the item's link is not opened here;
                            // the invoked method receives the Activity and does the rest.
                            if (!StringUtil.isEmpty(oneselfBean.getPrepareAndroidMethod())) {// 判断是否需要预执行方法
                                executeMethod(oneselfBean.getPrepareAndroidClass(), oneselfBean.getPrepareAndroidMethod());
                            } else {
                                gotoActivity(getActivity(), oneselfBean.getLink());
                            }
                        }
                    } else {
                        if (!StringUtil.isEmpty(oneselfBean.getPrepareAndroidMethod())) {// 判断是否需要预执行方法
                            executeMethod(oneselfBean.getPrepareAndroidClass(), oneselfBean.getPrepareAndroidMethod());
                        } else {
                            gotoActivity(getActivity(), oneselfBean.getLink());
                        }
                    }
                }
            }
        });
    }

    /**
     * 预执行方法
     *
     * @param prepareClass  方法所在类
     * @param prepareMethod 方法名
     */
    private void executeMethod(String prepareClass, String prepareMethod) {
        // Loads the named class, builds an instance through its public no-argument constructor,
        // then calls the named method with the host Activity as its only argument. Any failure,
        // whether the class, constructor or method cannot be found or the method itself throws, is
        // caught, and the exception message is shown as a toast.
        try {
            Class<?> Mclass = Class.forName(prepareClass);
            Object yourObj = Mclass.newInstance();
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // type is exactly Activity.
            Method method = Mclass.getMethod(prepareMethod, Activity.class);//参数可以有多个Class<?>,String.class...
            Object[] arguments = {getActivity()};//参数可以有多个Object...
            // An exception thrown inside the invoked method comes back wrapped in
            // InvocationTargetException, whose own message is often null, so the toast may show no
            // text.
            method.invoke(yourObj, arguments);
        } catch (Exception e) {
            ToastUtil.showMessage(e.getMessage());
        }
    }
    /**
     * 显示标题
     *
     * @param comeService
     * @param slowIllnessManger
     * @param title
     * @param oneselfDiagnosis
     * @param gpService
     * @param specialService
     * @param myHealth
     */
    @Override
    public void showTitle(String comeService, String slowIllnessManger,
                          String title, String oneselfDiagnosis, String gpService, String specialService, String myHealth) {
        // Shows the four section headers and fills in their names from the first four label
        // arguments.
        setTitle();
        headerComeService.setVisibility(View.VISIBLE);
        headerSlowIllnessManger.setVisibility(View.VISIBLE);
        headerService.setVisibility(View.VISIBLE);
        headerOneselfDiagnosis.setVisibility(View.VISIBLE);
        tvComeServiceName.setText(comeService);
        tvSlowIllnessMangerName.setText(slowIllnessManger);
        tvTitleName.setText(title);
        tvOneselfDiagnosisName.setText(oneselfDiagnosis);
    }

    /**
     * 显示banner
     */

    @Override
    public void showBanner(final List<BannerBean> imgUrls) {
        // bannerList keeps the fragment's own copy of the entries, while the new adapter is given
        // the list that was passed in.
        bannerList.clear();
        bannerList.addAll(imgUrls);
        vpagerAdapter = new ImageVpagerAdapter(getActivity(), imgUrls);
        vpBanner.setAdapter(vpagerAdapter);
        // The indicator is rebound to the pager each time so its dots match the new adapter's page
        // count.
        vpIndicator.setViewPager(vpBanner);
        // Adds a new one-shot layout listener each time, so the banner height is measured again
        // after every banner update.
        initListeners();
    }

    /**
     * 有消息
     *
     * @param isNews
     */
    @Override
    public void showNewMessage(boolean isNews) {
        // Remembered so onScrollChanged can pick the matching icon, with or without the unread
        // mark, when the title bar changes shade.
        mIsNews = isNews;
        if (isNews) {
            ivMessage.setImageResource(R.drawable.ic_message_svg);
        } else {
            ivMessage.setImageResource(R.drawable.ic_no_message_svg);
        }
    }

    private void initListeners() {
        ViewTreeObserver vto = vpBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on its first call, so the height is read only once per
                // registration and not on every later layout pass.
                vpBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = vpBanner.getHeight();
                // The scroll listener is attached only after imageHeight has a measured value, so
                // the fade uses the real banner height.
                scrollView.setScrollViewListener(HomeFragment.this);
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        // Stops the spinner, both after the first load and after a pull-to-refresh.
        autoRefresh(false);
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
    public void setPresenter(HomeContract.presenter presenter) {
        // Starting the presenter happens here, right when the view gets its presenter.
        mPresenter = presenter;
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        // BaseFragment's onClick runs first, then this switch handles the ids wired in initView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivPersonCenter://个人中心
                gotoActivity(PersonCentreActivity.class);
                break;
            case R.id.ivMessage://消息中心
                // The message centre always goes through isLogin, so logged-out users are sent to
                // LoginActivity.
                isLogin("router://messageCenter");
                break;

            case R.id.icComeServiceLeft:// 我要来健康跳转
                // Uses the section's title link rather than an item link; before the first
                // showHome the bean has no section, so nothing happens.
                PatientHomeBean comeBean = mHomeBean.getServicePackage();
                if (comeBean != null) {
                    if (comeBean.isLinkNeedLogin()) {
                        isLogin(comeBean.getTitleLink());
                    } else {
                        gotoActivity(getActivity(), comeBean.getTitleLink());
                    }
                }
                break;

            case R.id.headerSlowIllnessManger://常见疾病路由
                PatientHomeBean homeBean = mHomeBean.getDisease();
                // When no login is needed, the header does not follow its title link; it switches
                // the hosting MainActivity to the tab_rb_3 tab, which relies on the host being a
                // MainActivity.
                if (homeBean != null) {
                    if (homeBean.isLinkNeedLogin()) {
                        isLogin(homeBean.getTitleLink());
                    } else {
                        ((MainActivity) getActivity()).getRadioGroup(1).check(R.id.tab_rb_3);
                    }
                }
                break;
            case R.id.headerOneselfDiagnosis://自助检测路由
                PatientHomeBean oneselfBean = mHomeBean.getTools();
                if (oneselfBean != null) {
                    if (oneselfBean.isLinkNeedLogin()) {
                        isLogin(oneselfBean.getTitleLink());
                    } else {
                        gotoActivity(getActivity(), oneselfBean.getTitleLink());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否登录
     *
     * @param link
     */
    private void isLogin(String link) {
        // The link opens only when the stored flag is true; otherwise LoginActivity opens and the
        // link is not followed.
        if ((Boolean) SPUtils.readTempData(getActivity(), "IsLogin", false)) {
            gotoActivity(getActivity(), link);
        } else {
            gotoActivity(LoginActivity.class);
        }
    }

    /**
     * Fades the title bar over the banner height in three bands. With imageHeight 540 and y 270:
     * scale 0.5, alpha 127.5, which is at most 160, so the dark icons stay and the background
     * alpha is 127. At y 400: scale about 0.74, alpha about 189, so the light icons appear. The
     * switch happens past about 63% of the banner height (160/255), and any y above 540 gives a
     * fully opaque bar.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top the background is fully transparent; only the background is set in
        // this branch.
        if (y <= 0) { //设置标题的背景颜色
            rlTitle.setBackgroundColor(Color.argb(0, 183, 50, 101));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // The cast to float keeps the ratio fractional, because integer division would give 0
            // for every y below imageHeight.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            if (alpha > 160) {
                //字体颜色渐变
                if (mIsNews) {
                    ivMessage.setImageResource(R.drawable.ic_message_while_svg);
                } else {
                    ivMessage.setImageResource(R.drawable.ic_no_message_while);
                }
                ivPersonCenter.setImageResource(R.drawable.ic_personal_svg);
            } else {
                if (mIsNews) {
                    ivMessage.setImageResource(R.drawable.ic_message_svg);
                } else {
                    ivMessage.setImageResource(R.drawable.ic_no_message_svg);
                }
                ivPersonCenter.setImageResource(R.drawable.ic_black_personal_svg);
            }
            // The int cast truncates, so the alpha stays between 0 and 255 while y is in this
            // band.
            rlTitle.setBackgroundColor(Color.argb((int) alpha, 183, 50, 101));
        } else {
            // title背景和字体颜色不变
            ivPersonCenter.setImageResource(R.drawable.ic_personal_svg);
            if (mIsNews) {
                ivMessage.setImageResource(R.drawable.ic_message_while_svg);
            } else {
                ivMessage.setImageResource(R.drawable.ic_no_message_while_svg);
            }
            // Past the banner the bar is fully opaque, with the same red, green and blue values as
            // the fading band.
            rlTitle.setBackgroundColor(Color.argb(255, 183, 50, 101));
        }
    }

    /**
     * 自动刷新
     *
     * @param isRefresh 是否刷新
     */
    private void autoRefresh(final boolean isRefresh) {
        // Posting defers the change until the layout's message queue runs it, so a call made from
        // initData takes effect after the view is attached; calls take effect in the order they
        // were posted.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(isRefresh);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull reloads only the home sections; the new-message flag is fetched only by
        // getRequestData.
        mPresenter.homeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner auto-scrolls only while the fragment is resumed; onPause stops it.
        vpBanner.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        vpBanner.stopAutoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initTitle so RxBus stops delivering login events to a
        // fragment whose views are gone.
        RxBus.getDefault().unRegister(this);
    }
}
