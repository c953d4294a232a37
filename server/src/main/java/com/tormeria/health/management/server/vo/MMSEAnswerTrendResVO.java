/*
 * One point of a score trend, holding a date with that day's average score and submission count.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * MMSE答题趋势响应VO
 */
@Data
@ApiModel("MMSE量表答题趋势响应")
public class MMSEAnswerTrendResVO {

    @ApiModelProperty("日期")
    private String date;

    /**
     * A Double, so the mean of integer total scores can keep its fraction.
     */
    @ApiModelProperty("当日平均分")
    private Double averageScore;

    @ApiModelProperty("当日提交次数")
    private Integer submissionCount;
}
