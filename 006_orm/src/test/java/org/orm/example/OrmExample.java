/*
 * Creates the schema through ORMDatabaseInitiator, writes one orm_item row with plain JDBC inside
 * a session's doWork, reads it back in a second session, and drops the schema. Each session comes
 * from the PersistentManager and is closed before the next one is opened. The finally block drops
 * the schema and disposes the controller's session whether or not the earlier steps succeed.
 */
package org.orm.example;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.orm.ORMDatabaseInitiator;
import org.orm.PersistentManager;
import org.orm.PersistentSession;
import org.orm.util.ThreadBaseSessionController;

/**
 * Builds the schema of /ormmapping/orm.erd.xml on the local PostgreSQL (database orm,
 * postgres/postgres; see Databases for overrides), saves and reads a row of orm_item over JDBC in
 * the sessions of a session controller, and drops the schema.
 * <p>
 * Run: mvn -B -f 006_orm/pom.xml test-compile exec:java
 */
public class OrmExample {

    public static void main(String[] args) throws Exception {
        Properties props = Databases.postgres();
        ThreadBaseSessionController controller = new ThreadBaseSessionController(Databases.builder(props, Item.class), props);
        PersistentManager manager = new PersistentManager("orm", props, controller);
        try {
            ORMDatabaseInitiator.createSchema(manager);
            System.out.println("schema created from /ormmapping/orm.erd.xml");

            PersistentSession session = manager.getSession();
            session.doWork(connection -> {
                try (PreparedStatement insert = connection.prepareStatement(
                        "insert into orm_item (id, name, price) values (nextval('seq_orm_item'), ?, ?)")) {
                    insert.setString(1, "Teapot");
                    insert.setBigDecimal(2, new BigDecimal("12.50"));
                    insert.executeUpdate();
                }
                // Commit only outside auto-commit mode, because JDBC's commit throws when
                // auto-commit is on.
                if (!connection.getAutoCommit()) {
                    connection.commit();
                }
            });
            session.close();
            System.out.println("saved orm_item (id from seq_orm_item)");

            session = manager.getSession();
            session.doWork(connection -> {
                try (PreparedStatement select = connection.prepareStatement("select id, name, price from orm_item");
                     ResultSet row = select.executeQuery()) {
                    // The schema was just created, so the only row is the one inserted above.
                    row.next();
                    System.out.println("read orm_item " + row.getLong(1) + ": " + row.getString(2) + ", " + row.getBigDecimal(3));
                }
            });
            session.close();
        } finally {
            // Dropping in finally removes the schema even after a failed step, so the next run can
            // create it again.
            ORMDatabaseInitiator.dropSchema(manager);
            System.out.println("schema dropped");
            controller.disposeSession();
        }
    }
}
