package com.tormeria.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the framework library's date helper (com.tormeria.framework), written from its callers.
 */
public class DateTimeUtil {

    public static String formatTime(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
}
