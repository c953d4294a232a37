/*
 * Maps one IM chat session in session_order. A row holds the session id, the IM group and room,
 * whether it is a one-to-one or group chat, its status and times, and, for group chats, the
 * community or doctor team. @Accessors(chain = true) makes each setter return the entity, so
 * setters can be chained.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * im会话 session_order
 */
@Data
@Accessors(chain = true)
@ApiModel("im会话")
@TableName("session_order")
public class SessionOrderEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * orderId is the session key that SessionOrderMapper.selectByOrderId and updateTeamName look
     * rows up by; it is separate from the auto-increment id.
     */
    @ApiModelProperty("会话id")
    private String orderId;

    @ApiModelProperty("im群组id")
    private String groupId;

    @ApiModelProperty("im房间号")
    private String roomNum;

    @ApiModelProperty("会话类型 1:单聊 2:群聊")
    private Integer type;

    @ApiModelProperty("会话状态 0:未开始 1:进行中 2:已结束")
    private Integer status;

    @ApiModelProperty("社区名称")
    private String communityName;

    @ApiModelProperty("医生团队名称")
    private String doctorTeamName;

    @ApiModelProperty("医生团队id")
    private Integer teamId;

    @ApiModelProperty("平台编码")
    private String appCode;

    @ApiModelProperty("群聊类型 0:社区群聊 1:医生团队群聊")
    private Integer teamFlag;

    @ApiModelProperty("开始时间")
    private Date startTime;

    @ApiModelProperty("结束时间")
    private Date endTime;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
