/*
 * Drives a form for a user's basic health status: a yes/no drug-allergy question with a free-text
 * drug field, and a yes/no exposure question with a multi-select list built from a string array.
 * On start it fills the form from the cached health info for the current user, or fetches it from
 * the server when no cache exists. Radio and list listeners update the status fields and
 * selections in place. The finish button compares the input with the loaded HealthInfo and posts
 * only when something changed. Server replies arrive in onRequestResult and are told apart by the
 * request ids stored when each request was sent.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.adapter.ExposeHistoryAdapter;
import com.fentedor.mediclientcbd.model.ExposeHistoryItem;
import com.fentedor.mediclientcbd.model.HealthInfo;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本健康状况
 */
public class BasicHealthActivity extends BaseSwileBackActivity implements
		View.OnClickListener, ApiResponseListener {
	private TextView titleView;
	private ImageView backImage;
	private Button finishButton;
	private LinearLayout medicalHistoryLayout; // 我的诊断
	private LinearLayout familyHistoryLayout; // 家族遗传病史
	LinearLayout drugNameLayout; // 药物名称布局
	LinearLayout exposeHistoryLayout; // 暴露史布局
	private Bundle extras;
	private RadioGroup drugAllergyGroup;
	private RadioGroup exposeHistoryGroup;
	RadioButton allergyYesButton; // 药物过敏是
	RadioButton allergyNoButton; // 药物过敏否
	RadioButton exposeYesButton; // 暴露史是
	RadioButton exposeNoButton; // 暴露史否
	private EditText medicalHistoryNameInput; // 过敏药物名称
	private ListView exposeHistoryList; // 暴露史ListView
	ExposeHistoryAdapter exposeHistoryAdapter;
	private HealthInfo healthInfo;
	List exposeHistoryItems = new ArrayList();
	int exposeStatus = 1; // 是否有暴露史; 1,否；2,是
	int allergyStatus = 1; // 药物过敏标识1没有，2有
	private String exposeHistoryIds; // 暴露史Id
	private String allergyInput;
	/**
	 * Request ids returned by RequestManager; onRequestResult compares the incoming id against
	 * these to tell a post reply from a fetch reply.
	 */
	private int postRequestId = 0;
	private int getRequestId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_basic_healthy);
        initViews();
	}

	@Override
	protected final void goBack() {
		finish();
		overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BasicHealthActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BasicHealthActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected final void initViews() {
		// Views must be bound before the load at the end of this method, because fillForm writes
		// to them.
		titleView = (TextView) findViewById(R.id.textView_title);

		titleView.setText(getResources().getString(
				R.string.basic_healthy_title));
		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		finishButton = (Button) findViewById(R.id.button_title_right); // 完成
		finishButton.setVisibility(View.VISIBLE);
		finishButton.setText(getString(R.string.finish));
		finishButton.setOnClickListener(this);

		medicalHistoryLayout = (LinearLayout) findViewById(R.id.
				basic_me_medical_history_layout);
		medicalHistoryLayout.setOnClickListener(this);
		familyHistoryLayout = (LinearLayout) findViewById(R.id.
				basic_family_history_layout);
		familyHistoryLayout.setOnClickListener(this);
		medicalHistoryNameInput = (EditText) findViewById(R.id.
				add_medical_history_name);

		drugNameLayout = (LinearLayout) findViewById(R.id.
				basic_drug_name_layout);
		drugAllergyGroup = (RadioGroup) findViewById(R.id.
				basic_drug_allergy_radiogroup);
		allergyYesButton = (RadioButton) findViewById(R.id.
				radio_yes);
		allergyNoButton = (RadioButton) findViewById(R.id.
				radio_no);
		drugAllergyGroup
				.setOnCheckedChangeListener(new AllergyCheckListener(
						BasicHealthActivity.this));

		exposeHistoryLayout = (LinearLayout) findViewById(R.id.
				basic_expose_history_layout);
		exposeHistoryGroup = (RadioGroup) findViewById(R.id.
				basic_expose_history_radiogroup);
		exposeYesButton = (RadioButton) findViewById(R.id.
				radio_expose_history_yes);
		exposeNoButton = (RadioButton) findViewById(R.id.
				radio_expose_history_no);

		exposeHistoryAdapter = new ExposeHistoryAdapter(
				BasicHealthActivity.this);
		exposeHistoryList = (ListView) findViewById(R.id.
				listView_expose_history);
		exposeHistoryAdapter.setEditable(false);
		// The list is given to the adapter here while it is still empty, and again below once the
		// field points to the filled list.
		exposeHistoryAdapter.setData(exposeHistoryItems);
		exposeHistoryList.setAdapter(exposeHistoryAdapter);
		String[] array_expose = getResources().getStringArray(
				R.array.expose_history);
		List historyItems = new ArrayList();
		// Each exposure id is its 1-based position in the resource array as a string, e.g. the
		// third entry gets "3". Server ids are matched against these strings, so reordering the
		// array changes which items the saved ids select.
		for (int i = 0; i < array_expose.length; i++) {
			ExposeHistoryItem item = new ExposeHistoryItem();
			item.setName(array_expose[i]);
			item.setId(i + 1 + "");
			item.setSelected(false);
			historyItems.add(item);
		}
		// The field now refers to a new list, so it is handed to the adapter again; the item click
		// listener also reads this field.
		exposeHistoryItems = historyItems;
		exposeHistoryAdapter.setData(exposeHistoryItems);
		exposeHistoryAdapter.notifyDataSetChanged();
		exposeHistoryGroup
				.setOnCheckedChangeListener(new ExposeCheckListener(
						BasicHealthActivity.this));
		exposeHistoryList.setOnItemClickListener(new ExposeItemClickListener(
				BasicHealthActivity.this));

		// Empty strings give the change check in onClick something to compare against when nothing
		// has been loaded yet.
		healthInfo = new HealthInfo();
		healthInfo.setExposeIds("");
		healthInfo.setAllergies("");

		// 有本地缓存时直接填表，否则从服务器获取
		if (AppUtils.isNotEmpty(networkHelper.getHealthInfo(networkHelper.getUserId()))) {
			// The cached value is a stored server reply for this user id; it is parsed into a
			// fresh HealthInfo and no request is made.
			healthInfo = new HealthInfo();
			healthInfo = ResponseParser.fill(healthInfo, networkHelper.getHealthInfo(networkHelper.getUserId()));
			fillForm(healthInfo);
		} else {
			showDefaultLoading();
			RequestParams params = new RequestParams();
			params.put("v2", networkHelper.getToken());
			new StringBuilder(
					"获取健康信息:https://m.healthapp.example/mobile/cbd/member/health/info/list?")
					.append(params.toString());

			getRequestId = RequestManager.getInstance().sendRequest(
					BasicHealthActivity.this,
					"https://m.healthapp.example/mobile/cbd/member/health/info/list",
					params, this);
			// A return of -1 is treated as no request sent, so no callback will dismiss the
			// loading indicator; it is dismissed here.
			if (getRequestId == -1) {
				dismissLoading();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			goBack();
			break;
		
		case R.id.button_title_right:// 完成
			// Status 1 means "no" for both questions. When both are 1 and neither was loaded as
			// yes, the screen closes without posting.
			if (exposeStatus == 1 && allergyStatus == 1
					&& healthInfo.getExposeStatus() != 2
					&& healthInfo.getAllergyStatus() != 2) {
				goBack();
			} else {
				// The trimmed text and the adapter's selected-id string are compared with the
				// loaded values by exact string equality, so any difference in text or id
				// formatting counts as a change and leads to a post.
				allergyInput = medicalHistoryNameInput.getText()
						.toString().trim();
				exposeHistoryIds = exposeHistoryAdapter.getSelectedIds();
				// The current input is compared with the last loaded values, and the post is
				// skipped when neither the statuses, the allergies nor the exposure ids changed.
				if (healthInfo.getAllergies().equals(allergyInput)
						&& healthInfo.getExposeIds().equals(exposeHistoryIds)
						&& healthInfo.getAllergyStatus() == allergyStatus
						&& healthInfo.getExposeStatus() == exposeStatus) {
					goBack();
				} else {
					postBasicHealthInfo(exposeStatus, allergyInput,
							exposeHistoryIds);
				}
			}
			break;
		case R.id.basic_me_medical_history_layout: // 我的诊断
			extras = new Bundle();
			extras.putInt("type", 1006);
			extras.putString("value",
					getString(R.string.basic_me_medical_history));
			extras.putString("f_type", "0");
			// The bundle carries the screen title plus the type and f_type values for
			// MedicalHistoryActivity.
			openActivityWithData(MedicalHistoryActivity.class, extras);
			break;
		case R.id.basic_family_history_layout: // 家族遗传病史
			openActivity(FamilyTypeActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * 提交基本健康状况
	 */
	private void postBasicHealthInfo(int isDegnosis, String allergyName,
			String exposeIds) {

		showDefaultLoading();
		RequestParams params = new RequestParams();
		params.put("v2", networkHelper.getToken());
		// is_bl receives the first argument, which onClick passes as the exposure status, 1 or 2.
		params.put("is_bl", isDegnosis + "");
		params.put("allergies", allergyName);
		params.put("mapping_id", exposeIds);
		// The result of this builder is not used; only the params built above are sent.
		new StringBuilder(
				"健康状况信息:https://m.healthapp.example/mobile/cbd/member/health/post?")
				.append(params.toString());

		postRequestId = RequestManager.getInstance().sendRequest(
				BasicHealthActivity.this,
				"https://m.healthapp.example/mobile/cbd/member/health/post",
				params, this);
		// Same -1 handling as the fetch in initViews: with no request sent, the loading indicator
		// would otherwise stay up.
		if (postRequestId == -1) {
			dismissLoading();
		}
	}

	/**
	 * 填表
	 */
	private void fillForm(HealthInfo item) {

		if (item != null) {
			// Statuses are copied before the buttons are checked. Checking a radio button also
			// fires its group listener, which sets the same status and the matching layout
			// visibility.
			exposeStatus = item.getExposeStatus();
			allergyStatus = item.getAllergyStatus();
			// 药物过敏
			if (item.getAllergyStatus() == 2) {
				allergyYesButton.setChecked(true);
				drugNameLayout.setVisibility(View.VISIBLE);
				medicalHistoryNameInput
						.setText(AppUtils.formatText(item.getAllergies()));
				// The cursor is placed at the end of the text. The trimmed length never exceeds
				// the full length, so the index stays in range.
				if (medicalHistoryNameInput.getText().toString()
						.trim().length() > 0) {
					medicalHistoryNameInput.setSelection(medicalHistoryNameInput
							.getText().toString().trim().length());
				}
			} else if (item.getAllergyStatus() == 1) {
				allergyNoButton.setChecked(true);
				drugNameLayout.setVisibility(View.GONE);
			}
			// 暴露史
			if (item.getExposeStatus() == 1) {
				exposeNoButton.setChecked(true);
				exposeHistoryLayout.setVisibility(View.GONE);
			} else if (item.getExposeStatus() == 2) {
				exposeYesButton.setChecked(true);
				exposeHistoryLayout.setVisibility(View.VISIBLE);
				// Each saved id is compared with every item id. With saved ids "2,3", the items at
				// indices 1 and 2 become selected, and ids with no matching item are ignored.
				if (AppUtils.isNotEmpty(item.getExposeIds())) {
					String[] exposeHistoryIds = item.getExposeIds().split(
							",");
					for (int i = 0; i < exposeHistoryItems.size(); i++) {
						for (int j = 0; j < exposeHistoryIds.length; j++) {
							if (((ExposeHistoryItem) exposeHistoryItems
									.get(i)).getId().equals(
									exposeHistoryIds[j])) {
								((ExposeHistoryItem) exposeHistoryItems
										.get(i)).setSelected(true);
							}
						}
					}
					exposeHistoryAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onRequestResult(String body, boolean isSucess, int what) {

		// The loading indicator is dismissed on every callback, whether it succeeded or failed.
		dismissLoading();
		if (isSucess) {
			if (what == postRequestId) {
				if (ResponseParser.isSuccess(body)) {
					showToast("提交成功");
					// The reply body becomes the new cache for this user, so the next opening
					// fills the form from it without a fetch.
					networkHelper.saveHealthInfo(
							networkHelper.getUserId(), body);
					goBack();
				} else {
					AppUtils.showErrorMessage(BasicHealthActivity.this,
							body);
				}
			}

			if (what == getRequestId) {
				if (ResponseParser.isSuccess(body)) {
					networkHelper.saveHealthInfo(
							networkHelper.getUserId(), body);
					// The reply is parsed into the existing healthInfo, which then serves as the
					// baseline for the change check on finish.
					healthInfo = ResponseParser.fill(healthInfo, body);
					fillForm(healthInfo);
				} else {
					AppUtils.showErrorMessage(BasicHealthActivity.this,
							body);
				}
			}
		} else {
			// A failed transport only shows a toast; the form and the loaded values stay as they
			// were.
			showToast(getString(R.string.network_connect_error));
		}
	}

	/** Yes shows the field for the drug names; no hides it. */
	static class AllergyCheckListener implements RadioGroup.OnCheckedChangeListener {
		private final BasicHealthActivity activity;

		AllergyCheckListener(BasicHealthActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			boolean yes = checkedId == R.id.radio_yes;
			// A yes selection stores 2, anything else stores 1, matching the codes used by
			// fillForm and the finish check.
			activity.allergyStatus = yes ? 2 : 1;
			activity.drugNameLayout.setVisibility(yes ? View.VISIBLE : View.GONE);
		}
	}

	/** Yes shows the list of exposures to pick from; no hides it. */
	static class ExposeCheckListener implements RadioGroup.OnCheckedChangeListener {
		private final BasicHealthActivity activity;

		ExposeCheckListener(BasicHealthActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			boolean yes = checkedId == R.id.radio_expose_history_yes;
			// As with allergies, a yes selection stores 2 and anything else stores 1. Hiding the
			// list does not clear its selections, so they are still read by getSelectedIds on
			// finish.
			activity.exposeStatus = yes ? 2 : 1;
			activity.exposeHistoryLayout.setVisibility(yes ? View.VISIBLE : View.GONE);
		}
	}

	/** A tap picks an exposure or drops it. */
	static class ExposeItemClickListener implements AdapterView.OnItemClickListener {
		private final BasicHealthActivity activity;

		ExposeItemClickListener(BasicHealthActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The click position is used directly as an index into exposeHistoryItems, the list
			// the adapter shows; each tap flips that item's selected flag and redraws the list.
			ExposeHistoryItem item = (ExposeHistoryItem) activity.exposeHistoryItems.get(position);
			item.setSelected(!item.isSelected());
			activity.exposeHistoryAdapter.notifyDataSetChanged();
		}
	}
}
