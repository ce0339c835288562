/*
 * Chainable wrapper that stores a dialog's title, message, button texts, listeners and visibility
 * flags in fields, then builds and shows a custom-layout AlertDialog when show() is called. Each
 * setter records its value and, once the dialog exists, also pushes it into the live views, so
 * settings work before or after show(). The inner Builder creates and shows the AlertDialog,
 * inflates the layout, wires the click handlers and applies the stored fields with defaults.
 * dismiss() depends on show() having run, since mAlertDialog is created only there.
 */
package com.fentedor.mediclientcbd.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

public class MustDialog {

    /**
     * Null until show() is called; every setter checks it to decide whether live views exist to
     * update.
     */
    private Builder mBuilder;
    private Context mContext;
    /**
     * Set by setNegativeButton and read at click time by the right-hand button.
     */
    private DialogInterface.OnClickListener negativeButtonClickListener;
    /**
     * Set by setLeftButton and read at click time by the left button.
     */
    private DialogInterface.OnClickListener leftButtonListener;
    private AlertDialog mAlertDialog;
    /**
     * Resource ID fields use 0 to mean unset; the Builder then uses the matching string field or a
     * default.
     */
    private int mTitleResId;
    private CharSequence mTitleStr;
    private int mMessageResId;
    private CharSequence mMessageStr;
    private int mAffirmResId;
    private int mLeftId;

    /* dialog属性 */
    private boolean mCancel;
    /**
     * mCancel and this flag both start false, so unless set the dialog ignores outside touches and
     * the back key.
     */
    private boolean mCancelAble;

    /**
     * Passed to setVisibNegativeButton, where true sets INVISIBLE, which keeps the button's space
     * in the layout.
     */
    private boolean mIsshowNegative = false;//为true时隐藏确定按钮,默认显示
    private boolean mIsShowLeftButton = false;//显示左边按钮，默认不显示
    private boolean mIsShowIvCancel = false;//显示取消按钮,默认隐藏

    /**
     * Built only by show(); constructing it creates and shows the dialog and binds every stored
     * setting, and its setters then act on the live views.
     */
    private class Builder{
        private Window mAlertDialogWindow;
        private TextView tvTitle;
        private ImageView ivCancel;
        private TextView tvMessage;
        private Button btnLeft;
        private Button btnRight;

        private Builder() {
            mAlertDialog = new AlertDialog.Builder(mContext).create();
            // The dialog is shown before its window content is set, so AlertDialog's own content
            // setup during show runs first and is then replaced by the custom layout below.
            mAlertDialog.show();
            // Clearing these flags lets views in the custom layout take focus and the soft
            // keyboard, and the input mode asks for the keyboard to appear.
            mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mAlertDialogWindow = mAlertDialog.getWindow();
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_must_show, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            mAlertDialogWindow.setBackgroundDrawableResource(R.drawable.material_dialog_window);
            mAlertDialogWindow.setContentView(view);
            tvTitle = (TextView)view.findViewById(R.id.tvTitle);
            ivCancel = (ImageView) view.findViewById(R.id.ivCancel);
            tvMessage = (TextView) view.findViewById(R.id.tvMessage);
            btnLeft = (Button) view.findViewById(R.id.btnLeft);
            btnRight = (Button) view.findViewById(R.id.btnRight);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports BUTTON_POSITIVE and does not dismiss, so the listener has to dismiss
                    // the dialog itself.
                    leftButtonListener.onClick(mAlertDialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener comes from setNegativeButton. Clicking does not dismiss the
                    // dialog unless the listener does, or no listener was set.
                    if (negativeButtonClickListener == null) {
                        dismiss();
                        return;
                    }
                    negativeButtonClickListener.onClick(mAlertDialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            /** title */
            if (0 != mTitleResId) {
                setTitle(mTitleResId);
            }
            // Applied after the resource ID, so when both are set the string title wins.
            if (null != mTitleStr) {
                setTitle(mTitleStr);
            }
            // With no title of either kind, the Reminder string is shown.
            if(null == mTitleStr && 0 == mTitleResId){
                setTitle(R.string.Reminder);
            }

            /** message */
            if (0 != mMessageResId) {
                setMessage(mMessageResId);
            }
            if (null != mMessageStr) {
                setMessage(mMessageStr);
            }
            if(null == mMessageStr && 0 == mMessageResId){
                // With no message of either kind, the message text is cleared to empty.
                setMessage("");
            }

            if (0 != mAffirmResId) {
                setAffirm(mAffirmResId);
            }

            // Without an ID from setNegativeButton, the right button reads confirm.
            if(0 == mAffirmResId){
                setAffirm(R.string.confirm);
            }
            // Without an ID from setLeftButton, the left button keeps its layout text.
            if (0 != mLeftId) {
                setLeft(mLeftId);
            }

            /** cancel, cancelAble 及按钮显示设置 */
            setVisibleIvCancel(mIsShowIvCancel);
            setVisibleLeftButton(mIsShowLeftButton);
            setVisibNegativeButton(mIsshowNegative);
            // Applied from the stored flags, so values set before show() take effect on the new
            // dialog.
            mAlertDialog.setCanceledOnTouchOutside(mCancel);
            mAlertDialog.setCancelable(mCancelAble);

        }

        public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
            mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        public void setCancelable(boolean cancelable){
            mAlertDialog.setCancelable(cancelable);
        }

        public void setTitle(int txtResId) {
            tvTitle.setText(txtResId);
        }

        public void setTitle(CharSequence txt) {
            tvTitle.setText(txt);
        }

        public void setMessage(int txtResId) {
            tvMessage.setText(txtResId);
        }

        public void setMessage(CharSequence txt) {
            tvMessage.setText(txt);
        }

        public void setAffirm(int txtResId) {
            btnRight.setText(txtResId);
        }

        public void setAffirm(CharSequence txt) {
            btnRight.setText(txt);
        }

        public void setLeft(int txtResId) {
            btnLeft.setText(txtResId);
        }

        public void setLeft(CharSequence txt) {
            btnLeft.setText(txt);
        }

        /**
         * 设置右边按钮是否隐藏 (默认显示)
         *
         * @param isVisible
         */
        public void setVisibNegativeButton(boolean isVisible) {
            // True means hide here; for example setVisibleNegativeButton(true) leaves a blank gap
            // where the right button was.
            if (isVisible) {
                btnRight.setVisibility(View.INVISIBLE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Hidden uses GONE, so the left button takes no space when off.
         */
        public void setVisibleLeftButton(boolean isVisible) {
            if (isVisible) {
                btnLeft.setVisibility(View.VISIBLE);
            } else {
                btnLeft.setVisibility(View.GONE);
            }
        }

        public void setVisibleIvCancel(boolean isIvCancel) {
            if (isIvCancel) {
                ivCancel.setVisibility(View.VISIBLE);
            } else {
                ivCancel.setVisibility(View.GONE);
            }
        }

    }

    public MustDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Like each setter below, records the value for a later show(), updates the live view if
     * already shown, and returns this for chaining.
     */
    public MustDialog setTitle(int id) {
        this.mTitleResId = id;
        if(mBuilder != null){
            mBuilder.setTitle(id);
        }
        return this;
    }

    /** dialog 标题设置 */
    public MustDialog setTitle(CharSequence str) {
        this.mTitleStr = str;
        if(mBuilder!=null){
            mBuilder.setTitle(str);
        }
        return this;
    }

    /** MessageResId设置 */
    public MustDialog setMessage(int id) {
        mMessageResId = id;
        if(mBuilder!=null){
            mBuilder.setMessage(id);
        }
        return this;
    }

    /** MessageStr内容设置 */
    public MustDialog setMessage(CharSequence str) {
        mMessageStr = str;
        if(mBuilder!=null){
            mBuilder.setMessage(str);
        }
        return this;
    }

    /** dialog 空白处点击事件 */
    public MustDialog setCanceledOnTouchOutside(boolean isCancelled) {
        this.mCancel = isCancelled;
        if(mBuilder != null){
            mBuilder.setCanceledOnTouchOutside(mCancel);
        }
        return this;
    }

    /** dialog Button, 物理键取消 */
    public MustDialog setCancelable(boolean isCancelAble) {
        this.mCancelAble = isCancelAble;
        if(mBuilder != null){
            mBuilder.setCancelable(mCancelAble);
        }

        return this;
    }

    /**
     * 设置左边按钮显示
     */
    public MustDialog setVisibleLeftButton(boolean isVisible) {
        this.mIsShowLeftButton = isVisible;
        if(mBuilder != null){
            mBuilder.setVisibleLeftButton(isVisible);
        }
        return this;
    }

    /**
     * 设置是否隐藏右边按钮
     */
    public MustDialog setVisibleNegativeButton(boolean isVisible) {
        // True hides the right button and false shows it; see setVisibNegativeButton.
        this.mIsshowNegative = isVisible;
        if(mBuilder != null){
            mBuilder.setVisibNegativeButton(isVisible);
        }
        return this;
    }


    /**
     * 取消按钮是否显示 (默认不显示)
     */
    public MustDialog setVisibleIvCancel(boolean isVisibleIvCancel) {
        this.mIsShowIvCancel = isVisibleIvCancel;
        if(mBuilder != null){
            mBuilder.setVisibleIvCancel(isVisibleIvCancel);
        }
        return this;
    }

    /** 左边Button */
    public MustDialog setLeftButton(int id, DialogInterface.OnClickListener listener) {
        // Only the text is pushed to a shown dialog; the listener is read on each click, so a new
        // listener also takes effect after show().
        this.leftButtonListener = listener;
        this.mLeftId = id;
        if(mBuilder != null){
            mBuilder.setLeft(id);
        }
        return this;
    }

    /** 确定Button */
    public MustDialog setNegativeButton(int id, DialogInterface.OnClickListener listener) {
        // A null listener makes the right button just dismiss the dialog.
        this.negativeButtonClickListener = listener;
        this.mAffirmResId = id;
        if(mBuilder != null){
            mBuilder.setAffirm(id);
        }
        return this;
    }

    /** dialog show 要在各个参数添加完后执行 */
    public void show() {
        // Each call builds and shows a new AlertDialog and replaces mBuilder and mAlertDialog; an
        // earlier dialog is not dismissed here.
        mBuilder = new Builder();
    }

    public void dismiss() {
        // Requires show() to have run first, since mAlertDialog is created only by the Builder.
        mAlertDialog.dismiss();
    }
}
