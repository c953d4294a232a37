/*
 * Carries the detail view of one appointment order back to the caller: the patient's identity and
 * contact, how and with whom the appointment was booked, the health service card it draws on, and
 * the illness information supplied. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString, and the Swagger annotations document each field.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class AppointmentOrderDetailsResVo {

    @ApiModelProperty("线下服务id")
    private Long id;

    @ApiModelProperty("预约状态")
    private Integer appointmentStatus;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("性别 M 男 F 女")
    private String patientGender;

    @ApiModelProperty("身份证号")
    private String patientIdCard;

    @ApiModelProperty("患者手机号")
    private String patientAppointmentPhone;

    @ApiModelProperty("预约方式 1电话 2线上")
    private Integer appointmentMethod;

    @ApiModelProperty("预约医生")
    private String servicerName;

    @ApiModelProperty("预约服务名称")
    private String serviceName;

    /**
     * Date and time are kept as preformatted strings, unlike expireDate, which stays a Date.
     */
    @ApiModelProperty("预约日期 yyyy-MM-dd")
    private String appointmentDate;

    @ApiModelProperty("预约时间 hh:mm:ss")
    private String appointmentTime;

    @ApiModelProperty("健康服务卡名称")
    private String servicepkgName;

    @ApiModelProperty("健康服务卡服务到期日")
    private Date expireDate;

    @ApiModelProperty("疾病标签")
    private String tags;

    @ApiModelProperty("患病时间")
    private String illnessTime;

    @ApiModelProperty("咨询问题")
    private String askProblem;

    @ApiModelProperty("病情描述")
    private String description;
}
