/*
 * Static about screen that sets its title and closes with a slide-out animation from either the
 * back icon or the back key. It registers itself with AppActivityManager on create and reports
 * page start and end to the Umeng analytics agent on resume and pause.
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
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseSwileBackActivity implements OnClickListener {
	private TextView titleTextView;
    private ImageView backImageView;

	@Override
	protected final void initViews() {
		titleTextView = (TextView) findViewById(R.id.textView_title);
		titleTextView.setText(getResources().getString(R.string.about_title));
		
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(this);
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
		// The layout must be set before initViews, which looks up the title and back views by id.
		setContentView(R.layout.activity_about);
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
		// Page end is reported on every pause and page start on every resume, so the two calls
		// pair up for each visit.
		MobclickAgent.onPageEnd( "AboutActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( "AboutActivity");
		MobclickAgent.onResume(this);
	}



}
