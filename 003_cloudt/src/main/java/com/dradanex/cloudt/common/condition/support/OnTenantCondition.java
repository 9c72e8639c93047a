/*
 * Decides whether a bean marked with ConditionalOnTenant may load. When the annotation's enabled
 * attribute is "true", the tenant client class must be on the classpath and the enabled property
 * under the prefix must be "true" (absent counts as "true"). If the annotation lists isolation
 * strategies, the configured isolate-strategy property must equal one of their names.
 */
package com.dradanex.cloudt.common.condition.support;

import com.dradanex.cloudt.common.condition.ConditionalOnTenant;
import com.dradanex.cloudt.common.constant.TenantIsolateStrategy;

import java.util.Collections;
import java.util.Map;

import org.springframework.boot.autoconfigure.condition.ConditionOutcome;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * <p>
 * 描述: 租户条件实现
 * </p>
 *
 **/
public class OnTenantCondition extends AbstractCondition {
    /**
     * Prefix for both properties read here: enabled and isolate-strategy.
     */
    private String tenantPropertyPrefix = "elitesland.tenant.client";

    @Override
    public ConditionOutcome getMatchOutcome(ConditionContext context, AnnotatedTypeMetadata metadata) {
        // 是否启用租户
        Map<String, Object> attributes = metadata.getAnnotationAttributes(ConditionalOnTenant.class.getName());

        // With an empty map the enabled attribute is absent, so the tenant client check is
        // skipped, and the strategies default to an empty array, so the result is a match.
        if (null == attributes) {
            attributes = Collections.emptyMap();
        }

        //必现租户，但无租户的时候返回无效
        if (existsAttribute(attributes, "enabled", "true") && !(this.isPresent("com.dradanex.cloudt.tenant.TenantClient", null) && existsEnvironment(context, tenantPropertyPrefix + ".enabled", "true", "true"))) {
            //没有启用租户
            return ConditionOutcome.noMatch("未启用租户");
        }

        //租户策略
        TenantIsolateStrategy[] strategies = (TenantIsolateStrategy[]) attributes.getOrDefault("isolateStrategy", new TenantIsolateStrategy[]{});

        // An empty strategy list places no limit on the configured strategy.
        if (strategies.length > 0) {
            // 当前隔离策略，默认为NONE，不匹配，则无效
            String strategy = context.getEnvironment().getProperty(tenantPropertyPrefix + ".isolate-strategy", TenantIsolateStrategy.NONE.name());

            boolean match = false;

            for (TenantIsolateStrategy s : strategies) {
                // The comparison is exact and case-sensitive; with the property unset the value is
                // "NONE", so listing NONE matches an unconfigured application.
                if (s.name().equals(strategy)) {
                    match = true;
                    break;
                }
            }

            if (!match) {
                // Reached when the configured strategy equals none of the listed names.
                return ConditionOutcome.noMatch("租户的隔离策略不满足");
            }
        }

        // 满足条件
        return ConditionOutcome.match();
    }
}
