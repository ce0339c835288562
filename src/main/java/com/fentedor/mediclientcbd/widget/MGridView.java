/*
 * A GridView subclass whose three constructors forward to the matching GridView constructors and
 * whose onMeasure override passes both measure specs straight to GridView, so it measures like a
 * plain GridView.
 */
package com.fentedor.mediclientcbd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MGridView extends GridView {
	public MGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MGridView(Context context) {
		super(context);
	}

	public MGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
