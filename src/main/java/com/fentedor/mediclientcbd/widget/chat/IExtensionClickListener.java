/*
 * Callback contract for key presses and text changes on a chat extension view.
 */
package com.fentedor.mediclientcbd.widget.chat;

import android.view.KeyEvent;
import android.view.View;

public interface IExtensionClickListener {
    boolean onKey(View v, int keyCode, KeyEvent event);

    void onTextChanged(CharSequence s, int start, int before, int count);
}
