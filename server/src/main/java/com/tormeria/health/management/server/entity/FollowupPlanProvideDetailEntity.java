/*
 * Row of followup_plan_provide_detail: one item sent to a patient under a distribution record,
 * either a form or a health education article. It holds the send time and status, the doctor and
 * the patient, and for forms the patient's answers.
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
 * 随访计划发放详情（发放给患者的每一项表单/文章）
 */
@ApiModel("随访计划发放详情")
@Data
@TableName("followup_plan_provide_detail")
public class FollowupPlanProvideDetailEntity {

    /**
     * Supplied by the caller before insert, since IdType.INPUT generates nothing.
     */
    @TableId(type = IdType.INPUT)
    private String id;

    @ApiModelProperty(value = "随访计划发放记录id")
    private String followupProvideId;

    @ApiModelProperty(value = "随访计划详情id")
    private String followupPlanDetailId;

    /**
     * By their labels, type 1 uses the form fields contentId, content, contentValue and formName,
     * and type 2 uses the article and health education fields.
     */
    @ApiModelProperty(value = "类型 1表单 2宣教")
    private Integer type;

    /**
     * Kept as text in yyyy-MM-dd HH:mm form, so precision stops at minutes and comparisons are by
     * string.
     */
    @ApiModelProperty(value = "发送时间 yyyy-MM-dd HH:mm")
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

    /**
     * contentValue holds the patient's answers, and contentValueWeb holds the answers in a form
     * for web display.
     */
    @ApiModelProperty(value = "患者填写表单的内容")
    private String contentValue;

    @ApiModelProperty(value = "患者填写表单的内容 用于web端展示")
    private String contentValueWeb;

    @ApiModelProperty(value = "表单名字")
    private String formName;

    /**
     * Only 1 waiting and 2 sent are listed here, unlike the three push states of
     * FollowupOrderPushStatusEnum.
     */
    @ApiModelProperty(value = "发送状态 1 待发送 2 已发送")
    private Integer sendStatus;

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    @ApiModelProperty(value = "医生用户id")
    private String doctorUserId;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "患者名字")
    private String patientName;

    private Date createTime;

    private Date updateTime;
}
