package com.tormeria.health.management.server.util;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 按格式解析日期字符串
     */
    public static Date parseDate(String date, String pattern) {
        return cn.hutool.core.date.DateUtil.parse(date, pattern);
    }

    /**
     * 按格式输出日期字符串
     */
    public static String getStringDate(String pattern, Date date) {
        return cn.hutool.core.date.DateUtil.format(date, pattern);
    }
}
