package com.tormeria.common.pojo.login;

import lombok.Data;

/**
 * Stand-in for the user-center common library (com.tormeria.common), written from its callers.
 */
@Data
public class UcWxAuthReqVo {

    private String userId;
    /** 0 patient, 1 doctor */
    private Short userType;
    private Short status;
}
