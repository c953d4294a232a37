/*
 * Request to add a patient address to a service-package order. The required flags only mark the
 * API documentation; with no validation annotations present, appCode, hospitalId,
 * servicePkgOrderId, addressStatus and address are not checked by this class.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 新建服务包订单患者地址
 */
@Data
@ApiModel("添加服务包订单患者地址VO")
public class CreateAddressInfoReqVo {

    @ApiModelProperty(value = "诊疗平台code", required = true)
    private String appCode;

    @ApiModelProperty(value = "医院id", required = true)
    private String hospitalId;

    @ApiModelProperty(value = "医院名称")
    private String hospitalName;

    @ApiModelProperty(value = "服务包订单id", required = true)
    private Long servicePkgOrderId;

    /**
     * Only 0 and 1 are documented; nothing in this class rejects other values.
     */
    @ApiModelProperty(value = "0代表首选地址 1代表次选地址", required = true)
    private Integer addressStatus;

    @ApiModelProperty(value = "地址", required = true)
    private String address;

    @ApiModelProperty(value = "门牌号")
    private String houseNumber;

    /**
     * Coordinates travel as strings, so any numeric parsing happens wherever they are used.
     */
    @ApiModelProperty(value = "经度")
    private String longitude;

    @ApiModelProperty(value = "纬度")
    private String latitude;

    @ApiModelProperty(value = "联系人姓名")
    private String contactPersonName;

    @ApiModelProperty(value = "联系人手机号")
    private String contactPersonPhone;
}
