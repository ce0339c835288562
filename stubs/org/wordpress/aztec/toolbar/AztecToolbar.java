// Stand-in for the Aztec rich text editor (not served): the formatting toolbar. Its format buttons (B, I, U, S)
// switch the format on the editor's selection; plugin buttons go in a media row that toggleMediaToolbar() shows
// and hides.
package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.AztecTextFormat;
import org.wordpress.aztec.plugins.IToolbarButton;

public class AztecToolbar extends LinearLayout {
    private final LinearLayout formatRow;
    private final LinearLayout mediaRow;
    private AztecText editor;
    private IAztecToolbarClickListener listener;

    public AztecToolbar(Context context) {
        this(context, null);
    }

    public AztecToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AztecToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mediaRow = new LinearLayout(context);
        mediaRow.setVisibility(GONE);
        addView(mediaRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        formatRow = new LinearLayout(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(formatRow);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addFormatButton("B", Typeface.BOLD, AztecTextFormat.FORMAT_BOLD);
        addFormatButton("I", Typeface.ITALIC, AztecTextFormat.FORMAT_ITALIC);
        addFormatButton("U", Typeface.NORMAL, AztecTextFormat.FORMAT_UNDERLINE);
        addFormatButton("S", Typeface.NORMAL, AztecTextFormat.FORMAT_STRIKETHROUGH);
    }

    private void addFormatButton(String label, int style, final AztecTextFormat format) {
        ToggleButton button = new ToggleButton(getContext());
        button.setText(label);
        button.setTextOn(label);
        button.setTextOff(label);
        button.setTypeface(null, style);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.toggleFormatting(format);
                }
                if (listener != null) {
                    listener.onToolbarFormatButtonClicked(format, false);
                }
            }
        });
        formatRow.addView(button);
    }

    public void setEditor(AztecText editor) {
        this.editor = editor;
    }

    public void setToolbarListener(IAztecToolbarClickListener listener) {
        this.listener = listener;
    }

    /** Puts the plugin's button in the media row; a tap on it runs its toggle(). */
    public void addButton(final IToolbarButton button) {
        button.inflateButton(mediaRow);
        View view = mediaRow.findViewById(button.getAction().getButtonId());
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.toggle();
                }
            });
        }
        mediaRow.setVisibility(VISIBLE);
    }

    /** Shows the media buttons, or hides them when they show. */
    public void toggleMediaToolbar() {
        mediaRow.setVisibility(mediaRow.getVisibility() == VISIBLE ? GONE : VISIBLE);
        if (listener != null) {
            listener.onToolbarMediaButtonClicked();
        }
    }
}
