/*
 * Holds one doctor's team-member details as an API model: Lombok's @Data generates accessors,
 * equals, hashCode and toString, and the Swagger annotations document the fields.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description  团队成员表
 **/
@ApiModel
@Data
public class DoctorTeamMemberInfoVO {

    /**
     * Only doctorId and doctorName are marked required, and only in the API documentation; nothing
     * here rejects a null value.
     */
    @ApiModelProperty(value = "【必填】医生编号",required = true,dataType = "Long")
    private Long doctorId;

    @ApiModelProperty(value = "【必填】医生姓名",required = true,dataType = "String")
    private String doctorName;

    @ApiModelProperty(value = "医生头像",dataType = "String")
    private String headPortrait;

    /**
     * 基本信息中的职称
     */
    @ApiModelProperty(value = "医生职称",dataType = "String")
    private String profession;

    /**
     * 成员授权信息，是否开通权限
     */
    @ApiModelProperty(value = "是否开通权限",dataType = "boolean")
    private Boolean isPermissions;

    /**
     * 基本信息中的擅长
     */
    private String speciality;

    /**
     * 基本信息中的机构名称
     */
    private String organName;

    /**
     * 三级科室名称
     */
    private String hospitalDeptName;

    /**
     * 服务标签
     */
    private Integer labelId;
    /**
     * Like the fields above it, labelName carries no Swagger description.
     */
    private String labelName;
}
