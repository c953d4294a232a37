/*
 * Each instance is one row of an offline service order list, holding only strings and boxed
 * numbers with no logic of its own. Lombok @Data generates the getters, setters, equals, hashCode
 * and toString. Swagger reads each @ApiModelProperty text to document the field.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 线下服务订单列表VO Class
 */
@Data
public class OfflineServiceOrderListVo {

    @ApiModelProperty(value = "线下服务id")
    private Long id;

    @ApiModelProperty(value = "预约编号")
    private String appointmentSeq;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者手机号")
    private String patientAppointmentPhone;

    @ApiModelProperty(value = "预约服务名称")
    private String serviceName;

    @ApiModelProperty(value = "预约医生")
    private String servicerName;

    /**
     * The appointment time is held as a preformatted string, so the pattern in its annotation is
     * documentation only and nothing here parses or checks it.
     */
    @ApiModelProperty(value = "预约时间 yyyy-MM-dd hh:mm:ss")
    private String appointmentDateTime;

    @ApiModelProperty(value = "预约方式 1电话 2线上")
    private Integer appointmentMethod;

    @ApiModelProperty(value = "预约状态")
    private Integer appointmentStatus;

}
