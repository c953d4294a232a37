/*
 * Request body for a doctor's historical service package orders. Bean validation rejects a null,
 * empty or whitespace-only id.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 医生服务包历史订单请求体
 */
@Data
public class DoctorServicepkgOrdeHistoryListReqVo {

	@NotBlank(message = "医生id不能为空")
    @ApiModelProperty(value = "执行者id")
    private String servicerId;

    @NotBlank(message = "医院ID不能为空")
    @ApiModelProperty(value = "实体医院id")
    private String hospitalId;

    /**
     * This list has no constraint, so it may be null or empty.
     */
    @ApiModelProperty(value = "订单状态")
    private List<Integer> orderStatus;
}
