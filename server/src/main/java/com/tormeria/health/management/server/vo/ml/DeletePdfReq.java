package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @Description 删除pdf报告请求类
 */
@Data
public class DeletePdfReq {
  /**
   * 报告id
   */
  @NotNull(message = "报告id不能为空")
  private Long id;
}
