package com.fentedor.mediclientcbd.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view of the app's layouts; the drawing is done by the circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
