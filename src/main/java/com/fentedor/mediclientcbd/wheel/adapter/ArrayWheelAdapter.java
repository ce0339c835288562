package com.fentedor.mediclientcbd.wheel.adapter;

import java.util.List;

/**
 * Wheel items taken from a list. The length argument (the longest text expected) is not needed:
 * the wheel measures its texts itself.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
