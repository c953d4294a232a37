/*
 * Describes one row of the paged offline service order list, with Lombok-generated accessors and
 * no validation.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 分页获取线下服务订单列表返回参数
 */
@Data
public class GetPageMgrOfflineServiceOrderListResVo {

    @ApiModelProperty("线下服务订单id")
    private Long id;

    @ApiModelProperty("预约服务名称")
    private String appointmentServiceItemName;

    @ApiModelProperty("预约编号")
    private String appointmentSeq;

    @ApiModelProperty("患者手机号")
    private String patientPhone;

    @ApiModelProperty("患者姓名")
    private String patientName;

    /**
     * Several staff names come joined by commas in one string, so callers must split it.
     */
    @ApiModelProperty("服务人员, 多个以逗号分隔")
    private String doctorNames;

    @ApiModelProperty("预约时间")
    private String appointmentDateTime;

    /**
     * Uses the same 1 to 5 status codes as the request filter.
     */
    @ApiModelProperty("预约状态1、待服务 2、服务中 3、已完成 4、已取消 5、已过期")
    private Integer appointmentStatus;

}
