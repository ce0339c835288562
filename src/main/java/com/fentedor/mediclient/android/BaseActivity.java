/*
 * Abstract activity base that gives subclasses a toast helper, a single reusable loading dialog,
 * and an optional in-layout loading panel whose retry button calls loadData again. onCreate builds
 * a NetworkHelper for this activity and reads the display metrics. It then wires the panel only if
 * R.id.layout_loading is already in the view hierarchy when onCreate runs.
 */
package com.fentedor.mediclient.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.dialog.LoadingDialog;
import com.fentedor.mediclientcbd.util.NetworkHelper;

public abstract class BaseActivity extends Activity {
	
	private LinearLayout loadingLayout;
	private Button retryButton;
	
	/**
	 * Subclasses load their content here; the retry button in the loading panel calls it again.
	 */
	protected abstract void loadData();
	protected abstract void setListeners();
	
	/**
	 * Held while a dialog is in use; dismissLoading clears it so the next showLoading builds a
	 * fresh one.
	 */
	private LoadingDialog progressDialog;
	
	protected final void showToast(String info)
	{
		// Any exception from building or showing the toast is swallowed, so a failed toast never
		// reaches the caller.
		try {Toast.makeText(this, info, Toast.LENGTH_SHORT).show();} catch (Exception e) {}	
	}
	
	protected final void showLoading(String text)
	{
		// The message is set only when the dialog is created; a second call while one is held
		// shows it again with the earlier text.
		if (progressDialog == null)
		{
			progressDialog = LoadingDialog.create(this);
			LoadingDialog.setMessage(text);
		}
		
		progressDialog.show();
	}
	
	protected final void dismissLoading()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		new NetworkHelper(this);
        
        DisplayMetrics dm = new DisplayMetrics(); 
        getWindowManager().getDefaultDisplay().getMetrics(dm); 
        int screenWidth = dm.widthPixels; 
        int screenHeight= dm.heightPixels; 
        float density =dm.density;
        
        // Null unless the content view is already set, in which case the panel, retry button and
        // listener are all skipped.
        loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
        if (loadingLayout!=null) {
        	loadingLayout.setVisibility(View.GONE);
            findViewById(R.id.progressBar_loading);
            retryButton = (Button) findViewById(R.id.button_retry);
            if (retryButton!=null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        }
	}

}
