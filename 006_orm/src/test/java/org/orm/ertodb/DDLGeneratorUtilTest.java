/*
 * Checks the static helpers of DDLGeneratorUtil without a database: how names are qualified and
 * quoted under quoting strategies 0, 1 and 2, and how id generator keys and generator kinds follow
 * from a strategy name and a dialect.
 */
package org.orm.ertodb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.MySQL5Dialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.junit.jupiter.api.Test;

/**
 * Name quoting and id generator rules the DDL rests on.
 */
class DDLGeneratorUtilTest {

    @Test
    void quotesByStrategy() {
        Dialect pg = new PostgreSQLDialect();
        // Strategy 0 leaves even the reserved word order bare; strategy 1 quotes only the part
        // that needs it, so public stays plain; strategy 2 quotes every part. An empty schema
        // gives neither a prefix nor a dot.
        assertEquals("public.order", DDLGeneratorUtil.getQualifiedName("public", "order", pg, 0));
        assertEquals("public.\"order\"", DDLGeneratorUtil.getQualifiedName("public", "order", pg, 1));
        assertEquals("\"my table\"", DDLGeneratorUtil.getQualifiedName("", "my table", pg, 1));
        assertEquals("\"public\".\"item\"", DDLGeneratorUtil.getQualifiedName("public", "item", pg, 2));
        // The quote character comes from the dialect, backticks for MySQL.
        assertEquals("`User`", DDLGeneratorUtil.quoteName("User", new MySQL5Dialect(), 1));
        assertFalse(DDLGeneratorUtil.isValidSQLName("a-b"));
    }

    @Test
    void idGenerators() {
        // For sequence the key is built from schema and table: the space becomes an underscore and
        // seq_ is prefixed, so app with order line gives app.seq_order_line.
        assertEquals("app.seq_order_line", DDLGeneratorUtil.getIDGeneratorKey("app", "order line", "sequence", null));
        // For native a given key is passed through unchanged, and without one the key is null.
        assertEquals("k", DDLGeneratorUtil.getIDGeneratorKey(null, "t", "native", "k"));
        assertNull(DDLGeneratorUtil.getIDGeneratorKey(null, "t", "native", null));
        // native resolves per dialect: identity on PostgreSQL, sequence on Oracle, and assigned on
        // Oracle when the third argument is false.
        assertEquals("identity", DDLGeneratorUtil.getIDGenerator("native", new PostgreSQLDialect(), true));
        assertEquals("sequence", DDLGeneratorUtil.getIDGenerator("native", new Oracle10gDialect(), true));
        assertEquals("assigned", DDLGeneratorUtil.getIDGenerator("native", new Oracle10gDialect(), false));
    }
}
