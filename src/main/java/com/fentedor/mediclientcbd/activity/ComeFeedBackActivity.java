/*
 * Shows a single feedback record fetched by the abstractId extra. initViewById binds the text
 * views and an image grid, then getData sends one GET and keeps its request id in httpId.
 * onSuccess accepts a successful response only when it carries that id, takes the first parsed
 * FeedBack, appends its image paths to list and calls show to fill the texts. The grid adapter
 * holds the same list instance, so adding to list and notifying is how the images appear. Tapping
 * a cell hands that list to ImageBrowserActivity.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.ui.ImageBrowserActivity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.FeedBackAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.FeedBack;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.MediGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我来反馈
 */
public class ComeFeedBackActivity extends BaseSwileBackActivity implements HttpRequestCallBack {
	  
	private ImageView ib_back;
	private TextView tv_title;

	/**
	 * Parsed feedback records; only the first element is ever displayed.
	 */
	private List<FeedBack> datas = new ArrayList<FeedBack>();
	/**
	 * Image paths shared by reference with the grid adapter and the image browser bundle; it is
	 * created as an ArrayList, so the cast in OnItemListener holds.
	 */
	private List<String> list = new ArrayList<String>(); 
	private FeedBack data = new FeedBack();
	
	/**
	 * Id returned by httpGet, compared in onSuccess to pick out this screen's response.
	 */
	private int httpId;
	private Bundle bundle;
	private MediGridView gridView;
	private FeedBackAdapter adapter;
	
	private String abstractId;
	private TextView tvContact;
	private TextView tvContactTel;
	private TextView tvHistoryTaking;
	private TextView tvSupplementaryInformation;
	private TextView tvDiagnosisResult;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_come_feed_back);
		
		initViewById();
		
	}

	@Override
	protected void initViewById() {
		initViewTitle();
		
		// Without extras, abstractId stays null and the request is still sent.
		bundle = this.getIntent().getExtras();
		if(bundle!=null){
			abstractId=bundle.getString("abstractId");
		}  
		
		adapter = new FeedBackAdapter(this);
		adapter.setDatas(list);
		
	    tvContact=(TextView)findViewById(R.id.tv_contact);
	    tvContactTel=(TextView)findViewById(R.id.tv_contact_tele);
	    tvHistoryTaking=(TextView)findViewById(R.id.tv_medical_history_collection);
	    tvSupplementaryInformation=(TextView)findViewById(R.id.tv_supplementary_information);
	    tvDiagnosisResult=(TextView)findViewById(R.id.tv_diagnosis_and_conclusion);
	    
		gridView=(MediGridView)findViewById(R.id.gridview);
		
		adapter.setDatas(list); 
		gridView.setAdapter(adapter); 
		gridView.setOnItemClickListener(new OnItemListener());
		  
		// Runs last, after every view and the adapter exist, because show writes into them when
		// the response arrives.
		getData();
		
	}
  
	@Override
	protected void initViewTitle() {
		ib_back=(ImageView)this.findViewById(R.id.left);
		ib_back.setOnClickListener(this);
		tv_title=(TextView)this.findViewById(R.id.title);
		tv_title.setText(R.string.door_feed_back);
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
	
	private void getData(){
		StringBuilder url = new StringBuilder();
		url.append("https://m.clinic.example").append(
				"/doctor/feedback/get/");
		RequestParams params = new RequestParams();
		params.put("abstractId", abstractId); 
		httpId=HttpClientUtils.getInstance().httpGet(this,url.toString(),params,true,this); 
	}    
	 
	@Override
	public void onSuccess(boolean isSuccess, String result,int id) {
		// A failed response shows the server error whatever its id; a successful one is used only
		// when the id matches.
		if(isSuccess){
			if(id==httpId){
				datas.clear(); 
				datas=JsonUtils.getDoorFeedBack(datas, result);
				// An empty parse leaves the fields blank and the grid empty, and no message is
				// shown.
				if(datas.size()>0){
					data=datas.get(0);
					list.addAll(data.getImageList());
					show();
				} 
			}  
		}else{
			ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
		} 
 }     
		 
	/**
	 * 显示
	 */
	private void show(){
		tvContact.setText(data.getName()); 
		tvContactTel.setText(data.getPhone());
		tvHistoryTaking.setText(data.getSymptom());
		tvSupplementaryInformation.setText(data.getExtInfo());
		tvDiagnosisResult.setText(data.getDiagnose());
		 
		// The grid is notified only when there are images to show.
		if(list.size()>0){
			adapter.notifyDataSetChanged();
		}
		
	}    

	class OnItemListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) { 
			bundle = new Bundle();
			// The index sent is position plus one, so tapping the first cell passes 1 and the
			// third passes 3; this also replaces the extras reference that initViewById stored in
			// bundle.
			bundle.putStringArrayList("path",(ArrayList<String>) list);  
			bundle.putInt("index",  position+1);
			startActivity(ImageBrowserActivity.class, bundle);
		}

	}  

	  
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
		// Closes the soft keyboard whenever the screen is paused.
		InputMethodUtils.closeInputMethod(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// animFinsih runs and the event still goes to super.onKeyDown, so the default back
			// handling also applies.
			animFinsih();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
