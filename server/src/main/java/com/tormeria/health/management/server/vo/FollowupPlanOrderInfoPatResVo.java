/*
 * Response for one patient's follow-up plan order: plan, patient and doctor details, the order
 * status, and the plan's content items as a list of FollowupPlanContentVo.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class FollowupPlanOrderInfoPatResVo {

    @ApiModelProperty(value = "随访计划名字")
    private String follewupPlanName;

    @ApiModelProperty(value = "患者名字")
    private String patientName;

    /**
     * A boxed Integer, so an unknown age stays null rather than 0.
     */
    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;

    @ApiModelProperty(value = "患者性别")
    private String gender;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    @ApiModelProperty(value = "随访订单状态")
    private Integer followupStatus;

    @ApiModelProperty(value = "计划内容")
    private List<FollowupPlanContentVo> followupPlanContentList;
}
