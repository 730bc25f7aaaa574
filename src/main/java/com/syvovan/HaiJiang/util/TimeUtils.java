/*
 * Date and time helpers: formatting and parsing with SimpleDateFormat patterns, relative labels
 * for past timestamps, zodiac sign and age from "yyyy-MM-dd" strings, and duration text. The
 * millisecond constants drive getTimeFormatText, getTimeCallRecord and formatDuringSecond.
 * fromatDate and formatDuringSecond are static, while the rest are reached through the lazily
 * created instance from getInstance, which also holds the two sign tables used by
 * getConstellations.
 */
package com.syvovan.HaiJiang.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {

    private static TimeUtils timeUtils = null;

    /**
     * Millisecond constants. A month is a fixed 31 days and a year 12 of those, 372 days, so the
     * thresholds are approximate.
     */
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 单例模式
     *
     * @return
     */
    public static TimeUtils getInstance() {
        // Created on first call and reused afterwards.
        if (null == timeUtils) {
            timeUtils = new TimeUtils();
        }
        return timeUtils;
    }

    /**
     * 根据时间戳格式化
     *
     * @param times  时间戳
     * @param format
     * @return
     */
    public static String fromatDate(long times, String format) {
        // A new formatter for each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String timesStr = sdf.format(new Date(times));
        return timesStr;
    }

    /**
     * 按指定格式得到当前系统时间
     *
     * @return 当前系统时间
     */
    public String getCurrentTime(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 计算天数
     *
     * @param start
     * @param end
     * @return
     */
    public double getDoubleDays(String start, String end) { // start初始时间，end结束时间
        // Both dates parse at midnight in the default time zone.
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        Date begin = null;
        try {
            begin = dfs.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date endD = null;
        try {
            endD = dfs.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();
        cal1.setTime(begin);

        cal2.setTime(endD);
        // Integer division by 86,400,000 ms truncates before widening to double, so "2020-01-01"
        // to "2020-01-03" gives 2.0.
        long between_days = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 3600 * 24);
        return between_days;
    }

    /**
     * 根据日期计算星座
     *
     * @param datetime
     * @return
     */
    public String getConstellations(String datetime) {
        // Expects dash-separated year, month and day; the month picks the cutoff day and the sign
        // pair. Month 1, day 25: the cutoff is 20 and 25 is at least 20, so the second entry, 水瓶座,
        // is returned.
        String[] birthdayStrArr = datetime.split("-");
        int monthKey = date[Integer.parseInt(birthdayStrArr[1]) - 1];// 从常量数组中以月份为索引取出相应的一个值来
        String[] scArr = constellations[Integer.parseInt(birthdayStrArr[1]) - 1];// 从常量数组中以月份为索引取出相应的星座数组来
        int day = Integer.parseInt(birthdayStrArr[2]);// 取得输入日期的天这一属性
        if (day < monthKey) {
            return (scArr[0]);
        } else {
            return (scArr[1]);
        }
    }

    /**
     * Per month, the sign before the cutoff day and the sign from it on, January first.
     */
    private String[][] constellations = {{"摩羯座", "水瓶座"}, {"水瓶座", "双鱼座"},
            {"双鱼座", "白羊座"}, {"白羊座", "金牛座"}, {"金牛座", "双子座"},
            {"双子座", "巨蟹座"}, {"巨蟹座", "狮子座"}, {"狮子座", "处女座"},
            {"处女座", "天秤座"}, {"天秤座", "天蝎座"}, {"天蝎座", "射手座"},
            {"射手座", "摩羯座"}};

    /**
     * Cutoff day for each month, January to December, read in step with constellations.
     */
    private int[] date = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};


    /**
     * 根据出生日期获得年龄
     *
     * @param birthDay String 日期格式为2019-01-01
     * @return 年龄
     */
    public int getAgeByBirthDay(String birthDay) {
        // Shorter than four characters gives 0; the substrings below assume the full "yyyy-MM-dd"
        // layout.
        if (birthDay == null || birthDay.length() < 4) {
            return 0;
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        //当前日期的年份
        String year = df.format(new Date()).substring(0, 4);
        String month = df.format(new Date()).substring(5, 7);
        String day = df.format(new Date()).substring(8, 10);

        //出生日期 的年份
        String birth_year = birthDay.substring(0, 4);
        String birth_month = birthDay.substring(5, 7);
        String birth_day = birthDay.substring(8, 10);

        // One is taken off the year difference when this year's birthday has not come yet: born on
        // the 10th of month 5, with today the 9th of month 5, the result is one less.
        int age = Integer.parseInt(year) - Integer.parseInt(birth_year);
        if (Integer.parseInt(month) - Integer.parseInt(birth_month) < 0) {//
            age = Integer.parseInt(year) - Integer.parseInt(birth_year) - 1;
        } else {
            if (Integer.parseInt(month) - Integer.parseInt(birth_month) == 0) {//
                if (Integer.parseInt(day) - Integer.parseInt(birth_day) < 0) {
                    age = Integer.parseInt(year) - Integer.parseInt(birth_year) - 1;
                } else {
                    age = Integer.parseInt(year) - Integer.parseInt(birth_year);
                }
            } else {
                age = Integer.parseInt(year) - Integer.parseInt(birth_year);
            }
        }
        return age;
    }

    /**
     * 获得若干年后的日期
     *
     * @param years
     * @param pattern
     * @return
     */
    public String getNewDate(int years, String pattern) {
        // 获取Date
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Shifts the current year field by years, which may be negative, and formats the result
        // with pattern.
        Date nowTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowTime);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + years);
        Date newDate = null;
        String dateStr = sdf.format(calendar.getTime());
        try {
            newDate = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i("===", "" + sdf.format(newDate));
        return sdf.format(newDate);
    }

    /**
     * 发布状态
     *
     * @param date
     * @return
     */
    public String getTimeFormatText(Date date) {
        // Null gives null. The strict comparisons mean exactly one day falls into the hours branch
        // as "24小时前". Day counts from 7 up are capped at "7天前", so 10 days reads "7天前".
        String timeStr = null;
        long diff;
        if (date == null) {
            return timeStr;
        }
        diff = new Date().getTime() - date.getTime();
        long r = 0;
        if (diff > day) {  //天
            r = (diff / day);
            if (r >= 7) {
                timeStr = "7" + "天前";
            } else {
                timeStr = (r) + "天前";
            }


        } else if (diff > hour) { //小时
            r = (diff / hour);
            timeStr = (r) + "小时前";

        } else if (diff > minute) { //分钟
            r = (diff / minute);
            timeStr = (r) + "分钟前";

        } else {
            timeStr = "刚刚";
        }
        return timeStr;
    }

    /**
     * 某个时间的时间格式转化
     *
     * @param time
     * @return
     */
    public String getTimeCallRecord(long time) {
        String timeStr = null;
        long diff;
        diff = new Date().getTime() - time;
        long r = 0;

        // Over 31 or 372 days shows the date only, with a trailing space. Between one day and 31
        // days, r counts whole 24-hour spans: 30 hours ago gives r = 1, "昨天" plus the time, and r
        // = 2 gives "前天". Under one day, future times included, shows the time only.
        if (diff > year) {//年
            timeStr = fromatDate(time, "yyyy-MM-dd ");


        } else if (diff > month) {//月
            timeStr = fromatDate(time, "yyyy-MM-dd ");
        } else if (diff > day) {  //天
            r = (diff / day);
            if (r == 1) {
                timeStr = "昨天" + fromatDate(time, "HH:mm:ss");

            } else if (r == 2) {
                timeStr = "前天" + fromatDate(time, "HH:mm:ss");

            } else {
                timeStr = fromatDate(time, "yyyy-MM-dd ");

            }

        } else if (diff < day) {
            timeStr = fromatDate(time, "HH:mm:ss");
        } else {
            timeStr = fromatDate(time, "yyyy-MM-dd ");


        }
        return timeStr;

    }

    /**
     * 将字符串按指定格式转成日期
     *
     * @param time
     * @param pattern 标准
     * @return
     * @throws ParseException
     */
    public Date stringToDate(String time, String pattern) throws ParseException {
        // Parse errors propagate to the caller as ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern); // "yyyy年MM月dd日"
        return sdf.parse(time);

    }


    /**
     * 将字符串转成时间戳（秒）
     *
     * @param time
     * @param pattern 标准
     * @return
     */
    public long getStringToDate(String time, String pattern) {
        // Returns Unix seconds; any failure returns 0, the same value as the epoch itself.
        long data =0L;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern); // "yyyy年MM月dd日"
            Date date = sdf.parse(time);
            data = date.getTime() / 1000;
            return data;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return data;
    }



    /**
     * 05:56:59  这样精确到秒的现实时间
     */
    public String FormatMiss(int time) {
        // Seconds to HH:mm:ss with each part zero-padded below 10; hours do not wrap, so 3725
        // gives "01:02:05" and 100000 gives "27:46:40".
        String hour = (time / 3600) > 9 ? (time / 3600) + "" : "0" + (time / 3600);
        String minute = (time % 3600) / 60 > 9 ? (time % 3600) / 60 + "" : "0" + (time % 3600) / 60;
        String second = (time % 3600) % 60 > 9 ? (time % 3600) % 60 + "" : "0" + (time % 3600) % 60;

        return hour + ":" + minute + ":" + second;
    }

    /*
     * 分钟数转化成 天/时/分 格式
     */
    public String formatDuring(long mss) {
        //天，小时，分钟的进制
        long days = mss / (60 * 24);
        // mss counts minutes, not milliseconds: 1505 gives 1 day (1440), 65 % ... 65 / 60 = 1 hour
        // and 1505 % 60 = 5, so "1天1时5分". Parts are not padded.
        long hours = mss % (60 * 24) / 60;
        long minutes = mss % 60;
        if (days > 0) {
            return days + "天" + hours + "时" + minutes + "分";

        } else {
            return hours + "时" + minutes + "分";

        }
    }

    /**
     * 毫秒转换为其他时间格式
     * @param mss
     * @return
     */
    public static String formatDuringSecond(long mss) {
        //天，小时，分钟，秒的进制
        long days = mss / day;
        // Milliseconds split by the day, hour and minute constants: 90,061,000 gives "1天1时1分1秒".
        long hours  = mss % day / hour;
        long minutes = mss % hour / minute;
        long seconds = mss % 60000 / 1000;
        return days+"天"+hours+"时"+minutes+"分"+seconds+"秒";
    }


    }
