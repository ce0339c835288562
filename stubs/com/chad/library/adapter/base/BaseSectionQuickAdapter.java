// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served).
package com.chad.library.adapter.base;

public class BaseSectionQuickAdapter<T> {
}
