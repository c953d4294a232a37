package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @Description 服务包订单请求Vo
 */
@Data
public class ServicepkgOrderReqVo {

    /**
     * 用户ID
     */
    @NotBlank(message = "USER_ID_CANNOT_NE_EMPTY")
    @ApiModelProperty("用户ID")
    private String userId;

    /**
     * 患者卡id
     */
    @NotBlank(message = "PATIENT_CARD_ID_CANNOT_NE_EMPTY")
    @ApiModelProperty("患者卡id")
    private String patientCardId;

    /**
     * 服务包id
     */
    @NotNull(message = "SERVICE_PACK_ID_CANNOT_BE_EMPTY")
    @ApiModelProperty("服务包id")
    private Long servicepkgId;

    /**
     * 病例表id
     */
    @ApiModelProperty("病例表id")
    private Long medicalRecordId;

    /**
     * APP编号
     */
    @ApiModelProperty(value = "APP编号", required = true, example = "SRCITYYS")
    @NotEmpty(message = "APPCODE_CANNOT_BE_EMPTY")
    private String appCode;

    /**
     * 渠道编号
     */
    @ApiModelProperty(value = "渠道编号", required = true, example = "PATIENT_IOS")
    @NotEmpty(message = "CHANNEL_NUMBER_CANNOT_NE_EMPTY")
    private String channelCode;

    /**
     *  邀请码
     */
    @ApiModelProperty(value = "邀请码")
    private String invitationCode;

}
