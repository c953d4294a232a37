package com.tormeria.health.management.server.util;

import com.tormeria.health.management.server.common.enums.TipsEnum;

/**
 * 提示信息：按 {@link TipsEnum} 的名称取提示文字
 */
public class MessageUtils {

    private MessageUtils() {
    }

    public static String get(String key) {
        return TipsEnum.valueOf(key).getDisplay();
    }
}
