/*
 * Hosts an X5 WebView screen. onCreate inflates the layout and tints the status bar, then initView
 * binds the views and initConfig sets up the settings and attaches the page and chrome clients.
 * loadUrl depends on initConfig having run, because it uses mHybridWebViewClient to set a host
 * filter from the URL before loading. onDestroy tears the WebView down, and the back key walks the
 * page history before the activity finishes.
 */
package com.valbefen.core;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valbefen.R;
import com.valbefen.utils.SdkVersionUtil;
import com.valbefen.widget.NavigationView;
import com.valbefen.widget.SafeWebView;
import com.valbefen.widget.WebViewProgressView;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import common.statusbar.StatusBarUtil;

import java.util.HashMap;

public class HybridBaseActivity extends AppCompatActivity {
	//需要加载的webView
	protected SafeWebView mHybridWebView;
	//进度条
	protected WebViewProgressView mHybridProgressbar;
	//导航栏
	protected NavigationView mHybridNavigation;
	/**
	 * Created in initConfig, and loadUrl calls it without a null check, so loadUrl must not run
	 * before initView.
	 */
	protected HybridWebViewClient mHybridWebViewClient;
	/**
	 * Built around the progress bar found in initView, so page-load progress can drive that bar.
	 */
	protected HybridWebChromeClient mHybridChromeClient;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hybrid_webview);
		StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.pickerview_topbar_title));
		initView();
	}

	protected void initView() {
		mHybridWebView = (SafeWebView) findViewById(R.id.hybridWebView);
		mHybridProgressbar = (WebViewProgressView) findViewById(R.id.hybridProgressbar);
		mHybridNavigation = (NavigationView) findViewById(R.id.hybridNavigation);
		// Must come after the three findViewById calls, because initConfig hands
		// mHybridProgressbar to the chrome client.
		initConfig(mHybridWebView);
	}


	protected void initConfig(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 不使用缓存
		settings.setCacheMode(2);
		// The user agent becomes the default string plus "-version-name" from HybridManager, for
		// example "<default UA>-1.2.0-MyApp", so pages can detect the host app from it.
		StringBuilder builder = new StringBuilder();
		builder.append(settings.getUserAgentString()).append("-")
				.append(HybridManager.getAppVersion())
				.append("-")
				.append(HybridManager.getAppName());
		settings.setUserAgentString(builder.toString());
		mHybridWebViewClient = new HybridWebViewClient(webView);
		mHybridChromeClient = new HybridWebChromeClient(mHybridProgressbar);
		webView.setWebViewClient(mHybridWebViewClient);
		webView.setWebChromeClient(mHybridChromeClient);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setHorizontalScrollBarEnabled(false); //水平不显示小方块
		webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// On KitKat and above, images load automatically and remote content debugging is on only
		// when the app is built debuggable. Older versions turn automatic image loading off.
		if (SdkVersionUtil.hasKitkat()) {
			webView.getSettings().setLoadsImagesAutomatically(true);
			WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		} else {
			webView.getSettings().setLoadsImagesAutomatically(false);
		}
		// The X5 extension may be absent, hence the null check before disabling scrollbar fading.
		IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
		if (ix5 != null) {
			ix5.setScrollBarFadingEnabled(false);
		}
	}

	protected void loadUrl(String url) {
		loadUrl(url, null);
	}

	protected void loadUrl(String url, HashMap<String, String> headers) {
		if (!TextUtils.isEmpty(url)) {
			mHybridWebViewClient.setHostFilter(Uri.parse(url).getHost());
			if (headers == null) {
				mHybridWebView.loadUrl(url);
			} else {
				mHybridWebView.loadUrl(url, headers);
			}
		}
	}

	@Override
	public boolean isDestroyed() {
		// Activity.isDestroyed exists only from API 17, so earlier versions fall back to
		// isFinishing.
		return SdkVersionUtil.hasJellyBeanMR1() ? super.isDestroyed() : isFinishing();
	}

	@Override
	protected void onDestroy() {
		if (mHybridWebView != null) {
			// Blanks the page and clears history, then detaches the view from its parent before
			// destroy. Nulling the field afterwards keeps later code from touching the destroyed
			// view.
			mHybridWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			mHybridWebView.clearHistory();
			((ViewGroup) mHybridWebView.getParent()).removeView(mHybridWebView);
			mHybridWebView.destroy();
			mHybridWebView = null;
		}
		super.onDestroy();
	}


	@Override
	public void onBackPressed() {
		Log.e("HybridWeb", "webview cangoback= " + mHybridWebView.canGoBack());
		// Back first moves through the WebView's own history, and the activity finishes only when
		// there is no earlier page.
		if(mHybridWebView.canGoBack()){
			mHybridWebView.goBack();
			Log.e("onBackPressed", "webView GoBack");
		}else{
			finish();
		}
	}
}
