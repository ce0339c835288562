/*
 * Shows a web page whose URL and title come from the "url" and "tilte" intent extras; the URL is
 * resolved through AppConfig.getRequestUrl. Links open inside the same WebView. Each page start
 * arms a Timer that posts TIMEOUT to a main-looper handler after LOAD_TIMEOUT. Page finish or
 * activity destruction cancels the timer; otherwise the handler stops a load that is still
 * incomplete and shows a network error toast.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class PublicWebViewActivity extends BaseSwileBackActivity implements
		View.OnClickListener {

	WebView webView;
	private ImageView backButton;
	private TextView titleView;
	private Bundle extras;
	private String url = "";
	private String title = "";
	Timer timer;
	TimerTask timerTask;
	/**
	 * Bound to the main looper, so TIMEOUT messages sent from the Timer thread are handled on the
	 * UI thread, where the WebView can be touched.
	 */
	Handler handler = new WebHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_public_webview);
		initViews();
	}

	@Override
	protected final void initViews() {
		titleView = (TextView) findViewById(R.id.textView_title);
		titleView
				.setText(getResources().getString(R.string.about_title));
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setSingleLine(true);
		backButton = (ImageView) findViewById(R.id.imageView_back);
		backButton.setOnClickListener(this);

		extras = this.getIntent().getExtras();
		if (extras != null) {
			url = extras.getString("url");
			// The key is spelled "tilte", so callers must put the title under that exact key.
			title = extras.getString("tilte");
			titleView.setText(title);
		}
		webView = (WebView) findViewById(R.id.webView_healthy);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		webView.setWebViewClient(new WebViewClientImpl(this));

		// With no extras the url stays "" and is still passed to AppConfig.getRequestUrl.
		webView.loadUrl(AppConfig.getRequestUrl(url));

	}

	@Override
	protected final void goBack() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imageView_back:
			goBack();
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 按下的如果是BACK
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PublicWebViewActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PublicWebViewActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Cancels the timer and drops any queued TIMEOUT, so the handler does not act on this
		// activity after it is destroyed.
		cancelTimer(this);
		handler.removeMessages(WebHandler.TIMEOUT);
		super.onDestroy();
	}

	/** A page that has not loaded within this time is stopped. */
	static final long LOAD_TIMEOUT = 20 * 1000;

	/** Links open in this view; a page that takes too long is stopped by the handler. */
	static class WebViewClientImpl extends WebViewClient {
		private final PublicWebViewActivity activity;

		WebViewClientImpl(PublicWebViewActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Any earlier timer is cancelled first, so each new page or redirect leaves at most
			// one pending timeout.
			cancelTimer(activity);
			activity.timer = new Timer();
			activity.timerTask = new TimerTask() {
				@Override
				public void run() {
					activity.handler.sendEmptyMessage(WebHandler.TIMEOUT);
				}
			};
			// Fires once after 20 000 ms unless onPageFinished or onDestroy cancels it first.
			activity.timer.schedule(activity.timerTask, LOAD_TIMEOUT);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			cancelTimer(activity);
		}
	}

	/**
	 * Does nothing when no timer is armed, so it can be called repeatedly. Clearing both fields
	 * marks that nothing is pending.
	 */
	static void cancelTimer(PublicWebViewActivity activity) {
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer = null;
			activity.timerTask = null;
		}
	}

	static class WebHandler extends Handler {
		static final int TIMEOUT = 1;
		private final PublicWebViewActivity activity;

		WebHandler(PublicWebViewActivity activity) {
			super(Looper.getMainLooper());
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// The progress check leaves a page alone if it reached 100 just as the timer fired.
			if (msg.what == TIMEOUT && activity.webView.getProgress() < 100) {
				activity.webView.stopLoading();
				activity.showToast(activity.getString(R.string.network_connect_error));
			}
		}
	}
}
