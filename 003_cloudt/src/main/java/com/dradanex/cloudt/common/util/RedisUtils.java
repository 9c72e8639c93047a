/*
 * Keeps the RedisTemplate and CacheKeyGenerator it is built with. The auto-configuration tests
 * show it is registered only when beans of both types exist.
 */
package com.dradanex.cloudt.common.util;

import com.dradanex.cloudt.common.config.cache.CacheKeyGenerator;

import org.springframework.data.redis.core.RedisTemplate;

/**
 * @description redis工具类
 */
public class RedisUtils {

    private final RedisTemplate<Object, Object> redisTemplate;

    private final CacheKeyGenerator cacheKeyGenerator;

    public RedisUtils(RedisTemplate<Object, Object> redisTemplate, CacheKeyGenerator cacheKeyGenerator) {
        this.redisTemplate = redisTemplate;
        this.cacheKeyGenerator = cacheKeyGenerator;
    }
}
