/*
 * One service a doctor team has, given by code (health management is jkgl) and by whether it is
 * enabled (0 no, 1 yes).
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生团队开通的服务（医生团队服务返回）
 */
@Data
public class DoctorTeamServiceDTO {

    @ApiModelProperty("服务编码，健康管理为 jkgl")
    private String servCode;

    @ApiModelProperty("授权状态 0未开通,1已开通")
    private Integer authStatus;
}
