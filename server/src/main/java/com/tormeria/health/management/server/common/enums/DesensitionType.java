package com.tormeria.health.management.server.common.enums;

/**
 * 脱敏类型（@DesensitizationFiled 的 type；尚无字段使用脱敏，故未定义取值）
 */
public enum DesensitionType {
}
