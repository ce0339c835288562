/*
 * Drives the doctor-side home screen: it wires the header buttons and a draggable floating AI
 * entry, puts the last saved city into the location helper and the function body, and passes
 * clicks and refreshes to the presenter from createPresenter. RxBus events for login, logout, city
 * choice, portrait change, message notices and family refreshes reach the @Subscribe methods,
 * which are registered in initView and unregistered in onDestroy. The status field tells a first
 * load, shown with a load view, apart from a pull refresh, which is finished on the refresh
 * layout. Location comes from the SP_LAST_CITY cache when it is present, otherwise from a live
 * LocationHelper request that reloads home info once it succeeds.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.city.model.City;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.config.DevelopmentConfig;
import com.fentedor.mediclientcbd.app.manager.AppInitManager;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.permission.PermissionConstant;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.home.contract.HomeFragmentContract;
import com.fentedor.mediclientcbd.ui.home.presenter.HomeFragmentPresenter;
import com.fentedor.mediclientcbd.ui.signing.AiChatWebView;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.SwitchHomeRoleButton;
import com.fentedor.mediclientcbd.widget.home.HomeFunctionView;

import location.LocationCallback;
import location.LocationData;
import location.LocationHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomeDoctorFragment extends BaseFragment<HomeFragmentContract.presenter> implements HomeFragmentContract.view, OnRefreshListener {

    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_home_body)
    HomeFunctionView llBodyFuncation;
    @BindView(R.id.btn_person)
    CircleImageView btnPerson;
    @BindView(R.id.btn_message)
    ImageButton btnMessage;
    @BindView(R.id.btn_customer)
    ImageButton btnCustomer;
    @BindView(R.id.btn_add)
    ImageButton btnAdd;
    @BindView(R.id.btn_more)
    ImageButton btnMore;
    @BindView(R.id.btn_switch)
    SwitchHomeRoleButton mSwitchRoleButton;

    private CommonDialog commonDialog;
    @BindView(R.id.ai_layout)
    RelativeLayout ai_layout;

    /**
     * Read from SP key HAS_UNRED_MESSAGE in initView and only used there to pick the message icon;
     * nothing in this class writes it back.
     */
    private boolean hasUnRedMessage = false;

    /**
     * 0 until onRefresh sets it to 1, and nothing in this class sets it back, so after one pull
     * refresh showLoading no longer shows the load view.
     */
    private int status = 0;

    @Override
    protected HomeFragmentContract.presenter createPresenter() {
        return new HomeFragmentPresenter(getContext());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Registration lets the @Subscribe methods below receive events; it is paired with the
        // unregister in onDestroy.
        RxBus.getDefault().register(this);
        // Pull and load-more gestures are turned off, but the listener is still attached, so
        // onRefresh runs if refresh is enabled or triggered later.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);

        // All of these clicks go to onClick, which dispatches on the view id.
        btnPerson.setOnClickListener(this);
        btnMessage.setOnClickListener(this);
        btnCustomer.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        ai_layout.setOnClickListener(this);

        // The cast expects a Boolean to be stored under this key; when the key is absent, the
        // default false selects the plain icon.
        hasUnRedMessage = (boolean) SPUtil.get("HAS_UNRED_MESSAGE", false);
        getHomeFuncationBody().setBtnMessage(hasUnRedMessage ? R.drawable.ic_home_message_new_black : R.drawable.ic_home_message_black);
        // Passing null makes setLeftPersonBtn load the cached member portrait.
        setLeftPersonBtn(null);

        // The same library initialisation is run again from the positive button of the phone
        // permission dialog.
        AppInitManager.getInstance().initOtherLibrary(ClientApp.getInstance());
        // Only applies a cached city if one exists; no live location request starts from here.
        initLocation();

        ImageView imageView = ai_layout.findViewById(R.id.imageView);
        Glide.with(this)
            .asGif()
            .load(R.drawable.ai_chat_gif)
            .into(imageView);

        // Drags the floating AI view under the finger and decides at ACTION_UP whether the gesture
        // was a tap.
        ai_layout.setOnTouchListener(new View.OnTouchListener() {
            private float dX, dY;
            // Raw pixels, checked on each axis separately: a move of 51 px on either axis turns
            // the gesture into a drag.
            private static final int CLICK_THRESHOLD = 50;
            private float startX, startY;
            private boolean isClickStatus = true;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录初始触摸位置
                        startX = event.getRawX();
                        startY = event.getRawY();
                        // Offset between the view's corner and the finger, so the view keeps its
                        // grab point; with the view at x=300 and the finger at raw x=320, dX=-20,
                        // and a move to 400 gives newX=380.
                        dX = view.getX() - startX;
                        dY = view.getY() - startY;
                        isClickStatus = true;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 计算移动距离
                        float moveX = event.getRawX();
                        float moveY = event.getRawY();
                        float deltaX = Math.abs(moveX - startX);
                        float deltaY = Math.abs(moveY - startY);

                        // Once set to false it stays false for the rest of the gesture, even if
                        // the finger comes back; only the next ACTION_DOWN resets it.
                        if (deltaX > CLICK_THRESHOLD || deltaY > CLICK_THRESHOLD) {
                            isClickStatus = false;
                        }

                        // 更新位置
                        float newX = moveX + dX;
                        float newY = moveY + dY;

                        // 限制移动范围在屏幕内
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;
                        int viewWidth = view.getWidth();
                        int viewHeight = view.getHeight();

                        // Keeps the view on screen; with width 1080 and view width 200, x is held
                        // in 0..880, and with height 1920 and view height 200, y is held in
                        // 0..1570, which leaves 150 px clear at the bottom.
                        newX = Math.max(0, Math.min(newX, screenWidth - viewWidth));
                        newY = Math.max(0, Math.min(newY, screenHeight - viewHeight - 150));

                        // A zero-duration animation moves the view at once on each move event.
                        view.animate().x(newX).y(newY).setDuration(0).start();
                        break;

                    case MotionEvent.ACTION_UP:
                        // A tap needs login first, then the permissions, and only then opens the
                        // web page.
                        if (isClickStatus) {
                            if (!AppStatusManager.getLoginStatus()) {
                                AppStatusManager.startLoginActivity(getContext(), null);
                                return true;
                            }
                            // mContext is cast to Activity, so the host context must be an
                            // Activity; if permission is denied, onDenied does nothing and no page
                            // opens.
                            PermissionUtil.applyPermissiomNew((Activity)mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, mContext.getResources().getString(R.string.permission_message_menu_zhibo), new PermissionUtil.OnPermissionCallback() {
                                @Override
                                public void onGranted(String[] permissions) {
                                    try {
                                        String token = SPUtil.get("token", "").toString();

                                        // The stored token is appended to the URL as faceCode
                                        // without encoding; a missing token gives an empty value.
                                        String url = DevelopmentConfig.getH5UrlNew() + "xier?faceCode=" + token;

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", "喜儿医生·三甲合作医疗机构");
                                        bundle.putString("url", url);
                                        bundle.putBoolean("isShare", false);
                                        ActivityStartUtil.gotoActivity(getContext(), AiChatWebView.class, bundle);
                                    } catch (Exception e) {
                                        MaxLog.e("TAG", "开直播 loginIM ChatMessageMenuWindow： " + e.toString());
                                    }
                                }

                                @Override
                                public void onDenied(boolean never, String[] deniedPermissions) {

                                }
                            });

                        }
                        break;

                    default:
                        // Other actions, such as cancel, are left unconsumed; the cases handled
                        // above fall through to return true.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Both login and person-info refreshes rebuild the role switch; the null checks skip the call
     * for a null event or before the presenter exists.
     */
    @Subscribe(tags = {@Tag("login_success"), @Tag("refresh_personInfo")})
    public void loginSuccessEvent(RefreshEvent event) {
        if (event != null && mPresenter != null) {
            mPresenter.initSwitchRole(mSwitchRoleButton);
        }
    }

    @Override
    protected void initData() {
        // First role setup; the same call is repeated on login events.
        mPresenter.initSwitchRole(mSwitchRoleButton);
    }

    @Override
    public HomeFunctionView getHomeFuncationBody() {
        return llBodyFuncation;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.btn_person:
                // Opening the side view is left to whatever subscribes to EVENT_OPEN_LEFT_VIEW.
                RxBus.getDefault().post("EVENT_OPEN_LEFT_VIEW", true);
                break;
            case R.id.btn_customer:
                mPresenter.onClickCustomService();
                break;
            case R.id.btn_add:
                mPresenter.onClickAdd(v);
                break;
            case R.id.btn_more:
                mPresenter.onClickMore(v);
                break;
            case R.id.btn_message:
                mPresenter.onClickMessageCenter();
                // Only the icon is reset here; the HAS_UNRED_MESSAGE value is not cleared, so
                // initView reads whatever value is stored.
                btnMessage.setImageResource(R.drawable.ic_home_message_normal);
                break;
            case R.id.ai_layout:
                if(!AppStatusManager.getLoginStatus()) {
                    AppStatusManager.startLoginActivity(getContext(), null);
                    break;
                }
                String token = SPUtil.get("token","").toString();
                String doc = "";
                // doc carries the token only when STATUS_USER is not 1 (default 1): STATUS_USER=2
                // gives doc=token, and 1 or absent gives doc="".
                if((int) SPUtil.get("STATUS_USER", 1) != 1) {
                    doc = token;
                }
                String memberPortrait = MemberCacheManager.getInstance().getMemberPortrait();
                // Uses getH5Url, not the getH5UrlNew base used by the touch path; token, doc and
                // portrait are concatenated without encoding.
                String url = DevelopmentConfig.getH5Url() + "aiChat?token=" + token + "&doc=" + doc+ "&userImage=" + memberPortrait;

                Bundle bundle = new Bundle();
                bundle.putString("title","Ai医生");
                bundle.putString("url",url);
                bundle.putBoolean("isShare",false);
                ActivityStartUtil.gotoActivity(getContext(), AiChatWebView.class,bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setLeftPersonBtn(String url) {
        // Both null and "" fall back to the cached portrait, so the logout handler's "" reloads
        // whatever the cache holds.
        if (TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadImage(getContext(), MemberCacheManager.getInstance().getMemberPortrait(), btnPerson, R.drawable.ic_default_portrait);
        } else {
            ImageLoader.getInstance().loadImage(getContext(), url, btnPerson, R.drawable.ic_default_portrait);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Switches hideLoading to finishing the refresh layout for this and every later load.
        status = 1;
        mPresenter.onRefresh();
    }

    @Subscribe(tags = {@Tag("system_message_notice")})
    public void onNoticeSystemMessage(RefreshEvent event) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the icon changes; HAS_UNRED_MESSAGE is not saved here, so this state is not
                // restored by initView.
                getHomeFuncationBody().setBtnMessage(R.drawable.ic_home_message_new_black);
            }
        });
    }

    @Subscribe(tags = {@Tag("refresh_family_doctor")})
    public void onRefreshFamilyDoctorEvent(RefreshEvent event) {
        // Reloads through the presenter without touching status, so the loading UI follows
        // whatever status already holds.
        mPresenter.onRefresh();
    }

    @Subscribe(tags = {@Tag("refresh_family")})
    public void onRefreshFamilyEvent(RefreshEvent event) {
        mPresenter.onRefresh();
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void showLoading(String message) {
        // The blocking load view appears only before the first pull refresh.
        if (status == 0) {
            showLoadView(message);
        }
    }

    @Override
    public void hideLoading() {
        // After a pull refresh, finishRefresh is posted to the UI thread; before one, the load
        // view from showLoading is hidden.
        if (status == 1) {
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSmartRefreshLayout.finishRefresh();
                }
            });
        } else {
            hideLoadView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * 修改首页头像
     */
    @Subscribe(tags = {@Tag("UPDATE_USER_PORTRAIT")})
    public void updateUserPortrait(String url) {
        setLeftPersonBtn(url);
    }

    @Subscribe(tags = {@Tag("exit_login")})
    public void onExitLoginEvent(RefreshEvent event) {
        // Acts only when the event carries isRefresh true: role 0 goes to the button and the body,
        // and the portrait reloads from the cache.
        if (event != null && event.isRefresh()) {
            LogUtils.i("HomeFragment::onExitLoginEvent ====> ");
            mSwitchRoleButton.switchStatus(0);
            getHomeFuncationBody().switchRoleStatus(0);
            setLeftPersonBtn("");
        }
    }

    @Subscribe(tags = {@Tag("select_city")})
    public void onSelectCityEvent(City city) {
        // A null city is logged and ignored, leaving the current location unchanged.
        if (city == null) {
            MaxLog.e("onSelectCityEvent: city == null");
            return;
        }
        MaxLog.d("onSelectCityEvent: " + city.getName());
        // The city goes to the body view and LocationHelper and is saved as SP_LAST_CITY, so
        // initLocation and startLocation reuse it; then home info reloads.
        llBodyFuncation.refreshCity(city);
        LocationData locationData = new LocationData();
        locationData.setCity(city.getName());
        locationData.setLatitude(city.getLatitude());
        locationData.setLongitude(city.getLongitude());
        LocationHelper.getInstance().setLocation(locationData);
        SPUtil.save("SP_LAST_CITY", city);
        mPresenter.loadHomeInfo();
    }

    /**
     * A second subscriber on exit_login; with a cached city startLocation only reapplies it,
     * otherwise it starts a live request.
     */
    @Subscribe(tags = {@Tag("exit_login")})
    public void refreshLocation(RefreshEvent event) {
        if (event != null && event.isRefresh()) {
            startLocation();
        }
    }

    public void initLocation() {
        // The cast expects a City to be stored under SP_LAST_CITY.
        City lastCity = (City) SPUtil.get("SP_LAST_CITY", null);
        if (lastCity != null) {
            MaxLog.i("initLocation != null");
            LocationData locationData = new LocationData();
            locationData.setCity(lastCity.getName());
            locationData.setLatitude(lastCity.getLatitude());
            locationData.setLongitude(lastCity.getLongitude());
            LocationHelper.getInstance().setLocation(locationData);
            llBodyFuncation.refreshCity(lastCity);
        } else {
            MaxLog.e("initLocation city == null");
        }
    }

    /**
     * commonDialog is shared with showLocationPermissionDialog and built only once, so whichever
     * of the two runs first fixes the title, message and button action for both.
     */
    public void showPhonePermissionDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(mContext);
            commonDialog.setTitle("我们即将向你申请以下权限");
            commonDialog.setMessage(Html.fromHtml(CommonUtil.getPhonePermission()));
            commonDialog.setPositiveButton("确定", v -> {
                SPUtil.save(PermissionConstant.SP_PHONE_REQUEST, 1);
                AppInitManager.getInstance().initOtherLibrary(ClientApp.getInstance());
                loadLocation();
                commonDialog.dismiss();
            });
            // Back and outside taps cannot close it, so the positive button is the only way out.
            commonDialog.setCancelable(false);
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    private void loadLocation() {
        // 0 (the default) means the location request has not been recorded yet, so permission is
        // asked for first; any other value goes straight to startLocation.
        int request = (int) SPUtil.get(PermissionConstant.SP_LOCATION_REQUEST, 0);
        if (request == 0) {
            requestPermission();
        } else {
            startLocation();
        }
    }

    public void showLocationPermissionDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(mContext);
            commonDialog.setTitle("我们即将向你申请以下权限");
            commonDialog.setMessage(Html.fromHtml(CommonUtil.getLocationPermission()));
            commonDialog.setPositiveButton("确定", v -> {
                SPUtil.save(PermissionConstant.SP_LOCATION_REQUEST, 1);
                requestPermission();
                commonDialog.dismiss();
            });
            commonDialog.setCancelable(false);
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    public void requestPermission() {
        // show_permission is posted true before the system request and false after either outcome,
        // so listeners always see the pair.
        RxBus.getDefault().post("show_permission", new RefreshEvent(true));
        PermissionUtil.applyPermissiom(getContext(), PermissionConstant.LOCATION_PERMISSION, false, new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                startLocation();
                RxBus.getDefault().post("show_permission", new RefreshEvent(false));
            }

            @Override
            public void onDenied(boolean never, String[] deniedPermissions) {
                RxBus.getDefault().post("show_permission", new RefreshEvent(false));
            }
        });
    }

    public void startLocation() {
        City lastCity = (City) SPUtil.get("SP_LAST_CITY", null);
        // A cached city skips the live request and is applied the same way as in initLocation.
        if (lastCity != null) {
            LocationData locationData = new LocationData();
            locationData.setCity(lastCity.getName());
            locationData.setLatitude(lastCity.getLatitude());
            locationData.setLongitude(lastCity.getLongitude());
            LocationHelper.getInstance().setLocation(locationData);
            llBodyFuncation.refreshCity(lastCity);
            return;
        }
        LocationHelper.getInstance().requestLocation(new LocationCallback() {
            @Override
            public void onStart() {
                llBodyFuncation.setLocation("定位中");
            }

            @Override
            public void onSuccess(LocationData locationData) {
                // A null result or empty city is ignored, leaving the label set in onStart and
                // skipping the home info reload.
                if (null != llBodyFuncation && locationData != null && !StringUtil.isEmpty(locationData.getCity())) {
                    llBodyFuncation.setLocation(locationData.getCity());
                    mPresenter.loadHomeInfo();
                }
            }

            @Override
            public void onFailure() {
                // On failure the label shows the locate-failed string and home info is not
                // reloaded.
                llBodyFuncation.setLocation(getResources().getString(R.string
                        .cp_locate_failed));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The null check makes this a no-op when the body view is not bound.
     */
    public void switchRoleStatus(int status) {
        if (llBodyFuncation != null) {
            llBodyFuncation.switchRoleStatus(status);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
