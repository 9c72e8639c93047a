/*
 * Tests two things. The first is the sequence name that ORMSequenceGenerator derives from
 * generator parameters, using a Hibernate service registry built from the PostgreSQL settings in
 * Databases. The second is the pool of loaded entities that ORMInterceptor keeps and answers
 * getEntity from.
 */
package org.orm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Collections;
import java.util.Properties;

import org.hibernate.EmptyInterceptor;
import org.hibernate.boot.model.relational.QualifiedName;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.engine.jdbc.env.spi.JdbcEnvironment;
import org.hibernate.id.PersistentIdentifierGenerator;
import org.junit.jupiter.api.Test;
import org.orm.example.Databases;

/**
 * ORMSequenceGenerator's sequence naming and ORMInterceptor's entity pool.
 */
class InterceptorAndGeneratorTest {

    @Test
    void sequenceNameFromTableOrParameter() {
        StandardServiceRegistry registry = new StandardServiceRegistryBuilder().applySettings(Databases.postgres()).build();
        try {
            JdbcEnvironment env = registry.getService(JdbcEnvironment.class);
            Properties params = new Properties();
            // A table name with a space plus schema "app" is expected to give
            // "app.seq_order_item": "seq_" is prefixed and the space becomes an underscore.
            params.setProperty("target_table", "order item");
            params.setProperty(PersistentIdentifierGenerator.SCHEMA, "app");
            QualifiedName derived = new ORMSequenceGenerator().determineSequenceName(params, env.getDialect(), env);
            assertEquals("app.seq_order_item", derived.getSchemaName() + "." + derived.getObjectName());

            // With "sequence" set and the SEQUENCE_PARAM entry removed, the given name is expected
            // unchanged as "my_seq".
            params.setProperty("sequence", "my_seq");
            params.remove(ORMSequenceGenerator.SEQUENCE_PARAM);
            QualifiedName named = new ORMSequenceGenerator().determineSequenceName(params, env.getDialect(), env);
            assertEquals("my_seq", named.getObjectName().getText());
        } finally {
            // Destroying the registry in finally releases its services even when an assertion
            // fails.
            StandardServiceRegistryBuilder.destroy(registry);
        }
    }

    static class Base {
    }

    static class Sub extends Base {
    }

    @Test
    void interceptorPoolsLoadedEntitiesByBaseClass() {
        // The map ties Sub to Base, so one loaded Sub is expected to be found under both class
        // names.
        ORMInterceptor interceptor = new ORMInterceptor(Collections.singletonMap(Sub.class.getName(), Base.class.getName()),
                new String[] {Base.class.getName(), "x.Y"});
        Sub entity = new Sub();
        // False from onLoad means the loaded state is reported as unmodified.
        assertFalse(interceptor.onLoad(entity, 1L, null, null, null));
        assertSame(entity, interceptor.getEntity(Base.class.getName(), 1L));
        assertSame(entity, interceptor.getEntity(Sub.class.getName(), 1L));
        // Another id, or a class name the interceptor does not know, gives null.
        assertNull(interceptor.getEntity(Base.class.getName(), 2L));
        assertNull(interceptor.getEntity("a.Unknown", 1L));
        // a user interceptor's answer replaces the pooled entity
        interceptor.setUserInterceptor(new EmptyInterceptor() {
        });
        // EmptyInterceptor's getEntity answers null, so null is expected here even though the
        // entity is pooled.
        assertNull(interceptor.getEntity(Base.class.getName(), 1L));
    }
}
