package com.tormeria.framework.utils;

import cn.hutool.core.util.IdcardUtil;

/**
 * Stand-in for the framework library's ID-card helper (com.tormeria.framework): age and gender read from a
 * Chinese resident ID number through hutool.
 */
public class IdCardUtil {

    public static Integer getAgeByIdCard(String idCard) {
        return IdcardUtil.isValidCard(idCard) ? IdcardUtil.getAgeByIdCard(idCard) : null;
    }

    /** "M" male, "F" female (its callers compare with "M"), "N" when the number is not valid. */
    public static String getGenderByIdCard(String idCard) {
        return IdcardUtil.isValidCard(idCard) ? (IdcardUtil.getGenderByIdCard(idCard) == 1 ? "M" : "F") : "N";
    }
}
