/*
 * Returns a stored submission record, echoing the request fields alongside the record ID, scale
 * name, assessment result and submit time.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * MMSE量表答题提交响应VO
 */
@Data
@ApiModel("MMSE量表答题提交响应")
public class MMSEAnswerSubmitResVO {

    @ApiModelProperty("记录ID")
    private Long id;

    @ApiModelProperty("量表ID")
    private Long scaleId;

    @ApiModelProperty("量表名称")
    private String scaleName;

    @ApiModelProperty("患者ID")
    private String patientId;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("答题内容JSON")
    private String answersJson;

    @ApiModelProperty("额外填写项值JSON")
    private String extraFieldsValues;

    @ApiModelProperty("总分")
    private Integer totalScore;

    @ApiModelProperty("评估结果")
    private String assessmentResult;

    @ApiModelProperty("提交时间")
    private Date submitTime;

    /**
     * Uses the same 1 and 2 coding as the request status, but nothing here enforces that range.
     */
    @ApiModelProperty("状态：1-已完成，2-未完成")
    private Integer status;
}
