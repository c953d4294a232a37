/*
 * A health education item attached to a service package, with its service category, owning package
 * id, title and link.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 健康宣教项目
 */
@Data
public class HealthEducationVo {

    /**
     * A service-package service id, whereas HealthEducationArticleResVo.id holds an order service
     * id.
     */
    @ApiModelProperty("服务包服务id")
    private Long id;

    @ApiModelProperty("服务包服务种类type")
    private Integer serviceCategoryType;

    @ApiModelProperty("服务包服务种类名称")
    private String serviceCategoryName;

    @ApiModelProperty("服务包信息表id")
    private Long servicepkgId;

    @ApiModelProperty("健康宣教标题")
    private String title;

    @ApiModelProperty("健康宣教链接")
    private String url;
}
