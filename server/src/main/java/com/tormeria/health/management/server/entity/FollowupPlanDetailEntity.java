/*
 * Row of followup_plan_detail: the plan content fields inherited from FollowupPlanDetailVo, plus
 * its own id, owning plan, send status and timestamps. Its equals and hashCode include the
 * inherited fields too.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.tormeria.health.management.server.vo.FollowupPlanDetailVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 随访方案天数，指标详情（计划内容 FollowupPlanDetailVo 及其所属计划、状态）
 */
@ApiModel("随访计划详情")
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("followup_plan_detail")
public class FollowupPlanDetailEntity extends FollowupPlanDetailVo {

    /**
     * IdType.INPUT means MyBatis-Plus generates no id, so the caller must set it before insert.
     */
    @TableId(type = IdType.INPUT)
    private String id;

    @ApiModelProperty(value = "随访计划id")
    private String followupPlanId;

    @ApiModelProperty(value = "发送状态")
    private Integer sendStatus;

    @ApiModelProperty(value = "状态 1 正常")
    private Integer status;

    private Date createTime;

    private Date updateTime;
}
