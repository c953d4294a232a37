/*
 * One bucket of a score histogram, giving how many answer records reached a given score, e.g.
 * score 27 with count 4.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * MMSE分数分布响应
 */
@Data
@ApiModel("MMSE量表得分分布响应")
public class MMSEScoreDistributionResVO {

    @ApiModelProperty("分数")
    private Integer score;

    @ApiModelProperty("作答次数")
    private Integer count;
}
