/*
 * Wraps a notice layout that the caller has already inflated, filling it from an AppointmentInfo
 * and driving one action button from the info's button status. The constructor finds the child
 * views and wires the back icon to the listener's onCancel. initData must then be called with a
 * non-empty live id and a non-null info; it binds the texts and portrait, picks the button's
 * label, background and visibility, and shows the view. A button tap either books through
 * RoomManager (status "1") or hands the info to the caller's listener (status "3" or "4").
 */
package com.zallalio.live.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.live.R;
import com.zallalio.live.ui.bean.AppointmentInfo;
import com.zallalio.live.ui.common.RoomManager;

public class LiveNoticeView {


    /**
     * Root supplied by the caller; initView looks up every child in it and setGone toggles its
     * visibility.
     */
    private View view;

    private Context mContext;

    private ImageView ivNoticeBack;
    private TextView tvTitle;
    private TextView tvTimeTitle;
    private TextView tvDoctorIntroduceTitle;

    private TextView tvContent;
    private TextView tvTime;
    private ImageView ivDoctorHead;
    private TextView tvDoctorName;
    private TextView tvHospital;
    private TextView tvSubscribe;

    private OnClickListener mOnSelectListener;
    /**
     * Stored by initData and read by appointment(); stays null until a valid initData call.
     */
    private String liveId;
    /**
     * Same object the button's click listener captures, so the status change made after a
     * successful booking is seen by later taps.
     */
    private AppointmentInfo mAppointmentInfo;

    /**
     * The view must already contain every id looked up in initView; onSelectListener may be null,
     * in which case taps that would notify it do nothing.
     */
    public LiveNoticeView(Context context, View view, OnClickListener onSelectListener) {

        this.mContext = context;

        this.view = view;

        this.mOnSelectListener = onSelectListener;

        initView();

    }

    private void initView() {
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


        // Lets long description and hospital texts scroll inside their own TextViews instead of
        // being cut off.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvHospital.setMovementMethod(ScrollingMovementMethod.getInstance());


        ivNoticeBack.setOnClickListener((view) -> {

            if (mOnSelectListener != null) {

                mOnSelectListener.onCancel();

            }


        });


    }

    /**
     * With a null info or an empty liveId the call does nothing: no field is stored, nothing is
     * bound and the view is not made visible.
     */
    public void initData(String liveId, final AppointmentInfo appointment_info) {

        if (appointment_info != null && !TextUtils.isEmpty(liveId)) {

            this.liveId = liveId;
            this.mAppointmentInfo = appointment_info;

            tvTitle.setText(appointment_info.getDescriptionTitle());
            tvTimeTitle.setText(appointment_info.getTimeTitle());
            tvDoctorIntroduceTitle.setText(appointment_info.getAnchorTitle());
            tvContent.setText(appointment_info.getDescription());
            tvTime.setText(appointment_info.getTime());
            tvDoctorName.setText(appointment_info.getAnchorName());
            tvHospital.setText(appointment_info.getAnchorIntroduce());

            ImageLoader.getInstance().loadImage(mContext, appointment_info.getAnchorPortrait(), ivDoctorHead, R.drawable.ic_default_portrait);

            // Defaults are the highlight background and an empty label; a status outside "1" to
            // "4" keeps the label empty, which hides the button below. Example: "2" gives the grey
            // background with the booked label, the button is visible, but a tap falls to the
            // default branch and does nothing.
            int background = R.drawable.bg_shape_d43e72_22;
            String subscribe_text = "";

            String button_status = appointment_info.getButtonStatus();
            switch (button_status) {
                case "1":
                    subscribe_text = "立即预约";
                    break;
                case "2":
                    background = R.drawable.bg_shape_d1d1d1_22;
                    subscribe_text = "已预约";
                    break;
                case "3":
                    subscribe_text = "开启直播";
                    break;
                case "4":
                    subscribe_text = "观看直播";
                    break;
                default:
                    break;
            }

            tvSubscribe.setBackgroundResource(background);
            tvSubscribe.setText(subscribe_text);
            tvSubscribe.setVisibility(TextUtils.isEmpty(subscribe_text) ? View.GONE : View.VISIBLE);

            tvSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status is read at tap time, not bind time. For "3" this block notifies and
                    // returns, so the "3" case in the switch is never reached; "4" passes through
                    // to the switch.
                    if (!appointment_info.getButtonStatus().equals("1")) {

                        if (appointment_info.getButtonStatus().equals("3")) {

                            if (mOnSelectListener != null) {
                                mOnSelectListener.onClick(appointment_info);
                            }
                            return;

                        }

                    }


                    String buttonStatus = appointment_info.getButtonStatus();

                    switch (buttonStatus) {

                        case "1":
                            //预约
                            appointment();
                            break;
                        case "3":
                        case "4":
                            if (mOnSelectListener != null) {
                                mOnSelectListener.onClick(appointment_info);
                            }
                            break;
                        default:
                            break;
                    }

                }
            });


            // The view is made visible only after every field has been bound.
            setGone(false);
        }
    }

    /**
     * Sends the booking request for the stored liveId; it is reached only from a tap while the
     * status is "1", and returns without a request when liveId is empty.
     */
    private void appointment() {

        if (TextUtils.isEmpty(liveId)) {
            return;
        }

        RoomManager.getInstance().appointment(liveId, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object o) {

                if (mAppointmentInfo != null) {

                    // Only while the status still reads "1" is the button restyled and a toast
                    // shown. The listener is notified on every success, still reading "1"; then the
                    // stored status becomes "2", so a later tap does not book again.
                    if (mAppointmentInfo.getButtonStatus().equals("1")) {

                        tvSubscribe.setBackgroundResource(R.drawable.bg_shape_d1d1d1_22);
                        tvSubscribe.setText("已预约");

                        ToastUtil.getInstance().normal(mContext, "预约成功", Toast.LENGTH_LONG);

                    }

                    if (mOnSelectListener != null) {
                        mOnSelectListener.onClick(mAppointmentInfo);
                    }
                    if (mAppointmentInfo.getButtonStatus().equals("1")) {
                        mAppointmentInfo.setButtonStatus("2");
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }


    /**
     * 设置显示 或 隐藏
     *
     * @param isGone true 隐藏 false 显示
     */
    public void setGone(boolean isGone) {
        // Guards against a null root passed to the constructor.
        if (view != null) {
            view.setVisibility(isGone ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * onClick receives the bound info on status "3" or "4" taps and after each successful booking;
     * onCancel fires on the back icon.
     */
    public interface OnClickListener {
        void onClick(AppointmentInfo appointment_info);

        void onCancel();
    }
}
