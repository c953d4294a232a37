package com.doctoruser.api.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers.
 */
@Data
public class UcConfigurationVO {

    private String appCode;
    private String configType;
    /** JSON text holding {"clientCode": ...} */
    private String clientCode;
}
