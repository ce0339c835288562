package com.fentedor.mediclientcbd.widget.sortview;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Turns Chinese text into pinyin (lower case, no tones) for sorting and searching contacts;
 * characters that have no pinyin are kept as they are.
 */
public class CharacterParser {

    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * Pinyin of every character of chs, joined; e.g. "张三" gives "zhangsan".
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char ch = chs.charAt(i);
            String[] pinyin = ch < 128 ? null : PinyinHelper.toHanyuPinyinStringArray(ch);
            if (pinyin != null && pinyin.length > 0) {
                buffer.append(pinyin[0].replaceAll("[0-9]", "").replace("u:", "v"));
            } else {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }
}
