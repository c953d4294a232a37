/*
 * Followup plan detail content from FollowupPlanDetailVo with a send status added; equality covers
 * the inherited fields too.
 */
package com.tormeria.health.management.server.entity;

import com.tormeria.health.management.server.vo.FollowupPlanDetailVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 随访计划详情及其发放状态（随访计划详情 FollowupPlanDetailVo 加上发送状态）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FollowupPlanDetailVO extends FollowupPlanDetailVo {

    /**
     * Codes 1 to 3 match the values of FollowupOrderPushStatusEnum.
     */
    @ApiModelProperty(value = "随访详情订单推送状态 1 待推送 2 已推送 3 已取消")
    private Integer sendStatus;
}
