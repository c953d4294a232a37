/*
 * Holds one submitted measurement: which indicator and parent indicator were measured, when, its
 * value, and the platform, hospital, visit card and patient it belongs to. Lombok @Data generates
 * the getters, setters, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @Description: 测量数据提交
 */
@Data
public class AddThresholdDataVO {
    @ApiModelProperty(value = "测量时间")
    private Date quotaTime;

    @ApiModelProperty(value = "指标id")
    private Integer quotaId;

    @ApiModelProperty(value = "指标父id")
    private Integer quotaParentId;

    /**
     * Kept as a String, so this class enforces no numeric type, unit or range on the measured
     * value.
     */
    @ApiModelProperty(value = "指标值")
    private String quotaValue;

    @ApiModelProperty(value = "平台编码")
    private String appCode;

    @ApiModelProperty(value = "医院id")
    private String organId;

    @ApiModelProperty(value = "就诊卡")
    private String cardNo;

    /**
     * 患者Id
     */
    @ApiModelProperty(value = "患者Id")
    private String patientId;

    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;


    /**
     * 患者性别
     */
    @ApiModelProperty(value = "患者性别")
    private Integer patientSex;


    /**
     * 患者年龄
     */
    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;


    /**
     * 患者电话
     */
    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    /**
     * Two objects with the same uuid belong to the same upload, even if their indicators differ.
     */
    @ApiModelProperty(value = "uuid相同表示同一条上传数据")
    private String uuid;

}
