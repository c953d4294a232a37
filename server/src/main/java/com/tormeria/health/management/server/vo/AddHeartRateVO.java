/*
 * Carries a request to save one heart-rate reading, using the same platform and patient fields as
 * the cognitive-function request; @Data supplies the accessors and value methods.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 保存心率参数 请求参数
 * </p>
 */
@Data
public class AddHeartRateVO {
	@ApiModelProperty("平台编码")
	private String appCode;
	@ApiModelProperty("医院id")
	private String organId;
	@ApiModelProperty("就诊卡")
	private String cardNo;
	@ApiModelProperty("患者Id")
	private String patientId;
	@ApiModelProperty("患者姓名")
	private String patientName;
	@ApiModelProperty("患者性别")
	@NotNull(message = "患者性别不能为空")
	private Integer patientSex;
	@ApiModelProperty("患者年龄")
	private Integer patientAge;
	@ApiModelProperty("患者电话")
	private String patientPhone;
	@ApiModelProperty("测量时间")
	private String quotaTime;
	/**
	 * Like quotaTime, this is kept as text, so no numeric format or range is enforced here.
	 */
	@ApiModelProperty("心率")
	private String heartRate;
}
