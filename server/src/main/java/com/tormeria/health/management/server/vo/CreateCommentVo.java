/*
 * Request body for posting a comment on an offline appointment record, holding a tag, text and
 * star rating. Lombok generates the accessors, and Swagger annotations document the fields.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ Description：评论vo
 */
@Data
@ApiModel("创建评论vo")
public class CreateCommentVo {

    @ApiModelProperty("线下预约id")
    private Long serviceUseRecordId;

    @ApiModelProperty("评论标签")
    private String commentTag;

    @ApiModelProperty("评论内容")
    private String commentContent;

    @ApiModelProperty("几星")
    private Integer commentStar;

}
