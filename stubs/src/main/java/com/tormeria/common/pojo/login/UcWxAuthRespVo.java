package com.tormeria.common.pojo.login;

import lombok.Data;

/**
 * Stand-in for the user-center common library (com.tormeria.common), written from its callers.
 */
@Data
public class UcWxAuthRespVo {

    private String userId;
    private Short userType;
    private String wxOpenid;
}
