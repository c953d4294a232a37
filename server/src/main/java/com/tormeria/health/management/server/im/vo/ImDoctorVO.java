/*
 * Doctor identity in a chat session, pairing the doctor record id and name with the separate user
 * account id, with Lombok accessors.
 */
package com.tormeria.health.management.server.im.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 会话医生信息
 */
@Data
@ApiModel(value = "会话医生信息")
public class ImDoctorVO {

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "医生姓名")
    private String doctorName;

    @ApiModelProperty(value = "医生userId")
    private String doctorUserId;
}
