/*
 * Health education article given as a title and a link.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 健康宣教文章
 */
@Data
public class HealthEducationArticleResVo {

    /**
     * This id holds the service-package order service id, not an article id.
     */
    @ApiModelProperty("服务包订单服务id")
    private Long id;

    @ApiModelProperty("健康宣教标题")
    private String title;

    @ApiModelProperty("健康宣教链接")
    private String url;
}
