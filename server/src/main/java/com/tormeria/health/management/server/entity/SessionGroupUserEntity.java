/*
 * Maps one member of an IM chat session in session_group_user. A row holds who the member is
 * (doctor or patient), the name, label and title shown in the chat, the IM SDK account, and the
 * member's own unread count and status. SessionGroupUser extends this class only to reuse the same
 * columns in MyBatis-Plus queries.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * im会话成员 session_group_user
 */
@Data
@ApiModel("im会话成员")
@TableName("session_group_user")
public class SessionGroupUserEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("会话id")
    private String orderId;

    /**
     * userId is a Long here, while ImGroupUser and PatientDoctorTeam carry user ids as Strings, so
     * values must be converted between them.
     */
    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("医生id")
    private String doctorId;

    @ApiModelProperty("用户类型 0:医生 1:患者")
    private Byte userType;

    @ApiModelProperty("用户名")
    private String userName;

    @ApiModelProperty("标签名称")
    private String labelName;

    @ApiModelProperty("职称")
    private String professional;

    @ApiModelProperty("平台编码 EHOS_DOCTOR/EHOS_PATIENT")
    private String appCode;

    @ApiModelProperty("im sdk账号")
    private String sdkAccount;

    @ApiModelProperty("未读消息数")
    private Integer unReadNum;

    @ApiModelProperty("版本号")
    private Integer version;

    @ApiModelProperty("状态 1:有效 0:已移除")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
