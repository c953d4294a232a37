/*
 * Row of the address_info table holding a patient's address under one platform and hospital. It
 * also records the contact person, the coordinates, and preference and delete flags. It names the
 * service, prescription and service package order the address was recorded for.
 */
package com.tormeria.health.management.server.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 患者地址 address_info
 */
@Data
public class AddressInfoEntity {

    private Long id;

    @ApiModelProperty(value = "诊疗平台code")
    private String appCode;

    @ApiModelProperty(value = "医院id")
    private String hospitalId;

    @ApiModelProperty(value = "医院名称")
    private String hospitalName;

    @ApiModelProperty(value = "用户id")
    private String userId;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    @ApiModelProperty(value = "就诊卡号")
    private String cardNo;

    @ApiModelProperty(value = "地址")
    private String address;

    @ApiModelProperty(value = "门牌号")
    private String houseNumber;

    /**
     * Longitude and latitude are strings, so any numeric check or distance work must parse them
     * first.
     */
    @ApiModelProperty(value = "经度")
    private String longitude;

    @ApiModelProperty(value = "纬度")
    private String latitude;

    @ApiModelProperty(value = "联系人姓名")
    private String contactPersonName;

    @ApiModelProperty(value = "联系人手机号")
    private String contactPersonPhone;

    /**
     * 0 marks the preferred address and 1 the secondary one.
     */
    @ApiModelProperty(value = "0代表首选地址 1代表次选地址")
    private Integer addressStatus;

    /**
     * Deletion is a status change from 1 to 0, so deleted addresses stay in the table as rows.
     */
    @ApiModelProperty(value = "1正常 0删除")
    private Integer status;

    @ApiModelProperty(value = "服务code")
    private String servCode;

    /**
     * Despite its name, mainId holds the prescription id, as its label says.
     */
    @ApiModelProperty(value = "处方id")
    private Long mainId;

    @ApiModelProperty(value = "服务包订单id")
    private Long servicePkgOrderId;

    private Date createTime;

    private Date updateTime;
}
