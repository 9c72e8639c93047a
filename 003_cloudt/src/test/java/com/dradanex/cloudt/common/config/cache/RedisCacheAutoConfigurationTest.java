/*
 * Loads the Redis auto-configurations with and without a RedisTemplate and a CacheKeyGenerator to
 * see which helper beans appear.
 */
package com.dradanex.cloudt.common.config.cache;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dradanex.cloudt.common.exception.BusinessException;
import com.dradanex.cloudt.common.util.RedLockUtils;
import com.dradanex.cloudt.common.util.RedisUtils;
import com.dradanex.cloudt.context.redis.CloudtRedisAutoConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class RedisCacheAutoConfigurationTest {

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(CloudtRedisAutoConfiguration.class, RedisCacheAutoConfiguration.class));

    @Test
    void beansFollowRedisTemplateAndKeyGeneratorAndLockNeedsRedisson() {
        ApplicationContextRunner withRedis = runner.withConfiguration(AutoConfigurations.of(RedisAutoConfiguration.class));
        // With both beans present, RedisUtils and RedLockUtils exist, but asking for a red lock
        // throws, since no RedissonClient is configured.
        withRedis.withBean(CacheKeyGenerator.class, () -> rawKey -> "own:" + rawKey).run(context -> {
            assertThat(context).hasSingleBean(RedisUtils.class).hasSingleBean(RedLockUtils.class);
            assertThrows(BusinessException.class, () -> context.getBean(RedLockUtils.class).getRedLock("x"));
        });
        // Without a key generator, neither helper is registered.
        withRedis.run(context -> assertThat(context).doesNotHaveBean(RedisUtils.class).doesNotHaveBean(RedLockUtils.class));
        // Without Spring Boot's Redis auto-configuration there is no RedisTemplate, so RedisUtils
        // is missing. RedLockUtils still appears with only the key generator.
        runner.withBean(CacheKeyGenerator.class, () -> rawKey -> "own:" + rawKey).run(context -> {
            assertThat(context).doesNotHaveBean(RedisUtils.class).hasSingleBean(RedLockUtils.class);
        });
    }
}
