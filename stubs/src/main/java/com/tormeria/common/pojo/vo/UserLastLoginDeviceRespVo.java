package com.tormeria.common.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the user-center common library (com.tormeria.common), written from its callers.
 */
@Data
public class UserLastLoginDeviceRespVo {

    private String userId;
    /** channel of the device, e.g. the ChannelEnum values */
    private String deviceType;
    /** device token for Umeng push */
    private String deviceNumber;
}
