/*
 * Pairs a service package name with its expiry date.
 */
package com.tormeria.health.management.server.vo;

import lombok.Data;

import java.util.Date;

@Data
public class ServicepkgNameAndExpireDateVo {
    private String servicepkgName;
    private Date expireDate;
}
