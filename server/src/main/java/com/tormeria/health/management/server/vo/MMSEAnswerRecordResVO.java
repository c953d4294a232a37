/*
 * One MMSE answer record, shared by the list API and EasyPoi Excel export; only fields marked
 * @Excel become columns, so scaleId, doctorId and orderId appear only in JSON.
 */
package com.tormeria.health.management.server.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * MMSE答题记录（列表与导出共用）
 */
@Data
@ApiModel("MMSE答题记录响应")
public class MMSEAnswerRecordResVO {

    /**
     * orderNum fixes each column's position, running from 0 through 7 across the class.
     */
    @ApiModelProperty("记录ID")
    @Excel(name = "记录ID", orderNum = "0", width = 12)
    private Long id;

    @ApiModelProperty("量表ID")
    private Long scaleId;

    @ApiModelProperty("量表名称")
    @Excel(name = "量表名称", orderNum = "1", width = 25)
    private String scaleName;

    @ApiModelProperty("患者ID")
    @Excel(name = "患者ID", orderNum = "2", width = 25)
    private String patientId;

    @ApiModelProperty("患者姓名")
    @Excel(name = "患者姓名", orderNum = "3", width = 15)
    private String patientName;

    @ApiModelProperty("总分")
    @Excel(name = "总分", orderNum = "4", width = 10)
    private Integer totalScore;

    @ApiModelProperty("评估结果")
    @Excel(name = "评估结果", orderNum = "5", width = 20)
    private String assessmentResult;

    /**
     * The format pattern writes the date and time to the second in the sheet, independent of JSON
     * formatting.
     */
    @ApiModelProperty("提交时间")
    @Excel(name = "提交时间", orderNum = "6", width = 22, format = "yyyy-MM-dd HH:mm:ss")
    private Date submitTime;

    /**
     * On export, replace turns 1 into 已完成 and 2 into 未完成.
     */
    @ApiModelProperty("状态：1-已完成，2-未完成")
    @Excel(name = "状态", orderNum = "7", replace = {"已完成_1", "未完成_2"})
    private Integer status;

    @ApiModelProperty("对话医生ID")
    private String doctorId;

    @ApiModelProperty("订单ID")
    private String orderId;
}
