/*
 * Lists the packages that can be bought from the doctor whose id arrives in the "doctorId" extra.
 * A list cached through NetworkHelper is shown at once, and a fresh list request is always sent.
 * An accepted reply replaces both the cache and the shown list. Tapping an item opens
 * SelectPackageDetailsActivity with that PackageInfo and the doctorId.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import com.fentedor.mediclientcbd.bean.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.PackageListAdapter;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.NetworkHelper;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectPackagesActivity extends BaseSwileBackActivity implements OnClickListener,ApiResponseListener {

	private TextView titleText;
	private ImageView backImage;
	private ListView packageList;
	private PackageListAdapter adapter;
	/**
	 * Raw list given to the adapter and read by position in PackageItemClickListener. Each time
	 * fillList returns a list, that list replaces this one and is passed to the adapter again.
	 */
	List packages = new ArrayList();
	private NetworkHelper session;

	private Bundle args;
	
	private int listRequestId=0;
	/**
	 * Becomes true once a cached list is shown. It only decides whether the loading dialog
	 * appears.
	 */
	private boolean loaded=false;
	int doctorId=0;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		this.setContentView(R.layout.activity_select_packages);
		this.initViews();
	}


	@Override
	protected final void initViews() {
		titleText = (TextView) this.findViewById(R.id.textView_title);
		titleText.setText(this.getResources().getString(R.string.select_packages));
		backImage = (ImageView) this.findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		session = new NetworkHelper(this);
		args = this.getIntent().getExtras();
		if(args!=null){
			doctorId=args.getInt("doctorId", 0);
		}
		packageList = (ListView) this.findViewById(R.id.listview_packages);
		adapter = new PackageListAdapter(this);
		adapter.setData(packages);
		packageList.setAdapter(adapter);
		packageList.setOnItemClickListener(itemClickListener);
		// The cached reply string is parsed into the same list type as a fresh reply. A null
		// result leaves loaded false.
		if(AppUtils.isNotEmpty(session.getPackageList())){
			packages=ResponseParser.fillList(packages, session.getPackageList(), PackageInfo.class);
			if(packages!=null){
				adapter.setData(packages);
				loaded=true;
			}
		}
		// The spinner shows only when there is no cache, but the request below is sent either way
		// so cached data gets refreshed.
		if(!loaded){
			this.showDefaultLoading();
		}
		RequestParams params = new RequestParams();
		listRequestId=RequestManager.getInstance().sendRequest(this, "http://m.health-app.example/mobile/v3/persion/package/packagelist", params, this);
		// A return of -1 is treated as not sent, so any loading dialog is closed here.
		if (listRequestId == -1) {
			this.dismissLoading();
		}
	}



	@Override
	protected final void goBack(){
		this.finish();
		this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			this.goBack();
			break;
		default:
			break;
		}
	}

	/**
	 * Initialised when the object is constructed, before onCreate, so it is non-null when
	 * initViews attaches it.
	 */
	private AdapterView.OnItemClickListener itemClickListener= new PackageItemClickListener(this);

	@Override
	public final void onRequestResult(String result, boolean isSuccess, int requestID) {
		this.dismissLoading();
		if (isSuccess) {
			if(requestID==listRequestId){
				if(ResponseParser.isSuccess(result)){
					// The raw reply is cached before parsing, so the next visit can show it
					// immediately.
					session.savePackageList(result);
					packages.clear();
					// The list is emptied first, so the reply's entries start from an empty list
					// rather than after the cached ones.
					packages=ResponseParser.fillList(packages, result, PackageInfo.class);
					if(packages!=null){
						adapter.setData(packages);
					}
				}else{
					AppUtils.showErrorMessage(SelectPackagesActivity.this, result);
				}
			}
		} else {
			this.showToast(getString(R.string.network_connect_error));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.goBack();
		}
		return super.onKeyDown(keyCode, event);

	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SelectPackagesActivity");
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SelectPackagesActivity");
		MobclickAgent.onResume(this);
	}

	/** A package opens its details, with the doctor it is bought from. */
	static class PackageItemClickListener implements AdapterView.OnItemClickListener {
		private final SelectPackagesActivity activity;

		PackageItemClickListener(SelectPackagesActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Bundle bundle = new Bundle();
			// The position indexes the same list the adapter was last given, so the tapped row and
			// the passed PackageInfo match.
			bundle.putSerializable("data", (PackageInfo) activity.packages.get(position));
			bundle.putInt("doctorId", activity.doctorId);
			activity.openActivityWithData(SelectPackageDetailsActivity.class, bundle);
		}
	}
}
