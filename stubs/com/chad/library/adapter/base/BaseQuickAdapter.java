// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served).
package com.chad.library.adapter.base;

public class BaseQuickAdapter<T> {
    public static class OnItemClickListener {
    }
    public static class OnItemLongClickListener {
    }
    public static class OnItemChildClickListener {
    }
}
