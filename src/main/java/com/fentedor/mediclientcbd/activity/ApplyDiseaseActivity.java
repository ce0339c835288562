/*
 * Screen for applying for a chronic disease program. The user picks a disease in
 * SelectTypeActivity with request code 1009, which returns its name and id, and types a contact
 * phone. Send checks the phone format and that an id was picked, then posts the id and phone with
 * the v2 parameter. An inline listener handles the reply, showing a toast and closing on success.
 * The title bar's right button opens the list of earlier applications.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.InputValidator;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.umeng.analytics.MobclickAgent;

public class ApplyDiseaseActivity extends BaseSwileBackActivity implements OnClickListener {
	private TextView titleTextView;
    private ImageView backImageView;
    private Button sendButton;
    private LinearLayout diseaseLayout;
    private EditText phoneEditText;
    private TextView diseaseTextView;
    private String diseaseName;
    private Bundle extras;
    /**
     * Empty until a picker result carries a non-empty id; send refuses while it is empty.
     */
    private String diseaseId = "";
    private Button rightButton;

	@Override
	protected final void initViews() {
		titleTextView = (TextView) findViewById(R.id.textView_title);
		titleTextView.setText(getResources().getString(R.string.select_disease));
		
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.button_title_right);
		// The title bar's right button is shown here and relabelled to open the application
		// history.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(getString(R.string.apply_record));
		rightButton.setOnClickListener(this);
		diseaseLayout = (LinearLayout) findViewById(R.id.disease_selelct_layout);
		diseaseLayout.setOnClickListener(this);
		diseaseTextView = (TextView) findViewById(R.id.disease_name_textview);
		sendButton = (Button) findViewById(R.id.button_send);
		sendButton.setOnClickListener(this);
		phoneEditText = (EditText) findViewById(R.id.contact_telephone_edittext);
	}
	
	@Override
	protected final void goBack() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode==RESULT_OK) {
			switch (requestCode) {
			case 1009:
				if (data!=null) {
					// Name and id come back together; a result with no id resets diseaseId to
					// empty even though a name is shown, so send still asks for a disease.
					diseaseTextView.setText(data.getExtras().getString("value"));
					if (AppUtils.isNotEmpty(data.getExtras().getString("id"))) {
						diseaseId = data.getExtras().getString("id");
					} else {
						diseaseId = "";
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			goBack();
			break;
		case R.id.disease_selelct_layout:
			// The current name is passed to the picker as "value", or "" when nothing has been
			// chosen yet.
			diseaseName = diseaseTextView.getText().toString().trim();
			extras = new Bundle();
			extras.putBoolean("single", true);
			// 1009 is both the "type" extra and the request code matched in onActivityResult.
			extras.putInt("type", 1009);
			extras.putString("title", getString(R.string.disease));
			if (AppUtils.isNotEmpty(diseaseName)) {
				extras.putString("value", diseaseName);
			} else {
				extras.putString("value", "");
			}
			openActivityForResult(SelectTypeActivity.class, extras, 1009);
			break;
		case R.id.button_send:
			// The phone is checked first, then the disease; each failure shows a toast and returns
			// without sending a request.
			if (!InputValidator.isPhoneNumber(phoneEditText.getText().toString().trim())) {
				showToast(getString(R.string.phone_format_error));
				return;
			}
			if (diseaseId.equals("")) {
				showToast("请选择一种慢病");
				return;
			}
			// Uses the default loading text; the inline listener below dismisses it.
			showDefaultLoading();
			RequestParams params = new RequestParams();
			params.put("v2", networkHelper.getV2Param());
			params.put("chronic_disease_id", diseaseId);
			// The trimmed phone goes out under the parameter name "concat".
			params.put("concat", phoneEditText.getText().toString().trim());
			int requestId = RequestManager.getInstance().sendRequest(
					ApplyDiseaseActivity.this,
					"https://m.healthapp.example/mobile/cbd/member/mb_drugs/add", params,
					new com.fentedor.mediclientcbd.util.ApiResponseListener() {
						@Override
						public void onRequestResult(String response,
								boolean success, int requestId) {
							// Dismissed for every outcome, so any failure toast appears without
							// the dialog.
							dismissLoading();
							if (success) {
								// A delivered reply can still report failure; ResponseParser
								// decides, and AppUtils shows the server's error from the body.
								boolean isSuccess = ResponseParser.isSuccess(response);
								if (isSuccess) {
									showToast("申请成功");
									goBack();
								} else {
									// wrong info
									AppUtils.showResponseError(
											ApplyDiseaseActivity.this,
											response);
								}
							} else {
								showToast(getString(R.string.network_connect_error));
							}

						}
					});
			// A -1 id is treated as not sent, so the dialog is closed here because no reply will
			// dismiss it.
			if (requestId == -1) {
				dismissLoading();
			}
			break;
		case R.id.button_title_right:
			// Opens the history screen with no extras, using the slide-in animation from
			// openActivity.
			openActivity(ApplyRecordDiseaseActivity.class);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_apply_disease);
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "ApplyDiseaseActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( "ApplyDiseaseActivity");
		MobclickAgent.onResume(this);
	}

}
