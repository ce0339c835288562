/*
 * Shows the about-us screen with a title bar, a header image area sized to a third of the screen
 * height, and an introduction text passed through StringUtils.ToDBC before display. Both the title
 * bar's back button and the hardware back key close the page through animFinsih. Resume and pause
 * report page start and end to Umeng's MobclickAgent under TAG.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们
 */
public class AboutUSActivity extends BaseSwileBackActivity {

    private ImageButton ivBack;
    private TextView tvTitle;
    private LinearLayout mImage;
    private TextView textView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
        
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        // mScreenHeight is not declared here, so it comes from the base class, and it is refreshed
        // from ScreenUtils on every call.
        mScreenHeight = ScreenUtils.getScreenHeight(this);
        mImage = (LinearLayout) findViewById(R.id.about_image);
        // The width fills the parent and the height is a third of the screen in whole pixels, so a
        // 1920-pixel screen gives a 640-pixel image area.
        LinearLayout.LayoutParams mI = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mScreenHeight/3);
        mImage.setLayoutParams(mI);
        textView = (TextView) findViewById(R.id.about_text);
        String str = getResources().getString(R.string.about_us_introduction);
        textView.setText(StringUtils.ToDBC(str));

    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.setting_about_us);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left:
                animFinsih();
                break;
        }
        
    }
    
    

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are both reported under TAG so the analytics can pair this call with
        // the one in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
    /**
     * 当返回键点击的时候，关闭当前的操作
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	// Starts the animated close, then still hands the key to the superclass handler.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		animFinsih();
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
}
