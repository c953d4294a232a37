/*
 * Carries the paging and filter criteria for listing offline service orders. Lombok's @Data
 * generates the accessors, and the @NotNull rules on the two paging fields take effect only when
 * bean validation runs on this object.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @Description 分页获取线下服务订单列表请求参数
 */
@Data
public class GetPageMgrOfflineServiceOrderListReqVo {

    /**
     * 分页大小
     */
    @NotNull(message = "分支大小不能为空")
    private Integer pageSize;

    /**
     * 当前页码
     */
    @NotNull(message = "当前页码不能为空")
    private Integer pageNum;

    /**
     * Status codes run 1 to 5 as labelled, but no range check is declared, so any integer or null
     * passes.
     */
    @ApiModelProperty("预约状态1、待服务 2、服务中 3、已完成 4、已取消 5、已过期")
    private Integer appointmentStatus;

    @ApiModelProperty("预约开始时间")
    private String appointmentStartDate;

    @ApiModelProperty("预约结束时间")
    private String appointmentEndDate;

    @ApiModelProperty("模糊搜索的参数")
    private String searchParam;

    @ApiModelProperty("诊疗平台code")
    private String appCode;

    @ApiModelProperty("管理员的userId")
    private String userId;

    /**
     * Its label says the front end does not send this field.
     */
    @ApiModelProperty("hospitalIds, 前端不传")
    private String hospitalIds;

}
