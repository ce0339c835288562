/*
 * Shows a live session's appointment notice in a full-screen, centered dialog with title, time,
 * description, anchor portrait, name and introduction, plus one action button. The constructor
 * inflates the layout, builds the dialog, and fills the views when an AppointmentInfo is given;
 * initData can refill them later. The button's label and background come from the info's status
 * string. A click in status "1" or "3" notifies the OnClickListener and then asks RoomManager to
 * book the session, and on success the button switches to its booked state. When a listener is
 * set, a back-key cancel or a tap on the back image closes the dialog and calls the listener's
 * onCancel.
 */
package com.zallalio.live.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;
import com.zallalio.live.ui.bean.AppointmentInfo;
import com.zallalio.live.ui.common.RoomManager;

public class LiveNoticeDialog{

    private final OnClickListener mOnSelectListener;
    private final Context mContext;
    private Window mWindow;
    private Dialog mDialog;
    private View mView;
    private int mScreenWidth;
    /**
     * Holds the info last passed to the constructor or to initData; appointment() marks it as
     * booked on success.
     */
    private AppointmentInfo mAppointmentInfo;

    private ImageView ivNoticeBack;
    private TextView tvTitle;
    private TextView tvTimeTitle;
    private TextView tvContent;
    private TextView tvTime;
    private ImageView ivDoctorHead;
    private TextView tvDoctorName;
    private TextView tvHospital;
    private TextView tvSubscribe;
    private TextView tvDoctorIntroduceTitle;

    /**
     * Session id used by appointment(); an empty value makes both initData and appointment()
     * return without acting.
     */
    private String liveId;
    /**
     * appointmentInfo may be null, which leaves the views as the layout defines them until
     * initData is called.
     */
    public LiveNoticeDialog(Context context,String liveId,AppointmentInfo appointmentInfo, OnClickListener onSelectListener) {
        this.mContext = context;
        this.mOnSelectListener = onSelectListener;
        this.liveId = liveId;
        this.mAppointmentInfo = appointmentInfo;
        createWindow();
    }

    private void createDialog(Context context) {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);             //主题
        mDialog.setContentView(mView);                                  //加载布局
        mDialog.setCancelable(true);                                    //是否可以取消
        mDialog.setCanceledOnTouchOutside(false);//点击内容区域外，不取消
        mWindow = mDialog.getWindow();

        //对齐方式
        mWindow.setGravity(Gravity.CENTER);
        //位置偏移
        WindowManager.LayoutParams wl = mWindow.getAttributes();                        //设置window属性
        // The window covers the whole device size, so the layout itself positions the visible
        // content.
        wl.width = AppUtil.getDeviceWidth(mContext);
        wl.height = AppUtil.getDeviceHeight(mContext);
        wl.x = 0;
        wl.y = 0;
        mWindow.setAttributes(wl);                     //设置生效

        // Back-key cancellation is routed to the listener; with no listener, the dialog still
        // closes but onCancel is not reported.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOnSelectListener != null) {
                    mDialog.dismiss();
                    mOnSelectListener.onCancel();
                }
            }
        });
    }

    private void createWindow() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.liveroom_live_notice_dialog, null);
        mScreenWidth = AppUtil.getDeviceWidth(mContext);
        //设置 dialog 布局文件
        createDialog(mContext);

        initView(mView);
        // initData also returns early when liveId is empty, so an empty liveId here leaves the
        // views unfilled.
        if (mAppointmentInfo != null){
            initData(liveId,mAppointmentInfo);
        }
    }

    private void initView(View view) {
        ivNoticeBack = view.findViewById(R.id.iv_notice_back);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTimeTitle = view.findViewById(R.id.tv_time_tips);
        tvDoctorIntroduceTitle = view.findViewById(R.id.tv_doctor_introduce_tips);
        tvContent = view.findViewById(R.id.tv_content);
        tvTime = view.findViewById(R.id.tv_time);
        ivDoctorHead = view.findViewById(R.id.iv_doctor_head);
        tvDoctorName = view.findViewById(R.id.tv_doctor_name);
        tvHospital = view.findViewById(R.id.tv_doctor_hospital);
        tvSubscribe = view.findViewById(R.id.tv_subscribe);
        //长内容滚动
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The anchor introduction shown in tvHospital scrolls the same way as the description.
        tvHospital.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Acts like the back key when a listener is set, closing the dialog and reporting
        // onCancel; without a listener, the tap does nothing.
        ivNoticeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    mDialog.dismiss();
                    mOnSelectListener.onCancel();
                }
            }
        });
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Public refill entry point; calling it again overwrites every field and rebinds the button
     * click to the new info.
     */
    public void initData(String liveId,AppointmentInfo appointmentInfo){
        if (appointmentInfo == null || TextUtils.isEmpty(liveId)) {
            return;
        }
        this.liveId = liveId;
        this.mAppointmentInfo = appointmentInfo;
        tvTitle.setText(appointmentInfo.getDescriptionTitle());
        tvTimeTitle.setText(appointmentInfo.getTimeTitle());
        tvDoctorIntroduceTitle.setText(appointmentInfo.getAnchorTitle());
        tvContent.setText(appointmentInfo.getDescription());
        tvTime.setText(appointmentInfo.getTime());
        tvDoctorName.setText(appointmentInfo.getAnchorName());
        tvHospital.setText(appointmentInfo.getAnchorIntroduce());
        ImageLoader.getInstance().loadImage(mContext,appointmentInfo.getAnchorPortrait(),ivDoctorHead,R.drawable.ic_default_portrait);
        // Status mapping: "1" and "3" keep this default background with their own labels, "2" gets
        // the grey background and "已预约", and "0" or any other value leaves the text empty.
        int buttonStatusBg = R.drawable.bg_shape_d43e72_22;
        String buttonStatusText ="";
        switch (appointmentInfo.getButtonStatus()){
            case "0":
                break;
            case "1":
                buttonStatusText = "立即预约";
                break;
            case "2":
                buttonStatusBg = R.drawable.bg_shape_d1d1d1_22;
                buttonStatusText = "已预约";
                break;
            case "3":
                buttonStatusText = "开启直播";
                break;
        }
        tvSubscribe.setBackgroundResource(buttonStatusBg);
        tvSubscribe.setText(buttonStatusText);
        // An empty label means the status offers no action, so the button is removed from the
        // layout.
        tvSubscribe.setVisibility(TextUtils.isEmpty(buttonStatusText) ? View.GONE :View.VISIBLE );
        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only statuses "1" and "3" act, while "0" and "2" ignore taps. The listener is
                // notified before the booking request, and no request is sent when no listener is
                // set.
                if (appointmentInfo.getButtonStatus().equals("1") || appointmentInfo.getButtonStatus().equals("3")){
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onClick(appointmentInfo);
                        appointment();
                    }
                }
            }
        });
    }

    /**
     * Returns false when no dialog exists.
     */
    public boolean isShowing(){
        return mDialog != null ? mDialog.isShowing() : false;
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

    /**
     * Books the session in liveId through RoomManager and needs a non-empty id to do anything.
     */
    private void appointment(){
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        RoomManager.getInstance().appointment(liveId, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object result) {
                // mAppointmentInfo, the object last passed to initData, gets status "2". The
                // click handler reads that same object.
                if (mAppointmentInfo != null) {
                    mAppointmentInfo.setButtonStatus("2");
               }
               ToastUtil.getInstance().normal(mContext, "预约成功");
                // Applies the same grey background and label that initData uses for status "2",
                // without running initData again.
                tvSubscribe.setBackgroundResource(R.drawable.bg_shape_d1d1d1_22);
                tvSubscribe.setText("已预约");
            }
            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * onClick receives the info whose button was tapped; onCancel follows a back-key cancel or a
     * back-image tap.
     */
    public interface OnClickListener {
        void onClick(AppointmentInfo appointmentInfo);

        void onCancel();
    }
}
