/*
 * Draws a vertical bar of 27 index letters and reports which letter the finger is on.
 * onSizeChanged splits the height into equal cells, one per letter, and onDraw centres each letter
 * in its cell. Touch positions are mapped to a cell index by dividing y by the cell height. The
 * listener is called on every press and on moves only when the index changes. An optional overlay
 * TextView shows the current letter during the touch and is hidden on release.
 */
package com.fentedor.mediclientcbd.ui.selectCustomer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class FastIndexView extends View {
    /**
     * 27 characters; the letter at index i occupies the vertical band from i*cellHeight to
     * (i+1)*cellHeight.
     */
    private static final String INDEX_NAME="ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    //绘制文本的笔刷
    private Paint mPaint;

    //选中颜色
    private int selectedColor;
    //当前选择位置
    private int  touchIndex=-1;
    //视图宽度
    private float viewWidth;
    //字母高度
    private float cellHeight;

    private OnLetterUpdateListener listener;
    private TextView mOverlayTextView;

    public FastIndexView(Context context) {
        this(context,null);
    }

    public FastIndexView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FastIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        // Text size is in raw pixels, not scaled by screen density.
        mPaint.setTextSize(28);
        mPaint.setAntiAlias(true);
        // Every letter is drawn in this colour; touchIndex does not change how the letters are
        // drawn.
        selectedColor = Color.parseColor("#4A4A4A");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制列表字母
        for (int i = 0; i < INDEX_NAME.length(); i++) {

            //分别获取字母
            String text = INDEX_NAME.substring(i, i + 1);
            //计算初始位置x、y
            int px = (int) (viewWidth / 2 - mPaint.measureText(text) / 2);
            Rect rect = new Rect();
            mPaint.getTextBounds(text, 0, text.length(), rect);

            // The baseline sits half a text height below the cell centre; for example, with
            // cellHeight 40, a text height of 20 and i=2, py = 20+10+80 = 110.
            int py = (int) (cellHeight / 2 + rect.height() / 2 + i * cellHeight);
            //设置画笔颜色
            mPaint.setColor(selectedColor);
            //画文字
            canvas.drawText(text, px, py, mPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        // For example, a height of 540 px gives cellHeight 540/27 = 20.
        cellHeight = (1.0f * getMeasuredHeight()) / INDEX_NAME.length();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Truncation maps y=45 with cellHeight 20 to index 2 ("C"); a y just above the top
                // (between -cellHeight and 0) also truncates to 0, and further out gives a
                // negative index that the next check rejects.
                int touchIndex1 = (int) (event.getY() / cellHeight);
                if (touchIndex1 >= 0 && touchIndex1 < INDEX_NAME.length()) {
                    // A press reports the letter even if it equals the last one, unlike a move.
                    if (listener != null) {
                        listener.onLetterUpdate(INDEX_NAME.substring(touchIndex1,touchIndex1+1));
                    }
                    touchIndex = touchIndex1;
                }
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(View.VISIBLE);
                    // The overlay clamps out-of-range indexes: negatives show "A", and 26 or above
                    // shows "#", the last character.
                    int idx = touchIndex1 >= 0 ? touchIndex1 : 0;
                    if (idx >= INDEX_NAME.length() - 1) {
                        mOverlayTextView.setText(INDEX_NAME.substring(INDEX_NAME.length() - 1));
                    } else {
                        mOverlayTextView.setText(INDEX_NAME.substring(idx, idx + 1));
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int touchIndex2 = (int) (event.getY() / cellHeight);
                // Moves within the same cell, or outside the bar, do not call the listener again.
                if (touchIndex2 >= 0 && touchIndex2 < INDEX_NAME.length()&& touchIndex2!=touchIndex) {
                    if (listener != null) {
                        listener.onLetterUpdate(INDEX_NAME.substring(touchIndex2,touchIndex2+1));
                    }
                    touchIndex = touchIndex2;
                }
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(View.VISIBLE);
                    int idx = touchIndex2 >= 0 ? touchIndex2 : 0;
                    if (idx >= INDEX_NAME.length() - 1) {
                        mOverlayTextView.setText(INDEX_NAME.substring(INDEX_NAME.length() - 1));
                    } else {
                        mOverlayTextView.setText(INDEX_NAME.substring(idx, idx + 1));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mOverlayTextView != null) {
                    // touchIndex is kept after release, so a later move is compared with the last
                    // letter of the previous touch.
                    mOverlayTextView.setVisibility(View.GONE);
                }
                break;
        }
       // Redraws after every event, although the drawing itself does not depend on the touch.
       invalidate();
        // Consuming every event, including the press, is what makes the view receive the following
        // moves and the release.
        return true;
    }

    public void setListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }

    public void setOverlayTextView(TextView overlayTextView) {
        this.mOverlayTextView=overlayTextView;
    }

    public interface OnLetterUpdateListener{
        void onLetterUpdate(String letter);
    }
}
