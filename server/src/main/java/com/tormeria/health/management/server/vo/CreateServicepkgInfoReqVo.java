/*
 * Request body for creating a service package. Lombok generates its accessors and a no-argument
 * constructor. Bean Validation constraints reject missing required fields using the Chinese
 * messages given. Only customServiceVO is checked in depth when this object is validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@NoArgsConstructor
@Data
public class CreateServicepkgInfoReqVo {

/**
 * Numeric ids use NotNull, while text fields use NotBlank, which also rejects "" and
 * whitespace-only values such as " ".
 */
@ApiModelProperty("服务包种类id")
@NotNull(message = "服务包种类id不能为空")
private Long servicepkgCategoryId;
@ApiModelProperty("服务包类目")
@NotBlank(message = "服务包类目不能为空")
private String servicepkgCategoryName;

@ApiModelProperty("服务包名称")
@NotBlank(message = "服务包名称不能为空")
private String name;

/**
 * No constraint here, so null or an empty label passes validation.
 */
@ApiModelProperty("服务包标签，多个以逗号分隔")
private String label;

@ApiModelProperty("服务包标简介")
@NotBlank(message = "服务包标简介不能为空")
private String description;

@ApiModelProperty("上传首图")
@NotBlank(message = "上传首图不能为空")
private String imageUrl;

@ApiModelProperty("健康就诊卡的背景图片")
private String servicepkgBgpUrl;

@ApiModelProperty("服务卡包图片（新增）")
private String cardImageUrl;

@ApiModelProperty("执行者id")
@NotBlank(message = "执行者id不能为空")
private String servicerId;
@ApiModelProperty("服务包执行人")
@NotBlank(message = "服务包执行人不能为空")
private String servicerName;

@ApiModelProperty("服务包执行人职称")
@NotBlank(message = "服务包执行人职称不能为空")
private String servicerTitle;

@ApiModelProperty("服务包执行人头像")
@NotBlank(message = "服务包执行人头像不能为空")
private String servicerImageUrl;

@ApiModelProperty("一级科室id")
@NotBlank(message = "一级科室id不能为空")
private String firstDeptId;

@ApiModelProperty("二级科室id ")
@NotBlank(message = "二级科室id 不能为空")
private String secondDeptId;

@ApiModelProperty("医院科室id")
@NotBlank(message = "医院科室id不能为空")
private String hospitalDeptId;

@ApiModelProperty("医院科室名称")
@NotBlank(message = "医院科室名称不能为空")
private String hospitalDeptName;

@ApiModelProperty("医院id")
@NotBlank(message = "医院id不能为空")
private String hospitalId;

@ApiModelProperty("医院名称")
@NotBlank(message = "医院名称不能为空")
private String hospitalName;
/**
 * NotNull only checks presence, so an amount of 0 or a negative amount still passes.
 */
@ApiModelProperty("服务包基本金额")
@NotNull(message = "服务包基本金额不能为空")
private BigDecimal basicAmount;
/**
 * Nullable, with no range check, so any ratio, including a negative one, is accepted.
 */
@ApiModelProperty("服务包加成比例")
private Double additionRatio;

/**
 * Only presence is checked, so 0 or negative periods pass. The unit below is free text and is not
 * tied to a fixed set of values.
 */
@ApiModelProperty("服务包有效期限")
@NotNull(message = "服务包有效期限不能为空")
private Integer validPeriod;

@ApiModelProperty("服务包有效期限时间单位")
@NotBlank(message = "服务包有效期限时间单位不能为空")
private String validPeriodUnit;

/**
 * Unconstrained, so null or values other than 1 and 2 pass validation.
 */
@ApiModelProperty("是否提交病例 1 需要 2 不需要")
private Integer needMedicalRecord;
@ApiModelProperty("平台Code")
@NotBlank(message = "平台Code不能为空")
private String appCode;

@ApiModelProperty("详细内容")
private String introduce;

@ApiModelProperty("在线问诊")
private OnlineInquiryVo onlineInquiryVo;

@ApiModelProperty("电话问诊")
private TelephoneInquiryVo telephoneInquiryVo;

@ApiModelProperty("健康宣教")
private List<HealthEducationVo> healthEducationVo;

@ApiModelProperty("线下服务")
private List<OfflineServiceVo> offlineServiceVo;

@ApiModelProperty("随访计划")
private List<FollowupPlanVo> followupPlanVos;

@ApiModelProperty("自定义服务")
@Valid
private CustomServiceVO customServiceVO;

}
