/*
 * Response body describing one service package order for display: package details, patient,
 * expiry, remaining use and usage history as a nested list. Lombok @Data generates the accessors;
 * dates and the remaining count are plain strings, so their formatting rests with whoever fills
 * them.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 服务订单详情返回vo
 */
@Data
@ApiModel("服务订单详情返回vo")
public class ServicePkgOrderInfoResVo {
    @ApiModelProperty(value = "服务包orderId")
    private Long servicepkgOrderId;

    @ApiModelProperty(value = "服务方式 1 到院服务, 2上门服务")
    private Integer serviceMethod;

    @ApiModelProperty(value = "简介")
    private String description;

    @ApiModelProperty(value = "线下服务orderId")
    private Long servicepkgServiceOrderId;

    @ApiModelProperty(value = "服务包名称")
    private String servicepkgName;

    @ApiModelProperty(value = "图片路径")
    private String imageUrl;

    @ApiModelProperty(value = "患者名")
    private String patientName;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "到期时间")
    private String expirationTime;

    @ApiModelProperty(value = "可用")
    private String availableCount;

    /**
     * The described values 0, 1 and 2 give booking and refund availability; nothing here restricts
     * other values.
     */
    @ApiModelProperty(value = "状态：不可预约 0，可退款、可预约 1 ，可预约 2 ")
    private Integer state;

    @ApiModelProperty(value = "上次使用时间")
    private String lastTimeUse;

    @ApiModelProperty(value = "使用记录列表")
    private List<UsingRecordReqVo> usingRecordList;

    /**
     * Has no Swagger description, unlike state, so it appears undocumented in the API model.
     */
    private Integer status;

}
