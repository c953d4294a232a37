/*
 * Carries one task list entry: its id, how many days later it falls, its type, its title and URL,
 * and an interval in days. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TaskListDTO {

    private String id;

    /**
     * 几天后
     */
    @ApiModelProperty(value = "几天后")
    private String days;

    /**
     * 任务类型
     */
    @ApiModelProperty(value = "任务类型")
    private String type;

    /**
     * 任务标题
     */
    @ApiModelProperty(value = "任务详情")
    private String contentName;

    /**
     * 任务详情Url
     */
    @ApiModelProperty(value = "任务url")
    private String contentUrl;

    /**
     * 间隔天数
     */
    private int intervalDay;
}
