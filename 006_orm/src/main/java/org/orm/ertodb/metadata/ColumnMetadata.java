package org.orm.ertodb.metadata;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Metadata of one column, read from a row of DatabaseMetaData.getColumns. Type name, size and
 * remarks can be corrected by database-specific readers.
 */
public class ColumnMetadata {
	private final String name;
	private String typeName;
	/**
	 * Package-private so that readers in this package can correct size and remarks. The name never
	 * changes once it is read.
	 */
	int columnSize;
	String remarks;

	ColumnMetadata(ResultSet rs) throws SQLException {
		name = rs.getString("COLUMN_NAME");
		typeName = rs.getString("TYPE_NAME");
		// getInt gives 0 when COLUMN_SIZE is SQL NULL.
		columnSize = rs.getInt("COLUMN_SIZE");
		remarks = rs.getString("REMARKS");
	}

	public String getName() {
		return name;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setColumnSize(int columnSize) {
		this.columnSize = columnSize;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
