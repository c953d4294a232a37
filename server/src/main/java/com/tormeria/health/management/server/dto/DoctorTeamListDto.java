/*
 * One entry of a patient's doctor team list, linking the team to its group chat session id and to
 * its organization's id and code.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者的医生团队列表项
 */
@Data
@ApiModel("医生团队列表")
public class DoctorTeamListDto {

    @ApiModelProperty("医生团队id")
    private Integer teamId;

    @ApiModelProperty("医生团队名称")
    private String teamName;

    @ApiModelProperty("群聊会话id")
    private String sessionOrderId;

    @ApiModelProperty("机构id")
    private Integer organId;

    @ApiModelProperty("机构编码")
    private String organCode;
}
