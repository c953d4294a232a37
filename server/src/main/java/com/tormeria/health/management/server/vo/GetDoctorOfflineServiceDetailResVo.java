/*
 * Carries the detail of one offline service appointment back to a caller: patient identity and
 * contact, the booked date and time slot as display strings, the service start and end as Long
 * values, the service item name, status and the doctor's uploads and nursing summary. Lombok
 * generates the accessors, and the Swagger annotations label each field in the API docs.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Every field is a wrapper or String, so any may be null when unset. appointmentStatus is meant to
 * hold only the codes 1 to 5 listed below, though nothing here enforces it, and url packs several
 * links into one comma-separated string.
 */
@Data
public class GetDoctorOfflineServiceDetailResVo {

    /**
     * 患者姓名
     */
    @ApiModelProperty("患者姓名")
    private String patientName;

    /**
     * 患者性别
     */
    @ApiModelProperty("患者性别")
    private String patientSex;

    /**
     * 患者年龄
     */
    @ApiModelProperty("患者年龄")
    private String patientAge;

    /**
     * 预约地址
     */
    @ApiModelProperty("预约地址")
    private String appointmentAddress;

    /**
     * 患者手机号
     */
    @ApiModelProperty("患者手机号")
    private String patientPhone;

    /**
     * 预约日期
     */
    @ApiModelProperty("预约日期  yyyy-mm-dd")
    private String appointmentDate;

    /**
     * 预约时间段  例：09:00-12:00
     */
    @ApiModelProperty("预约时间段  例：09:00-12:00")
    private String appointmentTime;

    /**
     * 服务开始时间
     */
    @ApiModelProperty("服务开始时间")
    private Long serviceStartTime;

    /**
     * 服务结束时间
     */
    @ApiModelProperty("服务结束时间")
    private Long serviceEndTime;

    /**
     * 服务条目名称
     */
    @ApiModelProperty("服务条目名称")
    private String servicepkgServiceItemName;

    /**
     * 预约状态
     * 1、待服务
     * 2、服务中
     * 3、已完成
     * 4、已取消
     * 5、已过期
     */
    @ApiModelProperty("预约状态  1、待服务 2、服务中 3、已完成 4、已取消 5、已过期")
    private Integer appointmentStatus;

    /**
     * 患者备注
     */
    @ApiModelProperty("患者备注")
    private String remark;

    /**
     * 医生端结束服务上传的url，多个以逗号分离
     */
    @ApiModelProperty("医生端结束服务上传的url，多个以逗号分离")
    private String url;

    /**
     * 办理服务的人与患者的关系,关系有:本人,其他亲属,夫妻,子女,兄弟姐妹,朋友
     */
    @ApiModelProperty("办理服务的人与患者的关系,关系有:本人,其他亲属,夫妻,子女,兄弟姐妹,朋友")
    private String relation;

    /**
     * 护理小结
     */
    @ApiModelProperty("护理小结")
    private String nursingSummary;
}
