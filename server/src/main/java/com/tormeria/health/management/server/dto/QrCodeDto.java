/*
 * Parameters carried by a doctor team QR code so that a patient who scans it can join the team:
 * the team's id and name, the organization's id, code and name, and the platform code.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生团队二维码信息（患者扫码加入团队所需参数）
 */
@Data
@ApiModel("医生团队二维码信息")
public class QrCodeDto {

    @ApiModelProperty("医生团队id")
    private Long teamId;

    @ApiModelProperty("医生团队名称")
    private String teamName;

    @ApiModelProperty("机构id")
    private Long organId;

    @ApiModelProperty("机构编码")
    private String organCode;

    @ApiModelProperty("机构名称")
    private String organName;

    @ApiModelProperty("平台编码")
    private String appCode;
}
