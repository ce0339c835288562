package common.wheelview.segmented;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup drawn as a segmented control: its radio buttons sit side by side in one outlined
 * bar, the checked one filled with the tint colour and its text white.
 */
public class SegmentedGroup extends RadioGroup {

    private int tintColor = 0xFF56ABE4;
    private final float density;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
    }

    public void setTintColor(int color) {
        this.tintColor = color;
        updateBackground();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateBackground();
    }

    public void updateBackground() {
        int n = getChildCount();
        float r = 4 * density;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton)) continue;
            RadioButton b = (RadioButton) child;
            float[] radii = new float[]{
                    i == 0 ? r : 0, i == 0 ? r : 0, i == n - 1 ? r : 0, i == n - 1 ? r : 0,
                    i == n - 1 ? r : 0, i == n - 1 ? r : 0, i == 0 ? r : 0, i == 0 ? r : 0};
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_checked}, shape(tintColor, radii));
            bg.addState(new int[]{}, shape(0x00000000, radii));
            b.setBackground(bg);
            b.setButtonDrawable(null);
            b.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{0xFFFFFFFF, tintColor}));
        }
    }

    private GradientDrawable shape(int fillColor, float[] radii) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fillColor);
        d.setStroke((int) Math.max(1, density), tintColor);
        d.setCornerRadii(radii);
        return d;
    }
}
