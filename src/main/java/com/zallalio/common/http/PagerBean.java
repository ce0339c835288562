package com.zallalio.common.http;

import java.io.Serializable;

/**
 * The "pager" part of a list answer.
 */
public class PagerBean implements Serializable {

    private boolean hasNext;
    private int count;

    public boolean isHasNext() {
        return hasNext;
    }

    public int getCount() {
        return count;
    }
}
