// Stand-in for Android-PickerView (not served): a dialog with one wheel per shown column (year, month, day, hour,
// minute, second); "确定" hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
    }

    /** The date the picker shows when it next opens. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis((date != null ? date : Calendar.getInstance()).getTimeInMillis());
        if (dialog != null) {
            showSelected();
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        showSelected();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = button(options.textContentCancel, options.textColorCancel);
        TextView confirm = button(options.textContentConfirm, options.textColorConfirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readWheels();
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(selected.getTime(), v);
                }
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout columns = new LinearLayout(options.context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    updateRanges();
                }
            });
            wheels[i] = wheel;
            if (shown(i)) {
                columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        root.addView(columns);
        d.setContentView(root);
        return d;
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(24, 24, 24, 24);
        return button;
    }

    private void showSelected() {
        clampToRange();
        updateRanges();
    }

    private void readWheels() {
        int day = shown(2) ? wheels[2].getValue() : selected.get(Calendar.DAY_OF_MONTH);
        // the day goes last, so that a month change can't roll the date over into the next month
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (shown(i) && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                int value = wheels[i].getValue();
                selected.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampToRange();
    }

    private boolean shown(int column) {
        return column < options.type.length && options.type[column];
    }

    private void clampToRange() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void updateRanges() {
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        setRange(0, startYear, endYear, selected.get(Calendar.YEAR));
        setRange(1, 1, 12, selected.get(Calendar.MONTH) + 1);
        setRange(2, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, selected.get(Calendar.MINUTE));
        setRange(5, 0, 59, selected.get(Calendar.SECOND));
    }

    private void setRange(int index, int min, int max, int value) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }
}
