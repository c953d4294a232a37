/*
 * Carries one MMSE scale answer submission from client to server as a Lombok-generated bean, whose
 * validation annotations reject missing required fields once the request is validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * MMSE量表答题提交请求VO
 */
@Data
@ApiModel("MMSE量表答题提交请求")
public class MMSEAnswerSubmitReqVO {

    @ApiModelProperty(value = "应用编码", required = true)
    @NotBlank(message = "应用编码不能为空")
    private String appCode;

    @ApiModelProperty(value = "量表ID", required = true)
    @NotNull(message = "量表ID不能为空")
    private Long scaleId;

    /**
     * Unlike the String fields checked with NotBlank, this one is only NotNull, so an empty or
     * whitespace-only patient ID still passes validation.
     */
    @ApiModelProperty(value = "患者ID", required = true)
    @NotNull(message = "患者ID不能为空")
    private String patientId;

    @ApiModelProperty(value = "患者姓名", required = true)
    @NotBlank(message = "患者姓名不能为空")
    private String patientName;

    @ApiModelProperty(value = "答题内容JSON", required = true)
    @NotBlank(message = "答题内容不能为空")
    private String answersJson;

    /**
     * No constraint here, so this field and the doctor and order IDs below may be null or omitted.
     */
    @ApiModelProperty(value = "额外填写项值JSON")
    private String extraFieldsValues;

    @ApiModelProperty(value = "总分", required = true)
    @NotNull(message = "总分不能为空")
    private Integer totalScore;

    /**
     * NotNull only checks presence; any integer, not just 1 or 2, passes validation.
     */
    @ApiModelProperty(value = "状态：1-已完成，2-未完成", required = true)
    @NotNull(message = "状态不能为空")
    private Integer status;

    @ApiModelProperty(value = "对话医生ID")
    private String doctorId;

    @ApiModelProperty(value = "订单ID")
    private String orderId;
}
