/*
 * Registers RedisUtils and RedLockUtils beans for cache access and distributed locking. It runs
 * only when RedisTemplate and the named redis configuration class are on the classpath, and after
 * the redis and Redisson configurations have been processed. Both beans get the same
 * CacheKeyGenerator bean, so keys built by either one are derived in the same way.
 */
package com.dradanex.cloudt.common.config.cache;

import com.dradanex.cloudt.common.util.RedLockUtils;
import com.dradanex.cloudt.common.util.RedisUtils;

import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * @description redis缓存配置
 */
@ConditionalOnClass(name = "com.dradanex.cloudt.context.redis.CloudtRedisAutoConfiguration", value = RedisTemplate.class)
@AutoConfigureAfter(name = {
        "com.dradanex.cloudt.context.redis.CloudtRedisAutoConfiguration",
        "com.dradanex.cloudt.context.redis.redisson.RedissonCustomAutoConfiguration"
})
public class RedisCacheAutoConfiguration {

    // Requires both a RedisTemplate bean and a CacheKeyGenerator bean; if either is absent, no
    // RedisUtils bean is created here.
    @Bean
    @ConditionalOnBean({RedisTemplate.class, CacheKeyGenerator.class})
    public RedisUtils redisUtils(RedisTemplate<Object, Object> redisTemplate,
                                 CacheKeyGenerator cacheKeyGenerator) {
        return new RedisUtils(redisTemplate, cacheKeyGenerator);
    }

    // Redisson clients are passed as an ObjectProvider, so startup does not require any
    // RedissonClient bean; the missing-client case only surfaces when the first lock is requested.
    @Bean
    @ConditionalOnBean(CacheKeyGenerator.class)
    public RedLockUtils redLockUtils(CacheKeyGenerator cacheKeyGenerator,
                                     ObjectProvider<RedissonClient> redissonProvider) {
        return new RedLockUtils(cacheKeyGenerator, redissonProvider);
    }
}
