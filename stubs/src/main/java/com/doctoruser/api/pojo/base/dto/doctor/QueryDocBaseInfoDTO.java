package com.doctoruser.api.pojo.base.dto.doctor;

import lombok.Data;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers.
 */
@Data
public class QueryDocBaseInfoDTO {

    private String doctorId;
    private String organId;
}
