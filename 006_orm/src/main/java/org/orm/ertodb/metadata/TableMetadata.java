package org.orm.ertodb.metadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.hibernate.dialect.Dialect;

/**
 * Metadata of one table or view, read from a row of DatabaseMetaData.getTables, with its columns
 * read at once. Subclasses add what one database keeps elsewhere by overriding initColumns.
 */
public class TableMetadata {

	protected String catalog;
	protected String remarks;

	/**
	 * Columns keyed by lower-case name (values ColumnMetadata).
	 */
	protected final Map columns = new HashMap();

	private final String schema;
	private final String name;

	TableMetadata(ResultSet rs, DatabaseMetaData meta, Connection connection, Dialect dialect) throws SQLException {
		catalog = rs.getString("TABLE_CAT");
		schema = rs.getString("TABLE_SCHEM");
		name = rs.getString("TABLE_NAME");
		remarks = rs.getString("REMARKS");
		// This is called from the constructor, so an override runs before the subclass's own field
		// initializers.
		initColumns(meta);
	}

	public String getSchema() {
		return schema;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the column of that name in any letter case, or null
	 */
	public ColumnMetadata getColumnMetadata(String columnName) {
		// columnName must not be null.
		return (ColumnMetadata) columns.get(columnName.toLowerCase(Locale.ROOT));
	}

	protected void initColumns(DatabaseMetaData meta) throws SQLException {
		// '%' takes every column of the table found by catalog, schema and name.
		ResultSet rs = meta.getColumns(catalog, schema, name, "%");
		try {
			while (rs.next()) {
				String columnName = rs.getString("COLUMN_NAME");
				// the table name is a pattern, so columns of a like-named table are left out
				if (name.equals(rs.getString("TABLE_NAME")) && columnName != null) {
					// Lower-cased with Locale.ROOT to match getColumnMetadata. A later column
					// whose name differs only in case replaces the earlier one.
					columns.put(columnName.toLowerCase(Locale.ROOT), new ColumnMetadata(rs));
				}
			}
		} finally {
			// Closed in finally, so the result set is released even when reading a row fails.
			rs.close();
		}
	}
}
