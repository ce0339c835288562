/*
 * Declares the interfaces linking the contacts list screen with its presenter and with a listener
 * for loaded data. The view asks the presenter for the list, for filtering and for sharing. The
 * presenter answers with showContactsData for the full list or showFilterContact for a filtered
 * one.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class ContactContract {
    public interface presenter extends BasePresenter {
        void getContactsList();

        /**
         * select is the adapter's current selection, which is null when no list has been shown
         * yet.
         */
        void clickShare(String content,String link, String select);

        /**
         * Receives the whole search text after each edit.
         */
        void filterContactList(String mFilterText);
    }

    public interface view extends BaseView<ContactContract.presenter> {
        void showContactsData(List<ContactsData> datas);


        void showFilterContact(List<ContactsData> filterDateList);


    }


    public interface ContactListener extends BaseListener{
        void onGetContactsData(List<ContactsData> datas);
    }
}
