/*
 * Request body for a doctor's service package order list. Its fields and checks are the same as
 * the history request's, applied to a separate endpoint body.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 医生服务包订单列表请求体
 */
@Data
public class DoctorServicepkgOrdeListReqVo {

    @ApiModelProperty(value = "执行者id")
    @NotBlank(message = "医生id不能为空")
    private String servicerId;

    @ApiModelProperty(value = "实体医院id")
    @NotBlank(message = "医院ID不能为空")
    private String hospitalId;

    /**
     * Several statuses can be given at once, and the list itself may be null.
     */
    @ApiModelProperty(value = "订单状态")
    private List<Integer> orderStatus;
}
