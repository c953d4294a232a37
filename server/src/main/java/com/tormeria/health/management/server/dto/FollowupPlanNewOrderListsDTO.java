/*
 * Wraps a list of per-day task entries as one payload; Lombok @Data supplies accessors and
 * equality.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class FollowupPlanNewOrderListsDTO {


    /**
     * 任务列表
     */
    @ApiModelProperty(value = "任务列表")
    private List<TaskDayListDTO> taskDayListDTOS;
}
