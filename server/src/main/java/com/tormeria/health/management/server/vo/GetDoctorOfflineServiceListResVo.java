/*
 * Lombok's @Data gives this row of an offline service appointment its getters, setters, equals and
 * toString, pairing its schedule and status with the patient's details. The values are carried as
 * given, with no parsing or checks.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 获取医生线下服务列表ResVo
 */
@Data
public class GetDoctorOfflineServiceListResVo {

    @ApiModelProperty("预约日期  yyyy-mm-dd")
    private String appointmentDate;

    @ApiModelProperty("预约时间段  例：09:00-12:00")
    private String appointmentTime;

    @ApiModelProperty("服务条目名称")
    private String servicepkgServiceItemName;

    @ApiModelProperty("线下服务包订单Id")
    private Long offlineServiceOrderId;

    /**
     * The status is kept as the raw code; nothing here checks that it is between 1 and 4.
     */
    @ApiModelProperty("预约状态  1、待服务 2、服务中 3、已完成 4、已取消")
    private Integer appointmentStatus;

    @ApiModelProperty("预约地址")
    private String appointmentAddress;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者性别")
    private String patientSex;

    @ApiModelProperty("患者年龄")
    private String patientAge;


    @ApiModelProperty("办理服务的人与患者的关系,关系有:本人,其他亲属,夫妻,子女,兄弟姐妹,朋友")
    private String relation;


}
