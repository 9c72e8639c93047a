/*
 * Runs the schema lifecycle of ORMDatabaseInitiator against live databases and checks the result
 * through DatabaseMetadata over a separate JDBC connection. Each test builds a
 * ThreadBaseSessionController from a session factory builder and the same Hibernate properties,
 * wraps it in a PersistentManager, and hands only the manager to the initiator. Every test drops
 * the schema first, so leftovers from an earlier run cannot break the create. The controller's
 * session is disposed in finally even when an assertion fails.
 */
package org.orm;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.hibernate.dialect.Dialect;
import org.junit.jupiter.api.Test;
import org.orm.ertodb.metadata.DatabaseMetadata;
import org.orm.example.Databases;
import org.orm.example.Item;
import org.orm.util.ThreadBaseSessionController;

/**
 * Create, update and drop the schema of /ormmapping/orm.erd.xml through
 * ORMDatabaseInitiator on PostgreSQL, create and drop it on MariaDB (MySQL decorator).
 */
class SchemaJobTest {

    @Test
    void createUpdateDropOnPostgres() throws Exception {
        Properties props = Databases.postgres();
        // Item is registered only for PostgreSQL; the MariaDB test builds its factory with no
        // entity classes.
        ThreadBaseSessionController controller = new ThreadBaseSessionController(Databases.builder(props, Item.class), props);
        PersistentManager manager = new PersistentManager("orm", props, controller);
        try (Connection c = Databases.connect(props)) {
            ORMDatabaseInitiator.dropSchema(manager);
            ORMDatabaseInitiator.createSchema(manager);

            // the database drifts from the model: a column and the sequence are gone
            Databases.exec(c, "alter table orm_item drop column price", "drop sequence seq_orm_item");
            // The update is expected to restore what was removed by hand: the price column comes
            // back and the sequence is recreated. The column lookup below uses PRICE although
            // PostgreSQL stores it in lower case, so the lookup ignores case, as MetadataJobTest
            // also relies on.
            ORMDatabaseInitiator.updateSchema(manager);
            // Metadata is read again after each change because a DatabaseMetadata returns the same
            // table object it loaded before, as MetadataJobTest shows.
            DatabaseMetadata meta = metadata(c, props);
            assertNotNull(meta.getTableMetadata("public", "orm_item", false).getColumnMetadata("PRICE"));
            assertTrue(meta.isSequence("seq_orm_item"));

            ORMDatabaseInitiator.dropSchema(manager);
            meta = metadata(c, props);
            // One assertion covers both tables and the sequence, so any one of them left behind
            // fails it.
            assertFalse(meta.isTable("orm_item") || meta.isTable("orm_category") || meta.isSequence("seq_orm_item"));
        } finally {
            controller.disposeSession();
        }
    }

    @Test
    void createDropOnMariaDb() throws Exception {
        Properties props = Databases.mariadb();
        ThreadBaseSessionController controller = new ThreadBaseSessionController(Databases.builder(props), props);
        PersistentManager manager = new PersistentManager("orm", props, controller);
        try (Connection c = Databases.connect(props)) {
            ORMDatabaseInitiator.dropSchema(manager);
            ORMDatabaseInitiator.createSchema(manager);
            assertTrue(metadata(c, props).isTable("orm_item"));

            ORMDatabaseInitiator.dropSchema(manager);
            assertFalse(metadata(c, props).isTable("orm_item") || metadata(c, props).isTable("orm_category"));
        } finally {
            controller.disposeSession();
        }
    }

    private static DatabaseMetadata metadata(Connection c, Properties props) throws SQLException {
        // Dialect.getDialect(props) instantiates the dialect class named by hibernate.dialect in
        // the properties.
        return new DatabaseMetadata(c, Dialect.getDialect(props));
    }
}
