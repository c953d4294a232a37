/*
 * Response body for one MMSE scale type, with Lombok @Data generating its getters, setters,
 * equals, hashCode and toString; it has no validation annotations because it is only written out.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * MMSE量表类型响应
 */
@Data
@ApiModel("MMSE量表类型响应")
public class MMSEScaleTypeResVO {

    @ApiModelProperty("主键ID")
    private Long id;

    @ApiModelProperty("类型编码")
    private String value;

    @ApiModelProperty("类型名称")
    private String label;

    @ApiModelProperty("类型描述")
    private String description;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}
