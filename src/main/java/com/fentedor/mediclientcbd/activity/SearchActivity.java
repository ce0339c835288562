/*
 * Searches doctors by keyword, shows the results as a paged list with pull-to-refresh and
 * load-more, keeps a comma-separated search history in preferences, and lets the user sign a
 * doctor from a result row. A search from the keyboard, the right button or a history row goes
 * through queryNameList, which records the keyword, resets page and calls searchContent. onSuccess
 * matches each reply by request id, merges rows into listDoctorData and picks the visible views
 * through searcheResult. Signing chains requests: judgeSignDoctor, then judgePerfect or a
 * change-confirm dialog, then updateSign.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.DoctorAdapter;
import com.fentedor.mediclientcbd.adapter.HistoryAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.dialog.ShowDialog;
import com.fentedor.mediclientcbd.dialog.SignSuccessDialog;
import com.fentedor.mediclientcbd.fragment.AllDoctorFragment;
import com.fentedor.mediclientcbd.fragment.StarDoctorFragment;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 *搜索
 */
public class SearchActivity extends BaseSwileBackActivity implements SwipeRefreshLayout.OnRefreshListener,
		LoadMoreListview.OnLoadMoreListener, HttpRequestCallBack, DoctorAdapter.CallBack {
	private ImageButton left, right;
	/**
	 * 搜索	历史记录
	 */
	private ListView listViewHistory;

	private HistoryAdapter historyAdapter;
	private EditText  ed_content;
	private LoadMoreListview listViewResult;
	private LinearLayout no_layout;
	private DoctorAdapter doctorAdapter;
	private LinearLayout ll_History;
	/**
	 * 下拉刷新
	 */
	private MySwipeRefreshLayout refreshLayou;
	/**
	 * Type of the latest search request, HEAD for a fresh list or FOOT for the next page; it stays
	 * -1 until the first search.
	 */
	private int refreshtype = -1;
	/**
	 * Set by onSuccess from the reply's next-page flag; onLoadMore only sends a request while it
	 * is true.
	 */
	private boolean isLoadMore;
	/**
	 * 搜索历史记录
	 */
	private List<String> lists = new ArrayList<String>();
	/**
	 * 搜索关键字
	 */
	private String content;
	/**
	 * Set only in queryNameList, so it never holds text that was typed but not yet searched.
	 */
	private String searchKey;
	/**
	 * 医生数据集合
	 */
	private List<DoctorData> listDoctorData =new ArrayList<DoctorData>();

	/**
	 * Next page to request. It is reset to 1 for each new search or refresh and raised by one in
	 * onSuccess when the reply reports another page, so after page 1 says more exist, load-more
	 * asks for page 2.
	 */
	private int page = 1;
	/**
	 * Request types passed to searchContent; queryNameList passes 1, the same value as HEAD, so a
	 * new search clears the list just like a refresh.
	 */
	private  static final int FOOT = 0;
	private  static final int HEAD = 1;
	//搜索网络请求
	private int searchId;
	/**
	 * Id of the last load-more request, so that onSuccess can stop the footer spinner when that
	 * reply arrives.
	 */
	private int footId = -1;
	//bundle
	private Bundle bundle;
	private SignSuccessDialog signDialog;

	/**
	 * Doctor of the row whose sign button was tapped; updateSign posts its id and marks it signed.
	 */
	private DoctorData doctorData;
	private List<DoctorData> signList = new ArrayList<DoctorData>();//已签约医生
	/**
	 * Doctor the user is already signed to, found by judgeSignDoctor; updateSign marks it unsigned
	 * after a successful change.
	 */
	private DoctorData delDoc;
	private String signName;
	/**
	 * Position of the result row opened in the detail screen, read back in onActivityResult.
	 */
	private int index;
	/**
	 * Registers the screen with the app-wide activity manager before building the views;
	 * initViewById also loads the stored history.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		AppActivityManager.getInstance().addActivity(this);
		initViewById();
	}
	/*
	 * initViewById:( 初始化view 以及点击事件)
	 */

	@Override
	protected void initViewById() {
		initViewTitle();
		no_layout = (LinearLayout) findViewById(R.id.no_data_layout);
		listViewHistory = (ListView) findViewById(R.id.listview_history);
		historyAdapter = new HistoryAdapter(this);
		historyAdapter.setDatas(lists);
		listViewHistory.setAdapter(historyAdapter);
		listViewHistory.setOnItemClickListener(itemHistoryClickListener);
		ll_History = (LinearLayout) findViewById(R.id.layout_search_history);
		listViewResult = (LoadMoreListview) findViewById(R.id.loadmore_listview);
		listViewResult.setOnLoadListener(this);
		doctorAdapter = new DoctorAdapter(this,this);
		doctorAdapter.setList(listDoctorData);
		listViewResult.setAdapter(doctorAdapter);
		listViewResult.setOnItemClickListener(itemClickListener);
		//下拉刷新
		refreshLayou = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		refreshLayou.setOnRefreshListener(this);
		//搜索输入框
		ed_content = (EditText) findViewById(R.id.editText_content);
		addEditTextListener();
		//获取本地历史记录
		searchLocalHistory();
	}
	/*
	 * initViewTitle:( 初始化title以及点击事件)
	 */

	@Override
	protected void initViewTitle() {
		left = (ImageButton) findViewById(R.id.left);
		left.setOnClickListener(this);
		right = (ImageButton) findViewById(R.id.right);
		right.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			animFinsih();
			break;
		case R.id.right:
			// Blank or whitespace-only input is ignored and no request is sent.
			String content = ed_content.getText().toString().trim();
			if(!StringUtils.isEmpty(content))
				queryNameList(content);
			break;
		default:
			break;
		}

	}
	/*
	 * addEditTextListener:( 搜索窗口 添加监听事件)
	 */

	private void addEditTextListener() {
		ed_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// This tracks the typed text, but every search sets content to the keyword
				// actually searched. Refresh and load-more reuse the keyword last searched.
				content = s.toString().trim();
			}
		});

		ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action triggers a query; returning false leaves the
				// default handling of the action in place.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// 关闭软键盘
					InputMethodManager imm = (InputMethodManager) v.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
					String content = ed_content.getText().toString().trim();
					if(!StringUtils.isEmpty(content))
						queryNameList(content);
				}

				return false;
			}
		});
	}
	/*
	 * searchLocalHistory:( 获取 本地 搜索历史记录)
	 */

	private void searchLocalHistory() {
		// History is one comma-separated string, newest first, as written by queryNameList.
		String result = sharePreUtils.getSearchHistory();
		if (!StringUtils.isEmpty(result)) {
			// Shows the history panel as soon as any history exists.
			searcheResult(1);
			String[] arr = result.split(",");
			List<String> list = new ArrayList<String>();
			list.clear();
			for (int i = 0; i < arr.length; i++) {
					list.add(arr[i]);
			}
			// Only the first five entries, the most recent ones, are shown; seven stored keywords
			// give five rows.
			if (list.size() > 0) {
				lists.clear();
				// 如果搜索历史大于5，只显示前5条
				if (list.size() > 5) {
					for (int j = 0; j < 5; j++) {
						lists.add(list.get(j));
					}
				} else {
					lists.addAll(list);
				}
				// 通知adapter更新数据
				historyAdapter.notifyDataSetChanged();
			}
		} else {
			// 暂无搜索历史 以及搜索结果
			searcheResult(2);
		}
	}
	//搜索结果点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			//取出对象
			index = position;
			// The bundle carries only the doctor id; request code 33 is what onActivityResult
			// checks on return.
			bundle = new Bundle();
			bundle.putString("doctorId", listDoctorData.get(position).getId());
			startActivityReSult(DoctorDetailsActivity.class, bundle,33);
		}

	};
	//历史记录点击事件
	private AdapterView.OnItemClickListener itemHistoryClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			//取出关键字
			queryNameList(lists.get(position));
		}

	};
	/*
	 * queryNameList:( 查询列表)
	 */

	private void queryNameList(String message) {
		content = message;
		searchKey = message;
		// 记录历史搜索
		String history = sharePreUtils.getSearchHistory();
		String str;
		if (!StringUtils.isEmpty(history)) {
			// Rebuilds the history with the keyword moved to the front and any earlier copy
			// dropped. With history "a,b" and a search for "b", the loop keeps "a," and the stored
			// value becomes "b,a,"; the trailing comma does no harm because String.split drops
			// trailing empty strings.
			String[] arr = history.split(",");
			str = "";
			for (int i = 0; i < arr.length; i++) {
				if (!arr[i].equals(message)) {
					str = str + arr[i] + ",";
				}
			}
			str = message + "," + str;
			sharePreUtils.saveSearchHistory(str);
		} else {
			// The first keyword ever is stored alone, with no comma.
			str = message;
			sharePreUtils.saveSearchHistory(str);
		}

		// A new search always starts again from page one.
		page = 1;

		// Type 1 equals HEAD, so onSuccess clears the old rows and stops the refresh indicator for
		// this reply.
		searchContent(content,page,1,true);

	}
	/*
	 * searcheResult:(显示搜索结果)
	 */

	private void searcheResult(int type) {
		// Switches which of the four areas (history, no-result notice, refresh layout, result
		// list) is visible; type 2 hides all of them.
		switch (type) {
		case 1:// 显示历史记录
			no_layout.setVisibility(View.GONE);
			ll_History.setVisibility(View.VISIBLE);
			refreshLayou.setVisibility(View.GONE);
			listViewResult.setVisibility(View.GONE);
			break;
		case 2:// 暂无搜索历史 以及搜索结果
			no_layout.setVisibility(View.GONE);
			ll_History.setVisibility(View.GONE);
			refreshLayou.setVisibility(View.GONE);
			listViewResult.setVisibility(View.GONE);
			break;
		case 3://显示搜索结果
			no_layout.setVisibility(View.GONE);
			ll_History.setVisibility(View.GONE);
			refreshLayou.setVisibility(View.VISIBLE);
			listViewResult.setVisibility(View.VISIBLE);
			break;
		case 4://暂无结果
			no_layout.setVisibility(View.VISIBLE);
			refreshLayou.setVisibility(View.GONE);
			listViewResult.setVisibility(View.GONE);
			ll_History.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}
	/*
	 * searchContent:(搜索关键字)
	 */

	private void searchContent(String content,int page,int type,boolean flag) {
		// Only the type of the most recent request is kept. onSuccess uses it, with footId, to
		// decide which spinner to stop and whether to clear the list.
		this.refreshtype = type;
		// Each call replaces searchId, so onSuccess only applies the reply of the newest search; a
		// reply to an older request still stops spinners but adds no rows.
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("keywords", content);
		StringBuilder url = new StringBuilder();
		url.append("https://m.service.example").append("/search/filterdoctor/");
		searchId = HttpClientUtils.getInstance().httpGet(this, url.toString(), params, flag, this);
		// footId is updated only for load-more requests, so a later refresh leaves it holding the
		// last load-more id.
		if (type == FOOT) {
			footId = searchId;
		}
	}
	/**
	 * 联网返回数据
	 */
	@Override
	public void onSuccess(boolean isSuccess, String result, int  id) {
		// Spinners are stopped before success is checked, so a failed reply does not leave them
		// running. A load-more reply stops the footer; any other reply stops the pull-to-refresh
		// indicator when the latest request was a head request.
		if (id == footId) {
			listViewResult.onLoadMoreComplete();
		} else if (refreshtype == HEAD) {
			refreshLayou.setRefreshing(false);
		}
		if(isSuccess){
			if(id == searchId){
				// 判断列表是否刷新
				if (refreshtype == HEAD) {
					// A head request replaces the rows, while a load-more reply appends to them.
					listDoctorData.clear();
				}
				// 提取下一页信息
				if (JsonUtils.hasNextpage(result)) {
					page++;
					isLoadMore = true;
				} else {
					isLoadMore = false;
				}
				// The rows parsed from the reply are merged through getDoctorList, which receives
				// the current list; if none exist afterwards, the no-result notice (type 4) is
				// shown instead of the list.
				listDoctorData = JsonUtils.getDoctorList(listDoctorData, result);
				if (listDoctorData.size() > 0) {
					searcheResult(3);
					doctorAdapter.notifyDataSetChanged();
				} else {
					searcheResult(4);
				}
			}


		}else{
			// On failure the server's error text is shown and the current list and views stay as
			// they were.
			ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
		}
	}

	/**
	 * 加载更多监听方法
	 */
	@Override
	public void onLoadMore() {
		// When the last reply reported no next page, the footer shows the no-more-data state and
		// no request is sent.
		if (isLoadMore) {
			searchContent(searchKey,page,FOOT,true);
		} else {
			listViewResult.onLoadMoreNodata();
		}

	}

	/**
	 * 下拉刷新监听方法
	 */
	@Override
	public void onRefresh() {
		// Refresh restarts at page one with the last searched keyword.
		page = 1;
		searchContent(searchKey,page,HEAD,true);
	}


	/**
	 * 页面结束中
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Ends page tracking in the analytics library and hides the keyboard when the screen is
		// left.
		MobclickAgent.onPageEnd(TAG); // 统计页面
		MobclickAgent.onPause(SearchActivity.this);
		InputMethodUtils.closeInputMethod(SearchActivity.this);

	}
	/**
	 * 页面重新显示
	 */
	@Override
	protected void onResume() {

		super.onResume();
		// Starts page tracking again and hides the keyboard each time the screen comes back.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(SearchActivity.this);
		InputMethodUtils.closeInputMethod(SearchActivity.this);

	}
	/**
	 *物理按键 返回功能
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back runs the exit animation, and the key then still goes on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			animFinsih();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 *签约按钮点击事件
	 */
	@Override
	public void click(View v) {
		// The sign button's tag holds the row position, which picks the doctor; only a doctor with
		// sign status 0 starts the sign flow, and a tap on any other row does nothing.
		int tag = (Integer) v.getTag();
		doctorData = listDoctorData.get(tag);
		signName = doctorData.getRealname(); //被签约医生的名字
		if(doctorData.getSignStatus() == 0){
			judgeSignDoctor();
		}
	}

	/**
	 *判断用户是否签约过医生
	 */
	private void judgeSignDoctor() {
		StringBuilder signDoctorUrl = new StringBuilder();
		signDoctorUrl.append("https://m.service.example").append("/doctor/getSignDoctor/");
		RequestParams perfectParams = new RequestParams();

		// The request has no parameters. A success answer leads to the profile check; any other
		// answer is parsed as the list of doctors already signed.
		HttpClientUtils.getInstance().httpGet(this,
				signDoctorUrl.toString(), perfectParams, false, new HttpRequestCallBack(){
					@Override
					public void onSuccess(boolean isSuccess, String result, int  id) {
						// Reset first, so a doctor found in an earlier sign attempt is not marked
						// unsigned by this one.
						delDoc = null;
						if(JsonUtils.isSuccess(result)){
							judgePerfect();
						}else{
							signList.clear();
							signList = JsonUtils.getDoctorList(signList,result);
							if(signList.size() > 0){
								// Looks for the signed doctor among the visible rows, so that
								// marking it unsigned later updates the shown row; if it is not
								// found, the parsed object is used. If the parsed list is empty,
								// delDoc stays null and changeDialog shows nothing.
								for(int i = 0 ; i < listDoctorData.size();i++){
									if(listDoctorData.get(i).getId().equals(signList.get(0).getId())){
										delDoc = listDoctorData.get(i);
									}
								}
								if(delDoc == null){
									delDoc = signList.get(0);
								}
							}
							changeDialog();
						}
					}
		});
	}
	/**
	 *判断用户是否填写完善资料
	 */
	private void judgePerfect() {
		StringBuilder perfectUrl = new StringBuilder();
		perfectUrl.append("https://m.service.example").append("/member/signVerifyingData/");
		RequestParams perfectParams = new RequestParams();
		HttpClientUtils.getInstance().httpGet(this,
				perfectUrl.toString(), perfectParams, false, new HttpRequestCallBack(){
					@Override
					public void onSuccess(boolean isSuccess, String result, int  id) {
						// Success goes straight to the sign request; otherwise the user is sent to
						// the information screen and no sign request is made.
						if(JsonUtils.isSuccess(result)){
							updateSign(1);
						}else{
							startActivity(BaseInformationActivity.class);
						}
					}
		});
		
	}
	/**
	 *签约网络请求
	 */
	private void updateSign(final int status) {
		StringBuilder url = new StringBuilder();
		url.append("https://m.service.example").append("/member/signStepThree/");
		RequestParams params = new RequestParams();
		params.put("doctorId", doctorData.getId());
		// Both callers pass status 1.
		params.put("status", status);
		HttpClientUtils.getInstance().httpPost(this, url.toString(), params, false, new HttpRequestCallBack(){
			@Override
			public void onSuccess(boolean isSuccess, String result, int  id) {
				if(isSuccess){
					// doctorData is the row object taken from listDoctorData, so notifying the
					// adapter below shows the new status.
					doctorData.setSignStatus(1);//签约成功
					if(delDoc != null){
						delDoc.setSignStatus(0);
					}
					// Sets isInit on both doctor-list fragments and broadcasts the sign-success
					// action for other receivers.
					AllDoctorFragment.isInit = true;
					StarDoctorFragment.isInit = true;
					sendBroadcast(new Intent().setAction(
							"com.fentedor.client.sign.doctor.success"));
					ParseSignBean successData = JsonUtils.getSignSuccessData(result);
					signDialog = new SignSuccessDialog(SearchActivity.this);
					signDialog.show();
					signDialog.setSignSuccessData(successData);
					doctorAdapter.notifyDataSetChanged();
				}else{
					ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
				}
			}
		});
	}
	/**
	 *更换签约医生的时候弹出提示框
	 */
	private void changeDialog() {
		if(delDoc != null){
			// The message names both the current doctor and the newly chosen one; confirming runs
			// updateSign with status 1 for doctorData.
			String message = "您已经签约"+delDoc.getRealname()+"医生，只能签约一位家庭医生，确认要改签为"+signName+"医生？";
			ShowDialog.showSignedDialog(this, message, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					updateSign(1);
					dialog.dismiss();
				}
			});
		}
		
	}
	/*
	 * onActivityResult:(从其他页面返回)
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 33 matches the request started from the result list. index still holds the row that was
		// opened.
		if(requestCode == 33 && resultCode == RESULT_OK){
			// On a successful return, marks the opened row as unsigned and redraws the list.
			listDoctorData.get(index).setSignStatus(0);
			doctorAdapter.notifyDataSetChanged();
		}
	}
}
