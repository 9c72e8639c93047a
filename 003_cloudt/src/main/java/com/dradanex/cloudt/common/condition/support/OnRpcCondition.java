/*
 * Decides whether a bean marked with ConditionalOnRpc may load, based on whether Dubbo or
 * OpenFeign is available. Attributes requiredDubbo and requiredOpenFeign make a specific framework
 * mandatory; otherwise either framework is enough. Dubbo counts as available when its bootstrap
 * class is on the classpath and dubbo.enabled is unset, blank or "true"; OpenFeign counts when its
 * FeignClient annotation class is on the classpath.
 */
package com.dradanex.cloudt.common.condition.support;

import com.dradanex.cloudt.common.condition.ConditionalOnRpc;

import java.util.Collections;
import java.util.Map;

import org.springframework.boot.autoconfigure.condition.ConditionOutcome;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 描述: RPC条件实现类
 * </p>
 *
 **/
public class OnRpcCondition extends AbstractCondition {

    /**
     * 真
     */
    private static final String TRUE_VALUE = "true";

    @Override
    public ConditionOutcome getMatchOutcome(ConditionContext context, AnnotatedTypeMetadata metadata) {
        // Null when the annotation is not present, and an empty map makes both required checks
        // below false.
        Map<String, Object> attributes = metadata.getAnnotationAttributes(ConditionalOnRpc.class.getName());

        if (null == attributes) {
            attributes = Collections.emptyMap();
        }

        // existsAttribute compares the attribute's toString with "true", so a Boolean true
        // attribute satisfies it.
        boolean hasDubbo = isDubboEnabled(context);
        //必现DUBBO，但无DUBBO的时候返回无效
        if (!hasDubbo && existsAttribute(attributes, "requiredDubbo", TRUE_VALUE)) {
            //没有启用dubbo
            return ConditionOutcome.noMatch("未启用dubbo");
        }

        // Example: Dubbo present, OpenFeign absent and requiredOpenFeign true gives noMatch here
        // even though Dubbo alone would pass the final check.
        boolean hasFeign = isOpenFeignEnabled(context);
        //必现OPENFIGN，但无OPENFEIGN的时候返回无效
        if (!hasFeign && existsAttribute(attributes, "requiredOpenFeign", TRUE_VALUE)) {
            //没有启用OpenFeign
            return ConditionOutcome.noMatch("未启用OpenFeign");
        }

        // 既无DUBBO也无OPENFIGN则无效
        if (!(hasDubbo || hasFeign)) {
            // Reached only when neither framework is available and nothing was required.
            return ConditionOutcome.noMatch("未启用RPC");
        }

        //启用DUBBO或OPENFIGN时候有效
        return ConditionOutcome.match();
    }

    /**
     * 是否启用DUBBO
     *
     * @param context 环境
     */
    private boolean isDubboEnabled(ConditionContext context) {
        // Checked first so a missing Dubbo class disables it whatever the property says.
        if (!this.isPresent("org.apache.dubbo.config.bootstrap.DubboBootstrap", null)) {
            return false;
        }

        String value = context.getEnvironment().getProperty("dubbo.enabled");
        // Unset or blank means enabled; otherwise only "true" in any letter case enables it, so
        // "FALSE" or "off" disable Dubbo.
        return !StringUtils.hasText(value) || value.equalsIgnoreCase("true");
    }

    /**
     * 是否启用OpenFeign
     *
     * @param context 环境
     */
    private boolean isOpenFeignEnabled(ConditionContext context) {
        // No property is consulted; classpath presence alone decides.
        return this.isPresent("org.springframework.cloud.openfeign.FeignClient", null);
    }
}
