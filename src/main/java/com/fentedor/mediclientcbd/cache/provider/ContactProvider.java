/*
 * Contract for the contact list: a sync step, a query that answers through OnGetContactCallback
 * instead of returning, and saving a list of ContactsData locally.
 */
package com.fentedor.mediclientcbd.cache.provider;

import com.fentedor.mediclientcbd.cache.callback.OnGetContactCallback;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public interface ContactProvider {
    void syncContactList();

    void queryContactList(OnGetContactCallback callback);

    void saveLocalContact(List<ContactsData> result);
}
