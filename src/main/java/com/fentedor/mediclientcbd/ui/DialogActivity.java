/*
 * Shows a short tip banner pinned to the top of the screen and fills it with the "content" string
 * extra. The window is made fullscreen, and its size comes from the screen width and the window
 * height before the views are bound. The banner closes itself after 3000 ms. Tapping it opens
 * NewMainActivity and closes the banner first.
 */
package com.fentedor.mediclientcbd.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.utils.ScreenUtils;

public class DialogActivity extends Activity implements View.OnClickListener {
    private int width;
    private int height;
    private LinearLayout layout;
    private TextView tv;
    private Handler handler = new Handler();
    private Intent intent;
    private String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_activity);
        width = ScreenUtils.getScreenWidth(this);
        height = ScreenUtils.getWindowHeight(this);
        // A zero window height would make the banner invisible, so 96 is used as the pixel height
        // instead.
        if(height == 0){
            height = 96;
        }
        setDisplay();
        intent = getIntent();
        if(intent!=null){
           content =  intent.getStringExtra("content");
        }
        initFindViewById();
    }

    private void initFindViewById(){
        layout = (LinearLayout) findViewById(R.id.ll_offer_tips);
        // The same width and height given to the window in setDisplay are applied to the root
        // layout, so the banner fills the whole window.
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        layout.setOnClickListener(this);
        tv = (TextView) findViewById(R.id.tv_offer_tips);
        tv.setText(content);
        autoFinish();

    }
    private void autoFinish() {
        // The handler belongs to the main thread that created the activity, so finish runs on the
        // UI thread after 3000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },3000);

    }


    private void setDisplay() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = height;
        // With top gravity the window sits at the top edge, like a notification banner, instead of
        // centred.
        params.gravity = Gravity.TOP;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_offer_tips:
                startActivity(new Intent(this,NewMainActivity.class));
                finish();
                break;
        }

    }
}
