package org.orm.example;

import java.math.BigDecimal;
import java.util.Properties;

import org.hibernate.Transaction;
import org.orm.ORMDatabaseInitiator;
import org.orm.PersistentManager;
import org.orm.PersistentSession;
import org.orm.util.ThreadBaseSessionController;

/**
 * Builds the schema of /ormmapping/orm.erd.xml on the local PostgreSQL (database orm,
 * postgres/postgres; see Databases for overrides), saves and reads a row of orm_item through a
 * session controller, and drops the schema.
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
            Transaction tx = session.beginTransaction();
            Item item = new Item();
            item.setName("Teapot");
            item.setPrice(new BigDecimal("12.50"));
            Long id = (Long) session.save(item);
            tx.commit();
            session.close();
            System.out.println("saved orm_item id " + id + " (from seq_orm_item)");

            session = manager.getSession();
            Item read = session.get(Item.class, id);
            System.out.println("read orm_item " + read.getId() + ": " + read.getName() + ", " + read.getPrice());
            session.close();
        } finally {
            ORMDatabaseInitiator.dropSchema(manager);
            System.out.println("schema dropped");
            controller.disposeSession();
        }
    }
}
