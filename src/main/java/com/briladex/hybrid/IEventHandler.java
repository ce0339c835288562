/*
 * Back and key handling for the web view; a true return means the event was consumed.
 */
package com.briladex.hybrid;

import android.view.KeyEvent;

public interface IEventHandler {
    boolean back();

    boolean onKeyDown(int keycode, KeyEvent event);
}
