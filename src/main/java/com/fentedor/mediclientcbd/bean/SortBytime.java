/*
 * Comparator that orders ChatMsg by its created string: ascending unless it is constructed with
 * DOWM (-1), and descending in that case.
 */
package com.fentedor.mediclientcbd.bean;

import com.fentedor.mediclientcbd.chat.ChatMsg;

import java.util.Comparator;

/**
 * 根据发表时间排序
 *
 */
public class SortBytime implements Comparator<ChatMsg> {

    public static final int UP = 1;// 正排
    public static final int DOWM = -1;// 倒排

    /**
     * 记录排序状态，-1：降序，其他：升序
     */
    private int state;

    /**
     * 构造，初始化状态
     *
     */
    public SortBytime(int state) {
        this.state = state;
    }

    /**
     * 按照发表时间升序排列
     *
     */
    private int sortUp(String eventTimeOne, String eventTimeTwo) {
// 比较时间大小
        return eventTimeOne.compareTo(eventTimeTwo) < 0 ? -1 : eventTimeOne.compareTo(eventTimeTwo) > 0 ? 1 : 0;
    }

    /**
     * 按照发表时间降序排列
     *
     */
    private int sortDown(String eventOne, String eventTimeTwo) {
// 比较时间大小
        return eventOne.compareTo(eventTimeTwo) > 0 ? -1 : eventOne.compareTo(eventTimeTwo) < 0 ? 1 : 0;
    }

    /**
     * 按照排序状态进行升序或降序排列
     *
     */
    @Override
    public int compare(ChatMsg a, ChatMsg b) {

        // Only -1 selects descending; UP, 0 and any other value sort ascending. For "10:01"
        // against "10:02", ascending returns -1, and descending returns 1, which puts the later
        // message first. This is plain string order, so it is chronological only when timestamps
        // share one fixed-width format, and created must be non-null on both messages.
        if (state == DOWM) {
            return sortDown(a.created, b.created);
        } else {
            return sortUp(a.created, b.created);
        }

    }

}
