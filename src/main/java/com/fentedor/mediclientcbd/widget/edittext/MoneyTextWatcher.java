/*
 * A TextWatcher that trims an EditText to at most digits decimal places (two by default), turns a
 * lone "." into "0.", and cuts a leading zero not followed by a point back to "0". Corrections
 * call setText on the same EditText from onTextChanged, which starts a new round of callbacks.
 * afterTextChanged reports the EditText's current text to the optional InputCallback.
 */
package com.fentedor.mediclientcbd.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {

    private EditText mEditText;
    private int digits = 2;
    private InputCallback mInputCallback;

    public MoneyTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.toString().contains(".")) {
            // Counts the characters after the point. For "1.234" the length is 5 and the point is
            // at 1, so 5-1-1 = 3 > 2, and the text is cut to "1.23" with the cursor at its end.
            if(s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                mEditText.setText(s);
                mEditText.setSelection(s.length());
            }
        }
        
        if(s.toString().trim().equals(".")) {
            s = "0" + s;
            mEditText.setText(s);
            // The cursor goes after "0.", which is two characters long.
            mEditText.setSelection(2);
        }


        // "05" becomes "0" with the cursor after it, while "0.5" passes because its second
        // character is the point.
        if(s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if(!s.toString().substring(1, 2).equals(".")) {
                mEditText.setText(s.subSequence(0, 1));
                mEditText.setSelection(1);
                return;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(mInputCallback != null){
            mInputCallback.onInput(mEditText.getText().toString());
        }
    }

    public interface InputCallback{
        void onInput(String data);
    }

    public MoneyTextWatcher setInputCallback(InputCallback inputCallback) {
        mInputCallback = inputCallback;
        return this;
    }

    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

}
