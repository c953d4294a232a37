/*
 * Carries a request to save one cognitive-function test result. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString. Swagger reads each @ApiModelProperty label for
 * the API description.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 保存认知功能检测数据 请求参数
 * </p>
 */
@Data
public class AddCognitiveFunctionVO {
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
	/**
	 * This is the only field with a Bean Validation constraint, and it rejects null only when the
	 * object is actually validated; every other field may stay null.
	 */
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
	 * The three schooling-level fields and the other-cases field are independent strings held as
	 * plain text, with no parsing and no check that only one of them is set.
	 */
	@ApiModelProperty("认知-文盲")
	private String illiteracy;
	@ApiModelProperty("认知-小学")
	private String primarySchool;
	@ApiModelProperty("认知-中学或以上")
	private String middleSchool;
	@ApiModelProperty("认知-其他情况")
	private String cognition;
}
