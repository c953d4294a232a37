/*
 * Response view of one indicator that adds a unit and numeric upper and lower thresholds to what
 * BaseTree provides. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.BaseTree;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
@ApiModel("健康检测指标详情")
public class ChronicQuotaResVO extends BaseTree {

    @ApiModelProperty("指标单位")
    private String quotaUnit;

    @ApiModelProperty("指标阈值上限")
    private BigDecimal quotaUpperLimit;

    @ApiModelProperty("指标阈值下限")
    private BigDecimal quotaLowerLimit;

}
