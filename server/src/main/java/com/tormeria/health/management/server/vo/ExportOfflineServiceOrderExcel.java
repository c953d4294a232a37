/*
 * Defines one row of an Easypoi Excel export of offline service appointments, where each @Excel
 * name becomes a column header and orderNum sets the column position.
 */
package com.tormeria.health.management.server.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

/**
 * The replace pairs on appointmentMethod show stored 1 as phone and 2 as online;
 * appointmentDateTime is a String, so its text is exported as held.
 */
@Data
public class ExportOfflineServiceOrderExcel {

    /**
     * 预约编号
     */
    @Excel(name = "预约编号", orderNum = "0")
    private String appointmentSeq;

    /**
     * 患者名称
     */
    @Excel(name = "患者姓名", orderNum = "1")
    private String patientName;

    /**
     * 预约患者手机号
     */
    @Excel(name = "患者手机号", orderNum = "2")
    private String patientAppointmentPhone;

    /**
     * 预约服务名称
     */
    @Excel(name = "预约服务名称", orderNum = "3")
    private String serviceName;

    /**
     * 服务责任医生
     */
    @Excel(name = "预约医生", orderNum = "4")
    private String servicerName;

    /**
     * 预约就诊时间
     */
    @Excel(name = "预约时间", orderNum = "5")
    private String appointmentDateTime;

    /**
     * 预约方式、1电话，2线上
     */
    @Excel(name = "预约方式", replace = {"电话_1", "线上_2"}, orderNum = "6")
    private Integer appointmentMethod;
}
