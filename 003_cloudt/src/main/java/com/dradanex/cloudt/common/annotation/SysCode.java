package com.dradanex.cloudt.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 系统字典数据转换<p/>
 * 未指定 nameField 时，默认解析为当前字段名称+Name，如status，解析后为statusName
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SysCode {

    /**
     * 系统 code
     */
    String sys() default "";

    /**
     * 模块 code
     */
    String mod();

    /**
     * 名称字段
     */
    String nameField() default "";
}
