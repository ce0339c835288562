/*
 * Declares the single contacts-list request, which takes a caller-supplied CharacterParser.
 */
package com.fentedor.mediclientcbd.mvp.presenter;

import com.fentedor.mediclientcbd.widget.sortview.CharacterParser;

public interface ContactsPresent {
    void getContactsList(CharacterParser characterParser);
}
