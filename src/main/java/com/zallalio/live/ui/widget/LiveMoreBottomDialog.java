/*
 * Builds a bottom-anchored "more" menu for a live room. The constructor inflates the menu layout,
 * measures the device width, wraps the view in a cancelable Dialog of that width, and then binds
 * each row. Every row click goes through this object's onClick, which turns the row's view id into
 * an int action code and hands it to the caller's OnClickListener. After construction, callers can
 * toggle row visibility, enabled state and start/stop labels at any time. They open and close the
 * menu with show and dismiss, and each of those does nothing when the dialog is already in the
 * requested state.
 */
package com.zallalio.live.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;

public class LiveMoreBottomDialog implements View.OnClickListener {

    private final OnClickListener mOnClickListener;
    private final Context mContext;
    private Window mWindow;
    private Dialog mDialog;
    private View mView;
    private int mScreenWidth;
    /**
     * Layout mode chosen at construction; initView compares it only against TYPE_AUDIENCE and
     * TYPE_ANCHOR.
     */
    private int type;
    /**
     * Values 0 and 1 select a layout mode in initView, while values 2 to 7 are action codes passed
     * to OnClickListener.onClick.
     */
    public static final int TYPE_AUDIENCE = 0;
    public static final int TYPE_ANCHOR = 1;
    public static final int TYPE_REVERSE_IMAGE = 2;
    public static final int TYPE_MANAGER = 3;
    public static final int TYPE_SHARE = 4;
    public static final int TYPE_SHARE_CAMERA = 5;
    public static final int TYPE_CLONE_CAMERA = 6;
    public static final int TYPE_CLONE_MIC = 7;

    /**
     * Requested window height in pixels; zero or a negative value keeps the height the dialog
     * window already has.
     */
    private int mHeight;

    /**
     * Bound in initView during construction; each view is both a click source and a target of the
     * visibility and label setters below.
     */
    TextView tv_more_switch_camera, tv_more_reverse_image, tv_more_manager, tv_more_share, tv_more_share_audience, tv_more_share_camera;
    TextView tv_more_clone_camera;
    TextView tv_more_clone_mic;

    /**
     * All setup runs here, so every row view is bound and the dialog exists once the constructor
     * returns; nothing appears until show() is called.
     */
    public LiveMoreBottomDialog(Context context, int type, int height, OnClickListener onClickListener) {
        this.mContext = context;
        this.mHeight = height;
        this.mOnClickListener = onClickListener;
        this.type = type;
        createWindow();
    }

    private void createDialog(Context context) {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);             //主题
        mDialog.setContentView(mView);                                  //加载布局
        mDialog.setCancelable(true);                                    //是否可以取消
        mDialog.setCanceledOnTouchOutside(true);//点击内容区域外，取消
        mWindow = mDialog.getWindow();

        //对齐方式
        mWindow.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        //位置偏移
        WindowManager.LayoutParams wl = mWindow.getAttributes();                        //设置window属性
        // Full device width, stored by createWindow before it calls this method; a height of, say,
        // 600 replaces the window height, while 0 leaves it as it is.
        wl.width = mScreenWidth;
        if (mHeight >0){
            wl.height = mHeight;
        }
        // Zero offsets keep the window flush with the bottom-left corner chosen by the gravity
        // above.
        wl.x = 0;
        wl.y = 0;
        mWindow.setAttributes(wl);                     //设置生效
    }

    private void createWindow() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.liveroom_live_more_dialog, null);
        // Must be set before createDialog, which copies this value into the window width.
        mScreenWidth = AppUtil.getDeviceWidth(mContext);
        //设置 dialog 布局文件
        createDialog(mContext);

        initView(mView);
    }

    private void initView(View view) {
        tv_more_switch_camera = view.findViewById(R.id.tv_more_switch_camera);
        tv_more_reverse_image = view.findViewById(R.id.tv_more_reverse_image);
        tv_more_manager = view.findViewById(R.id.tv_more_manager);
        tv_more_share = view.findViewById(R.id.tv_more_share);
        tv_more_share_audience = view.findViewById(R.id.tv_more_share_audience);
        tv_more_share_camera = view.findViewById(R.id.tv_more_share_camera);
        tv_more_clone_camera = view.findViewById(R.id.tv_more_clone_camera);
        tv_more_clone_mic = view.findViewById(R.id.tv_more_clone_mic);

        // All rows share this object as their click listener, so onClick tells them apart by view
        // id.
        tv_more_switch_camera.setOnClickListener(this);
        tv_more_reverse_image.setOnClickListener(this);
        tv_more_manager.setOnClickListener(this);
        tv_more_share.setOnClickListener(this);
        tv_more_share_audience.setOnClickListener(this);
        tv_more_share_camera.setOnClickListener(this);
        tv_more_clone_camera.setOnClickListener(this);
        tv_more_clone_mic.setOnClickListener(this);

        // Both known modes make every row visible; any other type leaves each row as the layout
        // declares it, and the show* methods below can change that later.
        if (type == TYPE_AUDIENCE){
            tv_more_switch_camera.setVisibility(View.VISIBLE);
            tv_more_reverse_image.setVisibility(View.VISIBLE);
            tv_more_manager.setVisibility(View.VISIBLE);
            tv_more_share.setVisibility(View.VISIBLE);
            tv_more_share_camera.setVisibility(View.VISIBLE);
            tv_more_clone_camera.setVisibility(View.VISIBLE);
            tv_more_clone_mic.setVisibility(View.VISIBLE);
            tv_more_share_audience.setVisibility(View.VISIBLE);
        }else if (type == TYPE_ANCHOR){
            tv_more_switch_camera.setVisibility(View.VISIBLE);
            tv_more_reverse_image.setVisibility(View.VISIBLE);
            tv_more_manager.setVisibility(View.VISIBLE);
            tv_more_share.setVisibility(View.VISIBLE);
            tv_more_share_camera.setVisibility(View.VISIBLE);
            tv_more_clone_camera.setVisibility(View.VISIBLE);
            tv_more_clone_mic.setVisibility(View.VISIBLE);
            tv_more_share_audience.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calling this before show() or after the menu has closed does nothing.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setCancelable(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCancelable(cancel);
        }
    }


    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the branches below sends nothing to the listener.
        int id = v.getId();
        if (id == R.id.tv_more_switch_camera) {
            // Sends 1, the same number as TYPE_ANCHOR; that constant is only compared in initView
            // and is never sent to the listener.
            mOnClickListener.onClick(TYPE_SWITCH_CAMERA);
        } else if (id == R.id.tv_more_reverse_image) {
            mOnClickListener.onClick(TYPE_REVERSE_IMAGE);
        } else if (id == R.id.tv_more_manager) {
            mOnClickListener.onClick(TYPE_MANAGER);
        } else if (id == R.id.tv_more_share || id == R.id.tv_more_share_audience) {
            mOnClickListener.onClick(TYPE_SHARE);
        } else if (id == R.id.tv_more_share_camera) {
            mOnClickListener.onClick(TYPE_SHARE_CAMERA);
        } else if (id == R.id.tv_more_clone_camera) {
            mOnClickListener.onClick(TYPE_CLONE_CAMERA);
        } else if (id == R.id.tv_more_clone_mic) {
            mOnClickListener.onClick(TYPE_CLONE_MIC);
        }
    }

    /**
     * GONE removes the row from layout, so the rows after it close the gap.
     */
    public void showCloneCameraOption(boolean visible){
        if (tv_more_clone_camera != null){
            tv_more_clone_camera.setVisibility(visible ? View.VISIBLE:View.GONE);
        }
    }

    public void showReverseImageOption(boolean visible){
        if (tv_more_reverse_image != null){
            tv_more_reverse_image.setVisibility(visible ? View.VISIBLE:View.GONE);
        }
    }

    public void showSwitchCameraOption(boolean visible){
        if (tv_more_switch_camera != null){
            tv_more_switch_camera.setVisibility(visible ? View.VISIBLE:View.GONE);
        }
    }

    /**
     * A disabled row no longer delivers clicks to onClick, and half alpha shows it greyed out.
     */
    public void setCloneCameraEnabled(boolean enabled){
        if (tv_more_clone_camera != null){
            tv_more_clone_camera.setEnabled(enabled);
            tv_more_clone_camera.setAlpha(enabled ? 1.0f : 0.5f);
        }
    }

    /**
     * Uses INVISIBLE, which keeps each row's space. With true, the four main rows show and the
     * audience share row hides; with false, it is the reverse, so a TYPE_SHARE action stays
     * reachable either way.
     */
    public void showSwitchCamera(boolean showViewAll) {
        tv_more_switch_camera.setVisibility(showViewAll ? View.VISIBLE : View.INVISIBLE);
        tv_more_reverse_image.setVisibility(showViewAll ? View.VISIBLE : View.INVISIBLE);
        tv_more_manager.setVisibility(showViewAll ? View.VISIBLE : View.INVISIBLE);
        tv_more_share.setVisibility(showViewAll ? View.VISIBLE : View.INVISIBLE);
        tv_more_share_audience.setVisibility(showViewAll ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the row's slot, unlike showCloneMic, which collapses its row with GONE.
     */
    public void showShareCamera(boolean shareCamera) {
        tv_more_share_camera.setVisibility(shareCamera ? View.VISIBLE : View.INVISIBLE);
    }

    public void showCloneMic(boolean cloneMic) {
        if (tv_more_clone_mic != null) {
            tv_more_clone_mic.setVisibility(cloneMic ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only the label changes, with true showing the stop text and false the start text; the code
     * sent on click stays TYPE_CLONE_MIC.
     */
    public void updateMicState(boolean cloneMic) {
        if (tv_more_clone_mic != null) {
            tv_more_clone_mic.setText(cloneMic ? R.string.stop_clone_mic : R.string.start_clone_mic);
        }
    }

    /**
     * Same pattern as updateMicState: the label flips between stop and start, while the click
     * still sends TYPE_SHARE_CAMERA.
     */
    public void updateScreenShareState(boolean shareCamera) {
        if (tv_more_share_camera != null) {
            tv_more_share_camera.setText(shareCamera ? R.string.stop_screen_share : R.string.start_screen_share);
        }
    }

    /**
     * Label only; a click on this row still sends TYPE_CLONE_CAMERA whatever the label says.
     */
    public void updateScreenCloneState(boolean cloneCamera) {
        if (tv_more_clone_camera != null) {
            tv_more_clone_camera.setText(cloneCamera ? R.string.stop_clone_camera : R.string.start_clone_camera);
        }
    }

    /**
     * Action code that onClick sends for the switch-camera row.
     */
    public static final int TYPE_SWITCH_CAMERA = 1;

    /**
     * Receives one of the action codes produced by onClick.
     */
    public interface OnClickListener {
        void onClick(int type);
    }
}
