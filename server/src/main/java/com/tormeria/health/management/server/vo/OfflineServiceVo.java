/*
 * Carries one offline service item of a service package out to API clients. Lombok @Data generates
 * the getters, setters, equals, hashCode and toString. The Swagger annotations only label each
 * field in the generated API docs, so the class holds no logic of its own.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 线下服务项目
 */

@Data
public class OfflineServiceVo {

    @ApiModelProperty("服务包服务id")
    private Long id;

    @ApiModelProperty("服务包服务种类type")
    private Integer serviceCategoryType;

    @ApiModelProperty("服务包服务种类名称")
    private String serviceCategoryName;

    @ApiModelProperty("服务包信息表id")
    private Long servicepkgId;

    @ApiModelProperty("总服务次数")
    private Integer serviceCount;

    @ApiModelProperty("总服务次数单位")
    private String serviceCountUnit;

    @ApiModelProperty("线下服务名称")
    private String servicepkgServiceName;

    @ApiModelProperty("医院预留号码")
    private String appointmentPhone;

    @ApiModelProperty("服务方式")
    private Integer serviceMethod;

    @ApiModelProperty("是否需要病历 1需要 2不需要")
    private Integer needMedicalRecord;

    @ApiModelProperty("注意事项")
    private String precautions;

    @ApiModelProperty("患者须知")
    private String patientNotice;

    /**
     * Kept beside serviceCount, but nothing here compares the two counts. As boxed Integers, both
     * stay null until they are set.
     */
    @ApiModelProperty("消费服务次数")
    private Integer consumptionServiceCount;

}
