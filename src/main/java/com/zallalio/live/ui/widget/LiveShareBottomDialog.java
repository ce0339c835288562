/*
 * Builds a full-width bottom dialog with four share icons and sends a tap to one of four share
 * paths, using the ShareData given at construction. The constructor inflates the layout, creates
 * and sizes the dialog, then wires all four icons to this class's onClick. Two icons navigate
 * through RouterManager to a URI that carries the share data as JSON; the other two pass a
 * ShareItem with a type code to ShareHelper. show and dismiss act only when the dialog is in the
 * opposite state.
 */
package com.zallalio.live.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;
import com.zallalio.share.ShareData;
import com.zallalio.share.ShareHelper;

import core.ShareItem;

public class LiveShareBottomDialog implements View.OnClickListener {

    private Dialog mDialog;
    private Window mWindow;
    private Context mContext;
    private View mView;
    private int mHeight;
    private int mScreenWidth;


    private int type = 0;

    private ShareData mShareData;

    /**
     * Without share data every icon tap returns early, so this form shows icons that do nothing.
     */
    public LiveShareBottomDialog(Context context, int height) {


        this.mContext = context;

        this.mHeight = height;


        createWindow();
    }

    public LiveShareBottomDialog(Context context, int height, ShareData share_data) {


        this.mContext = context;

        this.mHeight = height;

        this.mShareData = share_data;

        createWindow();
    }


    /**
     * Bottom-left gravity with zero offsets pins the window to the bottom edge at the device
     * width. The height is overridden only when mHeight > 0; otherwise the style's height is kept.
     */
    private void createDialog(Context ctx) {

        mDialog = new Dialog(ctx, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = mScreenWidth;
        if (mHeight > 0) {
            wl.height = mHeight;

        }
        wl.x = 0;
        wl.y = 0;
        mWindow.setAttributes(wl);
    }

    /**
     * Order matters: mView must be inflated before createDialog sets it as content, and
     * mScreenWidth must be read before createDialog sizes the window.
     */
    private void createWindow() {


        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.liveroom_live_share_dialog, null);

        mScreenWidth = AppUtil.getDeviceWidth(mContext);

        createDialog(mContext);


        initView(mView);

    }

    private void initView(View view) {

        ImageView iv_share1 = view.findViewById(R.id.iv_share_relationship);
        ImageView iv_share2 = view.findViewById(R.id.iv_share_broadcast);

        ImageView iv_share3 = view.findViewById(R.id.iv_share_wx_friends);
        ImageView iv_share4 = view.findViewById(R.id.iv_share_wx_circle);


        iv_share1.setOnClickListener(this);
        iv_share2.setOnClickListener(this);
        iv_share3.setOnClickListener(this);
        iv_share4.setOnClickListener(this);

    }


    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onClick(View view) {

        int i = view.getId();


        if (mShareData == null) {
            return;
        }

        if (i == R.id.iv_share_relationship) {

            // The whole ShareData is serialized to JSON and appended as the data query parameter
            // of the route.
            String path = "medidoctor://ShareFriends?data=" + JsonUtil.toJsonString(mShareData);

            RouterManager.getInstance().navigation(mContext, path);

        } else if (i == R.id.iv_share_broadcast) {

            String s = "medidoctor://ShareBroadcast?data=" + JsonUtil.toJsonString(mShareData);

            RouterManager.getInstance().navigation(mContext, s);

        } else if (i == R.id.iv_share_wx_friends) {

            ShareItem shareItem = new ShareItem();

            // The type code is all that separates this icon from the next, which uses 2 with the
            // same share data.
            shareItem.setType(1);

            ShareHelper.doShare(shareItem, mShareData);

        } else if (i == R.id.iv_share_wx_circle) {


            ShareItem shareItem = new ShareItem();

            shareItem.setType(2);

            ShareHelper.doShare(shareItem, mShareData);

        }
    }

    /**
     * 设置是否可以取消
     *
     * @param cancelable 是否可以取消
     */
    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void show() {
        // The isShowing check keeps repeated calls from showing the dialog again.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

}
