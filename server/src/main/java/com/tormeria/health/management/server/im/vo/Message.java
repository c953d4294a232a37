/*
 * Generic envelope for an IM business message, with its typed payload in data; the whole object is
 * meant to be serialized to JSON and sent as the message content. MsgBuilder fills one instance
 * field by field, each method returning the builder so that calls chain, and build hands back that
 * instance.
 */
package com.tormeria.health.management.server.im.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * im业务消息体(序列化为json后作为im消息内容发送)
 * messageType=1 业务提示消息；messageType=2 业务卡片消息(表单、文章、医生名片等)
 */
@Data
@ApiModel(value = "im业务消息体")
public class Message<T> {

    @ApiModelProperty(value = "消息类型 1:提示消息 2:业务消息")
    private Integer messageType;

    @ApiModelProperty(value = "业务编码")
    private String businessCode;

    @ApiModelProperty(value = "会话id")
    private String admissionId;

    @ApiModelProperty(value = "业务数据")
    private T data;

    @ApiModelProperty(value = "应用编码")
    private String applicationCode;

    @ApiModelProperty(value = "消息随机数")
    private String msgRandom;

    @ApiModelProperty(value = "发送方sdk账号")
    private String sdkAccount;

    @ApiModelProperty(value = "发送方平台编码")
    private String appCode;

    /**
     * For example, new Message.MsgBuilder<HealthDataVO>().messageType(2).data(vo).build() gives a
     * business message carrying vo as its data.
     */
    public static class MsgBuilder<T> {

        /**
         * The builder owns one instance created up front, so calling build twice returns the same
         * object, and builder calls made after build still change it.
         */
        private final Message<T> message = new Message<>();

        public MsgBuilder<T> messageType(Integer messageType) {
            message.setMessageType(messageType);
            return this;
        }

        public MsgBuilder<T> businessCode(String businessCode) {
            message.setBusinessCode(businessCode);
            return this;
        }

        public MsgBuilder<T> admissionId(String admissionId) {
            message.setAdmissionId(admissionId);
            return this;
        }

        public MsgBuilder<T> data(T data) {
            message.setData(data);
            return this;
        }

        public MsgBuilder<T> applicationCode(String applicationCode) {
            message.setApplicationCode(applicationCode);
            return this;
        }

        public MsgBuilder<T> msgRandom(String msgRandom) {
            message.setMsgRandom(msgRandom);
            return this;
        }

        public MsgBuilder<T> sdkAccount(String sdkAccount) {
            message.setSdkAccount(sdkAccount);
            return this;
        }

        public MsgBuilder<T> appCode(String appCode) {
            message.setAppCode(appCode);
            return this;
        }

        public Message<T> build() {
            return message;
        }
    }
}
