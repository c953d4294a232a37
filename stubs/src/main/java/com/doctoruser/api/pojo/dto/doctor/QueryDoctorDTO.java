package com.doctoruser.api.pojo.dto.doctor;

import lombok.Data;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers.
 */
@Data
public class QueryDoctorDTO {

    private Integer doctorId;
}
