/*
 * Self-drawn square view that paints a circular avatar with a rounded label strip across its lower
 * edge. onDraw clips the canvas to a circle whose radius is 95% of half the smaller side, then
 * fills it with the bitmap through drawAvatar or with grey. It draws the label through drawTag
 * inside the same clip, so the parts of the strip outside the circle are cut away. setTag picks
 * the strip colour from the text-to-colour map filled in init, and both setters call invalidate to
 * repaint.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AvatarWithTagView extends View {

    private Bitmap avatarBitmap;
    private String tagText = "组织方";
    private int tagColor = Color.parseColor("#E53935");

    private Map<String, Integer> tagTextColorMap = new HashMap<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    private final Matrix bitmapMatrix = new Matrix();

    public AvatarWithTagView(Context context) {
        super(context);
        init();
    }

    public AvatarWithTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarWithTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // 初始化绘图工具
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        tagPaint.setColor(tagColor);

        tagTextColorMap.put("讲者嘉宾", Color.parseColor("#09A7EF"));
        tagTextColorMap.put("会议主持", Color.parseColor("#F37F8D"));
        tagTextColorMap.put("参会人",  Color.parseColor("#8080FF"));
        tagTextColorMap.put("组织方", Color.parseColor("#E14D80"));
        tagTextColorMap.put("主席/主持",  Color.parseColor("#F49A24"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取视图尺寸
        float width = getWidth();
        float height = getHeight();
        float centerX = width / 2;
        float centerY = height / 2;
        // For a 200×200 view this gives centre (100, 100) and radius 95.
        float radius = Math.min(width, height) / 2 * 0.95f;

        // 1. 绘制圆形头像（裁剪处理）
        canvas.save();

        // 创建圆形路径用于裁剪
        circlePath.reset();
        circlePath.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        canvas.clipPath(circlePath);

        // 绘制头像（或占位色）
        if (avatarBitmap != null) {
            drawAvatar(canvas, centerX, centerY, radius);
        } else {
            // 没有图片时绘制占位灰色
            paint.setColor(0xFFCCCCCC);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }

        // 2. 绘制底部贴纸
        drawTag(canvas, centerX, centerY, radius);

        // 恢复画布状态
        canvas.restore();
    }

    /**
     * Scales the bitmap so its shorter side equals the diameter and centres it, a centre-crop that
     * the circle clip trims. For example, a 100×200 bitmap with radius 95 gets scale 1.9, is drawn
     * 190×380 and is shifted by (5, -90).
     */
    private void drawAvatar(Canvas canvas, float centerX, float centerY, float radius) {
        // 计算缩放比例
        float scale = radius * 2 / Math.min(
                avatarBitmap.getWidth(),
                avatarBitmap.getHeight()
        );

        // 设置变换矩阵
        bitmapMatrix.setScale(scale, scale);
        bitmapMatrix.postTranslate(
                centerX - avatarBitmap.getWidth() * scale / 2,
                centerY - avatarBitmap.getHeight() * scale / 2
        );

        // 绘制位图
        canvas.drawBitmap(avatarBitmap, bitmapMatrix, paint);
    }

    /**
     * With radius 95 the text size is 33.25 and the strip is 57 high and 209 wide, spanning x -4.5
     * to 204.5 and y 138 to about 203.6, so it is wider and lower than the circle and the clip
     * rounds it off.
     */
    private void drawTag(Canvas canvas, float centerX, float centerY, float radius) {
        // 设置文字大小
        textPaint.setTextSize(radius * 0.35f);

        // 标签尺寸计算
        float tagHeight = radius * 0.6f;
        float tagWidth = radius * 2.2f;

        // 标签位置（底部居中）
        RectF tagRect = new RectF(
                centerX - tagWidth / 2,
                centerY + radius - tagHeight,
                centerX + tagWidth / 2,
                centerY + radius + tagHeight * 0.15f
        );

        // 绘制圆角矩形
        canvas.drawRoundRect(
                tagRect,
                tagHeight / 2,
                tagHeight / 2,
                tagPaint
        );

        // 计算文字位置
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Subtracting the average of ascent and descent puts the middle of the text on the strip's
        // centre line; the extra radius*0.05 lifts it slightly.
        float textY = tagRect.centerY() -
                (metrics.ascent + metrics.descent) / 2 -
                radius * 0.05f;

        // 绘制标签文字
        canvas.drawText(tagText, centerX, textY, textPaint);
    }

    /**
     * Ignores the spec modes and takes the smaller offered size, at least 100 px: 300×200 gives
     * 200×200, and sizes of 0 give 100×100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置为正方形，最小100
        int size = Math.max(Math.min(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        ), 100);
        setMeasuredDimension(size, size);
    }

    // 设置头像图片
    public void setAvatar(Bitmap bitmap) {
        this.avatarBitmap = bitmap;
        invalidate();
    }

    // 设置标签文字
    public void setTag(String text) {
        // Passes the current strip colour as the fallback, so an unknown text keeps the previous
        // colour.
        setTag(text, tagColor);
    }

    /**
     * For an unknown text get returns null, and unboxing that into the int field throws, so the
     * catch falls back to the given colour; a known text always uses its mapped colour, whatever
     * colour is passed.
     */
    public void setTag(String text, int color) {
        this.tagText = text;
        try {
            this.tagColor = tagTextColorMap.get(text);
        } catch (Exception e) {
            this.tagColor = color;
        }
        tagPaint.setColor(this.tagColor);
        invalidate();
    }

}
