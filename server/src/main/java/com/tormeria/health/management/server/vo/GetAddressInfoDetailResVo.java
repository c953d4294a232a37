/*
 * Detailed view of one patient address with coordinates and a contact person; unlike
 * GetAddressInfoResVo, it has no app, hospital or status fields.
 */
package com.tormeria.health.management.server.vo;

import lombok.Data;

/**
 * 地址信息详情
 */
@Data
public class GetAddressInfoDetailResVo {

    private Long id;

    private String patientId;

    private String patientName;

    private String address;

    private String houseNumber;

    private String longitude;

    private String latitude;

    private String contactPersonName;

    private String contactPersonPhone;
}
