/*
 * An amount field that installs InputMoney as its only input filter and listens to its own text.
 * After every change, inputMoney turns the text into a two-decimal amount and passes it, with
 * whether it is above zero, to the callback from setMoneyCallback. Nothing is computed while no
 * callback is set. All three constructors call init, so the filter and the watcher are present
 * however the view is created.
 */
package com.fentedor.mediclientcbd.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;

public class MoneyEditText extends AppCompatEditText implements TextWatcher {

    private InputMoneyCallback mMoneyCallback;

    private InputMoney mInputMoney;

    public MoneyEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        // setFilters replaces any filters set from XML attributes, such as a maxLength limit.
        InputFilter[] filters = {mInputMoney = new InputMoney(this)};
        setFilters(filters);
        addTextChangedListener(this);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        inputMoney();
    }

    private void inputMoney() {
        if(mMoneyCallback == null){
            return;
        }
        String dataStr = getText().toString();
        if(!TextUtils.isEmpty(dataStr)){
            if (!dataStr.startsWith(".")) {
                // Text reaching here starts with a non-point character, and a trailing point such
                // as "5." parses as 5. The positive check uses floatValue, and the reported value
                // is rounded half-up to two places, so "3.456" would give "3.46".
                BigDecimal bigDecimal = new BigDecimal(dataStr);
                if (bigDecimal.floatValue() > 0) {
                    mMoneyCallback.onInputMoney(true,bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                } else {
                    // Zero values such as "0" or "0.00" report false with "0.00".
                    mMoneyCallback.onInputMoney(false,"0.00");
                }
            }else {
                // Text such as ".5", which can be left after deleting the digits in front of the
                // point, is reported as zero instead of being parsed.
                mMoneyCallback.onInputMoney(false,"0.00");
            }
        }else {
            mMoneyCallback.onInputMoney(false,"0.00");
        }
    }

    public interface InputMoneyCallback{
        void onInputMoney(boolean isOverZero,String sum);
    }

    public void setMoneyCallback(InputMoneyCallback moneyCallback) {
        mMoneyCallback = moneyCallback;
    }

}
