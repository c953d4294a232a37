/*
 * Maps one row of the threshold_patient_data table through MyBatis-Plus: one indicator value a
 * patient submitted, with its indicator and parent ids, upload date and day label, patient details
 * and two confirmation flags. Lombok generates the accessors, and Serializable lets Java
 * serialization carry it.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel("阈值管理患者提交数据")
@TableName("threshold_patient_data")
public class ThresholdPatientDataEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key by auto-increment, so id should be left null when inserting.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    private Date createTime; //创建时间

    private Date updateTime; //更新时间

    private Date quotaTime; //上传数据日期

    private String quotaDay; //日期例如：day1

    /**
     * 指标id
     */
    private Integer quotaId;

    /**
     * 指标父id
     */
    private Integer quotaParentId;

    /**
     * 上传数据的值
     */
    private String quotaValue;

    /**
     * 是否删除 0=删除 1=正常
     */
    private Integer status;

    private String appCode; //appCode

    private String organId; //机构id

    private String cardNo; //就诊卡

    private String patientId; //患者id

    private String patientName; //患者姓名

    private Integer patientSex; //患者性别

    private Integer patientAge; //患者年龄

    private String patientPhone; //患者手机号

    private Integer appStatus; //app是否确认 0：未确认  1：已确认

    /**
     * Together with appStatus, this records two separate acknowledgements of the same submitted
     * value.
     */
    private Integer comStatus; //下位机是否已经发送数据 0：未发送  1：已发送
    /**
     * 唯一标识符 和userId相关
     */
    private String uuid;

}
