/*
 * Shows the service terms screen. It sets the title from a string resource and wires the back
 * arrow; apart from the title, the screen shows what the activity_service_trems layout defines.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.umeng.analytics.MobclickAgent;

public class ServiceTremsActivity  extends BaseSwileBackActivity implements View.OnClickListener {
	private TextView titleView;
	private ImageView backImage;
	/*
	  * 返回
	  */
	 @Override
	 protected final void goBack() {
		 // The slide-right transition after finish makes leaving look like the reverse of opening.
		 finish();
		 overridePendingTransition(R.anim.push_right_in,
				 R.anim.push_right_out);
	 }

    
	/*
	 * 事件处理
	 */
	 @Override
	 public void onClick(View v) {
		 switch (v.getId()) {	
		 	case R.id.imageView_back:
		 		goBack();
		 		break;
		 }
	 }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity registers with AppActivityManager before the layout is inflated.
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_service_trems);
		initViews();
	}
	
	
	
	@Override
	protected final void initViews() {
		titleView = (TextView) findViewById(R.id.textView_title);
		titleView.setText(getResources().getString(
				R.string.service_trems_title));
		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);

	}

	

	/**
	 * 接口监听返回键
	 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){       
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
       	 goBack();
            break;
        default:
            break;
        }
        // After goBack, the back key still reaches the superclass handler, whose return value is
        // passed back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("ServiceTremsActivity");
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ServiceTremsActivity");
        MobclickAgent.onPause(this);
    }
}
