/*
 * Row of mmse_answer_record: one patient's answers to an MMSE scale, stored as JSON text along
 * with extra field values. It also holds the total score, result, completion status, doctor, order
 * and times.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * MMSE量表答题记录
 */
@Data
@TableName("mmse_answer_record")
public class MMSEAnswerRecordEntity {

    /**
     * The database fills in this auto-increment id on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "应用编码")
    private String appCode;

    @ApiModelProperty(value = "量表ID")
    private Long scaleId;

    @ApiModelProperty(value = "量表名称")
    private String scaleName;

    @ApiModelProperty(value = "患者ID")
    private String patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * Answers and extra field values are JSON strings, so their shape is not checked by this
     * entity.
     */
    @ApiModelProperty(value = "答题内容JSON")
    private String answersJson;

    @ApiModelProperty(value = "额外填写项值JSON")
    private String extraFieldsValues;

    @ApiModelProperty(value = "总分")
    private Integer totalScore;

    @ApiModelProperty(value = "评估结果")
    private String assessmentResult;

    /**
     * 1 is completed and 2 is incomplete.
     */
    @ApiModelProperty(value = "状态：1-已完成，2-未完成")
    private Integer status;

    @ApiModelProperty(value = "对话医生ID")
    private String doctorId;

    @ApiModelProperty(value = "订单ID")
    private String orderId;

    @ApiModelProperty(value = "提交时间")
    private Date submitTime;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "逻辑删除：0-未删除，1-已删除")
    @TableLogic
    private Integer deleted;
}
