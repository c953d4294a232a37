package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 随访方案天数，指标详情
 */
@ApiModel("随访计划详情")
@Data
@TableName("followup_plan_detail")
public class FollowupPlanDetailEntity {

    @TableId(type = IdType.INPUT)
    private String id;

    @ApiModelProperty(value = "随访计划id")
    private String followupPlanId;

    @ApiModelProperty(value = "随访计划类型 1 表单 2 健康宣教")
    private Integer type;

    @ApiModelProperty(value = "发送消息间隔日期")
    private Integer intervalDay;

    @ApiModelProperty(value = "文章id")
    private String articleId;

    @ApiModelProperty(value = "文章创建时间")
    private Date articleTime;

    @ApiModelProperty(value = "健康宣教名")
    private String contentName;

    @ApiModelProperty(value = "健康宣教url")
    private String contentUrl;

    @ApiModelProperty(value = "表单id")
    private Long contentId;

    @ApiModelProperty(value = "表单内容")
    private String content;

    @ApiModelProperty(value = "每天定时发送时间")
    private String sendTime;

    @ApiModelProperty(value = "表单名")
    private String formName;

    @ApiModelProperty(value = "发送状态")
    private Integer sendStatus;

    @ApiModelProperty(value = "状态 1 正常")
    private Integer status;

    private Date createTime;

    private Date updateTime;
}
