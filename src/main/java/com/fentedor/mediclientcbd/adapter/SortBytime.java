/*
 * Compares chat messages by the text form of getCreated, character by character rather than as
 * numbers. The order is descending when state is DOWM (-1) and ascending for any other state.
 */
package com.fentedor.mediclientcbd.adapter;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

import java.util.Comparator;

public class SortBytime implements Comparator<ChatMessageBean> {

    private int state;
    public static final int   DOWM = -1;
    public static final int   UP = 1;

    /**
     * 构造方法
     */
    public SortBytime(int state) {
        this.state = state;
    }


    /**
     * 升序排序
     */
    private int sortUp(String name1, String name2) {
        // Maps compareTo to -1, 0 or 1; sortDown returns the opposite sign, so equal values give 0
        // in both.
        return name1.compareTo(name2) < 0 ? -1 : (name1.compareTo(name2) > 0 ? 1 : 0);
    }

    /**
     * 降序排序
     */
    private int sortDown(String name1, String name2) {
        return name1.compareTo(name2) > 0 ? -1 : (name1.compareTo(name2) < 0 ? 1 : 0);
    }

    @Override
    public int compare(ChatMessageBean object1, ChatMessageBean object2) {
        return state == -1 ? sortDown(""+object1.getCreated(), ""+object2.getCreated()) : sortUp(""+object1.getCreated(), ""+object2.getCreated());
    }
}
