/*
 * Pairs a list position with a TextView so both travel together. It keeps a reference to the view
 * itself, not to its text, so reading getTextView gives the live widget.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.bean;

import android.widget.TextView;

public class SelectPictureVideoBean {

    private int position;
    private TextView mTextView;

    public SelectPictureVideoBean(int position, TextView textView) {
        this.position = position;
        this.mTextView = textView;
    }

    public int getPosition() {
        return position;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTextView(TextView textView) {
        this.mTextView = textView;
    }
}
