package com.tormeria.health.management.server.util;

import cn.hutool.core.util.IdcardUtil;

import com.tormeria.framework.utils.IdCardUtil;

import java.text.ParseException;

/**
 * 身份证工具：年龄、性别取自框架的 IdCardUtil
 */
public class IDCardUtil {

    private IDCardUtil() {
    }

    /**
     * 根据身份证号获取年龄
     *
     * @throws ParseException 身份证号无法解析
     */
    public static Integer getAge(String idCard) throws ParseException {
        Integer age = IdCardUtil.getAgeByIdCard(idCard);
        if (age == null) {
            throw new ParseException("身份证号无法解析: " + idCard, 0);
        }
        return age;
    }

    /**
     * 根据身份证号获取性别 M 男 F 女
     */
    public static String getGender(String idCard) {
        return IdCardUtil.getGenderByIdCard(idCard);
    }

    /**
     * 根据身份证号获取性别 1 男 0 女
     *
     * @throws ParseException 身份证号无法解析
     */
    public static Integer getGenderForInteger(String idCard) throws ParseException {
        if (!IdcardUtil.isValidCard(idCard)) {
            throw new ParseException("身份证号无法解析: " + idCard, 0);
        }
        return IdcardUtil.getGenderByIdCard(idCard);
    }
}
