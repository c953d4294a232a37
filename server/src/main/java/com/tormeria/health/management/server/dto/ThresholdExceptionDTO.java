/*
 * Carries one patient indicator reading with its patient identity, hospital and app codes, and its
 * review, collection and over-threshold status flags. Lombok @Data generates getters, setters,
 * equals, hashCode and toString over every field, so equals compares all of them, including id and
 * both timestamps.
 */
package com.tormeria.health.management.server.dto;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.Data;

import java.util.Date;

/**
 * @Description 门诊超标数据
 */
@Data
public class ThresholdExceptionDTO {
    /**
     * The primary key is assigned by the database's auto-increment column on insert, so callers
     * leave it null when building a new record.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    /**
     * No fill annotation is declared, so these times hold only what calling code sets.
     */
    private Date createTime;
    private Date updateTime;
    /**
     * 指标采集时间
     */
    private Date quotaTime;
    /**
     * 指标日期
     */
    private String quotaDay;
    /**
     * 指标id
     */
    private Integer quotaId;
    /**
     * 父指标
     */
    private Integer quotaParentId;
    /**
     * 指标值
     */
    private String quotaValue;
    /**
     * 数据审查标识：0：未审查，1：已审查
     */
    private Integer status;
    /**
     * app唯一标识
     */
    private String appCode;
    /**
     * 医院his的id
     */
    private String organId;
    /**
     * 健康卡号
     */
    private String cardNo;
    /**
     * 患者his的唯一标识
     */
    private String patientId;
    /**
     * 患者姓名
     */
    private String patientName;
    /**
     * 性别
     */
    private Integer patientSex;
    /**
     * 年龄
     */
    private Integer patientAge;
    /**
     * 手机号
     */
    private String patientPhone;
    /**
     * 医院端状态：1：采集成功，2：采集异常
     */
    private Integer appStatus;
    /**
     * 超标状态：1：正常，2：超标
     */
    private Integer comStatus;
    /**
     * 呼吸率，心率，体温，血压，血氧，抑郁，体脂肪，身高，性别，体重，全局体重超标数据唯一标识
     */
    private String uuid;

}
