/*
 * Holds one scale answer record for the patient side: ids, scale and patient names, several JSON
 * documents kept as raw strings, the total score, result, submit time and status, with accessors
 * generated by Lombok.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * MMSE答题详情响应体
 *
 */
@Data
@ApiModel("患者端MMSE答题详情响应")
public class PatientMMSEAnswerDetailResVO {
    @ApiModelProperty("记录ID")
    private Long id;
    @ApiModelProperty("量表ID")
    private Long scaleId;
    @ApiModelProperty("量表名称")
    private String scaleName;
    @ApiModelProperty("量表描述")
    private String scaleDescription;
    @ApiModelProperty("患者ID")
    private String patientId;
    @ApiModelProperty("患者姓名")
    private String patientName;
    /**
     * Kept as an unparsed string, so whoever reads this object must parse the JSON.
     */
    @ApiModelProperty("答题内容JSON")
    private String answersJson;
    /**
     * Holds the definition of the extra fields, while extraFieldsValues below holds what was
     * filled in.
     */
    @ApiModelProperty("额外填写项JSON定义")
    private String extraFieldsJson;
    @ApiModelProperty("额外填写项值JSON")
    private String extraFieldsValues;
    @ApiModelProperty("问题和选项JSON")
    private String questionsJson;
    /**
     * Declared as Integer rather than int, so it can be null when no score is set.
     */
    @ApiModelProperty("总分")
    private Integer totalScore;
    @ApiModelProperty("评分说明")
    private String scoreDescription;
    @ApiModelProperty("评分区间JSON")
    private String scoreRangesJson;
    @ApiModelProperty("评估结果")
    private String assessmentResult;
    @ApiModelProperty("提交时间")
    private Date submitTime;
    @ApiModelProperty("状态：1-已完成，2-未完成")
    private Integer status;
}
