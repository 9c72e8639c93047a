/*
 * Stand-in for org.hibernate.dialect.MySQL5MyISAMDialect, which no Hibernate release holds
 * (only MySQLMyISAMDialect and MySQL5InnoDBDialect exist). 006_orm only names the class
 * (DialectDBTypeMapper maps it to type 2); MySQL5Dialect already defaults to the MyISAM engine.
 */
package org.hibernate.dialect;

public class MySQL5MyISAMDialect extends MySQL5Dialect {
}
