/*
 * Summarises one half-day schedule slot of a doctor's offline service, pairing booked appointments
 * with remaining capacity.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生某一天的线下服务排班的详情
 * 比如：1月1号上午有一个排班，1月1日下午有一个排班
 */
@Data
public class MgrOfflineServiceScheduleDateDetailVo {

	@ApiModelProperty("1、代表上午 2、代表下午")
	private Integer timeRangeType;

	@ApiModelProperty("预约个数")
	private Integer appointmentCount;

	@ApiModelProperty("余量")
	private Integer availableAccount;



	/**
	 * Identifies the underlying service package schedule entry that this half-day summary
	 * describes.
	 */
	@ApiModelProperty("排班id")
	private Long servicepkgServiceScheduleId;
}
