/*
 * Patient address as returned for listing, with platform and hospital scope, coordinates, contact
 * person, preference status, service-range flag and the patient's phone.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者地址
 */
@Data
public class GetAddressInfoResVo {

    private Long id;

    private String appCode;

    private String hospitalId;

    private String patientId;

    private String patientName;

    private String address;

    private String houseNumber;

    private String longitude;

    private String latitude;

    private String contactPersonName;

    private String contactPersonPhone;

    /**
     * addressStatus and type are independent flags, so an address can be preferred and still lie
     * outside the service range.
     */
    @ApiModelProperty(value = "0代表首选地址 1代表次选地址")
    private Integer addressStatus;

    @ApiModelProperty(value = "0在服务范围内 1不在服务范围")
    private Integer type;

    @ApiModelProperty(value = "患者手机号")
    private String patientPhone;
}
