/*
 * Maps one row of the service_merchant_config table through MyBatis-Plus, with Lombok's @Data
 * generating the accessors, equals, hashCode and toString. The string key xId is filled by
 * MyBatis-Plus's ID_WORKER_STR generator on insert when left null. Each row ties a merchant number
 * and app code to an organisation, a business system and an applying user's id, key and name.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import lombok.Data;

import java.util.Date;

/**
 * <p>
 * 业务应用配置表
 * </p>
 */
@Data
@ApiModel(value="业务应用配置表")
@TableName("service_merchant_config")
public class ServiceMerchantConfigEntity {

    private static final long serialVersionUID=1L;

    /**
     * 主键
     */
    @TableId(type = IdType.ID_WORKER_STR)
    private String xId;

    /**
     * 创建时间
     */
    private Date xCreateTime;

    /**
     * 更新时间
     */
    private Date xUpdateTime;

    /**
     * 备注
     */
    private String xRemark;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 商户号
     */
    private String merchantSeq;

    /**
     * AppCode
     */
    private String appCode;

    /**
     * 机构名称
     */
    private String organName;

    /**
     * 业务系统
     */
    private String bizSysSeq;

    /**
     * 机构ID
     */
    private String organId;

    /**
     * 接入申请用户Id
     */
    private String applyId;

    /**
     * 接入申请用户密钥
     */
    private String applyKey;

    /**
     * 接入申请用户名
     */
    private String applyName;

}
