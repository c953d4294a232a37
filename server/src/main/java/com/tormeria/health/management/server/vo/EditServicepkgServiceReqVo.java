/*
 * Carries one service entry of a service package in an edit request: its category code and display
 * name, a count with its unit, the delivery method, and the names of the entry's items.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class EditServicepkgServiceReqVo {
    @ApiModelProperty("服务包服务id")
    private Long id;
    @ApiModelProperty("服务包服务种类type 1、在线复诊 3、电话问诊 4、健康宣教 5、线下服务")
    private Integer serviceCategoryType;
    @ApiModelProperty("服务包服务种类typetype名称 1、在线复诊 3、电话问诊 4、健康宣教 5、线下服务")
    private String serviceCategoryName;
    @ApiModelProperty("次数")
    private Integer serviceCount;
    @ApiModelProperty("次数单位")
    private String serviceCountUnit;
    @ApiModelProperty("服务方式 1到院服务 2上门服务")
    private Integer serviceMethod;
    /**
     * Starts as an empty list, so a newly built object holds no null here until a setter assigns
     * one.
     */
    @ApiModelProperty("服务包服务条目的名称")
    private List<String> servicepkgServiceItemNameList = new ArrayList<>();
}
