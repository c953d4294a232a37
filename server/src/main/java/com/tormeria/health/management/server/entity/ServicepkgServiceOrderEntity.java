package com.tormeria.health.management.server.entity;

import java.util.Date;

import lombok.Data;

/**
 * @description: 服务包订单服务实体
 */
@Data
public class ServicepkgServiceOrderEntity {

    /**
     * id
     */
    private Long id;
    /**
     * 服务包服务ID
     */
    private Long servicepkgServiceId;
    /**
     * 服务类别
     */
    private Integer serviceCategoryType;
    /**
     * 服务类别名称
     */
    private String serviceCategoryName;
    /**
     * 服务包订单ID
     */
    private Long servicepkgOrderId;
    /**
     * 已消耗服务次数
     */
    private Integer consumptionServiceCount;
    /**
     * 服务次数
     */
    private Integer serviceCount;
    /**
     * 服务次数单位
     */
    private String serviceCountUnit;
    /**
     * 服务周期
     */
    private Integer periodTime;
    /**
     * 服务周期单位
     */
    private String periodUnit;
    /**
     * 周期服务次数
     */
    private Integer periodCount;
    /**
     * 周期服务次数单位
     */
    private String periodCountUnit;
    /**
     * 配额
     */
    private Integer count;
    /**
     * 配额单位
     */
    private String unit;
    /**
     * 站内信
     */
    private Integer messageNumber;
    /**
     * 跳转地址
     */
    private String url;
    /**
     * 标题
     */
    private String title;
    /**
     * 预约电话
     */
    private String appointmentPhone;
    /**
     * 上午工作时间
     */
    private String amWorkTime;
    /**
     * 下午工作时间
     */
    private String pmWorkTime;
    /**
     * 服务方式
     */
    private Integer serviceMethod;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 修改时间
     */
    private Date updateTime;
}
