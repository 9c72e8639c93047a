/*
 * Saves ExampleDocument rows through the repository and reads them back with JPQL and native SQL.
 * It checks id generation, the tenant filter, the soft-delete clause, the Boolean column and
 * saving new entities held in a HashSet.
 */
package com.dradanex.cloudt.common.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradanex.cloudt.common.constant.TenantConstant;
import com.dradanex.cloudt.example.CloudtExampleApplication;
import com.dradanex.cloudt.example.ExampleDocument;
import com.dradanex.cloudt.example.ExampleDocumentRepository;

import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

/**
 * An entity of the example host saved on PostgreSQL; each test rolls back.
 */
@SpringBootTest(classes = CloudtExampleApplication.class)
@Transactional
class BaseModelJpaTest {

    @Autowired
    ExampleDocumentRepository repository;

    @PersistenceContext
    EntityManager em;

    @Test
    void savedEntitiesGetIdsAndAreScopedByTenantAndSoftDelete() {
        // A clock-based tenant id keeps these rows apart from rows already in the table.
        long tenant = System.nanoTime();
        ExampleDocument kept = repository.save(new ExampleDocument("kept", true, tenant));
        ExampleDocument gone = repository.save(new ExampleDocument("gone", null, tenant));
        // The same data under the next tenant id, which the filter must leave out.
        repository.save(new ExampleDocument("other", true, tenant + 1));
        assertTrue(kept.getId() > 0);
        assertNotEquals(kept.getId(), gone.getId());
        gone.setDeleteFlag(1);
        // Flush writes the delete flag; clear empties the persistence context so the queries below
        // read the database.
        em.flush();
        em.clear();

        em.unwrap(Session.class).enableFilter(TenantConstant.ENTITY_FILTER_NAME).setParameter("tenant_id", tenant);
        // Only "kept" shows: the filter drops the other tenant and the soft-delete clause drops
        // "gone". The native query below ignores both, so it returns both of this tenant's rows,
        // "gone" first by title.
        assertEquals(List.of("kept"), em.createQuery("select d.title from ExampleDocument d", String.class).getResultList());
        // BooleanToIntegerConverter: true is stored as 1, null as 0
        assertEquals(List.of(0, 1), em.createNativeQuery(
                "select published from cloudt_example_document where tenant_id = ?1 order by title")
                .setParameter(1, tenant).getResultList());
    }

    @Test
    void newEntitiesGatheredInASetAreAllSaved() {
        long tenant = System.nanoTime();
        // Neither entity has an id when added to the HashSet. A count of 2 shows the set keeps
        // both and both are saved.
        assertEquals(2, repository.saveAll(new HashSet<>(List.of(
                new ExampleDocument("a", null, tenant), new ExampleDocument("b", null, tenant)))).size());
    }
}
