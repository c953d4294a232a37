/*
 * Maps a ps_patient row holding a patient's name, identity card number and phone. The id uses
 * IdType.INPUT, so MyBatis-Plus generates nothing and the caller must set it before inserting.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 患者信息 ps_patient
 */
@Data
@TableName("ps_patient")
public class PsPatient implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 患者id
     */
    @TableId(type = IdType.INPUT)
    private String id;

    private String patientName;

    /**
     * 身份证号
     */
    private String cardNo;

    private String phone;
}
