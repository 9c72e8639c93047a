package com.dradanex.cloudt.context.redis;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * @description Cloudt redis自动配置
 * <p>
 * Runs after Spring Boot's RedisAutoConfiguration (which gives the RedisTemplate), so
 * RedisCacheAutoConfiguration, which runs after this class, finds it. The CacheKeyGenerator that
 * RedisCacheAutoConfiguration waits for is the application's own bean.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnClass(RedisTemplate.class)
@AutoConfigureAfter(RedisAutoConfiguration.class)
public class CloudtRedisAutoConfiguration {
}
