package com.dradanex.cloudt.common.annotation.context.spi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SPI 标识
 *
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Spi {

    /**
     * 主键字段
     */
    String[] primary();

    /**
     * 主键类
     */
    Class<?>[] primaryClass();
}
