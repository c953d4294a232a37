/*
 * Row of followup_plan_extend marking, for each doctor, whether a followup plan is one of that
 * doctor's common plans.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 随访计划扩展（医生常用的随访计划）
 */
@ApiModel("随访计划扩展")
@Data
@TableName("followup_plan_extend")
public class FollowupPlanExtendEntity {

    /**
     * The database assigns this auto-increment id on insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "随访计划id")
    private String followupPlanId;

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    /**
     * 1 means common and 2 not common.
     */
    @ApiModelProperty(value = "常用状态 1 常用 2 非常用")
    private Integer status;
}
