/*
 * Describes one group chat session with its ids, room number, names and member list; chained
 * setters return this, so several values can be set in one expression.
 */
package com.tormeria.health.management.server.im.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @description: 会话详情
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "Im群聊列表信息")
public class ImGroupInfoVO {

    @ApiModelProperty(value = "会话Id")
    private String sessionId;

    @ApiModelProperty(value = "群组Id")
    private String groupId;

    @ApiModelProperty(value = "房间号")
    private String roomNum;

    @ApiModelProperty(value = "群组名称(患者-团队名称)")
    private String groupName;

    @ApiModelProperty(value = "社区名称")
    private String communityName;

    /**
     * The list stays null until a caller sets it.
     */
    @ApiModelProperty(value = "用户信息")
    private List<ImGroupUser> groupUserList;
}
