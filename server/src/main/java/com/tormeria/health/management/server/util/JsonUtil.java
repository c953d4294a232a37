package com.tormeria.health.management.server.util;

import com.alibaba.fastjson.JSON;

/**
 * json工具
 */
public class JsonUtil {

    private JsonUtil() {
    }

    /**
     * 对象转json字符串
     */
    public static String convertObject(Object object) {
        return JSON.toJSONString(object);
    }
}
