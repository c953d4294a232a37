package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @description 医生详情信息
 */
@ApiModel(value = "医生团队信息")
@Data
@Accessors(chain = true)
public class DoctorDetailVO {
    /**
     * 医生id
     */
    @NotEmpty(message = "医生Id不能为空")
    @ApiModelProperty(value = "医生id")
    private String doctorId;
    /**
     * 医生姓名
     */
    @NotEmpty(message = "医生姓名不能为空")
    @ApiModelProperty(value = "医生姓名")
    private String doctorName;
    /**
     * 职业
     */
    @ApiModelProperty(value = "职位")
    private String profession;
    /**
     * 标签名称
     */
    @ApiModelProperty(value = "标签")
    private String labelName;
}
