/*
 * Wraps a list of TaskListDTO entries as one payload; the list stays null until a setter fills it.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class FollowupPlanOrderListsDTO {

    /**
     * 任务列表
     */
    @ApiModelProperty(value = "任务列表")
    private List<TaskListDTO> taskListDTO;
}
