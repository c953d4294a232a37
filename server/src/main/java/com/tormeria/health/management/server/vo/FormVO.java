/*
 * Form message carried over IM; its formId is the follow-up issue detail id, which links the
 * message back to that record.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * IM 表单消息内容
 */
@Data
public class FormVO {

    @ApiModelProperty(value = "表单id（随访发放详情id）")
    private String formId;

    @ApiModelProperty(value = "表单标题")
    private String formTitle;

    @ApiModelProperty(value = "表单内容")
    private String formContent;
}
