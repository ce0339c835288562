package common.rey.material.app;

import android.content.Context;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Dialog holding a date picker; getFormattedDate gives the picked date in a format.
 */
public class DatePickerDialog extends Dialog {

    private final DatePicker datePicker;

    public DatePickerDialog(Context context, int style) {
        super(context, style);
        datePicker = new DatePicker(context);
        contentView(datePicker);
    }

    public DatePickerDialog date(int day, int month, int year) {
        datePicker.updateDate(year, month, day);
        return this;
    }

    public int getDay() {
        return datePicker.getDayOfMonth();
    }

    public int getMonth() {
        return datePicker.getMonth();
    }

    public int getYear() {
        return datePicker.getYear();
    }

    public long getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getYear(), getMonth(), getDay());
        return c.getTimeInMillis();
    }

    public String getFormattedDate(DateFormat format) {
        return format.format(getDate());
    }

    public static class Builder extends Dialog.Builder {

        public Builder() {
            super();
        }

        public Builder(int style) {
            super(style);
        }

        @Override
        protected Dialog onBuild(Context context, int style) {
            return new DatePickerDialog(context, style);
        }
    }
}
