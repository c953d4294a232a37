/*
 * Gathers service package, servicer, hospital and department, patient, payment and refund fields
 * in one flat record with no logic or validation. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString over every field, so patient identity and phone values appear in
 * toString output.
 */
package com.tormeria.health.management.server.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 服务包订单实体类
 */
@Data
public class ServicepkgOrderEntity {

    private Long id;

    private String servicepkgName;

    private Long servicepkgId;

    private Long servicepkgCategoryId;

    private String servicepkgCategoryName;

    private String label;

    private String description;

    private String imageUrl;

    private String servicerId;

    private String servicerName;

    private String servicerTitle;

    private String hospitalId;

    private String hospitalName;

    /** 医院电话（线下服务订单详情读取） */
    private String hospitalPhone;

    private String servicerImageUrl;

    private String firstDeptId;

    private String firstDeptName;

    private String secondDeptId;

    private String secondDeptName;

    private String hospitalDeptId;

    private String hospitalDeptName;

    /**
     * Money fields are BigDecimal while additionRatio is a Double, so any arithmetic combining
     * them needs an explicit conversion.
     */
    private BigDecimal basicAmount;

    private Double additionRatio;

    private BigDecimal amount;

    private Integer validPeriod;

    private String validPeriodUnit;

    private Integer needMedicalRecord;

    private Long medicalRecordId;

    private String introduce;

    private String userId;

    private String patientId;

    private String patientName;

    private String patientIdCard;

    private String patietnCardNo;

    private String patietnCardNoType;

    private String patientPhone;

    private String orderSeq;

    /**
     * Integer wrappers leave unset values as null rather than zero, and unboxing a null throws
     * NullPointerException.
     */
    private Integer orderStatus;

    private String payMethod;

    private BigDecimal dealMoney;

    private String dealSeq;

    /**
     * java.util.Date is mutable, and the generated getters and setters pass the same instance
     * through, so changing a returned Date changes this entity.
     */
    private Date payTime;

    private String productName;

    private String merchantName;

    private String merchantSeq;

    private String payBillNo;

    private Date refundTime;

    private BigDecimal refundMoney;

    private String refundReason;

    private String refundBillNo;

    private Integer status;

    private Date createTime;

    private Date updateTime;

    private Integer refundOperator;

    private String appCode;

    private String servicepkgBgpUrl;

    private String channelCode;

    private String payBillId;

    private String refundBillId;

}
