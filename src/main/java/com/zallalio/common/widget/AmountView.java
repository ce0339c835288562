/*
 * Stepper widget: a minus button, a plus button and a count label inflated from one layout,
 * holding an amount that starts at 1 and moves by one per click. Clicks go through onClick to
 * reduce or add, each of which rewrites the label through setCount, and then the optional listener
 * receives the amount. The upper bound comes from setMaxValue, and reduce keeps the lower bound of
 * 1.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fentedor.com.common.R;

public class AmountView extends LinearLayout implements View.OnClickListener {

    private ShapeTextView tvReduce;

    private ShapeTextView tvAdd;

    private TextView tvCount;

    private onInputListener mInputListener;


    /**
     * Defaults to 1, equal to the starting amount, so add changes nothing until setMaxValue raises
     * it.
     */
    private int maxValue = 1;

    private int amount = 1;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void add() {
        if (amount < maxValue) {
            amount++;
        }
        setCount(amount);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_view_amount, this);
        tvReduce = findViewById(R.id.tv_reduce);
        tvAdd = findViewById(R.id.tv_add);
        tvCount = findViewById(R.id.tv_count);
        tvReduce.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        setCount(amount);

    }

    /**
     * From 1 the decrement gives 0, which is put back to 1, so the amount never drops below 1
     * here; for example 3 becomes 2, and 1 stays 1.
     */
    private void reduce() {
        if (amount > 0) {
            amount--;
            if (amount == 0) {
                amount = 1;
            }
        }
        setCount(amount);

    }

    @Override
    public void onClick(View view) {
        if (view == tvReduce) {
            reduce();
        } else if (view == tvAdd) {
            add();
        }

        if (null != mInputListener) {
            mInputListener.onInputAmount(getAmount());
        }
    }

    public void reset() {
        amount = 1;
        setCount(amount);
    }

    private void setCount(int amount) {
        tvCount.setText(String.valueOf(amount));
    }

    public int getAmount() {
        return amount;
    }

    public void setInputListener(onInputListener inputListener) {
        mInputListener = inputListener;
    }

    public void setMaxValue(int value) {
        this.maxValue = value;
    }

    public interface onInputListener {
        void onInputAmount(int value);
    }
}
