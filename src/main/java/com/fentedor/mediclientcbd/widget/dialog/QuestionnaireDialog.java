/*
 * A confirmation dialog built on BaseDialog, with a message, a left cancel button, and a right
 * area made of two text lines inside one clickable container. initView binds every view from the
 * inflated layout, so setMessage, setLeftButton and setRightButton only work after it has run.
 * Each button handler dismisses the dialog before passing the click to the caller's listener.
 */
package com.fentedor.mediclientcbd.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.dialog.BaseDialog;
import com.fentedor.mediclientcbd.R;

public class QuestionnaireDialog extends BaseDialog {
    private TextView btnCancel;
    private TextView tvMessage;
    private LinearLayout llPos;
    private TextView tvRight;
    private TextView tvSubRight;

    public QuestionnaireDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_questionnaire_layout;
    }

    @Override
    protected void initView(View view) {
        btnCancel = view.findViewById(R.id.btn_neg);
        tvMessage = view.findViewById(R.id.txt_msg);
        llPos = view.findViewById(R.id.ll_pos);
        tvRight = view.findViewById(R.id.tv_right);
        tvSubRight = view.findViewById(R.id.tv_subRight);
    }

    /**
     * Replaces any earlier listener on the left button. The dialog is dismissed first and then the
     * optional listener gets the click, so a null listener just closes the dialog.
     */
    public void setLeftButton(String s, final View.OnClickListener clickListener) {
        btnCancel.setText(s);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public QuestionnaireDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public QuestionnaireDialog setMessage(int message) {
        tvMessage.setText(message);
        return this;
    }

    /**
     * Empty strings, as StringUtil.isEmpty judges them, keep the layout's own text for that line.
     * The listener sits on the llPos container rather than on either text view, so a tap anywhere
     * in the right area dismisses the dialog and then forwards the container as v.
     */
    public void setRightButton(String rightS, String subRightS, final View.OnClickListener clickListener) {
        if (!StringUtil.isEmpty(rightS)) {
            tvRight.setText(rightS);
        }
        if (!StringUtil.isEmpty(subRightS)) {
            tvSubRight.setText(subRightS);
        }
        llPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

}
