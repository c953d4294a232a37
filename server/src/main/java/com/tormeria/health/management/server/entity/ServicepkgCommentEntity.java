/*
 * Holds one rating and review of a service package. It is tied to the package, to the package
 * service order or offline use record, and to the patient who wrote it.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

import java.util.Date;

/**
 * 服务包评价表
 */
@Data
public class ServicepkgCommentEntity {

    private Long id;

    /**
     * 服务包服务订单id
     */
    private Long servicepkgServiceOrderId;

    /**
     * 线下服务订单（服务使用记录）id
     */
    private Long serviceUseRecordId;

    /**
     * 服务包id
     */
    private Long servicepkgId;

    private String userId;

    private String patientId;

    private String patientName;

    private String appCode;

    /**
     * 评论标签
     */
    private String commentTag;

    /**
     * 评论内容
     */
    private String commentContent;

    /**
     * 评分
     */
    private Integer commentStar;

    private Date createTime;

    /**
     * 评论时间（GetCommentResVo 按此名读取），即 create_time
     */
    public Date getCommentTime() {
        // Exposes createTime under a second property name, so anything reading commentTime gets
        // the creation time.
        return createTime;
    }
}
