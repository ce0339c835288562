package common.wheelview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button with fully rounded ends, filled with its background tint (a red one when none is set).
 */
public class RoundButton extends AppCompatButton {

    private static final int DEFAULT_FILL = 0xFFE53935;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ColorStateList tint = getSupportBackgroundTintList();
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(tint != null ? tint : ColorStateList.valueOf(DEFAULT_FILL));
        setBackground(shape);
        if (attrs == null) setTextColor(0xFFFFFFFF);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setCornerRadius(h / 2f);
        }
    }
}
