/*
 * Builds a bottom-anchored dialog with four meeting actions (microphone, camera, screen share,
 * courseware) and routes a tap on an enabled action to the matching Callback method after
 * dismissing the dialog. All setup happens in the constructor: the layout is inflated, each action
 * gets an icon, label and enabled look from its flags, listeners are attached and the window is
 * sized to full device width. The caller then only needs show().
 */
package com.zallalio.live.ui.meeting;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;

public class NewMeetingFunctionDialog {

    /**
     * Built once in the constructor and captured by the click listeners, which dismiss it before
     * calling back.
     */
    private final Dialog mDialog;

    public interface Callback {
        void onMicrophoneClick();
        void onCameraClick();
        void onScreenShareClick();
        void onCoursewareClick();
    }

    /**
     * Each *Enabled flag decides whether an action can be tapped, and each *Granted flag picks
     * which of two icon and label pairs is shown. For example, micGranted true selects the
     * close-microphone icon and its label, so the button reads as the action that turns the
     * microphone off.
     */
    public NewMeetingFunctionDialog(Context context,
                                    boolean micEnabled,
                                    boolean cameraEnabled,
                                    boolean screenShareEnabled,
                                    boolean coursewareEnabled,
                                    boolean micGranted,
                                    boolean cameraGranted,
                                    boolean screenShareGranted,
                                    boolean coursewareGranted,
                                    final Callback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_meeting_function, null);
        TextView tvMic = view.findViewById(R.id.tv_new_function_mic);
        TextView tvCamera = view.findViewById(R.id.tv_new_function_camera);
        TextView tvScreen = view.findViewById(R.id.tv_new_function_screen);
        TextView tvCoursware = view.findViewById(R.id.tv_new_function_courseware);
        mDialog = new Dialog(context, R.style.BottomDialogStyle);

        bindAction(context, tvMic, micEnabled, micGranted ? R.drawable.icon_meeting_mic_close : R.drawable.icon_meeting_mic, micGranted ? "关闭麦克风" : "打开麦克风");
        bindAction(context, tvCamera, cameraEnabled, cameraGranted ? R.drawable.icon_meeting_camera_close : R.drawable.icon_meeting_camera, cameraGranted ? "关闭摄像头" : "打开摄像头");
        bindAction(context, tvScreen, screenShareEnabled, screenShareGranted ? R.drawable.icon_meeting_share_close : R.drawable.icon_meeting_share, screenShareGranted ? "取消共享" : "共享屏幕");
        bindAction(context, tvCoursware, coursewareEnabled, coursewareGranted ? R.drawable.icon_meeting_courseware_close : R.drawable.icon_meeting_courseware, coursewareGranted ? "取消课件" : "添加课件");

        // The isEnabled check mirrors the state set by updateEnabled, so a disabled action never
        // dismisses the dialog or reaches the callback.
        tvMic.setOnClickListener(v -> {
            if (!v.isEnabled()) return;
            mDialog.dismiss();
            callback.onMicrophoneClick();
        });
        tvCamera.setOnClickListener(v -> {
            if (!v.isEnabled()) return;
            mDialog.dismiss();
            callback.onCameraClick();
        });
        tvScreen.setOnClickListener(v -> {
            if (!v.isEnabled()) return;
            mDialog.dismiss();
            callback.onScreenShareClick();
        });
        tvCoursware.setOnClickListener(v -> {
            if (!v.isEnabled()) return;
            mDialog.dismiss();
            callback.onCoursewareClick();
        });

        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full device width makes the sheet span the screen along the bottom edge set just
            // above.
            params.width = AppUtil.getDeviceWidth(context);
            window.setAttributes(params);
        }
    }

    private void bindAction(Context context, TextView textView, boolean enabled, int iconResId, String label) {
        textView.setText(label);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, iconResId), null, null);
        updateEnabled(textView, enabled);
    }

    private void updateEnabled(TextView textView, boolean enabled) {
        textView.setEnabled(enabled);
        // Disabled actions are dimmed twice: the view alpha drops to 0.35 and the text colour to
        // white at 0x66 alpha (102 of 255, about 40%). Disabled text therefore ends near 0.35 ×
        // 0.4 ≈ 14% opacity, while enabled text is opaque white.
        textView.setAlpha(enabled ? 1.0f : 0.35f);
        textView.setTextColor(enabled ? 0xFFFFFFFF : 0x66FFFFFF);
    }

    public void show() {
        // Calling show() again while the dialog is already visible does nothing.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
