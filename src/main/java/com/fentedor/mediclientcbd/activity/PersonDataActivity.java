/*
 * Shows and edits a member's profile (phone, name, gender, birthday, ID card number and address).
 * At start the views are filled from the cached user record if there is one; otherwise the profile
 * is requested from the server and the reply is cached. Each row opens an editor screen, or a date
 * picker, and the returned value is written both to its text view and to the shared personInfo
 * field. The finish button checks personInfo for gaps, compares the screen against the
 * originalInfo snapshot, and posts only when something changed. onRequestResult uses the request
 * id returned by each send to tell the load reply from the save reply.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.PersonInfo;
import com.fentedor.mediclientcbd.model.Region;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.NetworkHelper;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.fentedor.mediclientcbd.view.DatePickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public class PersonDataActivity extends BaseSwileBackActivity implements
		View.OnClickListener, ApiResponseListener {

	// 手机
	private LinearLayout phoneLayout;
	private TextView phoneText;

	// 姓名
	private LinearLayout fullNameLayout;
	private TextView fullNameText;

	// 性别
	private LinearLayout genderLayout;
	private TextView genderText;

	// 出生日期
	private LinearLayout birthdayLayout;
	TextView birthdayText;

	// 身份证号
	private LinearLayout idCardLayout;
	private TextView idCardText;

	// 居住地址
	private LinearLayout addressLayout;
	private TextView addressText;

	// 基础健康档案
	private LinearLayout healthArchivesLayout;
	// 我的标签
	private LinearLayout myLabelLayout;

	private ImageView backButton;
	private TextView titleView;
	private Button finishButton;

	/**
	 * Rebuilt for each editor launch; it carries a "type" key and the current "value" to the
	 * editor screen.
	 */
	private Bundle extras;
	private String phoneValue;
	private String fullNameValue;
	private String idCardValue;
	private String selectedGender;
	private String selectedAddress;
	private String selectedBirthday;
	private DatePickerDialog birthdayPicker;
	private NetworkHelper userStore;
	/**
	 * Replaced by the Region objects returned from the address screen; their ids go into
	 * personInfo for the save request.
	 */
	private Region province = new Region();
	private Region city = new Region();
	private Region district = new Region();
	private Region street = new Region();
	/**
	 * Snapshot taken when the profile is displayed, with gender coded as "1"/"0", so it can be
	 * compared with the values rebuilt from the screen on finish.
	 */
	private PersonInfo originalInfo;
	/**
	 * Holds the edits. Validation and the save parameters read this object, not the text views, so
	 * every edit path must update it as well as the screen.
	 */
	PersonInfo personInfo = new PersonInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_persondata);
		initViews();
	}

	@Override
	protected final void initViews() {
		titleView = (TextView) findViewById(R.id.textView_title);
		titleView.setText(getResources().getString(
				R.string.personal_data_title));

		backButton = (ImageView) findViewById(R.id.imageView_back);
		backButton.setOnClickListener(this);

		finishButton = (Button) findViewById(R.id.button_title_right);
		finishButton.setVisibility(View.VISIBLE);
		finishButton.setText(getString(R.string.finish));
		finishButton.setOnClickListener(this);

		userStore = new NetworkHelper(this);

		phoneLayout = (LinearLayout) findViewById(R.id.personal_phone_layout);
		phoneLayout.setOnClickListener(this);
		phoneText = (TextView) findViewById(R.id.personal_phone_textview);

		fullNameLayout = (LinearLayout) findViewById(R.id.personal_full_name_layout);
		fullNameLayout.setOnClickListener(this);
		fullNameText = (TextView) findViewById(R.id.personal_full_name_textview);

		genderLayout = (LinearLayout) findViewById(R.id.personal_gender_layout);
		genderLayout.setOnClickListener(this);
		genderText = (TextView) findViewById(R.id.personal_gender_textview);

		birthdayLayout = (LinearLayout) findViewById(R.id.personal_birthday_layout);
		birthdayLayout.setOnClickListener(this);
		birthdayText = (TextView) findViewById(R.id.personal_birthday_textview);

		idCardLayout = (LinearLayout) findViewById(R.id.personal_id_card_layout);
		idCardLayout.setOnClickListener(this);
		idCardText = (TextView) findViewById(R.id.personal_id_card_textview);

		addressLayout = (LinearLayout) findViewById(R.id.personal_address_layout);
		addressLayout.setOnClickListener(this);
		addressText = (TextView) findViewById(R.id.personal_address_textview);

		healthArchivesLayout = (LinearLayout) findViewById(R.id.personal_basic_healthy_archives_layout);
		healthArchivesLayout.setOnClickListener(this);

		myLabelLayout = (LinearLayout) findViewById(R.id.personal_my_label_layout);
		myLabelLayout.setOnClickListener(this);

		// 读取缓存数据
		if (AppUtils.isNotEmpty(userStore.getUserInfo(userStore.getUserKey()))) {
			// fill returns the object to use, so its result is assigned back rather than relying
			// on the instance passed in.
			personInfo = new PersonInfo();
			personInfo = ResponseParser.fill(personInfo,
					userStore.getUserInfo(userStore.getUserKey()));
			showPersonInfo(personInfo);

		} else {
			// No cached profile: the profile is fetched instead, and the id is kept so
			// onRequestResult can match the reply to this load.
			showDefaultLoading();
			RequestParams params = new RequestParams();
			params.put("v2", userStore.getV2Param());
			// 拼接请求日志，未输出
			new StringBuilder("获取个人资料:https://m.health.example/mobile/cbd/member/public_member/info/list")
					.append(params.toString());
			loadRequestId = RequestManager.getInstance().sendRequest(this,
					"https://m.health.example/mobile/cbd/member/public_member/info/list", params, this);
			// A result of -1 is treated as a failed send. The loading dialog is closed here
			// because otherwise only onRequestResult closes it.
			if (loadRequestId==-1) {
				dismissLoading();
			}
		}
	}

	/**
	 * Copies the profile into originalInfo and the text views. Gender "男" becomes "1" and "女"
	 * becomes "0"; any other value leaves originalInfo's gender null. When personInfo is null,
	 * originalInfo stays empty and the views are left unchanged.
	 */
	private void showPersonInfo(PersonInfo personInfo) {
		originalInfo = new PersonInfo();
		if (personInfo != null) {
			originalInfo.setMobile(personInfo.getMobile());
			originalInfo.setRealName(personInfo.getRealName());
			if (AppUtils.isNotEmpty(personInfo.getGender())) {
				if (personInfo.getGender().equals("男")) {
					originalInfo.setGender("1");
				} else if (personInfo.getGender().equals("女")) {
					originalInfo.setGender("0");
				}
			}
			originalInfo.setBirthday(personInfo.getBirthday());
			originalInfo.setIdCard(personInfo.getIdCard());
			originalInfo.setAddress(personInfo.getAddress());

			phoneText.setText(personInfo.getMobile());
			fullNameText.setText(personInfo.getRealName());
			genderText.setText(personInfo.getGender());
			birthdayText.setText(personInfo.getBirthday());
			idCardText.setText(personInfo.getIdCard());
			addressText.setText(personInfo.getAddress());
		}
	}

	/**
	 * Starts at 0 until a load request is sent. It is compared against the tag of each reply.
	 */
	private int loadRequestId = 0;


	@Override
	protected final void goBack() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * Request codes 1001 to 1005 match those passed by onClick. Results other than RESULT_OK, such
	 * as a cancelled editor, change nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1001:

				if (data != null) {
					phoneText.setText(data.getExtras().getString("value"));
					personInfo.setMobile(
							data.getExtras().getString("value"));
				}
				break;
			case 1002:
				if (data != null) {
					fullNameText
							.setText(data.getExtras().getString("value"));
					personInfo.setRealName(data.getExtras().getString("value"));
				}
				break;
			case 1003:
				if (data != null) {
					idCardText.setText(data.getExtras().getString("value"));
					personInfo.setIdCard(data.getExtras().getString("value"));
				}
				break;
			case 1004:
				if (data != null) {
					genderText.setText(data.getExtras().getString("value"));
					// The gender label is turned into the code the server takes. Any other label
					// updates the view but keeps the previous code in personInfo.
					if (data.getExtras().getString("value").equals("男")) {
						personInfo.setGender("1");
					} else if (data.getExtras().getString("value").equals("女")) {
						personInfo.setGender("0");
					}

				}
				break;
			// The address is built as "province,city,district", then the street and the detail
			// text are appended when present. For example, with regions A, B, C, an empty street
			// and detail "D", it becomes "A,B,C,D".
			case 1005:
				if (data != null) {
					province = (Region) data.getExtras().getSerializable(
							"province");
					personInfo.setProvinceId(province.id);
					city = (Region) data.getExtras().getSerializable("city");
					personInfo.setCityId(city.id);
					district = (Region) data.getExtras().getSerializable(
							"district");
					personInfo.setDistrictId(district.id);
					street = (Region) data.getExtras()
							.getSerializable("street");
					personInfo.setCommunityId(street.id);
					personInfo.toString();
					String address = data.getExtras().getString("value");
					selectedAddress = province.name + "," + city.name + ","
							+ district.name;
					if (AppUtils.isNotEmpty(street.name)) {
						selectedAddress = selectedAddress + "," + street.name;
					}
					if (AppUtils.isNotEmpty(address)) {
						selectedAddress = selectedAddress + "," + address;
					}
					addressText.setText(selectedAddress);
					personInfo.setAddress(selectedAddress);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Editor rows send their current text trimmed, or an empty string when blank, and use a
	 * request code that onActivityResult switches on.
	 */
	@Override
	public void onClick(View view) {
		boolean validate;
		switch (view.getId()) {
		case R.id.personal_phone_layout:
			phoneValue = phoneText.getText().toString().trim();
			extras = new Bundle();
			extras.putString("type", "phone");

			if (AppUtils.isNotEmpty(phoneValue)) {
				extras.putString("value", phoneValue);
			} else {
				extras.putString("value", "");
			}
			openActivityForResult(EditTextInputActivity.class, extras,
					1001);
			break;
		case R.id.personal_full_name_layout:
			fullNameValue = fullNameText.getText().toString().trim();
			extras = new Bundle();
			extras.putString("type", "full_name");

			if (AppUtils.isNotEmpty(fullNameValue)) {
				extras.putString("value", fullNameValue);
			} else {
				extras.putString("value", "");
			}
			openActivityForResult(EditTextInputActivity.class, extras,
					1002);
			break;
		case R.id.personal_gender_layout:
			selectedGender = genderText.getText().toString().trim();
			extras = new Bundle();
			extras.putBoolean("single", true);
			// The selector receives the request code as its "type" and is limited to a single
			// choice.
			extras.putInt("type", 1004);
			extras.putString("title", getString(R.string.select_gender));
			if (AppUtils.isNotEmpty(selectedGender)) {
				extras.putString("value", selectedGender);
			} else {
				extras.putString("value", "");
			}
			openActivityForResult(SelectItemActivity.class, extras,
					1004);
			break;
		case R.id.personal_birthday_layout:
			selectedBirthday = birthdayText.getText().toString().trim();
			// When no birthday is set yet, the picker opens on the current date from
			// AppUtils.getNowDate.
			if (!AppUtils.isNotEmpty(selectedBirthday)) {
				selectedBirthday = AppUtils.getNowDate();
			}
			birthdayPicker = new DatePickerDialog(this, selectedBirthday);
			birthdayPicker.showAtLocation(birthdayLayout, Gravity.BOTTOM, 0, 0);
			birthdayPicker.setOnDatePickListener(new DatePickListener(this));

			break;
		case R.id.personal_id_card_layout:
			idCardValue = idCardText.getText().toString().trim();
			extras = new Bundle();
			extras.putString("type", "id_card");

			if (AppUtils.isNotEmpty(idCardValue)) {
				extras.putString("value", idCardValue);
			} else {
				extras.putString("value", "");
			}
			openActivityForResult(EditTextInputActivity.class, extras,
					1003);
			break;
		case R.id.personal_address_layout:
			Bundle dataB = new Bundle();
			// The address screen gets the whole personInfo rather than the displayed text.
			dataB.putSerializable("data", personInfo);
			openActivityForResult(SelectAddressActivity.class, dataB,
					1005);
			break;
		case R.id.personal_basic_healthy_archives_layout:
			openActivity(BasicHealthActivity.class);
			break;
		case R.id.personal_my_label_layout:
			openActivity(MyCareActivity.class);
			break;
		case R.id.imageView_back:
			goBack();
			break;
		case R.id.button_title_right:
			// Fields are checked in screen order. Only the first empty one gets a toast, because
			// each later check is an else-if.
			validate = true;
			if (!AppUtils.isNotEmpty(personInfo.getMobile())) {
				showToast("请输入手机号");
				validate = false;
			} else if (!AppUtils.isNotEmpty(personInfo.getRealName())) {
				showToast("请输入姓名");
				validate = false;
			} else if (!AppUtils.isNotEmpty(personInfo.getGender())) {
				showToast("请选择性别");
				validate = false;
			} else if (!AppUtils.isNotEmpty(personInfo.getBirthday())) {
				showToast("请选择出生日期");
				validate = false;
			} else if (!AppUtils.isNotEmpty(personInfo.getIdCard())) {
				showToast("请输入身份证号");
				validate = false;
			} else if (!AppUtils.isNotEmpty(personInfo.getAddress())) {
				showToast("请输入居住地址");
				validate = false;
			}

			if (validate) {
				// This local object shadows the field. It is built from the screen text only to
				// detect changes against originalInfo; gender stays null unless the text is
				// exactly "男" or "女".
				PersonInfo personInfo = new PersonInfo();
				personInfo.setMobile(
						phoneText.getText().toString().trim());
				personInfo
						.setRealName(fullNameText.getText().toString().trim());
				if (!genderText.getText().toString().trim().equals("")
						&& genderText.getText().toString().trim().equals("男")) {
					personInfo.setGender("1");
				}
				if (!genderText.getText().toString().trim().equals("")
						&& genderText.getText().toString().trim().equals("女")) {
					personInfo.setGender("0");
				}
				personInfo.setBirthday(birthdayText.getText()
						.toString().trim());
				personInfo.setIdCard(idCardText.getText()
						.toString());
				personInfo.setAddress(addressText.getText()
						.toString().trim());
				// Objects.equals treats two nulls as equal. For example, if only the birthday
				// differs, the whole condition fails and isChged stays true.
				boolean isChged = true;
				if (Objects.equals(originalInfo.getMobile(), personInfo.getMobile())
						&& Objects.equals(originalInfo.getRealName(),
								personInfo.getRealName())
						&& Objects.equals(originalInfo.getGender(),
								personInfo.getGender())
						&& Objects.equals(originalInfo.getBirthday(),
								personInfo.getBirthday())
						&& Objects.equals(originalInfo.getIdCard(),
								personInfo.getIdCard())
						&& Objects.equals(originalInfo.getAddress(),
								personInfo.getAddress())) {
					isChged = false;
				}
				// Nothing changed, so the screen closes without sending a request.
				if (!isChged) {
					goBack();
					return;
				}
				showLoadingDialog(getString(R.string.login_submit));

				// Parameters come from the field this.personInfo, which also carries the region
				// ids set by the address screen.
				RequestParams params = new RequestParams();
				params.put("v2", userStore.getV2Param());
				params.put("mobile",
						this.personInfo.getMobile());
				params.put("realname",
						this.personInfo.getRealName());
				// Gender may be a label or a code, since onActivityResult stores a code while a
				// filled profile may hold the label that showPersonInfo maps. Both forms are sent
				// as "1" or "0".
				if (this.personInfo.getGender().equals(
						"男") || this.personInfo.getGender().equals("1")) {
					params.put("gender", "1");
				} else if (this.personInfo.getGender()
						.equals("女") || this.personInfo.getGender().equals("0")) {
					params.put("gender", "0");
				}
				params.put("birthday",
						this.personInfo.getBirthday());
				params.put("idCard",
						this.personInfo.getIdCard());
				params.put("address",
						this.personInfo.getAddress());
				params.put("provinceId",
						this.personInfo.getProvinceId());
				params.put("cityId",
						this.personInfo.getCityId());
				params.put("districtId",
						this.personInfo.getDistrictId());
				params.put("communityId",
						this.personInfo.getCommunityId());
				// 拼接请求日志，未输出
				new StringBuilder("提交个人信息：").append(params.toString());
				// The id is kept so the reply can be routed to the save branch. A result of -1
				// closes the dialog, as in the load case.
				saveRequestId = RequestManager.getInstance().sendRequest(this,
						"https://m.health.example/mobile/cbd/member/public_member/post", params, this);
				if (saveRequestId==-1) {
					dismissLoading();
				}
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Starts at 0 like loadRequestId. Each is compared with the reply tag separately.
	 */
	private int saveRequestId = 0;

	/**
	 * Loading is dismissed before any branch. A successful reply, whether load or save, is cached
	 * under the user key together with its logonNumber. A save then leaves the screen, while a
	 * load refills personInfo and the views.
	 */
	@Override
	public final void onRequestResult(String result, boolean success, int tag) {
		dismissLoading();
		if (success) {
			if (tag==saveRequestId) {
				
				if (ResponseParser.isSuccess(result)) {
					userStore.saveUserInfo(userStore.getUserKey(), result);
					String logonNumber = ResponseParser.getString(result, "logonNumber");
					userStore.saveLogonNumber(userStore.getUserKey(), logonNumber);
					showToast("个人资料保存成功");
					goBack();
				} else {
					AppUtils.handleErrorResult(this, result);
				}
			}
			if (tag==loadRequestId) {
				// 加载个人资料
				if (ResponseParser.isSuccess(result)) {
					userStore.saveUserInfo(userStore.getUserKey(), result);
					String logonNumber = ResponseParser.getString(result, "logonNumber");
					userStore.saveLogonNumber(userStore.getUserKey(), logonNumber);
					personInfo = new PersonInfo();
					personInfo = ResponseParser.fill(personInfo,
							result);
					showPersonInfo(personInfo);

				} else {
					AppUtils.handleErrorResult(this, result);
				}
			}
		} else {

			// A transport failure only shows a toast; neither the cache nor the views change.
			showToast(getString(R.string.network_connect_error));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leaves with the slide-out animation, and the key is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 按下的如果是BACK
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes the analytics page session opened in onResume under the same page name.
		MobclickAgent.onPageEnd("PersonDataActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PersonDataActivity");
		MobclickAgent.onResume(this);
	}

	/** The picked birthday is shown; it is sent when the data is saved. */
	static class DatePickListener implements DatePickerDialog.OnDateSelectedListener {
		/**
		 * The picker writes straight into the activity's package-private birthdayText and
		 * personInfo.
		 */
		private final PersonDataActivity activity;

		DatePickListener(PersonDataActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSelectedListener(String value) {
			// An empty pick is ignored, so the existing birthday is kept.
			if (AppUtils.isNotEmpty(value)) {
				activity.birthdayText.setText(value);
				activity.personInfo.setBirthday(value);
			}
		}
	}
}
