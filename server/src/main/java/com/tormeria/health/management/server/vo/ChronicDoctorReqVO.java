/*
 * Request for a doctor's paged list of patients with their health readings, optionally filtered by
 * patient name; the constraints take effect only where the request is validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @description 医生端健康检测查询
 */
@ApiModel(value = "医生端健康检测查询")
@Data
public class ChronicDoctorReqVO {
    @ApiModelProperty(value = "医生id")
    @NotNull(message = "医生id不能为空")
    private Long doctorId;
    @ApiModelProperty(value = "平台编码")
    @NotEmpty(message = "平台编码不能为空")
    private String appCode;
    @ApiModelProperty(value = "搜索内容（患者姓名）")
    private String searchText;
    /**
     * Page 1 and 10 rows apply when a request leaves these fields out.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageIndex = 1;
    @ApiModelProperty(value = "每页条数")
    private Integer pageSize = 10;
}
