/*
 * Infers whether the soft keyboard is shown or hidden by watching the bottom edge of the window's
 * visible frame on each global layout pass. The constructor registers the listener on the
 * activity's decor view. The first pass only records a baseline. Later passes compare against it
 * and report show or hide, and removeLayoutListener detaches the listener.
 */
package com.fentedor.mediclientcbd.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * @description Listen for soft keyboard status
 */

public class SoftKeyBoardListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private View rootView;//activity的根视图
  /**
   * Baseline bottom edge; 0 means it has not been measured yet.
   */
  int rootViewVisibleHeight;//纪录根视图的显示高度
  private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
  private Activity activity;
  /**
   * These two hold the last reported state, so passes with no change can repeat it.
   */
  boolean isLastShow = false;//是否上一次是显示状态
  int lastSoftHeight = 0;
  Rect mRect = new Rect();

  public SoftKeyBoardListener(Activity activity,OnSoftKeyBoardChangeListener changeListener) {
    //获取activity的根视图
    this.activity = activity;
    this.onSoftKeyBoardChangeListener = changeListener;
    rootView = activity.getWindow().getDecorView();
    //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  public void onGlobalLayout() {
    //获取当前根视图在屏幕上显示的大小
    rootView.getWindowVisibleDisplayFrame(mRect);
    // Uses the bottom edge rather than the height, because a keyboard covering the lower part of
    // the window pulls the bottom up.
    int visibleHeight = mRect.bottom;
    // The first pass only stores the baseline and reports nothing.
    if (rootViewVisibleHeight == 0) {
      rootViewVisibleHeight = visibleHeight;
      return;
    }
    if (onSoftKeyBoardChangeListener==null){
      return;
    }
    //根视图显示高度没有变化，沿用上一次的键盘状态
    if (rootViewVisibleHeight == visibleHeight){
      if(isLastShow){
        onSoftKeyBoardChangeListener.keyBoardShow(lastSoftHeight,mRect);
      }else{
        onSoftKeyBoardChangeListener.keyBoardHide(lastSoftHeight,mRect);
      }
      return;

    }

    int heightDifference = rootViewVisibleHeight - visibleHeight;
    // Threshold of 200 px. A baseline of 1920 and a visible bottom of 1100 give 820, so
    // keyBoardShow(820) fires and 1100 becomes the new baseline. Shifts of 200 or less fire
    // nothing and leave the baseline unchanged.
    if (heightDifference > 200) {
      lastSoftHeight = heightDifference;
      onSoftKeyBoardChangeListener.keyBoardShow(heightDifference,mRect);//键盘弹出事件
      rootViewVisibleHeight = visibleHeight;
      isLastShow = true;
      return;
    }
    // Mirror case: going from 1100 back to 1920 reports keyBoardHide(820) and resets the baseline.
    if ((visibleHeight - rootViewVisibleHeight) > 200) {
      heightDifference = visibleHeight - rootViewVisibleHeight;
      lastSoftHeight = heightDifference;
      onSoftKeyBoardChangeListener.keyBoardHide(heightDifference,mRect);//键盘隐藏事件
      rootViewVisibleHeight = visibleHeight;
      isLastShow = false;
      return;
    }
  }

  public void removeLayoutListener(){
    if (rootView!=null){
      rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
  }

  public interface OnSoftKeyBoardChangeListener {
    void keyBoardShow(int height,Rect rect);
    void keyBoardHide(int height,Rect rect);
  }

}
