/*
 * Lays out a row of single-character EditText boxes, each inside a RelativeLayout with a
 * placeholder ImageView over it, sized and styled from the vcv_* attributes. This view listens to
 * every box. Each non-empty text change moves focus to the first empty box and hides the
 * placeholders of the filled boxes before it. Once every box is filled, their text is joined and
 * passed to OnCodeFinishListener. A delete key clears the last filled box and focuses it.
 * Configuration is read only during construction, so the setters do not rebuild boxes that already
 * exist.
 */
package com.zallalio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import fentedor.com.common.R;

public class VerificationCodeView extends LinearLayout implements TextWatcher,
		View.OnKeyListener, View.OnFocusChangeListener {
	private OnCodeFinishListener onCodeFinishListener;
	/**
	 * Time in milliseconds of the last box cleared by backFocus. A second delete within 100 ms of
	 * it is ignored.
	 */
	private long endTime = 0;
	/**
	 * When false, finishing the code makes every box unfocusable and hides the soft keyboard.
	 */
	private boolean isInput = true;
	// 输入框数量
	private int mEtNumber;
	// 输入框类型
	private VCInputType mEtInputType;
	// 输入框上下文对象
	private Context mContext;
	// 输入框的长度
	private int mEtWidth;
	private int mEtTextColor;
	private float mEtTextSize;
	// 输入框背景图片id
	private int mEtTextBg;
	// 未输入的时候占位图片
	private int mPlaceImageId;
	private List<EditText> editTexts = new ArrayList<EditText>();
	private List<ImageView> imageViews = new ArrayList<ImageView>();

	/**
	 * 输入类型
	 * 
	 */
	public enum VCInputType {
		/**
		 * 数字验证码
		 */
		NUMBER,
		/**
		 * 数字密码
		 */
		NUMBERPASSWORD,
		/**
		 * 字符验证码
		 */
		TEXT,
		/**
		 * 字符串密码
		 */
		TEXTPASSWORD,
	}

	public VerificationCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.vericationCodeView);
		// 获取输入框数量
		mEtNumber = array.getInteger(
				R.styleable.vericationCodeView_vcv_et_number, 4);

		// 获取输入内容类型
		int inputType = array.getInt(
				R.styleable.vericationCodeView_vcv_et_inputType,
				VCInputType.NUMBER.ordinal());
		// The attribute's integer is used as an enum ordinal, so its values must follow the enum
		// order: 0 NUMBER, 1 NUMBERPASSWORD, 2 TEXT, 3 TEXTPASSWORD. Any other value throws
		// ArrayIndexOutOfBoundsException.
		mEtInputType = VCInputType.values()[inputType];

		// 获取输入框的长度
		mEtWidth = (int) array.getDimension(
				R.styleable.vericationCodeView_vcv_et_width, 50);

		// 获取输入框字体颜色
		mEtTextColor = array.getColor(
				R.styleable.vericationCodeView_vcv_et_text_color, 0xFF000000);

		// 获取输入框字体大小
		mEtTextSize = array.getDimensionPixelSize(
				R.styleable.vericationCodeView_vcv_et_text_size, 16);

		// 获取输入框背景
		mEtTextBg = array.getResourceId(
				R.styleable.vericationCodeView_vcv_et_bg,
				R.drawable.bg_default_verification);

		// 未输入占位图
		mPlaceImageId = array.getResourceId(
				R.styleable.vericationCodeView_vcv_et_place_image,
				R.color.color_transparent);

		array.recycle();

		initView();
	}

	private void backFocus() {
		long etime = System.currentTimeMillis();
		// Scans backwards from the last box, so the most recently filled box is the one cleared.
		// For example, with boxes "1","2","","" the second box is cleared and focused.
		for (int i = mEtNumber - 1; i >= 0; i--) {
			EditText et = editTexts.get(i);
			// onKey receives both the down and the up event of a delete key. The 100 ms window
			// keeps one press from clearing two boxes.
			if (et.getText().length() >= 1 && etime - endTime > 100) {
				// Clearing the box fires afterTextChanged with empty text, and afterTextChanged
				// does nothing for empty text.
				et.setText("");
				et.requestFocus();
				imageViews.get(i).setVisibility(VISIBLE);
				endTime = etime;
				break;
			}
		}
	}

	private void focus() {
		// The child count equals mEtNumber, because initView adds exactly one RelativeLayout per
		// box.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			EditText et = editTexts.get(i);
			// Stops at the first empty box. The filled boxes before it lose their placeholder, and
			// the completion check below is skipped.
			if (et.getText().length() < 1) {
				et.requestFocus();
				return;
			} else {
				imageViews.get(i).setVisibility(GONE);
			}
		}
		// This point is reached only when no box is empty.
		if (editTexts.get(mEtNumber - 1).getText().length() > 0) {
			getResult();
		}
	}

	private void getResult() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < mEtNumber; i++) {
			EditText et = editTexts.get(i);
			sb.append(et.getText());
			if(!isInput){
				et.setFocusable(false);
				InputMethodManager imm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		if (onCodeFinishListener != null)
			onCodeFinishListener.onComplete(sb.toString());
	}

	private void initEditText(EditText et) {
		// Uses RelativeLayout params because each box sits inside a RelativeLayout. mEtWidth is
		// used for both width and height, which makes the boxes square.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(this.mEtWidth, this.mEtWidth);
		et.setLayoutParams(param);
		et.setGravity(Gravity.CENTER);
		et.setCursorVisible(false);
		et.setMaxEms(1);
		et.setTextColor(mEtTextColor);
		et.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);
		et.setMaxLines(1);
		// Caps each box at one character. The focus and delete logic depend on this limit.
		et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1) });
		switch (mEtInputType) {
		case NUMBER:
			et.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case NUMBERPASSWORD:
			et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			break;
		case TEXT:
			et.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		case TEXTPASSWORD:
			et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		default:
			et.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;

		}

		et.setPadding(0, 0, 0, 0);
		et.setOnKeyListener(this);
		et.setBackgroundResource(this.mEtTextBg);
		// This view is the text watcher for every box, so a change in any box runs focus().
		et.addTextChangedListener(this);
		et.setOnFocusChangeListener(this);
		et.setOnKeyListener(this);
		editTexts.add(et);
	}

	private void initImageView(ImageView iv) {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setLayoutParams(param);
		// The placeholder shows until its box is filled. focus() hides it and backFocus shows it
		// again.
		iv.setImageResource(mPlaceImageId);
		imageViews.add(iv);
	}

	private void initRelativeLayout(RelativeLayout rl) {
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param.bottomMargin = 0;
		param.topMargin = 0;
		param.leftMargin = 0;
		param.rightMargin = 0;
		rl.setLayoutParams(param);
	}

	@SuppressLint("ResourceAsColor")
	private void initView() {
		for (int i = 0; i < mEtNumber; i++) {
			RelativeLayout rl = new RelativeLayout(mContext);
			initRelativeLayout(rl);
			EditText et = new EditText(mContext);
			initEditText(et);
			rl.addView(et);

			ImageView iv = new ImageView(mContext);
			initImageView(iv);
			rl.addView(iv);

			addView(rl);
			if (i == 0)
				et.setFocusable(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only an entered character moves focus. The empty text left by a delete does not.
		if (s.length() != 0)
			focus();
	}

	/* 强制为输入框设置焦点 */
	public void forceInputViewGetFocus() {
		// Always targets the first box, even when other boxes are filled. It turns focusability
		// back on in case getResult turned it off.
		editTexts.get(0).setFocusable(true);
		editTexts.get(0).setFocusableInTouchMode(true);
		editTexts.get(0).requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editTexts.get(0), InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the boxes change state. super.setEnabled is not called, so the layout keeps its own
		// enabled flag.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			EditText et = editTexts.get(i);
			et.setEnabled(enabled);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public OnCodeFinishListener getOnCodeFinishListener() {
		return onCodeFinishListener;
	}

	public VCInputType getmEtInputType() {
		return mEtInputType;
	}

	public int getmEtNumber() {
		return mEtNumber;
	}

	public int getmEtTextBg() {
		return mEtTextBg;
	}

	public int getmEtTextColor() {
		return mEtTextColor;
	}

	public float getmEtTextSize() {
		return mEtTextSize;
	}

	public int getmEtWidth() {
		return mEtWidth;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			backFocus();
		}
		// Returning false lets the EditText still handle the key after backFocus runs.
		return false;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	public void setInputFinishFocusable(boolean b){
		// Pass false to lock the boxes and hide the keyboard once the code is complete (see
		// isInput).
		isInput = b;
	}

	public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
		this.onCodeFinishListener = onCodeFinishListener;
	}

	public void setmEtInputType(VCInputType mEtInputType) {
		this.mEtInputType = mEtInputType;
	}

	public void setmEtNumber(int mEtNumber) {
		// Only stores the count. Boxes built in the constructor are not added or removed, while
		// backFocus, getResult and focus read this value as the number of boxes.
		this.mEtNumber = mEtNumber;
	}

	public void setmEtTextBg(int mEtTextBg) {
		this.mEtTextBg = mEtTextBg;
	}

	public void setmEtTextColor(int mEtTextColor) {
		this.mEtTextColor = mEtTextColor;
	}

	public void setmEtTextSize(float mEtTextSize) {
		this.mEtTextSize = mEtTextSize;
	}

	public void setmEtWidth(int mEtWidth) {
		this.mEtWidth = mEtWidth;
	}

	/**
	 * 验证码输入完成的回调接口
	 * 
	 */
	public interface OnCodeFinishListener {
		/**
		 * 验证码输入完成后的回调方法
		 * 
		 * @param content
		 *            输入完成的字符串
		 */
		public void onComplete( String content);
	}
}
