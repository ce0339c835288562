/*
 * Filters typing in an amount field so only digits and a single decimal point get in, with at most
 * POINTER_LENGTH digits after the point (4 unless setPointerLength changes it). filter returns
 * null to accept the input, "" to reject it, or a replacement that adds a leading zero.
 */
package com.zallalio.common.res.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入金额文案过滤器
 * 
 */
public class InputMoney implements InputFilter {

	public static final int DEFAULT_POINTER_LENGTH = 4;
	private static final String POINTER = ".";
	private static final String ZERO = "0";
	private EditText mEditText;
	private int POINTER_LENGTH = DEFAULT_POINTER_LENGTH;

	private Pattern mPattern;

	public InputMoney(EditText editText) {
		mEditText = editText;
		mPattern = Pattern.compile("([0-9]|\\.)*");
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		String sourceString = source.toString();
		String destString = dest.toString();
		// An empty source is a deletion; returning "" lets it go through.
		if (TextUtils.isEmpty(sourceString)) {
			if (dstart == 0 && dend == 1 && destString.indexOf(POINTER) == 1) {	// 小数点加数字时，给默认值0作为整数位
				return ZERO;
			} else {
				return "";
			}
		}

		Matcher matcher = mPattern.matcher(source);
		if (destString.contains(POINTER)) {
			if (!matcher.matches()) {
				return "";
			} else {
				// Rejects a second point unless the replaced range removes the existing one.
				if (sourceString.contains(POINTER) && !destString.substring(dstart, dend).contains(POINTER)) {	// 输入的数为小数点（无论是否在第一位）
					return "";
				}
			}

			int index = destString.indexOf(POINTER);
			// The count includes the point itself: for "1.2345", index 1 gives 5, which is more
			// than 4, so further digits after the point are refused while edits before it still
			// pass.
			int length = destString.trim().length() - index;	// 小数位长度
			if (length > POINTER_LENGTH && dstart > index) {
				return "";
			}
		} else {
			if (!matcher.matches()) {
				return "";
			} else {
				if (POINTER.equals(source) && dstart == 0) {// 整数（第一位）小数点时，默认补0
					return "0.";
				}
			}
		}

		return null;
	}

	public void setPointerLength(int pointerLength) {
		POINTER_LENGTH = pointerLength;
	}

};
