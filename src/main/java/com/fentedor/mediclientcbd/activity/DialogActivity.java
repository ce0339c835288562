/*
 * Shows a short message from the content extra in a full-screen-flagged window pinned to the top
 * of the screen. onCreate measures the screen, sizes the window through setDisplay, and gives the
 * banner layout the same width and height. It then schedules an automatic finish after 3000 ms.
 * Tapping the banner opens MainActivity and closes this one.
 */
package com.fentedor.mediclientcbd.activity;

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
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.utils.ScreenUtils;

public class DialogActivity extends Activity implements View.OnClickListener {
    private Intent intent;
    private String content;
    private TextView tv;
    private LinearLayout layout;
    private int width;
    private int height;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_activity);
        AppActivityManager.getInstance().addActivity(this);
        width = ScreenUtils.getScreenWidth(this);
        height = ScreenUtils.getWindowHeight(this);
        // A zero window height falls back to 96 pixels, so neither the window nor the banner gets
        // a zero height.
        if (height == 0) {
            height = 96;
        }
        // Must follow the measurement above, because setDisplay copies width and height into the
        // window attributes.
        setDisplay();

        intent = getIntent();
        if (intent != null) {
            content = intent.getStringExtra("content");
        }
        initFindViewById();
    }

    private void initFindViewById() {
        layout = (LinearLayout) this.findViewById(R.id.ll_offer_tips);
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        layout.setOnClickListener(this);
        tv = (TextView) this.findViewById(R.id.tv_offer_tips);
        tv.setText(content);
        // The 3000 ms timer starts as soon as the text is set, whether or not the user taps.
        autoFinish();
    }

    private void autoFinish() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogActivity.this.finish();
            }
        }, 3000);
    }

    private void setDisplay() {
        WindowManager.LayoutParams para = getWindow().getAttributes();
        para.width = width;
        para.height = height;
        para.gravity = Gravity.TOP;
        getWindow().setAttributes(para);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_offer_tips:
                startActivity(new Intent(this, MainActivity.class));
                this.finish();
                break;
        }
    }
}
