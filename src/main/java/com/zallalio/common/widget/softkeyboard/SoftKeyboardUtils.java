package com.zallalio.common.widget.softkeyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard.
 */
public class SoftKeyboardUtils {

    /** Focuses editText and shows the keyboard for it. */
    public static void openSoftKeyboard(EditText editText) {
        if (editText == null) return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the keyboard from view's window. */
    public static void closeSoftKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard of the activity that context is (or of its focused view). */
    public static void closeSoftKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View focus = activity.getCurrentFocus();
            closeSoftKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
        }
    }

    /** Whether the activity's window is full screen (no status bar). */
    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
