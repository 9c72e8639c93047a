package com.dradanex.cloudt.common.config.cache;

import org.springframework.lang.NonNull;

/**
 * @description 缓存Key生成器
 */
public interface CacheKeyGenerator {

    /**
     * 计算缓存key
     * @param rawKey 原始key
     * @return 最终key
     */
    @NonNull
    String computeKey(@NonNull String rawKey);
}
