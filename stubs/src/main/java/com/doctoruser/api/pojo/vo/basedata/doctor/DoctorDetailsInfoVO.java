package com.doctoruser.api.pojo.vo.basedata.doctor;

import lombok.Data;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers.
 */
@Data
public class DoctorDetailsInfoVO {

    private Integer doctorId;
    private String name;
    private Long hospitalId;
    private String regHospitalName;
    private String hospitalDeptId;
    private String hospitalDeptName;
}
