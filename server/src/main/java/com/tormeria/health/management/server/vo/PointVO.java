/*
 * Holds the text of one IM business prompt message.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * IM 业务提示消息内容
 */
@Data
public class PointVO {

    @ApiModelProperty(value = "提示文字")
    private String text;
}
