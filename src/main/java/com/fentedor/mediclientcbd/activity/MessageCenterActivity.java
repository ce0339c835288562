/*
 * Shows the user's message list from the server with pull-to-refresh, paged load-more, tap to open
 * or pay, long-press to delete one message and a title button to clear all. Every request goes
 * through HttpClientUtils with this activity as callback; the id each call returns is kept in a
 * field, and onSuccess compares the callback id against those fields to decide which response
 * arrived. getMessageList sets refreshtype, which decides whether a list response replaces the
 * rows (HEAD) or appends them (FOOT) and which loading indicator to stop. page moves forward only
 * when the server reports a next page.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.MessageAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.MessageData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.constant.IntType;
import com.fentedor.mediclientcbd.dialog.CustomDeleteDialog;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseSwileBackActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListview.OnLoadMoreListener, HttpRequestCallBack {
	/**
	 * Built once in initViewById and reused for every long press; its cancel and delete listeners
	 * are set again on each show.
	 */
	private CustomDeleteDialog deleteDialog;
	private LinearLayout mNodata;
	private TextView tvNodata;
	private MySwipeRefreshLayout mPullToRefreshView;
	private LoadMoreListview listView;
	/**
	 * Handed to the adapter; list positions are used as indices by the tap, long-press, mark-read
	 * and delete paths.
	 */
	private List<MessageData> datas = new ArrayList<MessageData>();
	private MessageAdapter adapter;

	// 获取消息列表
	private int httpId = 0;
	// 刷新类型
	private int refreshtype = -1;
	/**
	 * Set from the server's next-page flag; onLoadMore sends a request only while this is true.
	 */
	private boolean isLoadMore;
	/**
	 * Next page to request: reset to 1 on refresh and raised after each list response that has a
	 * next page, e.g. refresh sends 1, reply has more, so load-more sends 2.
	 */
	private int page = 1;
	private TextView title;
	private ImageView back;
	private Button btn_finsh;
	
	/**
	 * Request ids for mark-read, clear-all and delete, matched against the id passed to onSuccess.
	 */
	private int mark_read = 0;
	private int clearId = 0;
	/**
	 * Position of the last tapped row, used when the mark-read reply comes back to flip that row
	 * to read.
	 */
	private int index = -1;
	// 删除某条消息
	private int deleteId = 0;
	/**
	 * Position of the long-pressed row; supplies the message id for deletion and the row removed
	 * once the delete succeeds.
	 */
	private int currentIndex;
	/**
	 * Row highlighted while the delete dialog is open, restored on cancel or on delete.
	 */
	private View currentView;
	/**
	 * Match the type argument of getMessageList: 1 replaces the list (refresh), 0 appends to it
	 * (load more).
	 */
	private static final int HEAD = 1;
	private static final int FOOT = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		AppActivityManager.getInstance().addActivity(this);
		initViewById();
	}

	@Override
	protected void initViewById() {
		initViewTitle();
		deleteDialog = new CustomDeleteDialog(this);
		mNodata = (LinearLayout) findViewById(R.id.pagemain_no_data);
		tvNodata = (TextView) findViewById(R.id.tv_no_data);
		tvNodata.setText(R.string.no_message_center);

		mPullToRefreshView = (MySwipeRefreshLayout) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnRefreshListener(this);
		listView = (LoadMoreListview) findViewById(R.id.layout_listview);
		listView.setOnLoadListener(this);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);
		adapter = new MessageAdapter(this);
		adapter.setDatas(datas);
		listView.setAdapter(adapter);
		// The first load uses the refresh mode, so the list is cleared and the refresh indicator
		// is stopped.
		getMessageList(page, 1);
	}

	@Override
	protected void initViewTitle() {
		title = (TextView) findViewById(R.id.title);
		title.setText(getResources().getString(R.string.message));
		back = (ImageView) findViewById(R.id.left);
		// The back icon and right button both go to this activity's onClick.
		back.setOnClickListener(this);
		btn_finsh = (Button) findViewById(R.id.right);
		btn_finsh.setVisibility(View.VISIBLE);
		btn_finsh.setText(getString(R.string.empty));
		btn_finsh.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			animFinsih();
			break;
		case R.id.right:
			// 清空消息中心
			clearMessageList();
			break;
		default:
			break;
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Stored before opening so the later mark-read reply knows which row to update.
			index = position;
			MessageData data = datas.get(index);
			if (data != null) {
				messageType(data);
			}
		}
	};

	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			currentIndex = position;
			showDeleteDialog(view);
			// Returning true consumes the long press.
			return true;
		}
	};

	private void showDeleteDialog(View view) {
		int location[] = new int[2];
		currentView = view;
		view.getLocationOnScreen(location);
		// Highlights the row until the dialog is cancelled or delete is chosen.
		view.setBackgroundColor(ContextCompat.getColor(this, R.color.item_pressed));
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);

		WindowManager.LayoutParams wl = deleteDialog.getWindow().getAttributes();
		wl.gravity = Gravity.BOTTOM;
		// With bottom gravity, y lifts the dialog from the screen bottom; using screen height
		// minus the row's top puts the dialog's bottom edge at the row's top, e.g. height 1920 and
		// row top 800 gives y = 1120.
		wl.y = display.getHeight() - location[1];

		deleteDialog.getWindow().setAttributes(wl);

		deleteDialog.setCanceledOnTouchOutside(true);

		deleteDialog.show();

		// Both listeners are attached after show and both restore the row's normal background.
		deleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (currentView != null) {
					currentView.setBackgroundResource(R.drawable.select_white_item);
				}
			}
		});

		deleteDialog.setDialogDeleteCallBack(new CustomDeleteDialog.DialogDeleteCallBack() {
			@Override
			public void deleteOnclik() {
				if (currentView != null) {
					currentView.setBackgroundResource(R.drawable.select_white_item);
				}
				// Reads the server id from the row saved at long-press time.
				deleteSingleMsg(datas.get(currentIndex).getId());
			}
		});
	}

	private void deleteSingleMsg(int id) {
		RequestParams params = new RequestParams();
		StringBuilder url = new StringBuilder();
		url.append("https://m.clinic.example").append("/patient/messageupdate/");
		params.put("ids", id);
		// Same endpoint as markerMessage; type 2 here deletes, type 1 there marks read.
		params.put("type", 2);
		deleteId = HttpClientUtils.getInstance().httpPost(this, url.toString(), params, R.string.deleting, this);
	}

	/**
	 * pressToPay of "1" wins over type and opens payment for a result; otherwise type 2 opens chat
	 * and type 3 opens the inquiry record, any other type opens nothing. The message is marked
	 * read in every case.
	 */
	protected void messageType(MessageData data) {
		// type 2:聊天消息 3：询问消息
		Bundle bundle = new Bundle();
		// pressToPay 为 1 时去支付
		if (data.getPressToPay().equals("1")) {
			bundle = new Bundle();
			bundle.putString("abstractId", data.getAbstractId());
			startActivityReSult(PaymentOrderActivity.class, bundle, IntType.PAY_ACTIVITY);
		} else {
			switch (data.getType()) {
			case 2:// 聊天
				bundle.putString("memberId", data.getMemberId());
				bundle.putString("abstractId", data.getAbstractId());
				startActivity(ChatingActivity.class, bundle);
				break;
			case 3:// 询问
				bundle.putString("abstractId", data.getAbstractId());
				startActivity(OrderRecordDetailsActivity.class, bundle);
				break;
			default:
				break;
			}
		}
		// 标记消息为已读
		markerMessage(data);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case IntType.PAY_ACTIVITY:
				// 取消订单
				if (data.getBooleanExtra("是否取消该订单", false)) {
					// Reloads from the first page in refresh mode so the cancelled order's rows
					// are replaced.
					page = 1;
					getMessageList(page, 1);
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void markerMessage(MessageData data) {
		// Messages already read send nothing, so no mark-read reply comes back for them.
		if (data.getIsRead() != 1) {
			RequestParams params = new RequestParams();
			params.put("ids", data.getId());
			params.put("type", 1);
			mark_read = HttpClientUtils.getInstance().httpPost(this, "https://m.clinic.example".toString() + "/patient/messageupdate/", params, false, this);
		}
	}

	protected void clearMessageList() {
		StringBuilder clearUrl = new StringBuilder();
		clearUrl.append("https://m.clinic.example").append("/member/clearnotification/");
		RequestParams params = new RequestParams();
		// Clear-all sends no parameters.
		clearId = HttpClientUtils.getInstance().httpPost(this, clearUrl.toString(), params, R.string.deleting, this);
	}

	private void getMessageList(int page, int type) {
		// Set before the request so both the failure branch below and onSuccess know the mode.
		refreshtype = type;
		StringBuilder url = new StringBuilder();
		url.append("https://m.clinic.example").append("/patient/messagecenter/");
		RequestParams params = new RequestParams();
		params.put("page", page);
		// 获取消息中心
		httpId = HttpClientUtils.getInstance().httpGet(this, url.toString(), params, true, this);

		// A return of -1 is handled as no request going out: the indicator for the current mode is
		// stopped here, since no callback will do it.
		if (httpId == -1) {
			if (refreshtype == HEAD) {
				mPullToRefreshView.setRefreshing(false);
			} else if (refreshtype == FOOT) {
				listView.onLoadMoreNodata();
			}
		}
	}

	@Override
	public void onSuccess(boolean isSuccess, String result, int id) {
		// Every reply, whatever its id, first stops the indicator of the last list mode.
		if (refreshtype == HEAD) {
			mPullToRefreshView.setRefreshing(false);
		} else if (refreshtype == FOOT) {
			listView.onLoadMoreComplete();
		}
		if (isSuccess) {
			if (id == httpId) {
				if (refreshtype == HEAD) {
					// Only a refresh drops old rows; load-more keeps them and appends.
					datas.clear();
				}
				if (JsonUtils.hasNextpage(result)) {
					page++;
					isLoadMore = true;
				} else {
					isLoadMore = false;
				}
				// The parser receives the current list and its return value becomes datas.
				datas = JsonUtils.getMessageList(datas, result);
				// An empty result hides the list and shows the no-data view.
				if (datas != null && datas.size() > 0) {
					mPullToRefreshView.setVisibility(View.VISIBLE);
					mNodata.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				} else {
					mPullToRefreshView.setVisibility(View.GONE);
					mNodata.setVisibility(View.VISIBLE);
				}
			} 
			// 标记已读
			if (id == mark_read) {
				if (JsonUtils.isSuccess(result)) {
					// Guards against no row having been tapped and against an empty list.
					if (index != -1 && datas.size() > 0) {
						datas.get(index).setIsRead(1);
						adapter.notifyDataSetChanged();
					}
				}
			}
			if (id == deleteId) {
				if (currentIndex != -1 && datas.size() > 0) {
					// Removes by the long-pressed position, not by message id.
					datas.remove(currentIndex);
					adapter.notifyDataSetChanged();
				}
			}
			// 清空消息
			if (id == clearId) {
				// 清空消息后
				datas.clear();
				// Tells the footer there is nothing more so load-more stops requesting.
				listView.onLoadMoreNodata();
				adapter.notifyDataSetChanged();
			}
		} else {
			// A failure of any request shows the server's error text.
			ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
		}
	}

	@Override
	public void onLoadMore() {
		if (isLoadMore) {
			getMessageList(page, 0);
		} else {
			listView.onLoadMoreNodata();
		}
	}

	@Override
	public void onRefresh() {
		// Refresh always restarts from page 1.
		page = 1;
		getMessageList(page, 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics page start here pairs with the page end in onPause.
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key runs the same finish animation as the title back icon, then default key
			// handling continues.
			animFinsih();
		}
		return super.onKeyDown(keyCode, event);
	}
}
