/*
 * An EditText that takes a number of months and shows, in a linked TextView, the date that many
 * months from now followed by a fixed suffix. afterTextChanged does the work on each change and
 * writes through the private setTextTip(String), which does nothing until the public
 * setTextTip(TextView) has linked a view. Empty text, non-numeric text, or a number outside the
 * int range clears the tip.
 */
package com.fentedor.mediclientcbd.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.zallalio.common.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 红包解锁时间输入框
 */
public class RedpacketDateEditText extends AppCompatEditText implements TextWatcher {
    private TextView mTextTip;

    public RedpacketDateEditText(Context context) {
        super(context);
        init();
    }

    public RedpacketDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedpacketDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(this);
    }

    /**
     * The link is kept until it is replaced, and earlier text is not reflected until the next
     * change.
     */
    public void setTextTip(TextView textTip) {
        mTextTip = textTip;
    }

    private void setTextTip(String data) {
        if (mTextTip != null) {
            mTextTip.setText(data);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String dataStr = getText().toString();
        if (!StringUtil.isEmpty(dataStr)) {
            //有输入数字
            if (StringUtil.isNumber(dataStr)) {
                //是整数
                int num;
                // A digit string too large for an int makes parseInt throw, and the tip is then
                // cleared instead of the exception escaping.
                try {
                    num = Integer.parseInt(dataStr);
                } catch (NumberFormatException e) {
                    setTextTip("");
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // Calendar.add moves the month and clamps the day to the target month's length, so
                // entering 1 on the 31st of a month followed by a 30-day month gives the 30th. The
                // current time uses the device's default time zone.
                calendar.add(Calendar.MONTH, num);
                // A new formatter is built on every change. The pattern prints a four-digit year
                // and two-digit month and day between fixed characters, using the default locale.
                String data = new SimpleDateFormat("yyyy年MM月dd日").format(calendar.getTime());
                setTextTip(data + "解锁");
            } else {
                //不是数字或者没有数字
                setTextTip("");
            }
        } else {
            setTextTip("");
        }
    }

}
