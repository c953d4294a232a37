/*
 * Adds a patient to one of a doctor's groups, carrying the patient's identifiers and contact
 * details alongside the doctor, group, label and app code. No field is validated, so any of them
 * may be null.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生添加患者到分组
 */
@Data
public class SaveDoctorRelationReqVo {

    @ApiModelProperty("医生id")
    private String doctorId;

    @ApiModelProperty("分组id")
    private String groupId;

    @ApiModelProperty("标签")
    private String label;

    @ApiModelProperty("患者卡号")
    private String cardNo;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("应用编码")
    private String appCode;

    @ApiModelProperty("患者手机号")
    private String phone;

    @ApiModelProperty("患者用户id")
    private String userId;
}
