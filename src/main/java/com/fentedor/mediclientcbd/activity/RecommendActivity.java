/*
 * Shows a paged, pull-to-refresh list of doctors the user can sign with, chosen by location, and
 * runs the signing flow from each row. Extras supply a starting address; once location permissions
 * are present (asked through PermissionActivity if missing), the location presenter's getLocation
 * callback triggers the first page load. onRefresh, onLoadMore and the sign callback all request
 * pages through homeStarPresent, sharing page and refreshType, and getStarDoc merges each reply
 * into lists. A sign click asks signPresent whether a doctor is already signed, may show a confirm
 * dialog, then signs, and signDoc reloads the list and reports the result.
 */
package com.fentedor.mediclientcbd.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.RecommendAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.dialog.ShowDialog;
import com.fentedor.mediclientcbd.dialog.SignSuccessDialog;
import com.fentedor.mediclientcbd.mvp.presenter.HomeStarPresent;
import com.fentedor.mediclientcbd.mvp.presenter.LocationPresent;
import com.fentedor.mediclientcbd.mvp.presenter.SignPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.HomeStarPresentImpl;
import com.fentedor.mediclientcbd.mvp.presenter.impl.LocationPresentImpl;
import com.fentedor.mediclientcbd.mvp.presenter.impl.SignPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.HomeStarView;
import com.fentedor.mediclientcbd.mvp.view.LocationView;
import com.fentedor.mediclientcbd.mvp.view.SignView;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐可签约医生列表
 */
public class RecommendActivity extends BaseSwileBackActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListview.OnLoadMoreListener, RecommendAdapter.CallBack, HomeStarView, SignView, LocationView {
    /**
     * Values for refreshType; HEAD (0) is also passed to the adapter constructor.
     */
    private static final int FOOT = 1;
    private static final int HEAD = 0;
    private ImageButton ivBack;
    private TextView tvTitle;
    private LoadMoreListview listview;
    private MySwipeRefreshLayout refreshLayout;
    private LinearLayout mNodata;
    private TextView tvNodata;
    private Bundle bundle;
    /**
     * When true, a completed sign, or an OK result from the details screen, closes this screen
     * with the "是否预约" extra.
     */
    private boolean isCallBack;
    /**
     * Copied from hasNextPage in getStarDoc; onLoadMore sends a request only while it is true.
     */
    private boolean isLoadMore;
    private HomeStarPresent homeStarPresent;
    private SignPresent signPresent;
    private List<DoctorData> lists = new ArrayList<>();
    private RecommendAdapter adapter;
    private String longitude, latitude;
    private String city, district, street;//地址信息
    /**
     * Next page to request: reset to 1 on every head reload and incremented only when a reply
     * reports a further page.
     */
    private int page = 1;
    /**
     * Stays -1 until the first request sets HEAD or FOOT, so getStarDoc neither clears nor ends
     * the footer for an unset type.
     */
    private int refreshType = -1;//刷新标识
    private SignSuccessDialog signDialog;
    /**
     * Doctor whose sign button was pressed last; isSignDoc and the confirm dialog sign this one.
     */
    private DoctorData doc;
    private MustDialog mustDialog;
    private static final int REQUEST_CODE = 0;
    private final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE};
    private LocationPresent locationPresent;
    /**
     * Reused for every analytics event and cleared before each, so no earlier keys go along.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_layout);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
            city = bundle.getString("city");
            district = bundle.getString("district");
            street = bundle.getString("street");
            isCallBack = bundle.getBoolean("isCallBack", false);
        }
        refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.all_doctor_refresh);
        refreshLayout.setOnRefreshListener(this);
        listview = (LoadMoreListview) findViewById(R.id.all_doctor_listview);
        listview.setOnLoadListener(this);
        mNodata = (LinearLayout) findViewById(R.id.pagemain_no_data);
        tvNodata = (TextView) findViewById(R.id.tv_no_data);
        Drawable drawables = getResources().getDrawable(R.mipmap.doc_none);
        tvNodata.setCompoundDrawablesWithIntrinsicBounds(null, drawables, null, null);
        tvNodata.setText("暂无匹配的可签约医生");
        adapter = new RecommendAdapter(this, HEAD, this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(itemClickListener);
        // With a permission missing, location is requested only after PermissionActivity returns
        // RESULT_GRANTED in onActivityResult.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        } else {
            locationPresent = new LocationPresentImpl(this, this);
            locationPresent.getLocation();//获取定位
        }
        homeStarPresent = new HomeStarPresentImpl(this, this);
        signPresent = new SignPresentImpl(this, this);
    }

    private void startPermissionsActivity() {
        PermissionActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.fit_doctor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
        }
    }

    @Override
    public void click(View v) {
        map.clear();
        map.put("mk", "clk_c_prm_med_recdoc_sign");
        RBIUtils.httpRBI(RecommendActivity.this, map);
        // The tag is unboxed to an int and used as the index into lists, so it must hold the row's
        // position.
        doc = lists.get((int) v.getTag());
        // Only status 0 starts the check-then-sign chain; other statuses do nothing apart from the
        // analytics event.
        if (doc.getSignStatus() == 0) {
            signPresent.isSignDoc();
        }
    }

    /**
     * 签约成功提示
     */
    private void showSignSuccess() {
        mustDialog = new MustDialog(this);
        mustDialog.setMessage(R.string.sign_success);
        mustDialog.setVisibleNegativeButton(true);
        mustDialog.show();
        Intent intent = new Intent();
        intent.putExtra("是否预约", true);
        setResult(RESULT_OK, intent);
        // After 2000 ms updateThread dismisses this dialog and closes the screen; setResult is
        // already called so the caller gets the extra.
        handler.postDelayed(updateThread, 2000);
    }

    /**
     * Created during construction on the main thread, so the runnable below runs on the UI thread.
     */
    Handler handler = new Handler();
    Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            mustDialog.dismiss();
            finish();
        }
    };

    /**
     * Confirms switching to another doctor; only the positive button signs doc, with type 1.
     */
    private void changeDialog(String msg) {
        ShowDialog.showSignedDialog(this, msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                signPresent.SignDoc(doc, 1);// 签约医生
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 23 is the request code itemClickListener uses to open DoctorDetailsActivity;
                // with isCallBack the success is passed on and this screen closes, otherwise it
                // only records RESULT_OK and stays open.
                case 23:
                    if (isCallBack) {
                        Intent intent = new Intent();
                        intent.putExtra("是否预约", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        setResult(RESULT_OK);
                    }
                    break;
            }
        } else if (requestCode == REQUEST_CODE && resultCode == PermissionActivity.RESULT_DENIED) {
            permissionLackDialog();
        } else if (requestCode == REQUEST_CODE && resultCode == PermissionActivity.RESULT_GRANTED) {
            locationPresent = new LocationPresentImpl(this, this);
            locationPresent.getLocation();//获取定位
        }
    }

    /**
     * Without location permissions the list cannot load, so the dialog's only button closes this
     * screen.
     */
    private void permissionLackDialog() {
        MustDialog permissionDialog = new MustDialog(this);
        permissionDialog.setMessage(R.string.no_permissions);
        permissionDialog.setVisibleIvCancel(true);
        permissionDialog.setNegativeButton(R.string.exit_activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RecommendActivity.this.finish();
            }
        });
        permissionDialog.show();
    }

    // 给出推荐医生
    @Override
    public void getStarDoc(List<DoctorData> list, boolean hasNextPage) {
        // A head reload replaces the list and stops the refresh spinner; a footer load ends the
        // loading footer.
        if (refreshType == HEAD) {
            lists.clear();
            refreshLayout.setRefreshing(false);
        } else if (refreshType == FOOT) {
            listview.onLoadMoreNodata();
        }
        // Example: a refresh asks for page 1, the reply has hasNextPage true, so page becomes 2
        // and the next onLoadMore asks for page 2; with false the footer shows no more data.
        if (hasNextPage) {
            page++;
            isLoadMore = true;
        } else {
            isLoadMore = false;
            listview.onLoadMoreNodata();
        }
        // An empty reply leaves the adapter untouched.
        if (!list.isEmpty()) {
            lists.addAll(list);
            adapter.setList(lists);
            adapter.notifyDataSetChanged();
        }
        // Visibility follows the accumulated lists, not the latest reply, so an empty later page
        // keeps the rows shown.
        if (!lists.isEmpty()) {
            refreshLayout.setVisibility(View.VISIBLE);
            mNodata.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            mNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // Without a further page the footer is just closed, so no request is sent.
        if (isLoadMore) {
            refreshType = FOOT;
            homeStarPresent.getStarDoc(0, longitude, latitude, city, district, street, false, page);
        } else {
            listview.onLoadMoreNodata();
        }
    }

    @Override
    public void improveInfo(boolean isCallBack) {
    }

    @Override
    public void onRefresh() {
        refreshType = HEAD;
        page = 1;
        homeStarPresent.getStarDoc(0, longitude, latitude, city, district, street, false, page);
    }

    /**
     * Replaces the bundle field with the doctor id and isCallBack; the result comes back under
     * request code 23.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            bundle = new Bundle();
            bundle.putBoolean("isCallBack", isCallBack);
            bundle.putString("doctorId", lists.get(position).getId());
            startActivityReSult(DoctorDetailsActivity.class, bundle, 23);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for analytics, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Back runs the animated finish and still passes the key to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void isSignDoc(DoctorData doctorData) {
        // A non-null doctor is the one already signed; the message names both it and doc before
        // asking to switch, while null signs doc right away.
        if (doctorData != null) {
            signDoc = doctorData;
            String msg = "您已经签约" + signDoc.getRealname() + "医生，只能签约一位家庭医生，确认要改签为" + doc.getRealname() + "医生？";
            changeDialog(msg);
        } else {
            signPresent.SignDoc(doc, 1);// 签约医生
        }
    }

    // 签约、改签成功
    private DoctorData signDoc;

    /**
     * Reloads from page 1 as a head refresh, broadcasts the sign action for other screens, then
     * shows either the timed closing dialog (isCallBack) or a SignSuccessDialog filled with the
     * reply.
     */
    @Override
    public void signDoc(ParseSignBean successData) {
        //刷新列表
        refreshType = HEAD;
        page = 1;
        homeStarPresent.getStarDoc(0, longitude, latitude, city, district, street, false, 1);
        //发送广播通知签约医生页面
        sendBroadcast(new Intent().setAction("com.fentedor.client.sign.doctor.success"));
        setResult(RESULT_OK);
        if (isCallBack) {
            showSignSuccess();
        } else {
            signDialog = new SignSuccessDialog(this);
            signDialog.show();
            signDialog.setSignSuccessData(successData);
            adapter.notifyDataSetChanged();
        }
    }

    //请求定位成功
    @Override
    public void getLocation(double longitude1, double latitude1, String city1, String district1, String street1) {
        // Coordinates become strings here, overwriting any values from the extras.
        longitude = longitude1 + "";
        latitude = latitude1 + "";
        // Empty address parts keep earlier values; for example an empty city1 leaves the city from
        // the extras in place.
        if (!StringUtils.isEmpty(city1)) {
            city = city1;
        }
        if (!StringUtils.isEmpty(district1)) {
            district = district1;
        }
        if (!StringUtils.isEmpty(street1)) {
            street = street1;
        }
        if (!StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude)) {
            refreshType = HEAD;
            page = 1;
            // Loads page 1 as a head refresh, so getStarDoc replaces the list.
            homeStarPresent.getStarDoc(0, longitude, latitude, city, district, street, true, 1);
        }
    }
}
