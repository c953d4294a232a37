package com.tormeria.health.management.server.im.vo;

import lombok.Data;

/**
 * @ Description   : 欢迎问候
 */
@Data
public class HealthWelcomeVo {

    /**
     * 健康消息
     */
    private String msg;

    /**
     * 医生ID
     */
    private String doctorId;

    /**
     * 姓名
     */
    private String userName;

    /**
     * 职称
     */
    private String professional;

    /**
     * 头像
     */
    private String portrait;

    /**
     * 标签名称
     */
    private String labelName;
}
