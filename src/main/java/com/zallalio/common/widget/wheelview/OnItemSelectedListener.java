package com.zallalio.common.widget.wheelview;

/**
 * Told the index a WheelView settles on after the user turned it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
