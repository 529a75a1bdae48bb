/*
 * Formats the current time and turns timestamps into display text. Three shared SimpleDateFormat
 * fields serve the current-time getters, while the parsing and relative methods build new
 * formatters on each call. getTimeStr and getTimeStr1 pick a label by comparing the time against
 * today's local midnight, stepped back one day and then five more. Both take weekday names from
 * getWeekDayStr, and timeFormatStr adds a morning or afternoon prefix.
 */
package com.sytenia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 获取当前的时间相关
 *
 */
public class DateUtils {

    /**
     * Epoch milliseconds as a plain decimal string, with no formatting.
     */
    public static String getCurrentTime() {
        return System.currentTimeMillis() + "";
    }

    public static SimpleDateFormat sf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat sfYmdhm = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    public static SimpleDateFormat sfHm = new SimpleDateFormat("HH:mm");

    public static String getTime() {
        return sf.format(new Date());
    }
    public static String getTimeYmdhm() {
        return sfYmdhm.format(new Date());
    }
    public static String getTimeHm(){
        return sfHm.format(new Date());
    }

    /**
     * currentTimeMillis
     *
     * @return
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1–12; March reads 2 and returns 3.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        // Calendar.HOUR is the 12-hour field, 0–11: at 15:00 this returns 3, and at noon 0.
        return Calendar.getInstance().get(Calendar.HOUR);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /**
     * 时间转化
     *
     * @param time yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static long getTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date d;
        long timer = 0;
        try {
            // On a parse failure timer stays 0, the same value getTimeStr and getTimeStr1 treat as
            // no time.
            d = format.parse(time);
            timer = d.getTime();
        } catch (ParseException e) {

        }

        return timer;
    }

    /**
     * 时间格式化
     *
     * @param time yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String formatTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat(
                "HH:mm");
        Date d;
        String timeStr = "";
        try {
            // Keeps only hour and minute: an input ending in 14:05:09 yields "14:05", and
            // unparseable input yields "".
            d = format.parse(time);
            timeStr = format1.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStr;
    }
    /**
     * 时间格式化
     *
     * @param time yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String formatTime1(String time) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat(
                "HH:mm:ss");
        Date d;
        String timeStr = "";
        try {
            d = format.parse(time);
            // Works like formatTime but keeps seconds: an input ending in 14:05:09 yields
            // "14:05:09".
            timeStr = format1.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    /**
     * Date转换为yyyy-MM-dd类型字符串
     */
    public static String date2String(Date datetime) {
        // Date part only, in the default time zone; the time of day is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(datetime);
    }

    public static String getDateToString() { // 取得时间:
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    /**
     * 获取上午/下午时间格式
     *
     * @return
     */
    public static String timeFormatStr(Calendar calendar, String hourMinuteTime) {
        String timeStr = "";
        // Only the calendar's hour decides the prefix: HOUR_OF_DAY 12 through 23 gives 下午, and 0
        // through 11 gives 上午; hourMinuteTime is appended unchecked.
        if (calendar.get(Calendar.HOUR_OF_DAY) > 11) {
            timeStr = "下午 " + hourMinuteTime;
        } else {
            timeStr = "上午 " + hourMinuteTime;
        }
        return timeStr;
    }

    /**
     * 获取时间格式
     *
     * @return
     */
    public static String getTimeStr(long time) {
        // A time of 0 is treated as unset and gives an empty string.
        if (time == 0) return "";
        Calendar createCd = Calendar.getInstance();
        createCd.setTimeInMillis(time);
        Date createDate = createCd.getTime();
        //今天00:00:00
        Calendar nowCD = Calendar.getInstance();
        // The 23:59 settings are overwritten by the following lines, so nowCD ends at today's
        // 00:00:00.000 local time.
        nowCD.set(Calendar.HOUR_OF_DAY, 23);
        nowCD.set(Calendar.MINUTE, 59);
        nowCD.set(Calendar.HOUR_OF_DAY, 0);
        nowCD.set(Calendar.MINUTE, 0);
        nowCD.set(Calendar.SECOND, 0);
        nowCD.set(Calendar.MILLISECOND, 0);
        // before is strict: a time exactly at midnight falls to the yesterday test, while any
        // later time, including one in the future, prints as HH:mm.
        if (nowCD.before(createCd)) { //创建时间在今天
            SimpleDateFormat f = new SimpleDateFormat("HH:mm");
            return (f.format(createDate));
        }
        //昨天00:00:00
        nowCD.add(Calendar.DATE, -1);
        if (nowCD.before(createCd)) return ("昨天");
        //近几天内则显示星期
        nowCD.add(Calendar.DATE, -5);
        if (nowCD.before(createCd)) return (getWeekDayStr(createCd.get(Calendar.DAY_OF_WEEK)));

        nowCD.set(Calendar.DAY_OF_MONTH, 1);
        nowCD.set(Calendar.MONTH, 0);
        // Older times show year-month-day without zero padding, so month 3, day 5 render as -3-5
        // after the year.
        return (createCd.get(Calendar.YEAR) + "-" + (createCd.get(Calendar.MONTH) + 1) + "-" + createCd.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 获取时间格式
     *
     * @return
     */
    public static String getTimeStr1(long time) {
        // Uses the same thresholds as getTimeStr, but each label gains the HH:mm time, and today's
        // entries read 今天 plus the time.
        if (time == 0) return "";
        Calendar createCd = Calendar.getInstance();
        createCd.setTimeInMillis(time);
        Date createDate = createCd.getTime();
        //今天00:00:00
        Calendar nowCD = Calendar.getInstance();
        nowCD.set(Calendar.HOUR_OF_DAY, 23);
        nowCD.set(Calendar.MINUTE, 59);
        nowCD.set(Calendar.HOUR_OF_DAY, 0);
        nowCD.set(Calendar.MINUTE, 0);
        nowCD.set(Calendar.SECOND, 0);
        nowCD.set(Calendar.MILLISECOND, 0);
        //创建时间在今天
        if (nowCD.before(createCd)) {
            SimpleDateFormat f = new SimpleDateFormat("HH:mm");
            return "今天 " + f.format(createDate);
        }
        //昨天00:00:00
        nowCD.add(Calendar.DATE, -1);
        if (nowCD.before(createCd)) {
            SimpleDateFormat f = new SimpleDateFormat("HH:mm");
            return "昨天 " + f.format(createDate);
        }
        //近几天内则显示星期
        nowCD.add(Calendar.DATE, -5);
        if (nowCD.before(createCd)) {
            SimpleDateFormat f = new SimpleDateFormat("HH:mm");
            return getWeekDayStr(createCd.get(Calendar.DAY_OF_WEEK)) + " " + f.format(createDate);
        }

        nowCD.set(Calendar.DAY_OF_MONTH, 1);
        nowCD.set(Calendar.MONTH, 0);
        // Older entries get the unpadded date followed by a space and HH:mm.
        return (createCd.get(Calendar.YEAR) + "-" + (createCd.get(Calendar.MONTH) + 1) + "-" + createCd.get(Calendar.DAY_OF_MONTH))
                + " " + new SimpleDateFormat("HH:mm").format(createDate);
    }

    /**
     * 星期
     *
     * @param timeInt
     * @return
     */
    public static String getWeekDayStr(int timeInt) {
        String weekDay = "";
        // Expects Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday; anything else
        // returns an empty string.
        switch (timeInt) {
            case 1:
                weekDay = "星期日";
                break;
            case 2:
                weekDay = "星期一";
                break;
            case 3:
                weekDay = "星期二";
                break;
            case 4:
                weekDay = "星期三";
                break;
            case 5:
                weekDay = "星期四";
                break;
            case 6:
                weekDay = "星期五";
                break;
            case 7:
                weekDay = "星期六";
                break;
            default:
                break;
        }
        return weekDay;
    }
}
