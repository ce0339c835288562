/*
 * Shows a modal loading dialog whose content is an image running an AnimationDrawable. The layout
 * is set in onCreate, which the dialog runs on its first show, so show starts the animation only
 * after super.show. show also re-reads the drawable if dismiss cleared it, and dismiss stops the
 * animation and drops the reference.
 */
package com.zallalio.common.res.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zallalio.common.res.R;

public class LoadingDialog  extends ProgressDialog {

    private AnimationDrawable mAnimationDrawable;

    private ImageView ivLoading;

    public LoadingDialog(Context context) {
        super(context, R.style.AppCustomDialog);
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_custom_loading);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        // The image in dialog_custom_loading must hold an AnimationDrawable, or this cast throws.
        mAnimationDrawable = (AnimationDrawable) ivLoading
                .getDrawable();
        // Sizes the window to wrap its content in both directions.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public void setLoadingTxt(String txt) {
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void show() {
        super.show();
        // This is needed after a dismiss, which nulls the field; ivLoading is null only while
        // onCreate has not run.
        if (mAnimationDrawable == null && ivLoading != null) {
            mAnimationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        }
        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }
}
