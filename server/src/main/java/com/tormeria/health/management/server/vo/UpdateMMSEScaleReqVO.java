/*
 * Holds the input for updating an existing MMSE scale, which is picked by id. Lombok @Data
 * generates the accessors, and Swagger annotations document the model. The javax.validation
 * constraints reject null id or status and blank required strings when the object is validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 更新MMSE量表请求入参
 *
 */
@Data
@ApiModel("更新MMSE量表请求")
public class UpdateMMSEScaleReqVO {

    @ApiModelProperty(value = "应用编码", required = true)
    @NotBlank(message = "应用编码不能为空")
    private String appCode;

    @ApiModelProperty(value = "量表ID", required = true)
    @NotNull(message = "量表ID不能为空")
    private Long id;

    @ApiModelProperty(value = "量表名称", required = true)
    @NotBlank(message = "量表名称不能为空")
    private String servicepkgName;

    @ApiModelProperty(value = "量表描述", required = true)
    @NotBlank(message = "量表描述不能为空")
    private String description;

    /**
     * Has no constraint, so it may be null or empty; the same holds for extraFieldsJson.
     */
    @ApiModelProperty(value = "量表图片URL")
    private String imageUrl;

    @ApiModelProperty(value = "量表类型", required = true)
    @NotBlank(message = "量表类型不能为空")
    private String scaleType;

    @ApiModelProperty(value = "问题和选项JSON", required = true)
    @NotBlank(message = "问题和选项不能为空")
    private String questionsJson;

    @ApiModelProperty(value = "评分说明", required = true)
    @NotBlank(message = "评分说明不能为空")
    private String scoreDescription;

    @ApiModelProperty(value = "评分区间JSON", required = true)
    @NotBlank(message = "评分区间不能为空")
    private String scoreRangesJson;

    @ApiModelProperty(value = "额外填写项JSON定义")
    private String extraFieldsJson;

    @ApiModelProperty(value = "量表状态：2-使用中，3-已下架", required = true)
    @NotNull(message = "量表状态不能为空")
    private Integer servicepkgStatus;
}
