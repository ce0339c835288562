/*
 * Runs the app's main screen: a bottom RadioGroup switches four fragments through
 * FragmentTabAdapter, and a left drawer ListView lists entries supplied by MainPresent. onCreate
 * calls initViewById, which first runs initViewTitle to set up the title bar and initNavi, where
 * the presenter requests drawer data and a badge count. initViewById then builds the tab
 * fragments, registers a broadcast receiver that can switch tabs, checks for updates and follows
 * any jump data in the launching intent. The presenter answers through setNavigationData and
 * getMsgCount, which fill and mark the shared mList that the drawer click handler reads. One map
 * field carries the event key for the analytics calls, and the handlers clear and refill it before
 * reporting.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.ui.setting.SettingActivity;
import com.fentedor.mediclientcbd.ui.scan.ScanQrCodeActivity;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.FragmentTabAdapter;
import com.fentedor.mediclientcbd.adapter.NaviAdapter;
import com.fentedor.mediclientcbd.base.BaseFragmentActivity;
import com.fentedor.mediclientcbd.bean.JumpData;
import com.fentedor.mediclientcbd.bean.Navigation;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.fragment.AddServiceFragment;
import com.fentedor.mediclientcbd.fragment.DoctorFragment;
import com.fentedor.mediclientcbd.fragment.HomePageFragment;
import com.fentedor.mediclientcbd.fragment.InformationFragment;
import com.fentedor.mediclientcbd.mvp.presenter.MainPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.MainPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.MainView;
import com.fentedor.mediclientcbd.utils.AppPageJump;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.UpdateManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页，左侧导航栏
 */
public class MainActivity extends BaseFragmentActivity implements MainView {

    /**
     * Looked up in initNavi; onClick opens it and onPause closes it.
     */
    private DrawerLayout drawerLayout;

    private LinearLayout.LayoutParams params;
    private LayoutInflater inflater;
    /**
     * Built at most once per instance; it receives the same listFraments object that initViewById
     * refills.
     */
    private FragmentTabAdapter tabAdapter;
    /**
     * List order sets the tab index: home, doctor, added service, information.
     */
    private List<Fragment> listFraments = new ArrayList<>();
    /**
     * First holds the launching intent's extras for loadScheme; the drawer handler later
     * overwrites it with extras for the screens it opens.
     */
    private Bundle bundle;
    private TextView tvTitle, tvQrCode, tvService;
    /**
     * Static, and reassigned on every initViewById, so it points at the RadioGroup of the most
     * recently created MainActivity until that activity is destroyed.
     */
    public static RadioGroup mTagrg;
    /**
     * Double-back-to-exit flag: exit() sets it and mHandler clears it 2000 ms later.
     */
    private boolean isExit;
    private String json;
    private ListView mListView;
    private NaviAdapter adapter;
    /**
     * Drawer entries as last delivered by setNavigationData; ListView position p maps to index p -
     * 1 because of the header row.
     */
    private List<Navigation> mList = new ArrayList<>();
    private ImageView search;
    private IntentFilter filter;
    private SelectTabCast selectTabCast;
    private MainPresent mainPresent;

    private UpdateManager updateManager;

    private ImageButton ivLeft;

    /**
     * Shared analytics parameters; the "mk" entry names the event that the next httpRBI call
     * sends.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * 获得RadioGroup
     *
     * @return
     */
    public RadioGroup getRadioGroup() {
        // Returns the static field, so after a later MainActivity's initViewById it gives that
        // activity's group, and after onDestroy clears it, null.
        return mTagrg;
    }

    /**
     * 获取FragmentTabAdapter
     *
     * @return
     */
    public FragmentTabAdapter getFragmentTabAdapter() {
        return tabAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViewById, because every findViewById there
        // depends on it.
        setContentView(R.layout.activity_main);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
        // Reports the home view together with a login-state label.
        RBIUtils.rBIpoint(this, "dis_c_home_Member", sharePreUtils.getIsLogin() ? "logon" : "logoff", map);
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getIntent().getExtras();
        updateManager = new UpdateManager(this);
        // Clearing first keeps exactly four fragments if initViewById runs again on this instance.
        listFraments.clear();
        listFraments.add(new HomePageFragment());
        listFraments.add(new DoctorFragment());
        listFraments.add(new AddServiceFragment());
        listFraments.add(new InformationFragment());
        //初始化RadioGroup
        mTagrg = (RadioGroup) findViewById(R.id.tab_rg_menu);
        if (tabAdapter == null) {
            tabAdapter = new FragmentTabAdapter(this, listFraments, R.id.tab_content, mTagrg);
        }
        //绑定Fragment切换监听器
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                switch (checkedId) {
                    case R.id.tab_rb_1:
                        tvTitle.setText(R.string.home_page);
                        tvService.setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                        tvQrCode.setVisibility(View.GONE);
                        map.clear();
                        map.put("mk", "clk_c_home_Member_tabhome");
                        break;
                    case R.id.tab_rb_2:
                        tvTitle.setText(R.string.general_practitioner);
                        search.setVisibility(View.VISIBLE);
                        tvQrCode.setVisibility(View.VISIBLE);
                        tvService.setVisibility(View.GONE);
                        map.clear();
                        map.put("mk", "clk_c_prm_med_doc");
                        break;
                    case R.id.tab_rb_3:
                        tvTitle.setText(R.string.medical_value_service);
                        tvService.setVisibility(View.GONE);
                        search.setVisibility(View.GONE);
                        tvQrCode.setVisibility(View.GONE);
                        RBIUtils.rBIpoint(MainActivity.this, "clk_c_Vas_enter", map);
                        break;

                    case R.id.tab_rb_4:
                        tvTitle.setText(R.string.health_info);
                        tvService.setVisibility(View.GONE);
                        search.setVisibility(View.GONE);
                        tvQrCode.setVisibility(View.GONE);
                        map.clear();
                        map.put("mk", "clk_c_prm_med_news");
                        break;
                }
                RBIUtils.httpRBI(MainActivity.this, map);
            }
        });
        //检测版本信息
        updateManager.checkUpdate(false);
        // Registered here and unregistered in onDestroy, so each creation pairs with exactly one
        // removal.
        selectTabCast = new SelectTabCast();
        filter = new IntentFilter();
        filter.addAction("com.fentedor.client.select.doctor.tab");
        filter.addAction("com.fentedor.client.select.home.tab");
        registerReceiver(selectTabCast, filter);
        // Runs last, so the tabs and drawer already exist when a jump starts another screen.
        loadScheme();
    }

    @Override
    protected void initViewTitle() {
        // The first-page event is sent before any view is found; map keeps this key until a
        // handler clears it.
        map.put("mk", "clk_c_prm_med_fst");
        RBIUtils.httpRBI(this, map);
        ivLeft = (ImageButton) findViewById(R.id.left);
        ivLeft.setImageResource(R.mipmap.nav_info);
        // This activity is the click listener for all four title-bar views, and onClick dispatches
        // on their ids.
        ivLeft.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.home_page);

        search = (ImageView) findViewById(R.id.search_iv);
        search.setOnClickListener(this);
        search.setVisibility(View.GONE);

        tvService = (TextView) findViewById(R.id.customer_service);
        tvService.setOnClickListener(this);
        // These starting visibilities match what the tab listener sets for tab 1, the home tab.
        tvService.setVisibility(View.VISIBLE);

        tvQrCode = (TextView) findViewById(R.id.qr_code_tv);
        tvQrCode.setOnClickListener(this);
        tvQrCode.setVisibility(View.GONE);

        initNavi();
    }

    private void loadScheme() {
        // Acts only when extras exist and their "data" string is non-empty. The string is parsed
        // into JumpData and passed to AppPageJump.
        if (null != bundle) {
            json = bundle.getString("data");
            if (!StringUtils.isEmpty(json)) {
                JumpData data = JsonUtils.getJumpData(json);
                AppPageJump jump = new AppPageJump(this);
                jump.jumpPage(data);
            }
        }
    }

    private void initNavi() {
        // The adapter is kept across calls, while the views and the presenter are looked up or
        // created again.
        if (adapter == null) {
            adapter = new NaviAdapter(this);
        }
        inflater = LayoutInflater.from(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.tabhost);
        mListView = (ListView) findViewById(R.id.navigation_view);
        // The header is added here, before setNavigationData calls setAdapter, and it moves every
        // entry down one position.
        mListView.addHeaderView(inflater.inflate(R.layout.navigation_header, mListView, false));
        mListView.setOnItemClickListener(new DrawerItemClickListener());
        mainPresent = new MainPresentImpl(this, this);
        // Both requests answer asynchronously through setNavigationData and getMsgCount.
        mainPresent.getNavigationData();
        mainPresent.getBadgeNum();
    }


    @Override
    public void onClick(View v) {
        // Only the drawer button and customer service replace map's key. Search and QR scan leave
        // it as it is, yet httpRBI at the end still runs for every click.
        switch (v.getId()) {
            case R.id.left:
                map.clear();
                map.put("mk", "clk_c_home_Member_i");
                drawerLayout.openDrawer(android.view.Gravity.LEFT);
                break;
            case R.id.search_iv:
                startActivity(SearchActivity.class);
                break;
            case R.id.qr_code_tv:
                startActivity(ScanQrCodeActivity.class);
                break;
            case R.id.customer_service:
                map.clear();
                map.put("mk", "clk_c_home_Member_cust");
                String number = getResources().getString(R.string.call_number);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                startActivity(intent);
                break;
        }
        RBIUtils.httpRBI(this, map);
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    isExit = false;
                    break;
                default:
                    break;
            }
        }

        ;
    };

    private void exit() {
        // Example: a back press at 0 s shows the toast and schedules the reset; a second press at
        // 1.5 s exits the app, but one at 2.5 s only shows the toast again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), getString(R.string.exit), Toast.LENGTH_SHORT).show();
            //利用handler延迟发送更改状态的信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppActivityManager.getInstance().AppExit(this);
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default finish never runs and leaving the app goes
        // through exit().
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setNavigationData(List<Navigation> list) {
        // The list is copied into mList so that getMsgCount and the drawer handler see the same
        // entries the adapter shows.
        mList.clear();
        mList.addAll(list);
        adapter.setList(list);
        mListView.setAdapter(adapter);
    }

    @Override
    public void getMsgCount(int num) {
        // A count above zero marks the fifth entry (index 4), once setNavigationData has
        // delivered at least five items.
        if (num > 0 && mList.size() > 4) {
            mList.get(4).setIsShow(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Position 0 is the header and is ignored. Other rows dispatch on the entry's id rather than
     * its position, so the server's order does not change the action. Ids 1 through 6 send a
     * logged-out user to LoginActivity, while id 7 opens settings in either state.
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position != 0) {
                map.clear();
                switch (mList.get(position - 1).getId()) {
                    case 1:
                        if (sharePreUtils.getIsLogin()) {
                            RBIUtils.rBIpoint(MainActivity.this, "clk_c_i_Member_profile", map);
                            startActivity(PersonalDataActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case 2:
                        if (sharePreUtils.getIsLogin()) {
                            RBIUtils.rBIpoint(MainActivity.this, "clk_c_i_Member_order", map);
                            startActivity(MyOrderRecoderActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case 4:
                        if (sharePreUtils.getIsLogin()) {
                            RBIUtils.rBIpoint(MainActivity.this, "clk_c_i_Member_payhistory", map);
                            startActivity(ConsumptionDetailsActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case 3:
                        if (sharePreUtils.getIsLogin()) {
                            RBIUtils.rBIpoint(MainActivity.this, "clk_c_i_Member_coupon", map);
                            // Reuses the bundle field for this screen's extras, replacing the
                            // launching intent's extras.
                            bundle = new Bundle();
                            bundle.putBoolean("isWatching", true);
                            startActivity(MyVoucherActivity.class, bundle);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case 5:
                        if (sharePreUtils.getIsLogin()) {
                            RBIUtils.rBIpoint(MainActivity.this, "clk_c_i_Member_msg", map);
                            // Clears the badge that getMsgCount set, before the message center
                            // opens.
                            mList.get(position - 1).setIsShow(false);
                            adapter.notifyDataSetChanged();
                            startActivity(MessageCenterActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case 6:
                        if (sharePreUtils.getIsLogin()) {
                            bundle = new Bundle();
                            bundle.putString("url", "https://m.app-host.example/zpzx/answer-index.html");
                            bundle.putBoolean("isDiagnostics", true);
                            startActivity(WebViewActivity.class, bundle);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case 7:
                        RBIUtils.rBIpoint(MainActivity.this, "clk_c_i_Member_set", map);
                        startActivity(SettingActivity.class);
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closing the drawer here means the activity comes back with the drawer shut.
        drawerLayout.closeDrawers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the nulling make sure the receiver is unregistered only once.
        if (null != selectTabCast) {
            unregisterReceiver(selectTabCast);
            selectTabCast = null;
        }
        // The static field is cleared only if it still holds this activity's group, so a newer
        // MainActivity keeps its reference.
        if (mTagrg == findViewById(R.id.tab_rg_menu)) {
            mTagrg = null;
        }
    }

    /**
     * 切换Tab 接收器
     *
     * @name SelectTabCast
     */
    private class SelectTabCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.fentedor.client.select.doctor.tab")) {
                MainActivity.this.getRadioGroup().check(R.id.tab_rb_2);
            } else if (action.equals("com.fentedor.client.select.home.tab")) {
                MainActivity.this.getRadioGroup().check(R.id.tab_rb_1);
            }
        }
    }

}
