/*
 * Carries a quota's threshold switch for an app: appCode and quotaId identify the quota under
 * parentId, and quotaStatus holds 1 for open or 2 for closed.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class ThresholdVO {

    @ApiModelProperty(value = "appCode")
    private String appCode;

    @ApiModelProperty(value = "父节点id")
    private Integer parentId;

    @ApiModelProperty(value = "指标id")
    private Integer quotaId;

    @ApiModelProperty(value = "指标状态1：打开 2：关闭")
    private Integer quotaStatus;

}
