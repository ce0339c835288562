/*
 * Builds a cancelable dialog pinned to the top of the screen that shows one tappable tip line;
 * tapping the line opens MainActivity and closes the dialog. The constructor does all inflation
 * and window setup, so show() and dismiss() only toggle the Dialog prepared there.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.activity.MainActivity;
import com.fentedor.mediclientcbd.utils.ScreenUtils;

public class OfferTipsDialog implements View.OnClickListener {

    private TextView tvOfferTips;
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    private LayoutInflater inflater;
    private Context mContext;
    private View menuView;
    private Dialog dialog;

    public OfferTipsDialog(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuView = inflater.inflate(R.layout.item_offer_tips, null);
        // The inflated view is sized to the full window height from ScreenUtils, while the window
        // attributes set below give the dialog window its own fixed height.
        int h2 = ScreenUtils.getWindowHeight(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, h2);
        menuView.setLayoutParams(params);
        tvOfferTips = (TextView) menuView.findViewById(R.id.tv_offer_tips);
        tvOfferTips.setText("测试测试测试测试测试测试测试");
        tvOfferTips.setOnClickListener(this);
        dialog = new Dialog(context, R.style.popupAnimation);
        dialog.setContentView(menuView);
        // The back key can still cancel the dialog; the next line stops taps outside it from
        // closing it.
        dialog.setCancelable(true);
        //设置点击窗口外面失效
        dialog.setCanceledOnTouchOutside(false);
        //获得window窗口的属性
        Window dialogWindow = dialog.getWindow();
        // The window sits at the top edge with zero x and y offsets and full width.
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Height is a fixed 200 raw pixels, not scaled by screen density.
        lp.height = 200;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    //设置点击监听事件
    @Override
    public void onClick(View v) {
        // Only the tip text registers this listener, so no view set up here reaches the default
        // branch.
        switch (v.getId()) {
            case R.id.tv_offer_tips:
                // Starts MainActivity from the context given to the constructor, then closes this
                // dialog.
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                dismiss();
                break;
            default:
                break;
        }
    }
}
