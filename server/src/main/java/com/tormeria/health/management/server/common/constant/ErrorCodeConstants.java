package com.tormeria.health.management.server.common.constant;

/**
 * 错误码常量类
 */
public interface ErrorCodeConstants {
  
  /**
   * 参数错误
   */
  int PARAM_ERROR = 10006;
  
  /**
   * 系统错误
   */
  int SYSTEM_ERROR = 10007;
  
  /**
   * 量表名称已存在
   */
  int SCALE_NAME_EXISTS = 10001;
  
  /**
   * 量表不存在
   */
  int SCALE_NOT_EXISTS = 10002;
  
  /**
   * 文件类型不支持
   */
  int FILE_TYPE_NOT_SUPPORTED = 10003;
  
  /**
   * 文件大小超过限制
   */
  int FILE_SIZE_EXCEEDED = 10004;
  
  /**
   * 文件上传失败
   */
  int UPLOAD_FAILED = 10005;
}
