/*
 * Pairs an IM session id with its count of unread messages.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 会话未读数
 */
@Data
@ApiModel("会话未读数")
public class SessionUnReadVO {

    @ApiModelProperty(value = "会话id")
    private String sessionId;

    @ApiModelProperty(value = "未读消息数")
    private Integer unReadNum;
}
