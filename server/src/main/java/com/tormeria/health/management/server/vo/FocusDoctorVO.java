/*
 * Lists the doctors one patient follows within an app, each as a full DoctorInfoDTO.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.DoctorInfoDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 患者关注医生
 */
@Data
public class FocusDoctorVO {

    @ApiModelProperty("应用编码")
    private String appCode;

    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * Entries are whole DoctorInfoDTO objects, not bare ids.
     */
    @ApiModelProperty("关注的医生")
    private List<DoctorInfoDTO> doctorIds;
}
