/*
 * Single-method callback that receives the list of ContactsData once a contact query finishes.
 */
package com.fentedor.mediclientcbd.cache.callback;

import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public interface OnGetContactCallback {
    void onComplete(List<ContactsData> result);
}
