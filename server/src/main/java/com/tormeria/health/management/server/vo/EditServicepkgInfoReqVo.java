/*
 * Request body for editing one service package. The fields carry Swagger descriptions, and Lombok
 * @Data generates getters, setters, equals, hashCode and toString. Bean Validation constraints
 * take effect only when a caller validates the object, for example through @Valid. A list of
 * nested service entries, initialised empty, travels with the package fields.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @description 服务包修改-服务包信息
 **/
@Data
public class EditServicepkgInfoReqVo {

    /**
     * NotNull rejects only a missing id; any numeric value, including zero or a negative number,
     * passes this check.
     */
    @ApiModelProperty("服务包id")
    @NotNull(message = "SERVICE_PACK_ID_CANNOT_BE_EMPTY")
    private Long id;

    @ApiModelProperty("服务包名称")
    @NotBlank(message = "SERVICE_PACK_NAME_CANNOT_BE_EMPTY")
    private String name;

    @ApiModelProperty("服务包种类id")
    @NotNull(message = "SERVICE_PACKAGE_TYPE_ID_CANNOT_BE_EMPTY")
    private Long servicepkgCategoryId;

    /**
     * NotBlank rejects null, empty and whitespace-only strings; this message is literal text,
     * unlike the uppercase keys used on the fields above.
     */
    @ApiModelProperty("服务包种类名称")
    @NotBlank(message = "服务包种类名称不能为空")
    private String servicepkgCategoryName;

    @ApiModelProperty("服务包种类标签")
    @NotBlank(message = "服务包种类标签不能为空")
    private String label;

    @ApiModelProperty("服务包简介")
    @NotBlank(message = "服务包简介不能为空")
    private String description;

    @ApiModelProperty("团队介绍")
    private String teamIntroduce;

    @ApiModelProperty("服务包首图")
    @NotBlank(message = "服务包首图不能为空")
    private String imageUrl;

    @ApiModelProperty("服务包首图")
    private String hospitalPhone;

    @ApiModelProperty("执行人id")
    private String servicerId;

    @ApiModelProperty("执行人姓名")
    private String servicerName;

    @ApiModelProperty("执行人职称")
    private String servicerTitle;

    @ApiModelProperty("执行人头像")
    private String servicerImageUrl;

    @ApiModelProperty("标准一级科室id")
    private String firstDeptId;

    @ApiModelProperty("标准一级名称")
    private String firstDeptName;

    @ApiModelProperty("标准二级id")
    private String secondDeptId;

    @ApiModelProperty("标准二级名称")
    private String secondDeptName;

    @ApiModelProperty("医院科室id")
    private String hospitalDeptId;

    @ApiModelProperty("医院科室名称")
    private String hospitalDeptName;

    @ApiModelProperty("医院id")
    private String hospitalId;

    @ApiModelProperty("医院名称")
    private String hospitalName;

    /**
     * Neither the amount nor the ratio carries a constraint, so either may arrive null.
     */
    @ApiModelProperty("基础金额")
    private BigDecimal basicAmount;

    @ApiModelProperty("金额加成比例")
    private Double additionRatio;

    /**
     * The period count and its unit are validated neither alone nor together, so a count without a
     * unit is accepted.
     */
    @ApiModelProperty("有效期")
    private Integer validPeriod;

    @ApiModelProperty("有效期单位")
    private String validPeriodUnit;

    @ApiModelProperty("是否需要病例")
    private Integer needMedicalRecord;

    @ApiModelProperty("服务包介绍")
    private String introduce;

    /**
     * No constraint applies here, so null passes validation.
     */
    @ApiModelProperty("诊疗平台code")
    private String appCode;

    /**
     * 服务包背景图
     */
    @ApiModelProperty("服务包背景图")
    private String servicepkgBgpUrl;

    /**
     * 服务包内容的合计
     */
    @ApiModelProperty("服务包内容的合计")
    List<EditServicepkgServiceReqVo> editServicepkgServiceReqVoList = new ArrayList<>();

}
