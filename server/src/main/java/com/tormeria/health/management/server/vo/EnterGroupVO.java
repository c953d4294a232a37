/*
 * Pairs a doctor id with an organization id, using Lombok-generated accessors.
 */
package com.tormeria.health.management.server.vo;

import lombok.Data;

@Data
public class EnterGroupVO {
    /**
     * 专员医生
     */
    private Integer doctorId;

    /**
     * 专员所属机构
     */
    private Integer organId;
}
