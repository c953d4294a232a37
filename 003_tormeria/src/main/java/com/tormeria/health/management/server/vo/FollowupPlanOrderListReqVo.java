/*
 * Carries the filters for a paged query of follow-up plan orders: a keyword, platform code,
 * hospital, status and two date ranges, plus the paging fields inherited from PageDto. Lombok's
 * generated equals and hashCode compare only the fields declared here.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.PageDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class FollowupPlanOrderListReqVo extends PageDto {

    @ApiModelProperty(value = "搜索关键字:患者名称或医生名称或计划名称")
    private String search;

    @ApiModelProperty(value = "平台code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;

    @ApiModelProperty(value = "所属医院id")
    private String hospitalId;

    @ApiModelProperty(value = "随访状态")
    private Integer followupStatus;

    @ApiModelProperty(value = "加入时间开始日期")
    private String addStartTime;

    @ApiModelProperty(value = "加入时间结束日期")
    private String addEndTime;

    @ApiModelProperty(value = "结束时间开始日期")
    private String endStartTime;

    @ApiModelProperty(value = "结束时间结束日期")
    private String endEndTime;
}
