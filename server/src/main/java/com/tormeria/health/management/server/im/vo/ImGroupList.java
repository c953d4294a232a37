/*
 * Wraps a single ImGroupInfoVO as one entry of a group chat list.
 */
package com.tormeria.health.management.server.im.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: im群聊信息
 */
@Data
@ApiModel(value = "Im群聊列表信息")
public class ImGroupList {

    @ApiModelProperty(value = "会话I列表")
    private ImGroupInfoVO imGroupInfo;

}
