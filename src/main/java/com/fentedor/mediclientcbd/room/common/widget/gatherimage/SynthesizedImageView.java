package com.fentedor.mediclientcbd.room.common.widget.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square image of an entry in the image selection list.
 */
public class SynthesizedImageView extends AppCompatImageView {

    public SynthesizedImageView(Context context) {
        super(context);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
