/*
 * Carries one patient's visit card, identity, demographics, platform code and a list of health
 * readings for upload. Bean Validation constraints reject missing fields and cascade into each
 * reading, and Lombok @Data generates the accessors.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @description 健康检测上传数据
 */
@ApiModel(value = "健康检测上传数据")
@Data
public class ChronicUploadReqVO {
    @ApiModelProperty(value = "就诊卡")
    @NotEmpty(message = "就诊卡不能为空")
    private String cardNo;
    /**
     * Only null is rejected here, so an empty string passes; the same holds for appCode.
     */
    @ApiModelProperty(value = "患者id")
    @NotNull(message = "患者id不能为空")
    private String patientId;
    @ApiModelProperty(value = "患者姓名")
    @NotEmpty(message = "患者姓名不能为空")
    private String patientName;
    @ApiModelProperty(value = "患者性别")
    @NotNull(message = "患者性别不能为空")
    private Integer patientSex;
    @ApiModelProperty(value = "患者年龄")
    @NotNull(message = "患者年龄不能为空")
    private Integer patientAge;
    @ApiModelProperty(value = "平台编码")
    @NotNull(message = "平台编码不能为空")
    private String appCode;
    @ApiModelProperty(value = "患者手机号")
    @NotEmpty(message = "患者手机号不能为空")
    private String patientPhone;
    @Valid
    @ApiModelProperty(value = "健康数据")
    @NotNull(message = "检测数据不能为空")
    private List<ChronicDataReqVO> dataReqVOList;
}
