/*
 * Request body for saving a follow-up plan order, naming the patient card, the service package and
 * its service, the app, the channel and the user. Bean Validation rejects missing values with the
 * given messages once validation is triggered.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
public class SaveFollowupPlanOrderVo {
    
    @NotBlank(message = "患者卡id不能为空")
    @ApiModelProperty("患者卡id")
    private String patientCardId;
    
    @NotNull(message = "服务包服务id不能为空")
    @ApiModelProperty("服务包服务id")
    private Long servicepkgServiceId;
    
    @NotNull(message = "服务包id不能为空")
    @ApiModelProperty("服务包id")
    private Long servicepkgId;
    
    
    @ApiModelProperty(value = "APP编号", required = true,example = "SRCITYYS")
    @NotEmpty(message = "APP编号不能为空")
    private String appCode;

    /**
     * 渠道编号
     */
    @ApiModelProperty(value = "渠道编号", required = true,example = "PATIENT_IOS")
    @NotEmpty(message = "渠道编号不能为空")
    private String channelCode;
    
    @NotBlank(message = "用户id不能为空")
    @ApiModelProperty("用户id")
    private String userId;
    
}
