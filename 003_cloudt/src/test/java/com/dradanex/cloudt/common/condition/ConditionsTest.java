/*
 * Runs a context with four conditional String beans to check when the tenant and RPC conditions
 * match, based on property values and on what is on the classpath.
 */
package com.dradanex.cloudt.common.condition;

import static org.assertj.core.api.Assertions.assertThat;

import com.dradanex.cloudt.common.constant.TenantIsolateStrategy;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

class ConditionsTest {

    @Configuration(proxyBeanMethods = false)
    static class Beans {
        /**
         * Matches only when the configured isolate strategy is FIELD or SCHEMA; enabled = false
         * means tenancy need not be enabled.
         */
        @Bean
        @ConditionalOnTenant(enabled = false, isolateStrategy = {TenantIsolateStrategy.FIELD, TenantIsolateStrategy.SCHEMA})
        String fieldOrSchema() {
            return "fieldOrSchema";
        }

        @Bean
        @ConditionalOnTenant(enabled = false)
        String anyTenancy() {
            return "anyTenancy";
        }

        @Bean
        @ConditionalOnTenant
        String tenantRequired() {
            return "tenantRequired";
        }

        @Bean
        @ConditionalOnRpc
        String rpc() {
            return "rpc";
        }
    }

    /**
     * Each withPropertyValues call returns a new runner, so the three runs share no properties.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(Beans.class);

    @Test
    void tenantAndRpcConditionsDecideFromPropertiesAndClasspath() {
        runner.withPropertyValues("elitesland.tenant.client.enabled=true", "elitesland.tenant.client.isolate-strategy=FIELD")
                .run(context -> assertThat(context).hasBean("fieldOrSchema").hasBean("anyTenancy")
                        // TenantClient, Dubbo and OpenFeign are not on the classpath
                        .doesNotHaveBean("tenantRequired").doesNotHaveBean("rpc"));
        // Lowercase field does not match FIELD, so only the bean without a strategy list remains.
        runner.withPropertyValues("elitesland.tenant.client.isolate-strategy=field")
                .run(context -> assertThat(context).doesNotHaveBean("fieldOrSchema").hasBean("anyTenancy"));
        // With no strategy set, the bean that lists strategies is not created.
        runner.run(context -> assertThat(context).doesNotHaveBean("fieldOrSchema"));
    }
}
