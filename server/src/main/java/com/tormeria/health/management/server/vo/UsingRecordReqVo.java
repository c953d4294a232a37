/*
 * One service usage entry keyed by offline service order id, with the use time as a string and a
 * numeric state plus its text.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务使用记录
 */
@Data
public class UsingRecordReqVo {

    @ApiModelProperty("使用记录id（线下服务订单id）")
    private Long recordId;

    @ApiModelProperty("使用时间")
    private String useTime;

    @ApiModelProperty("状态")
    private Integer state;

    @ApiModelProperty("状态描述")
    private String stateDesc;
}
