/*
 * Shows a short text in a popup under an anchor view and closes it by itself 5000 ms later through
 * a Handler-posted runnable. Calling show while the popup is open closes it instead, so repeated
 * taps on the anchor toggle it.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

public class TextDetailsWindow extends PopupWindow {
    private Activity mContext;
    private View mView;
    private TextView tvDetails;
    private Handler handler = new Handler();

    public TextDetailsWindow(Activity context) {
        this.mContext = context;
        initView();
    }

    //初始化显示的View
    private void initView() {
        mView = View.inflate(mContext, R.layout.text_details_window_view, null);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setContentView(mView);//设置加载的view
        tvDetails = mView.findViewById(R.id.tv_details);
        // A transparent background together with outside touch and focus lets a tap outside the
        // popup close it.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    public void removeRunnable() {
        if (handler.post(runnable)) {
            handler.removeCallbacks(runnable);
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //倒计时结束
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public void show(View view, String text) {
        if (this.isShowing()) {
            dismiss();
        } else {
            tvDetails.setText(text);
            // The popup sits below the anchor, raised by 20 pixels.
            showAsDropDown(view, 0, -20);
            // Removing any earlier pending close first means the 5000 ms count starts again from
            // this show.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);
        }
    }
}
