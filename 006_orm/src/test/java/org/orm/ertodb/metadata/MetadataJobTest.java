/*
 * Reads table and column metadata from live MariaDB and PostgreSQL through DatabaseMetadata, which
 * chooses a reader by dialect. Each test creates its own table with comments, looks it up by a
 * name in a different case than the stored one, checks columns, remarks and sizes, then drops it.
 * After a drop a new DatabaseMetadata is built, since an existing one hands back the table object
 * it loaded before.
 */
package org.orm.ertodb.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.util.Arrays;

import org.hibernate.dialect.MySQL5Dialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.junit.jupiter.api.Test;
import org.orm.example.Databases;

/**
 * Live table metadata, MySQL reader against MariaDB and the plain reader on PostgreSQL.
 */
class MetadataJobTest {

    @Test
    void mysqlTableMetadataOnMariaDb() throws Exception {
        try (Connection c = Databases.connect(Databases.mariadb())) {
            Databases.exec(c, "drop table if exists orm_meta",
                    "create table orm_meta (id int(11) not null auto_increment primary key, kind enum('a','bcd'),"
                            + " note varchar(30) comment 'a note') comment='meta table'");
            DatabaseMetadata meta = new DatabaseMetadata(c, new MySQL5Dialect());
            // The name is upper case and no schema is given, yet it still finds the table created
            // as orm_meta.
            TableMetadata table = meta.getTableMetadata(null, "ORM_META", false);

            // With a MySQL dialect the result is the MySQL reader, which also exposes the
            // auto-increment column and the table comment.
            assertTrue(table instanceof MySQLTableMetadata);
            assertEquals("meta table", table.remarks);
            assertEquals("id", ((MySQLTableMetadata) table).getAutoIncrementColumn());
            assertEquals("enum('a','bcd')", table.getColumnMetadata("kind").getTypeName());
            // The enum column reports size 3, the length of its longest value bcd.
            assertEquals(3, table.getColumnMetadata("KIND").columnSize);
            // int(11) reports its display width 11 as the column size.
            assertEquals(11, table.getColumnMetadata("id").columnSize);
            assertEquals("a note", table.getColumnMetadata("note").remarks);
            // A second lookup in another case returns the very same cached object.
            assertSame(table, meta.getTableMetadata(null, "orm_meta", false));
            assertTrue(meta.isTable("orm_meta"));
            Databases.exec(c, "drop table orm_meta");
        }
    }

    @Test
    void tableMetadataOnPostgres() throws Exception {
        try (Connection c = Databases.connect(Databases.postgres())) {
            Databases.exec(c, "drop table if exists orm_pg_meta", "create table orm_pg_meta (id integer, name varchar(40))",
                    "comment on column orm_pg_meta.name is 'the name'");
            DatabaseMetadata meta = new DatabaseMetadata(c, new PostgreSQLDialect());
            TableMetadata table = meta.getTableMetadata("public", "ORM_PG_META", false);

            // Schema and name come back in the lower case PostgreSQL stores, not in the case
            // requested.
            assertEquals("public.orm_pg_meta", table.getSchema() + "." + table.getName());
            assertEquals("varchar", table.getColumnMetadata("name").getTypeName());
            assertEquals(40, table.getColumnMetadata("name").columnSize);
            assertEquals("the name", table.getColumnMetadata("name").remarks);
            assertNull(table.getColumnMetadata("missing"));
            // an upper-case quoted name is looked up as given, and there is no such table
            assertNull(new DatabaseMetadata(c, new PostgreSQLDialect()).getTableMetadata("public", "ORM_PG_META", true));
            assertTrue(Arrays.stream(meta.getAllTables("public")).anyMatch(t -> "orm_pg_meta".equals(t.getName())));
            Databases.exec(c, "drop table orm_pg_meta");
            assertFalse(new DatabaseMetadata(c, new PostgreSQLDialect()).isTable("orm_pg_meta"));
        }
    }
}
