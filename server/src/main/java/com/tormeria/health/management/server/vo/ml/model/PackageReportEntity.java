package com.tormeria.health.management.server.vo.ml.model;

import lombok.Data;

import java.util.Date;

/**
 * 脉流订单报告书（pdf）
 */
@Data
public class PackageReportEntity {
    /**
     * 主键
     */
    private Long id;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 报告名称
     */
    private String pdfName;
    /**
     * 报告地址
     */
    private String pdfUrl;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;
}
