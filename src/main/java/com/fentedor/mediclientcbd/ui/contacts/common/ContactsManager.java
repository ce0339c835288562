/*
 * Lazily created singleton that decides how a contact-list refresh happens. It posts a
 * RefreshEvent on RxBus when the contacts fragment is loaded, and otherwise starts the sync
 * service.
 */
package com.fentedor.mediclientcbd.ui.contacts.common;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.service.SyncContactService;
import com.fentedor.mediclientcbd.ui.contacts.ContactsFragment;

public class ContactsManager {
    private static ContactsManager instance;

    private ContactsManager(){}

    /**
     * Created on first call and reused afterwards.
     */
    public static ContactsManager getInstance() {
        if (instance == null) {
            instance = new ContactsManager();
        }
        return instance;
    }

    public void onRefreshContact(){
        // When the fragment is loaded, subscribers on "refresh_contact_lits" redraw at once;
        // otherwise the service syncs the contacts in the background.
        if(ContactsFragment.isLoaded){
            MaxLog.d("TAG", "直接刷新联系人列表");
            RxBus.getDefault().post("refresh_contact_lits",new RefreshEvent(true));
        }else{
            MaxLog.d("TAG", "异步更新联系人列表");
            SyncContactService.start(AppCache.getContext());
        }
    }

}
