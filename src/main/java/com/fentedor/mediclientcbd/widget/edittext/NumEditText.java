/*
 * An EditText that watches its own text and reports it as a whole number to InputNumCallback after
 * each change. A positive value is reported as itself, zero or less as 0, and -1 when the text is
 * empty or StringUtil.isNumber rejects it. All constructors call init to register the watcher, and
 * nothing is reported until setInputNumCallback supplies a callback.
 */
package com.fentedor.mediclientcbd.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zallalio.common.util.StringUtil;

import java.math.BigDecimal;

public class NumEditText extends AppCompatEditText implements TextWatcher {

    private InputNumCallback mInputNumCallback;

    public NumEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        addTextChangedListener(this);
    }

    public NumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (mInputNumCallback == null) {
            return;
        }
        String dataStr = getText().toString();
        if (!StringUtil.isEmpty(dataStr)) {
            //有输入数字
            if (StringUtil.isNumber(dataStr)) {
                //是整数
                BigDecimal bigDecimal = new BigDecimal(dataStr);
                // intValue drops any fraction and keeps only the low 32 bits of the integer part,
                // so "2147483648" becomes -2147483648. That result is then reported as 0 by the
                // check below.
                int num = bigDecimal.intValue();
                if(num <= 0){
                    mInputNumCallback.onNumInput(0);
                }else {
                    mInputNumCallback.onNumInput(num);
                }
            } else {
                //不是数字或者没有数字
                mInputNumCallback.onNumInput(-1);
            }
        } else {
            // -1 lets the callback tell empty or non-numeric text apart from a real value of 0.
            mInputNumCallback.onNumInput(-1);
        }
    }

    public void setInputNumCallback(InputNumCallback inputNumCallback) {
        mInputNumCallback = inputNumCallback;
    }

    public interface InputNumCallback {
        void onNumInput(int num);
    }

}
