/*
 * Result callback carrying an integer code and a message.
 */
package com.zallalio.live.model.impl.base;

public interface TXCallback {
    void onCallback(int code, String msg);
}
