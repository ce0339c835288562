/*
 * Single-method callback that hands back one ChatInfoData from a member lookup.
 */
package com.fentedor.mediclientcbd.cache.callback;

import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

public interface OnMemberCallback {
    void onMemberInfo(ChatInfoData info);
}
