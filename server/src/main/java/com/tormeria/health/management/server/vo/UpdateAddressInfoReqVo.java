/*
 * Updates one saved patient address by id, carrying the address text, house number, coordinates,
 * contact person and the primary-or-secondary flag.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 更新患者地址
 */
@Data
@ApiModel("更新患者地址VO")
public class UpdateAddressInfoReqVo {

    @ApiModelProperty(value = "地址id", required = true)
    private Long id;

    @ApiModelProperty(value = "0代表首选地址 1代表次选地址")
    private Integer addressStatus;

    @ApiModelProperty(value = "地址")
    private String address;

    @ApiModelProperty(value = "门牌号")
    private String houseNumber;

    /**
     * Coordinates are held as strings rather than numbers, so no numeric range is checked here.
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
