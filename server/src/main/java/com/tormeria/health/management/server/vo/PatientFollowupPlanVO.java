package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者-随访计划响应体
 *
 */
@Data
@ApiModel(value = "患者随访计划详情信息")
public class PatientFollowupPlanVO {
    //随访计划id
    @ApiModelProperty("随访计划id")
    private String followUpPlanId;
    //随访计划名字
    @ApiModelProperty("随访计划名字")
    private String followUpPlanName;
    //时间
    @ApiModelProperty("发放时间")
    private String sendTime;
}
