/*
 * Holds one service line of a purchased service package order. The service definition is copied
 * from the package's service row when the order is placed, so each row keeps its own total count,
 * period rules and category details. It adds per-order state: how many uses have been consumed,
 * and the follow-up order created for a follow-up plan.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

import java.util.Date;

/**
 * 服务包订单服务表（servicepkg_order_service_info：下单时由服务包服务表复制，记录已消耗次数和随访订单）
 */
@Data
public class ServicepkgOrderServiceInfoEntity {

    /**
     * Primary key; ServicepkgOrderServiceInfoMapper raises or lowers consumptionServiceCount by
     * one through this id.
     */
    private Long id;

    /**
     * 服务包订单id
     */
    private Long servicepkgOrderId;

    /**
     * 服务包服务表id
     */
    private Long servicepkgServiceId;

    /**
     * 服务包信息表id
     */
    private Long servicepkgId;

    /**
     * 服务包服务种类type
     */
    private Integer serviceCategoryType;

    /**
     * 服务包服务种类名称
     */
    private String serviceCategoryName;

    /**
     * 总服务次数
     */
    private Integer serviceCount;

    /**
     * 总服务次数单位
     */
    private String serviceCountUnit;

    /**
     * 已消耗服务次数
     */
    private Integer consumptionServiceCount;

    /**
     * 每个周期时间
     */
    private Integer periodTime;

    /**
     * 每个周期时间单位
     */
    private String periodTimeUnit;

    /**
     * 每个周期使用次数
     */
    private Integer periodCount;

    /**
     * 每个周期使用次数单位
     */
    private String periodCountUnit;

    /**
     * 具体使用次数
     */
    private Integer count;

    /**
     * 具体使用次数单位
     */
    private String unit;

    /**
     * 消息条数
     */
    private Integer messageNumber;

    /**
     * 健康宣教标题
     */
    private String title;

    /**
     * 健康宣教链接
     */
    private String url;

    /**
     * 线下服务名称
     */
    private String servicepkgServiceName;

    /**
     * 医院预留号码
     */
    private String appointmentPhone;

    /**
     * 服务方式
     */
    private Integer serviceMethod;

    /**
     * 是否需要病历 1需要 2不需要
     */
    private Integer needMedicalRecord;

    /**
     * 注意事项
     */
    private String precautions;

    /**
     * 患者须知
     */
    private String patientNotice;

    /**
     * 上午上班时间
     */
    private String amWorkTime;

    /**
     * 下午上班时间
     */
    private String pmWorkTime;

    /**
     * 随访计划id
     */
    private String followupPlanId;

    /**
     * 随访计划名称
     */
    private String followupPlanName;

    /**
     * 随访订单id
     */
    private String followupOrderId;

    /**
     * 自定义服务
     */
    private String customService;

    /**
     * ServicepkgOrderServiceInfoMapper.selectByFollowupPlanId matches on this field when finding
     * the rows for a follow-up plan.
     */
    private Integer status;

    private Date createTime;

    private Date updateTime;
}
