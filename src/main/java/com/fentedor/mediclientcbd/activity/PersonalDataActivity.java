/*
 * Shows and edits the signed-in member's profile: avatar, name, gender, ID card, address,
 * interests, birthday, height, weight and a derived BMI. initViewById wires the views and fetches
 * the profile at once, and onSuccess routes each server reply by matching its request id against
 * getInfoId, uploadId or personalDataId. Field editors open as sub-activities with request codes 1
 * to 6, and onActivityResult copies their results into fields and labels. The avatar goes through
 * a permission check, the photo popup, gallery or camera, cropping and upload. submitInfo then
 * posts only height, weight, BMI, portrait, gender and birthday.
 */
package com.fentedor.mediclientcbd.activity;

import common.gallery.crop.CropImageActivity;
import com.fentedor.mediclientcbd.ui.personal.SelectWeightActivity;
import com.fentedor.mediclientcbd.ui.personal.CardTypeActivity;
import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.PersonalData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.constant.StrRes;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.popupwindow.PopupPhotoWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupSelectMyDateWindow;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.FileUtils;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.SelectPictureUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;
import com.niceapp.lib.tagview.widget.Tag;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功 能：个人资料功能
 */
public class PersonalDataActivity extends BaseSwileBackActivity implements
		HttpRequestCallBack, PopupSelectMyDateWindow.GetSelectDateCallBack {
	// UI
	private ImageButton ivBack;
	private TextView tvTitle, tvMyCare, tvUserName, tvUserAddress, tvHeight,
			tvWeight, tvBMI, tvUserBirth, tvCardNumber, tvCardType;
	private Button btnFinish;
	private LinearLayout layoutCard, layoutName, layoutCare,
			layoutHeight, layoutWeight, layoutBMI, layoutAddress,
			layoutBirthday;
	private CircleImageView avatar;
	private RadioGroup radioGroup;
	private RadioButton radioButton, radioMale, radioFemale;
	private PopupPhotoWindow photoWindow;
	private DatePickerDialog dialog;
	private Bundle bundle;
	/**
	 * Starts as an empty object so that onClick and the first JSON parse have something to work
	 * with; onSuccess replaces it with whatever JsonUtils.getPersonalData returns.
	 */
	private PersonalData personalData = new PersonalData();
	private List<Tag> careList = new ArrayList<Tag>();
	/**
	 * Built in onSuccess from the loaded interest list and only read by updateInfo, so it must be
	 * filled before updateInfo runs.
	 */
	private StringBuilder careBuilder;
	private SelectPictureUtils getPicture;
	/**
	 * Request code for PermissionActivity; a denial comes back to onActivityResult as
	 * RESULT_DENIED under this code.
	 */
	private static final int REQUEST_CODE = 0;
	private final String[] PERMISSIONS = new String[] { Manifest.permission.CAMERA};

	// 网络
	private int getInfoId, personalDataId, uploadId;
	// 数据
	private String sex, name, cardType, cardNumber, bmi, portrait, birthday,
			heightText, weightText;
	/**
	 * Numeric copies that judgeBMI parses out of heightText and weightText, in centimetres and
	 * kilograms.
	 */
	private float height, weight;
	private UImageLoader uImageLoader;
	private PopupSelectMyDateWindow selectMyDateWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置Layout
		setContentView(R.layout.activity_personal_data);
		AppActivityManager.getInstance().addActivity(this);
		initViewById();

	}

	@Override
	protected void initViewById() {
		initViewTitle();
		photoWindow = new PopupPhotoWindow(this, this);
		getPicture = new SelectPictureUtils(this);
		// 用户头像
		uImageLoader = new UImageLoader(PersonalDataActivity.this,
				R.mipmap.img_sign_info_photo);
		avatar = (CircleImageView) findViewById(R.id.user_avatar);
		avatar.setImageResource(R.mipmap.me_default);
		avatar.setOnClickListener(this);

		// 用户姓名
		layoutName = (LinearLayout) findViewById(R.id.name_layout);
		layoutName.setOnClickListener(this);
		tvUserName = (TextView) findViewById(R.id.user_name_tv);

		// 用户性别
		radioGroup = (RadioGroup) findViewById(R.id.sex_radiogroup);
		radioGroup.setOnCheckedChangeListener(onCheckedChangedListener);
		radioMale = (RadioButton) findViewById(R.id.radio_yes);
		radioFemale = (RadioButton) findViewById(R.id.radio_no);

		// 证件
		layoutCard = (LinearLayout) findViewById(R.id.card_layout);
		layoutCard.setOnClickListener(this);
		tvCardType = (TextView) findViewById(R.id.card_type);
		tvCardNumber = (TextView) findViewById(R.id.user_card_number_tv);

		// 个人地址
		layoutAddress = (LinearLayout) findViewById(R.id.address_layout);
		layoutAddress.setOnClickListener(this);
		tvUserAddress = (TextView) findViewById(R.id.user_detail_address_tv);

		// 关注
		layoutCare = (LinearLayout) findViewById(R.id.my_care_layout);
		layoutCare.setOnClickListener(this);
		tvMyCare = (TextView) findViewById(R.id.user_care_tv);

		// 生日

		layoutBirthday = (LinearLayout) findViewById(R.id.birthday_layout);
		layoutBirthday.setOnClickListener(this);
		tvUserBirth = (TextView) findViewById(R.id.user_birth_date_tv);

		// 身高
		layoutHeight = (LinearLayout) findViewById(R.id.height_layout);
		layoutHeight.setOnClickListener(this);
		tvHeight = (TextView) findViewById(R.id.user_height_tv);
		// 体重

		layoutWeight = (LinearLayout) findViewById(R.id.weight_layout);
		layoutWeight.setOnClickListener(this);
		tvWeight = (TextView) findViewById(R.id.user_weight_tv);

		// BMI
		layoutBMI = (LinearLayout) findViewById(R.id.bmi_layout);
		layoutBMI.setVisibility(View.GONE);
		tvBMI = (TextView) findViewById(R.id.user_bmi_tv);

		// 生日选择窗口
		selectMyDateWindow = new PopupSelectMyDateWindow(PersonalDataActivity.this);
		// The popup reports its pick through getSelectDate, which only accepts type 1 as a
		// birthday.
		selectMyDateWindow.setSelectDateCallBack(this);



		// 获取个人信息
		getInfo(true);
	}

	private void startPermissionsActivity() {
		PermissionActivity.startActivityForResult(PersonalDataActivity.this, REQUEST_CODE, PERMISSIONS);
	}
	// TOP
	@Override
	protected void initViewTitle() {
		ivBack = (ImageButton) findViewById(R.id.left);
		ivBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.title);
		tvTitle.setText(R.string.personal_data);
		btnFinish = (Button) findViewById(R.id.right);
		btnFinish.setText(R.string.finish);
		btnFinish.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			animFinsih();
			break;
		case R.id.right:
			submitInfo();
			break;
		case R.id.user_avatar:
			// Without camera permission the photo popup is not shown; PermissionActivity asks for
			// it, and a refusal shows permissionLackDialog.
			if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
				startPermissionsActivity();
			} else {
				// 个人头像
				photoWindow.show();
			}
			break;
		case R.id.name_layout://姓名
			String full_name = tvUserName.getText().toString().trim();
			bundle = new Bundle();
			bundle.putString("title", getString(R.string.real_name));
			bundle.putString("type", "full_name");
			bundle.putString("value", full_name);
			// Request code 1; the editor's result is read back from the "value" extra.
			startActivityReSult(EditTextInputActivity.class, bundle, 1);
			break;
		case R.id.height_layout: // 身高
			bundle = new Bundle();
			bundle.putInt("url", 100);
			// Request code 5; the chosen height comes back in the "height" extra without a unit.
			startActivityReSult(SelectHeightActivity.class, bundle, 5);
			break;
		case R.id.weight_layout:// 体重
			bundle = new Bundle();
			bundle.putInt("url", 100);
			// Request code 6; the chosen weight comes back in the "weight" extra without a unit.
			startActivityReSult(SelectWeightActivity.class, bundle, 6);
			break;
		case R.id.card_layout:// 证件
			bundle = new Bundle();
			bundle.putString("type", cardType);
			bundle.putString("id", cardNumber);
			startActivityReSult(CardTypeActivity.class, bundle, 2);
			break;
		case R.id.birthday_layout:// 生日
			selectMyDateWindow.showAtLocation(tvUserBirth, Gravity.BOTTOM, 0, 0);
			// Passes the current birthday so the popup can open on it; type 1 marks the pick as a
			// birthday in getSelectDate.
			selectMyDateWindow.setData(birthday, 1);
			break;
		case R.id.address_layout:// 地址
			if (personalData != null) {
				bundle = new Bundle();
				bundle.putSerializable("data", personalData);
			}
			// Request code 3; the address editor's result is not read here, and a successful
			// return triggers a fresh profile fetch instead.
			startActivityReSult(SelectAddressActivity.class, bundle, 3);
			break;
		case R.id.my_care_layout:// 关注
			if (personalData.getCareList() != null) {
				bundle = new Bundle();
				ArrayList arrayList = new ArrayList();
				arrayList.add(careList);
				bundle.putParcelableArrayList("data", arrayList);
			}
			// Request code 4; the new interest list returns as a serializable "value" extra.
			startActivityReSult(MyCareActivity.class, bundle, 4);
			break;
		// 拍照选择功能部分
		case R.id.ll_tacke_picture:
			photoWindow.dismiss();
			// Camera capture; the photo comes back under FLAG_CHOOSE_PHONE.
			getPicture.doGoToPhone(PersonalDataActivity.this);
			break;
		// 照片
		case R.id.ll_tacke_photo:
			photoWindow.dismiss();
			getPicture.doGoToImg(PersonalDataActivity.this);
			break;

		default:
			break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are processed; any other result code is ignored, except a
		// permission denial under REQUEST_CODE.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1: // 姓名
				if (data != null) {
					name = data.getStringExtra("value");
					tvUserName.setText(name);
				}
				break;
			case 2: // 证件
				if (data != null) {
					cardType = data.getStringExtra("type");
					cardNumber = data.getStringExtra("value");
					tvCardType.setText(cardType);
					// The card type is always shown, but the number label changes only when a
					// number came back; a null right drawable clears any hint icon on it.
					if (cardNumber != null) {
						Drawable drawable = null;
						tvCardNumber.setCompoundDrawablesWithIntrinsicBounds(
								null, null, drawable, null);
						tvCardNumber.setText(cardNumber);
					}

				}
				break;
			case 3: // 地址
				// Fetches without a progress dialog. The reply runs updateInfo, which resets name,
				// card, height and weight to the server's values, discarding unsaved edits to
				// those fields.
				getInfo(false);
				break;
			case 4:// 关注
				if (data != null) {
					// Rebuilds the label with a comma after every title, e.g. titles A and B give
					// "A,B,".
					careList = (List<Tag>) data.getSerializableExtra("value");
					StringBuilder str = new StringBuilder();
					for (int i = 0; i < careList.size(); i++) {
						str.append(careList.get(i).getTitle() + ",");
					}
					tvMyCare.setText(str);
				}
				break;
			case 5:// 身高
				if (data != null) {
					heightText = data.getStringExtra("height");
					if (!StringUtils.isEmpty(heightText)) {

						tvHeight.setText(heightText + "cm");
					}
				}
				// Runs even when no data came back; judgeBMI computes nothing unless both height
				// and weight text are non-empty.
				judgeBMI();
				break;
			case 6: // 体重
				if (data != null) {
					weightText = data.getStringExtra("weight");
					if (!StringUtils.isEmpty(weightText)) {

						tvWeight.setText(weightText + "kg");
					}
				}
				judgeBMI();
				break;
			case SelectPictureUtils.FLAG_CHOOSE_IMG: // 相册
				if (data != null && data.getData() != null) {
					Uri uri = data.getData();
					bundle = new Bundle();
					String path;
					// Content URIs with an authority are resolved to a file path through
					// FileUtils; otherwise the URI path is used directly.
					if (!StringUtils.isEmpty(uri.getAuthority())) {
						path = FileUtils.getUriPath(PersonalDataActivity.this, uri);
					} else {
						path = uri.getPath();
					}
					LogUtils.i(path);
					bundle.putString("path", path);
					startActivityReSult(CropImageActivity.class, bundle,
							SelectPictureUtils.FLAG_MODIFY_FINISH);

				}
				break;
			case SelectPictureUtils.FLAG_CHOOSE_PHONE: // 相机
				bundle = new Bundle();
				// The camera writes to a fixed temp file in the image cache directory, so no
				// intent data is needed here.
				File f = new File(StrRes.IMAGE_CACHE_PATH_3,
						SelectPictureUtils.localTempImageFileName);
				bundle.putString("path", f.getAbsolutePath());

				startActivityReSult(CropImageActivity.class, bundle,
						SelectPictureUtils.FLAG_MODIFY_FINISH);
				break;
			case SelectPictureUtils.FLAG_MODIFY_FINISH: // 截取图片
				if (data != null) {
					String path = data.getStringExtra("path");
					// The cropped file is uploaded; the reply reaches onSuccess under uploadId and
					// sets the portrait.
					uploadFile(path);
				}
				break;

			default:
				break;
			}
		} else if (requestCode == REQUEST_CODE && resultCode == PermissionActivity.RESULT_DENIED) {
			permissionLackDialog();
		}
		// The superclass is called for every result, including those handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void permissionLackDialog() {
		MustDialog dialog = new MustDialog(PersonalDataActivity.this);
		dialog.setMessage(R.string.no_permissions);
		dialog.setVisibleIvCancel(true);
		dialog.setNegativeButton(R.string.exit_activity, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface mDialog, int which) {
				mDialog.dismiss();
				// Leaving closes this screen, because the avatar cannot be taken without camera
				// permission.
				finish();
			}
		});
		dialog.show();
	}

	private RadioGroup.OnCheckedChangeListener onCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Reads the label of the checked button as the gender. This also fires when updateInfo
			// checks a button in code, so sex takes the server value on load.
			radioButton = (RadioButton) findViewById(radioGroup
					.getCheckedRadioButtonId());
			sex = radioButton.getText().toString();

		}
	};

	// 判定计算BMI 在体重和身高 都不为空的时候
	private void judgeBMI() {
		// With either value missing, the BMI row keeps its previous state, which is hidden until a
		// first successful computation.
		if (StringUtils.isEmpty(weightText) || StringUtils.isEmpty(heightText))
			return;

		layoutBMI.setVisibility(View.VISIBLE);
		// Values typed with a unit lose their last two characters before parsing, e.g. "170cm"
		// becomes 170. Non-numeric text makes parseFloat throw NumberFormatException.
		if (heightText.contains("cm")) {
			height = Float.parseFloat(heightText.substring(0,
					heightText.length() - 2));
		} else {
			height = Float.parseFloat(heightText);
		}
		if (weightText.contains("kg")) {
			weight = Float.parseFloat(weightText.substring(0,
					weightText.length() - 2));
		} else {
			weight = Float.parseFloat(weightText);
		}
		// Height 170 and weight 65 give 1.7 squared = 2.89, and 65 / 2.89 = 22.49, which the int
		// cast truncates to 22.
		float num = (float) height / 100;
		int count = (int) (weight / (num * num));
		// BMI 的计算公式：体重（kg）÷身高（m）^2
		bmi = "" + count;
		tvBMI.setText(bmi);
	}

	// 获取个人信息
	public void getInfo(boolean isShowDialog) {
		StringBuilder url = new StringBuilder();
		url.append("https://m.clinic-app.example").append("/member/memberInfo/");
		RequestParams params = new RequestParams();
		// The returned id is kept so onSuccess can tell this reply from the upload and submit
		// replies.
		getInfoId = HttpClientUtils.getInstance().httpGet(this, url.toString(),
				params, isShowDialog, this);
	}

	// 头像上传
	private void uploadFile(String path) {
		StringBuilder url = new StringBuilder();
		url.append("https://m.clinic-app.example").append("/upload/img/");
		RequestParams params = new RequestParams();
		// The upload is tagged as an avatar with a fixed jpg suffix, whatever format the cropped
		// file has.
		params.put("type", "头像");
		params.put("suffix", "jpg");
		File file = new File(path);
		uploadId = HttpClientUtils.getInstance().uploadFile(
				PersonalDataActivity.this, file, params, url.toString(), true,
				this);
	}

	// 提交到服务器
	private void submitInfo() {
		StringBuilder url = new StringBuilder();
		url.append("https://m.clinic-app.example").append("/member/editMember/");
		RequestParams params = new RequestParams();
		params.put("height", heightText);
		params.put("weight", weightText);
		params.put("BMI", bmi);
		// Without a new upload, the portrait loaded from the server is re-sent so the existing
		// avatar is kept.
		if (StringUtils.isEmpty(portrait) && personalData != null) {
			portrait = personalData.getUserPortrait();
		}
		params.put("portrait", portrait);
		// The portrait URL is saved to preferences before the request is sent, whether or not the
		// save succeeds.
		sharePreUtils.saveMemberUrl(portrait);
		// An empty gender is replaced with the male value so the server always gets one.
		if (!StringUtils.isEmpty(sex)) {
			params.put("gender", sex.trim()); // 性别
		} else {
			params.put("gender", "男"); // 就算不填，也要存入默认值
		}
		// birthday is set only by getSelectDate or getBirthday; a loaded birthday is displayed but
		// not copied into this field, so it stays null until the user picks a date.
		params.put("birthday", birthday);
		personalDataId = HttpClientUtils.getInstance().httpPost(this,
				url.toString(), params, R.string.saveing, this);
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
		// Hides the soft keyboard so it does not linger when the screen goes into the background.
		InputMethodUtils.closeInputMethod(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key starts the animated finish, and super.onKeyDown still receives the
			// event.
			animFinsih();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void getBirthday() {
		Calendar calendar = Calendar.getInstance();
		dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// DatePicker months are zero-based, hence the +1. Values are not zero-padded, e.g.
				// 1990-3-7.
				birthday = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
				tvUserBirth.setText(birthday);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	@Override
	public void onSuccess(boolean isSuccess, String result, int id) {
		// On failure the server's error message is shown, whatever the request was.
		if (isSuccess) {
			if (id == getInfoId) {
				// The reply is parsed into the existing object, and the interest label is prepared
				// before updateInfo reads it.
				personalData = JsonUtils.getPersonalData(personalData, result);
				if (personalData != null) {
					careList = personalData.getCareList();
					careBuilder = new StringBuilder();
					for (int i = 0; i < careList.size(); i++) {
						careBuilder.append(careList.get(i).getTitle() + ",");
					}
					updateInfo();
				}
			}
			// 头像上传结果
			if (uploadId == id) {
				String url;
				url = JsonUtils.getUploadFile(result);
				portrait = url;
				// The URL goes into both portrait, for the next submit, and personalData, so the
				// avatar redraws from it.
				personalData.setUserPortrait(url);
				uImageLoader.displayImage(personalData.getUserPortrait(), avatar);
			}
			if (id == personalDataId) {
				// The transport can report success while the JSON reports failure; the toast and
				// finish happen only when both succeed.
				if (JsonUtils.isSuccess(result)) {
					ToastUtil.showMessage("提交成功");
					defaultFinish();
				}
			}
		} else {
			ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
		}
	}

	// 更新显示
	private void updateInfo() {
		// 头像
		uImageLoader.displayImage(personalData.getUserPortrait(), avatar);
		if (!StringUtils.isEmpty(personalData.getRealName())) {
			tvUserName.setText(personalData.getRealName()); // 姓名
		}

		// 性别
		if (personalData.getGender().equals("男")) {
			radioMale.setChecked(true);
		} else if (personalData.getGender().equals("女")) {
			radioFemale.setChecked(true);
		} else {
			radioMale.setChecked(true);
		}

		// These are copied to the fields so the card editor opens with the loaded values.
		cardType = personalData.getCardType();
		cardNumber = personalData.getCardNumber();
		if (!StringUtils.isEmpty(personalData.getCardType())) {
			tvCardType.setText(personalData.getCardType()); // 证件类型
		}
		if (!StringUtils.isEmpty(personalData.getCardNumber())) {
			tvCardNumber.setText(personalData.getCardNumber()); // 证件号码
			tvCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null);
		}
		if (!StringUtils.isEmpty(personalData.getBirthday())) {
			// The server's birthday is a timestamp string, formatted here as yyyy-MM-dd for
			// display only.
			String str = DateUtils.longToTime(personalData.getBirthday(), "yyyy-MM-dd");
			tvUserBirth.setText(str); // 生日
		}
		StringBuilder address = new StringBuilder();
		// The address parts are joined with no separators, in order from province down to street
		// address.
		address.append(personalData.getProvinceName())
				.append(personalData.getCityName())
				.append(personalData.getDistrictName())
				.append(personalData.getTownName())
				.append(personalData.getCommunityName())
				.append(personalData.getAddress());

		tvUserAddress.setText(address.toString());
		tvMyCare.setText(careBuilder); // 关注
		// Server height and weight carry no unit; the labels append cm and kg, and judgeBMI then
		// derives the BMI from the raw text.
		heightText = personalData.getHeight();
		if (!StringUtils.isEmpty(heightText)) {
			tvHeight.setText(heightText + "cm"); // 身高
		}
		weightText = personalData.getWeight();
		if (!StringUtils.isEmpty(weightText)) {
			tvWeight.setText(weightText + "kg"); //体重
		}
		judgeBMI();
	}

	@Override
	public void getSelectDate(String date, int type) {
		// Empty picks are ignored, and type 1 is the only type handled, as the birthday.
		if (!StringUtils.isEmpty(date)) {
			switch (type) {
			case 1:
				birthday = date;
				tvUserBirth.setText(birthday);
				break;
			default:
				break;
			}
		}
	}
}
