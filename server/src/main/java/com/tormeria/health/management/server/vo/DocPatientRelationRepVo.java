/*
 * One patient linked to a doctor, with identity and contact fields and the group the patient sits
 * in; DoctorRelationGroupRepVo lists these per group.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 医生关联的患者
 */
@Data
public class DocPatientRelationRepVo {

    @ApiModelProperty(value = "患者id")
    private Long patientId;

    @ApiModelProperty(value = "患者名字")
    private String patientName;

    @ApiModelProperty(value = "患者身份证号")
    private String cardNo;

    @ApiModelProperty(value = "患者手机号")
    private String phone;

    @ApiModelProperty(value = "分组id")
    private Long groupId;
}
