/*
 * Filter for MMSE statistics in which every field is optional; nothing here sets defaults, so
 * omitted paging fields arrive as null.
 */
package com.tormeria.health.management.server.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * MMSE统计查询请求
 */
@Data
@ApiModel("MMSE统计查询请求")
public class MMSEStatisticsQueryReqVO {

    @ApiModelProperty(value = "应用编码")
    private String appCode;

    @ApiModelProperty(value = "量表ID")
    private Long scaleId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * Jackson reads and writes this field with the pattern yyyy-MM-dd HH:mm:ss in GMT+8, so
     * 08:00:00 on a given day maps to 00:00 UTC that same day; endTime below follows the same
     * rule.
     */
    @ApiModelProperty(value = "开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startTime;

    @ApiModelProperty(value = "结束时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endTime;

    @ApiModelProperty(value = "页码")
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    private Integer pageSize;
}
