/*
 * main starts the context and walks through the library's features in order. It reports whether
 * RedisUtils was registered, takes and releases a red lock, and saves documents for two tenants.
 * It then soft-deletes one, reads the visible titles under the tenant filter inside a transaction,
 * prints the stored Boolean column and deletes the rows it made. The two beans supply what the
 * library's Redis helpers need: a Redisson client on the same server as Spring's Redis settings,
 * and a key prefix.
 */
package com.dradanex.cloudt.example;

import com.dradanex.cloudt.common.config.cache.CacheKeyGenerator;
import com.dradanex.cloudt.common.constant.TenantConstant;
import com.dradanex.cloudt.common.util.RedLockUtils;
import com.dradanex.cloudt.common.util.RedisUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.Session;
import org.redisson.Redisson;
import org.redisson.RedissonRedLock;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisProperties;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.orm.jpa.SharedEntityManagerCreator;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Example host: a Spring Boot application that loads the library's auto-configuration
 * (META-INF/spring.factories) against the local Redis and PostgreSQL (settings in
 * src/test/resources/application.properties, overridable by -Dspring.redis.host=..., SPRING_DATASOURCE_URL, ...).
 * It takes a red lock and saves tenant-scoped, soft-deletable entities.
 */
@SpringBootApplication
public class CloudtExampleApplication {

    /**
     * The RedissonClient the red lock spans; the library expects the host to configure Redisson.
     */
    @Bean(destroyMethod = "shutdown")
    public RedissonClient redissonClient(RedisProperties redis) {
        Config config = new Config();
        // Uses the host and port from Spring's Redis properties, so the red lock and RedisTemplate
        // reach the same server.
        config.useSingleServer().setAddress("redis://" + redis.getHost() + ":" + redis.getPort());
        return Redisson.create(config);
    }

    /**
     * The host's own cache key generator, which the library's Redis helpers wait for.
     */
    @Bean
    public CacheKeyGenerator cacheKeyGenerator() {
        // Prefixes every raw key, so RedLock:x becomes cloudt_example:RedLock:x.
        return rawKey -> "cloudt_example:" + rawKey;
    }

    public static void main(String[] args) throws InterruptedException {
        // Closing the context at the end also shuts down the Redisson client through its destroy
        // method.
        try (ConfigurableApplicationContext context = SpringApplication.run(CloudtExampleApplication.class, args)) {
            // getIfAvailable gives null when the bean is missing, so this prints false instead of
            // failing.
            System.out.println("RedisUtils registered: " + (context.getBeanProvider(RedisUtils.class).getIfAvailable() != null));
            RedLockUtils redLockUtils = context.getBean(RedLockUtils.class);
            String lockName = "example-" + System.currentTimeMillis();
            RedissonRedLock lock = redLockUtils.getRedLock(lockName);
            System.out.println("red lock " + lockName + " taken: " + lock.tryLock(5, 30, TimeUnit.SECONDS));
            System.out.println("held by this thread: " + redLockUtils.isHeldByThread(lockName, Thread.currentThread().getId()));
            lock.unlock();
            System.out.println("held after unlock: " + redLockUtils.isHeldByThread(lockName, Thread.currentThread().getId()));

            ExampleDocumentRepository repository = context.getBean(ExampleDocumentRepository.class);
            // A shared EntityManager joins whatever transaction is active, so the filter enabled
            // inside tx.execute applies to that transaction's session.
            EntityManager em = SharedEntityManagerCreator.createSharedEntityManager(context.getBean(EntityManagerFactory.class));
            TransactionTemplate tx = context.getBean(TransactionTemplate.class);
            long tenantA = System.currentTimeMillis();
            long tenantB = tenantA + 1;
            ExampleDocument kept = repository.save(new ExampleDocument("kept", true, tenantA));
            ExampleDocument removed = repository.save(new ExampleDocument("removed", false, tenantA));
            repository.save(new ExampleDocument("other tenant", true, tenantB));
            System.out.println("saved ids from IdGenerator: " + kept.getId() + ", " + removed.getId());
            // removed is detached once save returns, so the new flag is written only by the save
            // that follows.
            removed.setDeleteFlag(1);
            repository.save(removed);

            List<String> visible = tx.execute(status -> {
                // Filters are per session, so the filter is enabled in the same transaction that
                // runs the query. The result is [kept]: the other tenant is filtered out and
                // removed is hidden by the soft-delete clause.
                em.unwrap(Session.class).enableFilter(TenantConstant.ENTITY_FILTER_NAME).setParameter("tenant_id", tenantA);
                return em.createQuery("select d.title from ExampleDocument d", String.class).getResultList();
            });
            System.out.println("tenant " + tenantA + " sees (soft-deleted row hidden): " + visible);
            // Native SQL reads the raw column, showing the stored value, 1 for true.
            System.out.println("published column stored as: " + em.createNativeQuery(
                    "select published from cloudt_example_document where id = ?1").setParameter(1, kept.getId()).getSingleResult());

            // executeUpdate needs a transaction. The native delete also removes the soft-deleted
            // row, so all three rows go.
            int deleted = tx.execute(status -> em.createNativeQuery("delete from cloudt_example_document where tenant_id in (?1, ?2)")
                    .setParameter(1, tenantA).setParameter(2, tenantB).executeUpdate());
            System.out.println("cleaned up rows: " + deleted);
        }
    }
}
