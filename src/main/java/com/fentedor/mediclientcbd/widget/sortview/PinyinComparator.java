package com.fentedor.mediclientcbd.widget.sortview;

import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.Comparator;

/**
 * Orders contacts by their sort letter: "@" first, "#" (names not starting with a letter) last,
 * the letters A-Z in between.
 */
public class PinyinComparator implements Comparator<ContactsData> {

    @Override
    public int compare(ContactsData o1, ContactsData o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("@") || l2.equals("#")) {
            return -1;
        }
        if (l1.equals("#") || l2.equals("@")) {
            return 1;
        }
        return l1.compareTo(l2);
    }
}
