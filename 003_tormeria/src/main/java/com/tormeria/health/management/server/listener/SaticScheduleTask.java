/*
 * Spring configuration class with scheduling switched on. It gets a threshold patient-data mapper
 * and a message-sending utility injected, and exposes a seven-day interval constant; the class
 * body holds only these fields.
 */
package com.tormeria.health.management.server.listener;

import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.util.SendMsgUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * <p>
 *   定时任务
 * </p>
 *
 */
@Configuration
@EnableScheduling
public class SaticScheduleTask {

    private static final Logger log = LoggerFactory.getLogger(SaticScheduleTask.class);

    @Autowired
    private ThresholdPatientDataMapper thresholdPatientDataMapper;

    @Autowired
    private SendMsgUtil sendMsgUtil;

    /**
     * Interval length in days. It is public and static, so other code can read it without an
     * instance.
     */
    public static final int INTERVAL_DAY = 7;
}
