package com.doctoruser.api.pojo.vo;

import java.util.Date;
import lombok.Data;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers.
 */
@Data
public class UcUserEvaluationVO {

    private Long id;
    private String patientName;
    private String doctorComment;
    private Integer doctorScore;
    private Date commentTime;
}
