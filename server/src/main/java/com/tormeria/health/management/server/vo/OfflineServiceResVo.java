/*
 * Response bean for one offline service booking, with Lombok-generated accessors and Swagger field
 * descriptions.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 *     线下服务响应VO
 * </p>
 */
@Data
public class OfflineServiceResVo {
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "医生姓名")
    private String servicerName;

    @ApiModelProperty(value = "医院科室名")
    private String hospitalDeptName;

    @ApiModelProperty(value = "线下服务名")
    private String serviceName;

    /**
     * Date and time are kept as two separate strings, so any combining or formatting is left to
     * whoever fills or reads them.
     */
    @ApiModelProperty(value = "预约日期")
    private String appointmentDate;

    @ApiModelProperty(value = "预约时间")
    private String appointmentTime;

    @ApiModelProperty(value = "就诊卡类型")
    private String patietnCardNoType;

    /**
     * Boxed Integer, so it can be null when no day count is set.
     */
    @ApiModelProperty(value = "几天后服务")
    private Integer fewDaysService;
}
