/*
 * Indexed item source exposing an item count, lookup by position and reverse lookup of an item's
 * position.
 */
package com.zallalio.common.widget.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
