/*
 * Event payload naming the patient and platform whose chronic disease monitoring data raised an
 * alarm.
 */
package com.tormeria.health.management.server.listener.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 慢病检测数据报警事件
 */
@Data
@AllArgsConstructor
public class ChronicDataEvent {

    private String patientId;

    private String appCode;
}
