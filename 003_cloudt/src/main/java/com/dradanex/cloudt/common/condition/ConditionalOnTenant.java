package com.dradanex.cloudt.common.condition;

import com.dradanex.cloudt.common.condition.support.OnTenantCondition;
import com.dradanex.cloudt.common.constant.TenantIsolateStrategy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Conditional;

/**
 * 租户条件
 *
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Conditional(OnTenantCondition.class)
public @interface ConditionalOnTenant {

    /**
     * 是否必须启用租户
     */
    boolean enabled() default true;

    /**
     * 满足其一的隔离策略, 为空时不判断
     */
    TenantIsolateStrategy[] isolateStrategy() default {};
}
