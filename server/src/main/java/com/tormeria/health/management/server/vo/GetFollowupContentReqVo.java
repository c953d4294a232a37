/*
 * Names the follow-up detail whose form or health education content is to be viewed.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 查看随访表单或健康宣教请求
 */
@Data
public class GetFollowupContentReqVo {

    @ApiModelProperty(value = "随访详情id")
    private String id;
}
