/*
 * Response object for the detail view of one offline service order, combining patient identity,
 * service package data, the appointment window and status, the assigned doctors, the comment and a
 * nursing summary. Lombok's @Data generates accessors, equals, hashCode and toString, so the class
 * has no logic of its own.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class GetOfflineServiceOrderDetailResVo {
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者性别")
    private String patientSex;

    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;

    @ApiModelProperty(value = "患者手机号")
    private String patientPhone;

    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    @ApiModelProperty(value = "服务条目名称")
    private String servicepkgServiceItemName;

    @ApiModelProperty(value = "服务包图片")
    private String servicepkgImageUrl;

    @ApiModelProperty(value = "医院预留手机号")
    private String hospitalPhone;

    @ApiModelProperty(value = "预约日期  yyyy-MM-dd hh:ss-hh:ss")
    private String appointmentDateTime;

    @ApiModelProperty(value = "服务开始时间")
    private Long serviceStartTime;

    @ApiModelProperty(value = "服务结束时间")
    private Long serviceEndTime;

    /**
     * Unlike the other fields, this one has no ApiModelProperty annotation, so it has no
     * description in the generated API documentation.
     */
    private Long nowTime;

    @ApiModelProperty(value = "预约状态  1、待服务 2、服务中 3、已完成 4、已取消 5、已过期")
    private Integer appointmentStatus;

    @ApiModelProperty(value = "预约地址")
    private String appointmentAddress;

    @ApiModelProperty(value = "患者备注")
    private String remark;

    /**
     * 0 means a comment already exists, so this is a status code rather than a true/false "has
     * comment" flag.
     */
    @ApiModelProperty(value = "0代表已评论 1代表未评论")
    private Integer commentStatus;

    @ApiModelProperty(value = "0代表可以取消 1不能取消")
    private Integer cancelOrderStatus;

    @ApiModelProperty(value = "医生服务时记录的照片 视频等url")
    private String url;

    @ApiModelProperty(value = "服务包简介")
    private String description;

    @ApiModelProperty(value = "服务包订单id")
    private Long servicepkgOrderId;

    /**
     * Starts as an empty list, so the getter returns an empty list rather than null until a setter
     * replaces it.
     */
    @ApiModelProperty("医生信息")
    List<OfflineServiceOrderDoctorRelationVo> offlineServiceOrderDoctorRelationVoList = new ArrayList<>();

    @ApiModelProperty(value = "评论信息")
    private ServicepkgCommentVo servicepkgCommentVo;

    @ApiModelProperty(value = "护理小结")
    private String nursingSummary;
}
