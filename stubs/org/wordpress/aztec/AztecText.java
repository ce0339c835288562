// Stand-in for the Aztec rich text editor (not served): an EditText that reads and writes its content as HTML
// (through android.text.Html), switches inline formats on the selection, inserts images and keeps an undo/redo
// history of its text.
package org.wordpress.aztec;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import org.wordpress.aztec.history.IHistoryListener;
import org.wordpress.aztec.spans.AztecMediaSpan;

import java.util.ArrayList;
import java.util.List;

public class AztecText extends AppCompatEditText {
    public interface OnImeBackListener {
        void onImeBack();
    }

    public interface OnImageTappedListener {
        void onImageTapped(AztecAttributes attrs, int naturalWidth, int naturalHeight);
    }

    public interface OnMediaDeletedListener {
        void onMediaDeleted(AztecAttributes attrs);
    }

    private static final int MAX_HISTORY = 50;

    private final List<CharSequence> undoStack = new ArrayList<>();
    private final List<CharSequence> redoStack = new ArrayList<>();
    private CharSequence beforeChange;
    private boolean textChangedListenerDisabled;
    private OnImeBackListener onImeBackListener;
    private OnImageTappedListener onImageTappedListener;
    private OnMediaDeletedListener onMediaDeletedListener;
    private IHistoryListener historyListener;

    public AztecText(Context context) {
        this(context, null);
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListenerDisabled) {
                    return;
                }
                beforeChange = new SpannableStringBuilder(s);
                if (count > 0 && s instanceof Spanned) {
                    for (AztecMediaSpan media : ((Spanned) s).getSpans(start, start + count, AztecMediaSpan.class)) {
                        media.onMediaDeleted();
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListenerDisabled || beforeChange == null) {
                    return;
                }
                push(undoStack, beforeChange);
                beforeChange = null;
                redoStack.clear();
                if (historyListener != null) {
                    historyListener.onUndoEnabled();
                }
            }
        });
    }

    public void setOnImeBackListener(OnImeBackListener listener) {
        onImeBackListener = listener;
    }

    public void setOnImageTappedListener(OnImageTappedListener listener) {
        onImageTappedListener = listener;
    }

    public void setOnMediaDeletedListener(OnMediaDeletedListener listener) {
        onMediaDeletedListener = listener;
    }

    public void setHistoryListener(IHistoryListener listener) {
        historyListener = listener;
    }

    /** True while the editor itself changes the text (undo, redo, fromHtml); watchers should ignore those changes. */
    public boolean isTextChangedListenerDisabled() {
        return textChangedListenerDisabled;
    }

    /** True while no media-deleted listener is set, so deleting media has no one to tell. */
    public boolean isMediaDeletedListenerDisabled() {
        return onMediaDeletedListener == null;
    }

    /** The widest an inserted image is shown, in pixels. */
    public int getMaxImagesWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    public String toHtml() {
        Editable text = getText();
        if (text == null || text.length() == 0) {
            return "";
        }
        return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL).trim();
    }

    public void fromHtml(String source) {
        setTextKeepingHistory(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_COMPACT));
    }

    /** Inserts the image at the cursor; attrs (src, id, ...) go with it into the HTML and the listeners. */
    public void insertImage(Drawable drawable, AztecAttributes attrs) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int position = Math.max(0, getSelectionEnd());
        SpannableStringBuilder image = new SpannableStringBuilder("\uFFFC");
        AztecMediaSpan media = new AztecMediaSpan(drawable, attrs, () -> {
            if (onMediaDeletedListener != null) {
                onMediaDeletedListener.onMediaDeleted(attrs);
            }
        });
        image.setSpan(media, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.insert(position, image);
        setSelection(Math.min(text.length(), position + 1));
    }

    /** Switches the format on the selection: off where all of it has the format, else on. */
    public void toggleFormatting(ITextFormat format) {
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (text == null || start < 0 || start == end) {
            return;
        }
        Class<? extends CharacterStyle> type = format == AztecTextFormat.FORMAT_UNDERLINE ? UnderlineSpan.class
                : format == AztecTextFormat.FORMAT_STRIKETHROUGH ? StrikethroughSpan.class : StyleSpan.class;
        boolean removed = false;
        for (CharacterStyle span : text.getSpans(start, end, type)) {
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != styleOf(format)) {
                continue;
            }
            text.removeSpan(span);
            removed = true;
        }
        if (!removed) {
            CharacterStyle span = format == AztecTextFormat.FORMAT_UNDERLINE ? new UnderlineSpan()
                    : format == AztecTextFormat.FORMAT_STRIKETHROUGH ? new StrikethroughSpan() : new StyleSpan(styleOf(format));
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private static int styleOf(ITextFormat format) {
        return format == AztecTextFormat.FORMAT_ITALIC ? Typeface.ITALIC : Typeface.BOLD;
    }

    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        push(redoStack, new SpannableStringBuilder(getText()));
        setTextKeepingHistory(undoStack.remove(undoStack.size() - 1));
        if (historyListener != null) {
            historyListener.onUndo();
            historyListener.onRedoEnabled();
        }
    }

    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        push(undoStack, new SpannableStringBuilder(getText()));
        setTextKeepingHistory(redoStack.remove(redoStack.size() - 1));
        if (historyListener != null) {
            historyListener.onRedo();
            historyListener.onUndoEnabled();
        }
    }

    private static void push(List<CharSequence> stack, CharSequence text) {
        stack.add(text);
        if (stack.size() > MAX_HISTORY) {
            stack.remove(0);
        }
    }

    private void setTextKeepingHistory(CharSequence text) {
        textChangedListenerDisabled = true;
        try {
            setText(text);
            Editable editable = getText();
            setSelection(editable == null ? 0 : editable.length());
        } finally {
            textChangedListenerDisabled = false;
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onImeBackListener != null) {
            onImeBackListener.onImeBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onImageTappedListener != null && getLayout() != null && getText() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            for (AztecMediaSpan image : getText().getSpans(offset, offset + 1, AztecMediaSpan.class)) {
                Drawable drawable = image.getDrawable();
                onImageTappedListener.onImageTapped(image.getAttributes(), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
