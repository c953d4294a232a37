/*
 * Response value object carrying one service package's details for the management side: category,
 * status, pricing, validity, servicer and hospital data, and the nested service items it bundles.
 * It holds no logic; Lombok generates its accessors, equality and string form, and the Swagger
 * annotations document each field for the API description.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.List;

/**
 * Generated equals and hashCode compare every field, including the nested lists, and call no
 * superclass.
 */
@Data
@ToString
@EqualsAndHashCode
public class MgrServicepkgInfoListDetailsResVo {
    @ApiModelProperty(value = "服务包种类id")
    private Long servicepkgCategoryId;
    /**
     * Boxed Integer, so the status may be null when the source record has none.
     */
    @ApiModelProperty(value ="服务包状态 2上架 3下架" )
    private Integer servicepkgStatus;
    @ApiModelProperty(value = "总价格")
    private BigDecimal amount;
    @ApiModelProperty(value = "服务包类目")
    private String servicepkgCategoryName;
    @ApiModelProperty(value ="服务包名称" )
    private String name;
    @ApiModelProperty(value ="服务包标签，多个以逗号分隔" )
    private String label;
    @ApiModelProperty(value = "服务包标简介" )
    private String description;
    @ApiModelProperty(value = "首图" )
    private String imageUrl;
    @ApiModelProperty(value = "健康服务卡图片配置" )
    private String servicepkgBgpUrl;
    /**
     * Servicer and hospital ids are strings here, while the category id is a Long.
     */
    @ApiModelProperty(value = "执行者ID" )
    private String servicerId;
    @ApiModelProperty(value = "服务包执行人" )
    private String servicerName;
    @ApiModelProperty(value = "服务包执行人职称" )
    private String servicerTitle;
    @ApiModelProperty(value = "服务包执行人头像" )
    private String servicerImageUrl;
    @ApiModelProperty(value = "医院科室名称" )
    private String hospitalDeptName;
    @ApiModelProperty(value = "医院id" )
    private String hospitalId;
    @ApiModelProperty(value = "医院名称" )
    private String hospitalName;
    @ApiModelProperty(value = "服务包基本金额" )
    private BigDecimal basicAmount;
    /**
     * A Double, unlike the BigDecimal amounts, so combining it with them needs a conversion.
     */
    @ApiModelProperty(value = "服务包加成比例" )
    private Double additionRatio;
    /**
     * Read together with validPeriodUnit; the number alone has no fixed unit.
     */
    @ApiModelProperty(value = "服务包有效期限" )
    private Integer validPeriod;
    @ApiModelProperty(value = "服务包有效期限时间单位" )
    private String validPeriodUnit;
    @ApiModelProperty(value = "是否提交病例 1 需要 2 不需要" )
    private Integer needMedicalRecord;
    @ApiModelProperty(value = "详细内容" )
    private String introduce;
    /**
     * Online and telephone inquiry are single objects, while the items below are lists.
     */
    @ApiModelProperty(value = "在线问诊" )
    private OnlineInquiryVo onlineInquiryVo;
    @ApiModelProperty(value = "电话问诊" )
    private TelephoneInquiryVo telephoneInquiryVo;
    @ApiModelProperty(value = "健康宣教" )
    private List<HealthEducationVo> healthEducationVo;
    @ApiModelProperty(value = "线下服务" )
    private List<OfflineServiceVo> offlineServiceVo;
    @ApiModelProperty(value = "随访计划" )
    private List<FollowupPlanVo> followupPlanVos;
    @ApiModelProperty(value = "自定义服务" )
    private CustomServiceVO customServiceVO;
}
