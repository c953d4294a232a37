/*
 * Carries a community administrator's alarm and patient counts, and Lombok @Data generates the
 * accessors.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @description 社区管理员详情信息
 */
@ApiModel(value = "社区管理员详情信息")
@Data
public class CommunityUserVO {

    /**
     * Held as a String, unlike the Integer patientNum.
     */
    @ApiModelProperty(value = "告警数量")
    private String alarmNum;

    @ApiModelProperty(value = "患者数量")
    private Integer patientNum;
}
