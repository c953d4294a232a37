package com.tormeria.health.management.server.common.constant;

/**
 * MMSE项目常量类
 */
public interface MMSEConstants {
  
  /**
   * 分页相关常量
   */
  interface Page {
    /**
     * 最大分页大小
     */
    int MAX_PAGE_SIZE = 100;
    
    /**
     * 默认分页大小
     */
    int DEFAULT_PAGE_SIZE = 20;
    
    /**
     * 默认页码
     */
    int DEFAULT_PAGE_NUM = 1;
  }
  
  /**
   * 量表状态常量
   */
  interface ScaleStatus {
    /**
     * 使用中
     */
    int IN_USE = 2;
    
    /**
     * 已下线
     */
    int OFFLINE = 3;
  }
  
  /**
   * 答案状态常量
   */
  interface AnswerStatus {
    /**
     * 已完成
     */
    int COMPLETED = 1;
    
    /**
     * 未完成
     */
    int INCOMPLETE = 2;
  }
  
  /**
   * 导出相关常量
   */
  interface Export {
    /**
     * 最大单次导出记录数
     */
    int MAX_EXPORT_SIZE = 10000;
    
    /**
     * 分批查询每批处理数量
     */
    int BATCH_SIZE = 1000;
  }
  
  /**
   * 缓存相关常量
   */
  interface Cache {
    /**
     * 量表缓存Key前缀
     */
    String SCALE_CACHE_PREFIX = "mmse_scale:";
    
    /**
     * 缓存过期时间（分钟）
     */
    int CACHE_EXPIRE_MINUTES = 30;
  }
}
