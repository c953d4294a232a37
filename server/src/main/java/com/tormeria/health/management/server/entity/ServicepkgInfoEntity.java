/*
 * Holds one service package record as a plain data class: its name and category, its provider with
 * that provider's departments and hospital, its pricing, validity period, status flags, timestamps
 * and display texts. Lombok's @Data generates the getters, setters, equals, hashCode and toString
 * from every field, so the class has no logic of its own.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 服务包表
 */
@Data
public class ServicepkgInfoEntity {

    /**
     * A wrapper Long that stays null until assigned; the generated equals and hashCode cover every
     * field, not just this one.
     */
    private Long id;

    /**
     * 服务包名称
     */
    private String name;

    /**
     * 服务包分类id
     */
    private Long servicepkgCategoryId;
    /**
     * Kept next to the category id with nothing here tying the two together.
     */
    private String servicepkgCategoryName;


    /**
     * 服务包标签
     */
    private String label;

    /**
     * 服务包简要描述
     */
    private String description;

    /**
     * 服务包卡片图片链接
     */
    private String cardImageUrl;

    /**
     * 服务包图片链接
     */
    private String imageUrl;

    /**
     * 服务商id
     */
    private String servicerId;

    /**
     * 服务商姓名
     */
    private String servicerName;
    /**
     * 服务商职称
     */
    private String servicerTitle;
    /**
     * 服务商头像
     */
    private String servicerImageUrl;

    /**
     * 服务商所属一级部门id
     */
    private String firstDeptId;
    /**
     * 服务商所属一级部门
     */
    private String firstDeptName;

    /**
     * 服务商所属二级部门id
     */
    private String secondDeptId;
    /**
     * 服务商所属二级部门
     */
    private String secondDeptName;

    /**
     * 服务商嘱托科室id
     */
    private String hospitalDeptId;
    /**
     * 嘱托科室
     */
    private String hospitalDeptName;

    /**
     * 所属医院id
     */
    private String hospitalId;
    /**
     * 所属医院
     */
    private String hospitalName;

    /**
     * 服务商基础财务定价
     */
    private BigDecimal basicAmount;

    /**
     * 加成比例
     */
    private Double additionRatio;

    /**
     * 服务包售卖定价
     */
    private BigDecimal amount;

    /**
     * 有效周期时长
     */
    private Integer validPeriod;

    /**
     * 有效周期时长单位
     */
    private String validPeriodUnit;

    /**
     * 是否需要病历
     */
    private Integer needMedicalRecord;

    /**
     * 服务包状态
     */
    private Integer servicepkgStatus;

    /**
     * 删除标记
     */
    private Integer status;
    /**
     * Lombok's getters hand back this mutable Date itself, so changing a returned value changes
     * the entity.
     */
    private Date createTime;
    /**
     * Nothing in this class sets either timestamp.
     */
    private Date updateTime;

    /**
     * 服务包介绍
     */
    private String introduce;

    /**
     * 服务包来源
     */
    private String appCode;

    /**
     * 服务包背景图链接
     */
    private String servicepkgBgpUrl;

}
