package com.doctoruser.api.pojo.base.vo;

import lombok.Data;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers.
 */
@Data
public class DocBaseInfoVo {

    private String doctorId;
    private String name;
    private String telephone;
}
