/*
 * Response envelope from the sleep-centre order interface, holding a code, a message and an order
 * list.
 */
package com.tormeria.health.management.server.vo.asleep;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("睡眠中心订单接口返回")
@Data
public class SleepCenterResp {

    /**
     * The code is a string, so a success check compares it against "200" as text.
     */
    @ApiModelProperty("返回码：200-成功")
    private String code;

    @ApiModelProperty("返回信息")
    private String msg;

    @ApiModelProperty("订单（手机号为加密字段）")
    private List<SleepCenterOrderVo> data;
}
