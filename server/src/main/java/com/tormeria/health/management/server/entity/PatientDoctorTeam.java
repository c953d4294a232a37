/*
 * Maps one row of the patient_doctor_team table through MyBatis-Plus. Each row links a patient,
 * known by user id and patient id, to a doctor team and to that team's group chat session.
 * Lombok's @Data supplies the accessors, and the Swagger annotations describe each field in the
 * API docs.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 患者医生团队信息表 patient_doctor_team
 */
@Data
@ApiModel("患者医生团队信息")
@TableName("patient_doctor_team")
public class PatientDoctorTeam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database's auto-increment assigns the key on insert, so leave it null when saving a new
     * row.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("患者用户id")
    private String userId;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("医生团队id")
    private Integer teamId;

    @ApiModelProperty("医生团队名称")
    private String teamName;

    @ApiModelProperty("群聊会话id")
    private String sessionOrderId;

    @ApiModelProperty("机构id")
    private Integer organId;

    @ApiModelProperty("机构编码")
    private String organCode;

    @ApiModelProperty("平台编码")
    private String appCode;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
