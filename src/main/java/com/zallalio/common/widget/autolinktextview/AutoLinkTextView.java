package com.zallalio.common.widget.autolinktextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that marks phone numbers, web addresses and matches of a custom pattern in its text as
 * coloured links (the modes added with addAutoLinkMode) and reports taps on them. A long press is
 * left to the view's long-click listener.
 */
public class AutoLinkTextView extends AppCompatTextView {

    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(1\\d{10}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    private final List<AutoLinkMode> mModes = new ArrayList<>();
    private Pattern mCustomPattern;
    private int mPhoneColor = Color.BLUE;
    private int mUrlColor = Color.BLUE;
    private int mCustomColor = Color.BLUE;
    private AutoLinkOnClickListener mListener;
    private boolean mLongPressed;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        mModes.addAll(Arrays.asList(modes));
    }

    /** Pattern of MODE_CUSTOM; empty turns custom links off. */
    public void setCustomRegex(String regex) {
        mCustomPattern = TextUtils.isEmpty(regex) ? null : Pattern.compile(regex);
    }

    public void setPhoneModeColor(int color) {
        mPhoneColor = color;
    }

    public void setUrlModeColor(int color) {
        mUrlColor = color;
    }

    public void setCustomModeColor(int color) {
        mCustomColor = color;
    }

    /** Highlight colour while a link is pressed. */
    public void setSelectedStateColor(int color) {
        setHighlightColor(color);
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (TextUtils.isEmpty(text) || mModes == null || mModes.isEmpty()) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (AutoLinkMode mode : mModes) {
            Pattern pattern = patternOf(mode);
            if (pattern == null) continue;
            Matcher m = pattern.matcher(text);
            while (m.find()) {
                if (spannable.getSpans(m.start(), m.end(), LinkSpan.class).length > 0) continue;
                spannable.setSpan(new LinkSpan(mode, m.group()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Setting the movement method sets the text again (through this method); once set, it is kept.
        if (!(getMovementMethod() instanceof LinkMovementMethod)) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private Pattern patternOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_PHONE:
                return PHONE;
            case MODE_URL:
                return Patterns.WEB_URL;
            case MODE_CUSTOM:
                return mCustomPattern;
            default:
                return null;
        }
    }

    private int colorOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_PHONE:
                return mPhoneColor;
            case MODE_URL:
                return mUrlColor;
            default:
                return mCustomColor;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLongPressed = false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        mLongPressed = true;
        return super.performLongClick();
    }

    private class LinkSpan extends ClickableSpan {
        private final AutoLinkMode mode;
        private final String text;

        LinkSpan(AutoLinkMode mode, String text) {
            this.mode = mode;
            this.text = text;
        }

        @Override
        public void onClick(View widget) {
            // The release that ends a long press is not a tap.
            if (mLongPressed) {
                mLongPressed = false;
                return;
            }
            if (mListener != null) mListener.onAutoLinkTextClick(mode, text.trim());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(colorOf(mode));
            ds.setUnderlineText(false);
        }
    }
}
