/*
 * Marks a type for SPI service registration and carries its settings: the bean name, the primary
 * key fields and classes, uniqueness and required flags, whether to throw when no instance exists,
 * and which instance strategy to use, given by class or by bean name. Two built-in strategies are
 * nested here. The default one keeps every candidate sorted by order. The config-file one first
 * keeps only candidates loaded from configuration, then sorts them the same way.
 */
package com.dradanex.cloudt.common.annotation.context.spi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * SPI 服务注册
 *
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SpiService {

    /**
     * beanName 指定注册名称
     */
    String beanName() default "";

    /**
     * 主键字段
     */
    String[] primary() default {};

    /**
     * 主键类
     */
    Class<?>[] primaryClass() default {};

    /**
     * 主键是否指定唯一
     */
    boolean primaryUnique() default true;

    /**
     * 主键是否必传; 查找时
     */
    boolean primaryRequired() default false;

    /**
     * 无实例时, 是否抛出异常
     */
    boolean throwExceptionOnNoInstance() default false;

    /**
     * 实例选择策略
     */
    Class<? extends InstanceStrategy> instanceStrategy() default DefaultInstanceStrategy.class;

    /**
     * 实例选择策略的 bean 名称
     */
    String instanceStrategyName() default "";

    /**
     * 默认实现策略
     */
    class DefaultInstanceStrategy implements InstanceStrategy {

        @Override
        public <T> List<T> choose(List<InstanceWrapper<T>> instances) {
            // CollectionUtils.isEmpty covers both null and empty input, so either one gives an
            // immutable empty list instead of an exception.
            if (CollectionUtils.isEmpty(instances)) {
                return Collections.emptyList();
            }

            // Stream sorting of a list is stable, so equal orders keep their input order; for
            // example, A(5), B(1), C(5) comes out as B, A, C.
            return instances.stream()
                    .sorted(Comparator.comparingInt(InstanceWrapper::getOrder))
                    .map(InstanceWrapper::getInstance)
                    .collect(Collectors.toList());
        }
    }

    /**
     * 取设置文件中的配置
     */
    class ConfigFileInstanceStrategy implements InstanceStrategy {

        @Override
        public <T> List<T> choose(List<InstanceWrapper<T>> instances) {
            if (CollectionUtils.isEmpty(instances)) {
                return Collections.emptyList();
            }

            // Filtering runs before sorting, so candidates not from a config file are dropped
            // whatever their order; for example, A(1, not config) and B(3, config) give just B,
            // and if no candidate is from a config file the result is empty.
            return instances.stream()
                    .filter(InstanceWrapper::isConfigFile)
                    .sorted(Comparator.comparingInt(InstanceWrapper::getOrder))
                    .map(InstanceWrapper::getInstance)
                    .collect(Collectors.toList());
        }
    }
}
