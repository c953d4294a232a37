/*
 * Wraps a list of service ids; Lombok generates getService_id and setService_id.
 */
package com.tormeria.health.management.server.dto;

import lombok.Data;

import java.util.List;

@Data
public class FollowupCountServiceUseDTO {

    private List<String> service_id;
}
