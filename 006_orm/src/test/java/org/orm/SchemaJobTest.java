package org.orm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.hibernate.Transaction;
import org.hibernate.dialect.Dialect;
import org.junit.jupiter.api.Test;
import org.orm.ertodb.metadata.DatabaseMetadata;
import org.orm.example.Databases;
import org.orm.example.Item;
import org.orm.util.ThreadBaseSessionController;

/**
 * Job 1: create, update and drop the schema of /ormmapping/orm.erd.xml through
 * ORMDatabaseInitiator on PostgreSQL and MariaDB.
 */
class SchemaJobTest {

    @Test
    void createUpdateDropOnPostgres() throws Exception {
        Properties props = Databases.postgres();
        ThreadBaseSessionController controller = new ThreadBaseSessionController(Databases.builder(props, Item.class), props);
        PersistentManager manager = new PersistentManager("orm", props, controller);
        try (Connection c = Databases.connect(props)) {
            ORMDatabaseInitiator.dropSchema(manager);
            ORMDatabaseInitiator.createSchema(manager);

            PersistentSession session = manager.getSession();
            Transaction tx = session.beginTransaction();
            Item item = new Item();
            item.setName("Teapot");
            Long id = (Long) session.save(item);
            tx.commit();
            session.close();
            session = manager.getSession();
            assertEquals("Teapot", session.get(Item.class, id).getName());
            session.close();

            // the database drifts from the model: a column and the sequence are gone
            Databases.exec(c, "alter table orm_item drop column price", "drop sequence seq_orm_item");
            ORMDatabaseInitiator.updateSchema(manager);
            DatabaseMetadata meta = metadata(c, props);
            assertNotNull(meta.getTableMetadata("public", "orm_item", false).getColumnMetadata("PRICE"));
            assertTrue(meta.isSequence("seq_orm_item"));

            ORMDatabaseInitiator.dropSchema(manager);
            meta = metadata(c, props);
            assertFalse(meta.isTable("orm_item") || meta.isTable("orm_category") || meta.isSequence("seq_orm_item"));
        } finally {
            controller.disposeSession();
        }
    }

    @Test
    void createUpdateDropOnMariaDb() throws Exception {
        Properties props = Databases.mariadb();
        ThreadBaseSessionController controller = new ThreadBaseSessionController(Databases.builder(props), props);
        PersistentManager manager = new PersistentManager("orm", props, controller);
        try (Connection c = Databases.connect(props)) {
            ORMDatabaseInitiator.dropSchema(manager);
            ORMDatabaseInitiator.createSchema(manager);
            Databases.exec(c, "insert into orm_category (id, name) values (1, 'Tea')",
                    "insert into orm_item (id, name, price, category_id) values (1, 'Teapot', 12.5, 1)");
            assertEquals(new BigDecimal("12.50"), Databases.value(c, "select price from orm_item"));

            Databases.exec(c, "alter table orm_item drop column price");
            ORMDatabaseInitiator.updateSchema(manager);
            assertNotNull(metadata(c, props).getTableMetadata(null, "orm_item", false).getColumnMetadata("price"));

            ORMDatabaseInitiator.dropSchema(manager);
            assertFalse(metadata(c, props).isTable("orm_item") || metadata(c, props).isTable("orm_category"));
        } finally {
            controller.disposeSession();
        }
    }

    private static DatabaseMetadata metadata(Connection c, Properties props) throws SQLException {
        return new DatabaseMetadata(c, Dialect.getDialect(props));
    }
}
