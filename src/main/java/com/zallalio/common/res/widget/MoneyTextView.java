/*
 * Shows a money amount as two text views in a row, a symbol followed by the amount, each with its
 * own size, color and text. init reads the MoneyTextView attributes into the fields. The private
 * addView then creates both views, pushes the fields into them through the public setters, and
 * adds them symbol first. Each setter stores its value and applies it to its view at once.
 */
package com.zallalio.common.res.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.res.R;

public class MoneyTextView extends LinearLayout {

    private TextView tvSymbol;// 钱数符号
    private int symbol_size;
    private int symbol_color;
    private String symbol_text;

    private TextView tvAmount;// 钱数
    private int amount_size;
    private int amount_color;
    private String amount_text;

    public MoneyTextView(Context context) {
        this(context, null);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // 获取属性
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.MoneyTextView);

        // The defaults 12 and 14 are raw pixels, and the size setters apply pixel units, so an
        // unset size gives 12 px or 14 px; both colors default to red.
        symbol_size = ta.getDimensionPixelSize(
                R.styleable.MoneyTextView_money_symbol_size, 12);
        symbol_color = ta.getColor(
                R.styleable.MoneyTextView_money_symbol_color, Color.RED);
        // This is null when the attribute is absent, and the symbol view then shows empty text.
        symbol_text = ta
                .getString(R.styleable.MoneyTextView_money_symbol_text);

        amount_size = ta.getDimensionPixelSize(
                R.styleable.MoneyTextView_money_amount_size, 14);
        amount_color = ta.getColor(
                R.styleable.MoneyTextView_money_amount_color, Color.RED);
        amount_text = ta
                .getString(R.styleable.MoneyTextView_money_amount_text);

        ta.recycle();

        addView();
    }

    /**
     * A no-argument overload, distinct from ViewGroup.addView(View) used at its end. It must run
     * after the fields are read, because setDefaultStyle copies them into the new views.
     */
    private void addView() {
        tvSymbol = new TextView(getContext());
        tvAmount = new TextView(getContext());

        setDefaultStyle();

        this.setOrientation(LinearLayout.HORIZONTAL);
        // Children sit at the bottom of the row, and the pair is centered horizontally.
        this.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Clears any padding given in XML, since this runs after the super constructor has applied
        // it.
        this.setPadding(0, 0, 0, 0);

        this.addView(tvSymbol);
        addView(tvAmount);
    }

    private void setDefaultStyle() {
        this.setSymbolSize(this.symbol_size);
        this.setSymbolColor(this.symbol_color);
        this.setSymbolText(this.symbol_text);

        this.setAmountSize(this.amount_size);
        this.setAmountColor(this.amount_color);
        this.setAmountText(this.amount_text);
    }

    /**
     * 设置钱数的颜色
     *
     * @param mAmountColor
     */
    public void setAmountColor(int mAmountColor) {
        this.amount_color = mAmountColor;
        tvAmount.setTextColor(mAmountColor);
    }

    /**
     * 设置钱数的字体大小
     *
     * @param mAmountSize
     */
    public void setAmountSize(int mAmountSize) {
        this.amount_size = mAmountSize;
        tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAmountSize);
    }

    /**
     * 设置钱数的Text
     *
     * @param mAmountText
     */
    public void setAmountText(String mAmountText) {
        this.amount_text = mAmountText;
        tvAmount.setText(mAmountText);
    }

    /**
     * 设置符号的颜色
     *
     * @param mSymbolColor
     */
    public void setSymbolColor(int mSymbolColor) {
        this.symbol_color = mSymbolColor;
        tvSymbol.setTextColor(mSymbolColor);
    }

    /**
     * 设置符号的字体大小
     *
     * @param mSymbolSize
     */
    public void setSymbolSize(int mSymbolSize) {
        this.symbol_size = mSymbolSize;
        tvSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSymbolSize);
    }

    /**
     * 设置符号的Text
     *
     * @param mSymbolText
     */
    public void setSymbolText(String mSymbolText) {
        this.symbol_text = mSymbolText;
        tvSymbol.setText(mSymbolText);
    }

}
