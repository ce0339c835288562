package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo

/**
 * 获取黑名单（userID → ContactInfo）
 */
suspend fun fetchContactMap(store: ContactStoreImpl): Map<String, ContactInfo> =
    store.fetchBlackListSuspend()
