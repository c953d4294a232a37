package com.doctoruser.api.pojo.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UcConfigurationDTO {

    private String appCode;
    /** e.g. weChatApplets */
    private String configType;
}
