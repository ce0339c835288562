package com.zallalio.common.city.model;

import java.util.Comparator;

/**
 * Orders cities by sort letter ("#" last), then by pinyin.
 */
public class CityCompartor implements Comparator<City> {

    @Override
    public int compare(City a, City b) {
        String la = a.getSection();
        String lb = b.getSection();
        if (!la.equals(lb)) {
            if ("#".equals(la)) return 1;
            if ("#".equals(lb)) return -1;
            return la.compareTo(lb);
        }
        return a.getPinyin().compareTo(b.getPinyin());
    }
}
