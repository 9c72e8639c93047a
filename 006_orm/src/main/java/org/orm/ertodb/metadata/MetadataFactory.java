package org.orm.ertodb.metadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.SQLServerDialect;

/**
 * Picks the table metadata reader for the dialect: MySQL (and MariaDB through MySQL dialects),
 * SQL Server, or the plain JDBC one.
 */
public class MetadataFactory {

	private MetadataFactory() {
	}

	/**
	 * The readers read the row's table and its columns in their constructors, so rs must be on the
	 * table's row.
	 */
	public static TableMetadata createTableMetadata(ResultSet rs, DatabaseMetaData meta, Connection connection, Dialect dialect) throws SQLException {
		if (dialect instanceof MySQLDialect) {
			return new MySQLTableMetadata(rs, meta, connection, dialect);
		}
		if (dialect instanceof SQLServerDialect) {
			return new MSSQLTableMetadata(rs, meta, connection, dialect);
		}
		// Any other dialect, and a null one, gets the plain JDBC reader.
		return new TableMetadata(rs, meta, connection, dialect);
	}
}
