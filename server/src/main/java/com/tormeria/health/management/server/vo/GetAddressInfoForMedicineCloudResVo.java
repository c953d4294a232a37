/*
 * Address record returned after a save for the medicine cloud, with its platform and hospital
 * scope, coordinates, contact person, service-range flag and region text.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医药云保存地址返回
 */
@Data
public class GetAddressInfoForMedicineCloudResVo {

    private Long id;

    private String appCode;

    private String hospitalId;

    private String patientId;

    private String patientName;

    private String address;

    private String houseNumber;

    /**
     * Coordinates are Strings, so no numeric range check happens here.
     */
    private String longitude;

    private String latitude;

    private String contactPersonName;

    private String contactPersonPhone;

    /**
     * No values are documented here; GetAddressInfoResVo uses 0 for the preferred address and 1
     * for the secondary one.
     */
    private Integer addressStatus;

    @ApiModelProperty(value = "0在服务范围内 1不在服务范围")
    private Integer type;

    @ApiModelProperty(value = "地域信息")
    private String areaInfo;

    private String commaAreaInfo;
}
