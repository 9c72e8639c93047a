/*
 * Checks DialectDBTypeMapper's mapping from dialect class to database number, and DBTypeUtil's
 * type table in both directions: from a Java type name to a DBType, and from a database number
 * with a native type name, length and scale back to a DBType. Numbers asserted in the first test
 * return as literals in the later ones: 256 is the value asserted for PostgreSQL, 16777216 for
 * MySQL5Dialect with the MariaDB driver, 33554432 for Redshift and 16 for Oracle.
 */
package org.orm.ormtypemapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.hibernate.dialect.Cache71Dialect;
import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.MySQL5Dialect;
import org.hibernate.dialect.MySQL5MyISAMDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.RedshiftDialect;
import org.hibernate.dialect.SQLiteDialect;
import org.junit.jupiter.api.Test;
import org.orm.ertodb.DialectDBTypeMapper;

/**
 * Dialect to database type (DialectDBTypeMapper) and the type table rules of DBTypeUtil.
 */
class TypeMappingJobTest {

    @Test
    void mapsDialectsToDatabaseTypes() {
        DialectDBTypeMapper mapper = DialectDBTypeMapper.instance();
        assertEquals(256, mapper.getDBType(PostgreSQLDialect.class.getName()));
        assertEquals(2, mapper.getDBType(MySQL5MyISAMDialect.class.getName()));
        assertEquals(33554432, mapper.getDBType(RedshiftDialect.class.getName()));
        assertEquals(262144, mapper.getDBType(SQLiteDialect.class.getName()));
        // The driver class name passed as the second argument selects the MariaDB number for a
        // MySQL dialect.
        assertEquals(16777216, mapper.getDBType(MySQL5Dialect.class.getName(), "org.mariadb.jdbc.Driver"));
        // The Cache71 lookup comes after mapVersion, so the order of these lines decides which
        // number it returns.
        mapper.mapVersion(131072, 131073);
        assertEquals(131073, mapper.getDBType(Cache71Dialect.class.getName()));
        assertEquals(524288, mapper.getDBType(H2Dialect.class.getName()));
        assertEquals(16, mapper.getDBType(Oracle10gDialect.class.getName()));
    }

    @Test
    void smallintAndMariaDbTextMapBothWays() {
        int pg = DialectDBTypeMapper.instance().getDBType(PostgreSQLDialect.class.getName());
        int mariaDb = DialectDBTypeMapper.instance().getDBType(MySQL5Dialect.class.getName(), "org.mariadb.jdbc.Driver");
        // smallint reads as Java short on PostgreSQL, and short maps back to smallint, so the pair
        // round-trips.
        assertEquals("short", DBTypeUtil.getDBTypeByDB(pg, "smallint", 0, 0).getJavaType());
        assertEquals("smallint", DBTypeUtil.getDBTypeByJava("short", null).getDBType(pg));
        // Upper-case TEXT with length 65535 on MariaDB comes back as String and renders as
        // lower-case text.
        DBType text = DBTypeUtil.getDBTypeByDB(mariaDb, "TEXT", 65535, 0);
        assertEquals("String text", text.getJavaType() + " " + text.getDBType(mariaDb));
    }

    @Test
    void typeTableRules() {
        DBType integer = DBTypeUtil.getDBTypeByJava("java.lang.Integer", null);
        // The wrapper class name resolves to the primitive int entry.
        assertEquals("int", integer.getJavaType());
        // The second argument adds the array suffix, so byte with [] gives byte[].
        assertEquals("byte[]", DBTypeUtil.getDBTypeByJava("byte", "[]").getJavaType());
        // Calendar values map to 93, the java.sql.Types code for TIMESTAMP.
        assertEquals(93, DBTypeUtil.getDBTypeByJava("java.util.GregorianCalendar", null).getSqlType());
        assertEquals("java.math.BigDecimal", DBTypeUtil.getJavaFullType("BigDecimal"));

        // PostgreSQL's int4 alias resolves to the same entry as Integer.
        assertEquals(integer, DBTypeUtil.getDBTypeByDB(256, "int4", 0, 0));
        // MariaDB falls back to MySQL's forms, Redshift to PostgreSQL's
        assertEquals("datetime", DBTypeUtil.getDBTypeByJava("Timestamp", null).getDBType(16777216));
        assertEquals(integer, DBTypeUtil.getDBTypeByDB(33554432, "int4", 0, 0));
        // Oracle number(22) without scale is wider than bigint, so it maps to the numeric type
        assertEquals(2, DBTypeUtil.getDBTypeByDB(16, "number", 22, 0).getSqlType());
        // When the scale is 0 the precision picks the type: 19 digits fit long and 10 digits fit
        // int.
        assertEquals("long", DBTypeUtil.getDBTypeByDB(16, "number", 19, 0).getJavaType());
        assertEquals(integer, DBTypeUtil.getDBTypeByDB(16, "number", 10, 0));
        // An unknown native type gives null rather than an exception.
        assertNull(DBTypeUtil.getDBTypeByDB(256, "no_such_type", 0, 0));

        DBType decimal = DBTypeUtil.getDBTypeBySQLType(2);
        // A decimal's default length depends on the database number: 18 for 16384 and 19 for
        // PostgreSQL.
        assertEquals(18, DBTypeUtil.generateDefaultLength(16384, decimal));
        assertEquals(19, DBTypeUtil.generateDefaultLength(256, decimal));
        assertTrue(DBTypeUtil.isDecimal(256, "numeric"));
        assertTrue(DBTypeUtil.isIntType(integer.getID()) && DBTypeUtil.isNumericType(decimal.getID()));
        assertFalse(DBTypeUtil.isIntType(decimal.getID()));
        // String may be used in a full-text index and int may not.
        assertTrue(DBTypeUtil.isValidForFullTextIndex(DBTypeUtil.getDBTypeByJava("String", null).getID()));
        assertFalse(DBTypeUtil.isValidForFullTextIndex(integer.getID()));
        // On PostgreSQL a decimal takes a length specifier and a plain integer does not.
        assertTrue(DBTypeUtil.hasLengthSpecifier(256, decimal) && !DBTypeUtil.hasLengthSpecifier(256, integer));
    }
}
