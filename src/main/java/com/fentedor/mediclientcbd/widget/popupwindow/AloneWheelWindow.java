/*
 * Wraps a single-column wheel picker in a bottom popup: setWheelOptions fills the wheel with
 * strings, and confirm reports the current one.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;

import com.zallalio.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * describe: 单列滚轮选择弹窗
 **/
public class AloneWheelWindow extends BaseWheelView {

    private onSelectOptionCallback mCallback;

    public AloneWheelWindow(Context context, onSelectOptionCallback callback) {
        super(context, ViewType.ONE);
        mCallback = callback;
    }

    @Override
    public void init() {
    }

    @Override
    public void confirm() {
        if (mCallback != null) {
            // Reads the entry at the wheel's current position and passes it along with that index;
            // the cast relies on the adapter holding Strings, as setWheelOptions provides.
            String item = (String) wv_option1.getAdapter().getItem(wv_option1.getCurrentItem());
            mCallback.onSelectOption(item, wv_option1.getCurrentItem());
        }
        // Closes the popup even when no callback was given.
        dismiss();
    }

    @Override
    public void cancel() {
        dismiss();
    }

    public void setWheelOptions(List<String> optionItems) {
        wv_option1.setAdapter(new ArrayWheelAdapter<>(optionItems));
        // Each new option list starts at its first entry.
        wv_option1.setCurrentItem(0);
    }

    public interface onSelectOptionCallback {
        void onSelectOption(String item, int position);
    }
}
