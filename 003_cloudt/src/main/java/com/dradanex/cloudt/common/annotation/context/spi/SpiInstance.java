package com.dradanex.cloudt.common.annotation.context.spi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义SPI 标识
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SpiInstance {

    /**
     * 标签列表, 与 {@link Spi#primary()}、{@link Spi#primaryClass()} 关联
     *
     * @return 标签列表
     */
    String[] tags();
}
