/*
 * Patient identity shown in a chat session: record id, display name and the separate user account
 * id, with Lombok accessors.
 */
package com.tormeria.health.management.server.im.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 患者信息
 */
@Data
@ApiModel(value = "患者信息")
public class ImChatPatientVO {

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者用户id")
    private String patientUserId;
}
