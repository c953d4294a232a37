/*
 * Pairs a team number with an organization code; Lombok generates the accessors and Swagger labels
 * each field.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DoctorTeamServiceVO {

    /**
     * 团队编号
     */
    @ApiModelProperty("团队编号")
    private Integer teamId;
    /**
     * 机构编码
     */
    @ApiModelProperty("机构编码")
    private String organCode;

}
