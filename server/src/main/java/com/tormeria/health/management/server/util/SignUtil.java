package com.tormeria.health.management.server.util;

import cn.hutool.crypto.SecureUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * 支付平台签名：参数按名字排序，去掉空值和 sign，拼成 k=v&k=v&key=密钥 后取 MD5（大写）
 */
public class SignUtil {

    private static final String SIGN = "sign";

    /**
     * 随机字符串
     */
    public static String getNonceStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 对象的字段名和值（值为空的不要）
     */
    public static Map<String, String> getKeyAndValue(Object obj) {
        Map<String, String> map = new TreeMap<>();
        Class<?> clazz = obj.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(obj);
                    if (value == null) {
                        continue;
                    }
                    String text = value instanceof Date
                            ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value)
                            : value.toString();
                    map.putIfAbsent(field.getName(), text);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            clazz = clazz.getSuperclass();
        }
        return map;
    }

    /**
     * 生成签名
     */
    public static String createSign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (SIGN.equals(entry.getKey()) || StringUtils.isBlank(entry.getValue())) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(key);
        return SecureUtil.md5(sb.toString()).toUpperCase();
    }

    /**
     * 校验签名
     */
    public static Boolean checkSign(Map<String, String> params, String key) {
        String sign = params.get(SIGN);
        if (StringUtils.isBlank(sign)) {
            return false;
        }
        return sign.equals(createSign(params, key));
    }
}
