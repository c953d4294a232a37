/*
 * One offline appointment and service usage record, tied to a service package order and its
 * service order. It holds hospital, servicer, doctor, department and patient details, plus the
 * booked date, time slot and address. It also stores the appointment and comment states, the
 * reschedule count, and the service start and end times.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

import java.util.Date;

/**
 * 线下服务订单（线下预约、服务使用记录）表
 */
@Data
public class OfflineServiceOrderEntity {

    private Long id;

    /**
     * 预约单号
     */
    private String appointmentSeq;

    /**
     * 服务包服务订单id
     */
    private Long servicepkgServiceOrderId;

    /**
     * 服务包订单id
     */
    private Long servicepkgOrderId;

    /**
     * 服务类型、类型名称、服务名称
     */
    private Integer serviceType;

    private String serviceTypeName;

    private String serviceName;

    /**
     * 线下服务内容名称
     */
    private String servicepkgServiceItemName;

    private String appCode;

    private String hospitalId;

    private String hospitalName;

    /**
     * Servicer and doctor are stored as separate id and name pairs, so the one who provides the
     * service can differ from the doctor.
     */
    private String servicerId;

    private String servicerName;

    private String doctorId;

    private String doctorName;

    private String deptId;

    private String deptName;

    private String userId;

    private String patientId;

    private String patientName;

    private String patientIdCard;

    private String patientAppointmentPhone;

    /**
     * Links the appointment to a medical record by id.
     */
    private Long medicalRecordId;

    /**
     * 预约日期 yyyy-MM-dd
     */
    private String appointmentDate;

    /**
     * 预约时间段
     */
    private String appointmentTime;

    /**
     * 1.上午 2.下午
     */
    private Integer timeRangeType;

    /**
     * 预约方式
     */
    private Integer appointmentMethod;

    private String appointmentAddress;

    /**
     * 预约状态
     */
    private Integer appointmentStatus;

    /**
     * 改约次数
     */
    private Integer changeCount;

    /**
     * 评论状态
     */
    private Integer commentStatus;

    /**
     * Service start and end are Date values, while appointmentDate is a yyyy-MM-dd string.
     */
    private Date serviceStartTime;

    private Date serviceEndTime;

    /**
     * Free-text nursing summary kept with the service record.
     */
    private String nursingSummary;

    private String remark;

    private String url;

    private Date updateTime;
}
