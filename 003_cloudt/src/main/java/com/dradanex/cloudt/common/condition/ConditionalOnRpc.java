package com.dradanex.cloudt.common.condition;

import com.dradanex.cloudt.common.condition.support.OnRpcCondition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Conditional;

/**
 * 启用RPC（Dubbo或OpenFeign）时生效
 *
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Conditional(OnRpcCondition.class)
public @interface ConditionalOnRpc {

    /**
     * 是否必须启用dubbo
     */
    boolean requiredDubbo() default false;

    /**
     * 是否必须启用OpenFeign
     */
    boolean requiredOpenFeign() default false;
}
