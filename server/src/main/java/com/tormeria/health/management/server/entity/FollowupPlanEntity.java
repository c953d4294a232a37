/*
 * Row of followup_plan: a followup plan template owned by a hospital on one platform, with a type
 * and a status.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 随访计划（随访方案模板）
 */
@ApiModel("随访计划")
@Data
@TableName("followup_plan")
public class FollowupPlanEntity {

    /**
     * IdType.INPUT generates nothing, so the caller must set this id before insert.
     */
    @TableId(type = IdType.INPUT)
    private String id;

    @ApiModelProperty(value = "随访计划名字")
    private String name;

    @ApiModelProperty(value = "平台code")
    private String appCode;

    @ApiModelProperty(value = "所属医院id")
    private String hospitalId;

    @ApiModelProperty(value = "所属医院名字")
    private String hospitalName;

    @ApiModelProperty(value = "随访计划类型 2 新版随访计划")
    private Integer type;

    /**
     * Deletion sets status to -1 and leaves the row in place; 1 is normal.
     */
    @ApiModelProperty(value = "状态 1 正常 -1 删除")
    private Integer status;

    private Date createTime;

    private Date updateTime;
}
