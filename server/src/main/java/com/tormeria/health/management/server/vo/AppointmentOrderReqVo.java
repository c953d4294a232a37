/*
 * Holds the filters for a paged query of appointment orders, inheriting its paging fields from
 * PageDto. Bean validation rejects a request whose appCode or userId is blank; every other filter
 * is optional.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.PageDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class AppointmentOrderReqVo extends PageDto {

    @ApiModelProperty("平台code")
    @NotBlank(message = "平台code")
    private String appCode;

    @ApiModelProperty("管理员的用户id")
    @NotBlank(message = "管理员的用户id不能为空")
    private String userId;

    @ApiModelProperty("管理员可用医院id")
    private String hospitalIds;

    @ApiModelProperty("按照编号,医生,服务名名称,患者,手机号搜索")
    private String searchParam;

    /**
     * Status is a string here, though the detail response carries it as an Integer.
     */
    @ApiModelProperty("预约状态 待审核1 进行中 2 已完成 3")
    private String appointmentStatus;

    @ApiModelProperty("预约开始日期")
    private String appointmentStartDate;

    @ApiModelProperty("预约结束日期")
    private String appointmentEndDate;

    @ApiModelProperty("预约方式 1电话 2线上")
    private Integer appointmentMethod;

    private Integer status;

}
