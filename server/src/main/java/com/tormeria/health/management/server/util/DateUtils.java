package com.tormeria.health.management.server.util;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具：日期串 yyyy-MM-dd，完整时间串 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {

    public static final String SIMPLE_PATTERN = "yyyy-MM-dd";
    public static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String MONTH_DAY_PATTERN = "MM-dd";

    private DateUtils() {
    }

    /** 今天 yyyy-MM-dd */
    public static String getNowDate() {
        return DateUtil.format(new Date(), SIMPLE_PATTERN);
    }

    /** 现在 yyyy-MM-dd HH:mm:ss */
    public static String getNowDateTime() {
        return DateUtil.format(new Date(), FULL_PATTERN);
    }

    /** 日期串 n 天后的日期串 yyyy-MM-dd */
    public static String getDateAfterNDays(String date, int days) {
        return DateUtil.format(DateUtil.offsetDay(DateUtil.parse(date), days), SIMPLE_PATTERN);
    }

    /** 日期串的下一天 yyyy-MM-dd */
    public static String getNextDayToString(String date) {
        return getDateAfterNDays(date, 1);
    }

    /** 某时间 n 天前的时间 */
    public static Date getDateBefore(Date date, int days) {
        return DateUtil.offsetDay(date, -days);
    }

    /** yyyy-MM-dd */
    public static String dateToSimpleString(Date date) {
        return date == null ? null : DateUtil.format(date, SIMPLE_PATTERN);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String dateToFullString(Date date) {
        return date == null ? null : DateUtil.format(date, FULL_PATTERN);
    }

    /** 解析时间串（yyyy-MM-dd HH:mm:ss 等常见格式） */
    public static Date stringToDate(String date) {
        return DateUtil.parse(date);
    }

    /** 解析完整时间串 yyyy-MM-dd HH:mm:ss */
    public static Date stringToFullDate(String date) {
        return DateUtil.parse(date, FULL_PATTERN);
    }

    /** 按格式解析时间串 */
    public static Date parseDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(date);
    }

    /** 两个时间相差的天数（end - start） */
    public static Integer daysBetween(Date start, Date end) {
        return (int) DateUtil.between(start, end, DateUnit.DAY, false);
    }

    /** 两个时间相差的秒数（end - start） */
    public static Integer secondsBetween(Date start, Date end) {
        return (int) DateUtil.between(start, end, DateUnit.SECOND, false);
    }

    /** 时间串转日期串 yyyy-MM-dd */
    public static String stringToPattrenString(String date) {
        return date == null || date.isEmpty() ? date : DateUtil.format(DateUtil.parse(date), SIMPLE_PATTERN);
    }

    /** 时间串转到分钟 yyyy-MM-dd HH:mm */
    public static String toPattrenString(String date) {
        return date == null || date.isEmpty() ? date : DateUtil.format(DateUtil.parse(date), MINUTE_PATTERN);
    }

    /** 日期串转月日 MM-dd */
    public static String reverseStringToPattrenString(String date) {
        return date == null || date.isEmpty() ? date : DateUtil.format(DateUtil.parse(date), MONTH_DAY_PATTERN);
    }
}
