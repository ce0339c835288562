/*
 * Declares the view, presenter and listener interfaces for the contact screen: the presenter
 * loads, filters and shares, the view renders lists, and the listener receives loaded contacts.
 */
package com.fentedor.mediclientcbd.ui.contact;

import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class ContactContract {

    public interface view extends BaseView<presenter>{
        void showContactsData(List<ContactsData> list);

        void showFilterContact(List<ContactsData> filterDateList);
    }

    public interface presenter extends BasePresenter{
        void getContactsList();
        void filterContactList(String content);
        /**
         * Takes the message text, a link appended to it, and the recipient phone number.
         */
        void clickShare(String content,String link,String number);
    }

    public interface ContactListener extends BaseListener{
        void onGetContactsData(List<ContactsData> list);
    }
}
