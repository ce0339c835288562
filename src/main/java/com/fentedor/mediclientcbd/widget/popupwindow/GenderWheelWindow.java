/*
 * A one-column wheel picker for gender built on BaseWheelView's wv_option1. init loads two fixed
 * labels and selects the first. confirm hands the label under the wheel to the callback and
 * closes, while cancel only closes.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;

import com.zallalio.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class GenderWheelWindow extends BaseWheelView {

    private onSelectGenderCallback mCallback;

    public GenderWheelWindow(Context context, onSelectGenderCallback mCallback) {
        super(context, ViewType.ONE);
        this.mCallback = mCallback;
    }

    @Override
    public void init() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        wv_option1.setAdapter(new ArrayWheelAdapter(list));
        wv_option1.setCurrentItem(0);
    }

    @Override
    public void confirm() {
        if (mCallback != null) {
            // Passes the label string itself, not its index; if the wheel is never moved, position
            // 0 gives the first entry.
            String gender = (String) wv_option1.getAdapter().getItem(wv_option1.getCurrentItem());
            mCallback.onSelectGender(gender);
        }
        dismiss();
    }


    @Override
    public void cancel() {
        dismiss();
    }

    public interface onSelectGenderCallback {
        void onSelectGender(String gender);
    }
}
