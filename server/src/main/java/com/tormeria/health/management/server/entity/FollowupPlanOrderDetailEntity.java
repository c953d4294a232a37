/*
 * Maps one row of followup_plan_order_detail through MyBatis-Plus, with Lombok generating
 * accessors and Swagger describing the fields; each row is one scheduled item of a follow-up
 * order, either a form or a health-education article.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @Description 随访计划订单详情实体
 */
@ApiModel("随访计划订单详情")
@Data
@TableName("followup_plan_order_detail")
public class FollowupPlanOrderDetailEntity {

    /**
     * MyBatis-Plus fills this key on insert when it is left null.
     */
    @TableId(type = IdType.ID_WORKER)
    private String id;

    @ApiModelProperty(value = "随访订单id")
    private String followupOrderId;

    /**
     * With 1 the form fields apply (contentId, content, contentValue, formName); with 2 the
     * article fields apply.
     */
    @ApiModelProperty(value = "随访类型 1表单 2健康宣教")
    private Integer type;

    /**
     * Stored as text, unlike the Date time fields.
     */
    @ApiModelProperty(value = "发送时间")
    private String sendDateTime;

    @ApiModelProperty(value = "文章id")
    private String articleId;

    @ApiModelProperty(value = "文章创建时间")
    private Date articleTime;

    @ApiModelProperty(value = "健康宣教名字")
    private String contentName;

    @ApiModelProperty(value = "健康宣教url")
    private String contentUrl;

    @ApiModelProperty(value = "表单id")
    private Long contentId;

    @ApiModelProperty(value = "表单内容")
    private String content;

    @ApiModelProperty(value = "患者填写表单的内容")
    private String contentValue;

    private Date createTime;

    private Date updateTime;

    @ApiModelProperty(value = "表单名字")
    private String formName;

    @ApiModelProperty(value = "随访计划详情id")
    private String followupPlanDetailId;

    /**
     * Described values are 1 pending, 2 pushed and 3 cancelled.
     */
    @ApiModelProperty(value = "随访详情订单推送状态 1 待推送 2 已推送 3 已取消")
    private Integer sendStatus;

    /**
     * Holds the patient's answers again, for the web view.
     */
    @ApiModelProperty(value = "患者填写表单的内容 用于web端展示")
    private String contentValueWeb;

}
