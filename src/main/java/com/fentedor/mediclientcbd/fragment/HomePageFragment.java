/*
 * Drives the home tab of a patient app: a banner carousel, a signed-doctor card or a star-doctor
 * list, a grid of services and a list of service progress. Each HTTP request made through
 * HttpClientUtils returns an int id that is kept in a field, and onSuccess compares the reply's
 * mark with those ids to decide which part of the screen the JSON updates. The location,
 * star-doctor and signing presenters call back into this fragment through the LocationView,
 * HomeStarView and SignView methods. The static isInit flag limits the full load to once per
 * created view. While the user is logged in, a Handler runnable refreshes the signed doctor and
 * the progress list every 10 seconds; touching the scroll view, onPause and onDestroy cancel it. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, lets other screens
 * request a reload.
 */
package com.fentedor.mediclientcbd.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.activity.BaseInformationActivity;
import com.fentedor.mediclientcbd.activity.ChatingActivity;
import com.fentedor.mediclientcbd.activity.DoctorDetailsActivity;
import com.fentedor.mediclientcbd.activity.LoginActivity;
import com.fentedor.mediclientcbd.activity.MainActivity;
import com.fentedor.mediclientcbd.activity.MsgDocDetailActivity;
import com.fentedor.mediclientcbd.activity.MyOrderRecoderActivity;
import com.fentedor.mediclientcbd.activity.OrderRecordDetailsActivity;
import com.fentedor.mediclientcbd.activity.PaymentOrderActivity;
import com.fentedor.mediclientcbd.activity.RecommendActivity;
import com.fentedor.mediclientcbd.activity.WebViewActivity;
import com.fentedor.mediclientcbd.activity.refrerral.RefrerralNoticeActivity;
import com.fentedor.mediclientcbd.adapter.MyGridAdapter;
import com.fentedor.mediclientcbd.adapter.RecommendAdapter;
import com.fentedor.mediclientcbd.adapter.ServerProgressAdapter;
import com.fentedor.mediclientcbd.base.BaseFragment;
import com.fentedor.mediclientcbd.bean.BannerData;
import com.fentedor.mediclientcbd.bean.ChatOrder;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.bean.ReferralInfo;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.constant.IntType;
import com.fentedor.mediclientcbd.dialog.CustomDeleteDialog;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.dialog.ShowDialog;
import com.fentedor.mediclientcbd.dialog.SignGiftDialog;
import com.fentedor.mediclientcbd.dialog.SignSuccessDialog;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.mvp.presenter.HomeStarPresent;
import com.fentedor.mediclientcbd.mvp.presenter.LocationPresent;
import com.fentedor.mediclientcbd.mvp.presenter.SignPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.HomeStarPresentImpl;
import com.fentedor.mediclientcbd.mvp.presenter.impl.LocationPresentImpl;
import com.fentedor.mediclientcbd.mvp.presenter.impl.SignPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.HomeStarView;
import com.fentedor.mediclientcbd.mvp.view.LocationView;
import com.fentedor.mediclientcbd.mvp.view.SignView;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;
import com.fentedor.mediclientcbd.widget.view.CustomListView;
import com.fentedor.mediclientcbd.widget.view.SwipeListView;
import com.fentedor.mediclientcbd.widget.view.ViewPagerBox;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance is the listener for its own clicks, its list callbacks, its HTTP replies and its
 * presenter callbacks, so fields such as clickType, currentIndex and the request ids carry state
 * between these entry points.
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, HttpRequestCallBack, RecommendAdapter.CallBack,
        ServerProgressAdapter.BtnOnclickCallBack, ServerProgressAdapter.IOnItemRightClickListener, LocationView, HomeStarView, SignView {
    private SignPresent signPresent;
    private HomeStarPresent homeStarPresent;
    private LocationPresent locationPresent;
    /**
     * Set in onActivityCreated by casting the host activity; the click handlers check it for null
     * before switching the bottom tab.
     */
    private MainActivity mainActivity;
    /**
     * Scratch Bundle that most navigation paths replace with a new instance before they fill it
     * and start the next activity.
     */
    private Bundle bundle;
    //轮播图
    private ViewPager viewPager;
    private LinearLayout group;
    /**
     * Binds the banner pager to the dot indicator group; setDatas replaces the pages it shows.
     */
    private ViewPagerBox viewPagerBox;
    //签约医生
    private LinearLayout layoutNoDoc;//默认显示
    /**
     * initViewById sets the default visibility (no-doctor card shown, this card hidden), and
     * showView swaps them once a signed-doctor reply arrives.
     */
    private LinearLayout layoutHaveDoc;//默认不显示
    private CircleImageView circle_avatar;
    /**
     * Small badge on the avatar; showView sets the work image when the doctor is in service and
     * the rest image otherwise.
     */
    private CircleImageView circle_status;
    private TextView tvName;
    private TextView tvIdentity;
    private TextView tvSignNum;
    private TextView tvAddress;
    private TextView tvSign;
    private TextView tvCheckOrder;

    private TextView tvImproveHealth;
    private TextView tvCheckDoc;
    //明星医生
    private LinearLayout starDocLayout;
    private CustomListView starDoctorListView;
    /**
     * Created in onCreate with this fragment as its callback, so the sign button on each row ends
     * up in click(View).
     */
    private RecommendAdapter starDoctorAdapter;
    //医生列表
    private List<DoctorData> doctorDataList = new ArrayList<>();
    //新增 - 服务进度
    private LinearLayout serviceProLayout;
    private SwipeListView serverProgressListView;
    private ServerProgressAdapter serverProgressAdapter;
    /**
     * Shared by reference with serverProgressAdapter; the progress reply, deleteSingleMsg and the
     * click handlers all index into it, so positions from the list view match this list.
     */
    private List<OrderData> serviceProgressList = new ArrayList<>();
    /**
     * Receives the parsed list from each progress reply before its items are copied into
     * serviceProgressList.
     */
    private List<OrderData> tempServiceList = new ArrayList<>();
    private int page = 1;
    /**
     * Built once in onCreate and reused; showDeleteDialog sets its position and its cancel and
     * delete listeners again on every show.
     */
    private CustomDeleteDialog deleteDialog;
    //服务进度提醒
    private LinearLayout mNodata;
    private TextView tvNodata;
    private TextView tvOrderQuery;//订单查询
    //服务介绍
    private GridView gridView;
    private TextView tvServiceTip;
    private MyGridAdapter serviceAdapter;
    //服务列表
    private List<ServiceProvide> serviceDataList =new ArrayList<>();
    //图片加载
    private UImageLoader uImageLoader;
    //轮播图
    private List<BannerData> bannerDataList=new ArrayList<>();
    //page 滚动视图
    private ScrollView scrollView;
    private View view;

    /**
     * Position of the row last long-pressed or deleted by its right-side button. The delete
     * callback removes the row at this index.
     */
    private int currentIndex;
    //广播事件
    private IntentFilter filter;
    private RefreshBroadCast refreshBroadCast;
    /**调启在线聊天*/
    private ChatOrder chatOrder = new ChatOrder();
    /**
     * Id of the request made by getChatOrderId; onSuccess matches the reply against it and opens
     * the chat screen.
     */
    private int chatOrderId;
    /**明星医生签约**/
    private int clickType = -1;
    /**
     * Id of the star doctor last tapped in click(View), also sent with the analytics event.
     */
    private String doctorId;
    /**
     * Doctor the user is already signed to, stored by isSignDoc before the change confirmation
     * dialog is built.
     */
    private DoctorData signDoc;
    /**
     * Star doctor whose sign button was last tapped; the sign calls in improveInfo and
     * changeSignDialog act on it.
     */
    private DoctorData clickDoc;
    /**
     * One map reused for every analytics call; only the no-doctor click clears it before filling
     * it.
     */
    private Map<String,String> map=new HashMap<>();

    /**
     * Progress row whose accept button was last tapped.
     */
    private OrderData serviceProgress;
    /**
     * Filled by getLocation as strings and passed to the star-doctor query and the recommendation
     * screen; they stay null until the first location result arrives.
     */
    private String latitude,longitude;
    /**
     * getLocation overwrites each of these only with a non-empty value, so an empty result keeps
     * the previous value.
     */
    private String city,district,street;
    /** 接受邀约*/
    private int inviteSignId;
    /**
     * Doctor id from the row whose accept button was tapped; kept so the change confirmation
     * dialog can sign that same doctor.
     */
    private String partyBId;
    /**
     * Refresh period in seconds; every postDelayed multiplies it by 1000, so the timer fires after
     * 10000 ms.
     */
    private static final int DEFAULT_TIME = 10;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; runnable runs on it.
     */
    private Handler handler = new Handler();
    private SignGiftDialog signGiftDialog;
    private SignSuccessDialog signDialog;
    /**
     * Parsed signed-doctor data; null until the first reply. onClick on the doctor card and
     * serverProClick read it.
     */
    private DoctorData signDoctorData;
    private ImageView sign_doctor_iv;
    //医生签约信息
    private int signDoctorId;
    //服务进度
    private int serviceProgressId;
    //banner id
    private int bannerId;
    /**
     * onCreate()
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters receive the field lists by reference here, before any view exists, so later
        // in-place changes to those lists show up once the views bind them.
        if (starDoctorAdapter == null) {
            starDoctorAdapter = new RecommendAdapter(getActivity(), 11, this);
            starDoctorAdapter.setList(doctorDataList);
        }
        if (serviceAdapter == null) {
            serviceAdapter = new MyGridAdapter(getActivity());
            serviceAdapter.setList(serviceDataList);
        }
        if (deleteDialog == null) {
            deleteDialog = new CustomDeleteDialog(getActivity());
        }
        //注册广播
        refreshBroadCast = new RefreshBroadCast();
        filter = new IntentFilter();
        filter.addAction("com.fentedor.client.refresh.home.page");
        filter.addAction("com.fentedor.client.sign.doctor.success");
        getActivity().registerReceiver(refreshBroadCast,filter);
        //定位
        locationPresent = new LocationPresentImpl(getActivity(), this);
        locationPresent.getLocation();
        // The star-doctor and signing presenters only keep this fragment as their view here; their
        // requests start from showView and the click handlers.
        homeStarPresent = new HomeStarPresentImpl(getActivity(), this);

        signPresent = new SignPresentImpl(getActivity(), this);
    }

    /**
     * onActivityCreated
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the host is MainActivity; any other host makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Raises the static flag so the next getData call performs a full load for this freshly
        // inflated view.
        isInit = true;
        view = inflater.inflate(R.layout.fragment_page_one, null);
        // Must run after inflate, because every lookup in initViewById goes through the view
        // field.
        initViewById();
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //在这里面获取数据会很快因为它是优先于onCreateView()方法执行的，
        //那就要考虑view还没有被初始化的问题
        //setUserVisibleHint()在Fragment创建时会先被调用一次，传入isVisibleToUser = false
        //如果当前Fragment可见，那么setUserVisibleHint()会再次被调用一次，传入isVisibleToUser = true
        //如果Fragment从可见->不可见，那么setUserVisibleHint()也会被调用，传入isVisibleToUser = false
        //总结：如果当前Fragment可见，setUserVisibleHint()的调用顺序为：
        //1. setUserVisibleHint(false)   2.onCreate..........  3.onCreateView............  4.setUserVisibleHint(true)
        if (isVisibleToUser) {
            // Loading starts before super is told about visibility; getData touches views only
            // while isInit is true, and onCreateView sets that flag after inflating.
            getData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Each call schedules the first refresh tick 10 s later, whether or not a full load
        // follows; stopRefresh removes every pending post of this runnable.
        handler.postDelayed(runnable, DEFAULT_TIME * 1000);
        if (isInit) {
            // Cleared before the requests are sent, so later calls from onResume or
            // setUserVisibleHint skip the full load until onCreateView sets the flag again.
            isInit = false;
            serviceProLayout.setVisibility(View.GONE);
            getBasicData();
            // Only logged-in users see the progress section; when logged in, getSignDoctor runs
            // twice here (once from getBasicData and once from getLoginData), and only the reply
            // whose mark equals the latest signDoctorId is handled.
            if (sharePreUtils.getIsLogin()) {
                serviceProLayout.setVisibility(View.VISIBLE);
                getLoginData(true);
            }
        }
    }
    /**
     * 刷新数据对数据进行更新
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (sharePreUtils.getIsLogin()) {
                this.update();//更新服务进度
                handler.postDelayed(this, DEFAULT_TIME * 1000);
            }

        }
        void update() {
            //进行操作,刷新服务进度
            getLoginData(false);
        }
    };
    /**
     * 获取已登录的数据
     */
    public void getLoginData(boolean flag) {
        getSignDoctor(flag);
        getServiceProgress(flag);
    }
    /**
     * 获取登录与未登的基础数据
     */
    public void getBasicData() {
        //获取签约医生信息
        getSignDoctor(true);
        //轮播图
        getBanner();
    }



    @Override
    protected void initViewTitle() {

    }
    @Override
    protected void initViewById() {
        initViewTitle();
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        // Pauses the timed refresh while a finger is on the page and resumes it on release.
        scrollView.setOnTouchListener(onTouchListener);
        //轮播图
        viewPager = (ViewPager) view.findViewById(R.id.home_banner_viewpager);
        group = (LinearLayout) view.findViewById(R.id.home_banner_viewgroup);
        viewPagerBox = new ViewPagerBox(getActivity(), viewPager, group);
        //没有签约医生
        layoutNoDoc = (LinearLayout) view.findViewById(R.id.no_doctor_ll);
        layoutNoDoc.setOnClickListener(this);
        layoutHaveDoc = (LinearLayout) view.findViewById(R.id.sign_doc_info);
        layoutHaveDoc.setOnClickListener(this);
        sign_doctor_iv=(ImageView) view.findViewById(R.id.sign_doctor_iv);
        circle_avatar = (CircleImageView) view.findViewById(R.id.avatar_image);
        circle_status = (CircleImageView) view.findViewById(R.id.avatar_tip_image);
        tvName = (TextView) view.findViewById(R.id.doctor_name_tv);
        tvIdentity = (TextView) view.findViewById(R.id.doctor_identity_tv);
        tvSignNum = (TextView) view.findViewById(R.id.doctor_sign_num_tv);
        tvAddress = (TextView) view.findViewById(R.id.doctor_address_tv);
        tvSign = (TextView) view.findViewById(R.id.sign_tv);
        tvSign.setOnClickListener(this);
        //签约医生
        tvCheckOrder = (TextView) view.findViewById(R.id.check_my_order_tv);
        tvCheckOrder.setOnClickListener(this);
        tvImproveHealth = (TextView) view.findViewById(R.id.improve_health_recoder_tv);
        tvImproveHealth.setOnClickListener(this);
        tvCheckDoc = (TextView) view.findViewById(R.id.check_more_doc_tv);
        tvCheckDoc.setOnClickListener(this);
        //明星医生
        starDocLayout = (LinearLayout) view.findViewById(R.id.star_doctor_layout);
        starDoctorListView = (CustomListView) view.findViewById(R.id.star_doctor_listview);
        starDoctorListView.setAdapter(starDoctorAdapter);
        starDoctorListView.setOnItemClickListener(this);
        //服务进度
        serviceProLayout = (LinearLayout) view.findViewById(R.id.server_profress_layout);
        serverProgressListView = (SwipeListView) view.findViewById(R.id.server_progress_listview);
        // Built here, not in onCreate, because it needs the swipe list's right-side button width;
        // the null check keeps one adapter and one list across view re-creation.
        if (serverProgressAdapter == null) {
            serverProgressAdapter = new ServerProgressAdapter(getActivity(), this,
                    serverProgressListView.getRightViewWidth(), this);
            serverProgressAdapter.setList(serviceProgressList);
        }
        serverProgressListView.setAdapter(serverProgressAdapter);
        serverProgressListView.setOnItemClickListener(this);
        // Long press opens the delete dialog for invite rows; the right-side button does the same
        // job through onRightClick.
        serverProgressListView.setOnItemLongClickListener(new proLongClick());
        serverProgressListView.setFocusable(false);
        tvOrderQuery = (TextView) view.findViewById(R.id.tvOrderQuery);
        tvOrderQuery.setOnClickListener(this);
        //没有服务进度
        mNodata = (LinearLayout) view.findViewById(R.id.pagemain_no_data);
        // The empty-state box is as wide as the screen and a third of its height, for example 1080
        // by 640 on a 1080x1920 screen.
        mNodata.setLayoutParams(new LinearLayout.LayoutParams(mScreenWidth,mScreenHeight/3));
        tvNodata = (TextView)view.findViewById(R.id.tv_no_data);
        tvNodata.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.icon_warn), null, null);
        tvNodata.setText(R.string.no_service_progress);
        //服务介绍
        gridView = (GridView) view.findViewById(R.id.gird_view);
        gridView.setAdapter(serviceAdapter);
        gridView.setOnItemClickListener(this);
        tvServiceTip = (TextView) view.findViewById(R.id.service_tip);
        // Default state until replies arrive: no signed-doctor card and no progress section;
        // getData shows progress only for logged-in users.
        layoutHaveDoc.setVisibility(View.GONE);
        layoutNoDoc.setVisibility(View.VISIBLE);
        serviceProLayout.setVisibility(View.GONE);
        scrollView.smoothScrollTo(0, 0);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_doctor_ll://定位推荐医生
                // Logged-in users are taken to the second bottom tab after an analytics event;
                // everyone else goes to the login screen.
                if (sharePreUtils.getIsLogin()) {
                    if (mainActivity != null) {
                        //rbi 自定义埋点---  clk_c_home_Member_topgosign   签约
                        map.clear();
                        map.put("mk", "clk_c_home_Member_topgosign");
                        RBIUtils.httpRBI(getActivity(), map);
                        mainActivity.getRadioGroup().check(R.id.tab_rb_2);
                    }

                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.sign_doc_info://点击签约医生信息
                //rbi 自定义埋点---  clk_c_home_Member_idoc  签约医生
                RBIUtils.rBIpoint(getActivity(),"clk_c_home_Member_idoc",map);
                bundle = new Bundle();
                // This card is visible only after showView handled a signed doctor, so
                // signDoctorData is expected to be non-null by the time it is tapped.
                bundle.putString("doctorId", signDoctorData.getId());
                startActivity(DoctorDetailsActivity.class, bundle);
                break;
            case R.id.check_more_doc_tv:
                //rbi 自定义埋点---  clk_c_home_Member_stardoc_mor  更多医生
                RBIUtils.rBIpoint(getActivity(), "clk_c_home_Member_stardoc_mor", map);
                if (mainActivity != null) {
                    // Switches to the second tab and then broadcasts an action so the receiving
                    // fragment can select its star-doctor view.
                    mainActivity.getRadioGroup().check(R.id.tab_rb_2);
                    getActivity().sendBroadcast(new Intent().setAction("com.fentedor.client.select.satrt.fragment"));
                }
                break;
            case R.id.tvOrderQuery: //订单查询 --- 全部
                //rbi---订单查询点击
                RBIUtils.rBIpoint(getActivity(), "clk_c_home_Order_orderlist_enter",map);
                //全部订单
                startActivity(MyOrderRecoderActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves three lists; the parent's id tells which list was tapped, and the
        // position indexes the list backing that adapter.
        switch (parent.getId()) {
            case R.id.gird_view:  //服务介绍
                serverProClick(view, position);
                break;
            case R.id.star_doctor_listview: //明星医生
                bundle = new Bundle();
                bundle.putString("doctorId", doctorDataList.get(position).getId());
                startActivity(DoctorDetailsActivity.class, bundle);
                break;
            case R.id.server_progress_listview:
                progressClick(position);
                break;
        }
    }

    /**
     * 服务进度条目右侧按钮删除操作
     * @param v
     * @param position
     */
    @Override
    public void onRightClick(View v, int position) {
        // Records the row first so the delete reply removes the right entry; the row's partyBId is
        // sent as the doctor id.
        currentIndex = position;
        deleteSingleMsg(serviceProgressList.get(position).getPartyBId());
    }

    /**
     * 获取定位的经纬度
     * @param longitude
     * @param latitude
     * @param city
     * @param district
     * @param street
     */
    @Override
    public void getLocation(double longitude, double latitude, String city, String district, String street) {
        // Numbers are turned into strings by concatenation, for example 116.4 becomes "116.4",
        // which is how they are passed on in bundles and queries.
        this.longitude = longitude + "";
        this.latitude = latitude + "";
        if (!StringUtils.isEmpty(city)) {
            this.city = city;
        }
        if (!StringUtils.isEmpty(district)) {
            this.district = district;
        }
        if (!StringUtils.isEmpty(street)) {
            this.street = street;
        }
    }

    /**
     * 明星医生推荐
     * @param list
     */
    @Override
    public void getStarDoc(List<DoctorData> list, boolean hasNextPage) {
        // An empty reply hides the whole star-doctor section; the section stays hidden until
        // showView sets it visible again.
        if (list.size() == 0) {
            starDocLayout.setVisibility(View.GONE);
        } else {
            // The analytics event runs before the refill, so it reports the ids of the doctors
            // that were shown until now, not the new list.
            rbIStarDoctor(doctorDataList);
            doctorDataList.clear();
            doctorDataList.addAll(list);
            starDoctorAdapter.setList(doctorDataList);
            starDoctorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 完善信息
     * @param isPersonal
     */
    @Override
    public void improveInfo(boolean isPersonal) {
        // Callback of the info-completeness check: true lets the pending action in clickType go
        // ahead, false sends the user to the base-information screen (with type 24 when the action
        // was a chat).
        if (isPersonal) {
            if (clickType == 23) {
                bundle = new Bundle();
                bundle.putString("longitude", longitude);
                bundle.putString("latitude", latitude);
                bundle.putString("city", city);
                bundle.putString("district", district);
                bundle.putString("street", street);
                bundle.putBoolean("isCallBack", false);
                startActivity(RecommendActivity.class,bundle);
            } else if (clickType == 24) {
                //调启聊天界面ChatingActivity
                getChatOrderId();
            } else if (clickType == 11) {
                //签约医生
                signPresent.SignDoc(clickDoc, 1);
            }
        } else {
            if (clickType == 23) {
                //完善信息界面
                startActivity(BaseInformationActivity.class);
            } else if (clickType == 24) {
                bundle = new Bundle();
                bundle.putInt("type", 24);
                startActivity(BaseInformationActivity.class,bundle);
            } else if (clickType == 11) {
                startActivity(BaseInformationActivity.class);
            }
        }
    }

    @Override
    public void isSignDoc(DoctorData doctorData) {
        // A non-null doctor means the user is already signed to someone, so they are asked to
        // confirm the change; null continues with the info check, which then leads to improveInfo
        // with clickType 11.
        if (doctorData != null) {
            //已签约其他医生，提示改签
            signDoc = doctorData;
            String msg = "您已经签约" + signDoc.getRealname() + "医生，只能签约一位家庭医生，确认要改签为" + clickDoc.getRealname() + "医生？";
            changeSignDialog(msg);
        } else {
            clickType = 11;
            signPresent.ImproveInfo();
        }
    }

    /**
     * 改签确认对话框
     * @param msg
     */
    private void changeSignDialog(String msg) {
        // On confirm, the tapped star doctor is signed and the progress list is reloaded without a
        // loader.
        ShowDialog.showSignedDialog(getActivity(), msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                signPresent.SignDoc(clickDoc, 1);
                getServiceProgress(false);
                dialog.dismiss();
            }
        });
    }

    /**
     * 成功签约某位医生之后的提示
     * @param signSuccessData
     */
    @Override
    public void signDoc(ParseSignBean signSuccessData) {
        // Called by the sign presenter after a successful sign: reloads the doctor card, shows the
        // success dialog in fragment mode and redraws the star list so the sign buttons update.
        getSignDoctor(false);
        signDialog = new SignSuccessDialog(getActivity());
        signDialog.show();
        signDialog.isFragment(1);
        signDialog.setSignSuccessData(signSuccessData);
        starDoctorAdapter.notifyDataSetChanged();
    }
    /**
     * 服务进度点击事件
     * @param position
     */
    //服务进度 ---- 1、邀请门诊医生；2、邀请签约医生   订单类型
    private void progressClick(int position) {
        // Routing order: referral rows are matched by name first, then invite rows by order types
        // 1 and 2, then any other row by isJumpChat and then isShowPay. An out-of-range position
        // is caught and the method returns.
        OrderData orderData = null;
        try {
            orderData = serviceProgressList.get(position);
            RBIUtils.rBIpoint(getActivity(),"clk_c_home_Member_todo_chatconsult_" + orderData.getDotConstant(), orderData.getStatus(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (orderData == null) {
            return;
        }
        bundle = new Bundle();
        //转诊服务
        if (!StringUtils.isEmpty(orderData.getName()) && orderData.getName().equals("转诊服务") &&  !StringUtils.isEmpty(orderData.getStatus())){
            // For referral rows, a pending payment wins over status. The remaining statuses choose
            // between details, notice, discharge agreement and the seen confirmation; a status
            // matching none of them does nothing.
            if (orderData.isShowPay()) {
                bundle.putString("abstractId", orderData.getAbstractId());
                startActivityReSult(PaymentOrderActivity.class, bundle,IntType.PAY_ACTIVITY);
            } else if (orderData.getStatus().equals("待安排")) {
                bundle.putString("abstractId", orderData.getAbstractId());
                startActivity(OrderRecordDetailsActivity.class,bundle);
            } else if (orderData.getStatus().equals("待服务")) {
                bundle.putString("abstractId", orderData.getAbstractId());
                startActivity(RefrerralNoticeActivity.class,bundle);
            }else if (orderData.getStatus().equals("待确认")) { //同意办理出院
                agreeLeaveHospatil(orderData.getAbstractId());
            }else if (orderData.getStatus().equals("已拒绝")) {
                bundle.putString("abstractId", orderData.getAbstractId());
                startActivity(OrderRecordDetailsActivity.class,bundle);
            }else if (orderData.getStatus().equals("待查看")) { //确认转诊消息
                // The confirmation request and the opening of the details page start together; the
                // reply only reloads the progress list.
                confirmRefrerral(orderData.getAbstractId());
                bundle.putString("abstractId", orderData.getAbstractId());
                startActivity(OrderRecordDetailsActivity.class,bundle);
            }
        } else if (orderData.getOrderType() == 1) { // 1、邀请门诊医生
            //RBI
            RBIUtils.rBIpoint(getActivity(), "clk_c_home_invit_d_doc", map);
            bundle.putString("doctorId", orderData.getPartyBId());
            startActivity(MsgDocDetailActivity.class, bundle);
        } else if (orderData.getOrderType() == 2) { // 2、邀请签约医生
            //RBI
            RBIUtils.rBIpoint(getActivity(), "clk_c_home_invit_d_doc", map);
            bundle.putString("doctorId", orderData.getPartyBId());
            startActivity(MsgDocDetailActivity.class, bundle);
        }else {
            if (orderData.isJumpChat()) {
                // Only rows whose status text equals the graphic-consult label open the chat in
                // graphic mode; other chat rows open it in the default mode.
                if (orderData.getStatusText().equals("图文咨询"))bundle.putBoolean("isGraphicConsulting",true);
                bundle.putString("memberId", orderData.getPartyBMemberId());
                bundle.putString("abstractId", orderData.getAbstractId());
                bundle.putBoolean("is_home_go",true);
                startActivity(ChatingActivity.class, bundle);
            } else if (orderData.isShowPay()) {
                bundle.putString("abstractId", orderData.getAbstractId());
                startActivityReSult(PaymentOrderActivity.class, bundle,IntType.PAY_ACTIVITY);
            } else {
                bundle.putString("abstractId", orderData.getAbstractId());
                startActivity(OrderRecordDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * Single-button informational dialog, used here to show the discharge description returned by
     * the referral agree request.
     */
    public void showDialog(String description){
        MustDialog dialog = new MustDialog(getActivity());
        dialog.setMessage(description);
        dialog.setNegativeButton(R.string.know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 支付页返回后刷新数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the payment screen returned RESULT_OK with its cancel flag set; the
        // flag defaults to false when the extra is absent.
        if (requestCode == IntType.PAY_ACTIVITY && resultCode == getActivity().RESULT_OK) {
            boolean isOrder = data.getBooleanExtra("是否取消该订单",false);
            if (isOrder) {
                getLoginData(true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 服务介绍点击事件
     * @param view
     * @param position
     */
    private void serverProClick(View view, int position) {
        // A position outside the service list is caught, leaving provideBean null, and disabled
        // services are ignored.
        ServiceProvide provideBean = null;
        try {
            provideBean = serviceDataList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //服务状态
        if (provideBean == null || !provideBean.isEnabled()) return;

        //rbi 自定义埋点--- 服务项目点击
        RBIUtils.rBIpoint(getActivity(),"clk_c_home_Member_chatconsult", "chatconsult", map);
        // Chat services need a login; a signed user gets a chat order at once, otherwise clickType
        // 24 is stored and the info check decides between chat and the information screen.
        if (provideBean.isChat()) {
            if (sharePreUtils.getIsLogin()) {//是否登录
                //是否签约  已签约--->"图文咨询" 点击  跳转消息页面
                if (signDoctorData != null && signDoctorData.isSign()) {
                    getChatOrderId();//调启聊天界面-ChatingActivity
                } else {
                    //未签约---->"图文咨询"
                    clickType = 24;
                    signPresent.ImproveInfo();
                }
            } else startActivity(LoginActivity.class, bundle);
        } else {
            //服务的上传统计
            if (provideBean.getName() != null) {
                if (provideBean.getName().equals("电话咨询")) {
                    RBIUtils.rBIpoint(getActivity(),"clk_c_home_Member_chatconsult", "telconsult", map);
                } else if (provideBean.getName().equals("上门服务")) {
                    //rbi 自定义埋点---  上门服务
                    RBIUtils.rBIpoint(getActivity(),"clk_c_home_Member_chatconsult", "housecall", map);
                } else if (provideBean.getName().equals("转诊服务")) {
                    //rbi 自定义埋点---  转诊服务
                    RBIUtils.rBIpoint(getActivity(),"clk_c_home_Member_chatconsult", "referral", map);
                }
            }
            //跳转到WebViewActivity界面
            //参数：内容简介、链接、标题、打开状态、是否签约、是否分享
            bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.service_introduce));
            bundle.putString("url", provideBean.getLink());
            bundle.putInt("type", 31);
            bundle.putBoolean("isSign", true);
            bundle.putBoolean("isShare", true);//是否分享
            bundle.putString("content", provideBean.getName());
            bundle.putString("id",provideBean.getId());

            startActivity(WebViewActivity.class, bundle);
        }
    }

    /**
     * 本地轮播图
     */
    private void localBanner() {
        // Puts one blank image page in the pager so the carousel shows something before the banner
        // reply replaces it.
        bannerDataList.clear();
        BannerData bannerData = new BannerData();
        ImageView imageView = new ImageView(getActivity());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bannerData.setImageView(imageView);
        bannerDataList.add(bannerData);
        viewPagerBox.setDatas(bannerDataList);
    }

    /**
     * banner
     */
    private void getBanner() {
        //轮播图
        localBanner();
        StringBuilder bannerUrlBuild = new StringBuilder();
        bannerUrlBuild.append("https://m.clinic-app.example").append("/homePage/image/");
        RequestParams bannerParams = new RequestParams();
        // Requests banner position 0 with a loader; the reply is routed to the banner branch of
        // onSuccess by bannerId.
        bannerParams.put("pos", 0);
        bannerId = HttpClientUtils.getInstance().httpGet(getActivity(), bannerUrlBuild.toString(), bannerParams, true, this);
    }


    /**
     * 签约医生
     */
    private void getSignDoctor(boolean isLoading) {
        /****医生签约信息****/
        StringBuilder signDoctorBuild = new StringBuilder();
        // Sends no parameters; the reply is handled by the signed-doctor branch of onSuccess.
        signDoctorBuild.append("https://m.clinic-app.example").append("/homePage/showAgr/");
        RequestParams signDoctorParams = new RequestParams();
        signDoctorId = HttpClientUtils.getInstance().httpGet(getActivity(), signDoctorBuild.toString(), signDoctorParams, isLoading, this);
    }

    /**
     * 获取服务进度
     * @param isLoading
     */
    private void getServiceProgress(boolean isLoading) {
        StringBuilder serviceProgressBuild = new StringBuilder();
        serviceProgressBuild.append("https://m.clinic-app.example").append("/homePage/showDoctorServieProcess/");
        RequestParams serverProgressParams = new RequestParams();
        // The reply replaces the progress list in onSuccess; deleteSingleMsg removes rows locally
        // without calling this.
        serviceProgressId = HttpClientUtils.getInstance().httpGet(getActivity(), serviceProgressBuild.toString(), serverProgressParams, isLoading, this);
    }

    /**
     * 显示签约医生信息
     */
    private void showView() {
        // A signed user sees the doctor card and the star list is hidden; an unsigned user sees
        // the promotion image and the star list, which is then requested with the stored location
        // strings.
        if (signDoctorData.isSign()) {//是否签约
            layoutHaveDoc.setVisibility(View.VISIBLE);
            layoutNoDoc.setVisibility(View.GONE);
            starDocLayout.setVisibility(View.GONE);
            uImageLoader = new UImageLoader(getActivity(), R.mipmap.doc_avatar_default);
            uImageLoader.displayImage(signDoctorData.getPortrait(),circle_avatar);
            tvName.setText(signDoctorData.getRealname());
            tvIdentity.setText(signDoctorData.getTitleType());
            tvSignNum.setText("签约数：" + signDoctorData.getCountContracts());
            tvAddress.setText(signDoctorData.getHospitalName());
            //坐诊
            if (signDoctorData.isInService()) {
                circle_status.setImageResource(R.mipmap.doc_tag_work);
            } else {
                circle_status.setImageResource(R.mipmap.doc_tag_rest);
            }
        } else {
            new UImageLoader(getActivity()).displayImage(signDoctorData.getHomeBarImageUrl(),sign_doctor_iv);
            //屏幕宽度
            int wight  = ScreenUtils.getScreenWidth(getActivity());
            ViewGroup.LayoutParams params = sign_doctor_iv.getLayoutParams();
            int height = wight * 1 / 3;
            params.width = wight;
            params.height = height;
            sign_doctor_iv.setLayoutParams(params);
            layoutHaveDoc.setVisibility(View.GONE);
            layoutNoDoc.setVisibility(View.VISIBLE);
            starDocLayout.setVisibility(View.VISIBLE);
            // Location fields may still be null here if the location result has not arrived yet.
            homeStarPresent.getStarDoc(1, longitude, latitude, city, district, street, false, 1);

        }
        /**医疗服务的内容展示**/
        if (serviceDataList != null) serviceDataList.clear();
        // clear() empties the list the adapter is holding right now. The field then points at the
        // list from the response (null while no service came), and that list reaches the adapter
        // only when it is non-null and non-empty.
        serviceDataList = signDoctorData.getList();
        if (serviceDataList != null && serviceDataList.size() > 0) {
            serviceAdapter.setList(serviceDataList);
            serviceAdapter.notifyDataSetChanged();
        }
        //服务底部提示
        tvServiceTip.setText(signDoctorData.getDesc());
    }

    /**
     * 获取数据请求回调
     * @param isSuccess
     * @param result
     * @param mark
     */
    @Override
    public void onSuccess(boolean isSuccess, String result,int mark) {
        // The mark checks are separate ifs rather than else-ifs, but each request id field gets
        // its own value from HttpClientUtils, so a reply is expected to match one branch.
        if (isSuccess) {
            //轮播图
            if (mark == bannerId) {
                bannerDataList.clear();
                // The parser receives the emptied list and its return value replaces the field, so
                // viewPagerBox gets whatever list it returns.
                bannerDataList = JsonUtils.getBannerList(bannerDataList, result, getActivity());
                viewPagerBox.setDatas(bannerDataList);

                // Only the first banner flagged as pop-up opens the gift dialog; the break stops
                // the loop after it.
                for (BannerData bannerData : bannerDataList) {
                    if (bannerData.isPopUp() && bannerDataList.size() > 0) {
                        signGiftDialog = new SignGiftDialog(getActivity());
                        signGiftDialog.show();
                        signGiftDialog.setData(bannerData);
                        break;
                    }
                }
            }
            if (mark == signDoctorId) {
                // The previous object is passed in and the result reassigned; a null result shows
                // the no-doctor card and leaves the service grid and tip unchanged.
                signDoctorData = JsonUtils.getSignDocDetails(signDoctorData,result);
                if (signDoctorData != null) {
                    showView();
                } else {
                    layoutHaveDoc.setVisibility(View.GONE);
                    layoutNoDoc.setVisibility(View.VISIBLE);
                }
            }
            //服务进度
            if (mark == serviceProgressId) {
                serviceProgressList.clear();
                // The list is cleared first, so an empty reply shows the no-data box instead of
                // stale rows.
                tempServiceList = JsonUtils.getOrderList(result);
                if (!tempServiceList.isEmpty())serviceProgressList.addAll(tempServiceList);
                serverProgressAdapter.notifyDataSetChanged();
                //显示提醒开关
                if (serviceProgressList.size() > 0) {
                    mNodata.setVisibility(View.GONE);
                } else {
                    mNodata.setVisibility(View.VISIBLE);
                }
            }
            //免费图文问诊
            if(mark == chatOrderId) {
                chatOrder = JsonUtils.getChatOrder(chatOrder, result);
                // The chat screen opens only when an order was parsed; the progress list is
                // reloaded either way, since the request may create a new order row.
                if (chatOrder != null) {
                    bundle = new Bundle();
                    bundle.putBoolean("isGraphicConsulting",true);
                    bundle.putString("memberId", chatOrder.getMemberId());
                    bundle.putString("abstractId", chatOrder.getAbstractId());
                    bundle.putBoolean("is_home_go",true);
                    startActivity(ChatingActivity.class, bundle);
                }
                getServiceProgress(false);
            }
            //邀请
            if (mark == inviteSignId) {
                // Invite outcome by type: 5 sends the user to complete their information, 1 means
                // already signed elsewhere and shows the server message in a change dialog, any
                // other value is treated as success.
                int type = JsonUtils.getInviteType(result);
                if (type == 5) {
                    startActivity(BaseInformationActivity.class);
                } else if (type == 1) {
                    //改签弹框
                    changeDialog(JsonUtils.getErrorMessage(result),partyBId);
                } else {
                    ParseSignBean data = JsonUtils.getSignSuccessData(result);
                    signDialog = new SignSuccessDialog(getActivity());
                    signDialog.show();
                    signDialog.isFragment(1);
                    signDialog.setSignSuccessData(data);
                    getServiceProgress(false);
                    getSignDoctor(false);
                }
            }
        } else {
            // Every failed request routed through this callback, whatever its mark, ends here with
            // the server's error message as a toast.
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    @Override
    public void click(View v) {
        //明星医生Item点击
        if (doctorDataList.isEmpty())return;
        // The sign button's tag holds its row position as an Integer, which indexes
        // doctorDataList.
        clickDoc = doctorDataList.get((int) v.getTag());
        doctorId = doctorDataList.get((int) v.getTag()).getId();//获取ID
        //rbi 医生签约点击按钮
        RBIUtils.rBIpoint(getActivity(),"clk_c_home_Member_signstardoc", doctorId+"", map);
        // Only doctors with sign status 0 start the signing flow; for other statuses the tap sends
        // only the analytics event.
        if (clickDoc.getSignStatus() == 0) {
            signPresent.isSignDoc();
        }
    }

    @Override
    public void acceptClick(View v) {
      // The accept button's tag holds the row position; the row's partyBId is stored for the
      // change dialog before the invite is sent.
      if (serviceProgressList.isEmpty())return;
      serviceProgress = serviceProgressList.get((int) v.getTag());
      partyBId = serviceProgress.getPartyBId();
      inviteSign(partyBId);
    }

    //签约邀约接口
    private void inviteSign(String partyBId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://m.clinic-app.example").append("/patient/invite/");
        RequestParams params = new RequestParams();
        params.put("doctorId",partyBId);
        // Invite type 1 with no loader; the reply is handled by the invite branch of onSuccess via
        // inviteSignId.
        params.put("type",1);
        inviteSignId = HttpClientUtils.getInstance().httpGet(getActivity(), stringBuilder.toString(), params, false, this);
    }

    //弹出是否改签弹窗
    private void changeDialog(String msg,String partyBId) {
        ShowDialog.showSignedDialog(getActivity(), msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirms the change for the same doctor id that was captured when the accept
                // button was tapped.
                updateSign(partyBId);
                getServiceProgress(false);
                dialog.dismiss();
            }
        });
    }

    //确认改签
    private void updateSign(String doctorId) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic-app.example").append("/member/signStepThree/");
        RequestParams params = new RequestParams();
        params.put("doctorId",doctorId);
        params.put("status",1);
        // Uses its own callback rather than the fragment, so the reply never passes through the
        // mark routing in onSuccess.
        HttpClientUtils.getInstance().httpPost(getActivity(), url.toString(), params, false, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int mark) {
                if (isSuccess) {
                    getSignDoctor(false);
                    ParseSignBean data = JsonUtils.getSignSuccessData(result);
                    signDialog = new SignSuccessDialog(getActivity());
                    signDialog.show();
                    signDialog.isFragment(1);
                    signDialog.setSignSuccessData(data);
                    starDoctorAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
                }

            }
        });
    }


    /**
     * 长按点击事件
     */
    private class proLongClick implements  AdapterView.OnItemLongClickListener{
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Only invite rows (order types 1 and 2) open the delete dialog, but currentIndex is
            // updated for every long-pressed row; returning false leaves the long press
            // unconsumed.
            int type = serviceProgressList.get(position).getOrderType();
            currentIndex = position;
            if (type == 1 || type == 2) {
                showDeleteDialog(view);
            }
            return false;
        }
    }

    /**
     * 显示服务进度删除列表
      * @param view
     */
    private View currentView;
    public void showDeleteDialog(View view) {
        //获取itemView的坐标
        int[] location = new int[2];
        currentView = view;
        // With bottom gravity, y is measured from the screen bottom, so display height minus the
        // row's top places the dialog's bottom edge on the row's top: on a 1920-pixel screen with
        // the row at 1200, y is 720.
        view.getLocationOnScreen(location);
        view.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.item_pressed));
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        /**自定义布局**/
        WindowManager.LayoutParams params = deleteDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.y = display.getHeight() - location[1];
        deleteDialog.getWindow().setAttributes(params);
        deleteDialog.setCanceledOnTouchOutside(true);//点击外部消失
        deleteDialog.show();
        //取消监听
        deleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (currentView != null)currentView.setBackgroundResource(R.drawable.select_white_item);
            }
        });
        //删除回调
        deleteDialog.setDialogDeleteCallBack(new CustomDeleteDialog.DialogDeleteCallBack() {
            @Override
            public void deleteOnclik() {
                if (currentView != null) {
                    currentView.setBackgroundResource(R.drawable.select_white_item);
                }
                // Deletes the row recorded by the long press; the index comes from currentIndex,
                // not from the view.
                deleteSingleMsg(serviceProgressList.get(currentIndex).getPartyBId());
            }
        });
    }

    //删除进度
    public void deleteSingleMsg(String doctorId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://m.clinic-app.example").append("/patient/deleteContractInvite/");
        RequestParams params = new RequestParams();
        params.put("doctorId",doctorId);
        // The string resource is passed as the loader text while the delete request runs.
        HttpClientUtils.getInstance().httpPost(getActivity(), stringBuilder.toString(), params, R.string.deleting, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int mark) {
                // Skips removal when the request failed, currentIndex is -1 or the list is empty.
                // Otherwise the row is dropped locally without reloading.
                if (!isSuccess || currentIndex == -1 || serviceProgressList.size() <= 0) return;
                serviceProgressList.remove(currentIndex);
                serverProgressAdapter.notifyDataSetChanged();
            }
        });
    }

    //同意办理出院
    public void agreeLeaveHospatil(String abstractId) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic-app.example").append("/patient/referral/agree/");
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        // On success, shows the discharge description when the reply parses and reloads the
        // progress list; a failed reply does nothing here.
        HttpClientUtils.getInstance().httpPost(getActivity(), url.toString(), params, true, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int mark) {
                if (isSuccess) {
                    ReferralInfo referralInfo = JsonUtils.getRefrerralInfo(result);
                    if (referralInfo != null) {
                        showDialog(referralInfo.getDischargeDescription());
                    }
                    getServiceProgress(false);
                }
            }
        });
    }

    //确认转诊消息
    public void confirmRefrerral(String abstractId) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic-app.example").append("/patient/referral/review/");
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        // No loader and no message; a successful reply only reloads the progress list.
        HttpClientUtils.getInstance().httpPost(getActivity(), url.toString(), params, false, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int mark) {
                if (isSuccess) {
                    getServiceProgress(false);
                }
            }
        });
    }

    /**
     * RBI埋点 明星医生展示
     * @param doctorDataList
     */
    private void rbIStarDoctor(List<DoctorData> doctorDataList) {
        List<String> doctorIdList = new ArrayList<>();
        for (int i=0; i<doctorDataList.size(); i++) {
            // Ids are joined by StringUtils.listToString into one value sent with the star-doctor
            // display event.
            doctorIdList.add(doctorDataList.get(i).getDoctorId() + "");
        }
        String doctorIds = StringUtils.listToString(doctorIdList);
        RBIUtils.rBIpoint(getActivity(), "dis_c_home_Member_stardoc", doctorIds, map);
    }

    //滑动时暂停定时刷新
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        private int lastY = 0;
        // Message code that tags the scroll-polling messages this handler sends to itself.
        private int touchEventId = -9983761;
        // Polls the scroll position every 1 ms until two readings agree, that is until a fling has
        // stopped, and then logs the final offset.
        Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                View scrollView = (View) msg.obj;
                if (msg.what == touchEventId) {
                    if (lastY == scrollView.getScrollY()) {
                        LogUtils.e("aaaaaa", lastY + "");
                    } else {
                        h.sendMessageDelayed(h.obtainMessage(touchEventId, scrollView), 1);
                        lastY = scrollView.getScrollY();
                    }
                }

            }
        };

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Finger down cancels the pending refresh; finger up restarts it after 10 s and starts
            // polling for the end of the scroll.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                stopRefresh();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                h.sendMessageDelayed(h.obtainMessage(touchEventId, v), 5);
                handler.postDelayed(runnable, DEFAULT_TIME * 1000);
            }

            // Returns false so the scroll view still receives and handles the touch itself.
            return false;
        }
    };

    /**
     * 调启聊天界面
     */
    public void getChatOrderId() {
        StringBuilder chatOrderBuild = new StringBuilder();
        chatOrderBuild.append("https://m.clinic-app.example").append("/medical/autoappointment/");
        RequestParams chatOrderParams = new RequestParams();
        // POST with a loader; the reply is routed through the chatOrderId branch of onSuccess,
        // which opens ChatingActivity.
        chatOrderId = HttpClientUtils.getInstance().httpPost(getActivity(), chatOrderBuild.toString(), chatOrderParams, true, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        // Loads only when this tab is the visible one; the static isInit flag keeps this from
        // repeating the full load, but each call still schedules the refresh timer.
        if (getUserVisibleHint()) {
            getData();
        }
    }

    //监听中止
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Stops the refresh while paused; onResume schedules it again through getData.
        stopRefresh();
    }

    //中止监听
    private void stopRefresh() {
        // Removes every pending post of this runnable, including its self re-posts, so the refresh
        // chain stops until something posts it again.
        if (handler != null && runnable != null)handler.removeCallbacks(runnable);
    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; it uses the host activity, which must still be
        // attached at this point.
        getActivity().unregisterReceiver(refreshBroadCast);
        stopRefresh();
    }

    /**
     * 内部广播接收器
     */
    class RefreshBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Signing success reloads only the doctor card; the home-refresh action reloads only
            // the progress list.
            String action = intent.getAction();
            if (!StringUtils.isEmpty(action)) {
                if (action.equals("com.fentedor.client.sign.doctor.success")) {
                    //签约后刷新
                    getSignDoctor(false);
                } else if (action.equals("com.fentedor.client.refresh.home.page")) {
                    getServiceProgress(false);
                } else if (action.equals("com.fentedor.client.refresh.home.page")) {
                    getLoginData(false);
                }
            }
        }
    }
    /**
     * 是否需要初始化加载数据
     */
    public static boolean isInit;
}
