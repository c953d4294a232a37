package com.tormeria.health.management.server.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 脱敏工具
 */
public class MaskUtil {

    private MaskUtil() {
    }

    /**
     * 保留前 front 位、后 end 位，中间以*代替
     */
    public static String idMask(String value, int front, int end) {
        if (StringUtils.isEmpty(value) || front < 0 || end < 0 || front + end > value.length()) {
            return value;
        }
        return value.substring(0, front) + StringUtils.repeat('*', value.length() - front - end)
                + value.substring(value.length() - end);
    }
}
