/*
 * Describes one form or health-education item in a follow-up plan, with its send interval and
 * daily send time. Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 计划内容
 */
@Data
public class FollowupPlanDetailVo {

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

    /**
     * Held as a plain String, so this class enforces no time format.
     */
    @ApiModelProperty(value = "每天定时发送时间")
    private String sendTime;

    @ApiModelProperty(value = "表单名")
    private String formName;

}
