package com.tormeria.health.management.server.util.dbutils.annotations;

import com.tormeria.health.management.server.common.enums.DesensitionType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 脱敏字段
 **/
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DesensitizationFiled {

    /**
     * 脱敏类型
     * */
    DesensitionType type();

    /**
     * 脱敏附加参数
     * */
    String[] attach() default "";
}
