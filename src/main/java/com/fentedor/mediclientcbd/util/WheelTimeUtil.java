package com.fentedor.mediclientcbd.util;

import com.zallalio.common.widget.wheelview.OnItemSelectedListener;
import com.zallalio.common.widget.wheelview.WheelView;
import com.zallalio.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Drives three wheels as a date picker: years around the current one, months 1-12 and the days
 * of the chosen month. getTime gives "yyyy-MM" when the day wheel is hidden, else "yyyy-MM-dd".
 */
public class WheelTimeUtil {

    /** Years shown before and after the current year. */
    private static final int YEAR_SPAN = 50;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private int startYear;

    public WheelTimeUtil(WheelView year, WheelView month, WheelView day) {
        wvYear = year;
        wvMonth = month;
        wvDay = day;
        OnItemSelectedListener dayUpdater = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays(wvDay.getCurrentItem());
            }
        };
        wvYear.setOnItemSelectedListener(dayUpdater);
        wvMonth.setOnItemSelectedListener(dayUpdater);
    }

    public void setLabel(String year, String month, String day) {
        wvYear.setLabel(year);
        wvMonth.setLabel(month);
        wvDay.setLabel(day);
    }

    /**
     * Shows the date; month is 0-based as in Calendar.
     */
    public void setPicker(int year, int month, int day) {
        startYear = Calendar.getInstance().get(Calendar.YEAR) - YEAR_SPAN;
        wvYear.setAdapter(new ArrayWheelAdapter<>(range(startYear, startYear + 2 * YEAR_SPAN)));
        wvYear.setCurrentItem(year - startYear);
        wvMonth.setAdapter(new ArrayWheelAdapter<>(range(1, 12)));
        wvMonth.setCurrentItem(month);
        updateDays(day - 1);
    }

    public int getCurrentYear() {
        return startYear + wvYear.getCurrentItem();
    }

    /**
     * The chosen month, 1-based.
     */
    public int getCurrentMonth() {
        return wvMonth.getCurrentItem() + 1;
    }

    public String getTime() {
        if (wvDay.getVisibility() != android.view.View.VISIBLE) {
            return String.format(Locale.getDefault(), "%04d-%02d", getCurrentYear(), getCurrentMonth());
        }
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", getCurrentYear(), getCurrentMonth(),
                wvDay.getCurrentItem() + 1);
    }

    private void updateDays(int dayIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getCurrentYear(), getCurrentMonth() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        wvDay.setCurrentItem(Math.min(Math.max(dayIndex, 0), days - 1));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }
}
