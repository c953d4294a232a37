package com.tormeria.health.management.server.vo.ml;

import com.tormeria.health.management.server.vo.ml.model.PackageEntity;
import lombok.Data;

import java.util.List;

/**
 * @Description 套餐查询返回类
 */
@Data
public class QueryOrderVoRes {
  /**
   * 套餐
   */
  private List<PackageEntity> item;
}
