/*
 * Query-side row for an upload; unlike the display DTO, quotaTime stays a Date and the names and
 * statuses are single strings.
 */
package com.tormeria.health.management.server.vo;

import lombok.Data;

import java.util.Date;

/**
 * 患者一次上传中同一父指标下的数据（子指标按逗号拼接）
 */
@Data
public class ChronicPatientDataQuotaResVO {

    private String uuid;

    private Date quotaTime;

    private String parentShortName;

    private String quotaValue;

    private String quotaNameStr;

    private String quotaStatusStr;
}
