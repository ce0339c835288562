/*
 * Shows a recording overlay whose image steps through six level frames and whose label switches
 * between a recording hint and a release-to-cancel hint. The image can also be swapped for a
 * numeric countdown. recording, moveCancel and updateLeavel only take effect while the dialog is
 * showing. dismissDialog restores the image over the countdown for the next showing.
 */
package com.fentedor.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.R;

public class RecordDialog {

    private Dialog mDialog;
    private Context mContext;
    private ImageView mVoice;
    private TextView tvLable;
    private TextView tvCountdown;
    /**
     * Frames are indexed by level; updateLeavel never selects index 0.
     */
    private static int[] recordImageIds = new int[]{
            R.drawable.ic_chat_voice0,
            R.drawable.ic_chat_voice1,
            R.drawable.ic_chat_voice2,
            R.drawable.ic_chat_voice3,
            R.drawable.ic_chat_voice4,
            R.drawable.ic_chat_voice5
    };
    private View view;

    public RecordDialog(Context context) {
        mContext = context;
        init();
    }


    private void init() {
        mDialog = new Dialog(mContext, R.style.RecordAudioDialogStyle);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_layout_record, null);
        mDialog.setContentView(view);
        mVoice = (ImageView) mDialog.findViewById(R.id.ivRecord);
        tvLable = (TextView) mDialog.findViewById(R.id.tvHintText);
        tvCountdown = (TextView) mDialog.findViewById(R.id.tvCountdown);

    }


    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
            // Called after show because updateLeavel does nothing while the dialog is hidden; 1 is
            // the lowest frame it displays.
            updateLeavel(1);
        }

    }

    /**
     * 录音中
     */
    public void recording() {
        if (mDialog != null && mDialog.isShowing()) {
            tvLable.setText(R.string.record_btn_slide_up_to_cancel);

        }
    }

    /**
     * 超出录音区
     */
    public void moveCancel() {
        if (mDialog != null && mDialog.isShowing()) {
            tvLable.setText(R.string.record_btn_release_to_cancel);
        }
    }


    public void showCountdown(int number) {
        // The swap happens on the first call; later calls only update the number.
        if (mVoice.getVisibility()==View.VISIBLE) {
            mVoice.setVisibility(View.GONE);
            tvCountdown.setVisibility(View.VISIBLE);
        }
        tvCountdown.setText(number + "");

    }


    public void updateLeavel(int level) {
        if (mDialog.isShowing()) {

            // Levels are clamped to 1 through 5: a level of 9 shows frame 5, and a level of 0
            // shows frame 1.
            if (level >= recordImageIds.length) {
                level = recordImageIds.length - 1;
            }
            if (level == 0) {
                level = 1;
            }
            mVoice.setImageResource(recordImageIds[level]);
        }

    }


    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // Restoring the image here means the next showDialog starts in level mode even if a
            // countdown was running.
            mVoice.setVisibility(View.VISIBLE);
            tvCountdown.setVisibility(View.GONE);
            mDialog.dismiss();
        }
    }


}
