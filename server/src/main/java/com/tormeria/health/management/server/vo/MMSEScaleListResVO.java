/*
 * One MMSE scale as listed, with its descriptive data, type code and name, status, usage count,
 * creator and timestamps.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * MMSE量表列表项
 */
@Data
@ApiModel("MMSE量表列表项响应")
public class MMSEScaleListResVO {

    @ApiModelProperty("量表ID")
    private Long id;

    /**
     * Scale fields reuse service-package names, so servicepkgName holds the scale name and
     * servicepkgStatus its status.
     */
    @ApiModelProperty("量表名称")
    private String servicepkgName;

    @ApiModelProperty("量表描述")
    private String description;

    @ApiModelProperty("量表图片URL")
    private String imageUrl;

    /**
     * scaleType holds the code and scaleTypeName its display label.
     */
    @ApiModelProperty("量表类型")
    private String scaleType;

    @ApiModelProperty("量表类型名称")
    private String scaleTypeName;

    @ApiModelProperty("量表状态：2-使用中，3-已下架")
    private Integer servicepkgStatus;

    /**
     * Counts the answers recorded against this scale.
     */
    @ApiModelProperty("使用次数")
    private Integer answerCount;

    @ApiModelProperty("创建者姓名")
    private String creatorName;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}
