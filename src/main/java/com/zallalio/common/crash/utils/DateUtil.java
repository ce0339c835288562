/*
 * Static helpers that turn millisecond timestamps and date strings into display text and back,
 * mostly Chinese labels for relative times, weekdays, time-of-day buckets and reminder offsets.
 * Each method builds its own SimpleDateFormat or Calendar per call, so no formatter state is
 * shared between calls. The message-time display in getTimeShowString builds on the lower-level
 * helpers isSameWeekDates, getWeekOfDate and getTodayTimeBucket to choose its label. Most parsing
 * methods report failure by printing the stack trace and returning null or 0 rather than throwing.
 * A clipboard copy helper sits alongside the date code.
 */
package com.zallalio.common.crash.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zallalio.common.util.StringUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Pattern that getDate parses with.
     */
    public static final String TYPE_CH = "yyyy年MM月dd日 HH:mm";
    /**
     * Default pattern for getNotifyTime, also used when its format argument is empty.
     */
    public static final String TYPE_EN = "yyyy-MM-dd HH:mm";

    /*
      将毫秒时间戳转化成相对当前的时间描述
      */
    public static String converTime(long ms) {
        // The current millis are read before setTime, because the same Calendar is then reused to
        // hold the old timestamp and would overwrite them.
        Calendar now = Calendar.getInstance();
        int last = now.get(Calendar.DATE);
        long secondTime=now.getTimeInMillis();
        Date dateOld = new Date(ms);
        now.setTime(dateOld);
        long oldTime = now.getTimeInMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String format = sdf.format(dateOld);
        // Elapsed milliseconds; a timestamp in the future gives a negative value, which lands in
        // the first branch and reads 刚刚.
        long sub = secondTime-oldTime;
        long seconds = sub / 1000;//转成秒
        StringBuffer sb = new StringBuffer();
        // Buckets use elapsed seconds, not calendar days: 5400 s gives 5400/3600 = 1, so 1小时前, and
        // 108000 s (30 hours) gives 昨天 whatever the clock dates are.
        if (seconds < 60) {//小于1分钟
            sb.append("刚刚");
        } else if (seconds >= 60 && seconds < 60 * 60) {//大于1分钟，小于1小时 展示分钟
            sb.append(seconds / 60 + "分钟前");
        } else if (seconds >= 60 * 60 && seconds < 60 * 60 * 24) {//大于1小时，小于1天 展示小时
            sb.append(seconds / 3600 + "小时前");
        } else if (seconds >= 60 * 60 * 24 && seconds < 60 * 60 * 24 * 2) {//昨天
            sb.append("昨天");
        } else if (seconds >= 60 * 60 * 24 * 2 && seconds < 60 * 60 * 24 * 3) {
            sb.append("前天");
        } else {
            return format;
        }
        return sb.toString();
    }

    /**
     * 复制内容到剪切板
     *
     * @param context
     * @param copyStr
     */
    public static void copyToClipboard(Context context, String copyStr) {
        // Replaces the primary clip with a plain-text clip labelled Label.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", copyStr);
        cm.setPrimaryClip(mClipData);
    }

    public static String dataToTime(String s) {
        String res;
        // Parses text in the yyyy-MM-dd_HH-mm-ss form, interpreted in the device's default time
        // zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        try {
            Date date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            // Keeps the first 10 digits of the millisecond value, e.g. 1234567890123 becomes
            // 1234567890, i.e. whole seconds; a value with fewer digits throws inside the try and
            // yields null.
            res = String.valueOf(ts).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        }
        return res;
    }

    /**
     * 将毫秒时间按指定格式转化成字符串
     *
     * @param timestamp
     * @return
     */
    public static String formateTime(long timestamp, String formatString) {
        //yyyy-MM-dd
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(formatString);
        // The pattern comes from the caller and formats in the default locale and time zone.
        return mSimpleDateFormat.format(new Date(timestamp));
    }

    public static String formateTime(String timestamp, String formatString) {
        //yyyy-MM-dd
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(formatString);
        // Digit-only strings are read as epoch milliseconds and anything else goes to the
        // Date(String) parser; an empty string counts as digits-only and then fails in
        // Long.parseLong with NumberFormatException.
        return mSimpleDateFormat.format(TextUtils.isDigitsOnly(timestamp) ? new Date(Long.parseLong(timestamp)) : new Date(timestamp));
    }

    public static String getCurrentTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * string转Calendar格式
     *
     * @param dateStr
     * @return
     */

    public static Calendar getDate(String dateStr) {
        // On ParseException the result stays null, so callers must null-check.
        SimpleDateFormat formatter = new SimpleDateFormat(TYPE_CH, Locale.CHINA);
        Calendar calendar = null;
        try {
            // 日期字符串->Date->Calendar
            Date date = formatter.parse(dateStr);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }


    //将毫秒转成秒
    public static long getSecondsByMilliseconds(long milliseconds) {
        // Divides as float and rounds half-up: 1500 ms gives 1.5, then 2, while 1499 ms gives 1.
        BigDecimal decimal = new BigDecimal((milliseconds) / 1000f);
        return decimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    public static String getSimpleTime(String time) {
        // Returns the first 10 characters, e.g. the yyyy-MM-dd prefix of a longer string; shorter
        // input throws StringIndexOutOfBoundsException.
        return time.substring(0, 10);
    }

    /**
     * yyyy年MM月dd日 转 yyyy-MM-dd
     *
     * @param time
     * @return
     */
    public static String getSimpleSlashTime(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat chFormatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        try {
            // The input is parsed twice, once for the log and once for the result; a failure in
            // either returns null.
            LogUtils.i("DateUtil::getTime ====> " + formatter.format(chFormatter.parse(time)));
            return formatter.format(chFormatter.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getMonthDay(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd", Locale.CHINA);
        return formatter.format(date);
    }

    public static String getDateMinute(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return formatter.format(date);
    }

    public static Date getDateTime(String s) {
        Date date = new Date();
        // When StringUtil.isEmpty accepts the string, the current time is returned; otherwise the
        // text must be an epoch-millisecond number or Long.valueOf throws NumberFormatException.
        if (!StringUtil.isEmpty(s)) {
            date.setTime(Long.valueOf(s));
        }
        return date;
    }

    public static String getMinute(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return formatter.format(date);
    }

    public static String getTimeMinute(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        return formatter.format(date);
    }

    public static String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return formatter.format(date);
    }

    /**
     * yyyy-MM-dd 转 yyyy年MM月dd日 10:00
     *
     * @param time
     * @return
     */
    public static String getTime(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The 10:00 in this pattern holds no pattern letters, so it is copied literally and every
        // result ends in 10:00 regardless of input.
        SimpleDateFormat chFormatter = new SimpleDateFormat("yyyy年MM月dd日 10:00", Locale.CHINA);
        try {
            LogUtils.i("DateUtil::getTime ====> " + chFormatter.format(formatter.parse(time)));
            return chFormatter.format(formatter.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getToday() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return formatter.format(new Date());
    }

    public static String getToday(String mode) {
        // The caller's pattern is used as given; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(mode, Locale.CHINA);
        return formatter.format(new Date());
    }

    public static Map<String, Integer> getStandaloneTime(long timestamp) {
        // Each field is formatted on its own and parsed back to int, giving month as 1-12 and hour
        // as 0-23 in the default time zone.
        Map<String, Integer> data = new HashMap<>();

        Date date = new Date(timestamp);
        SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
        data.put("year", Integer.parseInt(yearDateFormat.format(date)));
        SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM");
        data.put("month", Integer.parseInt(monthDateFormat.format(date)));
        SimpleDateFormat dayDateFormat = new SimpleDateFormat("dd");
        data.put("day", Integer.parseInt(dayDateFormat.format(date)));
        SimpleDateFormat hourDateFormat = new SimpleDateFormat("HH");
        data.put("hour", Integer.parseInt(hourDateFormat.format(date)));
        SimpleDateFormat minuteDateFormat = new SimpleDateFormat("mm");
        data.put("minute", Integer.parseInt(minuteDateFormat.format(date)));
        SimpleDateFormat secondDateFormat = new SimpleDateFormat("ss");
        data.put("second", Integer.parseInt(secondDateFormat.format(date)));
        return data;
    }

    public static String getWeekOfDate(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // from 星期日 at 0.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        return weekDays[w];
    }

    public static String getShortWeekOfDate(Date date) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Same 1-to-7 mapping as getWeekOfDate, with the short labels.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        return weekDays[w];
    }

    public static String getYear(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        int year = calendar.get(Calendar.YEAR);
        return year + "年";
    }

    /**
     * 判断两个时间戳是否在同一天
     *
     * @param d1 时间戳
     * @param d2 时间戳
     * @return
     */

    public static boolean isSameDay(long d1, long d2) {
        // Both timestamps are compared in the default time zone via the Date overload.
        return isSameDay(new Date(d1), new Date(d2));
    }

    /**
     * <p>Checks if two dates are on the same day ignoring time.</p>
     *
     * @param date1 the first date, not altered, not null
     * @param date2 the second date, not altered, not null
     * @return true if they represent the same day
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Compares year and day-of-year in the default time zone, so two instants 1 ms apart on
        // either side of local midnight are different days.
        boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        return sameDay;
    }

    /**
     * -
     * 根据提醒时间获取提醒信息（毫秒）用于闹钟
     *
     * @param time
     * @param notifyType 空 日常开始时，5分钟，10分钟，15分钟，30分钟
     * @return
     */
    public static long getNotifyTime(String time, String notifyType) {
        return getNotifyTime(time, notifyType, TYPE_EN);
    }

    /**
     * -
     * 根据提醒时间获取提醒信息（毫秒）用于闹钟
     *
     * @param time
     * @param notifyType 空 日常开始时，5分钟，10分钟，15分钟，30分钟
     * @param format
     * @return
     */
    public static long getNotifyTime(String time, String notifyType, String format) {
        // An empty format falls back to TYPE_EN; a null format throws here, before the time
        // checks.
        format = format.isEmpty() ? TYPE_EN : format;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Missing time or type returns 0, the same value the parse-failure path returns.
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(notifyType)) {
            return 0;
        }
        long eventTime;
        long beforeTime = 0;
        switch (notifyType) {
            // Unknown labels share the default branch with 日程开始时, so they notify at the event time
            // itself.
            default:
            case "日程开始时":
                beforeTime = 0;
                break;
            case "5分钟前":
                beforeTime = 5 * 60 * 1000;
                break;
            case "10分钟前":
                beforeTime = 10 * 60 * 1000;
                break;
            case "15分钟前":
                beforeTime = 15 * 60 * 1000;
                break;
            case "30分钟前":
                beforeTime = 30 * 60 * 1000;
                break;
            case "1小时前":
                beforeTime = 60 * 60 * 1000;
                break;
            case "2小时前":
                beforeTime = 2 * 60 * 60 * 1000;
                break;
            case "1天前":
                beforeTime = 24 * 60 * 60 * 1000;
                break;
            case "2天前":
                beforeTime = 2 * 24 * 60 * 60 * 1000;
                break;
            case "1周前":
                // The largest offset, 7*24*60*60*1000 = 604800000, fits in int, so this int
                // arithmetic does not overflow before widening to long.
                beforeTime = 7 * 24 * 60 * 60 * 1000;
                break;
        }
        try {
            LogUtils.i("DateUtil::getTime ====> " + sdf.parse(time).getTime());
            eventTime = sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // Example: a 10:30 event with 15分钟前 gives the 10:30 millis minus 900000, which is 10:15.
        return eventTime - beforeTime;
    }

    /**
     * 2个时间是否在同一周
     *
     * @param date1
     * @param date2
     * @return
     */

    public static boolean isSameWeekDates(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Late December may be numbered week 1, so dates a week or more apart are never one week.
        if (Math.abs(date1.getTime() - date2.getTime()) >= 7L * 24 * 60 * 60 * 1000)
            return false;
        // subYear is cal1's year minus cal2's; the two cross-year branches require the
        // earlier-year date to be in December (MONTH 11) and then compare week numbers as in the
        // same-year case, with week boundaries set by the default locale's first day of the week.
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (0 == subYear) {
            //同一年
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (1 == subYear && 11 == cal2.get(Calendar.MONTH)) {
            // 12月底，1月初
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (-1 == subYear && 11 == cal1.get(Calendar.MONTH)) {
            // 12月底，1月初
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }
        return false;
    }

    /**
     * 今天的时间显示为"今天"，其他显示为月/日
     *
     * @param showTime
     * @return
     */
    public static String getTimeShowString(long showTime) {
        Date otherDate = new Date(showTime);

        Calendar currentDate = Calendar.getInstance();
        // Now truncated to local midnight; any time at or after it, future times included, reads
        // 今天, and earlier times show MM/dd.
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.MILLISECOND, 0);
        Date today = currentDate.getTime();
        Date yesterday = new Date(today.getTime() - 24 * 60 * 60 * 1000);

        return !otherDate.before(today) ? "今天" : new SimpleDateFormat("MM/dd", Locale.getDefault()).format(otherDate);
    }

    /**
     * 根据消息的时间显示不同的格式
     *
     * @param showTime
     * @return 今天/昨天/前天/本周星期几/yyyy-MM-dd，不带时间段时后接 HH:mm，
     * 带时间段时今天的消息显示为时间段，例如 下午 01:05
     */
    public static String getTimeShowString(long showTime, boolean hasSection) {
        Date otherDate = new Date(showTime);

        Date nowDate = new Date();

        Calendar currentDate = Calendar.getInstance();
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.MILLISECOND, 0);
        // Midnight of today; the next two lines step back one and two whole days to the earlier
        // midnights.
        Date today = currentDate.getTime();
        Date yesterday = new Date(today.getTime() - 24 * 60 * 60 * 1000);
        Date twoDaysBefore = new Date(yesterday.getTime() - 24 * 60 * 60 * 1000);

        // 判断是否在同一天
        String timeString; // 时间显示的文本内容
        // Checks run newest first against the midnight boundaries: a time of 23:00 yesterday fails
        // the today check and passes the yesterday check.
        if (!otherDate.before(today)) { // 今天
            timeString = "今天";
        } else if (!otherDate.before(yesterday)) { // 昨天
            timeString = "昨天";
        } else if (!otherDate.before(twoDaysBefore)) { // 前天
            timeString = "前天";
        } else if (isSameWeekDates(otherDate, nowDate)) {
            timeString = getWeekOfDate(otherDate);
        } else {
            timeString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(otherDate);
        }
        String minute = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(otherDate);

        // With hasSection only today's label changes, to a bucketed time, and older labels get no
        // time; without it every label gets a space and HH:mm, e.g. 昨天 09:05.
        if (hasSection) {
            if (!otherDate.before(today)) { // 今天
                timeString = getTodayTimeBucket(otherDate);
            }
        } else {
            timeString += " " + minute;
        }
        return timeString;
    }

    /**
     * 获取今天的时间段
     *
     * @param otherDate
     * @return
     */
    public static String getTodayTimeBucket(Date otherDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(otherDate);
        // KK gives hours 0-11 and hh gives hours 1-12, so 00:30 shows as 凌晨 00:30 while 13:05
        // shows as 下午 01:05.
        SimpleDateFormat format_12 = new SimpleDateFormat("KK:mm", Locale.getDefault());
        SimpleDateFormat format_24 = new SimpleDateFormat("hh:mm", Locale.getDefault());

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Buckets by HOUR_OF_DAY: 0-4 凌晨, 5-11 上午, 12-17 下午, 18-23 晚上, which together cover every
        // hour of the day.
        if (hour >= 0 && hour < 5) {
            return "凌晨 " + format_12.format(otherDate);
        } else if (hour >= 5 && hour < 12) {
            return "上午 " + format_12.format(otherDate);
        } else if (hour >= 12 && hour < 18) {
            return "下午 " + format_24.format(otherDate);
        } else if (hour >= 18 && hour < 24) {
            return "晚上 " + format_24.format(otherDate);
        }
        return "";
    }

}
