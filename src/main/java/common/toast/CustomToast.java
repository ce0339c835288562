package common.toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * A toast with its own rounded text view: message, background colour (a colour resource),
 * gravity and duration are set before show().
 */
public class CustomToast {

    private final Context context;
    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private int duration = Toast.LENGTH_SHORT;
    private int gravity = -1, xOffset, yOffset;
    private Toast toast;

    public CustomToast(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float d = this.context.getResources().getDisplayMetrics().density;
        textView = new TextView(this.context);
        textView.setTextColor(0xFFFFFFFF);
        int ph = (int) (16 * d), pv = (int) (10 * d);
        textView.setPadding(ph, pv, ph, pv);
        background.setColor(0xCC000000);
        background.setCornerRadius(6 * d);
        textView.setBackground(background);
    }

    public void setMessgae(CharSequence message) {
        textView.setText(message);
    }

    public void setMessgae(int resId) {
        textView.setText(resId);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setBackgroundColor(int colorRes) {
        background.setColor(ContextCompat.getColor(context, colorRes));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @SuppressWarnings("deprecation")
    public void show() {
        cancel();
        toast = new Toast(context);
        if (textView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) textView.getParent()).removeView(textView);
        }
        toast.setView(textView);
        toast.setDuration(duration);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
