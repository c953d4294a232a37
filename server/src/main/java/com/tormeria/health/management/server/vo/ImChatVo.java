/*
 * One-to-one IM message to post into a session, with the sender side, message kind, content and
 * business code.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * im单聊消息
 */
@Data
@ApiModel(value = "im单聊消息")
public class ImChatVo {

    @ApiModelProperty(value = "会话id")
    private String sessionId;

    /**
     * These sender codes differ from userType in ImGroupReqVO, where 0 is a doctor and 1 a
     * patient.
     */
    @ApiModelProperty(value = "发送方：1患者 2医生")
    private Integer type;

    @ApiModelProperty(value = "消息类型 system(系统消息)  user(用户)")
    private String msgType;

    @ApiModelProperty(value = "消息内容")
    private String msgContent;

    @ApiModelProperty(value = "业务编码,为空时默认jkgl")
    private String busiCode;
}
