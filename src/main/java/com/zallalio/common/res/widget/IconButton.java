/*
 * Builds a horizontal, centered row of one text view and one image view over a rounded, stroked
 * GradientDrawable, configured from the IconButton XML attributes. Every constructor ends in init,
 * which reads the attributes into fields and creates the children and drawable. initView then adds
 * the children, and setStroke paints the background. Each public setter stores its value and
 * pushes it straight to the matching child or to the shared drawable, so changes show without
 * rebuilding.
 */
package com.zallalio.common.res.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.res.R;

public class IconButton  extends LinearLayout {
	
	private int background = 0;
	
	private int radius;
	
	private int strokeWidth = 0;
	
	private int strokeColor = 0;
	
	private String text;
	
	private int textcolor = 0;
	
	private int textsize = 0;
	
	private Drawable icon = null;
	
	private int iconPadding = 0;
	
	private int iconLocation = 0;
	
	private TextView mTextView;
	private ImageView mImageView;
	private GradientDrawable mGradientDrawable;
	
	private void init(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconButton);
		background = ta.getColor(R.styleable.IconButton_icon_background, 0);
		strokeColor = ta.getColor(R.styleable.IconButton_strokeColor, 0);
		strokeWidth = ta.getDimensionPixelSize(R.styleable.IconButton_strokeWidth, 0);
		radius = ta.getDimensionPixelSize(R.styleable.IconButton_radius, 0);
		text = ta.getString(R.styleable.IconButton_text);
		textcolor = ta.getColor(R.styleable.IconButton_textcolor, 0);
		// With no textsize attribute this yields 14, and setTextsize applies pixel units, so the
		// default is 14 px rather than 14 sp.
		textsize = (int) ta.getDimension(R.styleable.IconButton_textsize, 14f);
		icon = ta.getDrawable(R.styleable.IconButton_img);
		iconLocation = ta.getInt(R.styleable.IconButton_location, 0);
		iconPadding = ta.getDimensionPixelSize(R.styleable.IconButton_iconpadding, 0);
		
		// The children and the drawable must exist before initView and setStroke run, because the
		// setters they call dereference them.
		mTextView = new TextView(context);
		mImageView = new ImageView(context);
		mGradientDrawable = new GradientDrawable();
		
		setOrientation(LinearLayout.HORIZONTAL);
		// This calls View.setBackground(Drawable), not this class's int overload. Because the same
		// drawable object is kept, setStroke and the setters later change the background in place.
		setBackground(mGradientDrawable);
		setGravity(Gravity.CENTER);
		
		initView();
		setStroke();
		
		ta.recycle();
	}
	
	private void initView() {
		setText(text);
		setTextcolor(textcolor);
		setTextsize(textsize);
		addView(mTextView);
		
		setIcon(icon);
		// The cast works because addView above gave the text view LinearLayout params; read before
		// addView, they would be null.
		LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
		// Location 0 inserts the icon at index 0 and spaces the text from its left, so a padding
		// of 8 px puts 8 px between icon and text. Any other value appends the icon and spaces the
		// text on its right.
		if (iconLocation == 0) {
			addView(mImageView, 0);
			flp.leftMargin = iconPadding;
		}else {
			addView(mImageView);
			flp.rightMargin = iconPadding;
		}
		mTextView.setLayoutParams(flp);
	}
	
	private void setStroke() {
		mGradientDrawable.setColor(background);
		mGradientDrawable.setCornerRadius(radius);
		mGradientDrawable.setStroke(strokeWidth, strokeColor);
	}

	public IconButton(Context context) {
		this(context, null);
	}

	public IconButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * Overloads View.setBackground with a color int that only changes the drawable's fill, keeping
	 * its radius and stroke.
	 */
	public void setBackground(int background) {
		this.background = background;
		mGradientDrawable.setColor(this.background);
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
		mImageView.setImageDrawable(this.icon);
	}

	public void setRadius(int radius) {
		this.radius = radius;
		mGradientDrawable.setCornerRadius(radius);
	}

	/**
	 * GradientDrawable takes stroke width and color in one call, so each stroke setter passes the
	 * other stored value.
	 */
	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		mGradientDrawable.setStroke(strokeWidth, this.strokeColor);
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		mGradientDrawable.setStroke(this.strokeWidth, strokeColor);
	}

	public void setText(String text) {
		this.text = text;
		mTextView.setText(this.text);
	}

	public void setTextcolor(int textcolor) {
		this.textcolor = textcolor;
		mTextView.setTextColor(this.textcolor);
	}

	public void setTextsize(int textsize) {
		this.textsize = textsize;
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textsize);
	}

	/**
	 * GONE drops the icon from layout, but the margin that initView put on the text stays.
	 */
	public void hideIcon() {
		mImageView.setVisibility(GONE);
	}

}
