/*
 * Groups a list of TaskListDTO entries under one intervalDay number. equals and hashCode are
 * value-based and take the day first, then the list.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class TaskDayListDTO {
    @ApiModelProperty(value = "天数")
    private int intervalDay;
    @ApiModelProperty(value = "任务详情")
    private List<TaskListDTO> taskListDTOS;

    public int getIntervalDay() {
        return this.intervalDay;
    }

    public List<TaskListDTO> getTaskListDTOS() {
        return this.taskListDTOS;
    }

    public void setIntervalDay(final int intervalDay) {
        this.intervalDay = intervalDay;
    }

    public void setTaskListDTOS(final List<TaskListDTO> taskListDTOS) {
        this.taskListDTOS = taskListDTOS;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskDayListDTO)) return false;
        final TaskDayListDTO other = (TaskDayListDTO) o;
        if (!other.canEqual(this)) return false;
        if (this.getIntervalDay() != other.getIntervalDay()) return false;
        final Object this$taskListDTOS = this.getTaskListDTOS();
        final Object other$taskListDTOS = other.getTaskListDTOS();
        // List equality compares elements one by one in order with TaskListDTO.equals, so the same
        // tasks in a different order are unequal.
        if (this$taskListDTOS == null ? other$taskListDTOS != null : !this$taskListDTOS.equals(other$taskListDTOS))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TaskDayListDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // An intervalDay of 3 with a null list gives 1*59+3=62, then 62*59+43=3701.
        result = result * PRIME + this.getIntervalDay();
        final Object $taskListDTOS = this.getTaskListDTOS();
        result = result * PRIME + ($taskListDTOS == null ? 43 : $taskListDTOS.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TaskDayListDTO(intervalDay=" + this.getIntervalDay() + ", taskListDTOS=" + this.getTaskListDTOS() + ")";
    }
}
