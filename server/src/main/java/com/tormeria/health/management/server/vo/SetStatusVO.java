/*
 * Applies one handling status, 1 for contacted or 2 for ignored, to a batch of alarm records
 * identified by uuid.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 医生端-报警数据处理入参
 */
@Data
public class SetStatusVO {

    @ApiModelProperty("报警数据唯一标识列表")
    private List<String> uuidList;

    @ApiModelProperty("处理状态 已联系患者:1/忽略:2")
    private Integer setStatus;
}
