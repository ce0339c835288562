/*
 * Starts a contact list sync through the shared contact cache manager singleton.
 */
package com.fentedor.mediclientcbd.service;

import android.content.Context;

import com.fentedor.mediclientcbd.cache.ContactCacheManager;

public class SyncContactService {

    public static void start(Context context) {
        ContactCacheManager.getInstance().syncContactList();
    }

}
