/*
 * Lists the user's orders one page at a time from the server, with pull-to-refresh reloading page
 * 1 (HEAD) and scrolling to the bottom appending the next page (FOOT). getData records the request
 * type in refreshType, and the shared onSuccess callback reads it to decide whether to replace or
 * append rows and which loading indicator to stop. Tapping an order routes it to payment, chat, a
 * referral screen, a referral agree or review request, or the order details, depending on the
 * order's flags and status. A payment-success broadcast, a cancel result from the payment screen
 * and a successful referral request each reload page 1. The receiver is registered in initViewById
 * and unregistered in onDestroy.
 */
package com.fentedor.mediclientcbd.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.activity.refrerral.RefrerralNoticeActivity;
import com.fentedor.mediclientcbd.adapter.OrderAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.bean.ReferralInfo;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.constant.IntType;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单记录
 */
public class MyOrderRecoderActivity extends
	BaseSwileBackActivity implements SwipeRefreshLayout.OnRefreshListener,
	LoadMoreListview.OnLoadMoreListener, HttpRequestCallBack {

    /**
     * HEAD replaces the list with the first page, and FOOT appends the next page to it.
     */
    private static final int HEAD = 0;
    private static final int FOOT = 1;

    private TextView tvTitle;
    private ImageButton ivBack;
    private Bundle bundle;

    private MySwipeRefreshLayout refreshLayout;
    
    /**
     * Shared with the adapter through setList and changed in place, so notifyDataSetChanged is
     * enough to redraw; tempList holds only the rows parsed from the latest response.
     */
    private List<OrderData> list = new ArrayList<OrderData>();
    private List<OrderData> tempList = new ArrayList<OrderData>();
    private OrderAdapter adapter;
    /**
     * Set from the server's next-page flag and checked by onLoadMore before it sends a request.
     */
    private boolean isLoadMore;

    /**
     * Next page to request: set to 1 before every reload and incremented only after a successful
     * response that reports another page.
     */
    private int page = 1;
    /**
     * Request id from the last list GET; only the value -1 is acted on.
     */
    private int orderListId;
    /**
     * Starts at -1 and is overwritten by each getData call, so the most recently issued request
     * decides how any response is handled.
     */
    private int refreshType = -1;
    private LoadMoreListview loadMoreListview;

    private LinearLayout mNodata; // 无数据
    private TextView tvNodata;

    private RefreshBroadcastReceiver refreshReceiver;
    private IntentFilter filter;
    
    /**
     * Reused analytics map: it is still empty when passed in initViewTitle, and it is cleared and
     * refilled on each item click.
     */
    private Map<String, String> map = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_my_order_recoder);
	// 把这个Activity添加到管理里去
	AppActivityManager.getInstance().addActivity(this);
	initViewById();

    }

    @Override
    protected void initViewById() {
	initViewTitle();

	mNodata = (LinearLayout) findViewById(R.id.pagemain_no_data);
	tvNodata = (TextView) findViewById(R.id.tv_no_data);
	tvNodata.setText(R.string.no_order);

	refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.order_record_refresh);
	refreshLayout.setOnRefreshListener(this);

	loadMoreListview = (LoadMoreListview) findViewById(R.id.order_record_listview);
	loadMoreListview.setOnLoadListener(this);

	adapter = new OrderAdapter(this);
	adapter.setList(list);

	loadMoreListview.setAdapter(adapter);
	loadMoreListview.setOnItemClickListener(itemClickListener);

	// The first load passes isLaunch true, while the refresh, load-more, broadcast and
	// payment-result reloads pass false.
	getData(page, HEAD, true);

	refreshReceiver = new RefreshBroadcastReceiver();
	// The action string must match the one the receiver checks and the one the payment-success
	// sender uses.
	filter = new IntentFilter("com.fentedor.client.pay.order.success");
	registerReceiver(refreshReceiver, filter);

    }

    private class RefreshBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	    // A matching broadcast resets to page 1 and reloads as HEAD, so the list is replaced
	    // rather than appended to.
	    if (intent.getAction().equals("com.fentedor.client.pay.order.success")) {

		page = 1;
		getData(page, HEAD, false);
	    }
	}

    }

    @Override
    protected void initViewTitle() {

	ivBack = (ImageButton) findViewById(R.id.left);
	ivBack.setOnClickListener(this);
	tvTitle = (TextView) findViewById(R.id.title);
	tvTitle.setText(R.string.order_recoder);
	
	RBIUtils.rBIpoint(this, "dis_c_i_Order_orderlist", map);
    }

    @Override
    public void onClick(View v) {

	switch (v.getId()) {
	case R.id.left:
	    animFinsih();
	    break;
	default:
	    break;
	}
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
		// Position indexes straight into list, so clicks are ignored while the list is empty.
		if (list.size() > 0) {
		    OrderData orderData = list.get(position);
		    map.clear();
		    map.put("mk", "clk_c_Order_orderlist_d");
		    map.put("mv", orderData.getAbstractId());
		    RBIUtils.httpRBI(MyOrderRecoderActivity.this, map);
		    orderListJump(orderData);
		}
	}
    };

    private void orderListJump(OrderData orderData) {

	// Checks run in a fixed order: a payable order always goes to payment, then chat-enabled
	// orders, then referral orders by status, and anything else opens the details.
	if (orderData != null) {
	    bundle = new Bundle();

	    if (orderData.isShowPay()) {
		bundle.putString("abstractId", orderData.getAbstractId());
		startActivityReSult(PaymentOrderActivity.class, bundle, IntType.PAY_ACTIVITY);
	    } else if (orderData.isJumpChat()) {
		// Only this exact title sets the graphic-consulting flag for the chat screen.
		if (orderData.getTitle().equals("图文咨询(图文)")) {
		    bundle.putBoolean("isGraphicConsulting", true);
		}
		bundle.putString("memberId", orderData.getPartyBMemberId());
		bundle.putString("abstractId", orderData.getAbstractId());
		startActivity(ChatingActivity.class, bundle);
	    } else if (!StringUtils.isEmpty(orderData.getName())
		    && orderData.getName().equals("转诊服务")
		    && !StringUtils.isEmpty(orderData.getStatus())) {
		// For referral orders, status "待安排", "待查看", "已拒绝" and any unlisted status open the
		// details, "待服务" opens the referral notice, and "待确认" opens no screen.
		if (orderData.getStatus().equals("待安排")) {
		    bundle.putString("abstractId", orderData.getAbstractId());
		    startActivity(OrderRecordDetailsActivity.class, bundle);
		} else if (orderData.getStatus().equals("待服务")) {
		    bundle.putString("abstractId", orderData.getAbstractId());
		    startActivity(RefrerralNoticeActivity.class, bundle);
		} else if (orderData.getStatus().equals("待确认")) {
		    // Posts an agree request instead of navigating; on success it shows the discharge text
		    // in a dialog and reloads page 1.
		    agreeLeaveHospatil(orderData.getAbstractId());
		} else if (orderData.getStatus().equals("待查看")) {
		    // The review POST is sent without waiting for its reply, and the details screen opens
		    // at once.
		    confirmRefrerral(orderData.getAbstractId());
		    bundle.putString("abstractId", orderData.getAbstractId());
		    startActivity(OrderRecordDetailsActivity.class, bundle);
		} else if (orderData.getStatus().equals("已拒绝")) {
		    bundle.putString("abstractId", orderData.getAbstractId());
		    startActivity(OrderRecordDetailsActivity.class, bundle);
		} else {
		    bundle.putString("abstractId", orderData.getAbstractId());
		    startActivity(OrderRecordDetailsActivity.class, bundle);
		}
	    } else {
	        
		bundle.putString("abstractId", orderData.getAbstractId());
		startActivity(OrderRecordDetailsActivity.class, bundle);
	    }

	}
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Reloads only for an OK result from the payment screen whose boolean extra "是否取消该订单" is true;
	// the superclass is called in every case.
	if (resultCode == Activity.RESULT_OK) {
	    switch (requestCode) {
	    case IntType.PAY_ACTIVITY:
		if (data.getBooleanExtra("是否取消该订单", false)) {
		    page = 1;
		    getData(page, HEAD, false);
		}
		break;
	    }

	}
	super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Records the request type first so that onSuccess, which receives no type, handles the reply
     * correctly.
     */
    public void getData(int page, int type, boolean isLaunch) {

	refreshType = type;

	StringBuilder url = new StringBuilder();
	url.append("https://m.clinic.example").append("/order/orderList/");
	RequestParams params = new RequestParams();
	params.put("page", page);

	orderListId = HttpClientUtils.getInstance().httpGet(MyOrderRecoderActivity.this,
		url.toString(), params, isLaunch, this);
	// With a -1 id, the indicator for the current type is stopped here rather than in onSuccess.
	if (orderListId == -1) {
	    if (refreshType == HEAD) {
		refreshLayout.setRefreshing(false);
	    } else if (refreshType == FOOT) {
		loadMoreListview.onLoadMoreNodata();
	    }

	}
    }

    /**
     * Message dialog with a single button that only dismisses it.
     */
    public void showDialog(String content) {

	MustDialog dialog = new MustDialog(MyOrderRecoderActivity.this);
	dialog.setMessage(content);
	dialog.setNegativeButton(R.string.know,
		new DialogInterface.OnClickListener() {

		    @Override
		    public void onClick(DialogInterface dialog, int which) {

			dialog.dismiss();
		    }
		});
	dialog.show();

    }

    public void agreeLeaveHospatil(String abstractId) {

	StringBuilder url = new StringBuilder();
	url.append("https://m.clinic.example").append("/patient/referral/agree/");
	RequestParams params = new RequestParams();
	params.put("abstractId", abstractId);

	// Reload of page 1 on success happens even when no referral info could be parsed, and no
	// dialog is shown in that case.
	HttpClientUtils.getInstance().httpPost(MyOrderRecoderActivity.this,
		url.toString(), params, true, new HttpRequestCallBack() {

		    @Override
		    public void onSuccess(boolean status, String result, int error_code) {

			if (status) {
			    ReferralInfo referral = JsonUtils
				    .getRefrerralInfo(result);
			    if (referral != null) {
				showDialog(referral.getDischargeDescription());
			    }
			    page = 1;
			    getData(page, HEAD, true);
			}

		    }
		});
    }

    public void confirmRefrerral(String abstractId) {

	StringBuilder url = new StringBuilder();
	url.append("https://m.clinic.example").append("/patient/referral/review/");
	RequestParams params = new RequestParams();
	params.put("abstractId", abstractId);

	// Posted with the flag false, unlike the agree request.
	HttpClientUtils.getInstance().httpPost(MyOrderRecoderActivity.this,
		url.toString(), params, false, new HttpRequestCallBack() {

		    @Override
		    public void onSuccess(boolean status, String result, int error_code) {

			if (status) {

			    page = 1;
			    getData(page, HEAD, true);

			}

		    }
		});
    }

    @Override
    public void onLoadMore() {
	// When the last response had no further page, no request is made and the footer shows its
	// no-more-data state.
	if (isLoadMore) {
	    getData(page, FOOT, false);
	} else {
	    loadMoreListview.onLoadMoreNodata();
	}
    }

    @Override
    public void onRefresh() {
	// Pull-down always restarts from page 1 as HEAD.
	page = 1;
	getData(page, HEAD, false);

    }

    @Override
    public void onSuccess(boolean status, String result, int error_code) {

	// The indicator is stopped before checking status, so a failed request also ends the spinner
	// or footer.
	if (refreshType == HEAD) {
	    refreshLayout.setRefreshing(false);
	} else if (refreshType == FOOT) {
	    loadMoreListview.onLoadMoreComplete();
	}

	if (status) {

	    // Rows are cleared only on a successful HEAD reply, so a failed refresh keeps the old
	    // rows.
	    if (refreshType == HEAD) {
		list.clear();
	    }

	    // For example, a successful page-1 reply that reports a next page sets page to 2, and the
	    // next load-more requests page 2.
	    if (JsonUtils.hasNextpage(result)) {
		page++;
		isLoadMore = true;
	    } else {
		isLoadMore = false;
		loadMoreListview.onLoadMoreNodata();
	    }

	    // The latest page replaces tempList, and an empty page adds no rows.
	    tempList = JsonUtils.getOrderList(result);

	    if (!tempList.isEmpty()) {
		list.addAll(tempList);
	    }

	    // With no rows, the list area is hidden and the no-orders view is shown; the adapter is
	    // notified only when rows exist.
	    if (list.size() > 0) {
		refreshLayout.setVisibility(View.VISIBLE);
		mNodata.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	    } else {
		refreshLayout.setVisibility(View.GONE);
		mNodata.setVisibility(View.VISIBLE);
	    }

	} else {
	    // On failure the server's error message is shown and the list is left unchanged.
	    ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
	}

    }

    @Override
    protected void onResume() {
	super.onResume();
	MobclickAgent.onPageStart(TAG); // 统计页面
	MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
	super.onPause();
	MobclickAgent.onPageEnd(TAG);
	MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

	if (keyCode == KeyEvent.KEYCODE_BACK) {

	    animFinsih();

	}
	return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	// Pairs with the registration in initViewById.
	this.unregisterReceiver(refreshReceiver);
    }

}
