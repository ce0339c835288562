package common.swipebacklayout;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that a swipe from its left edge to the right closes: the content follows the finger,
 * and let go past a third of the width it finishes (else it slides back).
 */
public class SwipeBackActivity extends AppCompatActivity {

    private static final int EDGE_DP = 20;
    private boolean swipeBackEnable = true;
    private boolean tracking;
    private boolean swiping;
    private float downX;

    public void setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
    }

    public void scrollToFinishActivity() {
        View content = findViewById(android.R.id.content);
        content.animate().translationX(content.getWidth()).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        }).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable) return super.dispatchTouchEvent(ev);
        View content = findViewById(android.R.id.content);
        float edge = EDGE_DP * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = ev.getX() <= edge;
                swiping = false;
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    if (!swiping && ev.getX() - downX > ViewConfiguration.get(this).getScaledTouchSlop()) {
                        swiping = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (swiping) {
                        content.setTranslationX(Math.max(0, ev.getX() - downX));
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    tracking = false;
                    swiping = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationX() > content.getWidth() / 3f) {
                        scrollToFinishActivity();
                    } else {
                        content.animate().translationX(0).setDuration(150).start();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
