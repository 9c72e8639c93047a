package com.dradanex.cloudt.context.redis;

import com.dradanex.cloudt.common.config.cache.CacheKeyGenerator;
import com.dradanex.cloudt.common.constant.CacheKey;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * @description Cloudt redis自动配置
 * <p>
 * Runs after Spring Boot's RedisAutoConfiguration (which gives the RedisTemplate) and, when the
 * application has none of its own, supplies the CacheKeyGenerator that RedisCacheAutoConfiguration
 * waits for.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnClass(RedisTemplate.class)
@AutoConfigureAfter(RedisAutoConfiguration.class)
public class CloudtRedisAutoConfiguration {

    /**
     * 默认缓存Key生成器: 以默认前缀区分, 如 "RedLock:a" 生成 "tenant_default:RedLock:a"
     */
    @Bean
    @ConditionalOnMissingBean
    public CacheKeyGenerator cacheKeyGenerator() {
        return rawKey -> CacheKey.PREFIX_DEFAULT + ":" + rawKey;
    }
}
