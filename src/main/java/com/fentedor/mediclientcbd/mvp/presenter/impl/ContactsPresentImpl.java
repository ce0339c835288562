/*
 * Forwards the contacts-list request to a ContactsModelImpl created from the same context, passing
 * along the stored ContactsView so the model can report to it. The presenter keeps no state beyond
 * these references.
 */
package com.fentedor.mediclientcbd.mvp.presenter.impl;

import android.content.Context;

import com.fentedor.mediclientcbd.mvp.model.ContactsModel;
import com.fentedor.mediclientcbd.mvp.model.impl.ContactsModelImpl;
import com.fentedor.mediclientcbd.mvp.presenter.ContactsPresent;
import com.fentedor.mediclientcbd.mvp.view.ContactsView;
import com.fentedor.mediclientcbd.widget.sortview.CharacterParser;

public class ContactsPresentImpl implements ContactsPresent {

    private Context mContext;
    private ContactsView contactsView;
    private ContactsModel contactsModel;

    public ContactsPresentImpl(ContactsView contactsView, Context mContext) {
        this.mContext = mContext;
        this.contactsView = contactsView;
        // The model is built in the constructor, so getContactsList works as soon as the presenter
        // exists.
        this.contactsModel = new ContactsModelImpl(mContext);
    }

    @Override
    public void getContactsList(CharacterParser characterParser) {
        contactsModel.getContactsList(characterParser,contactsView);
    }
}
