/*
 * Declares how contacts are loaded: with a name parser and a ContactsView that receives them.
 */
package com.fentedor.mediclientcbd.mvp.model;

import com.fentedor.mediclientcbd.mvp.view.ContactsView;
import com.fentedor.mediclientcbd.widget.sortview.CharacterParser;

public interface ContactsModel {

    public void getContactsList(CharacterParser characterParser, ContactsView contactsView);
}
