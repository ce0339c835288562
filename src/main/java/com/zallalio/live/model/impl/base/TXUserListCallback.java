/*
 * Result callback carrying a code, a message and a TXUserInfo list.
 */
package com.zallalio.live.model.impl.base;

import java.util.List;

public interface TXUserListCallback {
    void onCallback(int code, String msg, List<TXUserInfo> list);
}
