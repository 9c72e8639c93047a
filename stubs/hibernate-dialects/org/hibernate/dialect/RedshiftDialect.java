/*
 * Stand-in for org.hibernate.dialect.RedshiftDialect, which no Hibernate release holds.
 * 006_orm only names the class (DialectDBTypeMapper maps it to type 33554432 and
 * DatabaseMetadata treats it as storing lower-case identifiers), so it is Amazon Redshift's
 * PostgreSQL 8.2 base dialect under its own name.
 */
package org.hibernate.dialect;

public class RedshiftDialect extends PostgreSQL82Dialect {
}
