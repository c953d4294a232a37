/*
 * Describes one spreadsheet row for an easypoi order export. Each annotated field becomes a
 * column, placed by orderNum from 0 to 8 under its header, with the width given where one is set.
 */
package com.tormeria.health.management.server.vo.ml;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

@Data
public class OrderExportExcel {

  @Excel(name = "订单号", orderNum = "0", width = 23)
  private String orderId;

  /**
   * Kept as text, so a payment date has to be turned into a string before it is set here.
   */
  @Excel(name = "付款时间", orderNum = "1", width = 20)
  private String payTime;

  @Excel(name = "就诊患者", orderNum = "2")
  private String patientName;

  @Excel(name = "就诊患者电话", orderNum = "3", width = 20)
  private String patientPhoneNumber;

  @Excel(name = "身份证号", orderNum = "4",width = 23)
  private String patientCerdNo;

  @Excel(name = "责任医师", orderNum = "5")
  private String doctorName;

  @Excel(name = "支付用户手机号", orderNum = "6",width = 18)
  private String payPhoneNumber;

  @Excel(name = "支付金额", orderNum = "7",width = 15)
  private String payAmount;

  @Excel(name = "支付流水号", orderNum = "8",width = 35)
  private String payBillNo;

}
