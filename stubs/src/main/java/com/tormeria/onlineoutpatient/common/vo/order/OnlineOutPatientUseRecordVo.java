package com.tormeria.onlineoutpatient.common.vo.order;

import lombok.Data;

/**
 * Stand-in for the online-outpatient service library (com.tormeria.onlineoutpatient), written from its callers.
 */
@Data
public class OnlineOutPatientUseRecordVo {

    private String servicepkgOrderId;
    private Long admId;
    private Integer status;
    private String serviceComment;
    /** yyyy-MM-dd HH:mm:ss */
    private String serviceDateTime;
}
