/*
 * Shows a paged list of consumption records with totals above it. getBalancePayments sends a GET
 * for a page number and records whether it is a header load (HEAD, which replaces the rows) or a
 * footer load (FOOT, which appends). onSuccess uses that shared refreshType, the saved request id
 * and the next-page flag to merge the rows and advance page. Reaching the end of the list calls
 * onLoadMore, which asks for the next page only while isLoadMore is true. A refresh broadcast
 * resets page to 1 and reloads from the top; its receiver is registered in initViewById and
 * released in onDestroy.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.ConsumptionAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.Consumption;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费明细
 */
public class ConsumptionDetailsActivity extends BaseSwileBackActivity 
 implements LoadMoreListview.OnLoadMoreListener,HttpRequestCallBack{
	
	private IntentFilter filter;
	private RefreshBroadCastReceiver refreshBroadCast;  
	
	private ImageButton ivBack;
	private TextView tvTitle;

	private TextView tvNodata;
	private LinearLayout mNodata; 
	private TextView tvConsumption;
	private TextView tvRefund;
	private LoadMoreListview listview;
	private ConsumptionAdapter adapter;
	private List<Consumption> list = new ArrayList<Consumption>();
 
	/**
	 * Id of the latest list request; responses with any other id are ignored.
	 */
	private int consumptionId;
	private static final int HEAD = 0;
	private static final int FOOT = 1;
	/**
	 * Set by every request and read by the next response, so only the most recent request's kind
	 * is known when a response arrives.
	 */
	private int refreshType = -1;
	/**
	 * Next page to request; it starts at 1 and is bumped in onSuccess when the server reports
	 * another page.
	 */
	private int page=1;
	/**
	 * Set to true only after a response says another page exists, so until then onLoadMore ends
	 * the footer at once.
	 */
	private boolean isLoadMore;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consumption_details);
		AppActivityManager.getInstance().addActivity(this);
		
		initViewById();
	}

	@Override
	protected void initViewById() {
		initViewTitle();
		
		mNodata = (LinearLayout)findViewById(R.id.pagemain_no_data);
		tvNodata = (TextView) findViewById(R.id.tv_no_data);  
		Drawable drawable = getResources().getDrawable(R.mipmap.icon_warn);
		tvNodata.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
		tvNodata.setText(R.string.no_consumption_details);   
		
		tvConsumption=(TextView)findViewById(R.id.consumption_tv);
		tvRefund=(TextView)findViewById(R.id.refund_tv);
	
		listview = (LoadMoreListview) findViewById(R.id.balance_payments_listview);
		listview.setOnLoadListener(this);  
		adapter = new ConsumptionAdapter(this);
		adapter.setList(list);
		listview.setAdapter(adapter);
		
		// The first load shows the progress dialog; footer loads and broadcast reloads pass false.
		getBalancePayments(page,HEAD,true); 
		
		refreshBroadCast = new RefreshBroadCastReceiver();  
		filter = new IntentFilter();
		filter.addAction("com.fentedor.client.refresh.home.page");
		this.registerReceiver(refreshBroadCast, filter);
		
	}
 
	@Override
	protected void initViewTitle() {
		ivBack=(ImageButton)this.findViewById(R.id.left); 
		ivBack.setOnClickListener(this);
		tvTitle=(TextView)this.findViewById(R.id.title);
		tvTitle.setText(R.string.consumption_details);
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
	
	private void getBalancePayments(int page, int type, boolean isShowDialog) {
		refreshType = type;
		StringBuilder url =new StringBuilder();
		url.append("https://m.clinic.example").append("/cost/costList/");
		RequestParams params = new RequestParams();
		params.put("page", page);
		
		consumptionId=HttpClientUtils.getInstance().httpGet(this, url.toString(), params, isShowDialog,this);
		// A return of -1 for a footer load ends the footer immediately through onLoadMoreNodata.
		if (consumptionId==-1&&refreshType == FOOT) {
			listview.onLoadMoreNodata();
		}
	}

	@Override
	public void onLoadMore() {
		if(isLoadMore){
			getBalancePayments(page,FOOT,false);
		}else{
			listview.onLoadMoreNodata(); 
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
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			animFinsih();
			break;  
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(boolean isSuccess, String result,int id) { 
		if (refreshType == FOOT) {
			// The footer is completed before the success check, so it also stops on a failed
			// response.
			listview.onLoadMoreComplete();
		}  
		if (isSuccess) {
			if (id==consumptionId) {
				if(refreshType == HEAD){
					list.clear();
				}
				// Example: page 1 arrives with a next page, so page becomes 2 and the next
				// onLoadMore asks for page 2; a last page leaves page unchanged and sets
				// isLoadMore to false.
				if(JsonUtils.hasNextpage(result)){
					page++;
					isLoadMore = true;
				}else{
					isLoadMore = false;
				}
				// Rows before start belong to earlier pages; the new response's elements begin at
				// this index.
				int start = list.size();
				list = JsonUtils.getConsumptionList(list, result);
				// An empty result means not even a totals element came back, so the no-data view
				// is shown.
				if (list.isEmpty()) {
					mNodata.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				}
				 
				if (list.size() > start) {
					// The first element parsed from this response carries the totals, not a row,
					// and is removed before display. Example: on a reload, one summary plus zero
					// rows gives size 1, then 0 after removal, so the no-data view appears.
					tvConsumption.setText(list.get(start).getTotalConsumption());
					tvRefund.setText(list.get(start).getRefund());
					
					list.remove(start);
					if (list.size() > 0) { 
						mNodata.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
					}else{
						mNodata.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
					} 
				} 
			}

		} else {
			ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
		}
	}
    
	class RefreshBroadCastReceiver extends BroadcastReceiver{
		 @Override
		 public void onReceive(Context context, Intent intent) {
		 String action=intent.getAction();
		 // The action is checked for emptiness before the comparison, and only the refresh action
		 // triggers a reload, without a dialog.
		 if(!StringUtils.isEmpty(action)&&action.equals("com.fentedor.client.refresh.home.page")){
			 page = 1;
			 getBalancePayments(page,HEAD,false);
			 }
		 }
	
	  }
	   
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in initViewById so it does not outlive the activity.
		unregisterReceiver(refreshBroadCast); 
	}

}
