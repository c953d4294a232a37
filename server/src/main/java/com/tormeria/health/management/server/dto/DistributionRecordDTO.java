/*
 * Wraps the list of patient entries for a distribution record, with Lombok-generated accessors.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class DistributionRecordDTO {

    @ApiModelProperty(value = "患者信息列表")
    private List<DistributionRecordPatientDTO> distributionRecordPatientDTOList;
}
