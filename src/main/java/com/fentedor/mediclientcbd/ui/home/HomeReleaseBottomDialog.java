/*
 * Shows a screen-width sheet at the bottom-left that offers release actions. The constructor
 * inflates the layout, reads the device width, builds the Dialog and wires the option views to
 * onClick. type 1 makes the live option visible, and any other value hides it. Video opens
 * ArticleDetailWebViewActivity and article opens RichEditorActivity, each followed by dismiss;
 * cancel only dismisses.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.home.release.ArticleDetailWebViewActivity;
import com.fentedor.mediclientcbd.ui.home.release.RichEditorActivity;

public class HomeReleaseBottomDialog implements View.OnClickListener {

    private Context mContext;
    private View mView;
    //dialog
    private Dialog mDialog;
    //dialog window
    private Window mWindow;
    /**
     * Device width read in createWindow and used as the dialog window width.
     */
    private int mScreenWidth;

    private int type;



    public HomeReleaseBottomDialog(Context context,int type) {
        this.mContext = context;
        this.type = type;
        // Everything is built in the constructor, so show can be called right after construction.
        createWindow();
    }

    private void createDialog(Context context) {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mWindow = mDialog.getWindow();
        // Left|bottom gravity with x and y at 0 places the window at the screen's bottom edge, and
        // attributes.width makes it span the full device width.
        mWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = mScreenWidth;
        attributes.x = 0;
        attributes.y = 0;
        mWindow.setAttributes(attributes);
    }

    private void createWindow() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.home_release_dialog, null);
        mScreenWidth = AppUtil.getDeviceWidth(mContext);
        // Must run after mView and mScreenWidth are set, because createDialog uses both.
        createDialog(mContext);
        initView(mView);
    }

    private void initView(View view) {
        TextView tvLive = view.findViewById(R.id.tv_release_live);
        tvLive.setOnClickListener(this);
        // Only type 1 shows the live option; 0 or any other value hides it.
        tvLive.setVisibility(type == 1? View.VISIBLE:View.GONE);

        View tvVideo = view.findViewById(R.id.tv_release_video);
        tvVideo.setOnClickListener(this);

        View tvArticle = view.findViewById(R.id.tv_release_article);
        tvArticle.setOnClickListener(this);

        View tvPPT = view.findViewById(R.id.tv_release_ppt);
        tvPPT.setOnClickListener(this);

        View tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
    }

    public void dismiss() {
        // Calling this when the dialog is not showing does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_release_live){
        }else if (id == R.id.tv_release_video){
            ActivityUtils.startActivity(new Intent(mContext, ArticleDetailWebViewActivity.class));
            dismiss();
        }else if (id == R.id.tv_release_article){
            ActivityUtils.startActivity(new Intent(mContext, RichEditorActivity.class));
            dismiss();
        }else if (id == R.id.tv_cancel){
            dismiss();
        }
    }

    public void show() {
        // Calling this while the dialog is already showing does nothing.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Overrides the setCancelable(true) applied in createDialog; outside-touch cancelling set
     * there is left as it is.
     */
    public void setCancelable(boolean bl) {
        if (mDialog != null) {
            mDialog.setCancelable(bl);
        }
    }

}
