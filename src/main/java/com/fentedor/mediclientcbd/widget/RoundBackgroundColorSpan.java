/*
 * Draws a span of text inside a rounded outline, as a ReplacementSpan. getSize reserves the width,
 * and draw strokes the rounded rectangle and then fills the text, both in textColor. For each draw
 * call, the shared paint is borrowed and then put back.
 */
package com.fentedor.mediclientcbd.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan
{
    private int borderColor;

    private int textColor;

    private int bgColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    public RoundBackgroundColorSpan(int borderColor, int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.borderColor = borderColor;
    }

	/* (non-Javadoc)
     * @see android.text.style.ReplacementSpan#draw(android.graphics.Canvas, java.lang.CharSequence, int, int, float, int, int, int, android.graphics.Paint)
	 */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {

        // The paint is the one the layout uses for the rest of the line, so its colour and style
        // are saved here and restored at the end of draw.
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.STROKE);
        // The outline runs from x to x plus the text width plus 20 and is inset one pixel top and
        // bottom; for text measuring 40 px it spans x to x+60.
        RectF bg = new RectF(x, top + 1, (int) paint.measureText(text, start, end) + 5 * 4 + x, bottom - 1);
        canvas.drawRoundRect(bg, 15, 15, paint);

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // The text starts 10 px in, which centres it within the 20 px of padding inside the
        // outline.
        canvas.drawText(text, start, end, x + 5 * 2, y, paint);
        paint.setColor(color);
        paint.setStyle(style);
    }

	/* (non-Javadoc)
     * @see android.text.style.ReplacementSpan#getSize(android.graphics.Paint, java.lang.CharSequence, int, int, android.graphics.Paint.FontMetricsInt)
	 */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {

        // Reserves the text width plus 30, so 40 px of text advances the line by 70 px: 60 for the
        // outline and 10 px of gap after it.
        return (int) paint.measureText(text, start, end) + 5 * 6;
    }
}
