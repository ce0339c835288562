/*
 * A RecyclerView that always installs a vertical LinearLayoutManager and an
 * ImageAutoLoadScrollListener, and can cap its measured width and height. The caps come from the
 * limit_maxWidth and limit_maxHeight attributes or from setMaxHeight. onMeasure turns each
 * positive cap into an AT_MOST spec that never exceeds the parent's own limit.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.imageloader.ImageAutoLoadScrollListener;
import com.zallalio.common.log.MaxLog;

import fentedor.com.common.R;

public class XRecyclerView extends RecyclerView {
	/**
	 * A value of 0 or less means no width cap, because onMeasure only applies values above 0.
	 */
	private int mMaxWidth = 0;//未设置
	private int mMaxHeight = 0;//未设置

	public XRecyclerView(Context context) {
		this(context, null);
	}

	public XRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XRecyclerView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void init(AttributeSet attrs){
		setLayoutManager(new LinearLayoutManager(getContext()));
		// These are set before the attrs check, so instances created in code also get the layout
		// manager and the listener.
		addOnScrollListener(new ImageAutoLoadScrollListener(getContext()));
		//进行一些属性的初始化
		if(getContext() == null || attrs == null){
			return;
		}
		TypedArray a = null;
		try {
			a = getContext().obtainStyledAttributes(attrs, R.styleable.XRecyclerView);
			//读取最大宽高
			if(a.hasValue(R.styleable.XRecyclerView_limit_maxHeight)){
				// Read only when the attribute is present, so an absent attribute keeps 0, which
				// means no cap.
				mMaxHeight = a.getDimensionPixelOffset(R.styleable.XRecyclerView_limit_maxHeight, -1);
			}

			if(a.hasValue(R.styleable.XRecyclerView_limit_maxWidth)){
				mMaxWidth = a.getDimensionPixelOffset(R.styleable.XRecyclerView_limit_maxWidth, -1);
			}

			MaxLog.i("mMaxWidth: " + mMaxWidth);
			MaxLog.i("mMaxHeight: " + mMaxHeight);
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(a != null){
				a.recycle();
			}
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int expandWidthSpec = widthSpec;
		int expandHeightSpec = heightSpec;

		if(mMaxWidth > 0){
			// The cap never exceeds the parent's limit. For example, a 300 px cap under a 200 px
			// parent limit lets the list measure up to 200 px.
			int maxWidth = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? mMaxWidth : Math.min(mMaxWidth, MeasureSpec.getSize(widthSpec));
			// AT_MOST lets the list shrink to fit its content when that is below the cap.
			expandWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
		}

		if(mMaxHeight > 0){
			// Follows the same rule as width. A parent with UNSPECIFIED mode gets the cap itself,
			// so a 400 px cap inside a scrolling parent measures up to 400 px.
			int maxHeight = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? mMaxHeight : Math.min(mMaxHeight, MeasureSpec.getSize(heightSpec));
			expandHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
		}

		super.onMeasure(expandWidthSpec, expandHeightSpec);
	}

	/**
	 * 限制最大宽高，超过最大值则屏幕显示设置的最大值
	 * @param maxWidth 宽度（<=0时表明不限制宽度）
	 * @param maxHeight 高度（<=0时表明不限制高度）
	 */
	public void setMaxHeight(int maxWidth, int maxHeight){
		// Replaces both caps, despite the method name. Values of 0 or less remove a cap.
		mMaxWidth = maxWidth;
		mMaxHeight = maxHeight;
		// Triggers a new layout pass, so onMeasure runs again with the new caps.
		requestLayout();
	}
}
