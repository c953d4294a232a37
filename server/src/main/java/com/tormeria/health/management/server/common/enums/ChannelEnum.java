/*
 * Client channels that talk to the server, each pairing a string code with a Chinese display name;
 * the user mini-program channel uses the code WECHAT. The static getDisplay(String) finds the name
 * for a code by scanning every constant in turn, not by reading the index that the static block
 * builds.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道模块枚举
 */
public enum ChannelEnum {

    /** 用户端小程序 */
    USER_APPLETS("WECHAT", "用户端小程序"),
    /** 用户端iOS */
    USER_IOS("IOS", "用户端IOS"),
    /** 用户端Android */
    USER_ANDROID("ANDROID", "用户端Android"),
    /** 管理端 */
    MANAGER("MANAGER", "管理端"),
    /** 医生端iOS */
    DOCTOR_IOS("DOCTOR_IOS", "医生端IOS"),
    /** 医生端Android */
    DOCTOR_ANDROID("DOCTOR_ANDROID", "医生端Android");

    private String value;
    private String display;


    ChannelEnum(String value, String display) {
        this.value = value;
        this.display = display;
    }

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<String, ChannelEnum> valueMap = new HashMap<>();

    static {
        for (ChannelEnum e : ChannelEnum.values()) {
            valueMap.put(e.value, e);
        }
    }

    /**
     * Returns null when no code matches, including for a null argument, because
     * e.value.equals(null) is false; matching is case-sensitive, so "wechat" also gives null.
     */
    public static String getDisplay(String value){
        for (ChannelEnum e:ChannelEnum.values()){
            if(e.value.equals(value)){
                return e.display;
            }
        }
        return null;
    }

}
