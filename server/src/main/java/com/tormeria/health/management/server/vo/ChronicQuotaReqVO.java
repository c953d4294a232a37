/*
 * Query parameters for reading indicators. Lombok @Data supplies the accessors, equals, hashCode
 * and toString. Only appCode carries a @NotEmpty rule, so organId may be null or empty.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;

@ApiModel("健康检测指标查询参数")
@Data
public class ChronicQuotaReqVO {

    @NotEmpty(message = "平台编码不能为空")
    @ApiModelProperty("平台编码")
    private String appCode;

    @ApiModelProperty("医院Id")
    private String organId;

}
