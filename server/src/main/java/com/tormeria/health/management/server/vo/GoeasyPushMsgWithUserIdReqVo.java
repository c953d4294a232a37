/*
 * Parameters for a GoEasy push aimed at specific users, made up of recipients, a business code and
 * a JSON body.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * goeasy按用户推送
 */
@Data
@ApiModel("goeasy按用户推送参数")
public class GoeasyPushMsgWithUserIdReqVo {

    /**
     * Several recipients go in one comma-separated String, for example "a,b".
     */
    @ApiModelProperty("接收用户id,多个逗号分隔")
    private String userId;

    @ApiModelProperty("业务编码")
    private String busiCode;

    @ApiModelProperty("推送内容(json)")
    private String body;
}
