/*
 * Data holder for one service package review: its tag, text, star score and creation time, with
 * Lombok @Data supplying the accessors.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务包评论VO
 */
@Data
public class ServicepkgCommentVo {

    @ApiModelProperty(value = "评论标签")
    private String commentTag;

    @ApiModelProperty(value = "评论内容")
    private String commentContent;

    @ApiModelProperty(value = "评分")
    private Integer commentStar;

    @ApiModelProperty(value = "评论时间")
    private Long createTime;

}
