/*
 * Response object for the management view of one service-package order. It puts flat order,
 * patient, hospital and validity fields beside one nested section per service type. Online
 * consultation, telephone consultation and custom service are single objects. Health education,
 * offline service, follow-up plans and usage records are lists. The Swagger annotations give each
 * field its label in the generated API description.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class MgrServicepkgInfoOrderDetailsResVo {
    /**
     * 服务包id
     */
    @ApiModelProperty(value = "服务包id")
    private Long servicepkgId;
    /**
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    /**
     * 服务包所属类目名称
     */
    @ApiModelProperty(value = "服务包类目")
    private String servicepkgCategoryName;

    /**
     * 服务包名称
     */
    @ApiModelProperty(value = "服务包名称")
    private String servicepkgName;
    /**
     * 执行人
     */
    @ApiModelProperty(value = "执行人")
    private String servicerName;

    /**
     * 医院名称
     */
    @ApiModelProperty(value = "医院名称")
    private String hospitalName;

    /**
     * 医院科室名称
     */
    @ApiModelProperty(value = "医院科室名称")
    private String hospitalDeptName;
    /**
     * 有效期时间
     */
    @ApiModelProperty(value = "有效期时间")
    private Integer validPeriod;
    /**
     * 有效期时间单位
     */
    @ApiModelProperty(value = "有效期时间单位")
    private String validPeriodUnit;

    /**
     * 就诊人姓名
     */
    @ApiModelProperty(value = "就诊人姓名")
    private String patientName;

    /**
     * 就诊人电话
     */
    @ApiModelProperty(value = "就诊人电话")
    private String patientPhone;


    /**
     * 服务包订单号
     */
    @ApiModelProperty(value = "服务包订单号")
    private String orderSeq;
    /**
     * 服务包订单申请时间
     */
    @ApiModelProperty(value = "服务包申请时间")
    private Date createTime;

    /**
     * 退款原因
     */
    @ApiModelProperty(value = "退款原因")
    private String refundReason;
    /**
     * Online and telephone consultation each hold one object. The education, offline, follow-up
     * and usage entries below are lists. Any of these fields stays null unless a setter is called.
     */
    @ApiModelProperty(value = "在线问诊")
    private OnlineInquiryVo onlineInquiryVo;

    @ApiModelProperty(value = "电话问诊")
    private TelephoneInquiryVo telephoneInquiryVo;

    @ApiModelProperty(value = "健康宣教")
    private List<HealthEducationVo>   healthEducationVo;

    @ApiModelProperty(value = "线下服务")
    private List<OfflineServiceVo> offlineServiceVo;

    @ApiModelProperty(value = "随访计划")
    private List<FollowupPlanOrderVo> followupPlanOrderVoList;

    @ApiModelProperty(value = "使用记录")
    private List<UseRecordVo> useRecordVo;

    /**
     * Custom service is a single object, like the two consultation fields above.
     */
    @ApiModelProperty(value = "自定义服务")
    private CustomServiceVO customServiceVO;
}
