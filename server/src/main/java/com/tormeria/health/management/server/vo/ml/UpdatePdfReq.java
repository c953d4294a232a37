package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @Description 上传pdf报告请求类
 */
@Data
public class UpdatePdfReq {
  /**
   * 订单id
   */
  @NotBlank(message = "订单id不能为空")
  private String orderId;
  /**
   * 报告名称
   */
  private String pdfName;
  /**
   * 报告地址
   */
  @NotBlank(message = "报告地址不能为空")
  private String pdfUrl;
}
