/*
 * Groups a doctor, several patients, one follow-up plan, an app code and a message into one
 * object, with accessors generated by Lombok's @Data.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class OrderByPatientVO {

    @ApiModelProperty(value = "医生Id")
    private String doctorId ;

    @ApiModelProperty(value = "医生用户Id")
    private String doctorUserId ;

    /**
     * One instance lists many patients but holds only one plan and one message.
     */
    @ApiModelProperty(value = "患者id集合")
    private List<String> patientIds ;

    @ApiModelProperty(value = "随访计划id")
    private String followupPlanId ;

    @ApiModelProperty(value = "随访计划名称")
    private String follewupPlanName ;

    @ApiModelProperty(value = "appcode")
    private String appCode ;

    @ApiModelProperty(value = "留言")
    private String words ;


}
