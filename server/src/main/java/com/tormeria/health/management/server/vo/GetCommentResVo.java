/*
 * One service-package comment with its star rating and time, plus the total number of comments.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 服务包评论
 */
@Data
public class GetCommentResVo {

    @ApiModelProperty("评论id")
    private Long id;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("评论内容")
    private String commentContent;

    @ApiModelProperty("评分")
    private Integer commentStar;

    @ApiModelProperty("评论时间")
    private Date commentTime;

    /**
     * The total count is repeated on each row rather than kept in a wrapper object.
     */
    @ApiModelProperty("评论总数")
    private Integer count;
}
