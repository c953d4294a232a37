/*
 * Text message pushed to a doctor through the work chat channel; the all-arguments constructor
 * takes doctorId first, then content.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 企业微信文本消息推送(推送给医生)
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("企业微信推送参数")
public class QwPushTemplateReqDTO {

    @ApiModelProperty("医生id")
    private String doctorId;

    @ApiModelProperty("消息内容")
    private String content;
}
