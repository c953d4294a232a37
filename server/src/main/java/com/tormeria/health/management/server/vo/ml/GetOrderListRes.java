package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

import java.util.List;

/**
 * @Description 管理端订单列表返回类
 */
@Data
public class GetOrderListRes {
  /**
   * 总数
   */
  private Long total;
  /**
   * 订单
   */
  private List<GetOrderListResItem> items;
}
