/*
 * Response object for a health service card, keyed by its order id, with service package details,
 * patient name and expiry; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HealthServiceCardResVo {

    @ApiModelProperty(value = "订单id")
    private Long id;

    @ApiModelProperty(value = "服务包id")
    private Long servicepkgId;

    @ApiModelProperty(value = "服务包名")
    private String servicepkgName;

    @ApiModelProperty(value = "患者名")
    private String patientName;

    @ApiModelProperty(value = "到期时间")
    private Date expireDate;

    /**
     * An Integer flag rather than a boolean, so it can be left null when not set.
     */
    @ApiModelProperty(value = "是否即将过期")
    private Integer expiredComing;

    @ApiModelProperty(value = "健康卡背景图")
    private String servicepkgBgpUrl;

}
