/*
 * Supplies wheel items by index, with their count and a reverse lookup.
 */
package com.fentedor.mediclientcbd.wheel.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
