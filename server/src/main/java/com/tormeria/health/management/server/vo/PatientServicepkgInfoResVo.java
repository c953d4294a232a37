/*
 * Detail view of a service package for patients, joining the package's descriptive and pricing
 * data with its servicer, hospital and department, and the list of services the package contains.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 患者端服务包详情
 */
@Data
public class PatientServicepkgInfoResVo {

    @ApiModelProperty("服务包id")
    private Long id;

    @ApiModelProperty("服务包名称")
    private String name;

    @ApiModelProperty("服务包种类名称")
    private String servicepkgCategoryName;

    @ApiModelProperty("服务包标签")
    private String label;

    @ApiModelProperty("服务包简介")
    private String description;

    @ApiModelProperty("服务包首图")
    private String imageUrl;

    @ApiModelProperty("服务卡包图片")
    private String cardImageUrl;

    @ApiModelProperty("服务包背景图")
    private String servicepkgBgpUrl;

    @ApiModelProperty("执行人id")
    private String servicerId;

    @ApiModelProperty("执行人姓名")
    private String servicerName;

    @ApiModelProperty("执行人职称")
    private String servicerTitle;

    @ApiModelProperty("执行人头像")
    private String servicerImageUrl;

    @ApiModelProperty("医院科室名称")
    private String hospitalDeptName;

    @ApiModelProperty("医院id")
    private String hospitalId;

    @ApiModelProperty("医院名称")
    private String hospitalName;

    @ApiModelProperty("服务包售卖定价")
    private BigDecimal amount;

    /**
     * validPeriod is a bare number that only has meaning when read together with validPeriodUnit;
     * for example, a period of 3 says nothing until paired with its unit string.
     */
    @ApiModelProperty("有效期限")
    private Integer validPeriod;

    @ApiModelProperty("有效期限时间单位")
    private String validPeriodUnit;

    /**
     * Per the property description, 1 means a case record must be submitted and 2 means it need
     * not be, so 2, not 0, is the negative value.
     */
    @ApiModelProperty("是否提交病例 1 需要 2 不需要")
    private Integer needMedicalRecord;

    @ApiModelProperty("详细内容")
    private String introduce;

    /**
     * This count is held alongside the content list, and this class does not tie it to that list's
     * size.
     */
    @ApiModelProperty("服务包服务数量")
    private Integer servicepkgServiceCount;

    @ApiModelProperty("服务包服务内容")
    private List<ServicepkgInfoServiceContentVo> servicepkgInfoServiceContentList;
}
