/*
 * Builds an upgrade prompt by inflating a layout with a title, message, close icon and update
 * button. It places the layout in a Dialog centered on screen, sized to two thirds of the device
 * height and nine tenths of its width, and touching outside does not close it. Callers fill text
 * with setTitle and setMessage and attach handlers with setButtonSkip and setButonUpdate, then
 * call show. setCancelable, show and dismiss forward to the wrapped dialog.
 */
package common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.maxim.R;
import com.fentedor.maxim.util.AppUtil;

/**
 * 应用升级提示弹窗
 */
public class UpdateTipDialog {

    private Context mContext;
    private Dialog mDialog;
    private TextView tvTitle;
    private TextView tvMessage;
    private ImageView ivClose;
    private Button btnUpdate;

    public UpdateTipDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_update_tip_dialog, null);
        // mContext must be assigned before initView, which passes it to dip2px.
        mContext = context;
        initView(view);
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Division happens before multiplication: a 1920-pixel height gives 1920 / 3 * 2 = 1280,
        // and a 1080-pixel width gives 1080 / 10 * 9 = 972.
        lp.height = AppUtil.getDeviceHeight(context) / 3 * 2;
        lp.width = (AppUtil.getDeviceWidth(context) / 10) * 9;
        dialogWindow.setAttributes(lp);
    }

    private void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        btnUpdate = (Button) view.findViewById(R.id.btnUpdate);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivClose.getLayoutParams();
        // Sets a 40 dp top margin converted to pixels and resets the other three margins to 0; the
        // cast assumes the icon's parent is a RelativeLayout.
        layoutParams.setMargins(0, AppUtil.dip2px(mContext, 40.0F), 0, 0);
        ivClose.setLayoutParams(layoutParams);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setButtonSkip(View.OnClickListener listener) {
        // Makes the close icon visible and attaches the listener in the same call.
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(listener);
    }

    public void setButonUpdate(String text, View.OnClickListener listener) {
        btnUpdate.setText(text);
        btnUpdate.setOnClickListener(listener);
    }

    public void setCancelable(boolean flag) {
        if (mDialog != null) {
            mDialog.setCancelable(flag);
        }
    }


    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

}
