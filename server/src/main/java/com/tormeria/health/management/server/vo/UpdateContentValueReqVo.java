/*
 * Submits a patient's form answers for one follow-up detail in two forms: a general one and one
 * for web display.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 患者提交表单请求
 */
@Data
public class UpdateContentValueReqVo {

    @ApiModelProperty(value = "随访详情id")
    private String id;

    @ApiModelProperty(value = "患者填写表单的内容")
    private String contentValue;

    @ApiModelProperty(value = "患者填写表单的内容 用于web端展示")
    private String contentValueWeb;
}
