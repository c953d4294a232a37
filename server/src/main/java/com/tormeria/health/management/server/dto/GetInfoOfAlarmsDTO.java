/*
 * Alarm summary for one patient, with an alarm count and one nested entry for each of six
 * measurement types, each held in its own DTO; Lombok's @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetInfoOfAlarmsDTO {
    @ApiModelProperty(value = "患者名称")
    private String patientName;
    /**
     * Set by the caller; nothing in this class ties it to how many of the nested entries are
     * non-null.
     */
    @ApiModelProperty(value = "告警数量")
    private int number;
    @ApiModelProperty(value = "血压")
    private BloodPressureDTO bloodPressure;
    @ApiModelProperty(value = "血糖")
    private BloodGlucoseDTO bloodGlucose;
    @ApiModelProperty(value = "心率")
    private HeartRateDTO heartRate;
    @ApiModelProperty(value = "体脂")
    private BodyFatDTO bodyFat;
    @ApiModelProperty(value = "血脂")
    private BloodFatDTO bloodFat;
    @ApiModelProperty(value = "认知功能")
    private CognitionDTO cognition;
}
