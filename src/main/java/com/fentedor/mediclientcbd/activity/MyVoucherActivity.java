/*
 * Lists the member's vouchers in a pull-to-refresh list that loads further pages at the bottom,
 * and can hand a chosen voucher id back to the caller. getData posts a page number to the coupon
 * endpoint. onSuccess tells responses apart by comparing their id with voucherId or httpId, merges
 * each list page into list, and preselects the voucher whose id equals the couponIds extra. Unless
 * the screen is opened with isWatching, tapping a row selects it and getPrice posts the order and
 * voucher to the pay-order endpoint, keeping the first returned order in orderData.
 */
package com.fentedor.mediclientcbd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.SelectTicketListAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.bean.TicketData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherActivity extends BaseSwileBackActivity implements HttpRequestCallBack, SwipeRefreshLayout.OnRefreshListener, LoadMoreListview.OnLoadMoreListener {
    private ImageButton ivBack;
    private TextView tvTitle;
    private Button btnNext;
    private LoadMoreListview listView;
    private MySwipeRefreshLayout refreshLayout;
    private LinearLayout mNodata;
    private TextView tvNodata;
    private SelectTicketListAdapter adapter;
    private TicketData ticketData;
    private Bundle bundle;
    private TextView tvTicket;
    /**
     * Starts at 1 and is reset to 1 by onRefresh; only onSuccess advances it, and only when the
     * server reports a further page.
     */
    private int page = 1; // 网络数据请求第几页，默认先请求第一页
    /**
     * Every getData call sets this, and onSuccess reads it for every response, so a price response
     * also stops whichever indicator the last list request used.
     */
    private int refreshType = -1; // HEAD是下拉刷新，FOOT是上拉刷新
    private static final int HEAD = 0;
    private static final int FOOT = 1;
    /**
     * Request id of the last list request; onSuccess compares response ids with it, and with
     * httpId for the price request, to tell the two kinds apart.
     */
    private int voucherId;
    private List<TicketData> list = new ArrayList<>();
    /**
     * True means read-only browsing: rows get no click listener, nothing is preselected and the
     * confirm button stays hidden.
     */
    private boolean isWatching = false;
    private String abstractId;
    /**
     * Whether the last list response reported another page; onLoadMore sends a request only while
     * this is true.
     */
    private boolean isLoadMore;
    private int httpId;
    private List<OrderData> orderDataList = new ArrayList<>();
    private OrderData orderData;
    /**
     * Voucher id the caller already picked. getInt yields 0 when the extra is absent, and -1 turns
     * off the preselect match in onSuccess.
     */
    private int couponIds;
    /**
     * Read from the isFirst extra; when true, leaving this screen clears the tracked activities
     * and opens MainActivity.
     */
    private boolean isHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }


    @Override
    protected void initViewById() {
        // initViewTitle must run first because it assigns btnNext, which the isWatching branch
        // below makes visible.
        initViewTitle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            abstractId = bundle.getString("abstractId");
            couponIds = bundle.getInt("couponIds");
            isWatching = bundle.getBoolean("isWatching", false);
            isHome = bundle.getBoolean("isFirst");
        }
        tvTicket = (TextView) findViewById(R.id.ticket_referral);
        tvTicket.setOnClickListener(this);
        refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.refresh_select_item);
        refreshLayout.setOnRefreshListener(this);
        listView = (LoadMoreListview) findViewById(R.id.listView_select_item);
        listView.setOnLoadListener(this);
        mNodata = (LinearLayout) findViewById(R.id.pagemain_no_data);
        tvNodata = (TextView) findViewById(R.id.tv_no_data);
        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_warn);
        tvNodata.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        tvNodata.setText(getResources().getString(R.string.no_ticket_tip));
        adapter = new SelectTicketListAdapter(this);
        adapter.setList(list);
        listView.setAdapter(adapter);
        // Selection mode preselects the first row and shows the confirm button, which the title
        // setup had left GONE.
        if (!isWatching) {
            listView.setOnItemClickListener(itemClickListener);
            adapter.setSelect_index(0);
            btnNext.setVisibility(View.VISIBLE);
        }
        // Only the first load passes true to show the progress indicator; refresh and load-more
        // pass false.
        getData(page, HEAD, true);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("我的代金券");
        btnNext = (Button) findViewById(R.id.right);
        btnNext.setText(R.string.confirm);
        btnNext.setVisibility(View.GONE);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                back();

                break;
            case R.id.right:
                // Returns the selected voucher id as couponIds with RESULT_OK. When getSelectData
                // gives null, for example after a deselect, the screen closes without setting a
                // result.
                ticketData = adapter.getSelectData();
                if (ticketData != null) {
                    Intent intent = new Intent();
                    intent.putExtra("couponIds", adapter.getSelectData().getId());
                    setResult(Activity.RESULT_OK, intent);
                    animFinsih();
                } else {
                    animFinsih();
                }
                break;
            case R.id.ticket_referral:
                bundle = new Bundle();
                bundle.putString("title", "代金券使用说明");
                bundle.putString("url", "http://m.clinic.example/cbd/personal/non-layer/instructions.htm");
                bundle.putBoolean("isShare", false);
                startActivity(WebViewActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * Sends the order's abstractId with the selected voucher id; httpId marks the response so
     * onSuccess can route it.
     */
    public void getPrice() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://api.health.example").append("/member/payOrder/");
        RequestParams pramas = new RequestParams();
        pramas.put("abstractId", abstractId);
        pramas.put("couponIds", adapter.getSelectData().getId());
        httpId = HttpClientUtils.getInstance().httpPost(this, sb.toString(), pramas, false, this);
    }

    /**
     * The type is recorded before posting so onSuccess knows whether to clear the list and which
     * indicator to stop.
     */
    public void getData(int page, int type, boolean isProgress) {
        refreshType = type;
        StringBuilder sb = new StringBuilder();
        sb.append("http://api.health.example").append("/member/coupon/");
        RequestParams pramas = new RequestParams();
        pramas.put("page", page);
        voucherId = HttpClientUtils.getInstance().httpPost(this, sb.toString(), pramas, isProgress, this);
        // A -1 id is handled at once here by stopping the pull-to-refresh spinner (HEAD) or
        // putting the footer into its no-data state (FOOT).
        if (voucherId == -1) {
            if (refreshType == 0) {
                refreshLayout.setRefreshing(false);
            } else if (refreshType == 1) {
                listView.onLoadMoreNodata();
            }
        }
    }

    @Override
    public void onSuccess(boolean isSuccessful, String result, int id) {
        // Indicators are stopped before the result is checked, so they also stop when a request
        // fails.
        if (refreshType == 0) {
            refreshLayout.setRefreshing(false);
        } else if (refreshType == 1) {
            listView.onLoadMoreComplete();
        }
        if (isSuccessful) {
            if (id == voucherId) {
                // A pull-to-refresh replaces the list; a load-more keeps the rows already shown
                // when getVoucherList is given the list.
                if (refreshType == HEAD) {
                    list.clear();
                }
                // Example: a page-1 response that has a next page moves page from 1 to 2 and
                // enables load-more, so the next onLoadMore asks for page 2.
                if (JsonUtils.hasNextpage(result)) {
                    page++;
                    isLoadMore = true;
                } else {
                    isLoadMore = false;
                }
                list = JsonUtils.getVoucherList(list, result);
                if (list.size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    mNodata.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    // Selects the row whose id equals the caller's couponIds; the return ends
                    // onSuccess at the first match.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == couponIds && couponIds != -1) {
                            adapter.setSelect_index(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else {
                    // With no vouchers, the list is hidden and the no-data view with the warning
                    // icon and tip is shown.
                    refreshLayout.setVisibility(View.GONE);
                    mNodata.setVisibility(View.VISIBLE);
                }
            }
            // On a successful price response the order list is replaced and its first entry kept;
            // an empty list leaves orderData unchanged.
            if (id == httpId) {
                if (JsonUtils.isSuccess(result)) {
                    orderDataList.clear();
                    orderDataList = JsonUtils.getOrderList(result);
                    if (orderDataList.size() > 0) {
                        orderData = orderDataList.get(0);
                    }
                }
            }
        } else {
            // A failure of either request only shows the server's error message, and the list and
            // selection stay as they were.
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    @Override
    public void onLoadMore() {
        // With no further page, the footer switches to its no-data state and no request is sent.
        if (isLoadMore) {
            getData(page, FOOT, false);
        } else {
            listView.onLoadMoreNodata();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(page, HEAD, false);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            // Tapping the selected row again clears the selection (index -1), but only when there
            // is more than one voucher. Any other tap selects that row and asks for a new price
            // via getPrice.
            if (adapter.getSelect_index() == position && list.size() > 1) {
                adapter.setSelect_index(-1);
                adapter.notifyDataSetChanged();
                int index = adapter.getSelect_index();
            } else {
                adapter.setSelect_index(position);
                adapter.notifyDataSetChanged();
                getPrice();
            }
        }

    };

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
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() runs first, and the key event still goes on to the superclass handler.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back(){
        // When opened as the first screen, every tracked activity is finished and MainActivity is
        // started before this screen closes.
        if(isHome){
            AppActivityManager.getInstance().finishAllActivity(this);
            startActivity(MainActivity.class);
            animFinsih();
        }else{
            animFinsih();
        }
    }
}
