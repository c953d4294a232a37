/*
 * Request body for adding an appointment address. It carries the platform code, the address text
 * and coordinates, an optional prescription or service-package order link, the hospital, the user,
 * the patient and contact details. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString. The Swagger annotations describe each field for the API docs. The bean-validation
 * constraints on address, longitude and latitude are checked only where this object is validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @ Description：新建地址
 */
@Data
@ApiModel("添加新预约地址VO")
public class CreateAddressInfoForMedicineCloudReqVo {
    @ApiModelProperty(value = "诊疗平台code",required = true,example = "必填，如：BYH")
    private String appCode;

    /**
     * The mapping is inverted from what one might expect: 0, not 1, marks the default address.
     */
    @ApiModelProperty(value = "是否默认地址：1代表正常，0代表默认",required = true,example = "必填，如：1")
    private Integer addressStatus;

    @ApiModelProperty(value = "地址",required = true,example = "必填，如：北京市天安门广场")
    @NotBlank(message = "地址为空,请选择地址")
    private String address;

    @ApiModelProperty(value = "处方id",required = false)
    private Long mainId;

    @ApiModelProperty(value = "服务包订单id",required = false,example = "非必填，如：32484")
    private Long servicePkgOrderId;

    @ApiModelProperty(value = "医院id",required = true,example = "必填，如：70008")
    private String hospitalId;

    @ApiModelProperty(value = "医院名称",required = true,example = "必填，如：北京协和医院")
    private String hospitalName;

    @ApiModelProperty(value = "用户id",required = true,example = "必填，如：123")
    private String userId;

    @ApiModelProperty(value = "经度",required = false)
    @NotBlank(message = "经度为空,请重新获取")
    private String longitude;

    @ApiModelProperty(value = "纬度",required = false)
    @NotBlank(message = "纬度为空,请重新获取")
    private String latitude;

    @ApiModelProperty(value = "门牌号",required = false)
    private String houseNumber;

    @ApiModelProperty(value = "地域信息",required = false)
    private String areaInfo;

    private String commaAreaInfo;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "联系人姓名")
    private String contactPersonName;

    @ApiModelProperty(value = "联系人手机号")
    private String contactPersonPhone;

}
