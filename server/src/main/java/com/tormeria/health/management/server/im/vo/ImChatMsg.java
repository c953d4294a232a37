/*
 * Holds one IM chat message: its session, sender, message kind and a list of generic payload
 * items, checked by Bean Validation when a caller validates it.
 */
package com.tormeria.health.management.server.im.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @description: im聊天消息
 */
@Data
@ApiModel(value = "im聊天消息")
public class ImChatMsg<T> {

    @ApiModelProperty(value = "会话id")
    @NotEmpty(message = "会话Id不能为空")
    private String sessionId;

    @ApiModelProperty(value = "发送方：1患者 2医生")
    @NotNull(message = "发送方不能为空")
    private Integer type;

    @ApiModelProperty(value = "消息类型 system(系统消息)  user(用户) ")
    @NotNull(message = "消息类型未知")
    private String msgType;

    @Valid
    @ApiModelProperty(value = "发送信息")
    @NotNull(message = "发送信息不能为空")
    private List<T> modelList;
}
