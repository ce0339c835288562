/*
 * Lets a floating action button be dragged inside its parent and, on release, slide to the left or
 * right edge. A press records the start point and the parent size, and each move shifts the button
 * by the pointer delta, clamped to the parent bounds. On release, a pointer that moved less than 3
 * pixels each way from the press counts as a click; any larger drag starts the edge animation.
 */
package com.zallalio.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Description 可沿着左右方向自动贴附的悬浮按钮
 */
public class MovableFloatingActionButton extends FloatingActionButton {

    /**
     * Pointer position from the previous event, in screen coordinates, so each move applies only
     * the new delta.
     */
    private int lastX;
    private int lastY;
    //记录悬浮按钮的父控件的高度
    private int parentHeight;
    //记录悬浮按钮的父控件的宽度
    private int parentWidth;

    //记录起始的坐标
    private int startX;
    private int startY;

    //判断是移动还是点击
    private boolean isMove;

    public MovableFloatingActionButton(Context context) {
        super(context);
    }

    public MovableFloatingActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableFloatingActionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are used because coordinates relative to this view would shift as the
        // view itself moves.
        int currentX = (int) event.getRawX();
        int currentY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                lastX = currentX;
                startX = currentX;
                lastY = currentY;
                startY = currentY;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) this.getParent();
                    // Captured on each press; the clamping during moves and the snapping on
                    // release rely on these values.
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                //计算移动的距离
                int offX = currentX - lastX;
                // For example, lastX 100, currentX 130 and getX() 200 give newX 230 before
                // clamping.
                int offY = currentY - lastY;
                //计算新的位置
                float newX = getX() + offX;
                float newY = getY() + offY;

                // Clamps so the button stays fully inside the parent: x within 0 to parentWidth
                // minus width, y within 0 to parentHeight minus height.
                if (newX < 0) {
                    newX = 0;
                } else if (newX > parentWidth - getWidth()) {
                    newX = parentWidth - getWidth();
                }

                if (newY < 0) {
                    newY = 0;
                } else if (newY + getHeight() > parentHeight) {
                    newY = parentHeight - getHeight();
                }

                setX(newX);
                setY(newY);

                //再次记录最后的坐标
                lastX = currentX;
                lastY = currentY;
                break;
            case MotionEvent.ACTION_UP:
                currentX = (int) event.getRawX();
                currentY = (int) event.getRawY();
                int distanceX = currentX - startX;
                int distanceY = currentY - startY;
                // Distance is measured from the press point, not the last move, so a drag that
                // returns near its start also counts as a click.
                if (Math.abs(distanceX) < 3 && Math.abs(distanceY) < 3) {
                    //移动距离太小，判定为点击
                    performClick();
                } else {
                    //视为悬浮按钮的坐标改变
                    if (currentX >= parentWidth/2){
                        //达到右侧区域，则向右移动至右边贴边
                        ViewPropertyAnimator animator = this.animate();
                        // xBy moves by the gap to the right edge; for example, parent 1080, button
                        // 150 and x 600 give a shift of 330, ending at 930.
                        animator.setInterpolator(new DecelerateInterpolator())
                                .setDuration(300)
                                .xBy(parentWidth-getWidth()-getX())
                                .start();

                    } else {
                        //达到左侧区域，则向左移动至左边贴边
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this,"x",getX(),0);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(300);
                        animator.start();
                    }


                }
                break;
        }
        // Returning true on the press (isMove false) claims the gesture; once any move has
        // occurred the method returns false.
        return !isMove;
    }
}
