/*
 * Describes one member of an IM group chat, doctor or patient, with name, label, title, portrait
 * and platform code; setters chain through @Accessors(chain = true). ImGroupTemplate.createGroup
 * takes a list of these, and getSdkAccount resolves the sdkAccount for one member.
 */
package com.tormeria.health.management.server.im.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 群聊成员
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "群聊成员")
public class ImGroupUser {

    @ApiModelProperty(value = "会话id")
    private String orderId;

    @ApiModelProperty(value = "用户id")
    private String userId;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "用户名")
    private String userName;

    /**
     * userType is an Integer here but a Byte in SessionGroupUserEntity.
     */
    @ApiModelProperty(value = "用户类型 0:医生 1:患者")
    private Integer userType;

    @ApiModelProperty(value = "标签名称(领衔专家、患者等)")
    private String labelName;

    @ApiModelProperty(value = "职称")
    private String professional;

    @ApiModelProperty(value = "头像")
    private String portrait;

    @ApiModelProperty(value = "平台编码 EHOS_DOCTOR/EHOS_PATIENT")
    private String appCode;

    @ApiModelProperty(value = "im sdk账号")
    private String sdkAccount;
}
