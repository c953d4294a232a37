/*
 * Lombok's @Data generates the accessors for this response, which pairs push configuration data
 * with client, user, device, doctor and patient codes.
 */
package com.tormeria.health.management.server.vo;

import lombok.Data;

@Data
public class GetPushConfigurationResVo {
    private GetPushConfigDataVo data;

    // 客户端编码
    private String clientCode;

    /**
     * The sign code is typed as a push configuration data object, not as a plain string.
     */
    private GetPushConfigDataVo signCode;

    /**
     * 用户类型
     */
    private String userType;

    private String deviceType;

    // 医生code
    private String doctorCode;

    // 患者code
    private String patientCode;
}
