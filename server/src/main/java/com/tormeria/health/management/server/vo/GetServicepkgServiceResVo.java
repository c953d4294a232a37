/*
 * Describes one service inside a service package: its category type code and name, how many times
 * it may be used and in what unit, and whether it happens at the hospital or at home. The nested
 * item list holds the named entries that make up the service.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class GetServicepkgServiceResVo {


	@ApiModelProperty("服务包服务id")
    private Long id;

    /**
     * 服务包服务种类
     * type 1、在线复诊 3、电话问诊 4、健康宣教 5、线下服务
     */
	@ApiModelProperty("服务包服务种类type 1、在线复诊 3、电话问诊 4、健康宣教 5、线下服务")
    private Integer serviceCategoryType;

    /**
     * 服务名称
     * type名称  1、在线复诊 3、电话问诊 4、健康宣教 5、线下服务
     */
    @ApiModelProperty("服务包服务种类typetype名称 1、在线复诊 3、电话问诊 4、健康宣教 5、线下服务")
    private String serviceCategoryName;

    

    /**
     * 次数
     */
    @ApiModelProperty("次数")
    private Integer serviceCount;

    /**
     * 次数单位
     */
    @ApiModelProperty("次数单位")
    private String serviceCountUnit;

    /**
     * 服务方式  1到院服务 2上门服务
     */
    @ApiModelProperty("服务方式 1到院服务 2上门服务")
    private Integer serviceMethod;
    
    /**
     * Starts as an empty ArrayList, so a newly built object returns an empty list rather than null
     * until a setter replaces it.
     */
    @ApiModelProperty("服务包服务条目的名称")
	private List<GetServicepkgServiceItemResVo> servicepkgServiceItemResVoList = new ArrayList<>();
    
}
