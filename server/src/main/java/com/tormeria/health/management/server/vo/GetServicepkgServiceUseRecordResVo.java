/*
 * Holds one usage record of a package service, giving the actual end time as a Long, a display
 * text for the service time, and the star rating.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetServicepkgServiceUseRecordResVo {


	@ApiModelProperty("记录id")
    private Long id;


    /**
     * 服务结束实际时间
     */
	@ApiModelProperty("服务结束实际")
    private Long serviceEndTime;
	
	 /**
     * 服务时间文案
     */
	@ApiModelProperty("服务时间")
    private String serviceTime;

/**
 * 服务评分
 */
    @ApiModelProperty("服务评分")
    private Integer serviceStar;
    
}
