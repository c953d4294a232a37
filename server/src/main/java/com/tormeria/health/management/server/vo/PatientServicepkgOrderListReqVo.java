/*
 * Paged query for a patient's service package orders, with paging fields inherited from PageDto.
 * The user, hospital, patient and visit card number fields must all be non-blank.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.PageDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 服务包订单列表
 */
@Data
public class PatientServicepkgOrderListReqVo extends PageDto {

    @NotBlank(message = "用户id不能为空")
    @ApiModelProperty("用户id")
    private String userId;
    @NotBlank(message = "医院ID不能为空")
    @ApiModelProperty("医院id")
    private String hospitalId;
    @NotBlank(message = "患者id不能为空")
    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * An optional list with no constraint, so it may be null or empty, and it can hold several
     * statuses.
     */
    @ApiModelProperty("订单状态")
    private List<Integer> orderStatus;
    @ApiModelProperty("就诊卡号")
    @NotBlank(message = "就诊卡号不能为空")
    private String patientCardNo;



}
