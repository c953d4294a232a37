package com.tormeria.health.management.server.im.vo;

import lombok.Data;

import java.util.List;

/**
 * 患者体征异常数据群消息
 */
@Data
public class HealthDataVO {

    /**
     * 消息类型
     */
    private String msgType;

    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 异常数据文本，每行一项
     */
    private List<String> text;
}
