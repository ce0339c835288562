/*
 * Static helpers that turn epoch-millisecond timestamps and date strings into display text for a
 * Chinese UI, parse strings back into Date or Calendar values, and answer same-day and same-week
 * questions. Formatters and calendars are created inside each call in the device's default time
 * zone, so calls share no state except the static ChatMessageAdapter.isMeeting flag read by
 * getTimeShowString. That method uses the start of today as a boundary, then isSameWeekDates,
 * getWeekOfDate and getTodayTimeBucket to pick a label. getNotifyTime parses a schedule time and
 * subtracts a reminder offset chosen from fixed labels.
 */
package com.fentedor.mediclientcbd.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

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
     * Pattern with Chinese year, month and day markers plus a 24-hour time; getTimeMinute(Date)
     * formats with it, and getDate parses the same layout.
     */
    public static final String TYPE_CH = "yyyy年MM月dd日 HH:mm";
    /**
     * Fallback pattern for getNotifyTime when an empty format is passed, and the format the
     * two-argument getNotifyTime always uses.
     */
    public static final String TYPE_EN = "yyyy-MM-dd HH:mm";


    /**
     * Rounds half-up to whole seconds, e.g. 1500 ms becomes 1.5 and then 2, and 1499 ms becomes 1.
     */
    public static long getSecondsByMilliseconds(long time) {
        float f = time / 1000.0f;
        return new BigDecimal(f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * Formats a millisecond duration as mm:ss with zero padding, e.g. 125000 ms gives 2 minutes
     * and 5 seconds, so the result is "02:05". Minutes are not wrapped into hours, so 3725000 ms
     * gives "62:05".
     */
    public static String getTimeSecond(long time) {
        long minutes = time / (60 * 1000);
        long seconds = (time % (60 * 1000)) / 1000;
        //小于10补0
        if (minutes < 10) {
            if (seconds < 10) {
                return "0" + minutes + ":" + "0" + seconds;
            } else {
                return "0" + minutes + ":" + seconds;
            }
        } else {
            if (seconds < 10) {
                return minutes + ":" + "0" + seconds;
            } else {
                return minutes + ":" + seconds;
            }
        }
    }
    /**
     * 将"yyyy-MM-dd"格式的日期转换成"yyyy年MM月dd日 10:00"
     */
    public static String getTime(String time) {
        // The digits and colon in the output pattern are not pattern letters, so every result ends
        // with the literal text "10:00" whatever the input. On a parse failure the stack trace is
        // printed and null is returned.
        SimpleDateFormat sime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 10:00", Locale.CHINA);
        try {
            LogUtils.i("DateUtil::getTime ====> " + sdf.format(sime.parse(time)));
            return sdf.format(sime.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将"yyyy年MM月dd日"格式的日期转换成"yyyy-MM-dd"
     */
    public static String getSimpleSlashTime(String time) {
        // Reverse direction of getTime(String): parses the Chinese year-month-day form and
        // reformats it with dashes; returns null if the text does not parse.
        SimpleDateFormat sime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        try {
            LogUtils.i("DateUtil::getTime ====> " + sime.format(sdf.parse(time)));
            return sime.format(sdf.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "今天" for any instant at or after local midnight today, including future instants,
     * and MM/dd for anything earlier.
     */
    public static String getTimeShowString(long timestamp){
        Date date = new Date(timestamp);
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        Date today = todayStart.getTime();
        Date yesterday = new Date(today.getTime() - 86400000L); // 86400000=24*60*60*1000 一天

        return !date.before(today) ? "今天" : new SimpleDateFormat("MM/dd", Locale.getDefault()).format(date);
    }

    /**
     * 时间戳准换为字符串
     * @param timeStamp
     * @return
     */
    public static String formateTime(String timeStamp, String type){
        // A string made only of digits is read as epoch milliseconds; any other text goes to the
        // Date(String) constructor.
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        // Date text such as "5/1/2024 10:00" (what the referral lists send) is read as before.
        return sdf.format(TextUtils.isDigitsOnly(timeStamp) ? new Date(Long.parseLong(timeStamp)) : new Date(timeStamp));
    }

    public static String formateTime(long timestamp, String type){
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(new Date(timestamp));
    }


    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
     * array, whose first entry is Sunday.
     */
    public static String getWeekOfDate(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    /**
     * Checks run newest first: today, yesterday, the day before, then the same calendar week, then
     * a full date. When abbreviate is true, today becomes a time-of-day bucket from
     * getTodayTimeBucket and older days keep only their label; otherwise the label is followed by
     * HH:mm.
     */
    public static String getTimeShowString(long timestamp, boolean abbreviate){
        Date date = new Date(timestamp);
        Date now = new Date();
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        Date today = todayStart.getTime();
        Date yesterday = new Date(today.getTime() - 86400000L); // 86400000=24*60*60*1000 一天
        // Each boundary is midnight minus whole 24-hour steps, so "昨天" covers one day before
        // midnight today and "前天" the day before that.
        Date preYesterday = new Date(yesterday.getTime() - 86400000L);

        String msgTime = "";
        if (!date.before(today)) { //在当天日期后
            msgTime = "今天";
        }else if (!date.before(yesterday)){ //在昨天日期后
            msgTime = "昨天";
        }else if (!date.before(preYesterday)){ //在前天日期后
            msgTime = "前天";
        }else if (isSameWeekDates(date, now)){ //在同一周
            msgTime = getWeekOfDate(date);
        }else {
            // Outside the current week, the static chat adapter flag decides between a weekday
            // name and a yyyy-MM-dd date.
            if (ChatMessageAdapter.isMeeting){
                msgTime = getWeekOfDate(date);
            }else {
                msgTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            }
        }
        String dataStr = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (abbreviate){
            return !date.before(today) ? getTodayTimeBucket(date) : msgTime;
        }
        return msgTime + " " + dataStr;
    }

    /**
     * 获取一个月前的日期
     * @param lastTime
     * @return
     */
    public static String getLastMonthTime(Date lastTime) {
        // Calendar.add clamps the day to the target month's length, so a 31st moved back into a
        // 30-day month becomes the 30th.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lastTime);
        calendar.add(Calendar.MONTH, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String format = sdf.format(calendar.getTime());
        return format;
    }

    /**
     * Picks a relative label from the seconds elapsed between now and the timestamp, e.g. 5400 s
     * gives 5400 / 3600 = 1, so "1小时前". A timestamp in the future makes the difference negative,
     * which falls under 60 and yields "刚刚". From three days upward the plain yyyy-MM-dd date is
     * returned.
     */
    public static String converTime(long timestamp){
        Calendar calendar = Calendar.getInstance();
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        long currentTime = calendar.getTimeInMillis();
        Date dateCurrent = new Date(timestamp);
        calendar.setTime(dateCurrent);
        long timeCurrent = calendar.getTimeInMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String time = sdf.format(dateCurrent);
        long tot_secs = ( currentTime - timeCurrent)/1000;
        StringBuffer time_str = new StringBuffer();
        if(tot_secs < 60){
            time_str.append("刚刚");
            return time_str.toString();
        }
        if(tot_secs >= 60 && tot_secs < 3600){ //如果是1小时以内
            long minute = tot_secs/60;
            time_str.append(minute+"分钟前");
            return time_str.toString();
        }

        if(tot_secs >= 3600 && tot_secs < 60*60*24){
            long hour = tot_secs/3600;
            time_str.append(hour+"小时前");
            return time_str.toString();
        }
        if(tot_secs >= 60*60*24 && tot_secs < 60 *60 *24 * 2){
            time_str.append("昨天");
            return time_str.toString();
        }
        if(tot_secs >= 60*60*24*2 && tot_secs < 60*60*24*3){
            time_str.append("前天");
            return time_str.toString();
        }
        return time;
    }

    /**
     * Returns the reminder instant in epoch milliseconds: the parsed schedule time minus the
     * offset named by type. An empty time or type returns 0 before any parsing, an unrecognised
     * type leaves the offset at 0, and a parse failure also returns 0.
     */
    public static long getNotifyTime(String time, String type, String format){
        if (format.isEmpty()){
            format = TYPE_EN;
        }
        SimpleDateFormat sdf =  new SimpleDateFormat(format, Locale.CHINA);
        long offset = 0;
        long timeMillis = 0;
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(type)){
            switch (type){
                case "5分钟前":
                    offset = 5 * 60 * 1000;
                    break;
                case "10分钟前":
                    offset = 10 * 60 * 1000;
                    break;
                case "15分钟前":
                    offset = 15 * 60 * 1000;
                    break;
                case "30分钟前":
                    offset = 30 * 60 * 1000;
                    break;
                case "1小时前":
                    offset = 60 * 60 * 1000;
                    break;
                case "2小时前":
                    offset = 2 * 60 * 60 * 1000;
                    break;
                case "1天前":
                    offset = 24 * 60 * 60 * 1000;
                    break;
                case "2天前":
                    offset = 2 * 24 * 60 * 60 * 1000;
                    break;
                case "1周前":
                    // The largest offset is 604800000 ms, which still fits in an int, so the int
                    // arithmetic in each case does not overflow.
                    offset = 7 * 24 * 60 * 60 * 1000;
                    break;
                case "日程开始时":
                    offset = 0;
                    break;
            }
        }else return 0;


        try {
            LogUtils.i("DateUtil::getTime ====> " + sdf.parse(time).getTime());
            timeMillis = sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return timeMillis - offset;

    }

    public static long getNotifyTime(String time, String type){
        return getNotifyTime(time, type, TYPE_EN);
    }


    /**
     * Returns the time zone ID of the device, such as "Asia/Shanghai".
     */
    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault(); // get local system time zone
        return tz.getID();
    }

    /**
     * 将String转换为date
     *
     * @param str
     * @return
     */
    public static Calendar getDate(String str) {
        // Parses the same layout as TYPE_CH into a Calendar; returns null when the text does not
        // match.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        Calendar calendar;
        try {
            Date date = dateFormat.parse(str);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return calendar;
    }

    /**
     * 格式化日期对象
     *
     * @param date
     * @return
     */
    public static String getTime(Date date) {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sim.format(date);
    }

    public static String getTimes(Date date) {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return sim.format(date);
    }

    public static String getTimeMinute(Date date) {
        SimpleDateFormat sim = new SimpleDateFormat(TYPE_CH, Locale.CHINA);
        return sim.format(date);
    }

    public static String getTimeMinute(Date date, String type) {
        SimpleDateFormat sim = new SimpleDateFormat(type, Locale.CHINA);
        return sim.format(date);
    }

    /**
     * 判断两个String类型日期是否是一个日期。
     *
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isOneDate(String time1, String time2) {
        // time1 must be in the Chinese year-month-day form and time2 in the dashed form; both
        // parse to local midnight, so equal dates compare equal. Any parse failure gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat sim = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        LogUtils.i("DateUtil::isOneDate ====> " + time1 + " " + time2);
        try {
            Date date = sdf.parse(time2);
            Date date1 = sim.parse(time1);
            return date.equals(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否为同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(long date1, long date2) {
        Date date1Date = new Date(date1);
        Date date2Date = new Date(date2);
        return isSameDay(date1Date, date2Date);
    }

    /**
     * 是否为同一周内时间
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameWeekDates(Date date1, Date date2) {
        // The seven-day distance test runs first, so only dates less than a week apart reach the
        // week-number comparison below.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Late December may be numbered week 1, so dates a week or more apart are never one week.
        if (Math.abs(date1.getTime() - date2.getTime()) >= 7L * 24 * 60 * 60 * 1000) {
            return false;
        }
        // A year difference of one is accepted only when the earlier date falls in December, since
        // its last days can share a week number with early January.
        int y = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (y == 0) {

            return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR);
        } else if (1 == y) {
            boolean isDec = 11 == cal2.get(Calendar.MONTH);
            return isDec ? (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) : false;
        } else if (-1 == y) {
            boolean isDec = 11 == cal1.get(Calendar.MONTH);
            return isDec ? cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR) : false;
        }
        return false;

    }

    /**
     * 是否为同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Compares the year and day of year in the default time zone, so the time of day is
        // ignored.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));

    }


    public static String getToday(String type) {
        SimpleDateFormat sim = new SimpleDateFormat(type, Locale.CHINA);
        return sim.format(new Date());
    }

    public static String getToday() {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sim.format(new Date());
    }

    /**
     * 将时间戳转为年份
     *
     * @param timestamp
     * @return
     */
    public static String getYear(long timestamp) {
        // Returns the year of the timestamp with the "年" suffix appended.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(timestamp);
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        return year + "年";
    }

    /**
     * 获取时间戳类型的时间
     *
     * @param time
     * @return
     */
    public static Date getDateTime(String time) {
        // An empty string leaves the Date at the current time; otherwise the string must be epoch
        // milliseconds, or Long.valueOf throws NumberFormatException.
        Date date = new Date();
        if (!StringUtil.isEmpty(time)) {
            date.setTime(Long.valueOf(time));
        }
        return date;
    }

    /**
     * 格式化时间戳
     *
     * @param timestamp
     * @return
     */
    public static Map<String, Integer> getStandaloneTime(long timestamp) {
        // Each field is formatted separately and parsed back to an int, so leading zeros
        // disappear, e.g. month "05" is stored as 5, with hour on a 0 to 23 scale.
        long mdsLiveDetailTime = timestamp;
        Map<String, Integer> timeStringMap = new HashMap<>();
        Date date = new Date(mdsLiveDetailTime);
        timeStringMap.put("year", Integer.parseInt(new SimpleDateFormat("yyyy").format(date)));
        timeStringMap.put("month", Integer.parseInt(new SimpleDateFormat("MM").format(date)));
        timeStringMap.put("day", Integer.parseInt(new SimpleDateFormat("dd").format(date)));
        timeStringMap.put("hour", Integer.parseInt(new SimpleDateFormat("HH").format(date)));
        timeStringMap.put("minute", Integer.parseInt(new SimpleDateFormat("mm").format(date)));
        timeStringMap.put("second", Integer.parseInt(new SimpleDateFormat("ss").format(date)));
        return timeStringMap;
    }

    /**
     * Hours 0 to 4 and 5 to 11 use the KK pattern, which shows midnight as 00, while 12 to 23 use
     * hh, so 13:05 shows as "下午 01:05" and 12:30 as "下午 12:30".
     */
    public static String getTodayTimeBucket(Date date){
        StringBuilder todayTimeString = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat sdf12H = new SimpleDateFormat("KK:mm", Locale.getDefault());
        SimpleDateFormat sdf24H = new SimpleDateFormat("hh:mm", Locale.getDefault());

        if (calendar.get(Calendar.HOUR_OF_DAY) >= 0 && calendar.get(Calendar.HOUR_OF_DAY) < 5) {
            todayTimeString.append("凌晨 ").append(sdf12H.format(date));

        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 5 && calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            todayTimeString.append("上午 ").append(sdf12H.format(date));

        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 12 && calendar.get(Calendar.HOUR_OF_DAY) < 18) {
            todayTimeString.append("下午 ").append(sdf24H.format(date));

        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 18 && calendar.get(Calendar.HOUR_OF_DAY) < 24) {
            todayTimeString.append("晚上 ").append(sdf24H.format(date));
        }
        return  todayTimeString.toString();
    }

    /**
     * Replaces the system clipboard's primary clip with the text as plain text under the label
     * "Label".
     */
    public static void copyToClipboard(Context context, String text){
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Keeps the first ten characters, which is the yyyy-MM-dd part of a yyyy-MM-dd HH:mm string;
     * shorter text throws StringIndexOutOfBoundsException.
     */
    public static String getSimpleTime(String time) {
        return time.substring(0, 10);
    }
}
