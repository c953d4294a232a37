/*
 * Holds the paging and filter inputs of a service-package order list query. Lombok @Data generates
 * its getters, setters, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetMgrServicepkgOrderReqVo {
    private Integer pageNum;
    private Integer pageSize;
    @ApiModelProperty("订单状态 20、进行中 30、已退款 40已完成 50已过期")
    private String orderStatus;
    @ApiModelProperty("开始日期")
    private String startCreateDate;
    @ApiModelProperty("结束日期")
    private String endCreateDate;
    @ApiModelProperty("模糊搜索参数")
    private String searchParam;
    @ApiModelProperty("管理员的userId")
    private String userId;
    @ApiModelProperty("诊疗平台code")
    private String appCode;
    /**
     * Per its annotation, the front end does not send this value.
     */
    @ApiModelProperty("前端不传")
    private String hospitalIds;
}
