/*
 * Carries six plain string codes, with Lombok-generated accessors and no validation.
 */
package com.tormeria.health.management.server.vo;

import lombok.Data;

@Data
public class GetPushConfigDataVo {

    private String clientCode;
    private String signCode;
    private String userType;
    private String deviceType;

    private String doctorCode;
    private String patientCode;

}
