package com.zallalio.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zallalio.camera.listener.CaptureListener;
import com.zallalio.camera.listener.ClickListener;
import com.zallalio.camera.listener.TypeListener;

/**
 * The controls under the preview: a round button (tap takes a photo, holding records a video),
 * a back button on the left, and after a capture a cancel and a confirm button.
 */
public class CaptureLayout extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;
    /** A recording shorter than this is reported through recordShort. */
    public static final long MIN_RECORD_MS = 1500;
    private static final long LONG_PRESS_MS = 500;

    private final TextView tip;
    private final View captureButton;
    private final TextView backButton;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CaptureListener captureListener;
    private TypeListener typeListener;
    private ClickListener leftClickListener;
    private int features = BUTTON_STATE_BOTH;
    private boolean recording;
    private long recordStartAt;

    private final Runnable startRecord = new Runnable() {
        @Override
        public void run() {
            if (features == BUTTON_STATE_ONLY_CAPTURE || captureListener == null) {
                return;
            }
            recording = true;
            recordStartAt = SystemClock.uptimeMillis();
            captureButton.setScaleX(1.3f);
            captureButton.setScaleY(1.3f);
            captureListener.recordStart();
        }
    };

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (72 * density);

        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        captureButton = new View(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.WHITE);
        round.setStroke((int) (6 * density), Color.parseColor("#BBBBBB"));
        captureButton.setBackground(round);
        addView(captureButton, new LayoutParams(size, size, Gravity.CENTER));
        captureButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onCaptureTouch(event);
            }
        });

        backButton = textButton(context, "返回", Color.WHITE, Color.TRANSPARENT);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });

        cancelButton = textButton(context, "取消", Color.BLACK, Color.parseColor("#EEEEEE"));
        addView(cancelButton, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCaptureLayout();
                if (typeListener != null) {
                    typeListener.cancel();
                }
            }
        });

        confirmButton = textButton(context, "确定", Color.WHITE, Color.parseColor("#2BA245"));
        addView(confirmButton, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.END));
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeListener != null) {
                    typeListener.confirm();
                }
            }
        });
        resetCaptureLayout();
    }

    private static TextView textButton(Context context, String text, int textColor, int background) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(background);
        button.setBackground(shape);
        return button;
    }

    private boolean onCaptureTouch(MotionEvent event) {
        if (captureListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recording = false;
                handler.postDelayed(startRecord, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(startRecord);
                captureButton.setScaleX(1f);
                captureButton.setScaleY(1f);
                if (recording) {
                    recording = false;
                    long time = SystemClock.uptimeMillis() - recordStartAt;
                    if (time < MIN_RECORD_MS) {
                        captureListener.recordShort(time);
                    } else {
                        captureListener.recordEnd(time);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && features != BUTTON_STATE_ONLY_RECORDER) {
                    captureListener.takePictures();
                }
                return true;
            default:
                return true;
        }
    }

    /** After a capture: hides the round button and offers cancel and confirm. */
    public void startTypeBtnAnimator() {
        captureButton.setVisibility(GONE);
        backButton.setVisibility(GONE);
        tip.setVisibility(GONE);
        cancelButton.setVisibility(VISIBLE);
        confirmButton.setVisibility(VISIBLE);
    }

    /** Back to the capture state. */
    public void resetCaptureLayout() {
        captureButton.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
        tip.setVisibility(VISIBLE);
        cancelButton.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
    }

    public void setCaptureLisenter(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public void setTypeLisenter(TypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setButtonFeatures(int features) {
        this.features = features;
    }

    public void setTip(String text) {
        tip.setText(text);
    }
}
