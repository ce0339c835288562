package com.fentedor.mediclientcbd.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentedor.mediclientcbd.wheel.adapter.ArrayWheelAdapter;
import com.fentedor.mediclientcbd.wheel.lib.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Date picker made of wheels (year, month, day; with ALL also hour and minute) added side by side
 * to the given layout. The day wheel follows the chosen year and month; getTime gives
 * "yyyy-MM-dd" (with ALL "yyyy-MM-dd HH:mm").
 */
public class WheelTime {

    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    private static int START_YEAR = 1900;
    private static int END_YEAR = 2100;

    private final Type type;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private WheelView wvHour;
    private WheelView wvMinute;

    public WheelTime(View view, Type type) {
        this.type = type;
        ViewGroup group = (ViewGroup) view;
        wvYear = addWheel(group);
        wvMonth = addWheel(group);
        wvDay = addWheel(group);
        if (type == Type.ALL) {
            wvHour = addWheel(group);
            wvMinute = addWheel(group);
        }
        WheelView.OnItemSelectedListener dayUpdater = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays(wvDay.getCurrentItem());
            }
        };
        wvYear.setOnItemSelectedListener(dayUpdater);
        wvMonth.setOnItemSelectedListener(dayUpdater);
    }

    public static void setSTART_YEAR(int startYear) {
        START_YEAR = startYear;
    }

    public static void setEND_YEAR(int endYear) {
        END_YEAR = endYear;
    }

    private static WheelView addWheel(ViewGroup group) {
        WheelView wheel = new WheelView(group.getContext());
        group.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Shows the given date; month is 0-based as in Calendar.
     */
    public void setPicker(int year, int month, int day, int hour, int minute) {
        wvYear.setAdapter(new ArrayWheelAdapter<>(range(START_YEAR, END_YEAR), 4));
        wvYear.setLabel("年");
        wvYear.setCurrentItem(year - START_YEAR);
        wvMonth.setAdapter(new ArrayWheelAdapter<>(range(1, 12), 2));
        wvMonth.setLabel("月");
        wvMonth.setCurrentItem(month);
        updateDays(day - 1);
        wvDay.setLabel("日");
        if (type == Type.ALL) {
            wvHour.setAdapter(new ArrayWheelAdapter<>(range(0, 23), 2));
            wvHour.setLabel("时");
            wvHour.setCurrentItem(hour);
            wvMinute.setAdapter(new ArrayWheelAdapter<>(range(0, 59), 2));
            wvMinute.setLabel("分");
            wvMinute.setCurrentItem(minute);
        }
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        if (type == Type.ALL) {
            wvHour.setCyclic(cyclic);
            wvMinute.setCyclic(cyclic);
        }
    }

    public String getTime() {
        int year = wvYear.getCurrentItem() + START_YEAR;
        int month = wvMonth.getCurrentItem() + 1;
        int day = wvDay.getCurrentItem() + 1;
        String date = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);
        if (type == Type.ALL) {
            date += String.format(Locale.getDefault(), " %02d:%02d", wvHour.getCurrentItem(), wvMinute.getCurrentItem());
        }
        return date;
    }

    private void updateDays(int dayIndex) {
        int year = wvYear.getCurrentItem() + START_YEAR;
        int month = wvMonth.getCurrentItem() + 1;
        int days;
        if (month == 2) {
            boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
            days = leap ? 29 : 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            days = 30;
        } else {
            days = 31;
        }
        wvDay.setAdapter(new ArrayWheelAdapter<>(range(1, days), 2));
        wvDay.setCurrentItem(Math.min(Math.max(dayIndex, 0), days - 1));
    }
}
