/*
 * Takes a real red lock on the running Redis and checks which thread holds it, which Redis key
 * backs it, and that unlocking frees it.
 */
package com.dradanex.cloudt.common.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradanex.cloudt.example.CloudtExampleApplication;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.redisson.RedissonRedLock;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The library's auto-configuration loaded by a Spring Boot application against the local Redis.
 */
@SpringBootTest(classes = CloudtExampleApplication.class)
class RedLockUtilsTest {

    @Autowired
    RedisUtils redisUtils;

    @Autowired
    RedLockUtils redLockUtils;

    @Autowired
    RedissonClient redisson;

    @Test
    void redLockIsTakenHeldByItsThreadAndReleased() throws InterruptedException {
        assertNotNull(redisUtils);
        // A random name keeps separate runs from contending for the same lock.
        String name = "test-" + UUID.randomUUID();
        long me = Thread.currentThread().getId();
        RedissonRedLock lock = redLockUtils.getRedLock(name);
        // Waits up to 5 seconds for the lock and holds the lease for 30.
        assertTrue(lock.tryLock(5, 30, TimeUnit.SECONDS));
        try {
            assertTrue(redLockUtils.isHeldByThread(name, me));
            assertFalse(redLockUtils.isHeldByThread(name, me + 1));
            // The example's key generator puts "cloudt_example:" before the raw key "RedLock:" +
            // name, so this is the Redis key behind the lock.
            assertTrue(redisson.getLock("cloudt_example:RedLock:" + name).isLocked());
        } finally {
            // Unlocking in finally keeps a failed assertion from leaving the lock held until the
            // lease ends.
            lock.unlock();
        }
        assertFalse(redLockUtils.isHeldByThread(name, me));
    }
}
