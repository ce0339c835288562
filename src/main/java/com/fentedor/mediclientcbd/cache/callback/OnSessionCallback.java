/*
 * Single-method callback that hands back one ChatSessionData from a session lookup.
 */
package com.fentedor.mediclientcbd.cache.callback;

import com.fentedor.mediclientcbd.data.chat.ChatSessionData;

public interface OnSessionCallback {
    void onSessionInfo(ChatSessionData info);
}
