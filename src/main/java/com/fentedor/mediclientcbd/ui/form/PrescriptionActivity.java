/*
 * Shows a web page in a hybrid WebView, loaded with the app's web cookie. It adds a bottom button
 * and a title-bar button whose roles depend on the "type" extra. With any type other than "1" the
 * screen is a viewer: the right button shares a router link that carries this screen's extras, and
 * the bottom button opens a second instance of this activity with type "1" on the print preview
 * link. With type "1" the bottom button sends the WebView to the system print service, and the
 * right button downloads and installs a print plugin APK. The title comes from the extras, or from
 * the page through setTitle when no title was passed.
 */
package com.fentedor.mediclientcbd.ui.form;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.briladex.hybrid.WebConfig;
import com.zallalio.common.base.BaseWebViewActivity;
import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppCompatActivity;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.ui.form.base.FormShareData;
import com.fentedor.mediclientcbd.ui.hybridweb.contract.HybridWebContract;
import com.fentedor.mediclientcbd.ui.hybridweb.presenter.HybridWebPresenter;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.util.HybridJsUtils;
import com.fentedor.mediclientcbd.util.PrintUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PrescriptionActivity extends BaseWebViewActivity<HybridWebContract.presenter>
        implements HybridWebContract.view {

  @BindView(R.id.container) LinearLayout llWebParent;
  @BindView(R.id.stv_take) ShapeTextView takeBtn;
  /**
   * All of these are read from the launching intent's extras in initData; type "1" selects print
   * mode and any other value selects view mode.
   */
  private String url, shareUrl, title, shareTitle, shareContent, shareIcon, router, type, printPreviewLink;
  /**
   * True only when no title extra was given, which lets setTitle use the page's own title instead.
   */
  private boolean isNeedSetTitle = false;
  private boolean isShare;
  /**
   * Title-bar right button: initTitle creates it as a hidden share icon, and in print mode
   * initData replaces it with a download icon.
   */
  private View mViewShare;

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_prescription_layout;
  }

  @Override
  protected HybridWebPresenter createPresenter() {
    return new HybridWebPresenter(this);
  }

  @Override
  protected void initData() {
    Bundle bundle = getIntent().getExtras();
    // Extras that are missing stay null, except type, which falls back to "0" whenever a bundle
    // exists.
    if (bundle != null) {
      type = bundle.getString("type", "0");
      url = bundle.getString("url");
      shareUrl = bundle.getString("shareUrl");
      title = bundle.getString("title");
      shareTitle = bundle.getString("shareTitle");
      shareContent = bundle.getString("shareContent");
      shareIcon = bundle.getString("shareIconUrl");
      isShare = bundle.getBoolean("isShare");
      printPreviewLink = bundle.getString("printPreviewLink");

    }
    if (StringUtil.isEmpty(title)) {
      isNeedSetTitle = true;
    } else {
      isNeedSetTitle = false;
      titleBar.setNavTitle(title);
    }
    // Relies on initTitle having already created mViewShare. The icon stays hidden unless the
    // caller passed isShare true.
    if (isShare) {
      mViewShare.setVisibility(View.VISIBLE);
    }
    // When only shareUrl was supplied, it also serves as the page to load.
    if (StringUtil.isEmpty(url)) {
      url = shareUrl;
    }
    MaxLog.i(TAG,"url: " + url);
    loadUrl(url, AppManager.getWebCookie());
    // In print mode the right button becomes a download icon, and onClick routes it to the plugin
    // install instead of sharing.
    if (type.equals("1")) {
      mViewShare = titleBar.setNavRightImage(R.drawable.down_image, R.id.right, this);
    }
    String printContent = type.equals("1") ? getResources().getString(R.string.print_confirm) : getResources().getString(R.string.preview_print);
    takeBtn.setText(printContent);
    // Hidden until a preview link exists. The print-mode instance gets no printPreviewLink, so
    // onPageFinished shows the button there once the page loads.
    takeBtn.setVisibility(TextUtils.isEmpty(printPreviewLink) ? View.GONE : View.VISIBLE);
    takeBtn.setOnClickListener(v -> {
      if (type.equals("1")) {
        doPrint();
      } else {
        // Example: a viewer opened with printPreviewLink "P" starts a new instance with type "1",
        // url "P" and sharing off, so that instance loads P and its button prints.
        Bundle bun = new Bundle();
        bun.putString("type", "1");
        bun.putString("title", title);
        bun.putString("url", printPreviewLink);
        bun.putBoolean("isShare", false);
        ActivityStartUtil.gotoActivity(PrescriptionActivity.this, PrescriptionActivity.class, bun);
      }
    });
  }

  /**
   * Prints what the WebView currently shows as one color job on landscape ISO A5 paper, with the
   * job named from the title plus ".pdf".
   */
  private void doPrint() {
    WebView webView = mHybridWeb.getWebCreator().getWebView();
    webView.setBackgroundColor(getResources().getColor(R.color.color_white));
    String jobName = title +".pdf";
    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
    PrintAttributes.Builder builder = new PrintAttributes.Builder();
    PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A5;
    mediaSize = mediaSize.asLandscape();
    builder.setMediaSize(mediaSize);
    builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);//需要彩色打印
    printManager.print("Print", webView.createPrintDocumentAdapter(jobName), builder.build());
  }

  @Override protected void initTitle() {
    mViewShare = titleBar.setNavRightImage(R.drawable.ic_share, R.id.right, this);
    mViewShare.setVisibility(View.GONE);
  }

  @Override protected void initView() {
    super.initView();
    HybridJsUtils.initHybridFunction(mHybridWeb);
  }


  @Override public void onClick(View v) {
    super.onClick(v);
    // R.id.right is the title-bar button created in initTitle, or in print mode the one set in
    // initData.
    if (v.getId() == R.id.right) {
      if (type.equals("1")) {
        installedPluginApp();
      } else {
        shareForm();
      }
    }
  }

  /**
   * Builds share data from the share extras, plus a router link on the printWebView route whose
   * query parameters carry every extra that initData reads.
   */
  private void shareForm() {
    FormShareData formShareData = new FormShareData();
    formShareData.setTitle(shareTitle);
    formShareData.setContent(shareContent);
    formShareData.setUrl(shareUrl);
    formShareData.setIcon(shareIcon);
    // Each value is URL-encoded and null becomes empty. For example, title "A B" and a null
    // shareTitle give "title=A+B&shareTitle=&", and the string keeps a trailing "&" after isShare.
    StringBuilder builder = new StringBuilder("medidoctor://printWebView?");
    builder.append("title").append("=").append(encodeParam(title)).append("&");
    builder.append("shareTitle").append("=").append(encodeParam(shareTitle)).append("&");
    builder.append("shareContent").append("=").append(encodeParam(shareContent)).append("&");
    builder.append("shareIconUrl").append("=").append(encodeParam(shareIcon)).append("&");
    // UTF-8 is a charset every Java platform must support, so this catch is not reached in
    // practice.
    try {
      builder.append("url").append("=").append(URLEncoder.encode(url == null ? "" : url, "UTF-8")).append("&");
      builder.append("shareUrl").append("=").append(URLEncoder.encode(shareUrl == null ? "" : shareUrl, "UTF-8")).append("&");
      builder.append("printPreviewLink").append("=").append(URLEncoder.encode(printPreviewLink == null ? "" : printPreviewLink, "UTF-8")).append("&");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    builder.append("isShare").append("=").append(isShare).append("&");
    formShareData.setRouter(builder.toString());
    MaxLog.i("shareForm: "+formShareData);
    ShareManager.getInstance().share(this, formShareData);
  }

  /**
   * Returns "" for null and falls back to the raw value if encoding fails, so callers never
   * receive null.
   */
  private static String encodeParam(String value) {
    if (value == null) {
      return "";
    }
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return value;
    }
  }

  @Override
  public ViewGroup getWebParent() {
    return llWebParent;
  }

  @Override
  public void showLoading(String loadingMsg) {
    showLoadView(loadingMsg);
  }

  @Override
  public void hideLoading() {
    hideLoadView();
  }

  @Override
  public void showEmpty(String msg) {

  }

  /**
   * Contract callback with the page title. It is ignored when the caller fixed a title through the
   * extras.
   */
  @Override
  public void setTitle(String title) {
    if (isNeedSetTitle) {
      titleBar.setNavTitle(title);
    }
  }

  @Override
  public void openFileImageChooseProcess(ValueCallback<Uri[]> uploadCallbackAboveL) {

  }

  @Override public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
    // Same visibility rule as initData, but the button also shows in print mode, whose instance
    // was started without a preview link.
    if ("1".equals(type) || !TextUtils.isEmpty(printPreviewLink)) {
      takeBtn.setVisibility(View.VISIBLE);
    }
    // Logs only whether a cookie exists for the URL, never its value.
    MaxLog.d(TAG, "cookie present: " + !TextUtils.isEmpty(WebConfig.getCookiesByUrl(url)));
  }

  @Override protected void onDestroy() {
    // Removes the JS handlers registered in initView before the base class tears down.
    HybridJsUtils.unregisterHandler(mHybridWeb);
    super.onDestroy();
  }

  /**
   * Shows a loader while PrintUtil downloads, then hands the file at PrintUtil.printApkFilePath to
   * the installer. On failure it hides the loader and shows a toast about the network.
   */
  private void installedPluginApp() {
    PrintUtil.installedApp(this, new FileDownloadCallback() {
      @Override public void onStart() {
        super.onStart();
        showLoadView("");
        MaxLog.d(BaseAppCompatActivity.TAG, "onStart()");
      }

      @Override public void onProgress(int progress, long total) {
        super.onProgress(progress, total);
        MaxLog.d(BaseAppCompatActivity.TAG, "onProgress progress: " + progress);
      }

      @Override public void onDone() {
        super.onDone();
        MaxLog.d(BaseAppCompatActivity.TAG, "onDone()");
        hideLoadView();
        AppUtil.installApk(PrescriptionActivity.this, new File(PrintUtil.printApkFilePath));
      }

      @Override public void onFailure() {
        super.onFailure();
        MaxLog.d(BaseAppCompatActivity.TAG, "onFailure()");
        hideLoadView();
        ToastUtil.normal("下载失败，请检查网络");
      }
    });

  }
}
