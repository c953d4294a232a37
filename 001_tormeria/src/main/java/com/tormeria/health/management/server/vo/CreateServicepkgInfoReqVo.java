/*
 * Holds the fields a client sends to create a service package, together with the list of its
 * content items. The javax.validation constraints take effect only where this object is validated,
 * for example as a @Valid parameter. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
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
 * @Description 健康管理--新增服务包Vo类
 */
@Data
public class CreateServicepkgInfoReqVo {
    @ApiModelProperty(value = "服务包名称")
    @NotBlank(message = "SERVICE_PACKAGE_NAME_CANNOT_BE_EMPTY")
    private String name;

    @ApiModelProperty(value = "服务包种类id")
    @NotNull(message = "SERVICE_PACKAGE_TYPE_ID_CANNOT_BE_EMPTY")
    private Long servicepkgCategoryId;

    @ApiModelProperty(value = "服务包种类名称")
    @NotBlank(message = "SERVICE_PACKAGE_TYPE_NAME_CANNOT_BE_EMPTY")
    private String servicepkgCategoryName;

    @ApiModelProperty(value = "服务包种类标签")
    @NotBlank(message = "SERVICE_PACKAGE_TYPE_LABEL_CANNOT_BE_EMPTY")
    private String label;

    @ApiModelProperty(value = "服务包简介")
    @NotBlank(message = "SERVICE_PACKAGE_PROFILE_CANNOT_BE_EMPTY")
    private String description;

    /**
     * Fields without constraints are optional and may stay null.
     */
    @ApiModelProperty(value = "团队介绍")
    private String teamIntroduce;

    @ApiModelProperty(value = "服务包首图")
    @NotBlank(message = "SERVICE_PACKAGE_FIRST_IMAGE_CANNOT_BE_EMPTY")
    private String imageUrl;

    @ApiModelProperty(value = "服务包首图")
    private String hospitalPhone;

    @ApiModelProperty(value = "执行人id")
    private String servicerId;

    @ApiModelProperty(value = "执行人姓名")
    private String servicerName;

    @ApiModelProperty(value = "执行人职称")
    private String servicerTitle;

    @ApiModelProperty(value = "执行人头像")
    private String servicerImageUrl;

    @ApiModelProperty(value = "标准一级科室id")
    private String firstDeptId;

    @ApiModelProperty(value = "标准一级名称")
    private String firstDeptName;

    @ApiModelProperty(value = "标准二级id")
    private String secondDeptId;

    @ApiModelProperty(value = "标准二级名称")
    private String secondDeptName;

    @ApiModelProperty(value = "医院科室id")
    private String hospitalDeptId;

    @ApiModelProperty(value = "医院科室名称")
    private String hospitalDeptName;

    @ApiModelProperty(value = "医院id")
    private String hospitalId;

    @ApiModelProperty(value = "医院名称")
    private String hospitalName;

    /**
     * The base amount is an exact BigDecimal, while the ratio is a Double. Neither has a range
     * constraint, so negative values pass validation.
     */
    @ApiModelProperty(value = "基础金额")
    private BigDecimal basicAmount;

    @ApiModelProperty(value = "金额加成比例")
    private Double additionRatio;

    /**
     * Neither the period nor its unit is required, so either one can arrive without the other.
     */
    @ApiModelProperty(value = "有效期")
    private Integer validPeriod;

    @ApiModelProperty(value = "有效期单位")
    private String validPeriodUnit;

    /**
     * Any Integer passes here, including null.
     */
    @ApiModelProperty(value = "是否需要病例")
    private Integer needMedicalRecord;

    @ApiModelProperty(value = "服务包介绍")
    private String introduce;

    @ApiModelProperty(value = "诊疗平台code")
    private String appCode;

    @ApiModelProperty(value = "服务包背景图")
    private String servicepkgBgpUrl;

    @ApiModelProperty(value = "服务包内容的合计")
    List<CreateServicepkgServiceReqVo> createServicepkgServiceReqVoList = new ArrayList<>();

}
