/*
 * Builds a RedissonRedLock that spans every RedissonClient bean. Each client locks the same key,
 * formed by prefixing "RedLock:" to the lock name and passing the result through
 * CacheKeyGenerator. The client list is looked up from the provider on first use and cached, and
 * both getRedLock and isHeldByThread read it through getClients.
 */
package com.dradanex.cloudt.common.util;

import com.dradanex.cloudt.common.config.cache.CacheKeyGenerator;
import com.dradanex.cloudt.common.exception.BusinessException;

import java.util.List;
import java.util.stream.Collectors;

import org.redisson.RedissonRedLock;
import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.ObjectProvider;

/**
 * @description RedLock
 */
public class RedLockUtils {

    private static final String LOCK_PREFIX = "RedLock:";

    private final CacheKeyGenerator keyGenerator;

    private final ObjectProvider<RedissonClient> redissonProvider;

    /**
     * Null until the first call to getClients; after that it holds the same list for the life of
     * the object.
     */
    private List<RedissonClient> clients;

    public RedLockUtils(CacheKeyGenerator keyGenerator,
                        ObjectProvider<RedissonClient> redissonProvider) {
        this.keyGenerator = keyGenerator;
        this.redissonProvider = redissonProvider;
    }

    /**
     * 获取RedLock
     * @param lockName 锁名称
     * @return RedLock
     */
    public RedissonRedLock getRedLock(String lockName){
        // Fails with BusinessException when no RedissonClient bean exists, before any lock is
        // built.
        if(getClients().isEmpty()){
            throw new BusinessException("请确认redisson是否已正确配置");
        }
        // Every client gets the same computed key; for example, lockName "order" becomes
        // computeKey("RedLock:order"). The lock is only built here, so callers must acquire and
        // release it themselves.
        RLock[] locks = getClients().stream().map(
                client -> client.getLock(keyGenerator.computeKey(LOCK_PREFIX + lockName))).toArray(RLock[]::new);
        return new RedissonRedLock(locks);
    }

    /**
     * 所有锁都被指定线程持有时返回true
     * @param lockName 锁名称
     * @param threadId 线程id
     * @return 是否持有
     */
    public boolean isHeldByThread(String lockName, Long threadId){
        // Returns true only if the lock on every client reports that it is held by threadId. With
        // an empty client list, the loop has nothing to check and the method returns true.
        List<Boolean> collect = getClients().stream().map(
                client -> client.getLock(keyGenerator.computeKey(LOCK_PREFIX + lockName)).isHeldByThread(threadId))
                .collect(Collectors.toList());
        for (Boolean flag : collect) {
            if(Boolean.FALSE.equals(flag)){
                return false;
            }
        }
        return true;
    }

    private List<RedissonClient> getClients(){
        // 延迟加载
        if(clients==null){
            // Captures the RedissonClient beans that exist at the first call; the list is not
            // refreshed afterwards.
            clients = redissonProvider.stream().collect(Collectors.toList());
        }
        return clients;
    }
}
