/*
 * Groups the plan detail items sent on one day of a newer-style follow-up plan, keyed by the day
 * offset.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 新版随访计划某一发送天的内容
 */
@Data
public class FollowupPlanSendVo {

    @ApiModelProperty(value = "发送消息间隔日期")
    private Integer intervalDay;

    @ApiModelProperty(value = "当天发送的随访计划详情")
    private List<NewFollowupPlanDetailVo> followupPlanDetailVos;
}
