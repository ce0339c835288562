/*
 * Shows a one-wheel picker holding four fixed text entries. init fills the wheel and selects the
 * first entry. confirm passes the entry under the wheel to the callback and then dismisses, while
 * cancel only dismisses.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;

import com.zallalio.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class BloodWheelWindow extends BaseWheelView {

    private onSelectGenderCallback mCallback;


    public BloodWheelWindow(Context context, onSelectGenderCallback mCallback) {
        super(context, ViewType.ONE);
        this.mCallback = mCallback;
    }

    @Override
    public void confirm() {
        if (mCallback != null) {
            // Reads the adapter's entry at the wheel's current index, so it is the first entry if
            // the user never scrolled.
            String item = (String) wv_option1.getAdapter().getItem(wv_option1.getCurrentItem());
            mCallback.onSelectGender(item);
        }
        dismiss();
    }

    @Override
    public void init() {
        List<String> list=new ArrayList<>();
        list.add("A型");
        list.add("B型");
        list.add("AB型");
        list.add("O型");
        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(list);
        wv_option1.setAdapter(arrayWheelAdapter);
        wv_option1.setCurrentItem(0);
    }

    @Override
    public void cancel() {
        dismiss();
    }

    public interface onSelectGenderCallback {
        void onSelectGender(String value);
    }
}
