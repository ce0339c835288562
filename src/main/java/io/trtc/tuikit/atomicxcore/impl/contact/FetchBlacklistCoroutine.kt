package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo

/**
 * 获取黑名单
 */
suspend fun fetchBlacklist(store: ContactStoreImpl): Map<String, ContactInfo> =
    store.fetchBlackListSuspend()
