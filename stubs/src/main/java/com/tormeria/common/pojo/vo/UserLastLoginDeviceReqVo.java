package com.tormeria.common.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the user-center common library (com.tormeria.common), written from its callers.
 */
@Data
public class UserLastLoginDeviceReqVo {

    private String userId;
    /** 0 patient, 1 doctor */
    private Short userType;
}
