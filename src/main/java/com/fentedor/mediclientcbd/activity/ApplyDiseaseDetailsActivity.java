/*
 * Read-only detail view of one disease application. It takes a DiseaseRecord serialized under
 * "data" in the launching intent and shows its full name, contact phone and disease name. The back
 * icon or back key closes it with a slide-out animation. Lifecycle hooks register it with
 * AppActivityManager and report page visits to the Umeng analytics agent.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.DiseaseRecord;
import com.umeng.analytics.MobclickAgent;

public class ApplyDiseaseDetailsActivity extends BaseSwileBackActivity implements OnClickListener {
	private TextView titleTextView;
    private ImageView backImageView;
    private TextView phoneTextView;
    private TextView nameTextView;
    private TextView diseaseTextView;
    private Bundle extras;
    private DiseaseRecord diseaseRecord;

	@Override
	protected final void initViews() {
		titleTextView = (TextView) findViewById(R.id.textView_title);
		titleTextView.setText(getResources().getString(R.string.disease_record_details));
		
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(this);
		nameTextView = (TextView) findViewById(R.id.full_name_textview);
		phoneTextView = (TextView) findViewById(R.id.contact_telephone_textview);
		diseaseTextView = (TextView) findViewById(R.id.disease_name_textview);
		
		extras = getIntent().getExtras();
		// Without extras, or without a record under "data", the three fields keep the text from
		// the layout.
		if (extras!=null) {
			diseaseRecord = (DiseaseRecord) extras.getSerializable("data");
			if (diseaseRecord!=null) {
				nameTextView.setText(diseaseRecord.getFullName());
				phoneTextView.setText(diseaseRecord.getContactPhone());
				diseaseTextView.setText(diseaseRecord.getDiseaseName());
			}
		}
	}
	
	@Override
	protected final void goBack() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			goBack();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		// The layout must be set first, since initViews finds the title, back and field views by
		// id.
		setContentView(R.layout.activity_apply_disease_details);
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key goes through goBack for the slide-out animation and is still passed on
			// to the superclass.
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page end on every pause and page start on every resume keep the analytics calls paired
		// for each visit.
		MobclickAgent.onPageEnd( "ApplyDiseaseDetailsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( "ApplyDiseaseDetailsActivity");
		MobclickAgent.onResume(this);
	}

}
