/*
 * Carries one item of a follow-up plan back to clients: either a form or a health-education
 * article, plus the patient's answers. Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 计划内容
 */
@Data
public class FollowupPlanContentVo {

    @ApiModelProperty(value = "订单详情id")
    private String id;

    @ApiModelProperty(value = "计划内容推送状态")
    private Integer followupPushStatus;

    /**
     * Per its annotation, 1 means the form fields (contentId, content, formName, contentValue)
     * apply, and 2 means the article fields apply.
     */
    @ApiModelProperty(value = "类型 1表单 2健康宣教")
    private Integer type;

    @ApiModelProperty(value = "间隔天数")
    private Integer intervalDay;

    @ApiModelProperty(value = "文章id")
    private String articleId;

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

    @ApiModelProperty(value = "表单名字")
    private String formName;
}
