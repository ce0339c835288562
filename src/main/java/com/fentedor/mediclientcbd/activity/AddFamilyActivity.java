/*
 * Screen for adding a family member, or for viewing one read-only when started with type "2". The
 * nickname, gender and relationship rows open other activities for a result with request codes
 * 1001, 1004 and 10010, and onActivityResult writes each returned value into the matching text
 * view; birthday uses a date picker popup instead. Submit checks all four fields, maps the gender
 * and relationship labels to codes, posts them through RequestManager and keeps the returned id.
 * onRequestResult matches that id, then broadcasts a family-list refresh and closes on success.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.FamilyMember;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.fentedor.mediclientcbd.view.DatePickerDialog;
import com.umeng.analytics.MobclickAgent;

public class AddFamilyActivity extends BaseSwileBackActivity implements OnClickListener,
		ApiResponseListener
{
	private TextView titleTextView;
    private ImageView backImageView;
    private LinearLayout nicknameLayout,birthdayLayout,genderLayout, relationshipLayout;
    private TextView nicknameTextView, genderTextView, relationshipTextView;
    TextView birthdayTextView;
    /**
     * Read from the text views when a row is tapped, to seed the picker; submit reads the text
     * views directly.
     */
    private String nickname, birthday, gender, relationship;
    private Bundle extras;
    private Button submitButton;
    /**
     * Id of the last add request; 0 until one is sent. A -1 from RequestManager makes onClick
     * close the dialog at once.
     */
    private int pendingRequestId = 0;
    private DatePickerDialog datePickerDialog;
    /**
     * Read from the extras; only "2" switches the screen to read-only view mode.
     */
    private String type = "";
    private FamilyMember familyMember;

	@Override
	public final void onRequestResult(String response, boolean success,
			int requestId)
	{
		// The dialog is dismissed for every result, including ones whose id does not match.
		dismissLoading();
		if (success) {
			// A successful reply for any other request id does nothing beyond dismissing the
			// dialog.
			if (requestId == pendingRequestId) {
				boolean isSuccess = ResponseParser.isSuccess(response);
				if (isSuccess) {
					showToast("添加成功");
					Intent intent = new Intent();
					// Sent before goBack so a receiver registered for this action can refresh its
					// list.
					intent.setAction("msg_refresh_family_list");
					sendBroadcast(intent);
					goBack();
				} else {
					// wrong info
					AppUtils.showResponseError(this, response);
				}
			}
		} else {
			showToast(getString(R.string.network_connect_error));
		}
	}

	@Override
	protected final void initViews() {
		titleTextView = (TextView) findViewById(R.id.textView_title);
		titleTextView.setText(getResources().getString(R.string.add_family));
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(this);
		nicknameLayout = (LinearLayout) findViewById(R.id.add_family_nickname_layout);
		nicknameLayout.setOnClickListener(this);
		nicknameTextView = (TextView) findViewById(R.id.add_family_nickname_textview);
		birthdayLayout = (LinearLayout) findViewById(R.id.add_family_birthday_layout);
		birthdayLayout.setOnClickListener(this);
		birthdayTextView = (TextView) findViewById(R.id.add_family_birthday_textview);
		genderLayout = (LinearLayout) findViewById(R.id.add_family_gender_layout);
		genderLayout.setOnClickListener(this);
		genderTextView = (TextView) findViewById(R.id.add_family_gender_textview);
		relationshipLayout = (LinearLayout) findViewById(R.id.add_family_relationship_layout);
		relationshipLayout.setOnClickListener(this);
		relationshipTextView = (TextView) findViewById(R.id.add_family_relationship_textview);
		submitButton = (Button) findViewById(R.id.add_family_button);
		submitButton.setOnClickListener(this);
		
		// Extras may be absent when adding; then type stays empty and the form stays editable.
		extras = getIntent().getExtras();
        if (extras != null) {
        	familyMember = (FamilyMember) extras.getSerializable("data");
        	// When extras are present they must carry a "type" string, since equals is called on
        	// it directly below.
        	type = extras.getString("type");
        	
        	if (type.equals("2")) {
        		// View mode hides submit and disables all four rows so no picker opens; the
        		// member's nickname also becomes the title.
        		submitButton.setVisibility(View.GONE);
        		
        		FamilyMember data = familyMember;
        		
        		birthdayLayout.setEnabled(false);
        		genderLayout.setEnabled(false);
        		nicknameLayout.setEnabled(false);
        		relationshipLayout.setEnabled(false);
        		if (data!=null) {
        			titleTextView.setText(data.getNickname());
        			nicknameTextView.setText(data.getNickname());
            		birthdayTextView.setText(data.getBirthday());
            		genderTextView.setText(data.getGender());
            		relationshipTextView.setText(data.getRelationship());
				}
        		
			}
        }
	}
	
	@Override
	protected final void goBack() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker returns another result code and leaves the text unchanged.
		if (resultCode==RESULT_OK) {
			switch (requestCode) {
			case 1001:
				if (data!=null) {
					// The edited or chosen text comes back under the key "value".
					nicknameTextView.setText(data.getExtras().getString("value"));
				}
				break;
			case 1004:
				if (data!=null) {
					genderTextView.setText(data.getExtras().getString("value"));
				}
				break;
			case 10010:
				if (data!=null) {
					relationshipTextView.setText(data.getExtras().getString("value"));
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		boolean flag = false;
		switch (v.getId()) {
		case R.id.add_family_nickname_layout:
			nickname = nicknameTextView.getText().toString().trim();
			extras = new Bundle();
			extras.putString("type", "nickname");
			// An empty nickname is sent as "", so the editor receives a "value" key in both
			// branches.
			if (AppUtils.isNotEmpty(nickname)) {
				extras.putString("value", nickname);
			} else {
				extras.putString("value", "");
			}
			openActivityForResult(EditTextInputActivity.class, extras, 1001);
			break;
		case R.id.add_family_birthday_layout:
			birthday = birthdayTextView.getText().toString();
			// An empty birthday seeds the picker with the current date from
			// AppUtils.getCurrentDate.
			if (!AppUtils.isNotEmpty(birthday)) {
				birthday = AppUtils.getCurrentDate();
			}
			datePickerDialog = new DatePickerDialog(this, birthday);
			datePickerDialog.showAtLocation(birthdayLayout, Gravity.BOTTOM, 0, 0);
			// An empty selection leaves the current birthday text as it is.
			datePickerDialog.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
				@Override
				public void onSelectedListener(String value) {
					if (AppUtils.isNotEmpty(value)) {
						birthdayTextView.setText(value);
					}
				}
			});
			break;
		case R.id.add_family_gender_layout:
			gender = genderTextView.getText().toString().trim();
			extras = new Bundle();
			// Single-choice picker; 1004 goes in both as the "type" extra and as the request code,
			// so the result lands in the gender field.
			extras.putBoolean("single", true);
			extras.putInt("type", 1004);
			extras.putString("title", getString(R.string.select_gender));
			if (AppUtils.isNotEmpty(gender)) {
				extras.putString("value", gender);
			} else {
				extras.putString("value", "");
			}
			openActivityForResult(SelectItemActivity.class, extras, 1004);
			break;
		case R.id.add_family_relationship_layout:
			relationship = relationshipTextView.getText().toString().trim();
			extras = new Bundle();
			extras.putBoolean("single", true);
			extras.putInt("type", 10010);
			extras.putString("title", getString(R.string.select_relationship));
			if (AppUtils.isNotEmpty(relationship)) {
				extras.putString("value", relationship);
			} else {
				extras.putString("value", "");
			}
			openActivityForResult(SelectItemActivity.class, extras, 10010);
			break;
		case R.id.imageView_back:
			goBack();
			break;
		case R.id.add_family_button:
			// Fields are checked in the order nickname, birthday, gender, relationship; only the
			// first empty one gets a toast, and submit stops there.
			if (!AppUtils.isNotEmpty(nicknameTextView.getText().toString())) {
				showToast("请输入昵称");
			} else if (!AppUtils
					.isNotEmpty(birthdayTextView.getText().toString())) {
				showToast("请选择生日");
			} else if (!AppUtils.isNotEmpty(genderTextView.getText().toString())) {
				showToast("请选择性别");
			} else if (!AppUtils
					.isNotEmpty(relationshipTextView.getText().toString())) {
				showToast("请选择关系");
			} else {
				flag = true;
			}
			if (!flag) {
				return;
			}
			FamilyMember data = familyMember;
			
			showLoadingDialog("正在添加");
			RequestParams params = new RequestParams();
			// The v2 value comes from the NetworkHelper created in the base class onCreate.
			params.put("v2", networkHelper.getV2Param());
			params.put("aliasName", nicknameTextView.getText().toString());
			params.put("birthday", birthdayTextView.getText().toString());
			// The male label sends gender 1 and the female label sends 0; any other text sends no
			// gender parameter at all.
			if (genderTextView.getText().toString().equals("男")) {
				params.put("gender", "1");
			} else if (genderTextView.getText().toString().equals("女")) {
				params.put("gender", "0");
			}
			String relationshipStr = relationshipTextView.getText()
					.toString();
			String rel = "";
			// Labels map to 1 spouse, 2 children, 3 parents and 4 parents-in-law; any other text
			// sends an empty rel. For example, choosing the parents label sends rel=3.
			if (relationshipStr.equals("配偶")) {
				rel = "1";
			} else if (relationshipStr.equals("子女")) {
				rel = "2";
			} else if (relationshipStr.equals("父母")) {
				rel = "3";
			} else if (relationshipStr.equals("岳父母")) {
				rel = "4";
			}
			params.put("rel", rel);
			
			pendingRequestId = RequestManager.getInstance()
					.sendRequest(AddFamilyActivity.this,
							"https://m.healthapp.example/mobile/cbd/member/myFamily/add",
							params, AddFamilyActivity.this);
			new StringBuilder("添加家人:https://m.healthapp.example/mobile/cbd/member/myFamily/add?")
					.append(params.toString());
			// A -1 id is treated as not sent, so the loading dialog is closed here rather than in
			// onRequestResult.
			if (pendingRequestId == -1) {
				dismissLoading();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		// The layout must be set before initViews, which finds every row and field by id.
		setContentView(R.layout.activity_add_family);
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through goBack for the slide-out animation and is still passed on to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "AddFamilyActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( "AddFamilyActivity");
		MobclickAgent.onResume(this);
	}

}
