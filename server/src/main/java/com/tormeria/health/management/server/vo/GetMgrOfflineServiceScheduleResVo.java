/*
 * Response data for an offline service's weekly schedule: the week's date range, morning and
 * afternoon working times, the package service id, and one entry per date. Lombok @Data generates
 * the accessors.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @description 医常管理服务包 线下服务 查询排班
 *
**/
@Data
public class GetMgrOfflineServiceScheduleResVo {
    @ApiModelProperty(value = "一周的日期范围")
    private String weekDateArrange;

    @ApiModelProperty(value = "上午上班时间")
    private String amWorkTime;

    @ApiModelProperty(value = "下午上班时间")
    private String pmWorkTime;

    @ApiModelProperty(value = "服务包服务id")
    private Long servicepkgServiceId;

    /**
     * Starts as an empty list, so the getter gives an empty list rather than null unless a setter
     * replaces it.
     */
    private List<MgrOfflineServiceScheduleDateVo> mgrOfflineServiceScheduleDateVoList = new ArrayList<>();
}
