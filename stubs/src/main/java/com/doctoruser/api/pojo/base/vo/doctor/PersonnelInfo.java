package com.doctoruser.api.pojo.base.vo.doctor;

import lombok.Data;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers.
 */
@Data
public class PersonnelInfo {

    private String doctorId;
    private Long deptId;
}
