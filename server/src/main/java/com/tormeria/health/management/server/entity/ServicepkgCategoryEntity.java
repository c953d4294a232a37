/*
 * Plain Lombok bean for a service package category: id, name, platform code and status. It carries
 * no MyBatis-Plus table annotation.
 */
package com.tormeria.health.management.server.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务包类别表
 */
@Data
public class ServicepkgCategoryEntity {

    @ApiModelProperty("服务包种类id")
    private Long id;

    @ApiModelProperty("服务包种类名称")
    private String servicepkgCategoryName;

    @ApiModelProperty("平台code")
    private String appCode;

    @ApiModelProperty("状态")
    private Integer status;
}
