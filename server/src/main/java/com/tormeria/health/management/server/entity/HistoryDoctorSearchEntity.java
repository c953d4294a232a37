/*
 * Row of history_doctor_search: a doctor shown to a user. It stores the doctor's portrait,
 * hospital, first- and second-level departments and profession, stamped with a creation time.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

import java.util.Date;

/**
 * 医生推荐（推送）历史 history_doctor_search
 */
@Data
public class HistoryDoctorSearchEntity {

    private Long id;

    /**
     * 搜索用户id
     */
    private Long userId;

    private Long doctorId;

    private String doctorName;

    private String headPortrait;

    private Integer hospitalId;

    private String hospitalName;

    private Integer firstDeptId;

    private String firstDeptName;

    private Integer secondDeptId;

    private String secondDeptName;

    private String professionCode;

    private String profession;

    private Date createTime;
}
