/*
 * Lets the user add a medical-history entry, or edit one passed in, and posts it to the server.
 * The caller's extras choose the history type, which sets the title and is sent as "type". The
 * extras may also carry an existing DiseaseHistory that prefills the form. Start and end dates
 * come from one shared PopupSelectMyDateWindow, which reports back through getSelectDate with
 * START or END. Saving checks the name and the date order, then posts through HttpClientUtils and
 * keeps the returned request id. onSuccess closes the page with RESULT_OK only for a successful
 * reply that carries that id.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DiseaseHistory;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.popupwindow.PopupSelectMyDateWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupSelectMyDateWindow.GetSelectDateCallBack;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class AddMedicalHistoryActivity extends BaseSwileBackActivity implements OnClickListener, GetSelectDateCallBack,
		HttpRequestCallBack {

	private EditText et_name;
	private EditText et_description;
	private Button btn_finsh;
	private TextView tvStartTime;
	private TextView tvEndTime;
	private ImageView back;
	private TextView title;
	private PopupSelectMyDateWindow selectMyDateWindow;
	/**
	 * These codes are handed to the date popup through setData and come back in getSelectDate to
	 * tell which field the picked date belongs to.
	 */
	private static final int START = 1;
	private static final int END = 2;

	private String name;
	private String description;
	private String startTime, endTime;
	/**
	 * Values 0 to 3 choose the title in setTitle; any value is sent unchanged as the "type"
	 * parameter.
	 */
	private int mediType;
	private Bundle bundle;
	/**
	 * Replaced by the "data" extra whenever extras exist, which can leave it null; a non-empty id
	 * turns the save into an edit.
	 */
	private DiseaseHistory diseaseHistory = new DiseaseHistory();
	/**
	 * Request id from the last httpPost, matched in onSuccess to recognise the reply to the save.
	 */
	private int subId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_medical_history);
		AppActivityManager.getInstance().addActivity(this);
		initViewById();
	}

	@Override
	protected void initViewById() {

		// Must run before setTitle, which writes into the title view found here.
		initViewTitle();

		bundle = getIntent().getExtras();
		if (bundle != null) {
			mediType = bundle.getInt("type");
			diseaseHistory = (DiseaseHistory) bundle.getSerializable("data");
		}

		setTitle();

		et_name = (EditText) findViewById(R.id.past_medical_history_et);
		et_description = (EditText) findViewById(R.id.family_medical_et);
		tvStartTime = (TextView) findViewById(R.id.start_time);
		tvStartTime.setOnClickListener(this);
		tvEndTime = (TextView) findViewById(R.id.end_time);
		tvEndTime.setOnClickListener(this);
		selectMyDateWindow = new PopupSelectMyDateWindow(this);
		selectMyDateWindow.setSelectDateCallBack(this);
		// Runs only after all form views are found, since it writes the passed entry into them.
		updateTxt();
	}

	@Override
	protected void initViewTitle() {
		title = (TextView) findViewById(R.id.title);
		back = (ImageView) findViewById(R.id.left);
		back.setOnClickListener(this);
		btn_finsh = (Button) findViewById(R.id.right);
		btn_finsh.setVisibility(View.VISIBLE);
		btn_finsh.setText(getString(R.string.add));
		btn_finsh.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			animFinsih();
			break;
		case R.id.right:
			addMediHistory();
			break;
		case R.id.start_time:

			// startTime and endTime are set here, in getSelectDate, and from the passed entry in
			// updateTxt.
			startTime = tvStartTime.getText().toString().trim();
			selectMyDateWindow.showAtLocation(tvStartTime, Gravity.BOTTOM, 0, 0);
			// The popup gets the field's current text and the START code, so its callback fills
			// the start field.
			selectMyDateWindow.setData(startTime, START);
			break;
		case R.id.end_time:

			endTime = tvEndTime.getText().toString().trim();
			selectMyDateWindow.showAtLocation(tvEndTime, Gravity.BOTTOM, 0, 0);
			selectMyDateWindow.setData(endTime, END);
			break;
		default:
			break;
		}
	}

	private void setTitle() {

		switch (mediType) {
		case 0:
			title.setText(R.string.basic_me_medical_history);
			break;
		case 1:
			title.setText(R.string.zb_bs);
			break;
		case 2:
			title.setText(R.string.fq_bs);
			break;
		case 3:
			title.setText(R.string.mq_bs);
			break;
		// Other values leave the title text unchanged.
		default:
			break;
		}

	}

	@Override
	public void getSelectDate(String date, int type) {

		// An empty pick changes neither the field nor its stored value.
		if (!StringUtils.isEmpty(date)) {
			switch (type) {
			case START:

				startTime = date;
				tvStartTime.setText(date);

				break;
			case END:

				endTime = date;
				tvEndTime.setText(date);

				break;
			default:
				break;
			}
		}
	}

	/**
	 * 添加病史记录
	 */
	private void addMediHistory() {
		name = et_name.getText().toString().trim();
		description = et_description.getText().toString().trim();

		if (StringUtils.isEmpty(name)) {
			ToastUtil.showMessage(R.string.write_medical_history);
			return;
		} else if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
			Date start = DateUtils.StringToDate(startTime, "yyyy-MM-dd");
			Date end = DateUtils.StringToDate(endTime, "yyyy-MM-dd");

			if (start != null && end != null) {
				if (start.getTime() > end.getTime()) {
					ToastUtil.showMessage("结束时间必须大于开始时间");
					return;
				}
			}
		}

		StringBuilder url = new StringBuilder();
		url.append("https://m.clinic-portal.example");
		RequestParams params = new RequestParams();
		params.put("name", name);
		params.put("desc", description);
		params.put("start", startTime);
		params.put("end", endTime);
		params.put("type", mediType);

		// An entry that has an id is edited under that id; otherwise a new entry is added.
		if (diseaseHistory != null && !StringUtils.isEmpty(diseaseHistory.getId())) {
			params.put("id", diseaseHistory.getId());
			url.append("/patient/diseasehistory/edit/");
		} else {
			url.append("/patient/diseasehistory/add/");
		}
		// The returned id is kept so onSuccess can ignore replies to other requests.
		subId = HttpClientUtils.getInstance().httpPost(AddMedicalHistoryActivity.this, url.toString(), params,
				R.string.saveing, this);
	}

	@Override
	public void onSuccess(boolean isSuccess, String result, int id) {
		if (isSuccess) {
			// Successful replies with a different id are ignored.
			if (id == subId) {
				ToastUtil.showMessage(R.string.save_success);
				setResult(RESULT_OK, null);
				animFinsih();
			}
		} else {
			// Any failed reply shows the error message JsonUtils extracts from the result,
			// whatever its id.
			ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
		}
	}

	private void updateTxt() {
		if (diseaseHistory != null) {
			if (!StringUtils.isEmpty(diseaseHistory.getName())) {
				et_name.setText(diseaseHistory.getName());
				et_name.setSelection(diseaseHistory.getName().length());
			}
			if (!StringUtils.isEmpty(diseaseHistory.getDesc())) {
				et_description.setText(diseaseHistory.getDesc());
				et_description.setSelection(diseaseHistory.getDesc().length());
			}
			if (!StringUtils.isEmpty(diseaseHistory.getStart())) {
				tvStartTime.setText(diseaseHistory.getStart());
				startTime = diseaseHistory.getStart();
			}
			if (!StringUtils.isEmpty(diseaseHistory.getEnd())) {
				tvEndTime.setText(diseaseHistory.getEnd());
				endTime = diseaseHistory.getEnd();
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
		// Closes the input method as the page pauses.
		InputMethodUtils.closeInputMethod(this);
	}

	/**
	 * 当返回键点击的时候，关闭当前的操作
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts the animated close, then still passes the key to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			animFinsih();
		}
		return super.onKeyDown(keyCode, event);
	}

}
