/*
 * Describes one MMSE scale for API responses: its definition, with questions, score ranges and
 * extra fields kept as raw JSON strings, its status and audit fields, and one patient's answer
 * state.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * MMSE量表响应VO
 */
@Data
@ApiModel("MMSE量表响应")
public class MMSEScaleResVO {
    @ApiModelProperty("主键ID")
    private Long id;

    @ApiModelProperty("量表名称")
    private String servicepkgName;

    @ApiModelProperty("量表描述")
    private String description;

    @ApiModelProperty("量表图片URL")
    private String imageUrl;

    @ApiModelProperty("量表类型")
    private String scaleType;

    /**
     * Kept as an unparsed JSON string, so clients must parse it themselves.
     */
    @ApiModelProperty("问题和选项JSON")
    private String questionsJson;

    @ApiModelProperty("评分说明")
    private String scoreDescription;

    @ApiModelProperty("评分区间JSON")
    private String scoreRangesJson;

    @ApiModelProperty("额外填写项JSON定义")
    private String extraFieldsJson;

    /**
     * Only codes 2 and 3 are documented; being boxed, it may be null.
     */
    @ApiModelProperty("量表状态：2-使用中，3-已下架")
    private Integer servicepkgStatus;

    @ApiModelProperty("创建者ID")
    private Long creatorId;

    @ApiModelProperty("创建者姓名")
    private String creatorName;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
    
    /**
     * Patient-specific fields; the boxed types let them stay null when not set.
     */
    @ApiModelProperty("患者是否已答题")
    private Boolean hasAnswered;
    
    @ApiModelProperty("患者最近一次答题时间")
    private Date lastAnswerTime;
    
    @ApiModelProperty("患者最近一次答题得分")
    private Integer lastAnswerScore;
}
