/*
 * Result callback carrying a code, a message and a TXRoomInfo list.
 */
package com.zallalio.live.model.impl.base;

import java.util.List;

public interface TXRoomInfoListCallback {
    void onCallback(int code, String msg, List<TXRoomInfo> list);
}
