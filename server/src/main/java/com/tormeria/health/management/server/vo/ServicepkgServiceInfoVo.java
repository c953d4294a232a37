/*
 * One service item on a health service card that holds usage counters together with fields for
 * online consultation, offline services, health education and follow-up plans side by side.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import java.util.Date;
import lombok.Data;

/**
 * 健康服务卡的服务项目
 */
@Data
public class ServicepkgServiceInfoVo {

    @ApiModelProperty("服务包订单服务id")
    private Long id;

    @ApiModelProperty("服务包服务种类type")
    private Integer serviceCategoryType;

    @ApiModelProperty("服务包服务种类名称")
    private String serviceCategoryName;

    @ApiModelProperty("剩余次数")
    private Integer availableCount;

    @ApiModelProperty("最近使用时间")
    private Date updateTime;

    /**
     * Per its description, 0 means in use and 1 means unused, so 0 is the active state.
     */
    @ApiModelProperty("在线问诊使用状态 0使用中 1未使用")
    private Integer onlineUseStatus;

    @ApiModelProperty("线下服务名称")
    private String servicepkgServiceName;

    @ApiModelProperty("预约电话")
    private String appointmentPhone;

    @ApiModelProperty("注意事项")
    private String precautions;

    @ApiModelProperty("患者须知")
    private String patientNotice;

    @ApiModelProperty("是否需要病历")
    private Integer needMedicalRecord;

    @ApiModelProperty("线下服务预约状态")
    private Integer serviceStatus;

    @ApiModelProperty("健康宣教数量")
    private Integer healthEducationCount;

    /**
     * The follow-up identifiers are strings, unlike the Long id above.
     */
    @ApiModelProperty("随访计划id")
    private String followupPlanId;

    @ApiModelProperty("随访计划名称")
    private String followupPlanName;

    @ApiModelProperty("随访订单id")
    private String followupOrderId;
}
