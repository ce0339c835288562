/*
 * Abstract base for swipe-to-go-back screens, extending SwipeBackActivity, that the activities
 * here build on. It starts other activities with optional extras, with or without a request code,
 * and shows toasts and a loading dialog kept in one field. It can also switch an in-layout loading
 * panel between spinner and retry button. onCreate creates the NetworkHelper that subclasses read
 * when building request parameters, then wires the panel only if it is already in the view
 * hierarchy; its retry button calls goBack.
 */
package com.fentedor.mediclient.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.dialog.LoadingDialog;
import com.fentedor.mediclientcbd.util.NetworkHelper;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 支持滑动返回的Activity基类
 */
public abstract class BaseSwileBackActivity extends SwipeBackActivity {
	
	private LinearLayout loadingLayout;
	private ProgressBar loadingProgressBar;
	private Button retryButton;
	
	/**
	 * Subclasses find and wire their views here; the activities here call it from onCreate after
	 * setContentView.
	 */
	protected abstract void initViews();

	/**
	 * Called by the retry button and by subclasses; the subclasses here finish with a slide-out
	 * animation.
	 */
	protected abstract void goBack();
	
	private LoadingDialog progressDialog;
	
	/**
	 * Created in onCreate, so it is null until super.onCreate has run; subclasses use it for the
	 * v2 request parameter.
	 */
	public NetworkHelper networkHelper;

	/**
	 * 打开一个新的界面
	 */
	public final void openActivity(Class<?> clss) {
		openActivityWithData(clss, null);
		// The slide-in animation is set right after startActivity so it applies to this
		// transition; openActivityWithData on its own keeps the default animation.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * 打开一个附带参数的新的界面
	 */
	public final void openActivityWithData(Class<?> clss, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, clss);
		// A null bundle starts the activity with no extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * 打开一个需要返回值的新的界面
	 * 
	 * @param requestCode
	 *            请求码用于区分每次请求
	 */
	protected final void openActivityForResult(Class<?> clss, Bundle bundle,
			int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, clss);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The requestCode comes back in onActivityResult so a subclass can tell which screen
		// answered, for example 1004 for the gender picker in AddFamilyActivity.
		startActivityForResult(intent, requestCode);
	}
	
	public final void hideLoading() {
		if (loadingLayout!=null) {
			loadingLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示提示消息
	 */
	public final void showToast(String info)
	{
		try {Toast.makeText(this, info, Toast.LENGTH_SHORT).show();} catch (Exception e) {}	
		
	}
	
	/**
	 * Always shows the panel when it exists; true shows the spinner and hides retry, false does
	 * the reverse. The swap is skipped unless both the spinner and the button were found.
	 */
	public final void setLoadingState(boolean enable) {
		if (loadingLayout!=null) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
		if (loadingProgressBar!=null&&retryButton!=null) {
			if (enable) {
				loadingProgressBar.setVisibility(View.VISIBLE);
				retryButton.setVisibility(View.GONE);
			} else {
				loadingProgressBar.setVisibility(View.GONE);
				retryButton.setVisibility(View.VISIBLE);
			}
		}
    }
	
	/**
	 * 显示进度条
	 * @param text 提示信息显示的文本
	 */
	public final void showLoadingDialog(String text)
	{
		// Reuses the held dialog; the message is replaced on every call, so a reused dialog shows
		// the new text.
		if (progressDialog == null)
		{
			progressDialog = LoadingDialog.create(this);
		}
		LoadingDialog.setMessage(text);
		progressDialog.show();
	}
	
	/**
	 * 显示提示消息，不捕获异常
	 */
	public final void showShortToast(String info)
	{
		// Unlike showToast, any exception here reaches the caller.
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 显示进度条，使用默认的加载提示文本
	 */
	public final void showDefaultLoading()
	{
		if (progressDialog == null)
		{
			progressDialog = LoadingDialog.create(this);
		}
		LoadingDialog.setMessage(getString(R.string.loading));
		progressDialog.show();
	}
	
	/**
	 * 消失进度条
	 */
	public final void dismissLoading()
	{
		// Dismiss errors are swallowed; the field is cleared only when dismiss returns normally,
		// so a throwing dialog stays held.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			
		} catch (Exception e) {
			
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		networkHelper = new NetworkHelper(this);
        
        DisplayMetrics dm = new DisplayMetrics(); 
        getWindowManager().getDefaultDisplay().getMetrics(dm); 
        int screenWidth = dm.widthPixels; 
        int screenHeight= dm.heightPixels; 
        float density =dm.density;
        
        // Null unless the content view is already set; then the spinner, retry button and its
        // listener are not wired.
        loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
        if (loadingLayout != null) {
        	loadingLayout.setVisibility(View.GONE);
            loadingProgressBar = (ProgressBar) findViewById(R.id.progressBar_loading);
            retryButton = (Button) findViewById(R.id.button_retry);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
            }
        }
	}

}
