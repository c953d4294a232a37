/*
 * Admin query for a patient's thresholds or abnormal indicators, filtered by app, patient, parent
 * indicator and a date range passed as strings.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 管理后台-患者阈值详情/异常指标入参
 */
@Data
public class ThresholdDetailVO {

    @ApiModelProperty("平台编码")
    private String appCode;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("父指标id")
    private Integer quotaId;

    @ApiModelProperty("开始日期 yyyy-MM-dd HH:mm:ss")
    private String startDate;

    @ApiModelProperty("结束日期 yyyy-MM-dd HH:mm:ss")
    private String endDate;

    /**
     * These fields are primitive ints, so they default to 0 when omitted from the request and are
     * never null.
     */
    @ApiModelProperty("页码")
    private int pageNum;

    @ApiModelProperty("每页条数")
    private int pageSize;
}
