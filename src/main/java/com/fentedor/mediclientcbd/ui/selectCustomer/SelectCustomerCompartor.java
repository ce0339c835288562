/*
 * Sorts contacts for the picker list by sort letter. Entries with "#" go after all other letters,
 * and entries with no letter go last.
 */
package com.fentedor.mediclientcbd.ui.selectCustomer;

import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.Comparator;

public class SelectCustomerCompartor implements Comparator<ContactsData> {

    /**
     * Orders by sort letters with "#" after the others; null letters go after all others.
     */
    @Override
    public int compare(ContactsData o1, ContactsData o2) {
        if (o2.getSortLetters() == null) {

            return o1.getSortLetters() == null ? 0 : -1;
        }

        if (o1.getSortLetters() == null) {
            return 1;
        }

        if (o2.getSortLetters().equals("#")) {
            return o1.getSortLetters().equals("#") ? 0 : -1;
        }

        if (o1.getSortLetters().equals("#")) {
            return 1;
        }


        // Other letters compare with String.compareTo, so "A" sorts before "B" and uppercase sorts
        // before lowercase.
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }

}
