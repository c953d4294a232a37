/*
 * One row of the manager service package list, with Lombok @Data generating its accessors.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

@Data
public class MgrServicepkgInfoListVo {
    @ApiModelProperty("服务包id")
    private Long id;

    @ApiModelProperty("服务包类别")
    private String servicepkgCategoryName;

    @ApiModelProperty("服务包名称")
    private String servicepkgName;

    @ApiModelProperty("执行人名称")
    private String servicerName;

    @ApiModelProperty("销量")
    private Integer saleAmount;

    /**
     * No formatting annotation is declared here, so the serializer decides whether the documented
     * pattern is applied.
     */
    @ApiModelProperty("创建时间 yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @ApiModelProperty("服务包状态 2 销售中 3 已下架")
    private Integer servicepkgStatus;
}
